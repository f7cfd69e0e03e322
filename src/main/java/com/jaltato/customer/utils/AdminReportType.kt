/*
 * Admin report types, identified by constant name alone, without values.
 */
package com.jaltato.customer.utils

enum class AdminReportType {
    RECEIVED,
    SORTED_BY_ACCOUNTANT,
    EXPORTED_BY_ACCOUNTANT,
    DELIVERED
}
