package com.jaltato.customer.ui.customer.shipments

import android.content.Context
import com.jaltato.customer.data.model.Package

/**
 * Shipment menu actions; trackShipment takes the barcode, editShipmentCod the whole Package.
 */
interface ShipmentContextMenuListener {
    fun showFailureNotes(packageId: Long)
    fun printAwb(packageId: Long)
    fun trackShipment(barcode: String)
    fun cancelShipment(packageId: Long, index: Int)
    fun resolveFailedShipment(packageId: Long)
    fun editShipment(packageId: Long)
    fun editShipmentCod(pkg: Package, context: Context)
}
