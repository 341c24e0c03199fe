/*
 * A display-only RecyclerView: it takes no touch input and runs without item animations. It also
 * keeps an exception thrown while drawing its children from escaping the draw pass.
 */
package com.syderia.widget.base

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.camera.camera2.internal.dkdwsyal_2
import androidx.recyclerview.widget.RecyclerView
import com.syderia.common.ext.DebugFlags
import logging.LoggerHolder

class UnTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        // With no animator, adapter changes show at once instead of animating in.
        itemAnimator = null
    }

    // 不处理任何触摸事件
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = false

    public override fun dispatchDraw(canvas: Canvas) {
        // A caught exception ends this frame's child drawing early but lets the rest of the view
        // hierarchy keep drawing.
        try {
            super.dispatchDraw(canvas)
        } catch (e: Exception) {
            // 绘制异常仅在调试模式下记录
            if (DebugFlags.DEBUG) {
                val logger = LoggerHolder
                logger.e(dkdwsyal_2.dkdwsya("[", logger.resolveThreadName("UnTouchRecyclerView"), "] dispatchDraw error"), e)
            }
        }
    }
}
