/*
 * Receives the media scanner's completion callback. Only when DebugFlags.isDebug is set, it logs
 * the scanned path and the resulting URI under the "FileUtils" tag; otherwise it does nothing.
 */
package com.syderia.common.util

import android.media.MediaScannerConnection
import android.net.Uri
import com.syderia.cam.app.LocationResultCallback
import com.syderia.common.ext.DebugFlags
import logging.LoggerHolder

class MediaScanLogger : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String, uri: Uri?) {
        if (DebugFlags.isDebug) {
            val message = "saveImgToAlbum: $path $uri"
            val logger = LoggerHolder
            logger.log("[" + LocationResultCallback.tagOf(logger, "FileUtils") + "] " + message)
        }
    }
}
