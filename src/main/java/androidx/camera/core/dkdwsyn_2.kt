package androidx.camera.core

import android.view.View
import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import com.xaldxs.timegps.camera.R

/** The camera screen's container for the camera permission page. */
class dkdwsyn_2(@JvmField val fragment: Fragment) : Supplier<View> {
    override fun get(): View = fragment.requireView().findViewById(R.id.fl_camera_permission)
}
