package com.jaltato.customer.utils

import android.app.Application
import com.cioccarellia.ksprefs.KsPrefs
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yariksoffice.lingver.Lingver

class JaltaToApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Init reference to app
        instance = this
        // The app language is initialised with Arabic as the default before anything else runs.
        Lingver.init(this, AppLanguages.ARABIC.value)
        // Firebase must be initialised before the Crashlytics calls below use getInstance().
        FirebaseApp.initializeApp(this)
        // Initialize Crashlytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Set user identifier
        FirebaseCrashlytics.getInstance().setCustomKey("customer_id", SharedPreferenceWrapper.getLoginResponse().customer?.id ?: 0)

        // Set any custom keys (for tracking app state)
        FirebaseCrashlytics.getInstance().setCustomKey("is_production", "false")

    }

    companion object {
        // Global application instance
        lateinit var instance: JaltaToApp

        // KSPrefs - Use this for saving and retrieving shared data
        val prefs: KsPrefs by lazy {
            // Prefs are created on first access. In onCreate, that first access is the customer_id
            // lookup, which falls back to 0 when no customer is stored.
            prefsInitializer()
        }
    }
}
