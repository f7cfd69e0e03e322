/*
 * Holds dashboard totals (counts of items by status, a service level and several cash-on-delivery
 * amounts) and flattens them into an Android Parcel so they can be passed between components.
 * writeToParcel writes the fourteen fields in one fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so both lists must change together.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetDashboardInfoResponse(

    val allCount: Int,
    val returnedCount: Int,
    val deliveredCount: Int,
    val serviceLevel: Float,
    val pendingCount: Int,
    val futureCod: Double,
    val codAtHand: Double,
    val codWithCustomer: Double,
    val readyToDeliverCod: Double,
    val inProgressCount: Int,
    val processedCount: Int,
    val cancelledCount: Int,
    val failedCount: Int,
    val postponedCount: Int,


    ) : Parcelable {
    /**
     * Reads positionally: three ints, one float, one int, four doubles, then five ints; reordering
     * or retyping any read shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allCount)
        parcel.writeInt(returnedCount)
        parcel.writeInt(deliveredCount)
        parcel.writeFloat(serviceLevel)
        parcel.writeInt(pendingCount)
        parcel.writeDouble(futureCod)
        parcel.writeDouble(codAtHand)
        parcel.writeDouble(codWithCustomer)
        parcel.writeDouble(readyToDeliverCod)
        parcel.writeInt(inProgressCount)
        parcel.writeInt(processedCount)
        parcel.writeInt(cancelledCount)
        parcel.writeInt(failedCount)
        parcel.writeInt(postponedCount)
    }

    /**
     * Returns 0 because every field is a primitive and there is no file descriptor to flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR because the Android framework looks it up by that name when
     * unparceling; newArray only allocates nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<GetDashboardInfoResponse> {
        override fun createFromParcel(parcel: Parcel): GetDashboardInfoResponse {
            return GetDashboardInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetDashboardInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
