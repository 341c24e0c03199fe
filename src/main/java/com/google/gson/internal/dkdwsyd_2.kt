/*
 * Price and time text for display; the time helper forwards to the Long.dkdwsyc extension.
 */
package com.google.gson.internal

import java.math.BigDecimal

/**
 * Prices use exact decimal steps: 5 cents becomes "0.05", and 1290 loses its trailing zero to give
 * "12.9".
 */
object dkdwsyd_2 {
    /**
     * A price in cents as yuan text without trailing zeros (1800 -> "18", 1290 -> "12.9").
     */
    @JvmStatic
    fun dkdwsya(price: Long): String = BigDecimal.valueOf(price).movePointLeft(2).stripTrailingZeros().toPlainString()

    /**
     * Epoch milliseconds formatted with [pattern].
     */
    @JvmStatic
    fun dkdwsyc(time: Long, pattern: String): String = time.dkdwsyc(pattern)
}
