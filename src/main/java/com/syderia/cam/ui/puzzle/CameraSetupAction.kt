/*
 * Runs a setup block chosen by kind. The camera branch reads the fragment's camera delegator once
 * and binds its preview and bottom views to it.
 */
package com.syderia.cam.ui.puzzle

import com.syderia.cam.ui.main.fragment.value
import com.syderia.cam.ui.main.delegator.views
import com.syderia.cam.ui.main.delegator.previewView
import androidx.fragment.app.Fragment
import com.syderia.cam.ui.main.delegator.CameraTintLambda
import com.syderia.cam.ui.main.delegator.CameraTouchListener
import preview.MediaPreviewDelegate
import preview.MediaPreviewFragment

/**
 * Small `() -> Unit` setup blocks: [kind] 0 wires up the camera preview of a [PuzzleFragment],
 * any other value runs a [MediaPreviewDelegate] on a [MediaPreviewFragment].
 */
class CameraSetupAction(
    val fragment: Fragment,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (fragment as PuzzleFragment).let { f ->
                val delegator = f.cameraDelegator.value
                val views = delegator.views
                // Posted to the preview view's message queue, so it runs later on the UI thread,
                // not inside this call.
                views.previewView().post(androidx.camera.video.internal.audio.dkdwsyp(1, delegator))
                views.previewView().setOnTouchListener(CameraTouchListener(delegator))
                // The bottom view gets the delegator's last rotation now, plus a tint callback
                // bound to the same delegator.
                views.bottomView().bindRotation(delegator.lastRotation, CameraTintLambda(delegator))
            }
            else -> (fragment as MediaPreviewFragment).let { f ->
                if (f.isActive()) {
                    // Runs only when isActive() was true just above. Otherwise the block does
                    // nothing.
                    f.perform(MediaPreviewDelegate(f))
                }
            }
        }
    }
}
