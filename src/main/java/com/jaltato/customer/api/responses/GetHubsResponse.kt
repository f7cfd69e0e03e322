/*
 * Wraps an optional list of hubs and a total record count and moves them through an Android
 * Parcel, writing a presence flag, the list size, each hub and then the count, and reading them
 * back in that order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.jaltato.customer.data.model.Hub

data class GetHubsResponse(
    val hubs: List<Hub>? = null,
    val totalRecordsNo : Int
) : Parcelable {
    /**
     * For example, two hubs and totalRecordsNo 5 are read as 1, 2, hub, hub, 5, while a null list
     * is read as 0, 5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<Hub>().apply {
            repeat(parcel.readInt()) {
                add(
                    Hub.createFromParcel(parcel)
                )
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(hubs == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(hubs.size)
            // Each hub writes itself with its own writeToParcel and is read back by
            // Hub.createFromParcel, so those two must consume the same fields.
            for(hub in hubs){
                hub.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(totalRecordsNo)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<GetHubsResponse> {
        override fun createFromParcel(parcel: Parcel): GetHubsResponse {
            return GetHubsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetHubsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
