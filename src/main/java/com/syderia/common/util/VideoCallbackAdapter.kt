/*
 * Forwards VideoProcessor events to a VideoCallback: progress passes straight through, an error
 * reports onFailed and logs when DebugFlags is enabled, and finish reports success with the path
 * given at construction. Start and length events are ignored.
 */
package com.syderia.common.util

import com.syderia.cam.app.LocationResultCallback.Companion.applyAndGetThreadName
import com.syderia.common.ext.DebugFlags
import logging.Logger
import videoprocessing.VideoProcessor

/**
 * 将处理回调转发给 VideoCallback
 */
internal class VideoCallbackAdapter(
    private val callback: VideoCallback,
    private val path: String
) : VideoProcessor.ProcessListener {
    
    override fun onStart() {
        // 开始时无需处理
    }
    
    override fun onProgress(progress: Double) {
        callback.onProgress(progress)
    }
    
    override fun onLength(length: Long) {
        // 总时长无需处理
    }
    
    override fun onError(e: Exception) {
        callback.onFailed()
        if (DebugFlags.enabled) {
            val logger = Logger
            logger.error("[${logger.applyAndGetThreadName("VideoUtil")}] onFailed", e)
        }
    }
    
    override fun onFinish() {
        // onSuccess forwards to onCompleted unless the callback overrides it.
        callback.onSuccess(path)
    }
}
