/*
 * Save handler that saves the picture to the system album for VIP users or users with a free trial
 * left, opens the VIP page otherwise, and then shows the trial status.
 */
package com.syderia.cam.ui.picture

import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay
import app.text.FreeTrialManager

class PictureSaveAction(val fragment: PictureResultFragment) : () -> Unit {
    override fun invoke() {
        // 功能开关关闭时直接视为会员
        val isVip = if (FeatureGate.isPayEnabled()) {
            // With payment enabled, a null user state falls back to VipFallback.Default.
            Pay.userState.value?.isVip ?: VipFallback.Default.isVip()
        } else {
            true
        }

        if (isVip || FreeTrialManager.hasTrial()) {
            FreeTrialManager.consumeTrial()
            fragment.savePictureToSystemAlbum()
        } else {
            fragment.showVipPage(10000, "photo", "photo")
        }
        
        FreeTrialManager.showTrialStatus()
    }
}
