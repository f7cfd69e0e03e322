/*
 * Receives the chosen parcel type after each row tap, or null once the choice has been cleared.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.data.model.ParcelType

interface ParcelTypeListListener {
    fun onParcelTypeSelect(parcelType: ParcelType?)
}
