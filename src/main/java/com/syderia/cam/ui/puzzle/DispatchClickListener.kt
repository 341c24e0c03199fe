package com.syderia.cam.ui.puzzle

import com.syderia.cam.ui.main.fragment.value

import analytics.EventTracker
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog2.ConfirmDialogFragment
import vip.quit.VipQuitDialog

/**
 * Click listener shared by two screens: [kind] 0 opens the camera settings of a [PuzzleFragment],
 * any other value closes a [ConfirmDialogFragment].
 */
class DispatchClickListener(
    val fragment: Fragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The cast throws ClassCastException if kind 0 is paired with anything other than a
            // PuzzleFragment.
            0 -> (fragment as PuzzleFragment).let { f -> f.mBinding.topView.openSettings(f.settingViewModel.value) }
            else -> (fragment as VipQuitDialog).apply {
                // Cleared before dismissing so the dialog counts as closed before onCancel and
                // tracking run.
                shown = false
                dismissAllowingStateLoss()
                onCancel()
                EventTracker.track("quit_close", null)
            }
        }
    }
}
