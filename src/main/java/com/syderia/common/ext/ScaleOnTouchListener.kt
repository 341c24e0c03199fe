/*
 * Animates the stored view to the given scale on touch down and back to 1 on up or cancel. It then
 * returns that view's own onTouchEvent result, so clicks still work.
 */
package com.syderia.common.ext

import android.view.MotionEvent
import android.view.View

class ScaleOnTouchListener(private val view: View, private val scale: Float, private val duration: Long) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
            else -> Unit
        }
        return view.onTouchEvent(event)
    }
}
