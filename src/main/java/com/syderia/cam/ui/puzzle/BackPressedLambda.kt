/*
 * Two callbacks share one function type and are chosen by kind. Kind 0 handles the back press on
 * the puzzle edit page. Any other kind passes a numeric value to the watermark opacity on the
 * video screen.
 */
package com.syderia.cam.ui.puzzle

import app.dialog2.ConfirmDialogFragment
import com.syderia.cam.ui.video.VideoRecordFragment
import com.syderia.common.ext.ToastUtils
import com.xaldxs.timegps.camera.R

/** Function1 SAM 引用：返回键拦截 + 透明度联动 */
class BackPressedLambda(private val kind: Int, private val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The kind and the target must match, or the casts throw. Kind 0 needs a
        // PuzzleEditActivity. Any other kind needs a VideoRecordFragment, with p1 a Number.
        when (kind) {
            0 -> {
                val activity = target as PuzzleEditActivity
                // While a screenshot is in progress, the back press is swallowed and only a tip
                // toast is shown.
                if (activity.isScreenshotting) {
                    ToastUtils.showToast(activity.getString(R.string.puzzle_screenshot_tips))
                    return
                }
                // Until exit is confirmed, back opens a confirm dialog, and its confirm action
                // finishes the activity. The dialog's tag is the current millisecond time.
                if (!activity.exitConfirmed) {
                    val title = activity.getString(R.string.confirm_to_exit_title)
                    val message = activity.getString(R.string.confirm_to_exit_puzzle)
                    ConfirmDialogFragment.ConfirmDialogFactory.newInstance(title, message).apply {
                        onConfirm = FinishActivityReference(activity)
                    }.show(activity.supportFragmentManager, System.currentTimeMillis().toString())
                } else {
                    activity.finish()
                }
                Unit
            }
            else -> {
                (target as VideoRecordFragment).watermarkDelegate.value.setOpacity((p1 as Number).toFloat())
                Unit
            }
        }
    }
}
