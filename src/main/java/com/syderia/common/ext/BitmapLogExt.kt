/*
 * Gates the image helpers' logging on the debug flag, and names JPEG saves after the MD5 of their
 * bytes through saveAs.
 */
package com.syderia.common.ext

import android.graphics.Bitmap
import logging.LoggerHolder
import okio.ByteString.Companion.toByteString
import java.io.File

/** Whether the image helpers log (debug builds only). */
object LogConfig {
    /**
     * Read on every call, so it always follows DebugFlags.isDebug.
     */
    val enabled: Boolean
        get() = DebugFlags.isDebug
}

/** Logs the built message at info level when logging is on. */
inline fun logI(message: () -> String) {
    // Because the function is inline, the message lambda runs only when logging is on, so a costly
    // string is not built when logging is off.
    if (LogConfig.enabled) LoggerHolder.info(message())
}

/** Logs the built message at debug level when logging is on. */
inline fun log(message: () -> String) {
    if (LogConfig.enabled) LoggerHolder.d(message())
}

/** Lower-case hex MD5 of these bytes. */
fun ByteArray.hashMd5(): String = toByteString().md5().hex()

/** Saves as JPEG in [path], named by the MD5 of its bytes (see saveAs). */
suspend fun Bitmap.saveAsMd5Jpg(path: String): File = saveAs(path)

/** The same with the bitmap passed first. */
@JvmName("saveBitmapAsMd5Jpg")
suspend fun saveAsMd5Jpg(bitmap: Bitmap, path: String): File = bitmap.saveAsMd5Jpg(path)

/** Saves as JPEG into [file] (see saveAs). */
suspend fun Bitmap.saveAsFile(file: File) = saveAs(file)
