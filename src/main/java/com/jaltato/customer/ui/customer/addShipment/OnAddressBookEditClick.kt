/*
 * Receives the address book entry that a long press in SenderAddressesListAdapter hands over for
 * editing.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.data.model.AddressBook

interface OnAddressBookEditClick {
    fun editAddressBook(addressBook: AddressBook)
}
