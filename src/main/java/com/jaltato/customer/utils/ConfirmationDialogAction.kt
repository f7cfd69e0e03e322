/*
 * Actions that a confirmation dialog reports back to its listener.
 */
package com.jaltato.customer.utils

enum class ConfirmationDialogAction {
    CANCEL_SHIPMENT,
    DELETE_USER,
    VERIFY_CUSTOMER,
    DELETE_CUSTOMER
}
