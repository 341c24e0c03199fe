/*
 * Toggles the photo ratio through the setting activity's view model when the bound ImageView is
 * tapped, ignoring repeat taps within 300 ms unless the view is Checkable.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * mark: 相机设置
 */
class CameraSettingImageClickListener(
    private val target: View,
    private val activity: CameraSettingActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.getSingleClickTime() > 300 || target is Checkable){
            // The time is stored only on accepted taps, so a burst of quick taps is measured from
            // its first tap.
            target.setSingleClickTime(currentTime)
            val activity = activity
            target as ImageView
            val defaultCode = CameraSettingActivity.defaultCode
            activity.viewModel.togglePhotoRatio()
        }
    }
}
