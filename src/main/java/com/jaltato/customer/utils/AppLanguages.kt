/*
 * Language codes; Helper compares the current locale against ARABIC's value.
 */
package com.jaltato.customer.utils

enum class AppLanguages(val value: String) {
    ARABIC("ar"),
    ENGLISH("en")
}
