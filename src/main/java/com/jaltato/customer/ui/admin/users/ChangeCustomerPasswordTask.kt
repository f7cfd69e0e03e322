/*
 * Sends an admin request that sets a customer's password, then reports the outcome through
 * fragment callbacks switched onto the main thread. Once a response arrives, the done callback
 * runs first, whatever the status. A successful response with a body shows a success message. Any
 * other response has its error body parsed as JSON for the error callback, or triggers the failed
 * callback if that parsing throws. A thrown request leads to the exception callback, then logging,
 * then the logged callback.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.ChangeUserPasswordRequestBody
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun changeCustomerPasswordTask(
    customer: Customer,
    newPassword: String,
    fragment: AdminUsersFragment
) {
    try {
        val response = ApiAdapter.adminApiClient
            .changeCustomerPassword(
                customer.id ?: -1,
                ChangeUserPasswordRequestBody(
                    newPassword = newPassword
                )
            )

        withContext(Dispatchers.Main) {
            changeCustomerPasswordDone(fragment)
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
                // A null error body or non-JSON text throws here, so the failed callback runs
                // instead of the error callback.
                val body = response.errorBody()!!.string()
                val jsonObject = JSONObject(body)
                withContext(Dispatchers.Main) {
                    changeCustomerPasswordError(fragment, jsonObject)
                }
            }
            catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    changeCustomerPasswordFailed(fragment)
                }
            }
        }

    }
    catch (e: Exception) {
        withContext(Dispatchers.Main) {
            changeCustomerPasswordException(fragment)
        }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            changeCustomerPasswordLogged(e, fragment)
        }
    }
}
