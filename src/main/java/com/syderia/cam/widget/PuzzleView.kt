/*
 * Draws puzzle progress as a grid of square cells, model.columCount to a row, for model.totalCount
 * cells. The first model.currentCount cells are filled with the primary colour, and every cell
 * gets a white outline. onMeasure sizes the view to exactly that grid.
 */
package com.syderia.cam.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.syderia.cam.ui.puzzle.model.PuzzleModel
import com.syderia.common.ext.dpToPx
import com.xaldxs.timegps.camera.R
import kotlin.math.ceil

/**
 * 拼图进度：按列数排列格子，已完成数量的格子填充主题色
 *
 */
class PuzzleView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null): View(context, attrs, 0) {
    /**
     * The cell edge in pixels. Column and row indexes are multiplied by it to get each cell's
     * bounds.
     */
    private val cellSize = dpToPx(20f) //单元格大小
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    internal var model = PuzzleModel()
    private val strokeWidth = dpToPx(1.5f)
    private val cellRect = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The loop walks the cells in order. column counts how many cells are already on the
        // current row, and row is the current row index.
        var i = 0
        var column = 0
        var row = 0
        while (i < model.totalCount) {
            // Wraps to a new row once the current one holds columCount cells. With 3 columns, cell
            // 3 lands at row 1, left 0, and column then becomes 1, so cell 4 sits at x = cellSize.
            if (column == model.columCount) {
                column = 0
                row++
                cellRect[0, row * cellSize, cellSize] = row * cellSize + cellSize
            } else {
                cellRect[column * cellSize, row * cellSize, column * cellSize + cellSize] = row * cellSize + cellSize
            }
            column++
            //填充背景
            if (i < model.currentCount) {
                paint.style = Paint.Style.FILL
                // The colour is looked up from the application context again for each filled cell.
                paint.color = ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary)
                canvas.drawRect(cellRect, paint)
            }
            //边框
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth.toFloat()
            paint.color = Color.WHITE
            // Insets the rect by half the stroke, so the outline stays inside the cell. With a
            // stroke of 3 px, integer division gives an inset of 1 on each side.
            cellRect[cellRect.left + strokeWidth / 2, cellRect.top + strokeWidth / 2, cellRect.right - strokeWidth / 2] = cellRect.bottom - strokeWidth / 2
            canvas.drawRect(cellRect, paint)
            i++
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row count is rounded up. For example, 7 cells in 3 columns give ceil(7/3) = 3 rows,
        // so the height is 3 × cellSize.
        setMeasuredDimension(model.columCount * cellSize, ceil(model.totalCount.toDouble() / model.columCount).toInt() * cellSize
        )
    }
}
