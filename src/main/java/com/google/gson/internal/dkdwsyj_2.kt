package com.google.gson.internal

/**
 * SNTP answer reader: [dkdwsyc] gives the clock offset (ms) of one stored NTP answer, null for
 * no answer.
 */
interface dkdwsyj_2 {
    fun dkdwsyc(response: LongArray?): Long?
}
