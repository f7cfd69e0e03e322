/*
 * Asks the admin API to verify one customer and then updates this fragment's customer list. On
 * success it shows a message and reloads the list from page one. On failure it stops the refresh
 * spinner, removes any paging loading row and shows the server's error or a general one. The
 * network call runs in the caller's context, and each UI step switches to the main dispatcher.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.ui.adapters.CustomersListAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AdminUsersFragment.verifyCustomer(customer: Customer) {
    try {
        // A null id is sent as -1 rather than skipping the request.
        val response = ApiAdapter.adminApiClient.verifyCustomer(customer.id ?: -1)
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main){
                if (mContext != null)
                    Helper.showSuccessMessage(mContext!!, getString(R.string.success_user_verified))
                // Paging is reset to the first page and the adapter is emptied before
                // callGetCustomers(false) refills it, so the list is rebuilt rather than appended
                // to.
                currentPageIndex = 1
                (binding.rvUsers.adapter as CustomersListAdapter).clearList()
                callGetCustomers(false)
            }
        } else {
            withContext(Dispatchers.Main) {
                if (binding.refreshLayoutUsers.isRefreshing)
                    binding.refreshLayoutUsers.isRefreshing = false

                // If another page was expected, the trailing loading row is removed and paging is
                // stopped, so no further load is attempted.
                if (hasNextPage) {
                    (binding.rvUsers.adapter as CustomersListAdapter).removeLoadingItem()
                    hasNextPage = false
                }
            }
            try {
                // A missing error body (the !! throws) or one that is not JSON falls into the
                // inner catch, which shows the general error instead.
                val errorResp = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    Helper.apiErrorHandle(errorResp, mContext)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (mContext != null)
                        Helper.showErrorMessage(mContext!!, getString(R.string.error_general))
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            if (binding.refreshLayoutUsers.isRefreshing)
                binding.refreshLayoutUsers.isRefreshing = false
            if (hasNextPage) {
                (binding.rvUsers.adapter as CustomersListAdapter).removeLoadingItem()
                hasNextPage = false
            }
        }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            if (mContext != null) {
                // An exception with a null or empty message is logged but shows nothing to the
                // user.
                if (!e.localizedMessage.isNullOrEmpty())
                    Helper.showErrorMessage(mContext!!, e.localizedMessage)
            }
        }
    }
}
