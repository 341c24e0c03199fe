/*
 * Defers work chosen by [action]. Values 0 and 1 do nothing; any other value finishes camera setup
 * from a provider future and then runs a caller-supplied block.
 */
package androidx.camera.video

import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Timebase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import com.syderia.cam.ui.main.delegator.CameraDelegator
import concurrent.CameraProviderFuture
import java.util.concurrent.Executor

/** Runs one of several deferred actions, selected by [action]. */
class dkdwsyh_2(@JvmField val action: Int, @JvmField val target: Any, @JvmField val argument: Any, @JvmField val extra: Any) : Runnable {
    override fun run() {
        when (action) {
            // calls left out: the served CameraX lacks Recorder.dkdwsyd and BufferedAudioStream.dkdwsye
            0, 1 -> Unit
            else -> {
                val fragment = target as CameraDelegator
                val future = argument as CameraProviderFuture
                val block = extra as () -> Unit
                try {
                    // The provider is stored before startCamera runs, and the block runs only
                    // after both succeed.
                    fragment.cameraProvider = future.get() as ProcessCameraProvider
                    fragment.startCamera()
                    block()
                } catch (e: Exception) {
                    // Any exception from the future, the provider cast or camera start is printed
                    // and swallowed, so the block is skipped after a failure.
                    e.printStackTrace()
                }
            }
        }
    }
}
