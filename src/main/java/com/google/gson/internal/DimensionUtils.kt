/*
 * The object method and the Int extension both return dkdwsya_2.dkdwsyb's pixel size and add no
 * logic of their own.
 */
package com.google.gson.internal

import androidx.annotation.DimenRes

/** Dimension resource to pixels, under the name the edit list calls ([dkdwsya_2.dkdwsyb]). */
object DimensionUtils {
    @JvmStatic
    fun getDimensionPx(@DimenRes id: Int): Int = dkdwsya_2.dkdwsyb(id)
}

/** This dimension resource in pixels. */
fun Int.dimenPx(): Int = dkdwsya_2.dkdwsyb(this)
