/*
 * Resolves dimens through AppContextHolder's context with getDimensionPixelSize, which rounds to
 * whole pixels and makes any nonzero size at least 1 px.
 */
package com.google.gson.internal

import androidx.annotation.DimenRes
import appcontext.AppContextHolder

/**
 * Dimen resource to pixels, read from the application's resources.
 */
object dkdwsya_2 {
    @JvmStatic
    fun dkdwsyb(@DimenRes id: Int): Int = AppContextHolder.context.resources.getDimensionPixelSize(id)
}
