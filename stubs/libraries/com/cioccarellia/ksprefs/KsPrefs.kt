// Stands in for com.cioccarellia:ksprefs (not served): String and Boolean values kept in SharedPreferences.
package com.cioccarellia.ksprefs

import android.content.Context

class KsPrefs(context: Context) {
    private val prefs = context.getSharedPreferences(context.packageName + "_ksprefs", Context.MODE_PRIVATE)

    fun <T : Any> push(key: String, value: T) {
        val editor = prefs.edit()
        // Any type besides String and Boolean throws in this stub, while KsPrefs itself also
        // stores numeric types.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("Unsupported type ${value::class.java.name}")
        }
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> pull(key: String, default: T): T = when (default) {
        is String -> prefs.getString(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        else -> throw IllegalArgumentException("Unsupported type ${default::class.java.name}")
    } as T

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
