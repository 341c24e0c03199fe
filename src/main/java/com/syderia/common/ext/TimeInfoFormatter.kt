package com.syderia.common.ext

/**
 * Serializes any object with the shared lenient Gson instance.
 */
fun Any.toJson(): String {
    return GsonHolder.gson.toJson(this)
}

/** JSON text of a value (e.g. a WatermarkTimeInfo kept in an item's extra). */
object TimeInfoFormatter {
    @JvmStatic
    fun format(value: Any): String = value.toJson()

    @JvmStatic
    fun toJson(value: Any): String = value.toJson()
}

/** The JSON text of a time setting, as kept in an item's extra. */
fun com.syderia.ui.edit.model.WatermarkTimeInfo.toTimeText(): String = toJson()
