/*
 * Adapts a bitmap callback to the puzzle page's save-to-album call, passing the bitmap on
 * unchanged.
 */
package com.syderia.cam.ui.puzzle

import android.graphics.Bitmap

/** SAM 引用：拼图保存到系统相册 */
class SaveBitmapLambda(private val activity: PuzzleEditActivity) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        activity.savePictureToSystemAlbum(p1)
    }
}
