/*
 * Keeps zoom ratios within 0..1 and formats them with one decimal; the ratio-named functions and
 * ZoomUtil just forward to these.
 */
package com.syderia.common.util

import java.util.Locale

/**
 * Zoom steps as a ratio of the maximum zoom (0..1), and the label text.
 */
object ZoomUtils {
    /** The new ratio kept within 0..1; an invalid one keeps the current. */
    fun coerceZoom(current: Float, target: Float): Float =
        if (target.isNaN()) current else target.coerceIn(0f, 1f)

    /** One decimal, e.g. 2.0. */
    fun formatZoom(zoom: Float): String = String.format(Locale.US, "%.1f", zoom)

    /**
     * Works the same as coerceZoom: a NaN target keeps current, 1.3 gives 1.0, and -0.2 gives 0.
     */
    fun clampRatio(current: Float, target: Float): Float = coerceZoom(current, target)

    /**
     * Locale.US keeps a dot as the decimal separator, giving 2.0 rather than 2,0.
     */
    fun formatRatio(zoom: Float): String = formatZoom(zoom)
}

typealias ZoomUtil = ZoomUtils
