package com.jaltato.customer

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import backend.BackendServer
import com.jaltato.customer.utils.SharedPreferenceWrapper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port of this machine,
 * with fresh seed data for every test, and the app's api.base.url points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val backend: BackendServer get() = server!!

    /** The app's stored data outlives a test (its preferences object is made once per JVM): cleared too. */
    @Before
    fun freshBackend() {
        server = server!!.let { old -> old.stop(); BackendServer.start(old.port()) }
        SharedPreferenceWrapper.clearData()
    }

    /**
     * Work the app still does when a test ends (calls in flight, a search typed under 500 ms ago)
     * is let finish, the stand-in quiet for 700 ms, so that none of it reaches the views while
     * Robolectric tears the application down or sets up the next test. The main looper runs what
     * is due, its clock stands.
     */
    @After
    fun letTheAppSettle() {
        val end = System.currentTimeMillis() + 15000
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 700 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!backend.idle()) quietSince = System.currentTimeMillis()
            Thread.sleep(20)
        }
    }

    /** Runs the main looper (its clock too) until [condition] holds, while the app's calls run on other threads. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A button to tap is shown with a height once laid out: a dialog that does not scroll may lay it out with none. */
    fun assertTappable(button: View) {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${button.resources.getResourceEntryName(button.id)} has no height", button.isShown && button.height > 0)
    }

    /** What the app's threads leave uncaught while [block] runs: Crashlytics' handler would only record it. */
    fun uncaught(block: () -> Unit): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
        return crashes
    }

    /** Runs [block] with the device offline (no active network), then puts the network back. */
    fun offline(block: () -> Unit) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        try { block() } finally { shadowOf(connectivity).setActiveNetworkInfo(online) }
    }

    /**
     * Firebase keeps the first test's application and token store in static fields: they start again
     * on this test's application, with [token] as the device's cached token (no Google server here).
     */
    fun cachePushToken(token: String) {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString(
            "|T|123456789012|*", JSONObject(mapOf("token" to token, "appVersion" to "1", "timestamp" to System.currentTimeMillis())).toString()
        ).commit()
    }

    companion object {
        private var server: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (server == null) {
                server = BackendServer.start(0)
                System.setProperty("api.base.url", server!!.baseUrl())
            }
        }
    }
}
