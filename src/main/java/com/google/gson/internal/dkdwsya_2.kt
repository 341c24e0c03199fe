package com.google.gson.internal

import android.app.Application
import androidx.annotation.DimenRes

/**
 * Dimen resource to pixels, read from the running application's resources.
 */
object dkdwsya_2 {
    @JvmStatic
    fun dkdwsyb(@DimenRes id: Int): Int = currentApp().resources.getDimensionPixelSize(id)

    private fun currentApp(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
