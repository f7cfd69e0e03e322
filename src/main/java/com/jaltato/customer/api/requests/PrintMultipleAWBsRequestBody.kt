/*
 * Request body listing the package ids whose AWBs should be printed together.
 */
package com.jaltato.customer.api.requests

data class PrintMultipleAWBsRequestBody(val ids: List<Long>)
