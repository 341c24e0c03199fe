/*
 * Asks for confirmation before logging off: an accepted click shows a ConfirmDialogFragment with
 * the logoff title and body text, and the only action this listener attaches is the fragment's
 * confirm callback.
 */
package com.syderia.setting.dialog

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.setting.widget.SettingFuncItemView
import com.xaldxs.timegps.camera.R
import app.dialog2.ConfirmDialogFragment
import dialog.DialogHost
import service.ServiceFactory as DependencyLocator

class LogoffClickListener(@JvmField val view: View, @JvmField val dialog: SettingDialog) :
  View.OnClickListener {
  override fun onClick(v: View) {
    val currentTime = System.currentTimeMillis()
    val clickTime = view.getSingleClickTime()
    // Ignore repeated clicks within 300 ms unless the view is checkable
    if (currentTime - clickTime > 300 || view is Checkable) {
      view.setSingleClickTime(currentTime)
      view as SettingFuncItemView
      // The prompt is shown on the setting dialog's childFragmentManager, tagged with the
      // fragment's class name, so it belongs to that dialog's fragment manager.
      ConfirmDialogFragment.newInstance(
        ToastUtils.getString2(R.string.setting_logoff),
        ToastUtils.getString2(R.string.logoff_content)
      ).apply {
        // The qualified this@LogoffClickListener keeps dialog pointing at the setting dialog
        // instead of at a member of the apply receiver; isShowing is set on it first, then the
        // DialogHost service is asked to dismiss all.
        onConfirm = {
          this@LogoffClickListener.dialog.isShowing = true
          DependencyLocator.build(DialogHost::class.java).getService().dismissAll()
        }
      }.show(dialog.childFragmentManager, ConfirmDialogFragment::class.java.name)
    }
  }

}
