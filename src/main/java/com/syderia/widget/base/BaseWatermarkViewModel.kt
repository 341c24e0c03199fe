package com.syderia.widget.base

import androidx.constraintlayout.core.state.dkdwsyb_2
import androidx.lifecycle.ViewModel
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.location.text.LocationMessages.locationStatusText as getLocationStatusText

/**
 * State is built lazily so subclass fields exist before createStateFlow runs.
 */
abstract class BaseWatermarkViewModel<T> : ViewModel() {

    /** 数据Flow（抽象），供委托按需创建；子类可无副作用地复写，避免父类初始化时提前创建具体实现 */
    open fun createStateFlow(): MutableStateFlow<WatermarkUiState<T>> = createDefaultState()

    /** The names some templates give createStateFlow; each falls through to the next. */
    open fun createDefaultState(): MutableStateFlow<WatermarkUiState<T>> = createInitialState()

    open fun createInitialState(): MutableStateFlow<WatermarkUiState<T>> = createInitialStateFlow()

    open fun createInitialStateFlow(): MutableStateFlow<WatermarkUiState<T>> = createInitialUiState()

    open fun createInitialUiState(): MutableStateFlow<WatermarkUiState<T>> =
        throw NotImplementedError("createStateFlow")

    /** 惰性源Flow持有者，避免类构造期提前初始化子类资源 */
    private val flowSource = lazy { createStateFlow() }

    /** 对外提供的可变StateFlow */
    val stateFlow: MutableStateFlow<WatermarkUiState<T>> get() = flowSource.value

    /** The same state under the names subclasses and views use. */
    val sourceFlow: MutableStateFlow<WatermarkUiState<T>> get() = stateFlow

    val uiStateFlow: MutableStateFlow<WatermarkUiState<T>> get() = stateFlow

    val uiState: MutableStateFlow<WatermarkUiState<T>> get() = stateFlow

    protected val _sourceFlow: MutableStateFlow<WatermarkUiState<T>> get() = stateFlow

    @JvmName("sourceFlowOf")
    fun getSourceFlow(): MutableStateFlow<WatermarkUiState<T>> = stateFlow

    /** 包装后的只读stateFlow（委托可缓存复用） */
    val stateWrapper by lazy { stateFlow.asStateFlow() }

    /** The read-only state under the name the views use. */
    val wrappedFlow get() = stateWrapper

    /** 条目列表Flow */
    val itemListFlow = MutableStateFlow<List<WatermarkItemInfo>>(emptyList())

    /** 条目列表的只读包装 */
    val itemList = itemListFlow.asStateFlow()

    /** 获取当前状态文本，为空时使用默认文本 */
    fun getStateText(): String =
        dkdwsyb_2.dkdwsya(stateFlow.value).takeIf { it.isNotEmpty() } ?: getLocationStatusText()

    /** The address row's text: the state's address, or the location status when there is none. */
    fun getAddressText(): String = getStateText()

    /** 应用定位结果（交由子类实现） */
    open fun applyLocation(info: WatermarkLocationInfo) {
        updateLocationAndWeather(info, stateFlow.value.weather.data)
    }

    /** One funnel for location, weather and reset, for templates that render both at once. */
    open fun updateLocationAndWeather(info: WatermarkLocationInfo, weatherInfo: WeatherInfo) {}

    /** 子类可根据天气数据刷新 items，默认空实现 */
    open fun onWeatherUpdated(info: WeatherInfo) {
        updateLocationAndWeather(stateFlow.value.location.data, info)
    }

    /** 子类实现：应用 items */
    open fun applyItems(items: List<WatermarkItemInfo>) = applyItemList(items)

    /** The names some templates give applyItems. */
    open fun applyItemList(dataList: List<WatermarkItemInfo>) = applyWatermarkItems(dataList)

    open fun applyWatermarkItems(dataList: List<WatermarkItemInfo>) = updateItems(dataList)

    open fun updateItems(dataList: List<WatermarkItemInfo>) {}

    /** 子类实现：根据字符串解析出 UI 状态 */
    open fun parseState(json: String): WatermarkUiState<T>? = parseWatermarkInfo(json)

    /** The name most templates give parseState. */
    open fun parseWatermarkInfo(watermarkJsonInfo: String): WatermarkUiState<T>? = null

    /** 创建基础 items（子类覆盖以提供自身条目） */
    open fun createItems(): ArrayList<WatermarkItemInfo> = buildWatermarkItems()

    /** The names some templates give createItems. */
    open fun buildWatermarkItems(): ArrayList<WatermarkItemInfo> = getWatermarkItems()

    open fun getWatermarkItems(): ArrayList<WatermarkItemInfo> = getItems()

    open fun getItems(): ArrayList<WatermarkItemInfo> = arrayListOf()

    /** 复位为初始状态 */
    open fun resetState() {
        updateLocationAndWeather(stateFlow.value.location.data, stateFlow.value.weather.data)
    }
}
