/*
 * Starts SplashActivity under Robolectric against AppTest's backend and checks where it leads:
 * LoginActivity with no stored session, MainActivity for a stored customer login and
 * AdminMainActivity for a stored staff login. Other tests raise minimum versions in the backend's
 * settings to get the force-update dialog, remove company fields so the start call fails, or run
 * offline, and then click Retry on the dialog. The next screen is read from the application's
 * shadow, which also decides whether any screen was started.
 */
package com.jaltato.customer.start

import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import com.jaltato.customer.AppTest
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.customer.login.LoginActivity
import com.jaltato.customer.ui.shared.splash.SplashActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** S1: the splash checks company info and minimum versions, then opens the screen the stored login calls for. */
class SplashTest : AppTest() {

    /**
     * Robolectric's shadow of the application; each read of nextStartedActivity removes the intent
     * it returns.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** JaltaToApp.prefs is created once per JVM, so a login stored by an earlier test is cleared here. */
    private fun storeLogin(staff: Boolean) = runBlocking {
        val body = LoginRequestBody(
            if (staff) "admin@example.com" else "customer@example.com", if (staff) "secret123" else "customer123",
            Device("test-device", "ANDROID"), "MOBILE", 163
        )
        // Staff sign in through the admin client and customers through the customer client.
        val login = if (staff) ApiAdapter.adminApiClient.adminLogin(body) else ApiAdapter.apiClient.login(body)
        SharedPreferenceWrapper.saveLoginResponse(login.body()!!)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
    }

    /**
     * The next started activity is returned without being built, so only its class is checked.
     */
    private fun startedFromSplash(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var started: Intent? = null
        waitFor("the next screen") { app.nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * Null unless the latest alert dialog is still showing, so a dismissed dialog does not satisfy
     * a wait.
     */
    private fun dialogMessage(): String? =
        (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.text_message)?.text?.toString()

    /**
     * Writes the value straight into the backend's settings under the store's lock, as a string.
     */
    private fun setMinVersion(key: String, version: String) = synchronized(backend.store()) { backend.store().settings.addProperty(key, version) }

    @Test
    fun startOpensLoginThenStoredSessionsOpenTheirMainScreens() {
        // No login is stored yet at this point, so the splash opens LoginActivity; each storeLogin
        // then sets the session for the next start.
        assertEquals(LoginActivity::class.java.name, startedFromSplash().component!!.className)
        storeLogin(staff = false)
        assertEquals(MainActivity::class.java.name, startedFromSplash().component!!.className)
        storeLogin(staff = true)
        assertEquals(AdminMainActivity::class.java.name, startedFromSplash().component!!.className)
    }

    @Test
    fun tooOldVersionShowsForceUpdateDialog() {
        val message = RuntimeEnvironment.getApplication().getString(R.string.message_update_app)
        // A minimum of 99.0 must be above the app's version for the update dialog to show.
        setMinVersion("customerMinVersion", "99.0")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor("force-update dialog") { dialogMessage() == message }

        // The customer minimum is lowered and the admin one raised, so the second dialog can only
        // come from the staff check.
        setMinVersion("customerMinVersion", "0")
        setMinVersion("adminMinVersion", "99.0")
        storeLogin(staff = true)
        // Clears the first dialog so the wait below cannot match it.
        ShadowAlertDialog.reset()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor("staff force-update dialog") { dialogMessage() == message }
        // While the update dialog is up, no next screen is started.
        assertEquals(null, app.nextStartedActivity)
    }

    @Test
    fun failedStartCallShowsRetryDialogAndRetryProceeds() {
        // With domain and id removed the start call fails; the value removed from domain is kept,
        // and on retry both keys are put back with it.
        val company = synchronized(backend.store()) { backend.store().company.remove("domain").also { backend.store().company.remove("id") } }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor("retry dialog") { dialogMessage() == RuntimeEnvironment.getApplication().getString(R.string.error_general) }

        synchronized(backend.store()) { backend.store().company.add("domain", company); backend.store().company.add("id", company) }
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.button_confirm).performClick()
        // After the data is restored, Retry runs the start again and leads to login.
        waitFor("login after retry") { app.nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun offlineShowsRetryDialogAndRetryProceeds() {
        val context = RuntimeEnvironment.getApplication()
        lateinit var retry: TextView
        // Inside offline the dialog is checked right after setup, without waiting.
        offline {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
            assertEquals(context.getString(R.string.message_not_connected_to_internet_retry), dialogMessage())
            retry = dialog.findViewById(R.id.button_confirm)
            assertEquals(context.getString(R.string.button_retry), retry.text.toString())
        }
        // Retry is clicked only after leaving the offline block, so the repeated start can
        // succeed.
        retry.performClick()
        var started: Intent? = null
        waitFor("login after retry") { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
    }
}
