/*
 * Company name, mobile, location and customerAndoidUrl, all nullable.
 */
package com.jaltato.customer.data.model

data class CompanyInfo(
    val name: String?,
    val mobile: String?,
    val location: String?,
    val customerAndoidUrl: String?
)
