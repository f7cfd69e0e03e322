/*
 * Saved contact with its address, listable in dropdowns through DropdownItem; it keeps the
 * data-class toString.
 */
package com.jaltato.customer.data.model

data class AddressBook(
    val id: Long? = null,
    val fullName: String? = null,
    val businessName: String? = null,
    val phone1: String? = null,
    val email: String? = null,
    val address: Address? = null
) : DropdownItem
