/*
 * Receives a bitmap loaded by Glide and passes it to the picture result fragment: the layout is
 * sized to the bitmap first, then the image is shown and kept as the fragment's source bitmap.
 */
package com.syderia.cam.ui.picture

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PictureBitmapTarget(val fragment: PictureResultFragment) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val size = Size(resource.width, resource.height)
        fragment.adjustPictureLayout(size)
        fragment.mBinding.iconImage.setImageBitmap(resource)
        fragment.sourceBitmap = resource
    }

    /**
     * Left empty, so the image view and sourceBitmap keep the last bitmap after the load is
     * cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
