/*
 * Two kinds of account: employees and customers.
 */
package com.jaltato.customer.ui.admin.users

enum class UserType {
    EMPLOYEE,
    CUSTOMER
}
