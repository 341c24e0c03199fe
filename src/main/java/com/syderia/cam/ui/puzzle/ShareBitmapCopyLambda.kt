/*
 * Passes the given bitmap to the activity's shareImg routine.
 */
package com.syderia.cam.ui.puzzle

import android.graphics.Bitmap

/** 分享图片 */
class ShareBitmapCopyLambda(private val activity: PuzzleEditActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) = activity.shareImg(bitmap)
}
