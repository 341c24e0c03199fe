package app.location.model

import com.syderia.common.ext.ToastUtils
import com.syderia.location.model.LocationModel
import com.xaldxs.timegps.camera.R

object AddressFormatter {
    // Builds the address text for the given detail level; unknown levels give the setting title.
    @JvmStatic
    fun formatAddress(location: LocationModel, addressLevel: Int): String {
        // Nulls become empty strings so the concatenations below never contain "null".
        val city = location.city ?: ""
        val district = location.district ?: ""
        val province = location.province ?: ""
        val town = location.town ?: ""

        // Parts are joined with no separator: level 2 with province "A" and city "B" gives "AB".
        // Any level outside 0 to 5 returns the setting title.
        return when (addressLevel) {
            0 -> city
            1 -> district
            2 -> province + city
            3 -> city + district
            4 -> city + district + town
            5 -> province + city + district + town
            else -> ToastUtils.getString2(R.string.address_level_setting_title)
        }
    }

    /** formatAddress under the name the level page uses. */
    @JvmStatic
    fun formatByLevel(location: LocationModel, level: Int): String = formatAddress(location, level)
}
