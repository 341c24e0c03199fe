/*
 * Shared click handler whose action depends on kind. Kind 0 asks for storage permission and passes
 * a PickImageAction for the fragment. Any other kind closes the options dialog. The fragment must
 * be the matching type, or the cast throws ClassCastException. The type aliases give these
 * listeners the names PhotoFragment uses.
 */
package com.syderia.cam.ui.main.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.syderia.cam.helper.PermissionHelper
import com.syderia.cam.ui.main.fragment.CameraOptionsDialog

/**
 * 通用点击事件
 */
class FragmentClickListener(
    private val fragment: Fragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Requires a PhotoFragment.
            0 -> {
                PermissionHelper.requestStoragePermission(fragment as PhotoFragment, PickImageAction(fragment))
            }
            else -> (fragment as CameraOptionsDialog).dismissAllowingStateLoss()
        }
    }
}

// The click actions under the names PhotoFragment uses.
typealias CameraOptionsDialog = ui.preview.fragment.NorsaVexDialog
/**
 * Album taps use kind 0 of this listener.
 */
typealias AlbumClickAction = FragmentClickListener
typealias WatermarkClickAction = ShowDialogClickListener
typealias AddressClickAction = LocationClickListener
typealias VipClickAction = MemberClickListener
typealias SettingsLauncherAction = CameraSetupAction
