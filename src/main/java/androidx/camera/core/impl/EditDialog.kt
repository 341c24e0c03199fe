package androidx.camera.core.impl

import com.baidu.mapapi.map.BaiduMap
import com.syderia.location.ui.change.AddressChangeActivity

/**
 * Map loaded callback of the address page: once the map is ready, the nearby addresses of the
 * known position are looked up.
 */
class EditDialog(private val activity: AddressChangeActivity) : BaiduMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        activity.viewModel.reverseSearch(activity.latLng)
    }
}
