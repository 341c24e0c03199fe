/*
 * An ImageView that turns a no-argument lambda into a standard click listener and stores an angle
 * set from outside. Setting the angle only assigns the field; it does not change the view's own
 * rotation.
 */
package com.syderia.cam.widget.watermark

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The template's rotate controller (dzrController): reports clicks to one custom listener and
 * keeps the angle the template is rotated to.
 */
class RotateControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Starts at 0, and only setRotateAngle changes it.
     */
    var rotateAngle: Int = 0
        private set

    /**
     * A View keeps one click listener, so this replaces any earlier one.
     */
    fun setOnCustomClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun setRotateAngle(angle: Int) {
        rotateAngle = angle
    }
}
