/*
 * Shelf id and name, Parcelable and listable in dropdowns.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class Shelf(val id: Long, val name: String?) : Parcelable, DropdownItem {
    /**
     * A null name shows as an empty string instead of the text null.
     */
    override fun toString() = name ?: ""

    companion object {
        val CREATOR: Parcelable.Creator<Shelf> get() = parcelableCreator()
    }
}
