/*
 * Builds and maintains the state of one watermark template that combines visit-record fields
 * (department, company, account manager, cha ding person, worker number, remark) with location and
 * weather. createStateFlow seeds the default state, and parseState restores a saved state from
 * JSON. createItems turns the current sourceFlow value into the editable item list. applyItems
 * folds an edited list back into sourceFlow and then calls renderLocationWeather.
 * renderLocationWeather stores fresh location and weather data and rebuilds the rows that are
 * shown. Every write goes through sourceFlow.update, so each change replaces the whole
 * WatermarkUiState at once.
 */
package com.syderia.widget.other.viewmodel

import androidx.constraintlayout.core.state.dkdwsyb_2
import app.location.text.LocationInfoUtils
import app.location.text.LocationMessages
import customitem.CustomItemBuilder
import app.watermark.text.LocationCoordsText
import app.watermark.text.LocationInfoUtils as LocationMerger
import app.watermark.text.LocationText
import app.watermark.text.WeatherText
import app.watermark.util.formatAltitude
import app.watermark.util.formatLatLng
import app.watermark.util.formatWeather
import app.watermark.util.isAddressVisible
import app.watermark.util.isAltitudeVisible
import app.watermark.util.isLatLngVisible
import app.watermark.util.isWeatherVisible
import com.google.gson.reflect.TypeToken
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import com.syderia.model.WatermarkInfo
import com.syderia.model.state.MapControlInfo
import com.syderia.model.state.WatermarkLocationInfoWrapper
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.WatermarkTimeInfo
import com.syderia.ui.edit.model.createLogoItem
import com.syderia.ui.edit.model.findType1Item
import com.syderia.ui.edit.model.findType2Item
import com.syderia.ui.edit.model.findType3Item
import com.syderia.ui.edit.model.findType4Item
import com.syderia.ui.edit.model.findType5Item
import com.syderia.ui.edit.model.findType7Item
import com.syderia.ui.edit.model.findType9Item
import com.syderia.ui.edit.model.fromCustomContent
import com.syderia.ui.edit.model.isSwitchEnabled
import com.syderia.ui.edit.model.updateTimeFromItem
import com.syderia.widget.other.model.OtherModel1
import com.xaldxs.timegps.camera.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import watermark.location.base.BaseLocationWeatherView

class OtherWatermarkViewModel1 : BaseLocationWeatherView<OtherModel1>() {

