/*
 * Reads string or int values from a nullable Bundle, using the given default when the bundle is
 * null.
 */
package com.syderia.common.ext

import android.os.Bundle

fun getBundleString(key: String, default: String, bundle: Bundle?): String {
    return bundle?.getString(key, default) ?: default
}

fun getBundleInt(default: Int, key: String, bundle: Bundle?): Int {
    return bundle?.getInt(key, default) ?: default
}
