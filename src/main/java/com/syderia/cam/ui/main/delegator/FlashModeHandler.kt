package com.syderia.cam.ui.main.delegator

import androidx.camera.core.ImageCapture
import com.otaliastudios.cameraview.controls.Flash

/**
 * The mode is stored at once and applied to the camera only when it is ready; the icon is refreshed in every
 * branch.
 */
class FlashModeHandler(val delegator: CameraDelegator) : (Flash) -> Unit {
    // The delegator's form with a kind in front (only kind 0, the photo camera).
    constructor(kind: Int, delegator: CameraDelegator) : this(delegator)

    override fun invoke(flash: Flash) {
        delegator.flashMode = flash
        if (delegator.cameraReady) {
            when (flash) {
                Flash.ON, Flash.OFF, Flash.AUTO -> {
                    // Photo flash modes switch the torch off first, since the torch would
                    // otherwise stay lit.
                    delegator.camera?.cameraControl?.enableTorch(false)
                    val imageCapture = delegator.imageCapture
                    // Without an ImageCapture the mode is kept on the delegator, and only the icon
                    // changes.
                    if (imageCapture == null) {
                        delegator.updateFlashIcon()
                    } else {
                        imageCapture.setFlashMode(
                            when (flash) {
                                Flash.ON -> ImageCapture.FLASH_MODE_ON
                                Flash.OFF -> ImageCapture.FLASH_MODE_OFF
                                else -> ImageCapture.FLASH_MODE_AUTO
                            }
                        )
                        delegator.updateFlashIcon()
                    }
                }
                // TORCH leaves the capture flash mode as it was and only lights the torch.
                Flash.TORCH -> {
                    delegator.camera?.cameraControl?.enableTorch(true)
                    delegator.updateFlashIcon()
                }
                else -> delegator.updateFlashIcon()
            }
        } else {
            delegator.updateFlashIcon()
        }
    }
}
