package com.jaltato.customer.data.model

/**
 * A null verificationDate marks an account not yet verified.
 */
data class Customer(
    val id: Long = 0,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    var fullName: String? = null,
    var businessName: String? = null,
    val email: String? = null,
    var phone: String? = null,
    var address: Address? = null,
    val verificationDate: String? = null
)
