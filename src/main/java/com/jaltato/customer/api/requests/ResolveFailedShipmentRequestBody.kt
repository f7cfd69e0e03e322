/*
 * Request body holding the single note sent when resolving a failure.
 */
package com.jaltato.customer.api.requests

data class ResolveFailedShipmentRequestBody(val notes: String)
