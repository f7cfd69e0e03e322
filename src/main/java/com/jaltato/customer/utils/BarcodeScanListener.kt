/*
 * Receives a scanned barcode text together with the tag set before scanning.
 */
package com.jaltato.customer.utils

interface BarcodeScanListener {
    fun onScan(scannedValue: String, viewTag: Int)
}
