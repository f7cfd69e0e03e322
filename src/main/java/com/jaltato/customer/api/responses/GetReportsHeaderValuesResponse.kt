/*
 * Holds a report header of two strings, ten doubles and a long id, and flattens it into an Android
 * Parcel so it can pass between components. writeToParcel and the Parcel constructor mirror each
 * other: fields go out and come back in the same declared order, and CREATOR is the entry point
 * Android uses to rebuild instances.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetReportsHeaderValuesResponse (
    val name: String,
    val businessName: String,
    val codAtHand: Double,
    val codWithCustomer: Double,
    val futureCod: Double,
    val costAtHand: Double,
    val costWithCustomer: Double,
    val futureCost: Double,
    val codReadyToDeliver: Double,
    val costReadyToDeliver: Double,
    val allCod: Double,
    val allCost: Double,
    val id: Long
) : Parcelable {
    /**
     * Reads fields by position, so its order must match writeToParcel exactly; the !! on both
     * strings throws if the parcel holds a null string at either spot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(businessName)
        parcel.writeDouble(codAtHand)
        parcel.writeDouble(codWithCustomer)
        parcel.writeDouble(futureCod)
        parcel.writeDouble(costAtHand)
        parcel.writeDouble(costWithCustomer)
        parcel.writeDouble(futureCost)
        parcel.writeDouble(codReadyToDeliver)
        parcel.writeDouble(costReadyToDeliver)
        parcel.writeDouble(allCod)
        parcel.writeDouble(allCost)
        parcel.writeLong(id)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetReportsHeaderValuesResponse> {
            override fun createFromParcel(parcel: Parcel): GetReportsHeaderValuesResponse {
                return GetReportsHeaderValuesResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetReportsHeaderValuesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
