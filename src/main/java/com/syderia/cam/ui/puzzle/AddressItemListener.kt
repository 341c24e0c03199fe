/*
 * A function object, so the activity's save method can go wherever a (Bitmap) -> Unit is expected;
 * each call passes the bitmap straight on.
 */
package com.syderia.cam.ui.puzzle

import android.graphics.Bitmap

/** Receives the captured puzzle (with watermark) and saves it to the system album. */
class AddressItemListener(private val activity: PuzzleEditActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        activity.savePictureToSystemAlbum(bitmap)
    }
}
