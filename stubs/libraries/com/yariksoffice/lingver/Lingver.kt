// Stands in for com.yariksoffice:lingver (not served): keeps the app language and applies it.
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

class Lingver private constructor(private val application: Application, defaultLanguage: String) {
    private val prefs = application.getSharedPreferences("lingver", Context.MODE_PRIVATE)
    private var locale = Locale(prefs.getString(LANGUAGE_KEY, defaultLanguage)!!)

    fun getLocale(): Locale = locale

    fun setLocale(context: Context, language: String) {
        locale = Locale(language)
        prefs.edit().putString(LANGUAGE_KEY, language).apply()
        applyTo(application)
        applyTo(context)
    }

    private fun applyTo(context: Context) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        private const val LANGUAGE_KEY = "language"
        private lateinit var instance: Lingver

        /**
         * A second call in this stub replaces the instance and registers another set of callbacks,
         * while Lingver refuses a second initialization.
         */
        fun init(application: Application, defaultLanguage: String): Lingver {
            instance = Lingver(application, defaultLanguage)
            instance.applyTo(application)
            // Every activity gets the chosen language before it inflates its views.
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = instance.applyTo(activity)
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            return instance
        }

        fun getInstance() = instance
    }
}
