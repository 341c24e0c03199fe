/*
 * Switches the torch only while the camera is ready, but always updates the icon: the flashlight
 * drawable when enabled, otherwise the delegator's flash icon refresh.
 */
package com.syderia.cam.ui.main.delegator

import com.xaldxs.timegps.camera.R

class TorchToggleHandler(val delegator: CameraDelegator) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        with(delegator) {
            if (cameraReady) {
                camera?.cameraControl?.enableTorch(enabled)
            }
            if (enabled) {
                viewProvider.getTopView().setFlashImageResource(R.drawable.ic_flashlight)
            } else {
                updateFlashIcon()
            }
        }
    }
}
