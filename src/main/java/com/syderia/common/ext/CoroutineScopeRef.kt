/*
 * Reads a typed Parcelable extra from an Intent, under the key location_info unless another key is
 * given.
 */
package com.syderia.common.ext

import android.content.Intent
import android.os.Parcelable

/** The typed (API 33) parcelable extra read, under the name the address level page uses. */
object CoroutineScopeRef {
    fun <T : Parcelable> parcelableCompat(intent: Intent, clazz: Class<T>, key: String = "location_info"): T? =
        intent.getParcelableExtra(key, clazz)
}
