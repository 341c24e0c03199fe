package androidx.camera.core.impl

import android.view.View
import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import com.xaldxs.timegps.camera.R

/** The video screen's camera view, which the camera permission page stands in for. */
class dkdwsyo_2(@JvmField val fragment: Fragment) : Supplier<View> {
    override fun get(): View = fragment.requireView().findViewById(R.id.camera_view)
}
