/*
 * Starts the quit dialog's countdown when the dialog appears, resuming a shared 30-minute window
 * kept in VipTimeStore.
 */
package vip.quit

import android.content.DialogInterface
import callback.DismissAction
import com.syderia.common.CountDownManager
import com.syderia.member.VipTimeStore
import analytics.EventTracker

class QuitDialogShowListener(private val dialog: VipQuitDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.shown = true
        EventTracker.track("quit_show", null)
        // Zero means no window has begun yet, so the first show starts one now.
        if (VipTimeStore.openVipTime2 == 0L) VipTimeStore.openVipTime2 = System.currentTimeMillis()
        // Remaining time of the 30-minute window; restarts when out of range.
        var time = System.currentTimeMillis() - VipTimeStore.openVipTime2
        time = 1800000L - time
        // A window opened 40 minutes ago gives -600000 ms, and a stored time in the future gives
        // more than 1800000. Both cases restart a full window from now.
        if (time < 0 || time > 1800000L) {
            time = 1800000L
            VipTimeStore.openVipTime2 = System.currentTimeMillis()
        }
        CountDownManager.startCommon(dialog, time, DismissAction(1, dialog), NoOpBooleanCallback)
    }
}
