/*
 * Runs one action picked by the integer tag dkdwsyc on the object dkdwsyd. Each branch casts
 * dkdwsyd to the type that tag expects, so a mismatched pair throws ClassCastException when run()
 * is called.
 */
package androidx.camera.video.internal.audio

import android.view.View
import androidx.camera.video.internal.encoder.EncoderCallback
import androidx.core.widget.ContentLoadingProgressBar
import app.settings.AppSettings
import com.google.android.material.bottomappbar.BottomAppBar
import com.syderia.cam.ui.picture.PictureResultFragment

class dkdwsyd_2(@JvmField val dkdwsyc: Int, @JvmField val dkdwsyd: Any) : Runnable {
    override fun run() {
        when (dkdwsyc) {
            // Tags 0, 2, 3 call internals the served CameraX/androidx/material lack: left out.
            0 -> Unit
            // Tag 1 pauses encoding through the EncoderCallback passed as dkdwsyd.
            1 -> (dkdwsyd as EncoderCallback).onEncodePaused()
            2 -> Unit
            3 -> Unit
            else -> {
                // Any tag above 3 lands here. It re-applies the photo watermark JSON held in
                // AppSettings to the fragment's watermark delegator.
                val watermarkDelegator = (dkdwsyd as PictureResultFragment).watermarkDelegator
                watermarkDelegator.value.applyWatermarkInfo(AppSettings.photoWatermarkJsonInfo)
            }
        }
    }
}
