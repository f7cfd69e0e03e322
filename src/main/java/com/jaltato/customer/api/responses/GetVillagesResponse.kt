/*
 * Holds one page of villages with a Long total record count, and flattens them into an Android
 * Parcel as an Int size, each village inline, then the total.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Village

data class GetVillagesResponse(
    val data: MutableList<Village>,
    val totalRecordsNo: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) { Village.CREATOR.createFromParcel(parcel) },
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeLong(totalRecordsNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<GetVillagesResponse> {
        override fun createFromParcel(parcel: Parcel): GetVillagesResponse {
            return GetVillagesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetVillagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
