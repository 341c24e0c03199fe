package com.syderia.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.view.MotionEvent

/**
 * Drives a scroll and capture loop: it fakes 8px touch moves every 16ms and grabs a full view page
 * at each height boundary.
 */
class ScrollCaptureTask(
    val capture: ScrollCapture,
    val startY: Int,
    val event: MotionEvent,
    val callback: (Bitmap) -> Unit
) :
    Runnable {

    override fun run() {
        val recyclerView = capture.recyclerView
        // At the bottom, the leftover partial page is added, and all pages are stitched and handed
        // to the callback.
        if (recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent() >= recyclerView.computeVerticalScrollRange()) {
            // is bottom to bottom
            val bitmaps = capture.bitmaps
            val offsetY = capture.scrolledY
            // The page the list ends on exactly is not captured yet (the first one when it does not scroll).
            if (offsetY == bitmaps.size * recyclerView.height) {
                val b = Bitmap.createBitmap(
                    recyclerView.width, recyclerView.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(b)
                canvas.drawColor(Color.WHITE)
                recyclerView.draw(canvas)
                bitmaps.add(b)
            }
            if (offsetY % recyclerView.height != 0) {
                val b = Bitmap.createBitmap(
                    recyclerView.width,
                    recyclerView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(b)
                canvas.drawFilter =
                    PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                canvas.drawColor(Color.WHITE)
                recyclerView.draw(canvas)
                val startH = capture.scrolledY
                // part of the last page that has not been captured yet
                val remainHeight = startH - startH / recyclerView.height * recyclerView.height
                val top = recyclerView.height - remainHeight
                val cutBitmap = Bitmap.createBitmap(b, 0, top, recyclerView.width, remainHeight)
                bitmaps.add(cutBitmap)
            }
            // 合成
            var height = 0
            // The stitched bitmap is as tall as all pages together. Each page is drawn at the
            // current top, and the canvas then moves down by that page's height.
            for (bitmap in bitmaps) {
                height += bitmap.height
            }
            val bitmap = Bitmap.createBitmap(recyclerView.width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawFilter =
                PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            for (bitmap2 in bitmaps) {
                canvas.drawBitmap(bitmap2, 0f, 0f, null)
                canvas.translate(0f, bitmap2.height.toFloat())
            }
            // capture
            callback.invoke(bitmap)
            capture.listener?.onComplete()
        } else {
            val offsetY = capture.scrolledY
            // A page is captured where the list has scrolled to the next page, offset 0 on the
            // first run; while the drag is within the touch slop the list stays put.
            if (offsetY == capture.bitmaps.size * recyclerView.height) {
                val b = Bitmap.createBitmap(
                    recyclerView.width, recyclerView.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(b)
                canvas.drawColor(Color.WHITE)
                recyclerView.draw(canvas)
                capture.bitmaps.add(b)
            }
            // scroll further by moving the touch point up, never skipping a page boundary
            event.action = MotionEvent.ACTION_MOVE
            val offset = capture.scrolledY
            var offsetTop = (offset + 8) % capture.recyclerView.height
            // Shortens the step so it lands on the boundary. Example: height 1000, offset 995,
            // (1003)%1000=3, step 5, new offset 1000.
            if (offsetTop in 1..7) {
                offsetTop = 8 - offsetTop
            } else {
                offsetTop = 8
            }
            event.setLocation(event.x.toInt().toFloat(), (event.y.toInt() - offsetTop).toFloat())
            capture.recyclerView.dispatchTouchEvent(event)
            capture.recyclerView.postDelayed(this, 16)
        }
    }
}
