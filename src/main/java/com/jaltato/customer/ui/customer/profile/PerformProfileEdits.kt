/*
 * Sends the customer's profile and password edits and hands each outcome to the profile fragment's
 * response helpers on the main thread. Each entry point wraps its API call in a lambda and passes
 * it to performEdit with its own success callback. performEdit hides the wait dialog as soon as
 * any response arrives. It then runs the success callback, shows the server's error message, or
 * shows a general error when the error body cannot be read. A thrown exception also hides the
 * dialog, is logged, and its message is shown.
 */
package com.jaltato.customer.ui.customer.profile

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.EditCustomerPasswordRequestBody
import com.jaltato.customer.api.requests.EditCustomerProfileRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal suspend fun performUserProfileEdit(requestBody: EditCustomerProfileRequestBody, fragment: ProfileFragment) =
    performEdit(fragment, { ApiAdapter.apiClient.editCustomerProfile(requestBody) }) { onProfileEdited(fragment) }

internal suspend fun performPasswordEdit(requestBody: EditCustomerPasswordRequestBody, fragment: ProfileFragment) =
    performEdit(fragment, { ApiAdapter.apiClient.editCustomerPassword(requestBody) }) { onPasswordEdited(fragment) }

/**
 * Hands each outcome to the same helpers as ProfileFragment.getCustomerInfo.
 */
private suspend fun performEdit(
    fragment: ProfileFragment,
    call: suspend () -> Response<ResponseBody>,
    onSuccess: () -> Unit
) {
    try {
        val response = call()
        // Runs before the branch so the wait dialog closes for both success and error responses.
        withContext(Dispatchers.Main) { onResponseReceived(fragment) }
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) { onSuccess() }
        } else {
            try {
                // A missing error body makes the !! throw, and a non-JSON body makes JSONObject
                // throw; both go to the inner catch, not to the request-failure path.
                val errorJsonObject = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) { showErrorResponse(fragment, errorJsonObject) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { onErrorResponseUnreadable(fragment) }
            }
        }
    } catch (e: Exception) {
        // Hides the wait dialog, because onResponseReceived was never reached when the call itself
        // threw.
        withContext(Dispatchers.Main) { onRequestFailed(fragment) }
        // The trace passed is of this call site, built from a new Throwable, while e keeps its own
        // trace for Crashlytics.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { showRequestException(e, fragment) }
    }
}
