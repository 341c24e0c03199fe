/*
 * Forwards an activity and dialog pair unchanged to ImmersionBar.destroy, as a static call for
 * Java.
 */
package com.gyf.immersionbar

import android.app.Activity
import android.app.Dialog

/** The app's own helper: releases the immersion bar a dialog set up on its activity. */
object dkdwsyg_2 {
    @JvmStatic
    fun dkdwsyc(activity: Activity, dialog: Dialog) {
        ImmersionBar.destroy(activity, dialog)
    }
}
