/*
 * Acts only when a map movement finishes, running a reverse search on the new map centre so the
 * results follow the panned position. The start and in-progress callbacks do nothing.
 */
package com.syderia.location.ui.change

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.syderia.cam.app.formatTag
import com.syderia.common.ext.DebugFlags
import logging.Logger

/**
 * 地图状态变化监听
 */
class MapStatusListener(
    val activity: AddressChangeActivity
) : BaiduMap.OnMapStatusChangeListener {
    override fun onMapStatusChangeStart(status: MapStatus?) = Unit

    override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) = Unit

    override fun onMapStatusChange(status: MapStatus?) = Unit

    override fun onMapStatusChangeFinish(status: MapStatus?) {
        // The centre is logged only when debug flags are enabled.
        if (DebugFlags.enabled) {
            val message = "onMapStatusChangeFinish： ${status?.target}"
            Logger.appendLog("[${Logger.formatTag("AddressChangeActivity")}] $message")
        }
        // The search runs on the UI thread. A null status passes a null target to reverseSearch.
        activity.runOnUiThread {
            activity.viewModel.reverseSearch(status?.target)
        }
    }

}
