package app.camera.views

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syderia.cam.widget.CameraBottomView
import com.syderia.cam.widget.CameraTopView
import com.syderia.cam.widget.GridLineView
import com.syderia.cam.widget.watermark.WatermarkTemplateView

/**
 * Exposes the camera screen's views so callers can reach them without holding the layout or
 * binding.
 */
interface CameraViews {
    val rootLayout: FrameLayout
    val preview: PreviewView
    val overlayView: View get() = dividerView
    val topView: CameraTopView
    val bottomView: CameraBottomView
    val gridLines: GridLineView
    val contentLayout: ConstraintLayout
    /**
     * Grouping the watermark views lets their visibility be switched together.
     */
    val watermarkGroup: Group get() = contentGroup
    val watermarkTemplate: WatermarkTemplateView
    val titleText: TextView
    val subtitleText: TextView
    val logoImage: ImageView get() = previewImage

    // The same slots under the names the puzzle screen's accessor gives them; each implementation
    // overrides one name of each pair.
    val contentGroup: Group get() = watermarkGroup
    val dividerView: View get() = overlayView
    val previewImage: ImageView get() = logoImage

    /** The bottom bar (shutter and mode tabs), as the camera delegator's runnables call it. */
    fun cameraPanel(): CameraBottomView = bottomView
}
