/*
 * Holds an optional page of PricingList items with an optional total and page number, all
 * defaulting to null. Each field is written as an int flag, 0 for null or 1 for present, with the
 * value after a 1. The creator reads the three fields in the same order, and every flag decides
 * whether a value follows.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.PricingList

data class GetPricingListsResponse(val data: List<PricingList>? = null, val totalRecordsNo: Long? = null, val page: Long? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, data = null, totalRecordsNo = 5 and page = null write int 0, int 1, long 5,
        // int 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present list writes its size after the flag, so an empty list (1, 0) stays
            // distinct from a null one (0).
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }
        if (totalRecordsNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalRecordsNo)
        }
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(page)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPricingListsResponse> {
        override fun createFromParcel(parcel: Parcel): GetPricingListsResponse {
            return GetPricingListsResponse(
                    parcel.readInt().let {
                        if (it == 0) null
                        else {
                            val size = parcel.readInt()
                            ArrayList<PricingList>(size).apply {
                                repeat(size) {
                                    add(PricingList.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    parcel.readInt().let {
                        if (it == 0) null else parcel.readLong()
                    },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() })
        }

        override fun newArray(size: Int): Array<GetPricingListsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
