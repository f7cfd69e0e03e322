/*
 * Wraps a list of status strings as a request body and is not Parcelable.
 */
package com.jaltato.customer.api.requests

data class GetPackagesRequestBody(
    val statuses: ArrayList<String>
)
