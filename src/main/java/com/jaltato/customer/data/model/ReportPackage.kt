/*
 * One report row for a package: barcode and codBarcode are required strings, while amounts and
 * text fields are nullable; @Parcelize makes the row Parcelable.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class ReportPackage(
    val barcode: String,
    val codBarcode: String,
    val cost: Double?,
    val cod: Double?,
    val senderName: String?,
    val receiverName: String?,
    val destination: String?,
    val notes: String?,
    val type: String?
) : Parcelable {
    companion object {
        val CREATOR: Parcelable.Creator<ReportPackage> get() = parcelableCreator()
    }
}
