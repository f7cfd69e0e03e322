/*
 * Receives a confirmed action together with the data it applies to.
 */
package com.jaltato.customer.utils

interface ConfirmationDialogActionListener {
    fun confirmAction(data: Any, action: ConfirmationDialogAction)
}
