/*
 * Turns camera audio on, then starts a recording through the fragment's video snapshot call when
 * invoked with no arguments.
 */
package com.syderia.cam.ui.video

import com.otaliastudios.cameraview.controls.Audio

/**
 * 音频开启动作
 * 启用音频录制并开始录制
 */
class AudioOnAction(private val fragment: VideoRecordFragment) : () -> Unit {
    
    override fun invoke() {
        // 启用音频
        fragment.mBinding.cameraView.setAudio(Audio.ON)
        // 开始录制
        fragment.takeVideoSnapshot()
    }
}
