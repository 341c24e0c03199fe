/*
 * Callback with two roles chosen by kind. With kind 0 it resizes and re-anchors the camera preview
 * for the aspect mode stored in the delegator's lastRotation. It then posts a runnable to run
 * after that layout pass, and passes that mode to the bottom bar together with the tint callback
 * for the top bar. Any other kind treats target as a date-and-time-type handler and forwards p1
 * and view to it.
 */
package com.syderia.cam.ui.main.delegator

import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import appcontext.AppContextHolder
import com.syderia.common.ext.getScreenHeight
import com.syderia.common.ext.getScreenWidth
import com.syderia.common.util.TimeType
import java.util.Date
import kotlin.jvm.internal.Lambda

class CameraLayoutLambda(
    val kind: Int,
    val target: Any?,
    val view: Any?,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as Number).toInt()
                val cameraDelegator = target as CameraDelegator
                cameraDelegator.provider.run {
                    getCameraPreView().updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // 0: 1:1, 1: 3:4, 2: 9:16, 3: 全屏
                        when (cameraDelegator.lastRotation) {
                            0 -> {
                                dimensionRatio = "1:1"
                                topToTop = ConstraintLayout.LayoutParams.UNSET
                                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                                // Modes 0 and 1 place the preview between the top bar and the
                                // bottom bar, with the parent anchors cleared so the two sets of
                                // constraints don't compete.
                                bottomToTop = bottomView.id
                                topToBottom = topView.id
                                height = getScreenWidth()
                                bottomMargin = 0
                            }

                            1 -> {
                                dimensionRatio = "3:4"
                                topToTop = ConstraintLayout.LayoutParams.UNSET
                                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                                height = (getScreenWidth() * 4 / 3.0f).toInt()
                                bottomToTop = bottomView.id
                                topToBottom = topView.id
                                bottomMargin = 0
                            }

                            2 -> {
                                val bottomRect = bottomView.position
                                val topRect = topView.position
                                val topId = topView.id
                                val bottomId = bottomView.id
                                val previewWidth = getScreenWidth()

                                dimensionRatio = "9:16"
                                topToTop = ConstraintLayout.LayoutParams.UNSET
                                topToBottom = topId
                                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                                // Only the top edge is anchored here, below the top bar, so the
                                // taller 9:16 preview is not bounded by the bottom bar.
                                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                                bottomMargin = 0
                                height = (previewWidth * 16 / 9.0f).toInt()
                            }

                            3 -> {
                                val screenHeight = getScreenHeight(AppContextHolder.getContext())

                                // Full screen drops the ratio, pins both edges to the parent and
                                // takes the screen height as its height.
                                dimensionRatio = null
                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                                topToBottom = ConstraintLayout.LayoutParams.UNSET

                                height = screenHeight

                                bottomMargin = 0
                            }
                        }
                    }
                    // 确保布局先更新，再进行后续操作
                    getCameraPreView().post(PreviewRectRunnable(view as PreviewView, cameraDelegator))
                    bottomView.changeRatio(
                        cameraDelegator.lastRotation,
                        CameraTintLambda(cameraDelegator),
                    )
                }
            }

            else -> {
                // This branch expects p1 to be a Date and view to be a TimeType; any other types
                // fail the casts.
                val date = p1 as Date
                (target as (Date, TimeType) -> Unit).invoke(date, view as TimeType)
            }
        }
    }
}
