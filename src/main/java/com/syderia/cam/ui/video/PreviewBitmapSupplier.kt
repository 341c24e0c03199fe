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

/**
 * Burns the supplied watermark into video snapshots: an overlay child of the camera view drawn
 * only on the video snapshot (CameraView's overlay support).
 */
fun com.otaliastudios.cameraview.CameraView.setWatermarkSupplier(supplier: Supplier<Bitmap?>) {
    val params = com.otaliastudios.cameraview.overlay.OverlayLayout.LayoutParams(
        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
    ).apply {
        drawOnPreview = false
        drawOnPictureSnapshot = false
        drawOnVideoSnapshot = true
    }
    addView(WatermarkOverlayView(context, supplier), params)
}

/** Draws the current watermark bitmap over the whole frame. */
class WatermarkOverlayView(
    context: android.content.Context,
    private val supplier: Supplier<Bitmap?>,
) : android.view.View(context) {
    private val dst = android.graphics.Rect()

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        val bitmap = supplier.get() ?: return
        dst.set(0, 0, width, height)
        canvas.drawBitmap(bitmap, null, dst, null)
    }
}
