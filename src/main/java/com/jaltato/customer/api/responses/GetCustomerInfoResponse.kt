/*
 * Carries customer account data that Gson maps from JSON, where @SerializedName links keys such as
 * "imageUrl" to differently cased properties, and lets it travel between Android components as a
 * Parcelable. writeToParcel and the parcel constructor share one fixed field order, and the nested
 * Address is written and read inline at its position in that order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.Address

data class GetCustomerInfoResponse(
    val firstName: String,
    val lastName: String,
    @SerializedName("imageUrl")
    val imageURL: String,
    val email: String,
    val phone: String,
    @SerializedName("addressId")
    val addressID: Long,
    val city: String,
    @SerializedName("hubId")
    val hubID: Long,
    val verificationDate: String,
    val address: Address,
    val packagesNo: Long,
    val businessName: String?,
    val fullName: String,
    val isDeleted: Boolean,
    val logo: String,
    val isAutoApprovePackages: Boolean,
    val isShowSenderAddressInPackageReport: Boolean,
    @SerializedName("partnerId")
    val partnerID: Long,
    @SerializedName("webhookUrl")
    val webhookURL: String,
    val createdDate: String,
    val id: Long,
    @SerializedName("companyId")
    val companyID: Long
):Parcelable{
    /**
     * Values are read by position, so this order must match writeToParcel exactly; one mismatch
     * shifts every later field. Each !! throws if a string was written as null, and only
     * businessName is read as nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        Address.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(imageURL)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeLong(addressID)
        parcel.writeString(city)
        parcel.writeLong(hubID)
        parcel.writeString(verificationDate)
        // Address is written inline rather than through writeParcelable, so the constructor reads
        // it back with Address.CREATOR at this same point.
        address.writeToParcel(parcel, flags)
        parcel.writeLong(packagesNo)
        // businessName may be null; writeString accepts null, which matches the nullable read.
        parcel.writeString(businessName)
        parcel.writeString(fullName)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(logo)
        parcel.writeInt(if (isAutoApprovePackages) 1 else 0)
        parcel.writeInt(if (isShowSenderAddressInPackageReport) 1 else 0)
        parcel.writeLong(partnerID)
        parcel.writeString(webhookURL)
        parcel.writeString(createdDate)
        parcel.writeLong(id)
        parcel.writeLong(companyID)
    }

    /**
     * Returns 0, marking no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetCustomerInfoResponse> {
            override fun createFromParcel(parcel: Parcel): GetCustomerInfoResponse {
                return GetCustomerInfoResponse(parcel)
            }

            // Gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<GetCustomerInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
