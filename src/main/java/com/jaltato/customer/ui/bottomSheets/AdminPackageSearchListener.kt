/*
 * Callback through which a package search sheet returns the request body it built.
 */
package com.jaltato.customer.ui.bottomSheets

import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody

interface AdminPackageSearchListener {
    fun onPackageSearch(body: GetAdminPackagesRequestBody)
}
