package com.syderia.member.page

import android.content.DialogInterface

/**
 * It keeps a reference to the fragment, but dismissal takes no action.
 */
class MemberFragmentDismissListener(fragment: MemberFragment) :
    DialogInterface.OnDismissListener {

    val fragment: BaseMemberFragment = fragment

    override fun onDismiss(dialog: DialogInterface) {
        // Nothing to do when the quit dialog is dismissed.
    }
}
