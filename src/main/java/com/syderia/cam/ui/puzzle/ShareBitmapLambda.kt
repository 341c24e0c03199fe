/*
 * Sends the given bitmap to the activity's shareImg, as ShareBitmapCopyLambda does.
 */
package com.syderia.cam.ui.puzzle

import android.graphics.Bitmap

/** 分享图片 */
class ShareBitmapLambda(private val activity: PuzzleEditActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) = activity.shareImg(bitmap)
}
