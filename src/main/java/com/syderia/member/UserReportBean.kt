/*
 * Parcels a user entry with a name, report text, icon id and a list of ReportFuncBean labels. The
 * list is written as a count followed by each label's own fields. CREATOR reads the count and then
 * rebuilds that many labels from the same parcel, so both sides must keep the same field order.
 */
package com.syderia.member

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserReportBean(
    val userName: String,
    val userReport: String,
    val userIcon: Int,
    val label: MutableList<ReportFuncBean>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(userReport)
        dest.writeInt(userIcon)
        dest.writeInt(label.size)
        label.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<UserReportBean> {
        override fun createFromParcel(source: Parcel): UserReportBean {
            return UserReportBean(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                mutableListOf<ReportFuncBean>().apply {
                    // A count of 0 yields an empty list, and a count of 2 reads two label records
                    // in turn.
                    repeat(source.readInt()) {
                        this.add(ReportFuncBean.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UserReportBean?> {
            return arrayOfNulls(size)
        }
    }
}
