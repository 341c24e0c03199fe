package com.gyf.immersionbar.dkdwsym_2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.syderia.common.ext.ImmersionBar

/** The app's ImmersionBar.with for fragments and dialog fragments. */
object dkdwsya_2 {
    object dkdwsya {
        fun dkdwsya(fragment: DialogFragment): ImmersionBar = ImmersionBar.with(fragment)

        fun dkdwsya(fragment: Fragment): ImmersionBar = ImmersionBar.with(fragment)
    }
}
