/*
 * Replaces the fragment in an activity's container with a given fragment under a tag.
 */
package com.syderia.common.ext

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.syderia.member.BaseVipFragment

fun FragmentActivity.replaceFragment(
    @IdRes idRes: Int,
    fragment: BaseVipFragment,
    tag: String
) {
    val beginTransaction = supportFragmentManager.beginTransaction()
    beginTransaction.replace(idRes, fragment, tag)
    // Does not throw once state is saved, but the change can then be lost on restore.
    beginTransaction.commitAllowingStateLoss()
}
