package com.syderia.cam.ui.video

import android.graphics.Bitmap
import androidx.core.util.Supplier

/**
 * Supplies the watermark overlay's bitmap, which may be null.
 */
class PreviewBitmapSupplier(private val fragment: VideoRecordFragment) : Supplier<Bitmap?> {

    override fun get(): Bitmap? {
        return fragment.mBinding.watermarkView.bitmap
    }

}
