/*
 * A notification's title, body, date and read flag, all nullable.
 */
package com.jaltato.customer.data.model

data class Notification(
    val title: String?,
    val body: String?,
    val createdDate: String?,
    val isRead: Boolean?
)
