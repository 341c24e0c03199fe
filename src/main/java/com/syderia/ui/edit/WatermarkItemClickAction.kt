/*
 * Runs one of two callbacks chosen by type. Type 0 takes a WatermarkItemInfo clicked in a
 * WatermarkEditDialog and returns Unit. Any other type reads a string preference by key and falls
 * back to an empty string. On a switch click, switchType 2 only shows a tip dialog. Otherwise the
 * item is routed by itemType to a weather permission confirm, an altitude availability check, item
 * selection or a plain toggle reported through onDataChanged.
 */
package com.syderia.ui.edit

import androidx.core.os.bundleOf
import app.dialog2.TipDialog
import callback.VipFallback
import com.syderia.common.ext.ToastUtils
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.xaldxs.timegps.camera.R
import dialog.DialogHost
import dialog.UnitCallback2
import service.ServiceFactory
import weather.WeatherProvider

class WatermarkItemClickAction(
    val type: Int,
    val owner: Any
) : Function1<Any, Any?> {
    
    override fun invoke(p1: Any): Any? {
        return when (type) {
            0 -> {
                // Item switch click: (info: WatermarkItemInfo) -> Unit
                val info = p1 as WatermarkItemInfo
                val fragment = owner as WatermarkEditDialog
                
                // Items with switchType 2 are never changed here; a TipDialog explains why, tagged
                // with the current time in milliseconds.
                if (info.switchType == 2) {
                    val title = fragment.getString(R.string.cannot_close_content_title)
                    val message = fragment.getString(R.string.cannot_close_content_desc)
                    val confirmText = fragment.getString(R.string.ok)
                    
                    TipDialog().apply {
                        arguments = bundleOf(
                            "param_title" to title,
                            "param_content" to message,
                            "param_confirm" to confirmText
                        )
                    }.show(fragment.childFragmentManager, System.currentTimeMillis().toString())
                    
                } else if (info.switchType == 1 || 1 < fragment.viewModel._uiState.value.dataList.filter { it.switchType != 1 }.size) {
                    // This branch runs when the clicked item's switchType is 1, or when more than
                    // one item has another value. For example, switchTypes 1,0,0 allow a click on
                    // either 0 item because the count is 2, but with 1,1,0 a click on the 0 item
                    // goes to the toast below.
                    when (info.itemType) {
                        9 -> {
                            val weatherProvider = ServiceFactory(WeatherProvider::class.java).get()
                            // The confirm dialog opens only when checkPermission returns true, and
                            // nothing is toggled here; ConfirmAction gets the fragment and the
                            // item.
                            if (weatherProvider.checkPermission(fragment.activity)) {
                                val host = ServiceFactory(DialogHost::class.java).get()
                                val callback = ConfirmAction(fragment, info)
                                val fallback = UnitCallback2.instance
                                host.showConfirm(fragment, fallback, callback)
                            }
                        }
                        4 -> {
                            val weatherProvider = ServiceFactory(WeatherProvider::class.java).get()
                            // When isAvailable returns true a toast is shown and the item stays as
                            // it is; only the false case flips the switch.
                            if (weatherProvider.isAvailable()) {
                                val message = fragment.getString(R.string.open_altitude_failed_tips)
                                ToastUtils.showToast(message)
                            } else {
                                fragment.viewModel.toggleSwitchByItemType(info.itemType)
                                // dataList2 is read after the toggle, so onDataChanged gets the
                                // updated list; when onDataChanged is null no one is notified.
                                fragment.onDataChanged?.invoke(fragment.viewModel.dataList2)
                            }
                        }
                        8 -> {
                            fragment.onItemSelected(info)
                        }
                        else -> {
                            fragment.viewModel.toggleSwitchByItemType(info.itemType)
                            fragment.onDataChanged?.invoke(fragment.viewModel.dataList2)
                        }
                    }
                } else {
                    val message = fragment.getString(R.string.please_open_at_least_one_option)
                    ToastUtils.showToast(message)
                }
                Unit
            }
            else -> {
                // Stored value lookup: (key: String) -> String
                val key = p1 as String
                VipFallback.getPreferences().getString(key, "")
            }
        }
    }
}
