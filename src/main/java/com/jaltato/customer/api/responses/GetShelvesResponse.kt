/*
 * Holds one page of shelves, which may be absent, plus the total record count. It serializes them
 * to an Android Parcel in a layout that the Parcel constructor reads back in the same order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Shelf

data class GetShelvesResponse(
    val data: MutableList<Shelf>? = null,
    val totalRecordsNo: Int
) : Parcelable {
    // Presence flag, then the size and the items without per-item flags
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Shelf.CREATOR.createFromParcel(parcel) },
        parcel.readInt())

    /**
     * Writes a presence flag of 0 for null, or 1 followed by the size and then each shelf inline.
     * An empty list therefore becomes 1, 0 and stays distinct from null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(totalRecordsNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetShelvesResponse> {
            override fun createFromParcel(parcel: Parcel): GetShelvesResponse {
                return GetShelvesResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetShelvesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
