/*
 * Builds a vertical settings row from an inflated binding. The constructor reads the title,
 * optional icon, divider flag and initial selection from styled attributes into read-only fields,
 * and onFinishInflate copies them onto the child views. After that, only the radio's selected
 * state changes, through setSelectedStatus or its alias setChecked.
 */
package com.syderia.cam.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import binding.RadioSettingItemBinding

import com.syderia.common.ext.gone
import com.syderia.common.ext.setVisible
import com.syderia.common.ext.visible

import styleable.RadioCheckListener

/**
 * 设置条目：可选图标、标题、分隔线与单选状态。
 */
class RadioSettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The child views are inflated with this view as their parent, so they sit directly inside
     * this row.
     */
    private val itemBinding =
        RadioSettingItemBinding.inflate(LayoutInflater.from(context), this)

    val title: String
    val showDivider: Boolean
    val selected: Boolean
    val icon: Drawable?

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, RadioCheckListener.RadioSettingItemStyleable, 0, 0
        )
        // A missing title becomes an empty string. When an attribute is absent, the divider
        // defaults to shown and the radio defaults to unselected.
        title = typedArray.getString(4).orEmpty()
        icon = typedArray.getDrawable(0)
        showDivider = typedArray.getBoolean(2, true)
        selected = typedArray.getBoolean(1, false)
        typedArray.recycle()
    }

    /**
     * This runs only after XML inflation. It is the single place where the attribute values reach
     * the child views.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        orientation = VERTICAL

        itemBinding.apply {
            tvTitle.text = title

            // Without an icon the image view is set to gone, so it takes no space in the row.
            if (icon != null) {
                ivImage.visible()
                ivImage.setImageDrawable(icon)
            } else {
                ivImage.gone()
            }

            dividerLine.setVisible(showDivider)
            ivRadioButton.isSelected = selected
        }
    }

    /** Marks the radio of this item. */
    fun setSelectedStatus(selected: Boolean) {
        itemBinding.ivRadioButton.isSelected = selected
    }

    /** Marks the radio of this item. */
    fun setChecked(checked: Boolean) = setSelectedStatus(checked)
}
