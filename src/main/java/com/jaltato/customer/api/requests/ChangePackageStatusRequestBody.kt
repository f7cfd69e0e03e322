package com.jaltato.customer.api.requests

/**
 * status is an AdminPackageStatus name and failureReason a key of the failure reasons lists. Each
 * status fills only its own fields; nulls are left out of the JSON.
 */
data class ChangePackageStatusRequestBody(
    val ids: List<Long>,
    val status: String,
    val failureReason: String? = null,
    val driverId: Long? = null,
    val hubId: Long? = null,
    val shelfId: Long? = null,
    val deliveryDate: String? = null,
    val postponeDate: String? = null,
    val notes: String? = null,
    val numberOfAttempts: Int? = null,
    val isFailed: Boolean? = null,
    val customerNotes: String? = null,
    val isReceiverPaysCost: Boolean? = null
)
