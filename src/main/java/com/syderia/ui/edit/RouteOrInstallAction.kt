/*
 * Runs an action chosen by id. Id 0 passes "/activity/address/change" and target to the router;
 * target must be a FragmentActivity or the cast throws. Other ids do nothing.
 */
package com.syderia.ui.edit

import androidx.fragment.app.FragmentActivity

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
      }
    }
  }
}
