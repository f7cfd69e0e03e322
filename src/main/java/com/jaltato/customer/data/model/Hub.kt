/*
 * Hub id and name, made Parcelable by hand instead of by @Parcelize.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class Hub(val id: Long, val name: String?) : Parcelable {
    /**
     * The write order here must match createFromParcel, which reads the long first and then the
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Hub> {
        /**
         * A null name written by writeToParcel reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = Hub(parcel.readLong(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Hub>(size)
    }
}
