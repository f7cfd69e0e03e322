/*
 * Currency codes, each with its text value; only BHD is defined.
 */
package com.jaltato.customer.utils

enum class AppCurrency(val value: String) {
    BHD("BHD")
}
