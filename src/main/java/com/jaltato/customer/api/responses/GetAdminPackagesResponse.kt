/*
 * Carries a list of Package items plus totalRecordsNo. Gson fills the list from the "pkgs" JSON
 * key, and the object also travels as a Parcelable. In the parcel, a count comes first, then each
 * Package in its own parcel format, then totalRecordsNo, and both directions must keep that order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.Package

data class GetAdminPackagesResponse (
        @SerializedName("pkgs")
        val pkgs       : ArrayList<Package>,
        val totalRecordsNo: Int

) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetAdminPackagesResponse> {

            override fun createFromParcel(`in`: Parcel): GetAdminPackagesResponse {
                // The leading count says how many Package entries follow. A count of 3 reads three
                // Packages before totalRecordsNo, and a count of 0 skips the loop and yields an
                // empty list.
                val pkgsCount = `in`.readInt()
                val pkgs = ArrayList<Package>(pkgsCount)
                for (i in 0 until pkgsCount) {
                    pkgs.add(Package.CREATOR.createFromParcel(`in`))
                }
                val totalNo = `in`.readInt()
                return GetAdminPackagesResponse(pkgs, totalNo)
            }

            override fun newArray(size: Int) = arrayOfNulls<GetAdminPackagesResponse?>(size)
        }
    }

        override fun describeContents() = 0

        override fun writeToParcel(ds: Parcel, flags: Int) {
            // Writing the size first lets the reader know where the list ends and totalRecordsNo
            // begins.
            ds.writeInt(pkgs.size)
            pkgs.forEach { it.writeToParcel(ds, flags) }
            ds.writeInt(totalRecordsNo)
        }

}
