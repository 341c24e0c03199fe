package com.syderia.cam.ui.puzzle

import androidx.lifecycle.lifecycleScope
import com.tools.pay.Pay
import kotlinx.coroutines.launch
import app.text.FreeTrialManager
import callback.FeatureGate
import callback.VipFallback

/**
 * Saves the puzzle picture to the system album, or opens the VIP page when the user
 * is neither VIP nor has a free trial left.
 */
class SaveAlbumAction(val activity: PuzzlePreviewActivity) : () -> Unit {

    override fun invoke() {
        // With the gate off everyone is VIP; a null user state defers to VipFallback.
        val isVip = !FeatureGate.isEnabled() ||
                Pay.userState.value?.isVip ?: VipFallback.isVip()
        if (!isVip && !FreeTrialManager.hasTrial()) {
            // 10000 here and 10001 in sharing tell the two entry points apart.
            activity.launchVipPage(10000, "puzzle", "puzzle_photo")
        } else {
            // 消耗免费试用次数
            FreeTrialManager.consumeTrial()
            activity.lifecycleScope.launch { activity.savePictureToSystemAlbum() }
        }
        // Shown after either outcome.
        FreeTrialManager.showTrialStatus()
    }
}
