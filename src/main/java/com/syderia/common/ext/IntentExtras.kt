package com.syderia.common.ext

import android.content.Intent

/**
 * A null intent or an absent key gives false.
 */
fun getBooleanExtra(intent: Intent?, key: String): Boolean {
    if (intent == null) return false
    return intent.getBooleanExtra(key, false)
}

fun getStringExtraOrDefault(intent: Intent?, key: String, defaultValue: String): String {
    return intent?.getStringExtra(key) ?: defaultValue
}
