/*
 * Carries three optional string-to-string maps of reasons, keyed in JSON as POSTPONE, RETURN and
 * FAIL, plus a caching time string, and copies them through an Android Parcel. writeToParcel
 * encodes each map in the layout described in the constructor's comment and then writes the
 * caching time, while the Parcel constructor, used by CREATOR, decodes in that same order. A null
 * map is written as a single 0 and comes back null, while an empty map is written as 1 then 0 and
 * comes back empty.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetFailureReasonsResponse(
    @SerializedName("POSTPONE")
    val postpone: HashMap<String, String>?,
    @SerializedName("RETURN")
    val returnPackage: HashMap<String, String>?,
    @SerializedName("FAIL")
    val fail: HashMap<String, String>?,
    var cachingTime: String?
) : Parcelable {
    // Each map is a presence flag, then its size, then the key/value pairs
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            HashMap<String?, String?>(size).apply {
                // The size read just before presizes the map and drives this loop, and each pass
                // consumes one key string then one value string; for example, {"a" to "x"} arrives
                // as 1, 1, "a", "x". The map is built with nullable types because readString may
                // return null, and the cast to the non-null type is not checked at runtime.
                repeat(size) {
                    put(
                        parcel.readString(),
                        parcel.readString()
                    )
                }
            } as HashMap<String, String>
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            HashMap<String?, String?>(size).apply {
                // Decodes the RETURN map, which must stay second to match writeToParcel.
                repeat(size) {
                    put(
                        parcel.readString(),
                        parcel.readString()
                    )
                }
            } as HashMap<String, String>
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            HashMap<String?, String?>(size).apply {
                // Decodes the FAIL map, which must stay third, just before cachingTime.
                repeat(size) {
                    put(
                        parcel.readString(),
                        parcel.readString()
                    )
                }
            } as HashMap<String, String>
        },
        parcel.readString()
    )

    /**
     * Writes in the constructor's order: POSTPONE, RETURN, FAIL, then cachingTime.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(postpone == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(postpone.size)
             // HashMap iteration has no fixed order, which is harmless because the reader only
             // inserts the pairs.
             for ((key, value) in postpone) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }


        if(returnPackage == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(returnPackage.size)
            for ((key, value) in returnPackage) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        if(fail == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(fail.size)
            for ((key, value) in fail) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }


        // writeString accepts null, so a missing cachingTime reads back as null.
        parcel.writeString(cachingTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetFailureReasonsResponse> {
        override fun createFromParcel(parcel: Parcel): GetFailureReasonsResponse {
            return GetFailureReasonsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetFailureReasonsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
