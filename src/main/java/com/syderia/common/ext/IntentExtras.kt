/*
 * Reads Intent extras so that a null intent or an absent extra yields false or a given default.
 * The object and the extension functions only forward to the two top-level helpers, and readExtra
 * fetches any extra by its reified type.
 */
package com.syderia.common.ext

import android.content.Intent

fun getBooleanExtra(intent: Intent?, key: String): Boolean {
    if (intent == null) return false
    return intent.getBooleanExtra(key, false)
}

fun getStringExtraOrDefault(intent: Intent?, key: String, defaultValue: String): String {
    // A missing extra and one stored as a null string both give defaultValue.
    return intent?.getStringExtra(key) ?: defaultValue
}

/** The extra helpers under the names callers use. */
object IntentExtras {
    @JvmStatic
    fun getBoolean(intent: Intent?, key: String): Boolean = getBooleanExtra(intent, key)

    @JvmStatic
    fun getBooleanExtra(intent: Intent?, key: String): Boolean =
        com.syderia.common.ext.getBooleanExtra(intent, key)
}

fun Intent.getBoolean(key: String): Boolean = getBooleanExtra(this, key)

fun Intent.booleanExtra(key: String): Boolean = getBooleanExtra(this, key)

fun Intent.getStringExtra(key: String, defaultValue: String): String =
    getStringExtraOrDefault(this, key, defaultValue)

fun Intent.getString(key: String, defaultValue: String): String =
    getStringExtraOrDefault(this, key, defaultValue)

/**
 * Renamed on the JVM because its static form would clash with the top-level function that has the
 * same parameters.
 */
@JvmName("stringExtraOrDefault")
fun Intent.getStringExtraOrDefault(key: String, defaultValue: String): String =
    getStringExtraOrDefault(this, key, defaultValue)

/** The extra under [key]; an absent Boolean reads as false. */
inline fun <reified T> Intent.readExtra(key: String): T {
    @Suppress("DEPRECATION")
    val value = extras?.get(key)
    // Any other missing extra reaches the cast as null, so the cast only succeeds when T is
    // nullable.
    if (value == null && T::class == Boolean::class) return false as T
    return value as T
}

inline fun <reified T> Intent.getExtra(key: String): T = readExtra(key)
