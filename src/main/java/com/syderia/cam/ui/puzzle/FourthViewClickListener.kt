/*
 * A share button on the puzzle page shares the picture if the user is VIP or has a free trial
 * left, and otherwise opens a VIP purchase page. A second helper serves the video screen: it
 * supplies the flash button as an anchor view and sends slide progress to the watermark.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import app.text.FreeTrialManager
import callback.FeatureGate
import callback.VipFallback
import com.tools.pay.Pay
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import androidx.core.util.Supplier
import com.syderia.cam.ui.video.VideoRecordFragment

/**
 * TextView 点击：会员或试用校验后分享拼图
 */
class FourthViewClickListener(private val v: View,private val activity: PuzzleEditActivity) : View.OnClickListener {
    override fun onClick(p0: View) {
        val current = System.currentTimeMillis()

        val targetView = v
        if (current - targetView.getSingleClickTime() > 300L || targetView is Checkable) {
            targetView.setSingleClickTime(current)
            val tv = targetView as TextView
            if (activity.isScreenshotting) {
                ToastUtils.showToast(activity.getString(com.xaldxs.timegps.camera.R.string.puzzle_screenshot_tips))
                return
            }
            // With the feature gate off, every user counts as VIP. Otherwise the cached pay state
            // decides, and VipFallback is asked only when that state is null.
            val isVip = if (!FeatureGate.isFeatureEnabled()) true else Pay.userState.value?.isVip ?: VipFallback.Default.checkVip()
            if (!isVip && !FreeTrialManager.hasTrial()) {
                // The purchase page opens only when the user is neither VIP nor has a trial left.
                activity.showVipPurchase(10001, "puzzle_share", "puzzle_photo")
            } else {
                // consumeTrial runs on every share, whether or not the user is VIP.
                FreeTrialManager.consumeTrial()
                activity.shareBitmap(ShareBitmapLambda(activity))
            }
            // Trial status is shown after both branches, but not after a tap rejected by the
            // debounce or the screenshot check.
            FreeTrialManager.showTrialStatus()
        }
    }
}

/**
 * The video screen's helper: as a supplier it gives the location tip's anchor (the flash button at
 * the top); as a slide callback (kind 1) it moves the watermark with the sheet.
 */
class FifthViewClickListener(
    private val kind: Int,
    private val fragment: VideoRecordFragment,
) : Supplier<View>, (Float) -> Unit {
    constructor(fragment: VideoRecordFragment) : this(0, fragment)

    /**
     * The anchor is read from the fragment's binding on every call.
     */
    override fun get(): View = fragment.mBinding.ivFlash

    /**
     * The progress value goes to updateOpacity unchanged.
     */
    override fun invoke(progress: Float) {
        fragment.watermarkDelegate.value.updateOpacity(progress)
    }
}
