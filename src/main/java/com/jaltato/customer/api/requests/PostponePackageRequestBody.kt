/*
 * Postpone request where notes may be null and carrierId and postponeDate are required.
 */
package com.jaltato.customer.api.requests

data class PostponePackageRequestBody(
    val carrierId: Long,
    val notes: String?,
    val postponeDate: String
)
