/*
 * Shipment kinds; each value string repeats its constant's name.
 */
package com.jaltato.customer.utils

enum class ShipmentTypes(val value: String) {
    COD("COD"),
    REGULAR("REGULAR"),
    SWAP("SWAP"),
    BRING("BRING")
}
