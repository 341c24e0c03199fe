/*
 * A click handler that opens the watermark setting page through the router, but only for editable
 * templates. It drops repeated clicks on the same view that come within 300 ms.
 */
package com.syderia.cam.widget.watermark

import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout

import com.didi.drouter.router.dkdwsyi_2
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * 模板水印点击修改监听器
 */
class WatermarkSettingClickListener(
    private val targetView: View,
    private val templateView: WatermarkTemplateView
) :
    View.OnClickListener {

    /**
     * 为总水印添加点击监听
     */
    override fun onClick(view: View) {
        val clickTime = System.currentTimeMillis()

        // Checkable views skip the 300 ms check. The stored click time is updated whenever a click
        // passes, even if the template then turns out not to be editable.
        if ((clickTime - targetView.getSingleClickTime()) > 300 || targetView is Checkable) {
            targetView.setSingleClickTime(clickTime)
            // 非短时间重复点击 或者是可选中状态的 直接通过
        } else return

        val rootView = targetView as FrameLayout

        // 仅可编辑时跳转设置页
        if (!templateView.editable) return

        dkdwsyi_2.dkdwsyb("/activity/bottom/watermark/setting")
            .dkdwsyc(templateView.context, null)
    }

}
