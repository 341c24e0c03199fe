/*
 * Opens the delay-photo setting route from the camera settings page and passes along whether the
 * activity is in puzzle mode, once a tap clears the 300 ms repeat filter or the target is
 * Checkable.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.didi.drouter.router.dkdwsyi_2
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class DelayTakePhotoRouteClickListener(
    private val target: View,
    private val activity: CameraSettingActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.getSingleClickTime() > 300 || target is Checkable){
            target.setSingleClickTime(currentTime)
            val activity = activity
            target as LinearLayout
            val request = dkdwsyi_2.dkdwsyb("/activity/delay/take/photo/setting")
            val isPuzzleMode = activity.isPuzzleMode
            // The flag is put under "param:is_puzzle_mode" before dkdwsya.dkdwsyc is called with
            // the activity and null.
            request.dkdwsyb.putBoolean("param:is_puzzle_mode", isPuzzleMode)
            request.dkdwsya.dkdwsyc(activity, null)
        }
    }
}
