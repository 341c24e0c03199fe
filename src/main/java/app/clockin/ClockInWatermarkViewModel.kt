/*
 * Backs a clock-in watermark: it seeds the UI state, turns that state into an editable item list
 * and writes an edited list back. createStateFlow supplies the first state. createItems reads the
 * current state from getSourceFlow and builds one item per section. applyItems copies the switch
 * types and the remark from the edited items into the state, then calls updateLocationAndWeather,
 * which rebuilds the dataList of visible title/content pairs. Both writers share the same flow and
 * swap a copied state in with a compareAndSet retry loop, so a concurrent change makes them
 * recompute rather than overwrite it.
 */
package app.clockin

import customitem.buildCustomContent as buildCustomItem
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import app.watermark.text.LocationText as AltitudeText
import app.watermark.text.LocationInfoUtils as LocationDataMerger
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import app.watermark.util.formatAddress
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isTimeVisible
import androidx.constraintlayout.core.state.dkdwsyb_2
import com.google.gson.internal.dkdwsyd_2
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.TimeWrapper
import com.syderia.model.state.WatermarkLocationInfoWrapper
import com.syderia.model.state.WatermarkUiState
import com.syderia.model.state.WeatherInfoWrapper
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.ui.edit.model.createLogoItem
import com.syderia.ui.edit.model.findType1Item
import com.syderia.ui.edit.model.findType2Item
import com.syderia.ui.edit.model.findType3Item
import com.syderia.ui.edit.model.findType4Item
import com.syderia.ui.edit.model.findType5Item
import com.syderia.ui.edit.model.findType9Item
import com.syderia.ui.edit.model.fromCustomContent
import com.syderia.ui.edit.model.isSwitchEnabled
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.clockin.model.ClockInModel
import com.syderia.widget.clockin.viewmodel.BaseClockInWatermarkViewModel
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.MutableStateFlow

class ClockInWatermarkViewModel: BaseClockInWatermarkViewModel() {

