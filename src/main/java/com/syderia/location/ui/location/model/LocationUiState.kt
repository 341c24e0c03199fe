package com.syderia.location.ui.location.model

import androidx.annotation.Keep

/**
 * Location UI State
 * 
 * Records the current UI state of the location page, including coordinates, address info, search status, etc.
 * 
 * @property latitude Latitude
 * @property longitude Longitude
 * @property province Province
 * @property city City
 * @property district District
 * @property town Town/Street
 * @property searchKeyword Search keyword
 * @property poiList POI list
 * @property status Search status
 * @property showSearchTips Whether to show search tips
 */
@Keep
data class LocationUiState(
    val latitude: Double = -1.0,
    val longitude: Double = -1.0,
    val province: String? = "",
    val city: String? = "",
    val district: String? = "",
    val town: String? = "",
    val searchKeyword: String = "",
    val poiList: List<LocationPoi> = emptyList(),
    val searchStatus: SearchStatus = SearchStatus.Idle,
    val located: Boolean = true
) {
    // The names the page reads these under.
    val status: SearchStatus get() = searchStatus
    val showSearchTips: Boolean get() = located
}
