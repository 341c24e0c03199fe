/*
 * Keeps the current location state and a province-to-city index built once from a bundled asset.
 * Location fixes enter through updateLocation into a StateFlow, while the watermark address flow
 * is changed by an event subscriber that is registered when the object is first used.
 * cacheCityInfo parses the asset as JSON on the IO dispatcher, and getAddressBean and
 * getAddressMap call it lazily whenever their cache is empty.
 */
package com.syderia.location

import android.content.Context
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.app.ChangeAddressEvent
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.post
import com.syderia.common.ext.register
import events.EventSubscribe
import app.location.model.CityBean
import app.location.model.CityInfo
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.ThreadMode

object LocationManager {

    private val locationFlow = MutableStateFlow<BDLocation?>(null)
    val locationState = locationFlow.asStateFlow()
    var altitude = ""

    @Volatile
    var cityInfo: CityBean? = null
    var cityInfoReady = false

    /**
     * 城市数据的解析放在IO线程中执行
     */
    suspend fun cacheCityInfo(context: Context) {
        withContext(Dispatchers.IO) {
            // The map is the guard, so a parse that fails or yields no rows is tried again on the
            // next call.
            if (addressMap.isNotEmpty()) return@withContext
            val cityBean = withContext(Dispatchers.IO) {
                try {
                    GsonHolder.gson.fromJson<CityBean>(
                        InputStreamReader(context.assets.open("city.csv")).readText(), object : TypeToken<CityBean>() {}.type
                    )
                } catch (e: Throwable) {
                    // Any failure while opening or parsing the asset gives null, which leaves
                    // cityInfo untouched and the map empty.
                    null
                }
            }
            if (cityBean != null) {
                cityInfo = cityBean
            }
            val cityArr = cityBean?.data?: listOf()
            var pro = ""
            var city = ""
            if (cityArr.isNotEmpty()) {
                var list = ArrayList<CityInfo>()
                // The rows must be grouped by province. A province gets the first row of each new
                // city, so (P,X),(P,X),(P,Y) gives [X,Y]. When a province's first row has a city
                // equal to the province, that row is dropped and every later row is kept:
                // (S,S),(S,a),(S,b) gives [a,b].
                cityArr.forEach {
                    if (pro == it.pro) {
                        if (pro == city) {
                            list.add(it)
                        } else if (city != it.city) {
                            list.add(it)
                            city = it.city
                        }
                    } else {
                        // Stores the finished list for the previous province, and the check after
                        // the loop stores the last one; a province that appears again later
                        // overwrites its earlier list.
                        if (pro.isNotEmpty()) {
                            addressMap[pro] = list
                        }
                        list = ArrayList()
                        pro = it.pro
                        city = it.city
                        if (pro != city) {
                            list.add(it)
                        }
                    }
                }
                if (pro.isNotEmpty()) {
                    addressMap[pro] = list
                }
            }
        }
    }

    suspend fun getAddressBean(context: Context): CityBean? {
        return withContext(Dispatchers.IO) {
            // The asset is parsed only while cityInfo is still null.
            if (cityInfo == null) {
                cacheCityInfo(context)
            }
            cityInfo
        }
    }

    private val addressMap = linkedMapOf<String, List<CityInfo>>()

    suspend fun getAddressMap(context: Context): LinkedHashMap<String, List<CityInfo>> {
        return withContext(Dispatchers.IO) {
            if (addressMap.isEmpty()) {
                cacheCityInfo(context)
            }
            addressMap
        }
    }

    fun updateLocation(location: BDLocation?) {
        locationFlow.value = location
        // Only the first altitude is kept; a fix without altitude leaves it empty, so a later fix
        // can still fill it.
        if (altitude.isEmpty() && location != null) {
            altitude = if (location.hasAltitude()) location.altitude.toString() else ""
        }
    }

    val locationInfoFlow = MutableStateFlow<WatermarkLocationInfo?>(null)


    val locationInfoState = locationInfoFlow.asStateFlow()

    init {
        // The subscriber below is only active once this object has been initialized.
        register(this)
    }

    /**
     * The place picked on the POI page (LocationResultCallback posts it) becomes the watermark's
     * address, as a confirmed address does; the POI result names the place only, so the current
     * coordinates, altitude and adCode stay.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun applyPickedPlace(picked: WatermarkLocationInfo) {
        // With no info yet, the picked value is used as a whole, coordinates included.
        locationInfoFlow.update {
            it?.copy(province = picked.province, city = picked.city, town = picked.town, district = picked.district,
                displayAddr = picked.displayAddr, address = picked.address) ?: picked
        }
        // Set before posting so that listeners of ChangeAddressEvent already see the address as
        // ready.
        cityInfoReady = true
        post(ChangeAddressEvent())
    }

    /** The current position (as [getLatLng]). */
    val latLng: LatLng
        @JvmName("currentLatLng") get() = getLatLng()

    fun getLatLng(): LatLng {
        // Without watermark info both values are NaN, and NaN is never equal to itself, so callers
        // must test with isNaN.
        return LatLng(
            locationInfoFlow.value?.latitude ?: Double.NaN,
            locationInfoFlow.value?.longitude ?: Double.NaN
        )
    }

}
