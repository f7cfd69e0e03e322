/*
 * Postal address with names and ids of village, city and region, made Parcelable by @Parcelize.
 * Every field defaults to null, so Address() is a valid empty value. Only addressLine1 is a var,
 * and because it sits in the constructor, changing it changes equals and hashCode.
 */
package com.jaltato.customer.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * The names go over the wire as cityName, villageName and regionName; city, village and region
 * read the same values.
 */
@Parcelize
data class Address(
    var addressLine1: String? = null,
    val addressLine2: String? = null,
    val cityName: String? = null,
    val cityID: Long? = null,
    val country: String? = null,
    val villageName: String? = null,
    val villageID: Long? = null,
    val regionName: String? = null,
    val regionID: Long? = null,
    val id: Long? = null
) : Parcelable {
    val city get() = cityName
    val village get() = villageName
    val region get() = regionName

    /**
     * Nulls print as the word null: villageName "A", cityName null, regionName "C" gives "A - null
     * - C".
     */
    fun toStringAddress() = "$villageName - $cityName - $regionName"

    override fun toString() = toStringAddress()

    companion object {
        val CREATOR: Parcelable.Creator<Address> get() = parcelableCreator()

        // Copies the village's names and ids and puts description in addressLine1; addressLine2,
        // country and id stay null, and the result prints the same text as the village.
        fun getAddressFromVillage(village: Village, description: String) = Address(
            addressLine1 = description,
            cityName = village.cityName,
            cityID = village.cityID,
            villageName = village.name,
            villageID = village.id,
            regionName = village.regionName,
            regionID = village.regionID
        )
    }
}
