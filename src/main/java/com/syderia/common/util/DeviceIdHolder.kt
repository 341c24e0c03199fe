/*
 * Reads Settings.Secure.ANDROID_ID through the context's content resolver and maps a null setting
 * to an empty string.
 */
package com.syderia.common.util

import android.content.Context
import android.provider.Settings

object DeviceIdHolder {
    /** The system ANDROID_ID, or "" when the system has none. */
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
