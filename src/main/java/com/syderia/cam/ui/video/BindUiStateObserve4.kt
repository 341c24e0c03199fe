/*
 * Pushes a flash mode into the camera view and picks the matching icon for it. The public
 * subscriber wraps each raw Flash value in a tuple and hands it to a new handler instance, so no
 * state is kept between calls.
 */
package com.syderia.cam.ui.video

import com.otaliastudios.cameraview.controls.Flash
import com.syderia.common.ext.StateTuple1
import com.xaldxs.timegps.camera.R

/**
 * 闪光灯模式
 */
private class BindUiStateObserve4(
    private val `this$0`: VideoRecordFragment
) {
    public suspend operator fun invoke(tuple: StateTuple1<Flash>) {
        val (flash) = tuple
        with(this.`this$0`) {
            mBinding.cameraView.flash = flash
            // Only four modes have icons; any other mode still reaches the camera but leaves the
            // icon as it was.
            when (flash) {
                Flash.OFF -> mBinding.iconImage.setImageResource(R.drawable.ic_flash_off)
                Flash.TORCH -> mBinding.iconImage.setImageResource(R.drawable.ic_flashlight)
                Flash.AUTO -> mBinding.iconImage.setImageResource(R.drawable.ic_flash_auto)
                Flash.ON -> mBinding.iconImage.setImageResource(R.drawable.ic_flash_on)
                else -> {}
            }
        }
    }
}

/** The screen's subscriber for this state value (wraps it as the observer takes it). */
class FlashSubscriber(private val fragment: VideoRecordFragment) : suspend (Flash) -> Unit {
    override suspend fun invoke(value: Flash) {
        BindUiStateObserve4(fragment).invoke(StateTuple1(value))
    }
}
