/*
 * One field-name and value filter; GetAdminPackagesRequestBody sends a list of these.
 */
package com.jaltato.customer.data.model

data class SearchQuery(val fieldName: String, val value: String)
