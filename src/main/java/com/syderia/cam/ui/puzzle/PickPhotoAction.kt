/*
 * Opens the photo picker when access is not granted; otherwise it spends a trial and opens address
 * picking. Trial status is shown on both paths.
 */
package com.syderia.cam.ui.puzzle

import com.tools.pay.Pay
import app.text.FreeTrialManager
import callback.FeatureGate
import callback.VipFallback

/** 添加照片 */
class PickPhotoAction(private val activity: PuzzleEditActivity) : () -> Unit {
    override fun invoke() {
        // Access is granted if the gate is not all-open, the user is VIP (VipFallback is used
        // while the state value is null), or a trial remains.
        if (!isVipOrTrial()) {
            activity.launchPhotoPicker(10000, "puzzle", "puzzle_photo")
        } else {
            FreeTrialManager.consumeTrial()
            activity.pickAddress(AddressItemListener(activity))
        }
        FreeTrialManager.showTrialStatus()
    }

    /** 是否是Vip 或者 有试用次数 */
    private fun isVipOrTrial() = !FeatureGate.isAllOpen || (Pay.userState.value?.isVip ?: VipFallback.get()) || FreeTrialManager.hasTrial()
}
