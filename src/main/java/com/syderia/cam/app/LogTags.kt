package com.syderia.cam.app

import logging.LogWriter

/** The log-tag helper under the name some files import from here (same as LogWriter.tagOf). */
fun LogWriter.tagOf(name: String): String = resolveThreadName(name)

/** The same under the name formatTag (imported from here by MapStatusListener and others). */
fun LogWriter.formatTag(name: String): String = resolveThreadName(name)
