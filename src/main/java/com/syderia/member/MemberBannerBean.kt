/*
 * A Parcelable pairing an integer image with descriptive text. writeToParcel writes the int and
 * then the text, and createFromParcel reads them back in that same order.
 */
package com.syderia.member

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class MemberBannerBean(
    val image: Int = 0,
    val bannerDesc: CharSequence
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(image)
        // TextUtils writes a CharSequence with its parcelable spans, so styled text keeps its
        // styling across the parcel.
        TextUtils.writeToParcel(bannerDesc, out, flags)
    }

    class MemberBannerBeanCreator : Parcelable.Creator<MemberBannerBean> {
        override fun createFromParcel(parcel: Parcel): MemberBannerBean {
            return MemberBannerBean(
                parcel.readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MemberBannerBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBannerBean> = MemberBannerBeanCreator()
    }
}
