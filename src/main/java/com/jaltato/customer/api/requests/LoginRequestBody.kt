/*
 * Holds login credentials, a Device, a client type and a company id, which Gson serializes under
 * the key companyId. The class parcels these fields one by one.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.Device

data class LoginRequestBody(
    val email: String,
    val password: String,
    val device: Device,
    val clientType: String,
    @SerializedName("companyId") val companyID: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
        // The Device is written inline with its own writeToParcel, and createFromParcel reads it
        // back with Device.CREATOR at the same position, so both sides must keep this order.
        device.writeToParcel(dest, flags)
        dest.writeString(clientType)
        dest.writeLong(companyID)
    }

    companion object CREATOR : Parcelable.Creator<LoginRequestBody> {
        override fun createFromParcel(parcel: Parcel): LoginRequestBody {
            return LoginRequestBody(
                parcel.readString()!!,
                parcel.readString()!!,
                Device.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LoginRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
