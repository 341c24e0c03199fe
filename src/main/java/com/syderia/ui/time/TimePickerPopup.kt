/*
 * Shows a date and time picker popup and returns the chosen moment through a callback. onCreate
 * wires the inflated layout: a 24-hour time wheel, a minimum height from the card and the confirm
 * button's listener. selectedDate reads both pickers each time it is asked, and confirm passes
 * that date to dateCallback before closing. Setting options copies its width and offset into the
 * popup's info.
 */
package com.syderia.ui.time

import android.content.Context
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import app.ui.callback.DateCallback
import com.lxj.xpopup.core.BasePopupView
import com.xaldxs.timegps.camera.R
import popup.PopupOptions
import app.ui.time.TimePickerClickListener
import dateformat.DateFormats
import java.util.Calendar
import java.util.Date

/**
 * Date and time picker shown as a popup, at least as tall as the editor card ([cardHeight]) it opens from.
 * The confirm button hands the chosen date to [dateCallback] and closes the popup.
 */
class TimePickerPopup(context: Context?, val cardHeight: Int) : BasePopupView(requireNotNull(context)) {

    @JvmField
    var dateCallback: DateCallback? = null

    var options: PopupOptions? = null
        set(value) {
            // A null value leaves popupInfo's width and offset at whatever was set last.
            field = value
            value?.let {
                popupInfo.maxWidth = it.maxWidth
                popupInfo.offsetX = it.offsetX
            }
        }

    override fun getImplLayoutId(): Int = R.layout.popup_time_picker

    override fun onCreate() {
        // Without an inflated view nothing is wired, so the confirm button gets no listener.
        val content = implView ?: return
        content.findViewById<TimePicker>(R.id.time_picker).apply {
            setIs24HourView(true)
        }
        content.minimumHeight = cardHeight
        content.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(TimePickerClickListener(this))
    }

    /** The wheels' text, in DateFormats.pickerDateFormat, as TimePickerClickListener reads it. */
    @JvmField
    val timeWheel = TimeWheel()

    inner class TimeWheel {
        fun getTimeText(): String = DateFormats.pickerDateFormat.format(selectedDate())
    }

    /** The date and time now set on the wheels. */
    fun selectedDate(): Date {
        // Before the layout exists, the current time is returned.
        val content = implView ?: return Date()
        val datePicker = content.findViewById<DatePicker>(R.id.date_picker)
        val timePicker = content.findViewById<TimePicker>(R.id.time_picker)
        val calendar = Calendar.getInstance()
        // DatePicker and Calendar both count months from zero, so the month passes through
        // unchanged; the time starts at midnight, and the hour and minute come from the time wheel
        // next.
        calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth, 0, 0, 0)
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
        calendar.set(Calendar.MINUTE, timePicker.minute)
        // Zeroing milliseconds makes two reads of the same wheel settings yield equal Date values.
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    fun confirm() {
        // With no callback set, confirm still closes the popup.
        dateCallback?.onDateSelected(selectedDate(), this)
        dismissPopup()
    }

    fun dismissPopup() {
        dismiss()
    }
}
