/*
 * Maps the view models' lookup names onto the list's typeNItem properties and a few item helpers,
 * adding no logic of its own. Each lookup exists twice, as an extension on the item list and as a
 * top-level function taking the list, so Kotlin callers can write either list.findTitleItem() or
 * findTitleItem(list). Both forms read the same property, so whatever that property does when no
 * item of the type exists holds for every form.
 */
package com.syderia.ui.edit.model

import com.syderia.model.CustomContentInfo

// Item lookups under the names the view models call them (see the typeNItem properties).
fun List<WatermarkItemInfo>.findType1Item(): WatermarkItemInfo = type1Item
fun List<WatermarkItemInfo>.findType2Item(): WatermarkItemInfo = type2Item
fun List<WatermarkItemInfo>.findType3Item(): WatermarkItemInfo = type3Item
fun List<WatermarkItemInfo>.findType4Item(): WatermarkItemInfo = type4Item
fun List<WatermarkItemInfo>.findType5Item(): WatermarkItemInfo = type5Item
fun List<WatermarkItemInfo>.findType7Item(): WatermarkItemInfo = type7Item
fun List<WatermarkItemInfo>.findType9Item(): WatermarkItemInfo = type9Item

/**
 * The JvmName is required because an extension on List compiles to a static method taking the
 * list, which would collide with this same-named one-argument function in the file class.
 */
@JvmName("findType1ItemOf") fun findType1Item(list: List<WatermarkItemInfo>) = list.type1Item
@JvmName("findType2ItemOf") fun findType2Item(list: List<WatermarkItemInfo>) = list.type2Item
@JvmName("findType3ItemOf") fun findType3Item(list: List<WatermarkItemInfo>) = list.type3Item
@JvmName("findType4ItemOf") fun findType4Item(list: List<WatermarkItemInfo>) = list.type4Item
@JvmName("findType5ItemOf") fun findType5Item(list: List<WatermarkItemInfo>) = list.type5Item
@JvmName("findType7ItemOf") fun findType7Item(list: List<WatermarkItemInfo>) = list.type7Item
@JvmName("findType9ItemOf") fun findType9Item(list: List<WatermarkItemInfo>) = list.type9Item

// Named lookups: address 1, weather 2, coordinates 3, altitude 4, remark 5, title 7, map 9.
fun List<WatermarkItemInfo>.findAddressItem() = type1Item
fun List<WatermarkItemInfo>.findWeatherItem() = type2Item
fun List<WatermarkItemInfo>.findLatLngItem() = type3Item
fun List<WatermarkItemInfo>.findAltitudeItem() = type4Item
fun List<WatermarkItemInfo>.findRemarkItem() = type5Item
fun List<WatermarkItemInfo>.findTitleItem() = type7Item
fun List<WatermarkItemInfo>.findMapItem() = type9Item

/**
 * Same JvmName rule as the numbered lookups above; dropping it turns each pair into a duplicate
 * JVM signature.
 */
@JvmName("findAddressItemOf") fun findAddressItem(list: List<WatermarkItemInfo>) = list.type1Item
@JvmName("findWeatherItemOf") fun findWeatherItem(list: List<WatermarkItemInfo>) = list.type2Item
@JvmName("findLatLngItemOf") fun findLatLngItem(list: List<WatermarkItemInfo>) = list.type3Item
@JvmName("findAltitudeItemOf") fun findAltitudeItem(list: List<WatermarkItemInfo>) = list.type4Item
@JvmName("findRemarkItemOf") fun findRemarkItem(list: List<WatermarkItemInfo>) = list.type5Item
@JvmName("findTitleItemOf") fun findTitleItem(list: List<WatermarkItemInfo>) = list.type7Item
@JvmName("findMapItemOf") fun findMapItem(list: List<WatermarkItemInfo>) = list.type9Item

/**
 * Open means the item's switch is on, and only isSwitchEnabled decides it.
 */
fun WatermarkItemInfo.isOpen(): Boolean = isSwitchEnabled()

/**
 * No parsing happens here: the item's timeInfo is returned as held.
 */
fun WatermarkItemInfo.parseTimeInfo(): WatermarkTimeInfo = timeInfo

@JvmName("parseTimeInfoOf") fun parseTimeInfo(item: WatermarkItemInfo): WatermarkTimeInfo = item.timeInfo

fun createDefaultItem(): WatermarkItemInfo = createLogoItem()

fun CustomContentInfo.createLogoItem(): WatermarkItemInfo = fromCustomContent(this)
