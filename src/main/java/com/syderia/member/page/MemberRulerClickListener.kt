/*
 * On click, opens WebViewActivity with the fragment's context, the text config.getMessage()
 * returns, and the member_ruler_title string as its title.
 */
package com.syderia.member.page

import android.view.View
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ui.webview.WebViewActivity
import com.xaldxs.timegps.camera.R
import dialog.DialogHost
import dialog.getMessage

class MemberRulerClickListener(
    val fragment: BaseMemberFragment,
    val config: DialogHost,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebViewActivity.start(
            fragment.context, config.getMessage(),
            ToastUtils.getString2(R.string.member_ruler_title)
        )
    }
}
