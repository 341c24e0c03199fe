/*
 * Maps short member names onto ImmersionBar and BarParams calls. It also adds two initStatusBar
 * entry points that pass through to the one-argument forms, and the masked form ignores its mask
 * and passes only darkFont.
 */
package com.syderia.common.ext

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarParams
import com.gyf.immersionbar.ImmersionBar

// The short names the status-bar helpers use for ImmersionBar's calls.

/** Transparent status bar. */
fun ImmersionBar.dkdwsyk(): ImmersionBar = transparentStatusBar()

/** Dark status-bar font. */
fun ImmersionBar.dkdwsyj(darkFont: Boolean): ImmersionBar = statusBarDarkFont(darkFont)

/** The bar's parameters. */
val ImmersionBar.dkdwsym: BarParams
    get() = barParams

/** Content drawn full screen. */
var BarParams.dkdwsyp: Boolean
    get() = fullScreen
    set(value) {
        // Sets BarParams.fullScreen directly rather than through an ImmersionBar method.
        fullScreen = value
    }

/** Content padded below the status bar. */
var ImmersionBar.dkdwsyt: Boolean
    get() = barParams.fits
    set(value) {
        // The setter goes through fitsSystemWindows, while the getter reads barParams.fits.
        fitsSystemWindows(value)
    }

/** The call with a default-argument mask (as decompiled): the status bar with [darkFont]. */
@JvmName("initStatusBarMasked")
fun DialogFragment.initStatusBar(darkFont: Boolean, defaultsMask: Int) = initStatusBar(darkFont)

/** The fragment passed instead of as receiver. */
@JvmName("initStatusBarOf")
fun initStatusBar(fragment: Fragment) = fragment.initStatusBar()
