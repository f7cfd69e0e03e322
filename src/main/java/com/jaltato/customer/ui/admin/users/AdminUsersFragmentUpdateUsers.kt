/*
 * Passes a page of users to the list's adapter, which must be a UsersListAdapter, and shows the
 * response's record count.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.api.responses.GetUsersResponse
import com.jaltato.customer.ui.adapters.UsersListAdapter

// suspend function used in coroutine
suspend fun AdminUsersFragment.updateUsersList(data: GetUsersResponse) {
    (binding.rvUsers.adapter as UsersListAdapter).update(data.users)
    binding.textCount.text = data.totalRecordsNo.toString()
}
