/*
 * Wires up the camera delegator's preview and bottom bar: a posted task, a touch listener, and the
 * bottom view's rotation with a tint callback.
 */
package com.syderia.cam.ui.main.fragment

import com.syderia.cam.ui.main.delegator.CameraTintLambda
import com.syderia.cam.ui.main.delegator.CameraTouchListener

class CameraSetupAction(private val fragment: PhotoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.cameraDelegator.value.let { delegate ->
            delegate.viewProvider.run {
                // View.post runs the task later on the UI thread's message queue, not during this
                // call.
                preview.post(androidx.camera.video.internal.audio.dkdwsyp(1, delegate))
                preview.setOnTouchListener(CameraTouchListener(delegate))
                bottomView.updateRotation(
                    delegate.lastRotation,
                    CameraTintLambda(delegate)
                )
            }
        }
    }
}
