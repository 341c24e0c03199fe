package app.watermark.format

import app.location.text.LocationMessages

/** Two-digit clock field, e.g. 7 -> "07". */
fun Int.formatTwoDigits(): String = LocationMessages.formatTwoDigits(this)
