/*
 * Row view that inflates sub_item_vip_record into itself, reads its title from a styled attribute
 * during construction and shows content given later through setContent.
 */
package com.syderia.member.vipmanager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.syderia.member.RadiusAttributes
import com.xaldxs.timegps.camera.R
import databinding.SubItemVipRecordBinding
import app.subscribe.SubscribeRecordMarginRunnable

class SubscribeRecordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, DEFAULT_VALUE) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val binding: SubItemVipRecordBinding
    private val titleText: String

    init {
        // With this view as root, the layout's children attach here, so the lookups below can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.sub_item_vip_record, this)
        // If a child is missing, construction fails with a NullPointerException that names the
        // resource.
        val view1 = ViewBindings.findChildViewById<TextView>(this, R.id.tv_sub_item_content)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.tv_sub_item_content)}"
            )
        val view2 = ViewBindings.findChildViewById<TextView>(this, R.id.tv_sub_item_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(R.id.tv_sub_item_title)}"
            )
        binding = SubItemVipRecordBinding(this, view1, view2)

        val array = context.theme.obtainStyledAttributes(
            attrs,
            RadiusAttributes.styleableIds,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        )
        // Reads index 0 of RadiusAttributes.styleableIds, and an unset attribute gives an empty
        // title; recycle returns the TypedArray.
        titleText = array.getString(0) ?: ""
        array.recycle()
    }

    /**
     * Android calls this only after XML inflation, so orientation and title are set only in that
     * case, and the runnable runs later from the view's queue.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        orientation = HORIZONTAL
        binding.tvSubItemTitle.text = titleText
        post(SubscribeRecordMarginRunnable(this))
    }

    fun setContent(content: String) {
        binding.tvSubItemContent.text = content
    }
}
