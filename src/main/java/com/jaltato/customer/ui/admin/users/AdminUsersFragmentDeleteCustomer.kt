/*
 * Deletes a customer through the admin API inside a coroutine and reports the outcome to fragment
 * handlers on the main thread. A response only counts as success when it is successful and has a
 * body. Otherwise the not-successful handler runs, and then the error body is parsed as JSON. Any
 * exception goes to the exception handler, is logged, and then goes to the failed handler.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// suspend function used in coroutine
suspend fun AdminUsersFragment.deleteCustomer(customer: Customer) {
    try {
        // A null id is sent as -1.
        val response = ApiAdapter.adminApiClient.deleteCustomer(customer.id ?: -1L)
        if (response.isSuccessful && response.body() != null) {
            // Success
            withContext(Dispatchers.Main) {
                onDeleteCustomerSucceeded()
            }
        } else {
            // API was not successful
            withContext(Dispatchers.Main) {
                onDeleteCustomerNotSuccessful()
            }
            // get error body
            try {
                // A missing error body throws here and is caught by the inner catch, which calls
                // the error-body-failed handler.
                val jsonObject = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    onDeleteCustomerErrorBody(jsonObject)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onDeleteCustomerErrorBodyFailed()
                }
            }
        }
    } catch (e: Exception) {
        // exception occurred during the api call, parsing, etc.
        withContext(Dispatchers.Main) {
            onDeleteCustomerException()
        }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            onDeleteCustomerFailed(e)
        }
    }
}
