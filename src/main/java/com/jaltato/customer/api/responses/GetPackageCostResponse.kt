/*
 * Holds an optional package cost and writes it to a Parcel as a presence flag followed by the
 * double, which createFromParcel reads back in the same order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetPackageCostResponse(val cost: Double?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 means there is no cost and nothing follows. A 1 means a double comes next,
        // so null and a real value stay distinct.
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cost)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPackageCostResponse> {
        override fun createFromParcel(parcel: Parcel): GetPackageCostResponse {
            return GetPackageCostResponse(if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<GetPackageCostResponse?> {
            return arrayOfNulls(size)
        }
    }
}
