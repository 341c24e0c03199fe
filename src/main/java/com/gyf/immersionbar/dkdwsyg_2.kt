package com.gyf.immersionbar

import android.app.Activity
import android.app.Dialog

/** The app's call that releases a dialog's immersion bar when the dialog goes. */
object dkdwsyg_2 {
    @JvmStatic
    fun dkdwsyc(activity: Activity, dialog: Dialog) {
        ImmersionBar.destroy(activity, dialog)
    }
}
