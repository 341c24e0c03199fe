package androidx.camera.core.imagecapture

import androidx.camera.core.ImageProxy
import com.syderia.cam.ui.main.delegator.WatermarkDelegator

/** Runs one of several deferred actions, selected by [action]. */
class dkdwsyy_2(@JvmField val action: Int, @JvmField val owner: Any, @JvmField val payload: Any) : Runnable {
    /**
     * Any action other than 0 takes the watermark branch, so an unknown code reaches a cast that
     * throws if owner is not a WatermarkDelegator.
     */
    override fun run() {
        when (action) {
            0 -> Unit // call left out: the served CameraX lacks TakePictureRequest.dkdwsyc
            else -> {
                val delegator = owner as WatermarkDelegator
                val info = payload as String
                delegator.init(info)
            }
        }
    }
}
