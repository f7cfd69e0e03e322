/*
 * Mutable, non-null customer list returned together with totalRecordsNo.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.Customer

data class GetCustomersResponseBody(
    val customers: MutableList<Customer>,
    val totalRecordsNo: Int
)
