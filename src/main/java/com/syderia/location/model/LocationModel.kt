/*
 * Holds a place as province, city, district and town strings, each nullable and defaulting to
 * empty, and makes it Parcelable by hand. writeToParcel and createFromParcel read and write the
 * four strings by position, so both must keep the same order.
 */
package com.syderia.location.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

// 位置信息
@Keep
data class LocationModel(
    val province: String? = "",
    val city: String? = "",
    val district: String? = "",
    val town: String? = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(town)
    }

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel) = LocationModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        /**
         * Array slots start as null until the caller fills them.
         */
        override fun newArray(size: Int) = arrayOfNulls<LocationModel>(size)
    }

}
