/*
 * Saves the edited video on a debounced click once the storage permission request calls back. It
 * saves if VIP checks are off, the user is VIP, or a free trial remains, and otherwise opens the
 * member page. consumeTrial is called on the allowed path even for VIP users, and the trial status
 * is shown after either branch.
 */
package com.syderia.cam.ui.video.edit

import android.view.View
import android.widget.Checkable
import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay
import com.syderia.cam.helper.PermissionHelper
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import app.text.FreeTrialManager

class SaveClickListener(
    private val view: View,
    private val fragment: VideoWatermarkEditFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - view.getSingleClickTime() > 300L || view is View && view is Checkable) {
            view.setSingleClickTime(nowTime)
            PermissionHelper.requestStoragePermission(fragment) {
                val canUseElementTemplate =
                    !FeatureGate.isVipCheckEnabled() || Pay.state.value?.isVip
                        ?: VipFallback.Default.isVipDefault()
                if (canUseElementTemplate || FreeTrialManager.hasTrial()) {
                    FreeTrialManager.consumeTrial()
                    fragment.saveVideo()
                } else {
                    fragment.launchMemberPage(
                        10000,
                        "video",
                        "video",
                    )
                }
                // Runs inside the permission callback, so nothing here happens unless that
                // callback is invoked.
                FreeTrialManager.showTrialStatus()
            }

        }
    }
}
