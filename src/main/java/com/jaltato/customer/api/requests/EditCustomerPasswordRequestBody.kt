/*
 * Parcelable payload carrying the current and the replacement password together.
 */
package com.jaltato.customer.api.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditCustomerPasswordRequestBody(
    val oldPassword: String,
    val newPassword: String
): Parcelable
