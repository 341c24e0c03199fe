/*
 * Lets one object act as view supplier, map touch listener and transformation listener. Each role
 * casts [owner] to the type it needs, so an owner of the wrong type throws ClassCastException.
 */
package androidx.camera.core.processing

import android.view.MotionEvent
import android.view.View
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Supplier
import com.baidu.mapapi.map.BaiduMap
import com.syderia.cam.ui.video.VideoRecordFragment
import com.syderia.location.ui.change.AddressChangeActivity

/** Shared listener; which interface is used decides what [owner] holds. */
class dkdwsyaf_2(@JvmField val owner: Any) : 
    SurfaceRequest.TransformationInfoListener, 
    Supplier<View>, 
    BaiduMap.OnMapTouchListener {
    
    override fun get(): View {
        val fragment = owner as VideoRecordFragment
        return fragment.mBinding.frameContainer
    }

    override fun onTouch(event: MotionEvent) {
        val requestCode = AddressChangeActivity.REQUEST_CODE
        val activity = owner as AddressChangeActivity
        // Every map touch, whatever the event, empties the search field.
        activity.binding.searchInput.setText("")
    }

    /**
     * Transformation updates are ignored.
     */
    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
    }
}
