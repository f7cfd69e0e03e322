/*
 * Package search request: a list of field filters plus one free-text phrase.
 */
package com.jaltato.customer.api.requests

import com.jaltato.customer.data.model.SearchQuery

data class GetAdminPackagesRequestBody(
    val searchQueryList: List<SearchQuery>,
    val searchPhrase: String
)
