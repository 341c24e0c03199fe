package com.syderia.common.ext

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.xaldxs.timegps.camera.R

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("visibleTo")
fun visible(view: View) = view.visible()

fun View.setVisible(boolean: Boolean) {
    if (boolean) visible() else gone()
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * 点击缩放
 */
fun <T : View> T.addClickScale(): T {
    setOnTouchListener(ScaleOnTouchListener(this, 0.8f, 150))
    return this
}

@JvmName("addClickScaleTo")
fun addClickScale(view: View) = view.addClickScale()

/**
 * Detaching first avoids the exception thrown when adding a child that already has a parent.
 */
fun View.attachToContainer(containerView: ViewGroup) {
    if (parent != null && parent is ViewGroup) {
        (parent as ViewGroup).removeView(this)
    }
    containerView.addView(this)
}

fun View.removeFromParent() {
    (parent as? ViewGroup ?: return).removeView(this)
}


@JvmName("removeViewFromParent")
fun removeFromParent(view: View) = view.removeFromParent()

/**
 * View呼吸动画
 */
fun View.startBreathAnimation() {
    (getTag(R.id.tag_view_breath_animator) as? ValueAnimator)?.cancel()
    // Grows to 1.1 and back to 1 over 1200 ms, looping forever.
    val breathAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
        duration = 1200L
        addUpdateListener(BreathAnimatorListener(view = this@startBreathAnimation))
        // Cancelling on detach stops the infinite loop from outliving the window.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                cancel()
            }
        })
        repeatCount = ValueAnimator.INFINITE
        start()
    }
    // The tag lets the next call cancel this animator before starting another.
    setTag(R.id.tag_view_breath_animator, breathAnimator)
}

/**
 * Defaults to 0 when no time has been stored.
 */
var <T: View>T.singleClickTime: Long
    get() = getTag(R.id.id_single_click) as? Long ?: 0
    set(value) = setTag(R.id.id_single_click, value)

// The same stored time, called as functions.
@JvmName("readSingleClickTime")
fun <T : View> T.getSingleClickTime(): Long = singleClickTime

@JvmName("writeSingleClickTime")
fun <T : View> T.setSingleClickTime(time: Long) {
    singleClickTime = time
}

// The same, with the view as an argument.
@JvmName("singleClickTimeOf")
fun getSingleClickTime(view: View): Long = view.singleClickTime

@JvmName("setSingleClickTimeOf")
fun setSingleClickTime(view: View, time: Long) {
    view.singleClickTime = time
}

/** The same stored time under the name some listeners use. */
var <T : View> T.lastClickTime: Long
    get() = singleClickTime
    set(value) {
        singleClickTime = value
    }

/**
 * Click listener that ignores repeats within [interval] ms (Checkable views always pass).
 */
fun <T : View> T.setOnSingleClickListener(interval: Long = 300, onClick: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - singleClickTime > interval || this is android.widget.Checkable) {
            singleClickTime = now
            onClick(this)
        }
    }
}

/** A click listener that drops a second tap within 300 ms (a Checkable view gets every tap). */
fun <T : View> T.setSingleClickListener(block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - singleClickTime > 300L || this is android.widget.Checkable) {
            singleClickTime = now
            block(this)
        }
    }
}

/** Click handling with the same 300 ms guard, on the view itself. */
fun <T : View> T.clicks(block: (T) -> Unit) = setSingleClickListener(block)
