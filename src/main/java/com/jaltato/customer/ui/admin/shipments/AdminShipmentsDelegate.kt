/*
 * Receives the per-shipment actions chosen in the admin list; the view holder calls all of these
 * except updatePackages, addNote and postponePackage, and delete receives only a possibly null id.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.api.requests.PostponePackageRequestBody
import com.jaltato.customer.data.model.Package

interface AdminShipmentsDelegate {

    fun changeStatus(pItem: Package)
    fun trackPackage(pItem: Package)
    fun updatePackages()
    fun editPackage(pItem: Package)
    fun swapSenderAndReceiver(pItem: Package)
    fun deletePackage(packageId: Long?)
    fun showAddNoteDialog(pItem: Package)
    fun showPostponePackageDialog(pItem: Package)
    fun addNote(pItem: Package, noteBody: String?)
    fun postponePackage(pItem: Package, postponePackageRequest: PostponePackageRequestBody?)
}