    /**
     * Builds the default state used when no saved JSON is parsed. The itemType codes set here (7,
     * 1021, 1010, 1022, 1024, 1023, 5) are the keys that applyItems later searches for, so
     * changing a code here without changing it there makes applyItems fail.
     */
    override fun createStateFlow(): MutableStateFlow<WatermarkUiState<OtherModel1>> {
        // Only the lat/lng and altitude switch types are set here; every other location field
        // keeps the WatermarkLocationInfoWrapper defaults.
        val locationWrapper = WatermarkLocationInfoWrapper(
            latLngSwitchType = 1,
            altitudeSwitchType = 1
        )
        val visitRecord = WatermarkItemInfo(
            content = ToastUtils.getString(R.string.customer_visit_record),
            switchType = 2,
            itemType = 7,
            title = ToastUtils.getString(R.string.title)
        )
        val department = WatermarkItemInfo(
            switchType = 1,
            isEditable = true,
            itemType = 1021,
            title = ToastUtils.getString(R.string.department),
            inputHint = ToastUtils.getString(R.string.department_tip),
            inputMaxLength = 10
        )
        // No switchType is given, unlike department, so company starts with WatermarkItemInfo's
        // default switch value; workerNumber below does the same.
        val company = WatermarkItemInfo(
            isEditable = true,
            itemType = 1010,
            title = ToastUtils.getString(R.string.company),
            inputHint = ToastUtils.getString(R.string.company_name_tips),
            inputMaxLength = 20
        )
        val accountManager = WatermarkItemInfo(
            switchType = 1,
            isEditable = true,
            itemType = 1022,
            title = ToastUtils.getString(R.string.account_manager),
            inputHint = ToastUtils.getString(R.string.account_manager_tip),
            inputMaxLength = 10
        )
        val chaDingPerson = WatermarkItemInfo(
            switchType = 1,
            isEditable = true,
            itemType = 1024,
            title = ToastUtils.getString(R.string.cha_ding_person),
            inputHint = ToastUtils.getString(R.string.cha_ding_person_tip),
            inputMaxLength = 10
        )
        val workerNumber = WatermarkItemInfo(
            isEditable = true,
            itemType = 1023,
            title = ToastUtils.getString(R.string.worker_number),
            inputHint = ToastUtils.getString(R.string.worker_number_tip),
            inputMaxLength = 10
        )
        // No inputMaxLength is set, so the remark keeps the constructor's default limit instead of
        // the 10 or 20 used by the other inputs.
        val remark = WatermarkItemInfo(
            switchType = 1,
            isEditable = true,
            itemType = 5,
            title = ToastUtils.getString(R.string.remark),
            inputHint = ToastUtils.getString(R.string.input_remark_hint)
        )

        val initialData = OtherModel1(
            title = visitRecord,
            department = department,
            company = company,
            accountManager = accountManager,
            chaDingPerson = chaDingPerson,
            workerNumber = workerNumber,
            remark = remark
        )
        return MutableStateFlow(
            WatermarkUiState(
                location = locationWrapper,
                data = initialData
            )
        )
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type WatermarkUiState<OtherModel1>
     * at runtime, so Gson can build the OtherModel1 payload. With a plain class token that type
     * argument would be erased. Malformed JSON makes Gson throw, and nothing here catches it.
     */
    override fun parseState(watermarkJsonInfo: String): WatermarkUiState<OtherModel1> {
        return GsonHolder.gson.fromJson(
            watermarkJsonInfo,
            object : TypeToken<WatermarkUiState<OtherModel1>>() {}.type
        )
    }

    /**
     * Each call rebuilds the list from the current sourceFlow value. The order of the result, from
     * customContent through customItems, is the order the editor receives.
     */
    override fun createItems(): ArrayList<WatermarkItemInfo> {
        val statusText = LocationMessages.locationStatusText()
        val source = this.sourceFlow.value
        // addressText is tested for emptiness further down: it decides both the address text shown
        // and whether the address item can be edited.
        val addressText = dkdwsyb_2.dkdwsya(source)
        val customContent = source.customContent.fromCustomContent()
        val logo = createLogoItem()
        val title = source.data.title
        val weatherText = WeatherText.format(source)
        val weather = WatermarkItemInfo(
            itemType = 2,
            title = ToastUtils.getString(R.string.weather),
            content = weatherText,
            switchType = source.weather.switchType
        )
        val formatterTimeInfo = WatermarkTimeInfo(
            timeType = source.time.timeType,
            time = source.time.data
        )
        val timeText = TimeInfoFormatter.format(formatterTimeInfo)
        val time = WatermarkItemInfo(
            itemType = 0,
            title = ToastUtils.getString(R.string.time),
            switchType = source.time.switchType,
            isEditable = source.time.editable,
            customTimeText = timeText
        )
        // Copying with the same content gives an item equal to the stored one field for field;
        // worker, chaDingPerson, remark, department and company are built the same way.
        val accountManager = source.data.accountManager.copy(content = source.data.accountManager.content)
        val worker = source.data.workerNumber.copy(content = source.data.workerNumber.content)
        val chaDingPerson = source.data.chaDingPerson.copy(content = source.data.chaDingPerson.content)
        // When addressText is empty, the item shows the location status text. It stays editable
        // only if location is unavailable. Example: address "" with location available gives
        // isEditable = false, so the user cannot type over the status message; address "" with
        // location unavailable gives isEditable = true.
        val addressInfo = run {
            val text = addressText.ifEmpty { statusText }
            val switchType = source.location.addressSwitchType
            val isEditable = addressText.isNotEmpty() || !LocationAvailability.isAvailable()
            WatermarkItemInfo(
                itemType = 1,
                title = ToastUtils.getString(R.string.cha_ding_address),
                content = text,
                isEditable = isEditable,
                switchType = switchType
            )
        }

        // An empty coordinate string falls back to the same status text as the address. Unlike the
        // address, this item never sets isEditable.
        val latLngInfo = run {
            val latLngText = LocationCoordsText.format(source)
            val text = latLngText.ifEmpty { statusText }
            WatermarkItemInfo(
                itemType = 3,
                title = ToastUtils.getString(R.string.lat_lng),
                content = text,
                switchType = source.location.latLngSwitchType
            )
        }

        // An empty altitude string falls back to the "unknown" string, not to the status text.
        val altitudeInfo = run {
            val locationText = LocationText.format(source)
            val text = locationText.ifEmpty { ToastUtils.getString(R.string.unknown) }
            WatermarkItemInfo(
                itemType = 4,
                title = ToastUtils.getString(R.string.altitude),
                content = text,
                switchType = source.location.altitudeSwitchType
            )
        }

        val remark = source.data.remark.copy(content = source.data.remark.content)
        val department = source.data.department.copy(content = source.data.department.content)
        val company = source.data.company.copy(content = source.data.company.content)
        val customItems = CustomItemBuilder.build(source)



        val result = arrayListOf<WatermarkItemInfo>()
        result.add(customContent)
        result.add(logo)
        result.add(title)
        result.add(weather)
        result.add(time)
        result.add(accountManager)
        result.add(worker)
        result.add(chaDingPerson)
        result.add(addressInfo)
        result.add(latLngInfo)
        result.add(altitudeInfo)
        result.add(remark)
        result.add(department)
        result.add(company)
        result.add(customItems)

        return result
    }

    /**
     * Reverses createItems: each field is found in dataList by its itemType. The findTypeNItem
     * helpers look up the built-in codes, and first {} looks up the template codes 1010–1024. A
     * list without one of those codes makes first throw NoSuchElementException before any state is
     * changed.
     */
    override fun applyItems(dataList: List<WatermarkItemInfo>) {
        val curr = sourceFlow.value
        // The time state is derived from the edited list together with the current state, not
        // taken from the list alone.
        val time = dataList.updateTimeFromItem(curr)
        val weatherSwitch = dataList.findType2Item().switchType
        val weatherInfo = curr.weather.copy(switchType = weatherSwitch)
        val oldData = curr.location.data
        // The stored location data is passed through LocationMerger before it is written back, so
        // the wrapper carries the merged result and not just the old value.
        val newData = LocationMerger.mergeLocation(curr, oldData)
        val locationWrapper = curr.location.copy(
            data = newData,
            addressSwitchType = dataList.findType1Item().switchType,
            latLngSwitchType = dataList.findType3Item().switchType,
            altitudeSwitchType = dataList.findType4Item().switchType
        )
        val mapControl = MapControlInfo(dataList.findType9Item().switchType)
        val data = OtherModel1(
            title = dataList.findType7Item(),
            company = dataList.first { it.itemType == 1010 },
            department = dataList.first { it.itemType == 1021 },
            accountManager = dataList.first { it.itemType == 1022 },
            chaDingPerson = dataList.first { it.itemType == 1024 },
            workerNumber = dataList.first { it.itemType == 1023 },
            remark = dataList.findType5Item(),
        )
        // All edited parts are written in one atomic update. This must happen before the render
        // call below, because renderLocationWeather reads the switches and contents it filters on
        // from the state it updates.
        sourceFlow.update {
            it.copy(location = locationWrapper, weather = weatherInfo, data = data,time = time,mapControl = mapControl)
        }
        // The data is read back from sourceFlow after the update, so rendering uses the merged
        // location just stored.
        renderLocationWeather(sourceFlow.value.location.data, sourceFlow.value.weather.data)
    }

    /**
     * Saves the given location and weather and rebuilds the visible items list inside one update
     * lambda, so the rows always match the state they are stored with.
     */
    override fun renderLocationWeather(locationInfo: WatermarkLocationInfo, info: WeatherInfo) {
        // The local locationInfo below shadows the parameter. Both the stored data and the lat/lng
        // and altitude rows use the level-adjusted value from LocationInfoUtils.withLocationLevel.
        sourceFlow.update { state ->
            val locationInfo = LocationInfoUtils.withLocationLevel(locationInfo)
            state.copy(
                location = state.location.copy(data = locationInfo),
                weather = state.weather.copy(data = info),
                items = buildList {
                    // Rows are added only when their switch or visibility check passes, in this
                    // fixed order: weather, account manager, worker number, cha ding person,
                    // address, lat/lng, altitude, remark. Title, time, department and company are
                    // never added to this list.
                    val locationLoading = LocationMessages.locationStatusText()
                    // Visibility is read from the old state.weather, while the content comes from
                    // the new info. The copy above does not change the switch, so the check still
                    // holds.
                    if (state.weather.isWeatherVisible) {
                        add(WatermarkInfo(title = ToastUtils.getString(R.string.weather), content = info.formatWeather()))
                    }
                    if (state.data.accountManager.isSwitchEnabled) {
                        // Empty typed content falls back to the input hint string, so a
                        // switched-on field never renders blank. Worker number, cha ding person
                        // and remark do the same, each with its own hint.
                        add(WatermarkInfo(title = ToastUtils.getString(R.string.account_manager), content = state.data.accountManager.content.ifEmpty {ToastUtils.getString(R.string.account_manager_tip)}))
                    }
                    if (state.data.workerNumber.isSwitchEnabled) {
                        add(WatermarkInfo(title = ToastUtils.getString(R.string.worker_number), content = state.data.workerNumber.content.ifEmpty {ToastUtils.getString(R.string.worker_number_tip)}))
                    }
                    if (state.data.chaDingPerson.isSwitchEnabled) {
                        add(WatermarkInfo(title = ToastUtils.getString(R.string.cha_ding_person), content = state.data.chaDingPerson.content.ifEmpty {ToastUtils.getString(R.string.cha_ding_person_tip)}))
                    }
                    if (state.location.isAddressVisible) {
                        // The address text comes from getStateText(), not from the locationInfo
                        // passed in here. Unlike the neighbouring rows, it has no empty fallback
                        // in this method.
                        add(WatermarkInfo(title = ToastUtils.getString(R.string.cha_ding_address), content = getStateText()))
                    }
                    if (state.location.isLatLngVisible) {
                        add(
                            WatermarkInfo(
                                title = ToastUtils.getString(R.string.lat_lng),
                                content = locationInfo.formatLatLng().ifEmpty { locationLoading })
                        )
                    }
                    if (state.location.isAltitudeVisible) {
                        add(
                            WatermarkInfo(
                                title = ToastUtils.getString(R.string.altitude),
                                content = locationInfo.formatAltitude().ifEmpty { ToastUtils.getString(R.string.unknown) })
                        )
                    }
                    if (state.data.remark.isSwitchEnabled) {
                        add(WatermarkInfo(title = ToastUtils.getString(R.string.remark), content = state.data.remark.content.ifEmpty {ToastUtils.getString(R.string.remark_tips)}))
                    }
                }
            )
        }
    }
}
