/*
 * Full shipment record exchanged with the server and made Parcelable by @Parcelize, so it can
 * travel in a Bundle. Every constructor field is nullable with a null default, so a partly filled
 * Package, down to Package(), is valid, and readers must handle any absent field. The addresses
 * and trackNodes are nested values parcelled along with the package.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class Package(
    val id: Long? = null,
    val barcode: String? = null,
    val createdDate: String? = null,
    val status: String? = null,
    val customerStatusType: String? = null,
    val customerName: String? = null,
    val senderName: String? = null,
    val senderFirstName: String? = null,
    val senderMiddleName: String? = null,
    val senderLastName: String? = null,
    val senderPhone: String? = null,
    val senderPhone2: String? = null,
    val businessSenderName: String? = null,
    val receiverName: String? = null,
    val receiverFirstName: String? = null,
    val receiverMiddleName: String? = null,
    val receiverLastName: String? = null,
    val receiverPhone: String? = null,
    val receiverPhone2: String? = null,
    val receiverPhone3: String? = null,
    val businessReceiverName: String? = null,
    val originAddress: Address? = null,
    val destinationAddress: Address? = null,
    val shipmentType: String? = null,
    val serviceType: String? = null,
    val parcelTypeID: Long? = null,
    val cod: Double? = null,
    val cost: Double? = null,
    val amountToCollect: Double? = null,
    val amountToPay: Double? = null,
    val invoiceNumber: String? = null,
    val quantity: Int? = null,
    val notes: String? = null,
    val description: String? = null,
    val customerNotes: String? = null,
    val phoneType: String? = null,
    val isFragile: Boolean? = null,
    val isHazardousMaterial: Boolean? = null,
    val isNeedPackaging: Boolean? = null,
    val isReceiverPayCost: Boolean? = null,
    val failuresNumber: Int? = null,
    val isFailureResolved: Boolean? = null,
    val trackNodes: List<TrackNode>? = null,
    val customerId: Long? = null,
    val expectedDeliveryDate: String? = null
) : Parcelable {
    // Selection state kept only in memory: @IgnoredOnParcel leaves it out of the parcel, and as a
    // body property it is outside equals, hashCode and copy, so an unparcelled or copied Package
    // starts as false.
    @IgnoredOnParcel
    var isSelected = false

    companion object {
        val CREATOR: Parcelable.Creator<Package> get() = parcelableCreator()
    }
}
