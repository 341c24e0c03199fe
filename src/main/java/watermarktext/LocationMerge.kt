/*
 * Calls LocationInfoUtils.mergeLocation in two ways. Both would compile to the same static JVM
 * signature in this file's class, so the receiver form is renamed to mergeLocationOf for Java.
 */
package watermarktext

import app.watermark.text.LocationInfoUtils
import com.syderia.biz.export.location.model.WatermarkLocationInfo
import com.syderia.model.state.WatermarkUiState

/** The receiver form of LocationInfoUtils.mergeLocation. */
@JvmName("mergeLocationOf")
fun WatermarkUiState<*>.mergeLocation(fresh: WatermarkLocationInfo): WatermarkLocationInfo =
    LocationInfoUtils.mergeLocation(this, fresh)

fun mergeLocation(state: WatermarkUiState<*>, fresh: WatermarkLocationInfo): WatermarkLocationInfo =
    LocationInfoUtils.mergeLocation(state, fresh)
