/*
 * Fixes the indoor and both detail callbacks as final no-ops, so a subclass such as the view
 * model's search listener handles only onGetPoiResult.
 */
package app.location.search

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult

abstract class PoiSearchListener : OnGetPoiSearchResultListener {
    override final fun onGetPoiIndoorResult(result: PoiIndoorResult?) = Unit
    override final fun onGetPoiDetailResult(result: PoiDetailResult?) = Unit
    override final fun onGetPoiDetailResult(result: PoiDetailSearchResult?) = Unit
}
