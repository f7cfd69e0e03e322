/*
 * Settings flags read from the server; each is nullable, so an absent flag stays null rather than
 * false.
 */
package com.jaltato.customer.api.responses

data class GetAdminInfoResponse(
    val hideDeliveredToSenderInSingleOrBulkChangeStatusToNo: Boolean?,
    val allowAddingAttachment: Boolean?,
    val supportAddingDraftPackagesByCustomers: Boolean?
) {
    /**
     * Shorter name for the same nullable value; no default is applied, so null passes through.
     */
    val isHideDeliveredToSenderInChangeStatus get() = hideDeliveredToSenderInSingleOrBulkChangeStatusToNo
}
