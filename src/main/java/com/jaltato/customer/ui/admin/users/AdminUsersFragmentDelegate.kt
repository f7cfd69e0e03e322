/*
 * Actions that rows of the users list ask their fragment to perform on a User or a Customer.
 * updateList asks for a reload, as the customer sheet does after saving.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.User

interface AdminUsersFragmentDelegate {
    fun editUser(user: User)
    fun deleteUser(user: User)
    fun updateUserPassword(user: User)
    fun verifyCustomerAccount(customer: Customer)
    fun editCustomer(customer: Customer)
    fun updateCustomerPassword(customer: Customer)
    fun deleteCustomer(customer: Customer)
    fun updateList()
}
