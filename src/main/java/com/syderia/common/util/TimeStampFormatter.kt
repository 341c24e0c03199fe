/*
 * Formats a Date as text in one of several fixed layouts chosen by TimeType. Most layouts build a
 * new SimpleDateFormat with the default locale on each call, so weekday names follow the device
 * language. TIME10 to TIME12 instead join pieces produced by FlowUtils. Any type without its own
 * branch falls back to yyyy-MM-dd.
 */
package com.syderia.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeStampFormatter {
    /**
     * A fresh formatter is built on every call, so no formatter state is shared between threads.
     */
    @JvmStatic
    fun formatTime(type: TimeType, date: Date): String {
        return when (type) {
            TimeType.TIME0 -> SimpleDateFormat(
                "yyyy.MM.dd EEEE HH:mm:ss",
                Locale.getDefault()
            ).format(date)
            
            TimeType.TIME1 -> SimpleDateFormat(
                "yyyy.MM.dd EEEE HH:mm",
                Locale.getDefault()
            ).format(date)
            
            TimeType.TIME2 -> SimpleDateFormat(
                "yyyy-MM-dd EEEE",
                Locale.getDefault()
            ).format(date)
            
            TimeType.TIME3 -> SimpleDateFormat(
                "yyyy.MM.dd HH:mm:ss",
                Locale.getDefault()
            ).format(date)
            
            TimeType.TIME4 -> SimpleDateFormat(
                "yyyy.MM.dd HH:mm",
                Locale.getDefault()
            ).format(date)
            
            // Gives only the weekday and the time, with no date.
            TimeType.TIME5 -> SimpleDateFormat(
                "EEEE HH:mm:ss",
                Locale.getDefault()
            ).format(date)
            
            TimeType.TIME6 -> SimpleDateFormat(
                "yyyy.MM.dd",
                Locale.getDefault()
            ).format(date)
            
            TimeType.TIME7 -> SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).format(date)
            
            // Gives hours and minutes on a 24-hour clock: 2:07 pm becomes 14:07.
            TimeType.TIME8 -> SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            ).format(date)
            
            // The text is built from three FlowUtils pieces in order: the date with a trailing
            // space, the result of formatDatePart on the epoch millis, then a space and the time.
            TimeType.TIME10 ->
                FlowUtils.formatDate("yyyy年MM月dd日 ", date) +
                        FlowUtils.formatDatePart(date.time) +
                        " " + FlowUtils.formatDate("HH:mm", date)
            
            // Unlike TIME10, the space before the time belongs to the pattern itself.
            TimeType.TIME11 ->
                FlowUtils.formatDate("yyyy/MM/dd/ ", date) +
                        FlowUtils.formatDatePart(date.time) +
                        FlowUtils.formatDate(" HH:mm", date)
            
            // Same as TIME10 without the time part.
            TimeType.TIME12 ->
                FlowUtils.formatDate("yyyy年MM月dd日 ", date) +
                        FlowUtils.formatDatePart(date.time)
            
            else -> SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).format(date)
        }
    }
    /** Same as formatTime. */
    @JvmStatic
    fun format(type: TimeType, date: Date): String = formatTime(type, date)
}
