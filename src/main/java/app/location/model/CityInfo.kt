/*
 * Maps one city record from JSON, every field a string defaulting to empty, and exposes province
 * and district aliases over pro and area.
 */
package app.location.model

import json.JsonField

data class CityInfo(
    @field:JsonField("Fid") val Fid: String = "",
    @field:JsonField("area") val area: String = "",
    @field:JsonField("areaId") val areaId: String = "",
    @field:JsonField("city") val city: String = "",
    @field:JsonField("cityId") val cityId: String = "",
    @field:JsonField("code") val code: String = "",
    @field:JsonField("daxiePinyin") val daxiePinyin: String = "",
    @field:JsonField("latitude") val latitude: String = "",
    @field:JsonField("longitude") val longitude: String = "",
    @field:JsonField("num") val num: String = "",
    @field:JsonField("pinyin") val pinyin: String = "",
    @field:JsonField("pro") val pro: String = "",
    @field:JsonField("proId") val proId: String = ""
) {
    // The names the address page reads: province is pro, district is area.
    val province: String get() = pro
    val district: String get() = area

    /**
     * Takes the alias names and passes them to the generated copy as area, city and pro, keeping
     * every other field; copy(district = "X") changes only area.
     */
    fun copy(district: String = area, city: String = this.city, province: String = pro): CityInfo =
        copy(area = district, city = city, pro = province)
}
