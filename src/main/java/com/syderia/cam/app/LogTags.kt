package com.syderia.cam.app

import logging.LogWriter

/** The log-tag helper under the name some files import from here (same as LogWriter.tagOf). */
fun LogWriter.tagOf(name: String): String = resolveThreadName(name)

/** The same under the name formatTag (imported from here by MapStatusListener and others). */
fun LogWriter.formatTag(name: String): String = resolveThreadName(name)

// The same as top-level calls: set [name] as the logger's tag, return the thread's name.

fun logTag(logger: LogWriter, name: String): String = logger.tagOf(name)

@JvmName("formatTagOf")
fun formatTag(logger: LogWriter, name: String): String = logger.formatTag(name)

/** The same helper as an object call. */
object LogTagFormatter {
    @JvmStatic
    fun format(logger: LogWriter, name: String): String = logger.tagOf(name)
}
