package com.syderia.common.ext

/**
 * Serializes any object with the shared lenient Gson instance.
 */
fun Any.toJson(): String {
    return GsonHolder.gson.toJson(this)
}
