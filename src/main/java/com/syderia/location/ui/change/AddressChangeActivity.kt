/*
 * Lets the user pick an address on a Baidu map, using the map, a search box and an address list.
 * onCreate sets up the map and hands clicks, text changes and map events to listener objects that
 * receive this activity. It then collects view-model flows: one fills the list, one moves the map,
 * and one updates the province/city labels and the search text. A global location fix seeds the
 * position only while latLng is still null. latLng, cityInfo and the isSelecting flag are the
 * state the listeners and collectors share.
 */
package com.syderia.location.ui.change

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.impl.EditDialog
import androidx.camera.core.processing.CameraViewListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.baidu.mapapi.favorite.FavoriteManager
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.didi.drouter.annotation.Router
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.getScreenWidth
import com.syderia.common.ext.transparentBar
import com.syderia.common.util.SpaceItemDecoration
import com.syderia.location.LocationManager
import com.syderia.location.ui.change.dialog.AddressChangePopup
import com.syderia.location.ui.change.viewmodel.AddressChangeViewModel
import com.xaldxs.timegps.camera.R
import app.location.adapter.AddressAdapter
import app.watermark.BaseActivity
import appcontext.AppContextHolder
import app.layout.binding.MapPickerBinding
import app.location.model.CityInfo
import app.location.model.MapAddressBean
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File

/**
 * 地址选择页
 */
@Router(path = "/activity/address/change")
class AddressChangeActivity : BaseActivity() {

    /**
     * Taken from binding.mapView in onCreate, so every use before or without it goes through a
     * null-safe call.
     */
    var baiduMap: BaiduMap? = null
    /**
     * Current map position, written by latLngFlow and by the first global fix. Once it is
     * non-null, later global fixes are ignored.
     */
    var latLng: LatLng? = null
    /**
     * Backing field for selectedItem.
     */
    var mapAddress: MapAddressBean? = null

    val binding by lazy {
        MapPickerBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<AddressChangeViewModel>()

    var keyword = ""
    //本地保存的历史地址
    val historyList = arrayListOf<MapAddressBean>()

    //本地保存的历史地址
    val searchList get() = historyList

    val resultList = arrayListOf<MapAddressBean>()

    //城市省份
    var cityInfo = CityInfo()

    companion object {
        const val DEFAULT_STATE = 0

        /** Request code of the address change page. */
        const val REQUEST_CODE = 1001

        //显示地址修改弹窗
        @JvmStatic
        fun showChangePopup(activity: AddressChangeActivity) {
            // The popup gets the current province and city as its starting selection. It also gets
            // the shared view model and a callback bound to this activity.
            val dialog = AddressChangePopup(
                activity,
                activity.cityInfo.province,
                activity.cityInfo.city,
                activity.viewModel,
                PopupSelectCallback(activity)
            )
            // Anchored to the page root and sized to the full screen width. It is destroyed on
            // dismiss, so each call builds a new popup.
            XPopup.Builder(activity)
                .atView(activity.binding.clAddressChangeRoot)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupAnimation(PopupAnimation.ScrollAlphaFromLeftTop)
                .maxWidth(activity.getScreenWidth())
                .popupWidth(activity.getScreenWidth())
                .offsetX(AppContextHolder.app.resources.getDimensionPixelSize(R.dimen.dp_10))
                .hasShadowBg(false)
                .isLightStatusBar(true)
                .asCustom(dialog)
                .show()
        }
    }

    /**
     * Built on first access, which happens when onCreate assigns it to rvAddress.
     */
    val addressAdapter by lazy {
        AddressAdapter(AddressItemListener(this), viewModel)
    }

    /**
     * Backing field for skipTextChange.
     */
    var isSelecting = false

    /**
     * Text put into the search box. It comes from the first POI name or the address in
     * reverse-geocode results, or from displayAddr of the global fix.
     */
    var currentName: String? = null
    //第一次加载
    var firstLoad = true

    // The names the listeners use.
    /** The position the locate button returns to. */
    val targetLatLng: LatLng? get() = latLng

    /** Set while a picked item's text goes into the search box, so that no search starts. */
    var skipTextChange: Boolean
        get() = isSelecting
        set(value) {
            isSelecting = value
        }

    /** Province and city the search is limited to. */
    val searchRegion: CityInfo get() = cityInfo

    /**
     * Alias of mapAddress.
     */
    var selectedItem: MapAddressBean?
        get() = mapAddress
        set(value) {
            mapAddress = value
        }

    /** Uid of the picked address (the row showing the check mark). */
    var selectedUid: String = ""
    /**
     * Read-only alias of selectedUid.
     */
    val uid: String get() = selectedUid

    /** City picked in the province/city popup. */
    var selectedCity: CityInfo
        get() = cityInfo
        set(value) {
            cityInfo = value
        }

    /**
     * lazyOf wraps the adapter, so reading this property builds addressAdapter if it does not
     * exist yet.
     */
    val adapter: Lazy<AddressAdapter> get() = lazyOf(addressAdapter)

    /** The addresses the map position / search gave (the list shown). */
    val nearbyList = arrayListOf<MapAddressBean>()

    val favoriteList = arrayListOf<MapAddressBean>()

    /** The province and city labels open the province/city picker. */
    fun clearInput() = showChangePopup(this)

    /** After a city is picked: show it and move the map to its centre. */
    fun reloadAddresses() {
        // Labels are refreshed first, so they update even when the coordinates below fail to
        // parse. For example, a latitude of "" gives null and returns before the map moves.
        refreshAddressText()
        val lat = cityInfo.latitude.toDoubleOrNull() ?: return
        val lng = cityInfo.longitude.toDoubleOrNull() ?: return
        val target = LatLng(lat, lng)
        baiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLng(target))
        // Asks the view model to reverse-geocode the new city centre.
        viewModel.reverseSearch(target)
    }

