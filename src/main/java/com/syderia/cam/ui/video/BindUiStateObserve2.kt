package com.syderia.cam.ui.video

import com.otaliastudios.cameraview.controls.Facing
import com.syderia.common.ext.StateTuple1

/**
 * 摄像头镜头方向
 */
private class BindUiStateObserve2(
    private val `this$0`: VideoRecordFragment
) {
    /**
     * Called once per emitted facing value; the camera view applies the new lens.
     */
    public suspend operator fun invoke(tuple: StateTuple1<Facing>) {
        val (facing) = tuple
        with(this.`this$0`) {
            mBinding.cameraView.facing = facing
        }
    }
}

/** The screen's subscriber for this state value (wraps it as the observer takes it). */
class LensFacingSubscriber(private val fragment: VideoRecordFragment) : suspend (Facing) -> Unit {
    override suspend fun invoke(value: Facing) {
        BindUiStateObserve2(fragment).invoke(StateTuple1(value))
    }
}
