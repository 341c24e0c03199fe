/*
 * Dispatches a click by kind to one of three unrelated targets: kind 0 flips a
 * VideoRecordFragment's lens between back and front through its view model's UI state, kind 1
 * dismisses a ConfirmCenterDialog, and any other kind finishes a WebViewActivity. The target is
 * held as View.OnCreateContextMenuListener and cast per kind, so a kind paired with the wrong
 * target type throws ClassCastException.
 */
package com.syderia.cam.ui.video

import android.app.Activity
import android.view.View
import com.otaliastudios.cameraview.controls.Facing
import com.syderia.cam.ui.video.state.VideoCameraUiState
import com.syderia.common.ui.webview.WebViewActivity
import callback.ConfirmCenterDialog
import kotlinx.coroutines.flow.update

class MultiActionClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind other than 0 or 1, negatives included, falls to the else branch.
        when (kind) {
            0 -> {
                val fragment: VideoRecordFragment = target as VideoRecordFragment
                // Switch between the back and the front camera
                fragment.videoViewModel._uiState.update { state: VideoCameraUiState ->
                    state.copy(
                        lensFacing = if (state.lensFacing == Facing.BACK) Facing.FRONT else Facing.BACK,
                    )
                }
            }

            1 -> {
                val centerDialog: ConfirmCenterDialog = target as ConfirmCenterDialog
                centerDialog.dismiss()
            }

            else -> {
                val activity: Activity = target as WebViewActivity
                activity.finish()
            }
        }
    }

}
