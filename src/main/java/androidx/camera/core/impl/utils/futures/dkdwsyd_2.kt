package androidx.camera.core.impl.utils.futures

import androidx.camera.video.internal.audio.BufferedAudioStream
import com.syderia.cam.ui.video.edit.VideoWatermarkEditFragment
import app.settings.AppSettings
import java.util.concurrent.ScheduledFuture

/** Runs one of several deferred actions, selected by [action]. */
class dkdwsyd_2(@JvmField val action: Int, @JvmField val target: Any) : Runnable {
    /**
     * Actions 0 and 1 dispatch to helpers; every other value reloads the stored video watermark
     * JSON into the fragment's delegator.
     */
    override fun run() {
        when (action) {
            // calls left out: the served CameraX lacks Futures.dkdwsyg and BufferedAudioStream.dkdwsyf
            0, 1 -> Unit
            else -> {
                val fragment = target as VideoWatermarkEditFragment
                val value = fragment.watermarkDelegator
                value.loadWatermarkJson(AppSettings.videoWatermarkJsonInfo)
            }
        }
    }
}
