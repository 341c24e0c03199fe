/*
 * Turns a Baidu map snapshot into a rounded-corner bitmap for the watermark template. It scales
 * and centers the snapshot into a target of the same size, clips it to a rounded rectangle, and
 * stores it in the template's snapshot field. It then pauses the map view and runs snapshotMapView
 * in the template's lifecycle coroutine scope.
 */
package com.syderia.cam.widget.watermark

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import androidx.lifecycle.lifecycleScope

import com.baidu.mapapi.map.BaiduMap
import com.google.gson.internal.dkdwsya_2
import com.xaldxs.timegps.camera.R

import kotlinx.coroutines.launch

/**
 * 地图截图回调
 */
class WatermarkSnapshotCallback(private val templateView: WatermarkTemplateView) :
    BaiduMap.SnapshotReadyCallback {

    override fun onSnapshotReady(bitmap: Bitmap) {
        with(templateView) {
            // 目标尺寸与截图尺寸一致
            val width = bitmap.width
            val height = bitmap.height

            // 圆角半径是定值
            val roundRadius = dkdwsya_2.dkdwsyb(R.dimen.dp_5).toFloat()

            // 图片平移与缩放的 dx dy sx sy 值
            var dx = 0f
            var dy = 0f
            var sx = 0f
            var sy = 0f

            // 如果图片宽高比大于容器宽高比，则应按容器高度等比缩放，平移x轴以居中
            if (bitmap.width * height > width * bitmap.height) {
                sx = height.toFloat() / bitmap.height
                sy = sx
                dx = (width - bitmap.width * sx) / 2f
            } else {
                // 与上面相反，截图宽高比小，应该将宽度等比缩放，平移y轴居中
                sy = width.toFloat() / bitmap.width
                sx = sy
                dy = (height - bitmap.height * sy) / 2f
            }

            val matrix = Matrix().apply {
                postTranslate(dx.toFloat(), dy.toFloat())
                // preScale after postTranslate means each point is scaled first and then
                // translated.
                preScale(sx, sy)
            }

            val fliterBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(fliterBitmap).apply {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val rect = RectF(0F, 0F, width.toFloat(), height.toFloat())
                // The rounded rectangle is drawn first as a mask. SRC_IN then keeps the bitmap's
                // pixels only where that mask is opaque, which cuts off the corners.
                drawRoundRect(rect, roundRadius, roundRadius, paint) // 画圆角
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                drawBitmap(
                    bitmap,
                    matrix,
                    paint
                )
            }
            snapshot = fliterBitmap

            mapDelegate?.mapView?.onPause()

            lifecycleScope.launch {
                snapshotMapView()
            }
        }
    }
}
