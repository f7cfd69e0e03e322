/*
 * Staff account with profile, hub, role and per-user permission flags, parcelled via @Parcelize
 * and listable in dropdowns through DropdownItem. Every field is nullable with a null default, so
 * partial users from the server are valid values.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * role holds a UserRoles name. password is sent only when creating or editing a user.
 */
@Parcelize
data class User(
    val id: Long? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val address: Address? = null,
    val hubID: Long? = null,
    val hubName: String? = null,
    val role: String? = null,
    val country: String? = null,
    val password: String? = null,
    val barcode: String? = null,
    val isReturnPackages: Boolean? = null,
    val isPostponePackages: Boolean? = null,
    val isDeliverPackages: Boolean? = null,
    val isHideDeliveredToSenderInChangeStatus: Boolean? = null,
    val isAllowAddingAttachment: Boolean? = null,
    val isSupportAddingDraftPackagesByCustomers: Boolean? = null,
    val andoidAdminAppMinVersion: String? = null
) : Parcelable, DropdownItem {
    /**
     * Only the first and last names are joined; middleName is skipped, and a null prints as null,
     * so firstName "A" with lastName null gives "A null".
     */
    override fun toString() = "$firstName $lastName"

    companion object {
        val CREATOR: Parcelable.Creator<User> get() = parcelableCreator()
    }
}
