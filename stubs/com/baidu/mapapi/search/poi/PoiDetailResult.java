// Stand-in for the Baidu search SDK (not served): an answer kind the stand-in never sends (callback signature only).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
