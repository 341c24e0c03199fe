/*
 * Click listener that opens the crop screen for the current logo image and throttles repeat taps
 * on its target view.
 */
package com.syderia.ui.logo

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.didi.drouter.router.Request
import com.didi.drouter.router.startThroughLauncher
import com.didi.drouter.router.dkdwsyj
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import logo.state.LogoController

class CropImageClickListener(
    val target: View,
    val fragment: WatermarkLogoEditDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // 300ms 内的重复点击忽略（Checkable 除外）
        if (currentTimeMillis - target.getSingleClickTime() > 300L || target is Checkable) {
            target.setSingleClickTime(currentTimeMillis)
            target as AppCompatTextView
            val request = Request.build("/activity/crop/image")
                .putExtra("param_image_path", LogoController.getLogoUrl2())
            // The fragment's cropLauncher is attached before the request starts.
            request.dkdwsyj = fragment.cropLauncher
            request.startThroughLauncher(fragment.activity, null)
        }
    }
}
