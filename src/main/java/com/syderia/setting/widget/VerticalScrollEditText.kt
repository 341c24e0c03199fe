/*
 * Lets an edit text scroll its own content inside a scrolling parent. While the text can still
 * scroll in the drag direction, it asks the parent not to intercept touches, and it lifts that
 * request when the finger goes up.
 */
package com.syderia.setting.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.syderia.common.widget.radiusview.RadiusEditText

class VerticalScrollEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RadiusEditText(context, attrs, 0) {

  private var lastTouchY = 0

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        lastTouchY = event.y.toInt()
      }

      MotionEvent.ACTION_MOVE -> {
        // A finger moving from y 100 to y 80 gives 20, so this checks whether the text can scroll
        // further down.
        if (canScrollVertically(lastTouchY - event.y.toInt())) {
          parent.requestDisallowInterceptTouchEvent(true)
        }
        lastTouchY = event.y.toInt()
      }

      MotionEvent.ACTION_UP -> {
        parent.requestDisallowInterceptTouchEvent(false)
      }
    }

    return super.onTouchEvent(event)
  }
}
