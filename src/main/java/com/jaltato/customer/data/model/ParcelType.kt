/*
 * Parcel type id and name, parcelled via @Parcelize; isSelected is in-memory only, left out of the
 * parcel and of equals, so unparcelled copies start unselected.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class ParcelType(val id: Long, val name: String?) : Parcelable {
    @IgnoredOnParcel
    var isSelected = false

    companion object {
        val CREATOR: Parcelable.Creator<ParcelType> get() = parcelableCreator()
    }
}
