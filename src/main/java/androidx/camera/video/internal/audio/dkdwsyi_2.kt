/*
 * Dispatches on tag dkdwsyc and uses two payloads, dkdwsyd and dkdwsye, whose expected types
 * depend on the tag. Tag 1 loads a watermark template from a JSON string. Any tag above 1 scrolls
 * an address popup's city list to the city the popup currently holds.
 */
package androidx.camera.video.internal.audio

import androidx.recyclerview.widget.LinearLayoutManager
import app.location.model.CityInfo
import com.syderia.cam.ui.picture.delegator.WatermarkTranslateDelegator
import com.syderia.location.ui.change.dialog.AddressChangePopup

class dkdwsyi_2(@JvmField val dkdwsyc: Int, @JvmField val dkdwsyd: Any, @JvmField val dkdwsye: Any) : Runnable {
    override fun run() {
        when (dkdwsyc) {
            // AudioSource.dkdwsyi is a camera-core internal the served library lacks: left out.
            0 -> Unit
            1 -> (dkdwsyd as WatermarkTranslateDelegator).watermarkTemplate.loadFromJson(dkdwsye as String)
            else -> {
                // scroll the city list to the currently selected city
                val cities = dkdwsyd as List<CityInfo>
                val popup = dkdwsye as AddressChangePopup
                // indexOfFirst gives the position of the first entry whose city equals popup.city,
                // or -1 when none does.
                val changedAddress = cities.indexOfFirst { index -> index.city == popup.city }
                // Nothing scrolls unless the list has a layout manager that is a
                // LinearLayoutManager. An offset of 0 aligns the found city with the list's start
                // edge.
                popup.rvCity.layoutManager?.let {
                    (it as? LinearLayoutManager)?.scrollToPositionWithOffset(changedAddress, 0)
                }
            }
        }
    }
}
