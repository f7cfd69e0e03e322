package com.jaltato.customer.data.model

/**
 * Starts valid; each failed check appends its field name on its own line.
 */
class ValidationResult {
    var isValid = true
    var messages = ""

    fun appendMessage(message: String) {
        messages = if (messages.isEmpty()) message else "$messages\n$message"
    }
}
