/*
 * Composes bitmaps in two ways: overlay stretches a foreground over a background into a new
 * bitmap, and mergeBitmap lays a list out as a grid on white. mergeBitmap splits the list into
 * rows of columnCount, then sizes each row by its tallest image scaled to a shared column width.
 * It then draws each scaled image at offsets built from padding, margin and prefix sums of the row
 * heights. combine and compose only forward to these.
 */
package com.syderia.cam.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect

import com.syderia.cam.ui.puzzle.model.PuzzleModel
import com.syderia.common.ext.dpToPx

import kotlin.math.ceil

import kotlinx.coroutines.dkdwsyao_2
import kotlinx.coroutines.withContext

object PuzzleBitmapUtils {

    /**
     * Sums the first n entries, so n must not exceed the size; n of 0 gives 0, which puts row 0
     * right under the top padding.
     */
    private fun ArrayList<Float>.sumPrefix(n: Int): Float {
        var sum = 0f
        for (i in 0 until n) sum += this[i]
        return sum
    }

    /**
     * Neither input is drawn on, and the foreground is stretched to the background's full size
     * even when aspect ratios differ.
     */
    fun overlay(background: Bitmap, foreground: Bitmap): Bitmap {
        val bmOverlay = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)//创建一个底图
        val canvas2 = Canvas(bmOverlay).apply {
            drawFilter = PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
        }
        canvas2.drawBitmap(
            foreground,
            Rect(0, 0, foreground.width, foreground.height),
            Rect(0, 0, background.width, background.height),
            Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        )
        val newBitmap = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap).apply {
            drawFilter = PaintFlagsDrawFilter(
                0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
        }
        canvas.drawBitmap(background, 0f, 0f, null)
        canvas.drawBitmap(bmOverlay, 0f, 0f, null)
        return newBitmap
    }

    /**
     * 合并多张bitmap为一张bitmap
     */
    /** The capture path's name for overlay. */
    fun combine(background: Bitmap, foreground: Bitmap): Bitmap = overlay(background, foreground)

    /** The preview path's name for mergeBitmap. */
    suspend fun compose(bitmapList: ArrayList<Bitmap>, puzzleModel: PuzzleModel): Bitmap? =
        mergeBitmap(bitmapList, puzzleModel)

    /**
     * Returns null for an empty list; the result is as wide as the first bitmap.
     */
    suspend fun mergeBitmap(
        bitmapList: ArrayList<Bitmap>,
        puzzleModel: PuzzleModel,
    ): Bitmap? = withContext(dkdwsyao_2.dkdwsyb) {
        if (bitmapList.isEmpty()) return@withContext null
        val margin = 8f.dpToPx()
        val padding = 14f.dpToPx()
        //总行数
        val totalRow = ceil(
            puzzleModel.currentCount / puzzleModel.columCount.toFloat()
        ).toInt()
        //从puzzleMode中获取
        val columnCount: Int = minOf(puzzleModel.columCount, bitmapList.size)
        //计算每列平均宽度
        val width = bitmapList[0].width
        // For example, width 1080, padding 42 px, margin 24 px and 2 columns give (1080 - 84 - 24)
        // / 2 = 486; since columnCount is capped at the list size, one image spans the whole inner
        // width.
        val columWidth = (width - padding * 2 - (columnCount - 1) * margin).toFloat() / columnCount
        //每行的高度
        val rowHeightList = ArrayList<Float>()
        //划分每行的bitmap
        var rowBitmapList: ArrayList<List<Bitmap>> = arrayListOf()
        (0..bitmapList.size - 1).step(columnCount).forEach {
            // For example, 5 images in 2 columns give rows of 2, 2 and 1.
            rowBitmapList.add(bitmapList.slice(it..<minOf(it + columnCount, bitmapList.size)))
        }
        //计算每行的高度
        rowBitmapList.forEach { row ->
            val maxHeight = row.fold(row[0].height * columWidth / row[0].width.toFloat()) { h, bmp ->
                maxOf(h, bmp.height * columWidth / bmp.width.toFloat())
            }
            // For example, a 1000×2000 image scaled to width 486 makes its row at least 972 high.
            rowHeightList.add(maxHeight)
        }
        //拼接bitmap
        val bitmapResult = Bitmap.createBitmap(
            width, rowHeightList.sum().toInt() + (totalRow - 1) * margin + padding *2, Bitmap.Config.ARGB_8888
        )
        val canvas2 = Canvas(bitmapResult).apply {
            drawFilter = PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
        }
        // Filling before any image is drawn leaves padding, gaps and space beside shorter images
        // white.
        canvas2.drawColor(Color.WHITE)//绘制白色背景
        canvas2.drawBitmap(bitmapResult, 0f, 0f, null)

        var rowIndex = 0
        var columIndex = 0
        bitmapList.forEach { b ->
            //按照columWidth等比缩放
            val width = columWidth.toInt()
            val height = (columWidth / b.width * b.height).toInt()
            val bitmap = Bitmap.createScaledBitmap(b, width, height, true)

            val x: Float
            val y: Float
            // columIndex is 0 only for the first bitmap, because a wrap resets it to 0 and the
            // increment below runs before the next check.
            if (columIndex == 0) {
                //第一行的第一个
                x = padding.toFloat()
                y = padding + rowHeightList.sumPrefix(rowIndex)
            } else if (columIndex == columnCount) {
                //超过最后一列，换行
                rowIndex++
                //换行
                columIndex = 0
                x = padding.toFloat()
                //前几行的高度 + 行与行之间的间距 + padding
                y = padding + rowHeightList.sumPrefix(rowIndex) + rowIndex * margin
            } else {
                if (rowIndex == 0){
                    x = padding + columIndex * columWidth + columIndex * margin
                    y = padding.toFloat()
                }else {
                    //前几行的高度 + 行与行之间的间距 + padding
                    x = padding + columIndex * columWidth + columIndex * margin
                    y = padding + rowHeightList.sumPrefix(rowIndex) + rowIndex * margin
                }
            }
            // For example, a row 972 high holding an image 486 high gives an offset of 243; the
            // tallest image gets 0.
            val centerY = (rowHeightList[rowIndex] - bitmap.height)/2f
            if (centerY > 0){
                canvas2.drawBitmap(bitmap, x, y + centerY, null)
            }else {
                canvas2.drawBitmap(bitmap, x, y, null)
            }
            bitmap.recycle()
            columIndex += 1
        }
        bitmapResult
    }
}
