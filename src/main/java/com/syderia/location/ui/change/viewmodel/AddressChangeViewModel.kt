/*
 * Runs map searches through the Baidu SDK and publishes their results as shared flows for a page
 * to collect. The initAddress method attaches the geocoder and suggestion listeners, so search and
 * reverseSearch produce no output before it has run. Suggestion results and reverse-geocode
 * results both become MapAddressBean rows on poiListFlow, while a forward geocode emits only a
 * coordinate on geoLocationFlow. Companion helpers read city data through LocationManager on the
 * IO dispatcher and look up favourite ids. Both SDK clients are created lazily, and onCleared
 * destroys only those that were actually created.
 */
package com.syderia.location.ui.change.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.model.CityBean
import app.location.model.CityInfo
import app.location.model.MapAddressBean
import com.baidu.mapapi.favorite.FavoriteManager
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.syderia.common.ext.GsonHolder
import java.io.File
import com.syderia.location.LocationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AddressChangeViewModel : ViewModel() {
    /**
     * These flows have no replay or buffer, so a value emitted while nothing collects is dropped,
     * and an emit waits until every current collector has taken it.
     */
    val poiListFlow = MutableSharedFlow<List<MapAddressBean>>()
    val geoLocationFlow = MutableSharedFlow<LatLng>()
    val reverseGeoCodeFlow = MutableSharedFlow<ReverseGeoCodeResult>()

    val poiList = poiListFlow.asSharedFlow()
    val geoLocation = geoLocationFlow.asSharedFlow()
    val reverseGeoCodeResult = reverseGeoCodeFlow.asSharedFlow()

    /**
     * The Lazy objects are kept apart from the delegated properties so that onCleared can test
     * isInitialized without creating a client.
     */
    private val geoCoderLazy = lazy { GeoCoder.newInstance() }
    private val suggestionSearchLazy = lazy { SuggestionSearch.newInstance() }
    val geoCoder: GeoCoder by geoCoderLazy
    private val suggestionSearch: SuggestionSearch by suggestionSearchLazy

    companion object {

        suspend fun getAddressMap(context: Context): Map<String, List<CityInfo>> {
            return withContext(Dispatchers.IO) {
                LocationManager.getAddressMap(context)
            }
        }

        suspend fun getAddressBean(context: Context): CityBean? {
            return withContext(Dispatchers.IO) {
                LocationManager.getAddressBean(context)
            }
        }

        fun findFavoriteId(uid: String): String{
            // Returns an empty string when the SDK has no favourites list or when no favourite has
            // a matching uid.
            return (FavoriteManager.getInstance().allFavPois ?: arrayListOf()).find { it.uid == uid }?.id ?: ""
        }
    }

    /**
     * City caching runs in its own coroutine, so the listener setup below does not wait for it to
     * finish.
     */
    fun initAddress(context: Context) {
        viewModelScope.launch {
            LocationManager.cacheCityInfo(context)
        }
        FavoriteManager.getInstance().init()
        geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {
                // A failed geocode or one with no location emits nothing, so collectors receive no
                // signal that it failed.
                if (result?.location != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    viewModelScope.launch {
                        geoLocationFlow.emit(LatLng(result.location.latitude, result.location.longitude))
                    }
                }
            }

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                // The raw result goes out on reverseGeoCodeFlow, and the mapped rows are emitted
                // separately on poiListFlow.
                if (result?.poiList == null || result.error != SearchResult.ERRORNO.NO_ERROR) return
                viewModelScope.launch { reverseGeoCodeFlow.emit(result) }
                val poiList = result.poiList
                if (poiList.size > 1)
                    // Sorts the result's own list in place by ascending distance; for example,
                    // distances 120, 30 and 75 become 30, 75 and 120.
                    poiList.sortBy { it.distance }
                // An empty POI address falls back to the POI name, and every row gets the cityCode
                // of the whole result.
                val addressList = poiList.map {
                    MapAddressBean(
                        uid = it.uid,
                        address = it.name,
                        addressDesc = it.address.ifEmpty { it.name },
                        distance = it.distance,
                        latLng = LatLng(it.location.latitude, it.location.longitude),
                        province = it.province ?: "",
                        city = it.city ?: "",
                        cityId = result.cityCode.toString(),
                    )
                }
                viewModelScope.launch {
                    poiListFlow.emit(addressList)
                }
            }
        })
        suggestionSearch.setOnGetSuggestionResultListener {
            viewModelScope.launch {
                val list = ArrayList<MapAddressBean>()
                // A null suggestion list emits an empty list. A suggestion without a point gets
                // NaN coordinates, and every suggestion gets a distance of 0.
                for (info in it.allSuggestions ?: arrayListOf()) {
                    list.add(
                        MapAddressBean(
                            uid = info.uid ?: "",
                            address = info.key ?: "",
                            addressDesc = info.address ?: "",
                            distance = 0,
                            latLng = info.pt ?: LatLng(Double.NaN, Double.NaN),
                            province = "",
                            city = info.city ?: "",
                            cityId = info.adCode.toString(),
                        )
                    )
                }
                poiListFlow.emit(list)
            }
        }
    }

    /**
     * Sends a suggestion request limited to the city and a forward geocode at the same time; their
     * results arrive through the listeners set in initAddress.
     */
    fun search(text: String, city: String) {
        suggestionSearch.requestSuggestion(
            SuggestionSearchOption()
                .city(city)
                .keyword(text)
                .citylimit(true)
        )
        geoCoder.geocode(GeoCodeOption().city(city).address(text))
    }


    // The flows and search client under the names the page reads them by.
    val locationFlow get() = poiList
    val latLngFlow get() = geoLocation
    val addressInfoFlow get() = reverseGeoCodeResult
    val mSuggestionSearch: SuggestionSearch get() = suggestionSearch

    fun findFavoriteId(uid: String): String = Companion.findFavoriteId(uid)

    suspend fun getAddressMap(context: Context): Map<String, List<CityInfo>> = Companion.getAddressMap(context)

    /** The favourites the SDK keeps, as address rows. */
    fun getFavoriteLocationsFromSdk(): List<MapAddressBean> =
        (FavoriteManager.getInstance().allFavPois ?: arrayListOf()).map {
            MapAddressBean(
                uid = it.uid ?: "",
                address = it.poiName ?: "",
                addressDesc = it.addr ?: "",
                latLng = it.pt ?: LatLng(Double.NaN, Double.NaN),
            )
        }

    fun searchKeyword(text: String, city: String) = search(text, city)

    /** Reverse-geocodes [latLng]; the result arrives on reverseGeoCodeResult and poiList. */
    fun reverseSearch(latLng: LatLng?) {
        // A null location sends no request, so nothing is emitted.
        latLng ?: return
        geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(latLng))
    }

    /** Suggestions as address rows on poiList (what the suggestion listener does). */
    suspend fun initAddressResult(result: SuggestionResult?) {
        // Uses the same mapping as the suggestion listener, but emits in the caller's coroutine,
        // so the call suspends until collectors take the list.
        val list = ArrayList<MapAddressBean>()
        for (info in result?.allSuggestions ?: arrayListOf()) {
            list.add(
                MapAddressBean(
                    uid = info.uid ?: "",
                    address = info.key ?: "",
                    addressDesc = info.address ?: "",
                    distance = 0,
                    latLng = info.pt ?: LatLng(Double.NaN, Double.NaN),
                    province = "",
                    city = info.city ?: "",
                    cityId = info.adCode.toString(),
                )
            )
        }
        poiListFlow.emit(list)
    }

    /** Writes the history list where the page reads it (files/location/history/history_location.json). */
    fun saveHistoryLocations(context: Context, list: List<MapAddressBean>) {
        // Takes a snapshot so that later changes to the caller's list cannot change what gets
        // written.
        val copy = list.toList()
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure to create the directory, serialise or write is caught and discarded.
            kotlin.runCatching {
                val file = File(context.filesDir, "location/history/history_location.json")
                file.parentFile?.mkdirs()
                file.writeText(GsonHolder.gson.toJson(copy))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Checking first avoids creating a client only to destroy it.
        if (geoCoderLazy.isInitialized()) geoCoder.destroy()
        if (suggestionSearchLazy.isInitialized()) suggestionSearch.destroy()
    }
}
