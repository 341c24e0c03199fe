/*
 * Turns the captured JPEG bytes into an upright photo file and hands it to the result page. It
 * clears the photo directory first and decodes the image. It then rotates it by its EXIF angle,
 * mirroring it as well for the front camera, and writes it under a random UUID name. The result
 * page opens only when the watermark view yields non-empty JSON, which is stored in AppSettings
 * first.
 */
package com.syderia.cam.ui.main.fragment

import android.graphics.BitmapFactory
import androidx.camera.core.impl.utils.Exif
import com.didi.drouter.router.Request
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.rotate
import com.syderia.common.ext.rotateAndMirror
import com.syderia.common.ext.saveAsFile
import app.settings.AppSettings
import java.io.ByteArrayInputStream
import java.io.File
import java.util.UUID

internal class PhotoSaver(
    private val fragment: PhotoFragment,
    private val imgByteArray: ByteArray,
    private val isBackCamera: Boolean
) {
    suspend fun save() {
        val activity = fragment.activity
        if (activity == null) {
            return // 如果 activity 为空，直接返回
        }
        // Removes every earlier file, so only this shot is left; if the listing returns null,
        // nothing is deleted.
        DebugFlags.photoDir(activity).listFiles()?.forEach { it.delete() }
        val imgBitmap = BitmapFactory.decodeByteArray(imgByteArray, 0, imgByteArray.size)

        val exif = Exif.createFromInputStream(ByteArrayInputStream(imgByteArray))

        // Taken from the original bytes, because a decoded Bitmap carries no EXIF orientation.
        val rotationDegrees = exif.rotation

        // 根据是否是后摄像头，选择正确的旋转方式
        val flipBitmap = if (isBackCamera) {
            imgBitmap.rotate(rotationDegrees)
        } else {
            imgBitmap.rotateAndMirror(rotationDegrees)
        }
        // The source is recycled only when rotating produced a new Bitmap. If it is the same
        // instance, recycling it would ruin the image about to be saved.
        if (imgBitmap != flipBitmap) {
            imgBitmap.recycle()
        }
        val watermarkJson = fragment.mBinding.watermarkView.getWatermarkJsonInfo()
        val finalBitmap = flipBitmap

        val photoFile = File(DebugFlags.photoDir(activity), "${UUID.randomUUID()}.jpg")
        (finalBitmap).saveAsFile(photoFile)
        // The file is already written by this point, so an empty watermark leaves it on disk
        // without opening the result page.
        if (watermarkJson == null || watermarkJson.isEmpty()) {
            return // 水印信息为空，直接返回
        }
        // 设置水印信息
        AppSettings.setPhotoWatermarkJsonInfo(watermarkJson)
        Request.build("/activity/picture/result").putExtra("picture_url", photoFile.path).start(activity, null)
    }
}

/** Saves the shot and opens the result page (the capture callback's call). */
internal suspend fun processCapturedImage(fragment: PhotoFragment, imgByteArray: ByteArray, isBackCamera: Boolean) {
    PhotoSaver(fragment, imgByteArray, isBackCamera).save()
}
