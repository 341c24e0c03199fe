/*
 * Opens the editor that matches a clicked WatermarkItemInfo's itemType inside a
 * WatermarkEditDialog. Type 8 goes to the logo editor when a logo URL is stored and to item
 * selection when it is not. Type 0 opens a time-format dialog or the dialog's own time picker.
 * Type 10 edits custom content kept as JSON in extra, type 1 asks a DialogHost service for an edit
 * dialog, and every other type opens a text input dialog filled from the item. Each child dialog
 * gets its data through an arguments Bundle and reports back through callbacks built on the same
 * fragment.
 */
package com.syderia.ui.edit

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import timeformat.TimeFormatDialogFragment
import com.syderia.common.CallbackLambda
import com.syderia.common.ext.GsonHolder
import com.syderia.model.CustomContentInfo
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.parseTimeInfo
import com.syderia.ui.logo.WatermarkLogoEditDialog
import input.ContentDialogFragment
import input.InputDialogFragment
import dialog.DialogHost
import dialog.UnitCallback1
import service.ServiceFactory
import logo.state.LogoController

class WatermarkItemEditAction(
    val fragment: WatermarkEditDialog
) : Function1<Any, Unit> {
    override fun invoke(lambdaParam: Any) {
        val info = lambdaParam as WatermarkItemInfo
        
        when (info.itemType) {
            8 -> {
                // When getLogoUrl2 returns an empty string the click goes to onItemSelected
                // instead of the logo editor.
                val isLogoValid = LogoController.getLogoUrl2().isNotEmpty()
                if (isLogoValid) {
                    // The current list is pushed through onDataChanged before this dialog is
                    // dismissed. The logo editor is shown on parentFragmentManager, so dismissing
                    // this dialog does not take it down with its child fragments.
                    fragment.onDataChanged?.invoke(fragment.viewModel.dataList2)
                    WatermarkLogoEditDialog().show(
                        fragment.parentFragmentManager,
                        System.currentTimeMillis().toString()
                    )
                    fragment.dismiss()
                } else {
                    fragment.onItemSelected(info)
                }
            }
            0 -> {
                val target = info.parseTimeInfo()
                // The card's current laid-out height is read here and passed to whichever time
                // dialog opens.
                val height = fragment.binding.cardLayout.height
                
                if (target.enableFormat) {
                    TimeFormatDialogFragment().apply {
                        onTimeTypeSelected = TimeTypeCallback(fragment, height, DateTimeCallback(fragment))
                        
                        val timeVal = target.time
                        val typeVal = target.timeType
                        arguments = Bundle().apply {
                            putInt("param_height", height)
                            putLong("param_time", timeVal)
                            // The enum is stored by its ordinal, so the receiving dialog must map
                            // it back using the same enum order.
                            putInt("param_time_type", typeVal.ordinal)
                        }
                    }.show(fragment.childFragmentManager, System.currentTimeMillis().toString())
                } else {
                    // Both branches send the result to a DateTimeCallback on the same fragment;
                    // here it is wrapped in a CallbackLambda together with the parsed target.
                    fragment.showTimePicker(
                        height,
                        CallbackLambda(DateTimeCallback(fragment), target, 1)
                    )
                }
            }
            10 -> {
                // An empty extra skips parsing and uses a default CustomContentInfo. A non-empty
                // extra must be JSON that Gson can read into CustomContentInfo, or fromJson
                // throws.
                val customContent = if (info.extra.isNotEmpty()) {
                    GsonHolder.gson.fromJson<CustomContentInfo>(
                        info.extra,
                        object : TypeToken<CustomContentInfo>() {}.type
                    )
                } else {
                    CustomContentInfo()
                }
                
                val height = fragment.binding.cardLayout.height
                val title = customContent.title
                val content = customContent.content
                
                ContentDialogFragment().apply {
                    // The confirmed text goes straight to the dialog's onTextChanged handler.
                    onConfirm = fragment.onTextChanged
                    arguments = Bundle().apply {
                        putInt("height", height)
                        putString("title", title)
                        putString("content", content)
                    }
                }.show(fragment.childFragmentManager, System.currentTimeMillis().toString())
            }
            1 -> {
                val activity = fragment.activity
                // A fragment that is not attached has a null activity, and in that case the click
                // does nothing.
                if (activity != null) {
                    val host = ServiceFactory(DialogHost::class.java).get()
                    val fallback =
                        UnitCallback1.instance
                    val callback = RouteOrInstallAction(0, activity)
                    host.showEditDialog(activity, fallback, callback)
                }
            }
            else -> {
                val prefix = info.contentPrefix
                val content = info.content
                val hint = info.hint
                val maxInput = info.maxInput
                
                InputDialogFragment().apply {
                    // The confirm callback is built from the fragment and the clicked item, and
                    // the dialog starts with the item's prefix, content, hint and length limit.
                    onConfirm = ClassInstanceProvider(fragment, info)
                    arguments = Bundle().apply {
                        putString("input_title", prefix)
                        putString("default_input_value", content)
                        putString("input_hint", hint)
                        putInt("max_input_length", maxInput)
                    }
                }.show(fragment.childFragmentManager, System.currentTimeMillis().toString())
            }
        }
    }
}
