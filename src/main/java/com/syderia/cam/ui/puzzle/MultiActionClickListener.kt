/*
 * Runs one of four click actions chosen by the type code, and casts the held object to the host
 * that action needs. Code 0 opens the member page from PuzzleFragment, 1 opens the pay dialog or
 * subscription info from SettingDialog, 2 goes back in WebViewActivity, and any other code resets
 * a LocationActivity search. An object of the wrong class for its code fails at the cast with a
 * ClassCastException.
 */
package com.syderia.cam.ui.puzzle

import android.view.View
import callback.VipFallback
import com.didi.drouter.router.Request
import com.tools.pay.Pay
import com.tools.pay.SubInfoActivity
import com.syderia.common.ui.webview.WebViewActivity
import com.syderia.location.ui.location.LocationActivity
import com.syderia.location.ui.location.model.SearchStatus
import com.syderia.setting.dialog.SettingDialog
import kotlinx.coroutines.flow.update

class MultiActionClickListener(private val type: Int, private val `object`: Any) : View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {

            0 -> {

                // 打开会员页
                val abstractFragment = this.`object` as PuzzleFragment
                Request.build("/activity/member")
                    .putExtra("report_func_suffix", "home")
                    .putExtra("page_from", "home")
                    .start(abstractFragment.activity, null)

            }

            1 -> {

                val dialogFragment = this.`object` as SettingDialog
                val userOpenId = VipFallback.userOpenId
                // A null or empty open id leads to the pay dialog; any non-empty id opens the
                // subscription info page.
                if (userOpenId == null || userOpenId.isEmpty()) {
                    Pay.showPayDialog(dialogFragment.requireActivity(), false, null, 14)
                } else {
                    SubInfoActivity.jump(dialogFragment.requireActivity())
                }

            }

            2 -> {

                val webViewActivity = this.`object` as WebViewActivity
                webViewActivity.onBackPressed()

            }

            else -> {

                val locationActivity = this.`object` as LocationActivity
                val viewModel = locationActivity.getViewModel()
                val uiState = viewModel.uiState
                // Returns early when the status is already Idle, so no search or location request
                // starts.
                if (uiState.value.status == SearchStatus.Idle) {
                    return
                }

                uiState.update {
                    it.copy(searchStatus = SearchStatus.Idle)
                }
                // After the reset, a remaining keyword reruns the POI search; an empty keyword
                // falls back to locating the device.
                if (uiState.value.searchKeyword.isNotEmpty()) {
                    viewModel.searchPoi(uiState.value.searchKeyword)
                } else {
                    viewModel.startLocation()
                }

            }

        }

    }

}
