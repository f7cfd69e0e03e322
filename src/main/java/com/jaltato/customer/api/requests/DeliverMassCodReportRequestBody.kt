package com.jaltato.customer.api.requests

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Do not rename fields, names same as in api
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class DeliverMassCodReportRequestBody(
    val paymentType: String?,
    val documentNumber: String?,
    val deliveryDate: String?,
    @Transient var doesPrint: Boolean = true
    ) : Parcelable
