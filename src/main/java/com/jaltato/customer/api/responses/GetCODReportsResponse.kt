/*
 * Carries a list of ReportPackage items with totalRecordsNo, codSum and costSum. Gson fills the
 * list from the "codpackages" JSON key, and the object also moves between components as a
 * Parcelable. In the parcel, a count comes first, then each ReportPackage in its own format, then
 * the Int and two Doubles, and createFromParcel and writeToParcel must agree on that order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.ReportPackage

data class GetCODReportsResponse (
        @SerializedName("codpackages")
        val reportPackages       : ArrayList<ReportPackage>,
        val totalRecordsNo: Int,
        val codSum: Double,
        val costSum: Double

) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetCODReportsResponse> {

            override fun createFromParcel(`in`: Parcel): GetCODReportsResponse {
                // The count prefix bounds the loop: 2 reads exactly two ReportPackages, and 0
                // leaves the list empty before the trailing fields are read.
                val rPkgCount = `in`.readInt()
                val reportPkgs = ArrayList<ReportPackage>(rPkgCount)
                for (i in 0 until rPkgCount) {
                    reportPkgs.add(ReportPackage.CREATOR.createFromParcel(`in`))
                }
                // These reads start right after the last ReportPackage, so the Int, Double, Double
                // order must match the writes in writeToParcel.
                val totalNo = `in`.readInt()
                val codSum = `in`.readDouble()
                val costSum = `in`.readDouble()
                return GetCODReportsResponse(reportPkgs, totalNo, codSum, costSum)
            }

            override fun newArray(size: Int) = arrayOfNulls<GetCODReportsResponse?>(size)
        }
    }

        override fun describeContents() = 0

        override fun writeToParcel(ds: Parcel, flags: Int) {
            // Writing the size first is what lets createFromParcel know how many ReportPackage
            // entries to consume.
            ds.writeInt(reportPackages.size)
            reportPackages.forEach { it.writeToParcel(ds, flags) }
            ds.writeInt(totalRecordsNo)
            ds.writeDouble(codSum)
            ds.writeDouble(costSum)
        }

}
