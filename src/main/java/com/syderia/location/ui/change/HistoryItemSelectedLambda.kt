/*
 * Handles a tap on a listed address. It marks the address selected on the activity and shows it in
 * the search box.
 */
package com.syderia.location.ui.change

import app.location.adapter.AddressAdapter
import app.location.model.MapAddressBean

/**
 * 位置列表项选择回调
 */
class HistoryItemSelectedLambda(
  val activity: AddressChangeActivity,
  val adapter: AddressAdapter
) : (MapAddressBean) -> Unit {

  override fun invoke(change: MapAddressBean) {
    // This is set before setText so that AddressTextWatcher skips the search this text change
    // would otherwise start.
    activity.skipTextChange = true
    activity.selectedItem = change
    activity.selectedUid = change.uid
    activity.binding.searchInput.setText(change.address)
    // A full refresh makes every item bind again against the new selectedUid.
    adapter.notifyDataSetChanged()
  }
}
