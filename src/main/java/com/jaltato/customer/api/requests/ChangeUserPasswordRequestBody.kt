/*
 * Parcelable request payload carrying a single new password string.
 */
package com.jaltato.customer.api.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeUserPasswordRequestBody(val newPassword: String): Parcelable
