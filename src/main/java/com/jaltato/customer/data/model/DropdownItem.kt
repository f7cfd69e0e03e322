package com.jaltato.customer.data.model

/**
 * Any entry a DropdownListAdapter can list; rows show its toString() unless it is an AddressBook.
 */
interface DropdownItem
