/*
 * Handles a click on the camera-setting item by building a request for the camera setting path,
 * adding the dialog's puzzle-mode flag to it, and handing it to dkdwsyc with the dialog's
 * activity.
 */
package com.syderia.setting.dialog

import android.view.View
import android.widget.Checkable
import com.didi.drouter.router.dkdwsyi_2
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.setting.widget.SettingFuncItemView

class CameraSettingClickListener(@JvmField val view: View, @JvmField val dialog: SettingDialog) :
  View.OnClickListener {
  override fun onClick(v: View) {
    val currentTime = System.currentTimeMillis()
    val clickTime = view.getSingleClickTime()
    // Ignore repeated clicks within 300 ms unless the view is checkable
    if (currentTime - clickTime > 300 || view is Checkable) {
      view.setSingleClickTime(currentTime)
      view as SettingFuncItemView
      val request = dkdwsyi_2.dkdwsyb("/activity/camera/setting")
      // The flag is read from isPuzzleMode.value at click time, so each accepted click carries
      // whatever value the dialog holds at that moment.
      request.dkdwsyb.putBoolean("param:is_puzzle_mode", dialog.isPuzzleMode.value)
      (request.dkdwsya as dkdwsyi_2).dkdwsyc(dialog.activity, null)
    }
  }

}
