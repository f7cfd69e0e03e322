/*
 * Who wrote a failure message, with the text value it carries.
 */
package com.jaltato.customer.utils

enum class FailureMessageAuthor(val value: String) {
    CUSTOMER("CUSTOMER"),
    DRIVER("DRIVER")
}
