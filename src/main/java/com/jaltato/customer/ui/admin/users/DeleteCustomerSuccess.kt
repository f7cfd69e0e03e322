package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.ui.adapters.CustomersListAdapter
import com.jaltato.customer.utils.Helper

suspend fun deleteCustomerSuccess(
    fragment: AdminUsersFragment
) {
    if (fragment.mContext != null) {
        Helper.showSuccessMessage(
            fragment.mContext!!,
            fragment.getString(R.string.success_customer_deleted)
        )
    }
    // Paging restarts at 1 and rows are cleared so callGetCustomers reloads from the first page.
    fragment.currentPageIndex = 1
    (fragment.binding.rvUsers.adapter as CustomersListAdapter).clearList()
    fragment.callGetCustomers(!fragment.binding.switchNewRequests.isChecked)
}
