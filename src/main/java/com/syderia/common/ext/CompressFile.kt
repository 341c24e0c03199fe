/*
 * Loads the image at this file's path as a bitmap and shrinks it only when a side exceeds size, so
 * the longer side becomes size and the aspect ratio is kept. It logs the before and after
 * dimensions when logging is enabled. It returns whatever saveAsMd5Jpg produces for outputFile.
 */
package com.syderia.common.ext

import android.graphics.Bitmap
import com.syderia.cam.app.LocationResultCallback
import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions
import logformat.SizeLogFormatter
import logging.LoggerHolder
import java.io.File

suspend fun File.compress(size: Int, outputFile: String): File {
    val path = this.path
    // The !! throws NullPointerException when the loader returns null.
    var bitmap: Bitmap =
        GlideImageLoaderHolder.imageLoader.loadAsBitmap(path, ImageLoadOptions.Builder().build())!!

    // Scale down so that neither side exceeds size, keeping the aspect ratio
    if (bitmap.width > size || bitmap.height > size) {
        val widthRatio = bitmap.width.toFloat()
        val heightRatio = bitmap.height.toFloat()
        val MAX_LONG_LENGTH = size.toFloat()

        val fx = widthRatio / MAX_LONG_LENGTH
        val fy = heightRatio / MAX_LONG_LENGTH
        // The larger ratio wins so both sides fit. For example, 4000x3000 with size 1000 gives fx
        // 4, fy 3 and radio 4, so the output is 1000x750.
        val radio = maxOf(fx, fy)

        val resizeBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / radio).toInt(),
            (bitmap.height / radio).toInt(),
            true
        )

        val width = bitmap.width
        val height = bitmap.height
        val width2 = resizeBitmap.width
        val height2 = resizeBitmap.height

        // The message is built even when logging is disabled; only the debug call checks
        // LogConfig.enabled.
        val message = SizeLogFormatter.format(width, height, "input bitmap ", "*", ",output bitmap ")
            .append(width2)
            .append("*")
            .append(height2)
            .toString()
        if (LogConfig.enabled) {
            val logger = LoggerHolder.logger
            logger.debug("[" + LocationResultCallback.applyAndGetThreadName(logger, message) + "] BitmapExt")
        }

        bitmap = resizeBitmap
    }

    val outFile = bitmap.saveAsMd5Jpg(outputFile)
    return outFile
}
