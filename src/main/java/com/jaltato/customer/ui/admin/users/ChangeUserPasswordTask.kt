/*
 * Sends an admin request that sets a user's password and reports the outcome through fragment
 * callbacks run on the main thread. The done callback runs as soon as any response returns. A
 * successful response with a body then shows a success message, while any other response has its
 * error body parsed as JSON for the error callback, falling back to the failed callback if parsing
 * throws. A thrown request runs the exception callback, logs, then runs the logged callback.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.ChangeUserPasswordRequestBody
import com.jaltato.customer.data.model.User
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun changeUserPasswordTask(
    user: User?,
    newPassword: String,
    fragment: AdminUsersFragment
) {
    try {
        // A null user or a null id is sent as -1, and the request is still made.
        val response = ApiAdapter.adminApiClient
            .changeUserPassword(
                user?.id ?: -1,
                ChangeUserPasswordRequestBody(
                    newPassword = newPassword
                )
            )

        withContext(Dispatchers.Main) {
            changeUserPasswordDone(fragment)
        }

        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) {
                Helper.showSuccessMessage(
                    fragment.requireContext(),
                    fragment.getString(R.string.success_password_edited)
                )
            }
        }
        else {
            try {
                val body = response.errorBody()!!.string()
                val jsonObject = JSONObject(body)
                withContext(Dispatchers.Main) {
                    changeUserPasswordError(fragment, jsonObject)
                }
            }
            catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    changeUserPasswordFailed(fragment)
                }
            }
        }

    }
    catch (e: Exception) {
        withContext(Dispatchers.Main) {
            changeUserPasswordException(fragment)
        }
        // The second trace is captured here in the catch block, not taken from e.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            changeUserPasswordLogged(e, fragment)
        }
    }
}
