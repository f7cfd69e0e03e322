package com.jaltato.customer.utils

/**
 * The constant names are the extras' keys.
 */
enum class BundleKeys {
    NOTIFICATION_TRACK_PKG_BARCODE_KEY,
    IS_LOGIN,
    USER_NAME,
    USER_EMAIL,
    USER_PASSWORD
}
