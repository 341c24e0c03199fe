/*
 * Loads this file's image and flips it horizontally by scaling x by -1 with a Matrix. It passes
 * the flipped bitmap to saveAsFile with this same file and returns this file.
 */
package com.syderia.common.ext

import android.graphics.Bitmap
import android.graphics.Matrix
import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions
import java.io.File

suspend fun File.mirror(): File {
    val path = this.path
    val source = GlideImageLoaderHolder.imageLoader.loadAsBitmap(
        path,
        ImageLoadOptions.Builder().build()
    )!!
    val matrix = Matrix()
    matrix.postScale(-1f, 1f)
    val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    bitmap.saveAsFile(this)
    return this
}
