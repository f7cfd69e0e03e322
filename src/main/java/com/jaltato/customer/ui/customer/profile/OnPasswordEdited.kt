/*
 * Shows a success message confirming that the password was changed, using the fragment's context
 * and string resources.
 */
package com.jaltato.customer.ui.customer.profile

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun onPasswordEdited(fragment: ProfileFragment) {
    Helper.showSuccessMessage(
        fragment.requireContext(),
        fragment.getString(R.string.success_password_edited)
    )
}
