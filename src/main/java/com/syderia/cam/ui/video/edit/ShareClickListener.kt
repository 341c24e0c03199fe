/*
 * Shares the edited video on a debounced click when VIP checks are off, the user is VIP, or a free
 * trial remains, and otherwise opens the member page. Unlike saving, no storage permission is
 * requested first.
 */
package com.syderia.cam.ui.video.edit

import android.view.View
import android.widget.Checkable
import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import app.text.FreeTrialManager

class ShareClickListener(
    private val view: View,
    private val fragment: VideoWatermarkEditFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - view.getSingleClickTime() > 300L || view is View && view is Checkable) {
            view.setSingleClickTime(nowTime)
            val canUseElementTemplate =
                !FeatureGate.isVipCheckEnabled() || Pay.state.value?.isVip
                    ?: VipFallback.Default.isVipDefault()
            if (canUseElementTemplate || FreeTrialManager.hasTrial()) {
                FreeTrialManager.consumeTrial()
                fragment.shareVideo()
            } else {
                // Uses 10001 and video_share, which differ from the save path's 10000 and video.
                fragment.launchMemberPage(
                    10001,
                    "video_share",
                    "video",
                )
            }
            FreeTrialManager.showTrialStatus()
        }
    }
}
