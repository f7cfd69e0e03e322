/*
 * A single callback a host implements to receive a logout request.
 */
package com.jaltato.customer.utils

interface MainContextMenuListener {
    fun logout()
}
