/*
 * The nested object dkdwsya has two overloads that both return ImmersionBar.with. Kotlin picks the
 * DialogFragment overload when the argument's static type is DialogFragment.
 */
package com.gyf.immersionbar.dkdwsym_2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/** ImmersionBar for a fragment (dialog fragments included). */
class dkdwsya_2 {
    object dkdwsya {
        fun dkdwsya(fragment: Fragment): ImmersionBar = ImmersionBar.with(fragment)

        fun dkdwsya(fragment: DialogFragment): ImmersionBar = ImmersionBar.with(fragment)
    }
}
