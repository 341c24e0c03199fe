/*
 * Draws one anti-aliased, white, stroked circle centered in its bounds. onBoundsChange computes
 * the radius and center that draw uses, so nothing is drawn until bounds are set. Color filter and
 * alpha are applied directly to the same paint.
 */
package com.syderia.cam.ui.main

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class RingDrawable : Drawable() {
    var radius = 0f
    var centerX = 0f
    var centerY = 0f
    val paint = Paint()

    init {
        with(paint) {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.WHITE
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    /**
     * Translucent because only the ring's stroke is painted and the rest of the bounds stays
     * transparent.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        val width = bounds.width()
        val height = bounds.height()
        // Keep the whole stroke inside the bounds
        radius = Math.min(width, height).toFloat() / 2f - paint.strokeWidth / 2f
        centerX = width.toFloat() / 2f
        centerY = height.toFloat() / 2f
    }

    override fun draw(canvas: Canvas) {
        // A zero radius means the bounds were never set, or a stroke of zero width sits in square
        // bounds of zero size.
        if (radius == 0f) {
            return
        }
        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }
}
