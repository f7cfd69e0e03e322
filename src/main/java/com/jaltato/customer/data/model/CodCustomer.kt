/*
 * One customer's cod totals and received-package count; every field is nullable, so readers must
 * handle any missing value.
 */
package com.jaltato.customer.data.model

data class CodCustomer(
    val id: Long?,
    val customerID: Long?,
    val customerName: String?,
    val city: String?,
    val totalCodWithoutCost: Double?,
    val totalCost: Double?,
    val totalReceivedCod: Double?,
    val receivedCodPackagesNumber: Int?
)
