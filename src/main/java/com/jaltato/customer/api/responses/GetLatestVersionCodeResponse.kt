/*
 * Holds the latest version the server reports, kept as a string.
 */
package com.jaltato.customer.api.responses

data class GetLatestVersionCodeResponse(val version: String)
