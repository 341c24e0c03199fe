package androidx.camera.core.processing

import android.view.MotionEvent
import com.baidu.mapapi.map.BaiduMap
import com.syderia.location.ui.change.AddressChangeActivity

/**
 * Map touch listener of the address page (the map branch of dkdwsyaf_2): any touch on the map
 * clears the search input.
 */
class CameraViewListener(private val activity: AddressChangeActivity) : BaiduMap.OnMapTouchListener {
    override fun onTouch(event: MotionEvent) {
        activity.binding.searchInput.setText("")
    }
}
