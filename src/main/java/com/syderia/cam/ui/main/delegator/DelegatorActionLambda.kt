/*
 * Three function objects react to screen events. One applies the setting's zoom step to the camera
 * and shows the zoom label. One turns metrics records into JSON items and hands them to a handler.
 * One stores the tapped address level, marks the matching list entries selected and posts a level
 * event.
 */
package com.syderia.cam.ui.main.delegator

import device.MetricsHolder
import device.MetricsItem
import device.MetricsItemImpl
import metrics.MetricsRecord
import app.location.config.LocationLevelPref as LocationPrefs
import com.syderia.biz.export.location.LocationLevelEvent
import com.syderia.cam.ui.setting.state.CameraSettingState
import com.syderia.common.ext.post
import com.syderia.common.ext.visible
import com.syderia.common.util.ZoomUtil
import com.syderia.location.ui.level.AddressLevelActivity
import com.syderia.location.ui.level.model.AddressLevelItemInfo
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class EnableRotatingEventAction(val delegator: CameraDelegator) : (Float) -> Unit {
    override fun invoke(scaleFactor: Float) {
        delegator.viewProvider.getRootLayout().visible()
        val cam = delegator.camera
        // Without a camera the label falls back to 1x and the scale-factor frame is still hidden.
        if (cam == null) {
            delegator.viewProvider.getTitleText().text = "1x"
            delegator.hideScaleFactor()
            return
        }
        // 获取当前变焦倍率和最大变焦倍率，计算出设备可用的 ratio
        val currentZoom = cam.cameraInfo.zoomState.value?.zoomRatio ?: 1f
        // Zoom is handled as a fraction of maxZoom, and when no zoom state exists the code assumes
        // 1x out of 5x.
        val maxZoom = cam.cameraInfo.zoomState.value?.maxZoomRatio ?: 5f

        // 结合设置中的缩放系数计算出新的缩放倍率
        val newRatio = ZoomUtil.clampRatio(
            currentZoom / maxZoom,
            currentZoom / maxZoom + (delegator.getSettingViewModel().state.value as CameraSettingState).scaleFactor * 1f
        )
        // Multiplying by maxZoom turns the fraction back into an absolute ratio: at 2x of 8x the
        // fraction is 0.25, and a scale factor of 0.5 passes 0.75 as clampRatio's second argument.
        cam.cameraControl.setZoomRatio(newRatio * maxZoom)
        // minOf caps the label at maxZoom, even if the clamped product were larger.
        delegator.viewProvider.getTitleText().text =
            "${ZoomUtil.formatRatio(minOf(newRatio * maxZoom, maxZoom))}x"
        delegator.hideScaleFactor()
    }
}

class DispatchMetricsAction(val holder: MetricsHolder) : (List<MetricsRecord>) -> Unit {
    override fun invoke(records: List<MetricsRecord>) {
        val items = ArrayList<MetricsItem>()
        for (source in records) {
            val item = MetricsItemImpl()
            holder.sink.dispatcher.submit(holder.sink.target, item)
            val json = JSONObject()
            val extras = source.extras
            if (extras != null) {
                // If copying the extras fails, the error is printed and the standard metrics
                // fields are still written.
                try {
                    for (key in extras.keys()) {
                        json.put(key, extras.opt(key))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            json.put("metrics_start_ms", source.startMs)
            json.put("metrics_end_ms", source.endMs)
            json.put("metrics_aggregation", source.aggregation)
            json.put("metrics_count", source.count)
            
            // 按聚合方式的标志位写入对应的统计字段
            val aggregation = source.aggregation
            // aggregation is read as bit flags: 6 (bits 2 and 4) adds sum and average, while 1
            // adds nothing beyond the four fields above.
            if (aggregation and 2 > 0) {
                json.put("metrics_sum", source.sum)
            }
            if (aggregation and 4 > 0) {
                json.put("metrics_avg", source.sum / source.count)
            }
            if (aggregation and 8 > 0) {
                json.put("metrics_values", source.values)
            }
            if (aggregation and 0x10 > 0) {
                json.put("metrics_interval", source.interval)
            }

            item.json = json
            items.add(item)
        }
        // All items go in one message with what 1, followed by an empty message 2, even when
        // records is empty.
        holder.handler.sendMessage(holder.handler.obtainMessage(1, items))
        holder.handler.sendEmptyMessage(2)
    }
}

class LevelItemClickAction(val activity: AddressLevelActivity) : (AddressLevelItemInfo) -> Unit {
    override fun invoke(item: AddressLevelItemInfo) {
        val flag = AddressLevelActivity.DEFAULT_FLAG
        val viewModel = activity.viewModel.value
        val type = item.type
        val uiState = viewModel.uiState
        // The preference and selection change only while address levels are enabled, but the event
        // at the end is posted either way.
        if (uiState.value.isAddressLevelEnable) {
            LocationPrefs.addressLevel = type
            // 只选中与点击项类型相同的条目
            uiState.update { state ->
                state.copy(dataList = state.dataList.map { it.copy(isSelected = it.type == type) })
            }
        }
        post(LocationLevelEvent(item.type))
    }
}
