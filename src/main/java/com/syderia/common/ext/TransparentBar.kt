package com.syderia.common.ext

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * 沉浸式状态栏 (the activity-argument form pages call): transparent status bar, dark or light
 * font; the content stays under the bar (keepContentFullScreen is kept for the callers' form).
 */
fun transparentBar(activity: Activity, darkFont: Boolean, keepContentFullScreen: Boolean) {
    ImmersionBar.with(activity)
        .transparentStatusBar()
        .statusBarDarkFont(darkFont)
        .init()
}
