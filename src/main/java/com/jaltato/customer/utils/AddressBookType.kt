/*
 * Address book types, each with the text value it carries.
 */
package com.jaltato.customer.utils

enum class AddressBookType(val value: String) {
    SENDER("SENDER")
}
