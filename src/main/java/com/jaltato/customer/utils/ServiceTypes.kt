/*
 * Service levels; each value repeats its own constant's name.
 */
package com.jaltato.customer.utils

enum class ServiceTypes(val value: String) {
    STANDARD("STANDARD"),
    EXPRESS("EXPRESS"),
    THREE_TO_FIVE_DAYS("THREE_TO_FIVE_DAYS")
}
