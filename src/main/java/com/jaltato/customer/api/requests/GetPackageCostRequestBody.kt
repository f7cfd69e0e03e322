/*
 * Holds three optional ids for a cost request and parcels them with the same flag scheme, where an
 * int 0 marks null and an int 1 is followed by the long value.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class GetPackageCostRequestBody(
    val originRegionId: Long?,
    val destinationRegionId: Long?,
    val parcelTypeId: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (originRegionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(originRegionId)
        }
        if (destinationRegionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(destinationRegionId)
        }
        if (parcelTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parcelTypeId)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetPackageCostRequestBody> {
        override fun createFromParcel(parcel: Parcel): GetPackageCostRequestBody {
            // Arguments are evaluated left to right, so each flag and value pair is read in the
            // order writeToParcel wrote it: origin, destination, then parcel type. Reordering
            // either side would shift values into the wrong fields.
            return GetPackageCostRequestBody(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GetPackageCostRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
