package com.jaltato.customer.utils

/**
 * DEFAULT_FORMAT is also the format of dates sent in queries and bodies.
 */
enum class DateFormats(val value: String) {
    DEFAULT_FORMAT("yyyy-MM-dd"),
    TRACK_NODE_DATE_FORMAT("yyyy-MM-dd"),
    TRACK_NODE_TIME_FORMAT("HH:mm")
}
