/*
 * When the Baidu map finishes rendering, this requests a snapshot and passes the bitmap to
 * WatermarkSnapshotCallback for the same template view.
 */
package com.syderia.cam.widget.watermark

import com.baidu.mapapi.map.BaiduMap

/**
 * 地图渲染完成回调
 */
class WatermarkMapRenderCallback(
    private val baiduMap: BaiduMap,
    private val templateView: WatermarkTemplateView
) : BaiduMap.OnMapRenderCallback {

    override fun onMapRenderFinished() {
        baiduMap.snapshot(WatermarkSnapshotCallback(templateView))
    }
}
