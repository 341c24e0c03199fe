/*
 * When invoked, finishes the host MemberActivity, and does nothing if there is no such host.
 */
package com.syderia.member.page

/**
 * 退出界面
 * @param fragment MemberFragment
 */
class FinishActivityAction(private val fragment: MemberFragment) : () -> Unit {
    override fun invoke() {
        fragment.getMemberActivity()?.finish()
    }
}
