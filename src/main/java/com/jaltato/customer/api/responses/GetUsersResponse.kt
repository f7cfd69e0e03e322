/*
 * Holds one page of users and the total record count, and flattens them into an Android Parcel as
 * the list size, each user inline, then the total.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.User

data class GetUsersResponse(
    val users: MutableList<User>,
    val totalRecordsNo: Int
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the size is read before the users and the total
     * after them, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) { User.CREATOR.createFromParcel(parcel) }, parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalRecordsNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetUsersResponse> {
        override fun createFromParcel(parcel: Parcel): GetUsersResponse {
            return GetUsersResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetUsersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
