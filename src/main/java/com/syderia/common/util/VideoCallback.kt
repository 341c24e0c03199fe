package com.syderia.common.util

/**
 * Receives progress, success and failure from video processing.
 */
interface VideoCallback {
    
    // 进度回调
    fun onProgress(progress: Double)
    
    // 完成回调
    fun onSuccess(path: String) = onCompleted(path)

    // The callers' objects receive the output path here.
    fun onCompleted(outputPath: String)
    
    // 失败回调
    fun onFailed()
}
