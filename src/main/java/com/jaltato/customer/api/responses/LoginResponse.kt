package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.User

/**
 * A staff login fills user, a customer login fills customer.
 */
data class LoginResponse(
    val authToken: String?,
    val customer: Customer?,
    val user: User?,
    val device: Device?,
    val refreshToken: String,
    val message: String
)
