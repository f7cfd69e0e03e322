/*
 * Two kinds of phone number: mobile or telephone.
 */
package com.jaltato.customer.utils

enum class PhoneType {
    MOBILE,
    TELEPHONE
}
