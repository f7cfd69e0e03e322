package com.jaltato.customer.data.model

/**
 * A null verificationDate marks an account not yet verified. password is sent only when staff
 * create a customer.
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
    val verificationDate: String? = null,
    val registrationNumber: String? = null,
    val password: String? = null,
    val pricingListId: Long? = null,
    val paymentMethod: String? = null,
    val bankAccount: String? = null,
    val isAllowLoginWithoutAttachment: Boolean? = null,
    val isAddDraftPickups: Boolean? = null,
    val isShowSenderAddressInPackageReport: Boolean? = null,
    val isAutoApprovePackages: Boolean? = null
)
