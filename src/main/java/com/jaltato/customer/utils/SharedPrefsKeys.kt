/*
 * Pairs each constant with a fixed lowercase string value, so callers use the constant rather than
 * repeating the raw text.
 */
package com.jaltato.customer.utils

enum class SharedPrefsKeys(val value: String) {
    LOGIN_RESPONSE("login_response"),
    IS_LOGGED_IN("is_logged_in"),
    UUID_KEY("uuid_key"),
    COMPANY_INFO("company_info"),
    SHIPMENT_FOR_EDIT_KEY("shipment_for_edit_key"),
    STATUS_FILTER("status_filter"),
    FAILURE_REASONS("failure_reasons"),
    ADMIN_INFO("admin_info")
}
