package com.jaltato.customer.ui.bottomSheets

/**
 * Track node types as the server writes them, once whitespace is stripped.
 */
enum class PackageStatus {
    Delivered,
    Pending,
    Intransit,
    CODdelivered
}
