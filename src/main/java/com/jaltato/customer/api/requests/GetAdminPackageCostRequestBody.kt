/*
 * Carries four optional ids for a cost request and lets Android pass them between components as a
 * Parcelable. writeToParcel writes each field as an int presence flag, where 0 means null and 1 is
 * followed by the long value. CREATOR.createFromParcel reads the same flags back in the same
 * order, so the two methods must change together.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class GetAdminPackageCostRequestBody(
    val customerId: Long?,
    val originRegionId: Long?,
    val destinationRegionId: Long?,
    val parcelTypeId: Long?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field uses this flag so that a null survives the round trip; for
        // customerId 42 the parcel gets 1 and then 42.
        if (customerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(customerId)
        }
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

    companion object CREATOR : Parcelable.Creator<GetAdminPackageCostRequestBody> {
        override fun createFromParcel(parcel: Parcel): GetAdminPackageCostRequestBody {
            // The four reads run in argument order, which matches the write order: customerId,
            // originRegionId, destinationRegionId, parcelTypeId.
            return GetAdminPackageCostRequestBody(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GetAdminPackageCostRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
