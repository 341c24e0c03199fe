/*
 * Reads a picture's pixel size from a file path or a content URI without decoding its pixels.
 * Width and height are swapped when the EXIF rotation is 90 or 270 degrees, so the result matches
 * the displayed orientation. BitmapFactory supplies the bounds and ExifInterface supplies the
 * rotation. If anything throws, the error is logged in debug builds and the unrotated bounds read
 * so far are returned.
 */
package app.picture

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import com.syderia.common.ext.DebugFlags
import logging.LoggerHolder

fun Context.getPictureSize(path: String): Size {
    val options = BitmapFactory.Options()
    // With this flag, decoding fills only outWidth and outHeight and returns no bitmap.
    options.inJustDecodeBounds = true
    try {
        val uri: Uri? = path.toUri()
        // Anything that is not a content URI, such as a plain path, is read directly as a file.
        if (uri == null || ContentResolver.SCHEME_CONTENT != uri.scheme) {
            BitmapFactory.decodeFile(path, options)
            ExifInterface(path).rotationDegrees.let {
                if (it == 90 || it == 270) {
                    if (DebugFlags.isDebug) {
                        val message =
                            "getPictureSize orientation: $it, size: ${options.outWidth}*${options.outHeight}, path: $path"
                        val logger = LoggerHolder.logger
                        logger.tag("PictureUtils")
                        logger.d("[${Thread.currentThread().name}] $message")
                    }
                    // Rotated pictures report width and height swapped
                    return Size(options.outHeight, options.outWidth)
                }
            }
        } else {
            // Bounds are decoded from a second, separate stream so the outer stream is still
            // unread when ExifInterface parses it. If a stream is null, this step is skipped and
            // the unrotated bounds are returned.
            contentResolver.openInputStream(path.toUri())?.use { inputStream ->
                contentResolver.openInputStream(path.toUri())?.use { decodeStream ->
                    BitmapFactory.decodeStream(
                        decodeStream,
                        null,
                        options
                    )
                }
                inputStream.let {
                    ExifInterface(it).rotationDegrees.let { orientation ->
                        if (orientation == 90 || orientation == 270) {
                            if (DebugFlags.isDebug) {
                                val message =
                                    "getPictureSize orientation: $orientation, size: ${options.outWidth}*${options.outHeight}, path: $path"
                                val logger = LoggerHolder.logger
                                logger.tag("PictureUtils")
                                logger.d("[${Thread.currentThread().name}] $message")
                            }
                            return Size(options.outHeight, options.outWidth)
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        if (DebugFlags.isDebug) {
            val logger = LoggerHolder.logger
            logger.tag("PictureUtils")
            logger.e("[${Thread.currentThread().name}] getPictureSize error.", e)
        }
    }
    if (DebugFlags.isDebug) {
        val message = "getPictureSize size: ${options.outWidth}*${options.outHeight}, path: $path"
        val logger = LoggerHolder.logger
        logger.tag("PictureUtils")
        logger.d("[${Thread.currentThread().name}] $message")
    }
    // Reached for unrotated pictures, null streams or after an exception. For example, a 4000x3000
    // picture with rotation 0 gives Size(4000, 3000), while rotation 90 would already have
    // returned Size(3000, 4000).
    return Size(options.outWidth, options.outHeight)
}
