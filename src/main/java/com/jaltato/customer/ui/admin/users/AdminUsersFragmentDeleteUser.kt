/*
 * Deletes a user through the admin API in the same order as the customer deletion. The flow is
 * success, or not-successful followed by error-body parsing, or exception, logging and failure. On
 * success, this function reloads the list itself.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.User
import com.jaltato.customer.ui.adapters.UsersListAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// suspend function used in coroutine
suspend fun AdminUsersFragment.deleteUser(user: User) {
    try {
        // A null id is sent as -1.
        val response = ApiAdapter.adminApiClient.deleteUser(user.id ?: -1L)
        if (response.isSuccessful && response.body() != null) {
            // Success
            withContext(Dispatchers.Main) {
                // Without a context the message is skipped, but the list still reloads.
                if (mContext != null)
                    Helper.showSuccessMessage(
                        mContext!!,
                        getString(R.string.success_user_deleted)
                    )
                // The list restarts from page one: the page index resets, the adapter is emptied
                // so the deleted row disappears, and callGetUsers fetches again.
                currentPageIndex = 1
                (binding.rvUsers.adapter as UsersListAdapter).clearList()
                callGetUsers()
            }
        } else {
            // API was not successful
            withContext(Dispatchers.Main) {
                onDeleteUserNotSuccessful()
            }
            // get error body
            try {
                // A missing or non-JSON error body is handled by the inner catch, so the outer
                // exception handlers do not run.
                val jsonObject = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    onDeleteUserErrorBody(jsonObject)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onDeleteUserErrorBodyFailed()
                }
            }
        }
    } catch (e: Exception) {
        // exception occurred during the api call, parsing, etc.
        withContext(Dispatchers.Main) {
            onDeleteUserException()
        }
        // Logging runs on the caller's dispatcher, between the two main-thread handler calls.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            onDeleteUserFailed(e)
        }
    }
}
