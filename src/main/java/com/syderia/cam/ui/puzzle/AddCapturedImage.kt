/*
 * Turns one camera capture into a puzzle tile. The JPEG bytes are decoded and straightened by
 * their EXIF rotation, and front-camera shots are mirrored. A rotated snapshot of the on-screen
 * watermark is overlaid, the tile is appended to puzzleBitmaps and the capture count rises. The
 * capture that reaches the total opens the preview.
 */
package com.syderia.cam.ui.puzzle

import android.graphics.BitmapFactory
import androidx.camera.core.impl.utils.Exif
import com.syderia.cam.utils.PuzzleBitmapUtils
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.rotate
import com.syderia.common.ext.rotateAndMirror
import java.io.ByteArrayInputStream
import kotlinx.coroutines.flow.update

private suspend fun PuzzleFragment.addCapturedImage(
    imgByteArray: ByteArray,
    isBackCamera: Boolean,
    cameraRotation: Int,
) {
    val activity = getActivity() ?: return
    // Cleared while the capture is processed and set again at the end.
    initialized = false
    val watermarkView = mBinding.watermarkView
    val watermarkBitmap = watermarkView.captureBitmap()
    getMainViewModel().updateSecurityCode()

    // Empties the cache folder, which also holds earlier composed puzzle JPEGs from the preview
    // step.
    DebugFlags.cacheDir(activity).listFiles()?.forEach { it.delete() }
    // 拍照图片
    val imgBitmap = BitmapFactory.decodeByteArray(imgByteArray, 0, imgByteArray.size)
    // 旋转角度
    val exif = Exif.createFromInputStream(ByteArrayInputStream(imgByteArray))
    val imgByteRotate = exif.rotation
    val imgBitmapCropRotate = if (isBackCamera) {
        imgBitmap.rotate(imgByteRotate.toFloat())
    } else {
        imgBitmap.rotateAndMirror(imgByteRotate.toFloat())
    }
    // Turns the watermark opposite to the camera rotation, e.g. 90 gives 270 degrees.
    val watermarkBitmapRotate = watermarkBitmap.rotate(360 - cameraRotation.toFloat())
    val combine = PuzzleBitmapUtils.combine(imgBitmapCropRotate, watermarkBitmapRotate)
    puzzleBitmaps += combine
    getPuzzleViewModel().puzzleState.update {
        it.copy(currentCount = it.currentCount + 1)
    }
    // Safe to free here because the combined tile is already stored.
    imgBitmapCropRotate.recycle()
    watermarkBitmap.recycle()
    imgBitmap.recycle()
    watermarkBitmapRotate.recycle()

    // With totalCount 4, the fourth capture sets currentCount to 4 and opens the preview, which
    // resets the count.
    if (getPuzzleViewModel().puzzleState.value.let { it.currentCount == it.totalCount }) {
        openPuzzlePreviewPage()
    }
    initialized = true
}

/** The capture callback's name for addCapturedImage. */
internal suspend fun PuzzleFragment.saveCapturedImage(imgByteArray: ByteArray, isBackCamera: Boolean, cameraRotation: Int) =
    addCapturedImage(imgByteArray, isBackCamera, cameraRotation)
