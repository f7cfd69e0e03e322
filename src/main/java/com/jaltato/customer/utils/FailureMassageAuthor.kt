package com.jaltato.customer.utils

enum class FailureMassageAuthor(val value: String) {
    CUSTOMER("CUSTOMER"),
    DRIVER("DRIVER")
}
