/*
 * Village with its city and region names and ids; every field is required, and it can be parcelled
 * and listed in dropdowns.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class Village(
    val name: String,
    val id: Long,
    val cityName: String,
    val cityID: Long,
    val regionName: String,
    val regionID: Long
) : Parcelable, DropdownItem {
    /**
     * Uses the same format as Address.toStringAddress, and no field can be null, so the text never
     * contains null.
     */
    override fun toString() = "$name - $cityName - $regionName"

    companion object {
        val CREATOR: Parcelable.Creator<Village> get() = parcelableCreator()
    }
}
