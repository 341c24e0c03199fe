/*
 * Sends a back click to onBackPressed of the host activity. Type 0 needs a MemberActivity and any
 * other type a SubInfoActivity, or the cast throws.
 */
package com.syderia.member.page

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tools.pay.SubInfoActivity

class ActivityBackClickListener(
    private val activity: FragmentActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (activity as MemberActivity).onBackPressed()
            else -> (activity as SubInfoActivity).onBackPressed()
        }
    }
}
