/*
 * Serves two unrelated callbacks chosen by kind: kind 0 is the video preview's back action, any
 * other kind applies a picked time format. For kind 0 an unsaved video asks for confirmation
 * before finishing, while a saved one first offers the back press to the preview navigator. The
 * argument p0 is read only by the time-format branch, where it must be a TimeFormatItem or the
 * cast throws.
 */
package com.syderia.cam.ui.video

import app.dialog2.ConfirmDialogFragment
import app.ui.time.TimeFormatDialogFragment
import app.ui.time.TimeFormatViewModel
import com.syderia.ui.time.state.TimeFormatItem
import com.xaldxs.timegps.camera.R

class VideoBackOrTimeFormatLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val activity: VideoPreviewActivity = target as VideoPreviewActivity

                if (!activity.isSaved) {
                    val title = activity.getString(R.string.confirm_to_exit_title)
                    val content = activity.getString(R.string.confirm_to_exit_video)
                    val confirmDialogFragment = ConfirmDialogFragment.newInstance(title, content)
                    // Only confirming finishes the activity; the back action itself never finishes
                    // an unsaved preview.
                    confirmDialogFragment.onConfirm = {
                        activity.finish()
                    }
                    confirmDialogFragment.show(
                        activity.supportFragmentManager,
                        System.currentTimeMillis().toString(),
                    )
                } else {
                    // A false return means the navigator did not handle the back press, so the
                    // activity finishes instead.
                    if (!activity.previewHost.navigator.onBackPressed()) {
                        activity.finish()
                    }
                }
            }

            else -> {
                val timeFormatItem: TimeFormatItem = p0 as TimeFormatItem
                // The target must be a TimeFormatDialogFragment; its view model receives the
                // chosen item.
                val viewModel: TimeFormatViewModel = (target as TimeFormatDialogFragment).viewModel
                viewModel.updateType(timeFormatItem)
            }
        }
    }

}
