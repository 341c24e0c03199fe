package com.syderia.common.util

/** DateUtils under the name TimeStampFormatter and the Application use. */
typealias FlowUtils = DateUtils
