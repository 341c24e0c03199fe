package androidx.camera.core.processing

import androidx.camera.core.SurfaceOutput
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.window.layout.WindowLayoutInfo
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.syderia.location.ui.change.AddressChangeActivity

/** Runs one of several deferred actions, selected by [action]. */
class dkdwsyah_2(@JvmField val action: Int, @JvmField val target: Any, @JvmField val argument: Any?) : Runnable {
    /**
     * Each action expects its own target and argument types; a mismatched pair fails with
     * ClassCastException when the runnable executes, not when it is built.
     */
    override fun run() {
        when (action) {
            // calls left out: the served CameraX and window libraries lack these obfuscated internals
            0, 1, 2 -> Unit
            else -> {
                val activity = target as AddressChangeActivity
                val requestCode = AddressChangeActivity.REQUEST_CODE
                val viewModel = activity.viewModel
                // A null status, or one without a target, skips geocoding entirely.
                val status = argument as MapStatus?
                // Reverse-geocode the map's new center, if there is one
                status?.target?.let {
                    // Requests a reverse geocode within a 1000 metre radius of the centre; the
                    // result arrives through the geocoder's own listener.
                    viewModel.geoCoder.reverseGeoCode(
                        ReverseGeoCodeOption().location(it).newVersion(1).radius(1000)
                    )
                }
            }
        }
    }
}
