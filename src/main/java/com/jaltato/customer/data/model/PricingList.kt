/*
 * Pricing list id and name, parcelled via @Parcelize with CREATOR exposed on the companion.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class PricingList(val id: Long, val name: String?) : Parcelable {
    companion object {
        val CREATOR: Parcelable.Creator<PricingList> get() = parcelableCreator()
    }
}
