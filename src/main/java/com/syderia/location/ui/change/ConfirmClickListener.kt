/*
 * Commits the chosen address when confirm is tapped. It adds the address to history if it is new,
 * publishes it as the current location through LocationManager, and closes the activity. With no
 * selection the activity only finishes, and history and location stay as they were. The 300 ms
 * guard stops a double tap from running this twice.
 */
package com.syderia.location.ui.change

import android.view.View
import android.widget.Checkable
import com.syderia.biz.export.app.ChangeAddressEvent
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.post
import com.syderia.common.ext.setSingleClickTime
import com.syderia.common.widget.radiusview.RadiusTextView
import com.syderia.location.LocationManager
import kotlinx.coroutines.flow.update

/**
 * 确认
 */
class ConfirmClickListener(
  val view: View,
  val activity: AddressChangeActivity
) : View.OnClickListener {
  override fun onClick(v: View) {
    val currentTime = System.currentTimeMillis()
    if (currentTime - view.getSingleClickTime() > 300L || view is Checkable) {
      view.setSingleClickTime(currentTime)
      (view as RadiusTextView).apply {
        // 确定
        val selectedItem = activity.selectedItem
        if (selectedItem != null) {
          // History is deduplicated by address text alone. Two places with the same address but
          // different coordinates are stored once.
          if (activity.historyList.none {
              it.address == selectedItem.address
            }) {
            activity.historyList.add(selectedItem)
            activity.viewModel.saveHistoryLocations(activity, activity.historyList)
          }
          LocationManager.apply {
            // 修改位置信息
            locationInfoFlow.update {
              // The previous flow value is replaced outright. Both address and displayAddr receive
              // the selected address.
              WatermarkLocationInfo(
                latitude = selectedItem.latLng.latitude,
                longitude = selectedItem.latLng.longitude,
                province = selectedItem.province,
                city = selectedItem.city,
                displayAddr = selectedItem.address,
                address = selectedItem.address,
                district = selectedItem.district
              )
            }
            // The flag is set before the event is posted, so anything reacting to
            // ChangeAddressEvent already finds it true.
            cityInfoReady = true
            post(ChangeAddressEvent())
          }
        }
        // Every accepted tap finishes the activity, with or without a selection.
        activity.finish()
      }
    }
  }
}
