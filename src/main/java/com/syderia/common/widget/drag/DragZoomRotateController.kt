/*
 * Applies scale and translation straight to one view. The record fields are separate state that
 * the setters never touch, so callers must keep them in step.
 */
package com.syderia.common.widget.drag

import android.view.View

/**
 * Moves and scales a view for drag and zoom gestures, recording the values last set so a gesture
 * can continue from them.
 */
class DragZoomRotateController(private val view: View) {
    /**
     * Only recordScale is a Java field; the other two are reached through getters.
     */
    @JvmField
    var recordScale = 1f
    var recordTranslationX = 0f
    var recordTranslationY = 0f

    fun setViewScaleX(scale: Float) { view.scaleX = scale }

    fun setViewScaleY(scale: Float) { view.scaleY = scale }

    fun setViewTranslationX(value: Float) { view.translationX = value }

    fun setViewTranslationY(value: Float) { view.translationY = value }
}
