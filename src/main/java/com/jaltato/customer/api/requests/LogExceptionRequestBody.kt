/*
 * Report of a failed call: url, request and response bodies, platform and device info.
 */
package com.jaltato.customer.api.requests

data class LogExceptionRequestBody(
    val url: String,
    val requestBody: String,
    val responseBody: String,
    val platform: String,
    val deviceInfo: String
)
