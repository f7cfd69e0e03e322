/*
 * Cod totals per customer with totalRecordsNo; data is nullable while the count is not.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.CodCustomer

data class GetCodCustomersResponse(
    val data: List<CodCustomer>?,
    val totalRecordsNo: Int
)
