/*
 * Forwards an accepted click on its setting item to the ActivityHandler service, which is looked
 * up through ServiceFactory on every accepted click and given the dialog's activity.
 */
package com.syderia.setting.dialog

import android.view.View
import android.widget.Checkable
import activity.ActivityHandler
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.setting.widget.SettingFuncItemView
import service.ServiceFactory as DependencyLocator

class DialogOpenClickListener(@JvmField val view: View, @JvmField val dialog: SettingDialog) :
  View.OnClickListener {
  override fun onClick(v: View) {
    val currentTime = System.currentTimeMillis()
    // The time is read from the view given to the constructor, not from the clicked v, so
    // rate-limiting applies to the clicked item only when both are the same view.
    val clickTime = view.getSingleClickTime()
    // Ignore repeated clicks within 300 ms unless the view is checkable
    if (currentTime - clickTime > 300 || view is Checkable) {
      view.setSingleClickTime(currentTime)
      view as SettingFuncItemView
      DependencyLocator.build(ActivityHandler::class.java).getService().handle(dialog.activity)
    }
  }

}
