/*
 * Debounced share button. VIP users, or users with a free trial left, share the current image in
 * the activity's scope. Other users are sent to the VIP page.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import android.widget.Checkable
import androidx.lifecycle.lifecycleScope
import com.tools.pay.Pay
import com.syderia.common.ext.lastClickTime
import kotlinx.coroutines.launch
import app.text.FreeTrialManager
import callback.FeatureGate
import callback.VipFallback

class ShareClickListener(
    val view: View,
    val activity: PuzzlePreviewActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Ignores repeated taps within 300 ms, except on checkable views
        if (currentTime - view.lastClickTime <= 300 && view !is Checkable) return
        view.lastClickTime = currentTime
        // Everyone counts as VIP while the feature gate is off. Otherwise VipFallback decides when
        // Pay's user state is null.
        val isVip = !FeatureGate.isEnabled() ||
                Pay.userState.value?.isVip ?: VipFallback.isVip()
        if (isVip || FreeTrialManager.hasTrial()) {
            // 消耗免费试用次数
            FreeTrialManager.consumeTrial()
            val mediaPath = activity.imagePath.value
            activity.lifecycleScope.launch {
                activity.shareImg(mediaPath)
            }
        } else {
            // Request code 10001 is kept apart from the 10000 that the album-save flow uses for
            // the VIP page.
            activity.launchVipPage(10001, "puzzle_share", "puzzle_photo")
        }
        // Trial status is shown after every accepted tap, whichever branch ran.
        FreeTrialManager.showTrialStatus()
    }
}

/** The page's lazily read image path, read as its value. */
private val String.value: String
    get() = this
