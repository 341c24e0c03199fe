/*
 * Loads an image from a path as a bitmap, resizes the crop preview to the image's aspect ratio,
 * and gives the ucrop view a scaled copy plus input and output paths. It runs as a suspend
 * extension on ImageCropActivity and writes into its binding, cropImageView, overlayView,
 * imageWidth and imageHeight, so those must be set up first. The two paths are written into
 * TransformImageView fields by reflection.
 */
package com.syderia.common.ui.crop

import android.graphics.Bitmap
import com.syderia.cam.app.LocationResultCallback
import com.syderia.common.ext.DebugFlags
import com.yalantis.ucrop.view.TransformImageView
import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions
import java.io.File
import kotlin.math.min
import logging.LoggerHolder

suspend fun ImageCropActivity.initCropParameters(imagePath: String) {
    val options = ImageLoadOptions.Builder() // 使用构造
        .build()
    val bitmap =
        GlideImageLoaderHolder.imageLoader.loadAsBitmap(imagePath, options = options) ?: return
    val file = File(imagePath)
    //获取截图区域
    val maxWidthHeight = DebugFlags.displayDimension(this@initCropParameters)
    //初始化黑框
    var width: Float
    var height: Float
    val cropHeight = binding.cropView.height
    // A failed load gives a null bitmap, and the function then returns before any layout change is made.
    val bitmapWidth = bitmap.width
    val bitmapHeight = bitmap.height
    width = maxWidthHeight.toFloat()
    height = cropHeight.toFloat()

    // Fits the preview box to the image ratio, with width bounded by maxWidthHeight and height by
    // the crop view's height. For 4000x3000 with a bound of 1080, height = 3000/4000*1080 = 810.
    // For 3000x4000 with a crop height of 1600, width = 0.75*1600 = 1200. A square image uses the
    // smaller bound for both sides.
    when {
        bitmapWidth > bitmapHeight -> {//图像宽度大于高度
            height = bitmapHeight.toFloat() / bitmapWidth.toFloat() * width
        }

        bitmapWidth == bitmapHeight -> {//图像宽度等于高度
            width = min(maxWidthHeight,cropHeight).toFloat()
            height = min(maxWidthHeight,cropHeight).toFloat()
        }

        bitmapWidth < bitmapHeight -> {//图像宽度小于高度
            width = bitmapWidth.toFloat() / bitmapHeight.toFloat() * height
        }
    }
    // Keeps the decoded size rather than the fitted size, so the overlay's starting ratio set at
    // the end matches the source image.
    imageWidth = bitmapWidth
    imageHeight = bitmapHeight
    //检测图片信息
    val logStr = "width = $imageWidth,height = $imageHeight"
    if (DebugFlags.isDebug) {
        val logger = LoggerHolder.logger
        logger.debug("[${LocationResultCallback.formatTag(logger, "ImageCropActivity")}] $logStr")
    }
    //动态设置预览大小
    var layoutParams = binding.cropView.layoutParams
    layoutParams.width = width.toInt()
    layoutParams.height = height.toInt()
    binding.cropView.layoutParams = layoutParams
    //截图数据
    var bitmap2 :Bitmap
    val width1 = binding.cropView.width
    val height1 = binding.cropView.height
    width = width1.toFloat()
    height = height1.toFloat()
    // Repeats the same fit against the crop view's current width and height, and this result is
    // the size the bitmap is scaled to.
    when {
        bitmap.width > bitmap.height -> {//图像宽度大于高度
            height = bitmap.height.toFloat() / bitmap.width.toFloat() * width
        }
        bitmap.width == bitmap.height -> {//图像宽度等于高度
            width = min(width1,height1).toFloat()
            height = min(width1,height1).toFloat()
        }
        bitmap.width < bitmap.height -> {//图像宽度小于高度
            width = bitmap.width.toFloat() / bitmap.height.toFloat() * height
        }
    }
    bitmap2 = Bitmap.createScaledBitmap(bitmap, width.toInt(), height.toInt(), true)
    //输出缩放前后尺寸
    val scaleLog = "input bitmap ${bitmap.width}*${bitmap.height},output bitmap ${bitmap2.width}*${bitmap2.height}"
    if (DebugFlags.isDebug) {
        val logger = LoggerHolder.logger
        logger.info("[${LocationResultCallback.formatTag(logger, scaleLog)}] BitmapExt")
    }

    // The crop result goes in the source file's directory and is named by the current time in
    // milliseconds, so crops made at different milliseconds get different files.
    val outputFile = File(
        file.parentFile,
        "crop_${System.currentTimeMillis()}.png"
    )
    //设置输入图片路径
    cropImageView.setImageInputPath(
        file.path
    )
    // The view shows the scaled bitmap while its input path still names the original file.
    cropImageView.setImageBitmap(
        bitmap2
    )
    //生成临时图片裁切
    cropImageView.setImageOutputPath(
        outputFile.path
    )
    //默认选中原始比例
    binding.cropRatio.rbInitial.isChecked = true
    //更改预览模式
    overlayView.setTargetAspectRatio(imageWidth.toFloat() / imageHeight)
}

/** ucrop keeps the input/output paths private (set only by its own setImageUri); the page sets them directly. */
fun TransformImageView.setImageInputPath(path: String) = setPathField("mImageInputPath", path)

fun TransformImageView.setImageOutputPath(path: String) = setPathField("mImageOutputPath", path)

/**
 * getDeclaredField searches only TransformImageView itself, so a renamed or inherited field throws
 * NoSuchFieldException at runtime.
 */
private fun TransformImageView.setPathField(name: String, path: String) =
    TransformImageView::class.java.getDeclaredField(name).also { it.isAccessible = true }.set(this, path)
