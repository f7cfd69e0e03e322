/*
 * Holds the parcel types from a response, which Gson fills from the JSON key "data", plus a total
 * record count. The parcel layout is an int size, each ParcelType in turn, then the count as a
 * long. The creator must read these fields in that same order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.ParcelType

data class GetParcelTypesResponse(@SerializedName("data")
                                  val parcelTypes: List<ParcelType>,
                                  val totalRecordsNo: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parcelTypes.size)
        for (type in parcelTypes) {
            type.writeToParcel(parcel, flags)
        }
        // The count is written as a long, so the reader must call readLong here. Reading an int
        // instead would leave the parcel position misaligned.
        parcel.writeLong(totalRecordsNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetParcelTypesResponse> {
        override fun createFromParcel(parcel: Parcel): GetParcelTypesResponse {
            val size = parcel.readInt()
            val parcelTypes = ArrayList<ParcelType>(size)
            repeat(size) {
                // Each ParcelType creator advances the same parcel, so the types come back in
                // their original list order.
                parcelTypes.add(ParcelType.CREATOR.createFromParcel(parcel))
            }
            return GetParcelTypesResponse(parcelTypes, parcel.readLong())
        }

        override fun newArray(size: Int): Array<GetParcelTypesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
