/*
 * A Parcelable holding two integer payment settings, each defaulting to 1, whose JSON names are
 * set on the backing fields through JsonField.
 */
package com.syderia.member

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonField

@Keep
data class PayConfigBean(
    @field:JsonField("weChatPay")
    val weChatPay: Int = 1,
    @field:JsonField("aliPay")
    val aliPay: Int = 1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(weChatPay)
        // createFromParcel reads back in this same order, weChatPay then aliPay; if either order
        // changes, the two values come back swapped.
        out.writeInt(aliPay)
    }

    class PayConfigBeanCreator : Parcelable.Creator<PayConfigBean> {
        override fun createFromParcel(parcel: Parcel): PayConfigBean {
            return PayConfigBean(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PayConfigBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayConfigBean> = PayConfigBeanCreator()
    }
}
