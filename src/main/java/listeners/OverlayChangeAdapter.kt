/*
 * Relays uCrop overlay callbacks to the crop view's image view: a rect update replaces its crop
 * rect, and a translate shifts the image by the same deltas.
 */
package listeners

import android.graphics.RectF
import com.syderia.common.widget.CropView
import com.yalantis.ucrop.callback.OverlayViewChangeListener

/** Hands the overlay's new crop rect to the crop image. */
class OverlayChangeAdapter(private val cropView: CropView) : OverlayViewChangeListener {
    override fun onCropRectUpdated(cropRect: RectF) {
        cropView.cropImageView.setCropRect(cropRect)
    }

    override fun postTranslate(deltaX: Float, deltaY: Float) {
        cropView.cropImageView.postTranslate(deltaX, deltaY)
    }
}
