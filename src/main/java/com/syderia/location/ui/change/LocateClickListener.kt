/*
 * Centres the map on the activity's target position when locate is tapped. It then
 * reverse-searches that point through the view model and puts the last keyword back in the search
 * box.
 */
package com.syderia.location.ui.change

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import app.layout.binding.MapPickerBinding
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * 定位
 */
class LocateClickListener(
    val view: View,
    val activity: AddressChangeActivity,
    val binding: MapPickerBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - view.getSingleClickTime() > 300L || view is Checkable) {
            view.setSingleClickTime(currentTime)
            (view as ImageView).apply {
                // 定位点击
                activity.baiduMap?.clear()
                // The zoom is applied before the pan to targetLatLng. If baiduMap is null, all map
                // calls are skipped, but reverseSearch still runs.
                activity.baiduMap?.setMapStatus(MapStatusUpdateFactory.zoomTo(16f))
                activity.baiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLng(activity.targetLatLng))
                // Putting back the unchanged keyword starts no search, because AddressTextWatcher
                // returns early when the text equals keyword. A null keyword leaves the box empty,
                // which also starts no search.
                activity.viewModel.reverseSearch(activity.targetLatLng)
                // 重置文本框
                binding.searchInput.setText(activity.keyword ?: "")
            }
        }
    }
}
