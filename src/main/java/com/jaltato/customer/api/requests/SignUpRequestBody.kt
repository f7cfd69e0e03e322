/*
 * Account request form: owner, business, registration and contact details, password and one
 * address, every field required.
 */
package com.jaltato.customer.api.requests

import com.jaltato.customer.data.model.Address

data class SignUpRequestBody(
    val fullName: String,
    val businessName: String,
    val registrationNumber: String,
    val phone: String,
    val email: String,
    val password: String,
    val address: Address
)
