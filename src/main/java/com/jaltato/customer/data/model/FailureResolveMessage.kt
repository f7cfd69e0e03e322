/*
 * A dated note with driver and author names, every field nullable.
 */
package com.jaltato.customer.data.model

data class FailureResolveMessage(
    val createdDate: String?,
    val driverName: String?,
    val note: String?,
    val author: String?
)
