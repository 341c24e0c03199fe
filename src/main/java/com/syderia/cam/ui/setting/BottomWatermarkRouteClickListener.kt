/*
 * Opens the bottom watermark setting route when the bound LinearLayout is tapped, dropping repeat
 * taps within 300 ms.
 */
package com.syderia.cam.ui.setting

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.didi.drouter.router.dkdwsyi_2
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class BottomWatermarkRouteClickListener(
    private val target: View,
    private val activity: CameraSettingActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // Taps pass when over 300 ms have passed since the last accepted one (1000 then 1250 is
        // dropped, 1301 passes), and Checkable targets always pass.
        if (currentTime - target.getSingleClickTime() > 300 || target is Checkable){
            target.setSingleClickTime(currentTime)
            val activity = activity
            target as LinearLayout
            dkdwsyi_2.dkdwsyb("/activity/bottom/watermark/setting").dkdwsyc(activity, null)
        }
    }
}
