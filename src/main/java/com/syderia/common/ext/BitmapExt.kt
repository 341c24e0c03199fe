/*
 * Extension functions that rotate or mirror bitmaps, stack a QR image under a picture, stamp a
 * watermark in a corner, find or crop the area of pixels whose alpha is above zero, and write
 * bitmaps to JPEG or PNG files. Each suspend function moves its work to Dispatchers.IO, so callers
 * can start them from the main thread but must be inside a coroutine. The transparency functions
 * share one scan. A Rect starts inverted (left = width, top = height, right = bottom = -1), and
 * every visible pixel pulls its edges outward, which leaves inclusive pixel bounds, or an inverted
 * rect for a fully transparent image. The keep-ratio variants then widen that rect on one axis
 * until it matches the source aspect ratio. No state is kept between calls.
 */
package com.syderia.common.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import imageloader.ImageLoadOptions
import imageloader.load
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * bitmap旋转并水平镜像
 */
fun Bitmap.rotateAndMirror(angle: Float): Bitmap {
    // The rotation is queued first and the mirror after it, so the flip is horizontal in the
    // rotated frame, and an angle of 0 still mirrors.
    val matrix = Matrix()
    if (angle != 0f) {
        matrix.postRotate(angle)
    }
    // 水平镜像
    matrix.postScale(-1f, 1f)
    // createBitmap fits the output to the transformed bounds, so a 90 degree turn of a 400x300
    // bitmap gives 300x400; filtering is off, so pixels are not smoothed.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}

/**
 * bitmap旋转
 */
fun Bitmap.rotate(angle: Float): Bitmap {
    // With no rotation the receiver itself is returned, not a new bitmap, so callers must not
    // assume they got a distinct instance.
    if (angle == 0f) return this
    val matrix = Matrix()
    matrix.postRotate(angle)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}

/**
 * 保存本地
 */
suspend fun Bitmap.saveAs(file: File) = withContext(Dispatchers.IO) {
    // Only the parent directory is created; a bare file name has no parent and skips this step.
    file.parent?.let { parentPath ->
        val parentDir = File(parentPath)
        if (!parentDir.exists()) parentDir.mkdirs()
    }
    var fos: BufferedOutputStream? = null
    try {
        fos = BufferedOutputStream(FileOutputStream(file))
        val format = Bitmap.CompressFormat.JPEG
        // JPEG at quality 80; JPEG has no alpha channel, so transparent areas are not kept in the
        // file.
        this@saveAs.compress(format, 80, fos)
        fos.flush()
    } catch (e: Exception) {
        // Write failures are printed and not rethrown, so this function returns normally whether
        // or not the file was written.
        e.printStackTrace()
    } finally {
        try {
            // Closing in finally releases the file handle even when compress or flush throws, and
            // a failure while closing is swallowed.
            fos?.close()
        } catch (e: Exception) {
            // 忽略关闭异常
        }
    }
}

/**
 * 保存本地，以md5命名
 */
suspend fun Bitmap.saveAs(
    path: String
): File {
    return withContext(Dispatchers.IO) {
        // Here path is the directory itself, and the file name is derived from the image bytes
        // below.
        val parentDir = File(path)
        if (!parentDir.exists()) parentDir.mkdirs()
        val bos = ByteArrayOutputStream()
        val format = Bitmap.CompressFormat.JPEG
        // This first compression goes to memory only to obtain the bytes whose hash names the
        // file; the bitmap is compressed a second time below to write it.
        this@saveAs.compress(format, 80, bos)
        bos.flush()
        val md5 = bos.toByteArray().hashMd5()
        bos.close()
        val targetFile = File(path, "$md5.jpg")
        // Identical compressed bytes give the same name, so saving the same image twice returns
        // the earlier file without rewriting it.
        if (targetFile.exists()) {
            logI { "bitmap save file exists path is ${targetFile.path}" }
            return@withContext targetFile
        }
        val fos = FileOutputStream(targetFile)
        this@saveAs.compress(format, 80, fos)
        fos.flush()
        fos.close()
        logI { "bitmap save file path is ${targetFile.path}" }
        targetFile
    }
}

/**
 * 添加二维码
 */
suspend fun Bitmap.addQRCode(context: Context, res: Int): Bitmap {
    return withContext(Dispatchers.IO) {
        // The resource is decoded at its own size and then scaled so that its width equals the
        // receiver's width, keeping its aspect ratio.
        val qrCode = BitmapFactory.decodeResource(context.resources, res)
        val qrWidth = qrCode.width
        val qrHeight = qrCode.height
        //根据图片宽度缩放二维码
        val newWidth = this@addQRCode.width
        // Integer division. Example: QR 300x300 and image width 900 give newHeight = 270000 / 300 =
        // 900, so scaleWidth and scaleHeight are both 3.
        val newHeight = qrHeight * newWidth / qrWidth
        //计算缩放比例
        val scaleWidth = newWidth.toFloat() / qrWidth.toFloat()
        val scaleHeight = newHeight.toFloat() / qrHeight.toFloat()
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        //生成缩放后的二维码
        val roomPic = Bitmap.createBitmap(
            qrCode,
            0,
            0,
            qrWidth,
            qrHeight,
            matrix,
            true
        )
        // roomPic, scaled with filtering, sets the output width, and the output height is the
        // receiver's height plus the QR height.
        val qrWidth1 = roomPic.width
        val qrHeight1 = this@addQRCode.height + roomPic.height
        log {
            "qrWidth: $qrWidth, qrHeight: $qrHeight, newWidth: $newWidth, newHeight: $newHeight, width: $qrWidth1,  height:$qrHeight1"
        }
        // The ARGB_8888 canvas starts transparent; with the example above, a 900x1200 picture
        // yields a 900x2100 result.
        val newbm = Bitmap.createBitmap(
            roomPic.width,
            qrHeight1,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(newbm)
        // The picture is drawn at the top and the scaled QR code directly beneath it, starting at
        // y equal to the picture's height.
        canvas.drawBitmap(this@addQRCode, 0f, 0f, null)
        canvas.drawBitmap(
            roomPic,
            0f,
            this@addQRCode.height.toFloat(),
            null
        )
        newbm
    }
}

/**
 * 添加二维码
 */
suspend fun Bitmap.addQr(res: Bitmap): Bitmap {
    return withContext(Dispatchers.IO) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The output keeps the receiver's width, so a wider res is clipped on the right and a
        // narrower one leaves a transparent strip.
        val newBm = Bitmap.createBitmap(
            this@addQr.width,
            this@addQr.height + res.height,
            Bitmap.Config.ARGB_8888
        )
        log {
            "pic-width: ${this@addQr.width}, height: ${this@addQr.height}, res-width: ${res.width}, height: ${res.height}, result-width: ${newBm.width}, height: ${newBm.height}"
        }
        val canvas = Canvas(newBm)
        canvas.drawBitmap(this@addQr, 0f, 0f, paint)
        canvas.drawBitmap(
            res,
            0f,
            this@addQr.height.toFloat(),
            paint
        )
        // res is recycled here, so callers must not draw or read it after this call; the receiver
        // is only read and is left unchanged.
        res.recycle()
        newBm
    }
}

/**
 * 添加水印
 */
suspend fun Bitmap.addWaterMark(
    context: Context,
    res: Int,
    originalPath: String
): Bitmap {
    return withContext(Dispatchers.IO) {
        val icon = BitmapFactory.decodeResource(context.resources, res)
        // The image at originalPath is loaded only for its width; if loading yields null, 750 is
        // used instead.
        val origin = originalPath.load<Bitmap>(ImageLoadOptions.Builder().build())
        val water = icon
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The canvas draws straight onto the receiver, so the receiver must be mutable, and it is
        // both changed and returned.
        val canvas = Canvas(this@addWaterMark)
        val originWidth = origin?.width ?: 750
        // 按原图宽度计算水印缩放比例
        val waterMarkSize = this@addWaterMark.width * 1.0f / originWidth
        val matrix = Matrix()
        matrix.postScale(waterMarkSize, waterMarkSize)
        val scalWaterMark =
            Bitmap.createBitmap(water, 0, 0, water.width, water.height, matrix, false)
        // The mark sits flush with the bottom-right corner; in the example its top-left is at
        // (width - 100, height - 50).
        canvas.drawBitmap(
            scalWaterMark,
            (this@addWaterMark.width - scalWaterMark.width).toFloat(),
            (this@addWaterMark.height - scalWaterMark.height).toFloat(),
            paint
        )
        // The scaled copy is recycled once drawn, because its pixels now live in the receiver.
        scalWaterMark.recycle()
        this@addWaterMark
    }
}

/**
 * 去除透明区域
 */
suspend fun Bitmap.cropTransparent(): Bitmap? {
    return withContext(Dispatchers.IO) {
        // Min values start past the last index and max values start below zero, so the first
        // visible pixel sets all four.
        var minx = this@cropTransparent.width
        var miny = this@cropTransparent.height
        var maxx = -1
        var maxy = -1
        for (y in 0 until this@cropTransparent.height) {
            for (x in 0 until this@cropTransparent.width) {
                // getPixel returns packed ARGB. shr is arithmetic, so the and 0xff drops the
                // sign-extended bits and keeps alpha in 0..255.
                val alpha = (this@cropTransparent.getPixel(x, y) shr 24) and 0xff

                if (alpha > 0) {
                    if (x < minx) minx = x
                    if (x > maxx) maxx = x
                    if (y < miny) miny = y
                    if (y > maxy) maxy = y
                }
            }
        }

        // A fully transparent bitmap leaves max below min and yields null. Example: visible pixels
        // only at (2,3) and (5,7) give a 4x5 crop from (2,3), where the +1 turns inclusive bounds
        // into sizes.
        if (maxx < minx || maxy < miny) null else Bitmap.createBitmap(
            this@cropTransparent,
            minx,
            miny,
            maxx - minx + 1,
            maxy - miny + 1
        )
    }
}

/**
 * 去除透明区域并保持原宽高比
 */
suspend fun Drawable.cropTransparentKeepRatio(): Bitmap {
    return withContext(Dispatchers.IO) {
        // The drawable must report a positive intrinsic size, since createBitmap rejects zero or
        // negative dimensions.
        val oW: Int = intrinsicWidth
        val oH: Int = intrinsicHeight
        val newb: Bitmap = Bitmap.createBitmap(oW, oH, Bitmap.Config.ARGB_8888)
        val cv = Canvas(newb)
        // Bounds cover the whole canvas, so the drawable is rasterized at its intrinsic size
        // before the scan.
        setBounds(0, 0, cv.width, cv.height)
        draw(cv)
        val rect = Rect(
            newb.width,
            newb.height,
            -1,
            -1
        )
        run {
            var y = 0
            while (y < newb.height) {
                for (x in 0 until newb.width) {
                    // Infix calls group left to right, so this reads as (pixel shr 24) and 255,
                    // the alpha byte.
                    val alpha: Int = newb.getPixel(x, y) shr 24 and 255
                    if (alpha > 0) {
                        if (x < rect.left) {
                            rect.left = x
                        }
                        if (x > rect.right) {
                            rect.right = x
                        }
                        if (y < rect.top) {
                            rect.top = y
                        }
                        if (y > rect.bottom) {
                            rect.bottom = y
                        }
                    }
                }
                y++
            }
        }

        // Because right and bottom hold inclusive indices, width() and height() are one less than
        // the pixel span. A fully transparent image, and content only one pixel wide or tall, both
        // return the rasterized bitmap unchanged.
        if (rect.width() <=0 || rect.height() <= 0) return@withContext newb
        var outW = rect.width()
        var outH = rect.height()

        val offsetX: Float
        val offsetY: Float
        val originalRatio = oW * 1.0f / oH
        val targetRatio = outW * 1.0f / outH
        // The rect is widened on whichever axis is too short. Example: a 200x100 source (ratio
        // 2.0) with content from (50,20) to (110,80) has ratio 1.0, so outW becomes 120 and
        // offsetX becomes 30.
        if (originalRatio > targetRatio) {
            outW = (outH * originalRatio).toInt()
            offsetX = (outW - rect.width()) / 2f
            offsetY = 0f
        } else {
            // Example: a 100x200 source (ratio 0.5) with 60x60 content gives outH = 60 / 0.5 = 120
            // and offsetY = 30.
            outH = (outW / originalRatio).toInt()
            offsetX = 0f
            offsetY = (outH - rect.height()) / 2f
        }
        // Floor on one side and ceil on the other split odd padding, so an offset of 2.5 adds 2 on
        // the left and 3 on the right. In the first example, left becomes 20 and right becomes
        // 140.
        rect.left -= floor(offsetX.toDouble()).toFloat().toInt()
        rect.right += ceil(offsetX.toDouble()).toFloat().toInt()
        rect.top -= floor(offsetY.toDouble()).toFloat().toInt()
        rect.bottom += ceil(offsetY.toDouble()).toFloat().toInt()
        val debugBitmap: Bitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
        // Padding that reaches past the source edges stays transparent.
        debugBitmap.eraseColor(Color.TRANSPARENT)

        cv.setBitmap(debugBitmap)
        // Drawing at minus the rect's top-left moves the padded area to the origin; in the first
        // example the source lands at (-20, -20) in a 120x60 output.
        cv.drawBitmap(
            newb,
            -rect.left.toFloat(),
            -rect.top.toFloat(),
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        )
        // Detaching the output here leaves the canvas without a reference to the returned bitmap.
        cv.setBitmap(null)
        debugBitmap
    }
}

/**
 * 去除透明区域并保持原宽高比
 */
suspend fun Bitmap.cropTransparentKeepRatio(): Bitmap {
    return withContext(Dispatchers.IO) {
        val width = this@cropTransparentKeepRatio.width
        val height = this@cropTransparentKeepRatio.height
        // Canvas(Bitmap) needs a mutable bitmap. This canvas is only used after setBitmap, so it
        // is built without one.
        val cv = Canvas()
        val rect = Rect(
            width,
            height,
            -1,
            -1
        )
        // This is the same scan as the Drawable version, but it reads the receiver directly
        // instead of a rasterized copy.
        run {
            var y = 0
            while (y < height) {
                for (x in 0 until width) {
                    val alpha: Int = this@cropTransparentKeepRatio.getPixel(x, y) shr 24 and 255
                    if (alpha > 0) {
                        if (x < rect.left) {
                            rect.left = x
                        }
                        if (x > rect.right) {
                            rect.right = x
                        }
                        if (y < rect.top) {
                            rect.top = y
                        }
                        if (y > rect.bottom) {
                            rect.bottom = y
                        }
                    }
                }
                y++
            }
        }

        // Here the receiver itself is returned, not a copy, for an empty or one-pixel-thick
        // result.
        if (rect.width() <=0 || rect.height() <= 0) return@withContext this@cropTransparentKeepRatio
        var outW = rect.width()
        var outH = rect.height()

        val offsetX: Float
        val offsetY: Float
        val originalRatio = width * 1.0f / height
        val targetRatio = outW * 1.0f / outH
        // The widening works as in the Drawable version: a 200x100 receiver with 60x60 content
        // becomes a 120x60 output.
        if (originalRatio > targetRatio) {
            outW = (outH * originalRatio).toInt()
            offsetX = (outW - rect.width()) / 2f
            offsetY = 0f
        } else {
            outH = (outW / originalRatio).toInt()
            offsetX = 0f
            offsetY = (outH - rect.height()) / 2f
        }
        rect.left -= floor(offsetX.toDouble()).toFloat().toInt()
        rect.right += ceil(offsetX.toDouble()).toFloat().toInt()
        rect.top -= floor(offsetY.toDouble()).toFloat().toInt()
        rect.bottom += ceil(offsetY.toDouble()).toFloat().toInt()
        val debugBitmap: Bitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
        debugBitmap.eraseColor(Color.TRANSPARENT)

        cv.setBitmap(debugBitmap)
        cv.drawBitmap(
            this@cropTransparentKeepRatio,
            -rect.left.toFloat(),
            -rect.top.toFloat(),
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        )
        cv.setBitmap(null)
        debugBitmap
    }
}

/**
 * 获取像素有效区域
 */
suspend fun Bitmap.getRealPixelRect() : Rect{
    return withContext(Dispatchers.IO) {
        val width = this@getRealPixelRect.width
        val height = this@getRealPixelRect.height
        val rect = Rect(
            width,
            height,
            -1,
            -1
        )
        run {
            var y = 0
            while (y < height) {
                for (x in 0 until width) {
                    val alpha: Int = this@getRealPixelRect.getPixel(x, y) shr 24 and 255
                    if (alpha > 0) {
                        if (x < rect.left) {
                            rect.left = x
                        }
                        if (x > rect.right) {
                            rect.right = x
                        }
                        if (y < rect.top) {
                            rect.top = y
                        }
                        if (y > rect.bottom) {
                            rect.bottom = y
                        }
                    }
                }
                y++
            }
        }
        // An empty scan, or content only one pixel wide or tall, falls back to the full bitmap
        // bounds.
        if (rect.width() <=0 || rect.height() <= 0) return@withContext Rect(0, 0, width, height)
        // Otherwise right and bottom are the last visible column and row, inclusive, unlike the
        // exclusive edges Rect usually uses.
        rect
    }
}

/**
 * 获取保持原宽高比的像素有效区域
 */
suspend fun Bitmap.getRealPixelRectKeepRatio() : Rect{
    return withContext(Dispatchers.IO) {
        val width = this@getRealPixelRectKeepRatio.width
        val height = this@getRealPixelRectKeepRatio.height
        val cv = Canvas()
        val rect = Rect(
            width,
            height,
            -1,
            -1
        )
        run {
            var y = 0
            while (y < height) {
                for (x in 0 until width) {
                    val alpha: Int = this@getRealPixelRectKeepRatio.getPixel(x, y) shr 24 and 255
                    if (alpha > 0) {
                        if (x < rect.left) {
                            rect.left = x
                        }
                        if (x > rect.right) {
                            rect.right = x
                        }
                        if (y < rect.top) {
                            rect.top = y
                        }
                        if (y > rect.bottom) {
                            rect.bottom = y
                        }
                    }
                }
                y++
            }
        }
        // The same full-bounds fallback applies before any ratio adjustment.
        if (rect.width() <=0 || rect.height() <= 0) return@withContext Rect(0, 0, width, height)

        var finalWidth = rect.width()
        var finalHeight = rect.height()

        val offsetX: Float
        val offsetY: Float
        val originalRatio = width * 1.0f / height
        val targetRatio = finalWidth * 1.0f / finalHeight
        // The returned rect can reach outside the bitmap. A 200x100 bitmap with content from
        // (50,20) to (110,80) gives left 20 and right 140, and content starting at x = 10 would
        // give left -20.
        if (originalRatio > targetRatio) {
            finalWidth = (finalHeight * originalRatio).toInt()
            offsetX = (finalWidth - rect.width()) / 2f
            offsetY = 0f
        } else {
            finalHeight = (finalWidth / originalRatio).toInt()
            offsetX = 0f
            offsetY = (finalHeight - rect.height()) / 2f
        }
        rect.left -= floor(offsetX.toDouble()).toFloat().toInt()
        rect.right += ceil(offsetX.toDouble()).toFloat().toInt()
        rect.top -= floor(offsetY.toDouble()).toFloat().toInt()
        rect.bottom += ceil(offsetY.toDouble()).toFloat().toInt()
        rect
    }
}


/**
 * 保存本地，以文件名或时间戳命名
 */
suspend fun Bitmap.savePng(
    path: String,
    fileName: String?,
): File {
    return withContext(Dispatchers.IO) {
        // path is the target directory, and a null fileName falls back to System.nanoTime() as the
        // name.
        val parentDir = File(path)
        if (!parentDir.exists()) parentDir.mkdirs()
        val bos = ByteArrayOutputStream()
        val format = Bitmap.CompressFormat.PNG
        this@savePng.compress(format, 100, bos)
        bos.flush()
        bos.close()
        val targetFile = File(path, "${fileName ?: System.nanoTime()}.png")
        // An existing file with that name is returned as is, never overwritten, so reusing a
        // fileName keeps the first image.
        if (targetFile.exists()) {
            logI { "bitmap save file exists path is ${targetFile.path}" }
            return@withContext targetFile
        }
        val fos = FileOutputStream(targetFile)
        this@savePng.compress(format, 100, fos)
        fos.flush()
        fos.close()
        logI { "bitmap save file path is ${targetFile.path}" }
        targetFile
    }
}

/**
 * 保存到文件，以md5命名
 */
suspend fun Bitmap.savePngAs(
    path: String,
): File {
    return withContext(Dispatchers.IO) {
        val parentDir = File(path)
        if (!parentDir.exists()) parentDir.mkdirs()
        val bos = ByteArrayOutputStream()
        val format = Bitmap.CompressFormat.PNG
        // PNG is lossless and its quality argument is ignored, so 80 here produces the same bytes
        // as 100 would.
        this@savePngAs.compress(format, 80, bos)
        bos.flush()
        val md5 = bos.toByteArray().hashMd5()
        bos.close()
        // Equal bytes give the same name, so a second save of the same image returns the earlier
        // file.
        val targetFile = File(path, "$md5.png")
        if (targetFile.exists()) {
            logI { "bitmap save file exists path is ${targetFile.path}" }
            return@withContext targetFile
        }
        val fos = FileOutputStream(targetFile)
        this@savePngAs.compress(format, 80, fos)
        fos.flush()
        fos.close()
        logI { "bitmap save file path is ${targetFile.path}" }
        targetFile
    }
}

/**
 * 保存本地，以时间戳命名
 */
suspend fun Bitmap.savePngAs(
    path: String,
    targetWidth: Int,
    targetHeight: Int,
): File {
    return withContext(Dispatchers.IO) {
        val parentDir = File(path)
        if (!parentDir.exists()) parentDir.mkdirs()
        // Scaling is skipped when either target is 0 or when both dimensions already match.
        val bitmap = if (targetWidth == 0 || targetHeight == 0 ||
            (this@savePngAs.width == targetWidth && this@savePngAs.height == targetHeight)
        ) {
            this@savePngAs
        } else {
            // With filtering on, this stretches to exactly the target size and does not keep the
            // aspect ratio.
            Bitmap.createScaledBitmap(
                this@savePngAs,
                targetWidth,
                targetHeight,
                true
            )
        }
        // There is no existence check here, so two saves to one directory within the same
        // millisecond write to the same file.
        val targetFile = File(path, "${System.currentTimeMillis()}.png")
        val fos = FileOutputStream(targetFile)
        // use closes the stream whether or not compress throws, and any exception still reaches
        // the caller.
        fos.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        logI { "bitmap save file path is ${targetFile.path}" }
        targetFile
    }
}

// Whole-degree forms (EXIF rotation).
fun Bitmap.rotate(angle: Int): Bitmap = rotate(angle.toFloat())

/**
 * The angle is converted to Float, so an angle of 0 still applies the mirror, unlike rotate, which
 * returns the receiver unchanged.
 */
fun Bitmap.rotateAndMirror(angle: Int): Bitmap = rotateAndMirror(angle.toFloat())
