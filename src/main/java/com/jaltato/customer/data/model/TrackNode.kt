/*
 * Holds five nullable fields and carries them between Android components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class TrackNode(
    val name: String?,
    val arabicName: String?,
    val deliveryDate: String?,
    val isArrived: Boolean?,
    val type: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(arabicName)
        parcel.writeString(deliveryDate)
        // A nullable Boolean takes up to two ints: 0 alone for null, or else 1 followed by the
        // value, so true writes 1,1 and false writes 1,0.
        if (isArrived == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isArrived) 1 else 0)
        }
        parcel.writeString(type)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackNode> {
            override fun createFromParcel(parcel: Parcel) = TrackNode(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0 ,
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<TrackNode>(size)
        }
    }
}
