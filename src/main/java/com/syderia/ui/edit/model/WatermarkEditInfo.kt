/*
 * Builds watermark edit rows (WatermarkItemInfo) and reads them back out of a row list. The
 * custom-content row (itemType 10) keeps its entry as JSON in extra, and the logo row (itemType 8)
 * takes its switch and URL from LogoController. Each typeNItem property and updateTimeFromItem
 * pick the first row with one itemType. timeInfo parses a row's extra back into WatermarkTimeInfo.
 */
package com.syderia.ui.edit.model

import com.google.gson.reflect.TypeToken
import com.syderia.common.ext.GsonHolder
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.toJson
import com.syderia.model.CustomContentInfo
import com.syderia.model.state.TimeWrapper
import com.syderia.model.state.WatermarkUiState
import com.xaldxs.timegps.camera.R
import logo.state.LogoController

/**
 * The entry survives only as JSON in extra; the row's own content and prefix stay empty and it is
 * not editable.
 */
fun fromCustomContent(customContentInfo: CustomContentInfo): WatermarkItemInfo {
    return WatermarkItemInfo(
        content = "",
        switchType = 0,
        editable = false,
        itemType = 10,
        contentPrefix = "",
        hint = "",
        maxInput = 30,
        extra = customContentInfo.toJson()

    )
}

/**
 * Logo shown gives switchType 0, hidden gives 1; e.g. show = false makes isSwitchEnabled return
 * false.
 */
fun createLogoItem(): WatermarkItemInfo {
    return WatermarkItemInfo(
        contentPrefix = ToastUtils.getString2(R.string.logo_edit),
        editable = true,
        switchType = if (LogoController.logoState.value.show) 0 else 1,
        itemType = 8,
        extra = LogoController.getLogoUrl2()
    )
}

// Copies the switch state of the item with itemType 0 into the state's time
fun <T> List<WatermarkItemInfo>.updateTimeFromItem(uiState: WatermarkUiState<T>): TimeWrapper {
    val time = uiState.time
    // first throws NoSuchElementException when no itemType 0 row exists; only switchType is
    // copied, and every other field of time stays as in uiState.
    val timeItem = first { it.itemType == 0 }
    return time.copy(switchType = timeItem.switchType)
}

/** The non-receiver form: the list first, then the state. */
@JvmName("updateTimeFromItemOf")
fun <T> updateTimeFromItem(sortedList: List<WatermarkItemInfo>, oldTimeInfo: WatermarkUiState<T>): TimeWrapper =
    sortedList.updateTimeFromItem(oldTimeInfo)

/**
 * Only switchType 1 counts as off; 0 and any other value count as enabled.
 */
fun WatermarkItemInfo.isSwitchEnabled(): Boolean {
    return this.switchType != 1
}

/**
 * Like the other typeNItem properties, this throws NoSuchElementException when the list has no row
 * of that type.
 */
val List<WatermarkItemInfo>.type1Item: WatermarkItemInfo
    get() = this.first { it.itemType == 1 }

val List<WatermarkItemInfo>.type4Item: WatermarkItemInfo
    get() = this.first { it.itemType == 4 }

val List<WatermarkItemInfo>.type3Item: WatermarkItemInfo
    get() = this.first { it.itemType == 3 }

val List<WatermarkItemInfo>.type9Item: WatermarkItemInfo
    get() = this.first { it.itemType == 9 }

val List<WatermarkItemInfo>.type5Item: WatermarkItemInfo
    get() = this.first { it.itemType == 5 }

/**
 * Meaningful only on rows whose extra holds time JSON.
 */
val WatermarkItemInfo.timeInfo: WatermarkTimeInfo
    get() = GsonHolder.gson.fromJson(extra, object : TypeToken<WatermarkTimeInfo>() {}.type)

val List<WatermarkItemInfo>.type7Item: WatermarkItemInfo
    get() = this.first { it.itemType == 7 }

val List<WatermarkItemInfo>.type2Item: WatermarkItemInfo
    get() = this.first { it.itemType == 2 }

/** The receiver form of fromCustomContent. */
@JvmName("fromCustomContentOf")
fun CustomContentInfo.fromCustomContent(): WatermarkItemInfo = fromCustomContent(this)

/** The property form of isSwitchEnabled(). */
@get:JvmName("isSwitchEnabledProperty")
val WatermarkItemInfo.isSwitchEnabled: Boolean get() = isSwitchEnabled()
