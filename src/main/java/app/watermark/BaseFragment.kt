/*
 * Registers a fragment with the event bus for its onCreate-to-onDestroy lifetime, but only when
 * its runtime class carries ServiceMarker.
 */
package app.watermark

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.route.markers.ServiceMarker
import com.syderia.common.ext.register
import com.syderia.common.ext.unregister

/**
 * Base for the app's fragments: registers subclasses annotated with ServiceMarker with the event
 * bus, as BaseActivity and BaseDialogFragment do.
 */
open class BaseFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (javaClass.isAnnotationPresent(ServiceMarker::class.java)) register()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, mirroring registration after super.onCreate.
        if (javaClass.isAnnotationPresent(ServiceMarker::class.java)) unregister()
        super.onDestroy()
    }
}
