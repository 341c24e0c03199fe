package androidx.camera.core.processing

import com.syderia.cam.widget.watermark.WatermarkTemplateView

/**
 * Tag 1 expects a WatermarkTemplateView: lays it out again against the preview rect just
 * recorded (the layouts pin `wm_template` to `camera_preview`'s bounds). Other tags do nothing.
 */
class dkdwsyg_2(@JvmField val dkdwsyc: Int, @JvmField val dkdwsyd: Any) : Runnable {
    override fun run() {
        when (dkdwsyc) {
            1 -> (dkdwsyd as WatermarkTemplateView).requestLayout()
            else -> Unit
        }
    }
}
