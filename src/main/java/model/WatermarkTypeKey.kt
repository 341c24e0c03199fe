/*
 * Joins majorType and subType with an underscore; typeKey(info) is the function form.
 */
package model

import com.syderia.config.model.WatermarkTypeInfo

/** The watermark's id for tracking: major and sub type, e.g. "1_3". */
val WatermarkTypeInfo.typeKey: String
    get() = "${majorType}_$subType"

fun typeKey(info: WatermarkTypeInfo): String = info.typeKey
