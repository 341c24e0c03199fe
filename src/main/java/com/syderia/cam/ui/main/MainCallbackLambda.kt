/*
 * Acts as one single-argument callback whose behavior depends on kind. Kind 0 treats captured as
 * MainActivity and handles a back press; any other kind treats captured as VideoRecordFragment and
 * passes the argument to its watermark delegate.
 */
package com.syderia.cam.ui.main

import com.syderia.cam.ui.video.VideoRecordFragment
import com.syderia.common.ext.getString
import com.syderia.common.ext.showToast
import com.syderia.event.DialogShowEvent
import com.xaldxs.timegps.camera.R

class MainCallbackLambda(
    val kind: Int,
    val captured: Any
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Back press: exit only when pressed again within 2 seconds
                val activity = captured as MainActivity
                // createdTime is also the last back-press time: if it is 5000 and a press comes at
                // 6500, the gap of 1500 is under 2000 and the activity finishes; a press at 7500
                // shows the toast and resets the time.
                if (System.currentTimeMillis() - activity.createdTime > 2000) {
                    showToast(getString(R.string.exit_app_tips))
                    activity.createdTime = System.currentTimeMillis()
                } else {
                    activity.finish()
                }
            }
            else -> {
                val fragment = captured as VideoRecordFragment
                // arg must be a Number, and its int value becomes the event payload; a null or
                // non-numeric arg throws here.
                fragment.watermarkDelegate.value.translateWatermark(DialogShowEvent((arg as Number).toInt()))
            }
        }
    }
}
