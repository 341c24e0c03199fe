/*
 * Returns epoch milliseconds. It falls back to System.currentTimeMillis when trueTime is null or
 * nowSafely gives null; currentTime is the same call as now.
 */
package com.syderia.cam.helper

import com.instacart.truetime.time.TrueTimeImpl

/**
 * The app's clock: NTP time once [trueTime] has synced, device time before that or without it.
 */
object TimeHelper {
    @Volatile
    var trueTime: TrueTimeImpl? = null

    fun now(): Long = trueTime?.nowSafely()?.time ?: System.currentTimeMillis()

    fun currentTime(): Long = now()
}
