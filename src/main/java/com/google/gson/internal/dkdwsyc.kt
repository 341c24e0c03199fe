package com.google.gson.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Epoch milliseconds formatted with [pattern] in the default locale.
 */
fun Long.dkdwsyc(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

/** The same date text under the name the project templates use. */
fun Long.formatToDate(pattern: String): String = dkdwsyc(pattern)
