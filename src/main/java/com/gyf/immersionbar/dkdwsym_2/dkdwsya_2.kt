package com.gyf.immersionbar.dkdwsym_2

import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * The app's helper that opens an ImmersionBar for a fragment (a dialog fragment gets its dialog's
 * window).
 */
class dkdwsya_2 private constructor() {
    fun dkdwsya(fragment: Fragment): ImmersionBar = ImmersionBar.with(fragment)

    companion object {
        @JvmField
        val dkdwsya = dkdwsya_2()
    }
}
