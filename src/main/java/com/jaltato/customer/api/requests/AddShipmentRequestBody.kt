/*
 * Request body carrying a new package together with its origin and destination addresses.
 */
package com.jaltato.customer.api.requests

import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Package

data class AddShipmentRequestBody(
    val packageObj: Package,
    val originAddress: Address,
    val destinationAddress: Address
)
