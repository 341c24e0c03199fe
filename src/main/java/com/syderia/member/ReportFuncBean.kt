/*
 * Parcels a label name and two integers. They are written in the order name, background, text, and
 * CREATOR reads them back in that same order, so the two methods must stay in step or the values
 * shift.
 */
package com.syderia.member

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReportFuncBean(
    val funcName: String, val funcBgColor: Int, val funcTextColor: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(funcName)
        dest.writeInt(funcBgColor)
        dest.writeInt(funcTextColor)
    }

    companion object CREATOR : Parcelable.Creator<ReportFuncBean> {
        override fun createFromParcel(source: Parcel): ReportFuncBean {
            // The name was written from a non-null String, so the !! only fails on a parcel not
            // produced by writeToParcel.
            return ReportFuncBean(source.readString()!!, source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<ReportFuncBean?> {
            return arrayOfNulls(size)
        }
    }
}
