/*
 * A single callback with no arguments, named for deleting a shipment item.
 */
package com.jaltato.customer.ui.customer.addShipment

interface OnShipmentItemDeleteClick {
    fun deleteShipmentItem()
}
