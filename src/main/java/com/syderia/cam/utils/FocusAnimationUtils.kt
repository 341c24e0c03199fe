/*
 * Pops a focus ring in at a tapped point. popIn gives the view a ring drawable with a 3 dp stroke,
 * centres it on (x, y) by translation, and springs alpha from 0 to 1 and scale from 1.5 to 1. When
 * the alpha spring ends, FadeOutEndListener fades the view out again. The other two entry points
 * only forward to popIn.
 */
package com.syderia.cam.utils

import android.util.TypedValue
import android.view.View

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

import com.syderia.cam.ui.main.RingDrawable

import appcontext.AppContextHolder

object FocusAnimationUtils {

    // The photo and video screens' names for popIn.
    fun showFocusAnimation(view: View, x: Float, y: Float) = popIn(view, x, y)

    fun startAnimation(view: View, x: Float, y: Float) = popIn(view, x, y)

    fun popIn(view: View, x: Float, y: Float) {
        val d = RingDrawable()
        val px =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, AppContextHolder.context.resources.displayMetrics)
        d.paint.apply {
            if (strokeWidth != px) {
                strokeWidth = px
            }
        }
        val m = 1f
        val s = 1.5f
        val ts = 800f//弹簧刚度
        // Damping below 1 lets the springs overshoot, so the ring shrinks slightly past size 1 and
        // bounces back.
        val tdam = 0.35f
        val alpha = SpringAnimation(view, DynamicAnimation.ALPHA, m).apply {
            spring.stiffness = ts
            spring.dampingRatio = tdam
            addEndListener(FadeOutEndListener(view))
        }
        val dx =
            SpringAnimation(view, DynamicAnimation.SCALE_X, m).apply {
                spring.stiffness = ts
                spring.dampingRatio = tdam
            }
        val dy =
            SpringAnimation(view, DynamicAnimation.SCALE_Y, m).apply {
                spring.stiffness = ts
                spring.dampingRatio = tdam
            }

        view.background = d
        // Translation subtracts half the view's measured size so its centre lands on (x, y); a
        // view not yet measured has width 0, so its corner lands there instead.
        view.visibility = View.VISIBLE
        //定位到点击位置
        view.translationX = x - view.width / 2f
        view.translationY = y - view.height / 2f

        //动画初始值
        view.alpha = 0f
        view.scaleX = s
        view.scaleY = s

        //开始动画
        alpha.start()
        dx.start()
        dy.start()
    }
}
