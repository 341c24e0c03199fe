/*
 * With kind 0 it marks the delegator's camera ready, applies the computed zoom ratio when a camera
 * is bound, and reloads the preview image; other kinds return a PuzzleFragment's puzzleData.
 */
package com.syderia.cam.ui.main.delegator

import com.syderia.cam.ui.puzzle.PuzzleFragment
import kotlin.jvm.internal.Lambda

class CameraZoomLambda(
    val kind: Int,
    val cameraDelegator: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    override operator fun invoke(): Any? = when (kind) {
        0 -> (cameraDelegator as CameraDelegator).run {
            cameraReady = true

            camera?.cameraControl?.setZoomRatio(computeZoomRatio())

            loadPreviewImage()
        }

        else -> (cameraDelegator as PuzzleFragment).puzzleData
    }

}
