/*
 * Passes a page of customers to the list's adapter, which must be a CustomersListAdapter, and
 * shows the response's record count.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.api.responses.GetCustomersResponseBody
import com.jaltato.customer.ui.adapters.CustomersListAdapter

// suspend function used in coroutine
suspend fun AdminUsersFragment.updateCustomersList(data: GetCustomersResponseBody) {
    (binding.rvUsers.adapter as CustomersListAdapter).update(data.customers)
    binding.textCount.text = data.totalRecordsNo.toString()
}
