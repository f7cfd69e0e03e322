package com.jaltato.customer

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Adding a shipment takes the whole screen: the bottom bar and the button go while it runs. */
suspend fun runAddShipmentFlow(activity: MainActivity) = withContext(Dispatchers.Main) {
    activity.hideBottomNav()
}

/**
 * Sends the device with its new notification token (the staff route for a staff login), then
 * stores it in the saved login.
 */
suspend fun sendResetNotificationToken(device: Device, isAdmin: Boolean = false) {
    try {
        val response = if (isAdmin) ApiAdapter.adminApiClient.resetNotificationToken(device)
        else ApiAdapter.apiClient.resetNotificationToken(device)
        if (response.isSuccessful)
            SharedPreferenceWrapper.saveLoginResponse(SharedPreferenceWrapper.getLoginResponse().copy(device = device))
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
    }
}
