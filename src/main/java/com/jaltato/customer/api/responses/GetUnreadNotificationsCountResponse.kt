/*
 * Wraps an optional unread notification count so it can travel in an Android Parcel, encoding the
 * nullable Int as a flag followed by the value.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetUnreadNotificationsCountResponse(
    val notificationsNumber: Int?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        ) {
    }

    /**
     * Null writes only a 0, while a value writes 1 and then the number, so 5 becomes 1, 5. The
     * constructor reads the flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (notificationsNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationsNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetUnreadNotificationsCountResponse> {
            override fun createFromParcel(parcel: Parcel): GetUnreadNotificationsCountResponse {
                return GetUnreadNotificationsCountResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetUnreadNotificationsCountResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