    //刷新标题地址
    fun refreshAddressText() {
        binding.tvProvince.text = cityInfo.province
        val city = cityInfo.city
        // When province and city are equal, as in a municipality, the district is shown instead so
        // the two labels don't repeat. For province "X", city "X" and district "Y", the labels
        // read "X" and "Y".
        binding.tvCity.text = if (cityInfo.province == city && cityInfo.district.isNotEmpty()) cityInfo.district else city
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        transparentBar(true, false)

        // The map must be set up before the listeners and flow collectors below use baiduMap.
        baiduMap = binding.mapView.map
        baiduMap?.setMapType(BaiduMap.MAP_TYPE_NORMAL)
        // Starting zoom level 16. latLngFlow resets it to the same level on each position.
        baiduMap?.setMapStatus(MapStatusUpdateFactory.zoomTo(16F))
        baiduMap?.uiSettings?.setEnlargeCenterWithDoubleClickEnable(true)
        // Called after the map is set up. This activity is passed in.
        viewModel.initAddress(this)
        //地图相关
        binding.mapView.map?.isMyLocationEnabled = true
        binding.mapView.apply {
            showZoomControls(false)
            setLogoPosition(LogoPosition.logoPostionleftBottom)
            setPadding(10, 0, 0, 10)
        }
        //地图回调
        baiduMap?.setOnMapLoadedCallback(EditDialog(this))
        // Map drags and zooms go to MapStatusListener, which gets this activity.
        baiduMap?.setOnMapStatusChangeListener(MapStatusListener(this))
        baiduMap?.setOnMapTouchListener(CameraViewListener(this))
        binding.apply {
            etSearch.setStartDrawable(
                AppCompatResources.getDrawable(AppContextHolder.app, R.drawable.ic_search)
            )
            // With no item animator, resubmitted lists swap without change animations.
            rvAddress.itemAnimator = null
            rvAddress.adapter = addressAdapter
            //返回
            ivBack.setOnClickListener(BackClickListener(ivBack, this@AddressChangeActivity))
            //保存
            tvSave.setOnClickListener(SaveClickListener(tvSave, this@AddressChangeActivity))
            //重置
            ivReset.setOnClickListener(LocateClickListener(ivReset, this@AddressChangeActivity, binding))
            llProvince.setOnClickListener(ClearClickListener(llProvince, this@AddressChangeActivity))
            llCity.setOnClickListener(ResetClickListener(llCity, this@AddressChangeActivity))
            radioGroup.setOnCheckedChangeListener(RadioCheckListener(this@AddressChangeActivity))
            //输入变化
            etSearch.setTextChangeListener(AddressTextWatcher(this@AddressChangeActivity))
        }
        addressAdapter.apply {
            // Both adapter callbacks get the activity and the adapter itself.
            onItemClick = AdapterClickCallback(this@AddressChangeActivity, this)
            onCollectItemClick = AdapterSelectCallback(this@AddressChangeActivity, this)
        }
        //地址项间隔
        val itemDecoration = SpaceItemDecoration(this, 0f, 10f)
        // Spacing is added above the first item and below the last one as well.
        itemDecoration.apply {
            setTopSpace = true
            setBottomSpace = true
        }
        binding.rvAddress.addItemDecoration(itemDecoration)

        //地址列表数据
        viewModel.locationFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // nearbyList is refilled in place so listeners reading it see the latest results.
                nearbyList.clear()
                nearbyList.addAll(it)
                // A copy is submitted so the adapter receives a new list instance. nearbyList
                // itself is cleared and refilled on every emission.
                addressAdapter.submitList(nearbyList.toList())
            }.launchIn(lifecycleScope)

