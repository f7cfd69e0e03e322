/*
 * Holds a list of Package records plus a total record count; Gson fills the list from the JSON key
 * "data". writeToParcel emits the list size, each package, then the count, and createFromParcel
 * reads them back in that exact order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.Package

data class GetPackagesResponse(@SerializedName("data")
                               val pkgs: ArrayList<Package>,
                               val totalRecordsNo: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many Package records to consume before it reaches
        // the trailing count. An empty list writes just 0 and no records.
        parcel.writeInt(pkgs.size)
        for (pkg in pkgs) {
            pkg.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalRecordsNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPackagesResponse> {
        override fun createFromParcel(parcel: Parcel): GetPackagesResponse {
            val size = parcel.readInt()
            // The list is sized up front from the stored count, and each Package reads its own
            // fields from the shared parcel position.
            val pkgs = ArrayList<Package>(size)
            repeat(size) {
                pkgs.add(Package.CREATOR.createFromParcel(parcel))
            }
            return GetPackagesResponse(pkgs, parcel.readInt())
        }

        override fun newArray(size: Int): Array<GetPackagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
