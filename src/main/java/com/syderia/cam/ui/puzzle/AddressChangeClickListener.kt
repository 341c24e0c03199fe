/*
 * Opens the location page through the router and hands it PuzzleFragment's activityLauncher, so
 * the result of that page comes back through the launcher.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import com.didi.drouter.router.Request
import com.didi.drouter.router.startThroughLauncher
import com.didi.drouter.router.dkdwsyj

/**
 * 切换位置
 */
class AddressChangeClickListener(private val fragment: PuzzleFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val request = Request.build("/activity/location")
        // 传入接收页面结果的 launcher
        request.dkdwsyj = fragment.activityLauncher
        request.startThroughLauncher(fragment.activity, null)
    }
}