    /**
     * Seeds the state with address and time switch types of 2, and lat/lng, altitude and weather
     * switch types of 1. The data holds one editable remark item of type 5, with its title and
     * hint taken from string resources.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<ClockInModel>> {
        return MutableStateFlow(
            WatermarkUiState(
                location = WatermarkLocationInfoWrapper(
                    addressSwitchType = 2,
                    latLngSwitchType = 1,
                    altitudeSwitchType = 1
                ),
                weather = WeatherInfoWrapper(switchType = 1),
                time = TimeWrapper(switchType = 2),
                data = ClockInModel(
                    WatermarkItemInfo(
                        editable = true,
                        type = 5,
                        title = ToastUtils.getString2(R.string.remark),
                        hint = ToastUtils.getString2(R.string.input_remark_hint)
                    )
                )
            )
        )
    }

    /**
     * Builds the item list in a fixed order: custom content, logo, time (type 0), weather (2),
     * address (1), lat/lng (3), altitude (4), remark, then the custom item. applyItems looks items
     * up by these type numbers, so a type changed here must also change in the findTypeNItem call
     * there.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        // Fallback text for the address and lat/lng items when their own text comes out empty.
        val statusText = LocationMessages.locationStatusText()
        // A single snapshot, so every text below comes from the same state value.
        val state = getSourceFlow().value
        val addressText = dkdwsyb_2.dkdwsya(state)
        val locationText = app.watermark.text.LocationText.format(state)
        val weatherText = app.watermark.text.WeatherText.format(state)
        // The address item is editable when its text is non-empty, or when LocationAvailability
        // reports no location. An empty address while location is available gives a read-only item
        // showing the status text.
        return arrayListOf(
            state.customContent.fromCustomContent(),
            createLogoItem(),
            WatermarkItemInfo(
                switchType = state.time.switchType,
                editable = state.time.editable,
                type = 0,
                title = ToastUtils.getString2(R.string.time),
                extra = TimeInfoFormatter.format(WatermarkTimeInfo(state.time.timeType, state.time.data, false))
            ),
            WatermarkItemInfo(
                switchType = state.weather.switchType,
                type = 2,
                title = ToastUtils.getString2(R.string.weather),
                content = weatherText
            ),
            WatermarkItemInfo(
                switchType = state.location.addressSwitchType,
                type = 1,
                title = ToastUtils.getString2(R.string.address),
                content = addressText.ifEmpty { statusText },
                editable = addressText.isNotEmpty() || !LocationAvailability.isAvailable()
            ),
            WatermarkItemInfo(
                switchType = state.location.latLngSwitchType,
                type = 3,
                title = ToastUtils.getString2(R.string.lat_lng),
                content = locationText.ifEmpty { statusText }
            ),
            WatermarkItemInfo(
                switchType = state.location.altitudeSwitchType,
                type = 4,
                title = ToastUtils.getString2(R.string.altitude),
                content = AltitudeText.format(state).ifEmpty { ToastUtils.getString2(R.string.unknown) }
            ),
            state.data.remark,
            state.buildCustomItem()
        )
    }

    /**
     * Writes an edited item list back into the shared state, then refreshes the derived display
     * list.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        val stateFlow = getSourceFlow()
        // Retry until the new state is swapped in without a concurrent change
        while (true) {
            // Re-read on every attempt, so the copy is built from the latest state. If another
            // writer swaps the flow between this read and compareAndSet, the swap fails and the
            // loop runs again.
            val value = stateFlow.value
            // Besides the time, weather and location switch types, the copy sets mapControl from
            // the type-9 item's switch type. It also wraps the type-5 item as the new
            // ClockInModel, so the remark edited by the user becomes the stored remark.
            if (stateFlow.compareAndSet(
                    value,
                    value.copy(
                        time = updateTimeFromItem(dataList, value),
                        weather = value.weather.copy(switchType = findType2Item(dataList).switchType),
                        location = value.location.copy(
                            data = LocationDataMerger.mergeLocation(value, value.location.data),
                            addressSwitchType = findType1Item(dataList).switchType,
                            latLngSwitchType = findType3Item(dataList).switchType,
                            altitudeSwitchType = findType4Item(dataList).switchType
                        ),
                        mapControl = MapControlInfo(findType9Item(dataList).switchType),
                        data = ClockInModel(findType5Item(dataList))
                    )
                )
            ) {
                break
            }
        }
        // Runs only after the swap succeeds, so the visibility checks in updateLocationAndWeather
        // see the new switch types.
        updateLocationAndWeather(
            getSourceFlow().value.location.data,
            getSourceFlow().value.weather.data
        )
    }

    /**
     * Stores the given weather, and the location passed through withLocationLevel, together with a
     * freshly built dataList. In one swap, the list gets an entry for each visible section in this
     * order: time, address, lat/lng, altitude, remark. Weather is stored but adds no entry.
     */
    override fun updateLocationAndWeather(locationInfo: WatermarkLocationInfo, info: WeatherInfo) {
        val stateFlow = getSourceFlow()
        // Retry until the new state is swapped in without a concurrent change
        while (true) {
            // The list is rebuilt from this value on every attempt, so a retry reflects the
            // visibility of the newer state.
            val value = stateFlow.value
            val locationFix = LocationInfoUtils.withLocationLevel(locationInfo)
            val locationText = LocationMessages.locationStatusText()
            val itemList = ArrayList<WatermarkInfo>()
            // The time entry's content is dkdwsyd_2.dkdwsyc applied to the time data with the
            // "yyyy-MM-dd EEEE" pattern.
            if (value.time.isTimeVisible()) {
                itemList += WatermarkInfo(
                    title = ToastUtils.getString2(R.string.time),
                    content = dkdwsyd_2.dkdwsyc(value.time.data, "yyyy-MM-dd EEEE")
                )
            }
            // An empty address or lat/lng falls back to the status text. An empty altitude falls
            // back to the "unknown" string.
            if (value.location.isAddressVisible()) {
                itemList += WatermarkInfo(
                    title = ToastUtils.getString2(R.string.address),
                    content = locationFix.formatAddress().ifEmpty { locationText }
                )
            }
            if (value.location.isLatLngVisible()) {
                itemList += WatermarkInfo(
                    title = ToastUtils.getString2(R.string.lat_lng),
                    content = locationFix.formatLatLng().ifEmpty { locationText }
                )
            }
            if (value.location.isAltitudeVisible()) {
                itemList += WatermarkInfo(
                    title = ToastUtils.getString2(R.string.altitude),
                    content = locationFix.formatAltitude()
                        .ifEmpty { ToastUtils.getString2(R.string.unknown) }
                )
            }
            // The remark has no state wrapper, so its own item's switch decides visibility. Empty
            // content shows the remark_tips string instead.
            if (value.data.remark.isSwitchEnabled()) {
                itemList += WatermarkInfo(
                    title = ToastUtils.getString2(R.string.remark),
                    content = value.data.remark.content.ifEmpty { ToastUtils.getString2(R.string.remark_tips) }
                )
            }
            val finalItems = itemList
            // On failure, the loop goes back and rebuilds the whole list against the newer state.
            if (stateFlow.compareAndSet(
                    value,
                    value.copy(
                        weather = value.weather.copy(data = info),
                        location = value.location.copy(data = locationFix),
                        dataList = finalItems
                    )
                )
            ) {
                return
            }
        }
    }
}
