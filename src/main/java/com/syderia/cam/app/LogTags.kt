/*
 * Plain functions that forward a LogWriter and a name to its tagOf or formatTag methods.
 */
package com.syderia.cam.app

import logging.LogWriter

// Top-level calls of LogWriter's tagOf / formatTag: set [name] as the logger's tag, return the
// thread's name.

fun logTag(logger: LogWriter, name: String): String = logger.tagOf(name)

/**
 * Java callers see formatTagOf; Kotlin callers still use formatTag.
 */
@JvmName("formatTagOf")
fun formatTag(logger: LogWriter, name: String): String = logger.formatTag(name)

/** The same helper as an object call. */
object LogTagFormatter {
    // Gives the same result as logTag.
    @JvmStatic
    fun format(logger: LogWriter, name: String): String = logger.tagOf(name)
}
