/*
 * Shows a watermark tip as a horizontal, vertically centred row. When the view is created, it
 * fills the tip string with the buttonText of the DialogHost service.
 */
package com.syderia.tips

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.xaldxs.timegps.camera.R
import dialog.DialogHost
import service.ServiceFactory
import app.ui.binding2.SimpleHeaderBinding

class WatermarkTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_watermark_tip, this)

        val binding = SimpleHeaderBinding.bind(this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The service result is cast to DialogHost, so a service of any other type throws here.
        val lableText = (ServiceFactory(DialogHost::class.java).getService() as DialogHost).buttonText

        binding.tvWatermarkTips.text = context.getString(R.string.watermark_tips, lableText)
    }

}
