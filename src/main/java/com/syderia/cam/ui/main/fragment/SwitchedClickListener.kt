/*
 * One click listener serves two screens, chosen by type; FlashClickAction opens the flash popup on
 * the photo screen.
 */
package com.syderia.cam.ui.main.fragment

import android.view.View
import com.syderia.cam.ui.video.VideoPreviewActivity

class SwitchedClickListener(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Type 0 needs target to be a PhotoFragment and any other type a VideoPreviewActivity;
            // a mismatch throws ClassCastException.
            0 -> (target as PhotoFragment).run {
                mBinding.topView.showSettings(settingViewModel.value)
            }

            else -> (target as VideoPreviewActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}

/** The flash button: the flash mode popup (kind 0: the photo screen). */
class FlashClickAction(
    private val kind: Int,
    private val fragment: PhotoFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mBinding.topView.showFlashSettings(fragment.settingViewModel)
    }
}
