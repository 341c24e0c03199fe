package com.syderia.cam.app

import logging.LogWriter

// Log-tag helpers as top-level calls: set [name] as the logger's tag, return the thread's name.

fun logTag(logger: LogWriter, name: String): String = logger.tagOf(name)

fun formatTag(logger: LogWriter, name: String): String = logger.formatTag(name)
