/*
 * Opens the about-us path when its setting item is clicked, rate-limiting taps by a timestamp
 * stored on the view itself rather than in the listener.
 */
package com.syderia.setting.dialog

import android.view.View
import android.widget.Checkable
import com.didi.drouter.router.dkdwsyi_2
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.setting.widget.SettingFuncItemView

class AboutUsClickListener(@JvmField val view: View, @JvmField val dialog: SettingDialog) :
  View.OnClickListener {
  override fun onClick(v: View) {
    val currentTime = System.currentTimeMillis()
    val clickTime = view.getSingleClickTime()
    // Ignore repeated clicks within 300 ms unless the view is checkable
    if (currentTime - clickTime > 300 || view is Checkable) {
      // The stamp is saved before navigating, so with a stamp of 1000 a tap at 1200 gives 200,
      // which is not above 300, and is dropped; a tap at 1301 passes.
      view.setSingleClickTime(currentTime)
      view as SettingFuncItemView
      dkdwsyi_2.dkdwsyb("/activity/about/us").dkdwsyc(dialog.context, null)
    }
  }

}
