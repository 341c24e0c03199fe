/*
 * Flips the bottom watermark flag in the owning BottomWatermarkSettingActivity's settings on each
 * click, dropping repeat clicks within 300 ms unless the view is Checkable.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.syderia.common.ext.singleClickTime
import kotlinx.coroutines.flow.update

class BottomWmToggleClickListener(private val view: View, private val activity: BottomWatermarkSettingActivity) : View.OnClickListener {
    override fun onClick(v : View?) {
                        val currentTime = System.currentTimeMillis()
                // With a last click at 1000 and now 1250, 250 is not over 300, so the tap is
                // ignored.
                if (currentTime - view.singleClickTime > 300L || view is Checkable) {
                    view.singleClickTime = currentTime
                    view as ImageView
                    activity.viewModel.mutableSettingsFlow.update {
                        it.copy(isShowBottomWm = !it.isShowBottomWm)
                    }
                }
    }
}
