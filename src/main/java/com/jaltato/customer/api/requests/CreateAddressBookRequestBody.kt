/*
 * Parcelable payload bundling an address with full name, type and phone; business name and email
 * may be null.
 */
package com.jaltato.customer.api.requests

import android.os.Parcelable
import com.jaltato.customer.data.model.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateAddressBookRequestBody(
    val address: Address,
    val fullName: String,
    val type: String,
    val phone1: String,
    val businessName: String?,
    val email: String?,
): Parcelable
