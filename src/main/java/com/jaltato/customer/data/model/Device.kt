/*
 * Device identity that LoginResponse carries and sendResetNotificationToken sends: uuid and
 * platform are required, while notificationToken is nullable and the only var, so it can be set
 * after creation.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class Device(
    val uuid: String,
    val platform: String,
    var notificationToken: String? = null
) : Parcelable {
    companion object {
        val CREATOR: Parcelable.Creator<Device> get() = parcelableCreator()
    }
}
