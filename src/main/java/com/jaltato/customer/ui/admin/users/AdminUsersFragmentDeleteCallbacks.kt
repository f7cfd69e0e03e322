/*
 * Extension functions that give AdminUsersFragment one handler per outcome of a delete request.
 * The wait dialog is hidden on an unsuccessful reply or an exception, and the error body's "error"
 * text, a general error string or the exception message is shown. Each user variant forwards to
 * its customer variant, so both deletes behave alike.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper
import org.json.JSONObject

suspend fun AdminUsersFragment.onDeleteCustomerSucceeded() = deleteCustomerSuccess(this)

fun AdminUsersFragment.onDeleteCustomerNotSuccessful() = hideWaitDialog()

fun AdminUsersFragment.onDeleteCustomerErrorBody(error: JSONObject) =
    Helper.showErrorMessage(mContext, error.optString("error"))

fun AdminUsersFragment.onDeleteCustomerErrorBodyFailed() =
    Helper.showErrorMessage(mContext, getString(R.string.error_general))

fun AdminUsersFragment.onDeleteCustomerException() = hideWaitDialog()

fun AdminUsersFragment.onDeleteCustomerFailed(e: Exception) =
    Helper.showErrorMessage(mContext, e.message ?: e.stackTraceToString())

fun AdminUsersFragment.onDeleteUserNotSuccessful() = onDeleteCustomerNotSuccessful()

fun AdminUsersFragment.onDeleteUserErrorBody(error: JSONObject) = onDeleteCustomerErrorBody(error)

fun AdminUsersFragment.onDeleteUserErrorBodyFailed() = onDeleteCustomerErrorBodyFailed()

fun AdminUsersFragment.onDeleteUserException() = onDeleteCustomerException()

fun AdminUsersFragment.onDeleteUserFailed(e: Exception) = onDeleteCustomerFailed(e)
