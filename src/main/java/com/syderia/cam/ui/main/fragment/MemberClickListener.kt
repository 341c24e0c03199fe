/*
 * Opens the member page through the router, tagging both extras as coming from the home screen.
 */
package com.syderia.cam.ui.main.fragment

import android.view.View
import com.didi.drouter.router.Request

/**
 * 会员点击事件
 */
class MemberClickListener(
    private val fragment: PhotoFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Request.build("/activity/member").putExtra("report_func_suffix", "home")
            .putExtra("page_from", "home").start(fragment.activity, null)
    }
}
