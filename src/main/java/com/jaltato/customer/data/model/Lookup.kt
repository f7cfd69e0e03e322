/*
 * Key with its display value for dropdowns; isSelected is a body var, so it stays out of equals
 * and hashCode.
 */
package com.jaltato.customer.data.model

data class Lookup(val key: String, val value: String) : DropdownItem {
    var isSelected = false

    override fun toString() = value
}
