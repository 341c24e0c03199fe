/*
 * Holds a coordinate pair plus nullable address text and makes them Parcelable, so they can pass
 * between Android components inside a Parcel. writeToParcel writes two doubles and eight strings
 * in a fixed order. CREATOR.createFromParcel hands the Parcel to the secondary constructor, which
 * reads them back in that same order.
 */
package com.syderia.biz.export.location.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WatermarkLocationInfo(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val province: String? = "",
    val city: String? = "", // 市级区域
    val town: String? = "", // 镇级区域
    val district: String? = "", // 区县
    val displayAddr: String? = "",
    val altitude: String? = "",
    val address: String? = "",
    val adCode: String? = "",
) : Parcelable {
    /**
     * Reads positionally, so the order must match writeToParcel exactly; reordering either side
     * shifts values into the wrong properties. A null string round-trips as null, not as the ""
     * default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * 0 signals that none of the fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(town)
        parcel.writeString(district)
        parcel.writeString(displayAddr)
        parcel.writeString(altitude)
        parcel.writeString(address)
        parcel.writeString(adCode)
    }

    /**
     * Android finds the creator through this CREATOR name; newArray returns only nulls for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<WatermarkLocationInfo> {
        override fun createFromParcel(parcel: Parcel): WatermarkLocationInfo {
            return WatermarkLocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<WatermarkLocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
