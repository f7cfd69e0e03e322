/*
 * Request body naming one package and the new cod amount to record for it.
 */
package com.jaltato.customer.api.requests

data class AddCodChangeRequestBody(val packageId: Long, val amount: Double)
