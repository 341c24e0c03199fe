/*
 * Holds the location page's state in one StateFlow and fills it from two async sources: a single
 * location fix and a keyword search for nearby POIs. startLocation sets the client options,
 * registers LocationReceiver and arms a 3-second main-thread timeout. A fix cancels the timeout,
 * stores coordinates, address parts and POIs, then stops the client. searchPoi searches around
 * whatever coordinates the state holds, so it relies on an earlier fix. onCleared cancels the
 * timeout and releases the client and search.
 */
package app.location.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.location.search.PoiSearchListener
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import appcontext.AppContextHolder
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.ToastUtils
import logging.LoggerHolder
import com.syderia.location.LocationManager
import com.syderia.location.model.LocationModel
import com.syderia.location.ui.location.model.LocationPoi
import com.syderia.location.ui.location.model.LocationUiState
import com.syderia.location.ui.location.model.SearchStatus
import com.xaldxs.timegps.camera.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LocationViewModel : ViewModel() {
    // 1. 内部可变流
    private val _uiState = MutableStateFlow<LocationUiState>(LocationUiState())

    // 2. 对外只读的状态流
    val uiState: MutableStateFlow<LocationUiState> get() = _uiState

    /** The read-only view of [uiState] the page collects. */
    val uiStateReadOnly: StateFlow<LocationUiState> = _uiState.asStateFlow()


    /**
     * Built fresh from the current state on every read, so it reflects the latest fix without
     * being stored.
     */
    val locationModel: LocationModel
        get() = LocationModel(
            _uiState.value.province,
            _uiState.value.city,
            _uiState.value.district,
            _uiState.value.town
        )

    private val locationClientLazy = lazy { LocationClient(AppContextHolder.app) }
    val locationClient by locationClientLazy

    private val poiSearchLazy = lazy { PoiSearch.newInstance() }
    private val locationOptionLazy = lazy { LocationClientOption() }


    private val receiverLazy = lazy { LocationReceiver() }

    /**
     * Bound to the main looper, so the timeout runs on the main thread.
     * removeCallbacksAndMessages(null) clears every pending post on this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun startLocation() {
        // Runs before the first read of locationClient below, which is what creates the lazy
        // client.
        LocationClient.setAgreePrivacy(true)
        val option = locationOptionLazy.value.apply {
            //设置为0，代表单次定位，即仅定位一次
            setScanSpan(0)

            //需要地址信息
            setIsNeedAddress(true)

            //需要POI结果，可以在BDLocation.getPoiList里得到
            setIsNeedLocationPoiList(true)

            //可选，是否需要返回地址描述
            setIsNeedLocationDescribe(true)

            //使用gps
            openGps = true

            //返回百度经纬度坐标
            coorType = "bd09ll"
        }
        locationClient.locOption = option
        // The receiver is one lazily created instance, so the receiver itself, onCleared and this
        // call all refer to the same listener.
        locationClient.registerLocationListener(receiverLazy.value)
        // 3 seconds, so 3000 ms.
        val delayDurationMillis = TimeUnit.SECONDS.toMillis(3)
        // 超时提示
        mainHandler.postDelayed({
            // 更新StateFlow的值
            _uiState.update { currentState ->
                currentState.copy(searchStatus = SearchStatus.Searching)
            }
            // Runs only if no fix has arrived within 3000 ms; onReceiveLocation removes this
            // pending post when a fix comes in.
            ToastUtils.showToast(ToastUtils.getString2(R.string.location_failed_tips))
        }, delayDurationMillis)
        // Started last, after the options, listener and timeout are already in place.
        locationClient.start()
    }


    fun searchPoi(keyword: String) {
        // keyword为空白时，不响应任何事件
        if (keyword.isBlank()) return
        // 构建地图的经纬度数值
        val location = LatLng(_uiState.value.latitude, uiState.value.longitude)
        // The result comes back asynchronously through a new PoiSearchResultListener set on each
        // call, which replaces the previous one. Only page 0 is requested, within a 200 radius.
        val option = PoiNearbySearchOption()
            .location(location)
            // 关键词
            .keyword(keyword)
            //检索半径
            .radius(200)
            //分页编号
            .pageNum(0)
            //是否严格限定召回结果在设置检索半径范围内
            .radiusLimit(false)
            .scope(2)
        // 查询结果监听
        poiSearchLazy.value.setOnGetPoiSearchResultListener(PoiSearchResultListener())
        // 开始查询
        poiSearchLazy.value.searchNearby(option)

    }


    /**
     * The timeout is removed first so it cannot post a toast or state change after teardown; then
     * the client is unregistered and stopped, and the search released.
     */
    override fun onCleared() {
        super.onCleared()
        // 移除倒计时
        mainHandler.removeCallbacksAndMessages(null)
        // 销毁定位
        locationClient.unRegisterLocationListener(receiverLazy.value)
        locationClient.stop()
        // 销毁poi
        poiSearchLazy.value.destroy()
    }


    /**
     * Inner, so it can update the view model's _uiState directly.
     */
    inner class PoiSearchResultListener : PoiSearchListener() {
        /**
         * Every result other than null or RESULT_NOT_FOUND, errors included, goes through the
         * mapping branch. A null allPoi becomes an empty list.
         */
        override fun onGetPoiResult(result: PoiResult?) {
            // 获取POI检索结果
            if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                // 更新StateFlow的值
                _uiState.update { currentState ->
                    val list = result.allPoi?.map { poi ->
                        LocationPoi(
                            name = poi.name,
                            addr = poi.address,
                            id = poi.uid,
                        )
                    } ?: emptyList()
                    // Search results replace the list and set located to false, unlike a fix,
                    // which sets it to true.
                    currentState.copy(
                        poiList = list,
                        searchStatus = SearchStatus.Searching,
                        located = false
                    )
                }
            } else {
                // 更新StateFlow的值
                _uiState.update { currentState ->
                    currentState.copy(
                        poiList = emptyList(),
                        searchStatus = SearchStatus.Searching,
                        located = false
                    )
                }
            }
        }
    }

    /**
     * Receives the single fix requested by scan span 0 in startLocation.
     */
    inner class LocationReceiver : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // 移除倒计时
            mainHandler.removeCallbacksAndMessages(null)
            // A null fix clears the list and marks the state as not located; the timeout was
            // already cancelled above.
            if (location == null) {
                // 更新StateFlow的值
                _uiState.update { currentState ->
                    currentState.copy(
                        poiList = emptyList(),
                        searchStatus = SearchStatus.Searching,
                        located = false
                    )
                }
                return
            }
            // Coordinates are logged only when debug mode is on.
            if (DebugFlags.isDebugMode) {
                val message = "latitude: ${location.latitude} longitude: ${location.longitude}"
                LoggerHolder.log("[${LoggerHolder.tagOf("LocationViewModel")}] $message")
            }
            // The shared LocationManager gets the fix before the page state is updated.
            LocationManager.updateLocation(location)
            // 更新StateFlow的值
            _uiState.update { currentState ->
                val list = location.poiList?.mapIndexed { index, poiInfo ->
                    LocationPoi(
                        name = poiInfo.name,
                        addr = poiInfo.addr,
                        id = poiInfo.id,
                        hasLabel = index == 0 // 让第一个位置有标签
                    )
                } ?: emptyList()
                // 更新地址列表信息
                currentState.copy(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    province = location.province,
                    city = location.city,
                    district = location.district,
                    town = location.town,
                    poiList = list,
                    searchStatus = SearchStatus.Searching,
                    located = true
                )
            }
            // 定位完成后停止定位并注销监听
            locationClient.stop()
            // Passing this works because it is the same instance that startLocation registered
            // through receiverLazy.
            locationClient.unRegisterLocationListener(this)
        }
    }
}
