package com.syderia.ui.time

import android.content.Context
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import app.ui.callback.DateCallback
import com.lxj.xpopup.core.BasePopupView
import com.xaldxs.timegps.camera.R
import popup.PopupOptions
import java.util.Calendar
import java.util.Date

/**
 * Date and time picker shown as a popup; [mode] 1 picks date and time, other values the date only.
 * The confirm button hands the chosen date to [dateCallback] and closes the popup.
 */
class TimePickerPopup(context: Context?, val mode: Int) : BasePopupView(requireNotNull(context)) {

    @JvmField
    var dateCallback: DateCallback? = null

    var options: PopupOptions? = null
        set(value) {
            field = value
            value?.let {
                popupInfo.maxWidth = it.maxWidth
                popupInfo.offsetX = it.offsetX
            }
        }

    override fun getImplLayoutId(): Int = R.layout.popup_time_picker

    override fun onCreate() {
        val content = implView ?: return
        content.findViewById<TimePicker>(R.id.time_picker).apply {
            setIs24HourView(true)
            visibility = if (mode == 1) VISIBLE else GONE
        }
        content.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { confirm() }
    }

    /** The date and time now set on the wheels. */
    fun selectedDate(): Date {
        val content = implView ?: return Date()
        val datePicker = content.findViewById<DatePicker>(R.id.date_picker)
        val timePicker = content.findViewById<TimePicker>(R.id.time_picker)
        val calendar = Calendar.getInstance()
        calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth, 0, 0, 0)
        if (mode == 1) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            calendar.set(Calendar.MINUTE, timePicker.minute)
        }
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    fun confirm() {
        dateCallback?.onDateSelected(selectedDate(), this)
        dismissPopup()
    }

    fun dismissPopup() {
        dismiss()
    }
}
