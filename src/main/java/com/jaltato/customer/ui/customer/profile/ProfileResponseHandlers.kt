/*
 * Main-thread handlers that the profile requests call to hide the wait dialog, fill the profile
 * view and show server or request errors through Helper's toasts.
 */
package com.jaltato.customer.ui.customer.profile

import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.databinding.FragmentProfileBinding
import com.jaltato.customer.utils.Helper
import org.json.JSONObject

internal fun onResponseReceived(fragment: ProfileFragment) = fragment.hideWaitDialog()

internal fun showCustomerInfo(customerInfo: GetCustomerInfoResponse, fragment: ProfileFragment) {
    // Returns without changing anything when the fragment has no view or its view has no data
    // binding, for example after the view was destroyed.
    val binding = DataBindingUtil.getBinding<FragmentProfileBinding>(fragment.view ?: return) ?: return
    binding.textCustomerName.text = customerInfo.fullName
    binding.textBusinessName.text = customerInfo.businessName
    binding.textEmail.text = customerInfo.email
    binding.textPhone.text = customerInfo.phone
    binding.textCustomerAddress.text = customerInfo.address.toStringAddress()
}

/**
 * apiErrorHandle picks the message from the error body and falls back to the general error text.
 */
internal fun showErrorResponse(fragment: ProfileFragment, error: JSONObject) =
    Helper.apiErrorHandle(error, fragment.context)

internal fun onErrorResponseUnreadable(fragment: ProfileFragment) =
    Helper.showErrorMessage(fragment.context, fragment.getString(R.string.error_general))

internal fun onRequestFailed(fragment: ProfileFragment) = fragment.hideWaitDialog()

/**
 * When the exception has no localized message, toString gives at least its class name.
 */
internal fun showRequestException(e: Exception, fragment: ProfileFragment) =
    Helper.showErrorMessage(fragment.context, e.localizedMessage ?: e.toString())
