package com.syderia.ui.edit

import android.os.Build
import androidx.fragment.app.FragmentActivity
import permission.PermissionFragment

/**
 * Action 0 routes an activity to the address-change page; any other id acts on a
 * PermissionFragment.
 */
class RouteOrInstallAction(
    private val actionId: Int,
    private val target: Any,
) : () -> Unit {

  override fun invoke() {
    when(actionId) {
      0 -> {
        com.didi.drouter.router.dkdwsyi_2.dkdwsyb("/activity/address/change").dkdwsyc(target as FragmentActivity, null)
      }
      else -> {
        val fragment = target as PermissionFragment
        // canRequestPackageInstalls exists only from API 26, and older versions start the task
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          if (fragment.requireActivity().packageManager.canRequestPackageInstalls()) {
            fragment.task.start()
          } else {
            // 只读取 pb，未初始化时会抛出异常
            fragment.pb
            fragment.pb
          }
        } else {
          fragment.task.start()
        }
      }
    }
  }
}
