/*
 * Sets the item view's top margin to the dp_10 dimension, meant to run later as a Runnable.
 */
package app.subscribe

import android.view.ViewGroup
import com.syderia.member.vipmanager.view.SubscribeRecordItemView
import com.xaldxs.timegps.camera.R

class SubscribeRecordMarginRunnable (
    private val view: SubscribeRecordItemView
) : Runnable {
    override fun run() {
        // The cast throws if the parent gave non-margin layout params.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = com.google.gson.internal.dkdwsya_2.dkdwsyb(R.dimen.dp_10)
        // Reassigning the params makes the view apply the new margin.
        view.layoutParams = layoutParams
    }
}
