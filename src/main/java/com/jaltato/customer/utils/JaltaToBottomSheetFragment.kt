package com.jaltato.customer.utils

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base bottom sheet that can show and hide the hosting activity's wait dialog
 */
open class JaltaToBottomSheetFragment : BottomSheetDialogFragment() {

    open fun showWaitDialog() {
        try {
            // requireActivity() throws when the sheet is detached. That exception is caught and
            // printed, so the call does nothing. Hosts other than JaltaToActivity are also
            // ignored.
            if (requireActivity() is JaltaToActivity) {
                (requireActivity() as JaltaToActivity).showWaitDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun hideWaitDialog() {
        try {
            if (requireActivity() is JaltaToActivity) {
                (requireActivity() as JaltaToActivity).hideWaitDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
