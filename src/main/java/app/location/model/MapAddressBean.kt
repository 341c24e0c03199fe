/*
 * Models one map address result read from JSON, with equality and hashing written by hand over its
 * nine stored fields, and a district alias over area.
 */
package app.location.model

import com.baidu.mapapi.model.LatLng
import json.JsonField

class MapAddressBean(
    @field:JsonField("uid") val uid: String = "",
    @field:JsonField("address") val address: String = "",
    @field:JsonField("addressDesc") val addressDesc: String = "",
    @field:JsonField("distance") val distance: Int = 0,
    @field:JsonField("latLng") val latLng: LatLng = LatLng(Double.NaN, Double.NaN),
    @field:JsonField("province") val province: String = "",
    @field:JsonField("city") val city: String = "",
    @field:JsonField("cityId") val cityId: String = ""
) {
    /**
     * Declared in the body rather than the constructor, so it starts empty and no constructor
     * argument sets it.
     */
    @field:JsonField("area")
    val area: String = ""

    // The district, under the name the confirm button reads.
    val district: String get() = area

    /**
     * Two beans are equal only when every field, area included, matches; the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapAddressBean) return false

        if (uid != other.uid) return false
        if (address != other.address) return false
        if (addressDesc != other.addressDesc) return false
        if (distance != other.distance) return false
        if (latLng != other.latLng) return false
        if (province != other.province) return false
        if (city != other.city) return false
        if (area != other.area) return false
        if (cityId != other.cityId) return false

        return true
    }

    /**
     * Folds the same nine fields as equals with the factor 31, so equal beans get equal hashes.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + addressDesc.hashCode()
        // The Int distance is added as is, with no hashCode call.
        result = 31 * result + distance
        result = 31 * result + latLng.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + cityId.hashCode()
        return result
    }

    /**
     * Lists all nine fields by name, area included.
     */
    override fun toString(): String {
        return "MapAddressBean(uid=$uid, address=$address, addressDesc=$addressDesc, distance=$distance, " +
                "latLng=$latLng, province=$province, city=$city, area=$area, cityId=$cityId)"
    }
}
