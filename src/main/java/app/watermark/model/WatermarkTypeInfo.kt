/*
 * Builds a key that joins majorType and subType with an underscore.
 */
package app.watermark.model

import com.syderia.config.model.WatermarkTypeInfo

fun WatermarkTypeInfo.typeKey() = "${majorType}_${subType}"
