/*
 * Plain functions that take the AdminUsersFragment and handle each outcome of a password change.
 * Done and Exception hide the wait dialog, Error shows the body's "error" text, Failed shows the
 * general error, and Logged shows the exception message or, if there is none, its stack trace.
 * Each customer variant forwards to its user variant, so both behave alike.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper
import org.json.JSONObject

fun changeUserPasswordDone(fragment: AdminUsersFragment) = fragment.hideWaitDialog()

fun changeUserPasswordError(fragment: AdminUsersFragment, error: JSONObject) =
    Helper.showErrorMessage(fragment.mContext, error.optString("error"))

fun changeUserPasswordFailed(fragment: AdminUsersFragment) =
    Helper.showErrorMessage(fragment.mContext, fragment.getString(R.string.error_general))

fun changeUserPasswordException(fragment: AdminUsersFragment) = fragment.hideWaitDialog()

fun changeUserPasswordLogged(e: Exception, fragment: AdminUsersFragment) =
    Helper.showErrorMessage(fragment.mContext, e.message ?: e.stackTraceToString())

fun changeCustomerPasswordDone(fragment: AdminUsersFragment) = changeUserPasswordDone(fragment)

fun changeCustomerPasswordError(fragment: AdminUsersFragment, error: JSONObject) =
    changeUserPasswordError(fragment, error)

fun changeCustomerPasswordFailed(fragment: AdminUsersFragment) = changeUserPasswordFailed(fragment)

fun changeCustomerPasswordException(fragment: AdminUsersFragment) = changeUserPasswordException(fragment)

fun changeCustomerPasswordLogged(e: Exception, fragment: AdminUsersFragment) =
    changeUserPasswordLogged(e, fragment)
