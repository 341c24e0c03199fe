/*
 * Debounces taps on the share button, then shares the video for VIP or trial users or opens the
 * pay page for others. The VIP test matches SaveVideoLambda's, and trial status is shown after
 * every accepted tap, whichever branch ran.
 */
package com.syderia.cam.ui.video

import android.view.View
import android.widget.Checkable
import app.text.FreeTrialManager
import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class VideoShareClickListener(
    private val shareButton: View,
    private val activity: VideoPreviewActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within 300 ms
        if (currentTime - shareButton.getSingleClickTime() > 300 ||
            shareButton is Checkable
        ) {
            // Stored only for accepted clicks, so the 300 ms window is measured from the last
            // accepted one; a Checkable button skips the time test.
            shareButton.setSingleClickTime(currentTime)

            // The feature gate off makes every user VIP; with it on, a missing user state uses
            // VipFallback's default.
            val isVip = if (!FeatureGate.isEnabled()) {
                true
            } else {
                Pay.userState.value?.isVip ?: VipFallback.Default.defaultVip()
            }

            if (isVip || FreeTrialManager.hasTrial()) {
                FreeTrialManager.consumeTrial()
                activity.shareVideo()
            } else {
                // The pay page gets 10001 and "video_share" here, where saving passes 10000 and
                // "video".
                activity.openPayPage(10001, "video_share", "video")
            }

            FreeTrialManager.showTrialStatus()
        }
    }

}

/** The share button's listener under the name the preview page uses. */
typealias ShareClickListener = VideoShareClickListener
