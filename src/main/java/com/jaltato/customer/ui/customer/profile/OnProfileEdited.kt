/*
 * Shows a success message confirming that the profile was edited, then reloads the customer's data
 * into the fragment.
 */
package com.jaltato.customer.ui.customer.profile

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun onProfileEdited(fragment: ProfileFragment) {
    Helper.showSuccessMessage(
        fragment.requireContext(),
        fragment.getString(R.string.success_profile_edited)
    )
    fragment.getCustomerInfo()
}
