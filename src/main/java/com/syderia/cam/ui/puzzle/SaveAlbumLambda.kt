/*
 * Hands a finished bitmap to the activity's save-to-album routine.
 */
package com.syderia.cam.ui.puzzle

import android.graphics.Bitmap

/** 保存图片到相册 */
class SaveAlbumLambda(private val activity: PuzzleEditActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) = activity.savePictureToSystemAlbum(bitmap)
}