        //定位
        viewModel.latLngFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach {
            latLng = it
            // Overlays are cleared, then zoom and centre are set in that order. Each new position
            // therefore shows at zoom 16 with no old markers.
            baiduMap?.clear()
            baiduMap?.setMapStatus(MapStatusUpdateFactory.zoomTo(16F))
            baiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLng(it))
        }.launchIn(lifecycleScope)

        //逆地址解析结果
        viewModel.addressInfoFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach {
                // Only district, city and province are replaced. The copy keeps cityInfo's other
                // fields, such as the coordinates reloadAddresses reads.
                it.addressDetail.apply {
                    cityInfo =
                        cityInfo.copy(district = district, city = city, province = province)
                    refreshAddressText()
                }
                // The first result leaves the search box as it is. Every later result writes its
                // name into it.
                if (!firstLoad) {
                    currentName = it.poiList.firstOrNull()?.name ?: it.address
                    // Must be set before setText so the text watcher sees the flag while the text
                    // changes.
                    skipTextChange = true
                    binding.etSearch.setText(currentName ?: "")
                }
                // Cleared after any result, so only the very first one is skipped.
                firstLoad = false
            }.launchIn(lifecycleScope)

        //全局定位解析
        LocationManager.locationInfoState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // A null state means no fix yet, so nothing is done.
                it ?: return@onEach
                //已有定位时不再更新
                if (latLng != null) return@onEach
                // A local val shadows the property, so the assignment below uses this.latLng.
                val latLng = LatLng(it.latitude, it.longitude)
                this.latLng = latLng
                baiduMap?.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng))
                val locationData = MyLocationData.Builder()
                    .latitude(it.latitude)
                    .longitude(it.longitude)
                    .build()
                // Puts the device position dot at the fix.
                baiduMap?.setMyLocationData(locationData)
                currentName = it.displayAddr
                // Missing fix fields become empty strings, not null.
                cityInfo = cityInfo.copy(
                    district = it.district ?: "",
                    city = it.city ?: "",
                    province = it.province ?: ""
                )
                // Same order as in the reverse-geocode collector: the flag first, then setText.
                skipTextChange = true
                binding.etSearch.setText(currentName ?: "")
                refreshAddressText()
            }.launchIn(lifecycleScope)

        // Checks the system providers, not the global location state above.
        val locationManager = getSystemService(LOCATION_SERVICE) as android.location.LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)

        //位置未开启
        if (!isGpsEnabled && !isNetworkEnabled) {
            // Opens system location settings only when both GPS and network are off. Setup
            // continues here either way.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        // A missing file, empty text or JSON that fails to parse all give an empty list. Despite
        // the name, the value is the parsed list.
        val file = File(filesDir, "location/history/history_location.json").run {
            val listType = object : TypeToken<List<MapAddressBean>>() {}.type
            if (this@run.exists()) {
                val json = this@run.readText()
                if (json.isNotEmpty()) {
                    kotlin.runCatching {
                        GsonHolder.gson.fromJson<List<MapAddressBean>>(json, listType)
                    }.getOrNull()
                } else {
                    null
                }
            } else {
                null
            } ?: emptyList()
        }
        // Existing entries are replaced only when something was loaded. searchList is the same
        // list as historyList.
        if (file.isNotEmpty()) {
            searchList.clear()
            searchList.addAll(file)
        }
    }

    override fun onDestroy() {
        // The map view is destroyed before the activity's own teardown.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        //关闭定位图层
        baiduMap?.isMyLocationEnabled = false
        binding.mapView.onPause()
        // The searches are lazy vals built once: they are destroyed only when the page closes.
        if (!isFinishing) return super.onPause()
        // When the page is closing, the geocoder, suggestion search and favourite manager are
        // destroyed.
        viewModel.geoCoder.destroy()
        viewModel.mSuggestionSearch.destroy()
        FavoriteManager.getInstance().destroy()
        super.onPause()
    }

    override fun onResume() {
        // The map view resumes before the layer is turned back on.
        binding.mapView.onResume()
        //开启定位图层
        baiduMap?.isMyLocationEnabled = true
        super.onResume()
    }
}
