/*
 * Builds a settings row from XML attributes. The constructor inflates the row layout into this
 * LinearLayout, binds it, and reads the title, icon and divider flag. onFinishInflate then sets
 * vertical orientation and pushes those stored values into the bound views.
 */
package com.syderia.setting.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syderia.common.ext.setVisible
import com.xaldxs.timegps.camera.R
import app.ui.binding.DividerRowBinding

class SettingFuncItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: DividerRowBinding
    private val title: String
    private val icon: Drawable?
    private val showDivider: Boolean

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this)

        binding = DividerRowBinding.bind(this)

        // Values are read by index into the styleable array. A missing title becomes an empty
        // string, a missing icon stays null, and the divider flag defaults to true.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingFuncItemView, 0, 0)
        title = typedArray.getString(2) ?: ""
        icon = typedArray.getDrawable(0)
        showDivider = typedArray.getBoolean(1, true)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        orientation = VERTICAL

        binding.labelText.text = title
        binding.iconView.setImageDrawable(icon)

        binding.bottomDivider.setVisible(showDivider)
    }
}
