package com.syderia.common.util

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView

/**
 * Collects the captured pages in top-to-bottom order. The listener is told when capture finishes.
 */
class ScrollCapture(val recyclerView: RecyclerView) {
    val bitmaps = ArrayList<Bitmap>()
    var listener: Listener? = null

    interface Listener {
        fun onComplete()

        fun onCancel()
    }
}
