package dateformat

import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats the pickers share. */
object DateFormats {
    /** The time picker's text: date and minute. */
    @JvmField
    val pickerDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
}
