/*
 * Switches the shared address list between favourites, history and nearby entries when a tab is
 * checked. Each time, a copy of the matching activity list is submitted to the current adapter. A
 * checkedId matching no tab changes nothing.
 */
package com.syderia.location.ui.change

import android.widget.RadioGroup

/**
 * 标签选择
 */
class TabCheckedChangeListener(
  val activity: AddressChangeActivity
) : RadioGroup.OnCheckedChangeListener {

  override fun onCheckedChanged(
    group: RadioGroup, checkedId: Int
  ) {
    val currentAdapter = activity.adapter
    if (checkedId == activity.binding.radioThird.id) {
      // toList submits a copy, so later changes to nearbyList do not change what the adapter
      // holds.
      currentAdapter.value.submitList(activity.nearbyList.toList())
    }

    if (checkedId == activity.binding.radioSecond.id) {
      currentAdapter.value.submitList(activity.historyList.toList())
    }

    if (checkedId == activity.binding.radioFirst.id) {
      // Favourites are reloaded on every selection of this tab and copied into
      // activity.favoriteList before they are shown.
      val favoriteList = activity.viewModel.getFavoriteLocationsFromSdk()
      activity.favoriteList.clear()
      activity.favoriteList.addAll(favoriteList)
      currentAdapter.value.submitList(favoriteList.toList())
    }
  }
}
