/*
 * On click, shows the host MemberActivity's confirm dialog, or does nothing without that host.
 */
package com.syderia.member.page

import android.view.View

class MemberFragmentClickListener(private val fragment: MemberFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getMemberActivity()?.showConfirmDialog()
    }
}
