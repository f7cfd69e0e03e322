/*
 * COD report types; ReportsFragment sends the value as the report type.
 */
package com.jaltato.customer.utils

enum class CODTypes(val value: String) {
    ALL("ALL"),
    READY("READY"),
    AT_HAND("AT_HAND"),
    FUTURE("FUTURE"),
    WITH_CUSTOMER("WITH_CUSTOMER")
}
