/*
 * Sets up the status bar with the ImmersionBar library for activities, dialog fragments and
 * fragments. Each form gets a bar for its host, calls dkdwsyk, passes the dark-font flag to
 * dkdwsyj and sets two flags, then calls init last so the settings apply. The activity form writes
 * keepContentFullScreen into both flags and returns the bar. The fragment forms write false and
 * return nothing, and the Fragment form always passes true. Both top-level overloads delegate to
 * the activity form.
 */
package com.syderia.common.ext

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * 沉浸式状态栏
 */
fun Activity.transparentBar(darkFont: Boolean, keepContentFullScreen: Boolean): ImmersionBar {
    return ImmersionBar.with(this)
        .also { bar ->
            bar.dkdwsyk()
            bar.dkdwsyj(darkFont)
            bar.dkdwsym.dkdwsyp = keepContentFullScreen
            bar.dkdwsyt = keepContentFullScreen
            bar.init()
        }
}

/**
 * 初始化状态栏
 */
fun DialogFragment.initStatusBar(darkFont: Boolean = false) {
    com.gyf.immersionbar.dkdwsym_2.dkdwsya_2.dkdwsya.dkdwsya(this)
        .let { bar ->
            bar.dkdwsyk()
            bar.dkdwsyj(darkFont)
            bar.dkdwsym.dkdwsyp = false
            bar.dkdwsyt = false
            bar.init()
        }
}

/**
 * 初始化状态栏
 */
fun Fragment.initStatusBar() {
    com.gyf.immersionbar.dkdwsym_2.dkdwsya_2.dkdwsya.dkdwsya(this)
        .let { bar ->
            bar.dkdwsyk()
            bar.dkdwsyj(true)
            bar.dkdwsym.dkdwsyp = false
            bar.dkdwsyt = false
            bar.init()
        }
}

/**
 * 沉浸式状态栏, with the activity as an argument.
 */
@JvmName("transparentBarOf")
fun transparentBar(activity: Activity, darkFont: Boolean, keepContentFullScreen: Boolean): ImmersionBar =
    activity.transparentBar(darkFont, keepContentFullScreen)

/** The named-argument form the crop page calls. */
fun transparentBar(view: androidx.appcompat.app.AppCompatActivity, lightStatusBar: Boolean, fullScreen: Boolean): ImmersionBar =
    view.transparentBar(lightStatusBar, fullScreen)
