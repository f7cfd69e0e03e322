/*
 * Holds a list of long ids and parcels it as a count followed by each id in list order.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class IdsListRequestBody(
    val ids: List<Long>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ids.size)
        ids.forEach { id: Long ->
            dest.writeLong(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<IdsListRequestBody> {
        override fun createFromParcel(parcel: Parcel): IdsListRequestBody {
            // The count written first sizes the list and fixes how many longs are read; an empty
            // list writes 0 and reads back empty.
            val listSize = parcel.readInt()
            val list = ArrayList<Long>(listSize)
            repeat(listSize) {
                list.add(parcel.readLong())
            }
            return IdsListRequestBody(list)
        }

        override fun newArray(size: Int): Array<IdsListRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
