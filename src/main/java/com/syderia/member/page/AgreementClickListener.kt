/*
 * On click, opens one of two links held in a DialogHost in WebViewActivity, and the renewal flag
 * picks which one.
 */
package com.syderia.member.page

import android.view.View
import com.syderia.common.ext.getString2
import com.syderia.common.ui.webview.WebViewActivity
import com.xaldxs.timegps.camera.R
import dialog.DialogHost

/**
 * 点击内容
 * @param renewal 是否为续期说明
 * @param fragment MemberFragment
 * @param urls 链接
 */
class AgreementClickListener(
    private val renewal: Boolean,
    private val fragment: BaseMemberFragment,
    private val urls: DialogHost
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Renewal mode shows urls.hint under the renewal rules title; otherwise it shows
        // urls.iconName under the user agreement title.
        if (renewal) {
            WebViewActivity.start(
                fragment.context,
                urls.hint,
                getString2(R.string.member_renewal_ruler_title)
            )
        } else {
            WebViewActivity.start(
                fragment.context,
                urls.iconName,
                getString2(R.string.user_agreement)
            )
        }
    }
}
