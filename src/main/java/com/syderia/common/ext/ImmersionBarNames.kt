package com.syderia.common.ext

import com.gyf.immersionbar.BarParams

// The served ImmersionBar under the name and member names the app's calls use.
typealias ImmersionBar = com.gyf.immersionbar.ImmersionBar

/** Transparent status bar. */
fun ImmersionBar.dkdwsyk(): ImmersionBar = transparentStatusBar()

/** Dark status bar font. */
fun ImmersionBar.dkdwsyj(darkFont: Boolean): ImmersionBar = statusBarDarkFont(darkFont)

/** The bar's parameters. */
val ImmersionBar.dkdwsym: BarParams
    get() = barParams

/** The keyboard flag in the parameters. */
var BarParams.dkdwsyp: Boolean
    get() = keyboardEnable
    set(value) {
        keyboardEnable = value
    }

/** The bar's own keyboard flag (set through keyboardEnable, which writes both). */
var ImmersionBar.dkdwsyt: Boolean
    get() = barParams.keyboardEnable
    set(value) {
        keyboardEnable(value)
    }
