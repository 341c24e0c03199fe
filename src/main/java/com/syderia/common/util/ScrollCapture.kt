package com.syderia.common.util

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Collects the captured pages in top-to-bottom order. The listener is told when capture finishes.
 */
class ScrollCapture(val recyclerView: RecyclerView) {
    val bitmaps = ArrayList<Bitmap>()
    var listener: Listener? = null

    /**
     * How far the list has really scrolled during a capture; the drag's touch slop and the list's
     * end keep it behind the synthetic finger.
     */
    var scrolledY = 0
        private set

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledY += dy
            }
        })
    }

    interface Listener {
        fun onComplete() = end()

        fun onCancel() = end()

        /** The capture starts (the list scrolls under a synthetic drag). */
        fun start() {}

        /** The capture has finished or stopped. */
        fun end() {}
    }

    /**
     * Captures the whole list: back to the top, then a synthetic drag scrolls it page by page
     * ([ScrollCaptureTask]); the stitched bitmap goes to [callback].
     */
    fun capture(callback: (Bitmap) -> Unit) {
        listener?.start()
        bitmaps.clear()
        scrolledY = 0
        recyclerView.scrollToPosition(0)
        recyclerView.post {
            val startY = recyclerView.height
            val now = SystemClock.uptimeMillis()
            val event = MotionEvent.obtain(
                now, now, MotionEvent.ACTION_DOWN, recyclerView.width / 2f, startY.toFloat(), 0
            )
            recyclerView.dispatchTouchEvent(event)
            recyclerView.post(ScrollCaptureTask(this, startY, event, callback))
        }
    }
}
