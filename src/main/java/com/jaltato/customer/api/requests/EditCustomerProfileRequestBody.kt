/*
 * Parcelable profile payload in which full name, business name and address may be null, while
 * phone and the report flag are required.
 */
package com.jaltato.customer.api.requests

import android.os.Parcelable
import com.jaltato.customer.data.model.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditCustomerProfileRequestBody(
    val fullName: String?,
    val phone: String,
    val businessName: String?,
    val address: Address?,
    val isShowSenderAddressInPackageReport: Boolean
): Parcelable {
    /**
     * Passes null for full name and address; its arguments come business name first, then phone,
     * unlike the primary constructor's order.
     */
    constructor(businessName: String?, phone: String, isShowSenderAddressInPackageReport: Boolean) : this(null, phone, businessName, null, isShowSenderAddressInPackageReport)
}
