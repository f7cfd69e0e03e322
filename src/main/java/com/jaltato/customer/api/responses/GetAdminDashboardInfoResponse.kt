/*
 * Holds one snapshot of dashboard totals, with package counts as Int and Cod amounts as Double,
 * and passes it between Android components as a Parcelable. writeToParcel writes all fourteen
 * fields in declaration order, and CREATOR.createFromParcel reads them back by position straight
 * into the constructor, so the two sequences must stay aligned field by field.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetAdminDashboardInfoResponse(

    val totalPackagesCount: Int,
    val receivedCod : Double,
    val sortedCod : Double,
    val exportedCod : Double,
    val deliveredCod : Double,
    val submittedCount: Int,
    val notReceivedCod : Double,
    val readyForDispatchingCount: Int,
    val pendingPickupCount: Int,
    val inHubCount: Int,
    val outForDeliveryCount: Int,
    val pendingReturnCount: Int,
    val failedCount: Int,
    val deliveredCount: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetAdminDashboardInfoResponse> {

            // A Parcel carries no field names, so each read takes the next value in the stream.
            // The sequence here is Int, four Doubles, Int, Double, then seven Ints, and it must
            // mirror writeToParcel exactly. For example, swapping one readInt for readDouble
            // shifts every later field.
            override fun createFromParcel(parcel: Parcel) =

                GetAdminDashboardInfoResponse(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )

            // Returns an array of nulls of the requested size for the caller to fill.
            override fun newArray(size: Int) = arrayOfNulls<GetAdminDashboardInfoResponse?>(size)
        }
    }

    /**
     * 0 declares that no file descriptors are among the contents.
     */
    override fun describeContents() = 0

    /**
     * flags goes unused because every field is a primitive written directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalPackagesCount)
        parcel.writeDouble(receivedCod)
        parcel.writeDouble(sortedCod)
        parcel.writeDouble(exportedCod)
        parcel.writeDouble(deliveredCod)
        parcel.writeInt(submittedCount)
        parcel.writeDouble(notReceivedCod)
        parcel.writeInt(readyForDispatchingCount)
        parcel.writeInt(pendingPickupCount)
        parcel.writeInt(inHubCount)
        parcel.writeInt(outForDeliveryCount)
        parcel.writeInt(pendingReturnCount)
        parcel.writeInt(failedCount)
        parcel.writeInt(deliveredCount)
    }
}
