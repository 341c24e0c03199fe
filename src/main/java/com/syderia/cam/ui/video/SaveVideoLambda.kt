/*
 * Saves the previewed video when the user counts as VIP or has a free trial; otherwise it opens
 * the pay page.
 */
package com.syderia.cam.ui.video

import app.text.FreeTrialManager
import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay

class SaveVideoLambda(
    private val activity: VideoPreviewActivity,
) : () -> Unit {

    override operator fun invoke() {
        // With the feature gate off every user counts as VIP; with it on, a missing user state
        // falls back to VipFallback's default.
        val isVip = if (!FeatureGate.isEnabled()) {
            true
        } else {
            Pay.userState.value?.isVip ?: VipFallback.Default.defaultVip()
        }

        if (isVip || FreeTrialManager.hasTrial()) {
            FreeTrialManager.consumeTrial()
            activity.saveVideo()
        } else {
            activity.openPayPage(10000, "video", "video")
        }
        // The trial status is shown in both branches.
        FreeTrialManager.showTrialStatus()
    }

}
