/*
 * A tab label view whose text comes from a styled attribute when it is built, and which gets a
 * click scale effect through addClickScale. Callers then change its bold state and its text color.
 */
package com.syderia.cam.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import binding.TabLayoutBinding

import com.syderia.common.ext.addClickScale

import styleable.RadioCheckListener

class TabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    internal val tabBinding =
        TabLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {

        context.theme.obtainStyledAttributes(
            attrs, RadioCheckListener.tabViewStyleable, 0, 0
        ).apply {
            tabBinding.tvTabName.text = getString(0).orEmpty()
        }.recycle()

        addClickScale(this)

    }

    fun setBold(isBold: Boolean) {
        tabBinding.tvTabName.apply {
            // Fake bold is switched by setting or masking out only that one paint flag, so the
            // other paint flags on the label stay as they are.
            if (isBold) paintFlags = paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            else paintFlags = paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
        }
    }

    fun setTextColor(@ColorInt color: Int) {
        tabBinding.tvTabName.setTextColor(color)
    }
}
