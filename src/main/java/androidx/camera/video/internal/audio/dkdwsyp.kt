/*
 * For any tag other than 0, routes the camera panel's shutter click to a new
 * TakePictureClickListener built on the given CameraDelegator.
 */
package androidx.camera.video.internal.audio

import com.syderia.cam.ui.main.delegator.CameraDelegator
import com.syderia.cam.ui.main.delegator.TakePictureClickListener

class dkdwsyp(@JvmField val dkdwsyc: Int, @JvmField val dkdwsyd: Any) : Runnable {
    override fun run() {
        when (dkdwsyc) {
            // Left out: BufferedAudioStream.dkdwsyb(…) is a CameraX internal the served CameraX lacks.
            0 -> Unit
            else -> {
                val fragment = dkdwsyd as CameraDelegator
                fragment.viewProvider.cameraPanel().setOnCameraClick(TakePictureClickListener(fragment))
            }
        }
    }
}
