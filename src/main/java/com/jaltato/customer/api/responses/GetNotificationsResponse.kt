/*
 * Wraps the notifications list, which may itself be null.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.Notification

data class GetNotificationsResponse(val data: List<Notification>?)
