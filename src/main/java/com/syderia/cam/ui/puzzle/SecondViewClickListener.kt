/*
 * Opens the watermark preview sheet from the puzzle edit page and wires the sheet's callbacks so
 * the page's watermark follows it. Page changes and the dismiss height become translate events.
 * Slide offsets move the watermark template directly. Inside the sheet's apply block, activity is
 * read through a private extension that casts the sheet's host to PuzzleEditActivity.
 */
package com.syderia.cam.ui.puzzle

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.event.DialogDismissEvent
import com.syderia.event.DialogShowEvent
import ui.preview.fragment.NorsaVexDialog

/**
 * TextView 点击：打开水印预览弹窗
 */
class SecondViewClickListener(private val v: View,private val activity: PuzzleEditActivity) : View.OnClickListener {
    override fun onClick(p1: View) {
        val current = System.currentTimeMillis()

        val targetView = v
        if (current - targetView.getSingleClickTime() > 300L || targetView is Checkable) {
            targetView.setSingleClickTime(current)
            val tv = targetView as TextView
            if (activity.isScreenshotting) {
                ToastUtils.showToast(activity.getString(com.xaldxs.timegps.camera.R.string.puzzle_screenshot_tips))
                return
            }

            // The arguments mark the sheet's caller as puzzle.
            val args = Bundle().apply { putString("from", "puzzle") }
            val modal = NorsaVexDialog().apply {
                arguments = args
                // Each page change sends the new position as a DialogShowEvent to the watermark
                // translator.
                onPageSelected = { toPosition: Int ->

                    activity.translateDelegator.value.translateWatermark(
                        DialogShowEvent(
                            toPosition
                        )
                    )

                }
                // When the sheet is dismissed, its height is sent to the translator as a
                // DialogDismissEvent.
                onDismissHeight = { height: Int ->
                    activity.translateDelegator.value.translateWatermark(DialogDismissEvent(height))

                }
                // Slide offsets are applied only while the host is at least STARTED, so offsets
                // that arrive after it stops are dropped. Each offset is combined with the stored
                // watermarkOffsetY.
                onSlideOffset =
                    { verticalOffset: Float ->
                        if (activity.translateDelegator.value.activity.lifecycle.currentState.isAtLeast(
                                Lifecycle.State.STARTED
                            )
                        ) {
                            activity.translateDelegator.value.watermarkTemplate.updateOffset(
                                activity.translateDelegator.value.watermarkOffsetY,
                                verticalOffset
                            )
                        }
                    }
            }
            // The sheet is shown on the listener's own activity, and its tag is the current
            // millisecond time.
            modal.show(activity.supportFragmentManager, System.currentTimeMillis().toString())

        }


    }
}

/** The sheet's host is the puzzle edit page: its watermark mover. */
private val androidx.fragment.app.FragmentActivity?.translateDelegator
    get() = (this as PuzzleEditActivity).translateDelegator
