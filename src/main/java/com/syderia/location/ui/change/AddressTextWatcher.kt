/*
 * Turns edits in the address search box into keyword searches on the activity's view model. It
 * reads and updates state shared on AddressChangeActivity: skipTextChange, keyword and
 * searchRegion.
 */
package com.syderia.location.ui.change

import android.text.Editable
import android.text.TextWatcher

/**
 * 输入框变化监听
 */
class AddressTextWatcher(
  val activity: AddressChangeActivity
) : TextWatcher {
  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) = Unit

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
    // 跳过选中列表项时设置文本引起的这一次回调
    if (activity.skipTextChange) {
      // The flag is cleared after one use, so the next real edit is searched again.
      activity.skipTextChange = false
      return
    }
    // Empty or null text starts no search and leaves keyword unchanged.
    if (!s.isNullOrEmpty()) {
      val text = s.toString()
      // Text equal to the last searched keyword is ignored, so setting the box back to that
      // keyword starts no new search.
      if (activity.keyword == text) {
        return
      }
      activity.keyword = text
      // When province and city are equal, the province is put in front of the typed text.
      // Otherwise the text is searched as typed, within the city.
      if (activity.searchRegion.province == activity.searchRegion.city) {
        activity.viewModel.searchKeyword(activity.searchRegion.province + text, activity.searchRegion.city)
        return
      }
      activity.viewModel.searchKeyword(text, activity.searchRegion.city)
    }
  }

  override fun afterTextChanged(s: Editable?) = Unit
}
