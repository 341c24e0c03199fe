/*
 * Runs single replace or add fragment transactions on an activity's support fragment manager, with
 * no back-stack entry.
 */
package com.syderia.common.ext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Fragment transactions called through FragmentUtils; both commit allowing state loss.
 */
object FragmentUtils {
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, @IdRes idRes: Int, fragment: Fragment, tag: String) {
        // Replace removes the fragments already in that container, while add stacks the new one
        // over them. Allowing state loss avoids the exception thrown after state is saved, but the
        // change may be lost on restore.
        activity.supportFragmentManager.beginTransaction()
            .replace(idRes, fragment, tag)
            .commitAllowingStateLoss()
    }

    @JvmStatic
    fun addFragment(activity: FragmentActivity, @IdRes idRes: Int, fragment: Fragment, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .add(idRes, fragment, tag)
            .commitAllowingStateLoss()
    }
}

fun addFragment(activity: FragmentActivity, @IdRes FrameFragmentContainer: Int, fragment: Fragment, tag: String) {
    FragmentUtils.addFragment(activity, FrameFragmentContainer, fragment, tag)
}
