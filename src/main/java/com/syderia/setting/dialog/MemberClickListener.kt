/*
 * Opens the member path on click, attaching report_func_suffix and page_from, both set to
 * "setting", through chained dkdwsya calls before dkdwsyc runs with the dialog's context.
 */
package com.syderia.setting.dialog

import android.view.View
import android.widget.Checkable
import com.didi.drouter.router.dkdwsyi_2
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

class MemberClickListener(@JvmField val view: View, @JvmField val dialog: SettingDialog) :
  View.OnClickListener {
  override fun onClick(v: View) {
    val currentTime = System.currentTimeMillis()
    val clickTime = view.getSingleClickTime()
    // Ignore repeated clicks within 300 ms unless the view is checkable
    if (currentTime - clickTime > 300 || view is Checkable) {
      // Unlike the other setting listeners, no cast to SettingFuncItemView is made here, so this
      // listener works on any view type without a ClassCastException.
      view.setSingleClickTime(currentTime)
      dkdwsyi_2.dkdwsyb("/activity/member")
        .dkdwsya("report_func_suffix", "setting")
        .dkdwsya("page_from", "setting")
        .dkdwsyc(dialog.context, null)
    }
  }
}
