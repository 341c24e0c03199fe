package com.syderia.common.ext

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The app's handle on the served ImmersionBar (com.gyf.immersionbar), under the names the status
 * bar helpers call: dkdwsyk = transparent status bar, dkdwsyj = dark status bar font, init applies.
 * The two full-screen flags (dkdwsym.dkdwsyp, dkdwsyt) are kept but change nothing here.
 */
class ImmersionBar private constructor(private val bar: com.gyf.immersionbar.ImmersionBar) {

    class Params {
        @JvmField
        var dkdwsyp = false
    }

    @JvmField
    val dkdwsym = Params()

    @JvmField
    var dkdwsyt = false

    fun dkdwsyk(): ImmersionBar = apply { bar.transparentStatusBar() }

    fun dkdwsyj(darkFont: Boolean): ImmersionBar = apply { bar.statusBarDarkFont(darkFont) }

    fun init() = bar.init()

    companion object {
        @JvmStatic
        fun with(activity: Activity) = ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity))

        @JvmStatic
        fun with(fragment: Fragment) = ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment))

        @JvmStatic
        fun with(fragment: DialogFragment) = ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment))
    }
}
