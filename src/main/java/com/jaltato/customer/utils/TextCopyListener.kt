/*
 * Callback that receives a piece of text to copy.
 */
package com.jaltato.customer.utils

interface TextCopyListener {
    fun copyText(text: String)
}
