package com.syderia.common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    private val WEEKDAY_NAMES = arrayOf(
        "星期天",  // Sunday
        "星期一",  // Monday
        "星期二",  // Tuesday
        "星期三",  // Wednesday
        "星期四",  // Thursday
        "星期五",  // Friday
        "星期六"  // Saturday
    )

    /**
     * 將數字補成前位數補 0
     *
     * @param value Long
     * @return 當是個位數的時候為 0x，否則為 xx
     */
    fun padZero(value: Long): String {
        // Only values below 10 get a leading zero: 7 gives "07", 12 gives "12".
        return if (value < 10L) {
            "0$value"
        } else value.toString()
    }

    fun formatDate(sformat: String, currentTime: Date): String {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // callers.
        val format = SimpleDateFormat(sformat, Locale.getDefault())
       return format.format(currentTime)

    }

    /**
     * Returns the Chinese weekday name for timestamp, using the device's default time zone and
     * calendar.
     */
    fun getWeekday(timestamp: Long): String {

        val currentTime = System.currentTimeMillis()

        val offsetMillis: Int = TimeZone.getDefault().rawOffset
        val dayStartMillis: Long = (currentTime + offsetMillis) / (3600 * 24 * 1000)
        val todayStartTimestamp=(dayStartMillis * (3600 * 24 * 1000))-offsetMillis

        var calendar = Calendar.getInstance();

        calendar.setTime(Date(todayStartTimestamp));




        // 創建 Date 對象
        val date = Date(timestamp)

        // 使用 Calendar 獲取星期幾
        val cal = Calendar.getInstance()
        cal.setTime(date)
        // DAY_OF_WEEK starts at 1 for Sunday, matching WEEKDAY_NAMES index 0.
        val dayOfWeek = cal[Calendar.DAY_OF_WEEK] // 1 for Sunday, ..., 7 for Saturday
        return if (dayOfWeek in 1..7) {
            WEEKDAY_NAMES[dayOfWeek - 1]
        } else {
            ""
        }
    }

    /** Set once by the Application at start. */
    @Volatile
    private var flowEnabled: Boolean = false

    fun setEnabled(value: Boolean) {
        flowEnabled = value
    }

    /** The weekday text of [timestamp]. */
    fun formatDatePart(timestamp: Long): String = getWeekday(timestamp)
}
