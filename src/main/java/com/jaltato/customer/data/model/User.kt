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
     * The positional form the user sheet calls. The nN slots are always passed null there.
     */
    constructor(
        firstName: String?, middleName: String?, lastName: String?, phone: String?, email: String?,
        n6: Nothing?, address: Address?, n8: Nothing?, hubID: Long?, n10: Nothing?, role: String?,
        country: String?,
        n13: Nothing?, n14: Nothing?, n15: Nothing?, n16: Nothing?, n17: Nothing?, n18: Nothing?, n19: Nothing?,
        n20: Nothing?, n21: Nothing?, n22: Nothing?, n23: Nothing?, n24: Nothing?, n25: Nothing?, n26: Nothing?,
        n27: Nothing?, n28: Nothing?, n29: Nothing?, n30: Nothing?, n31: Nothing?, n32: Nothing?, n33: Nothing?,
        n34: Nothing?, n35: Nothing?, n36: Nothing?, n37: Nothing?, n38: Nothing?, n39: Nothing?, n40: Nothing?,
        n41: Nothing?, n42: Nothing?, n43: Nothing?, n44: Nothing?, n45: Nothing?, n46: Nothing?, n47: Nothing?,
        n48: Nothing?, n49: Nothing?,
        id: Long?, password: String?,
        isReturnPackages: Boolean?, isPostponePackages: Boolean?, isDeliverPackages: Boolean?,
        n55: Nothing?, n56: Nothing?, n57: Nothing?
    ) : this(
        id, firstName, middleName, lastName, phone, email, address, hubID, null, role, country,
        password, null, isReturnPackages, isPostponePackages, isDeliverPackages
    )

    override fun toString() = "$firstName $lastName"

    companion object {
        val CREATOR: Parcelable.Creator<User> get() = parcelableCreator()
    }
}
