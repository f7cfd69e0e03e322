/*
 * Drives LoginActivity through its real views under Robolectric. It checks what the screen shows
 * (toasts, view visibility, the localized title) and what ends up in SharedPreferenceWrapper or
 * the backend store. Each test builds the screen with open(), then types and clicks through
 * field(), click() and logIn(). Outcomes are read from ShadowToast, from the shadow application's
 * queue of started activities, or from stored preferences. When a flow moves to another screen,
 * the test builds that activity from the captured Intent and reassigns activity, so the same
 * helpers then search the new screen.
 */
package com.jaltato.customer.login

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.AppTest
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.ui.bottomSheets.UserTypeBottomSheet
import com.jaltato.customer.ui.customer.login.LoginActivity
import com.jaltato.customer.ui.customer.signUp.SignUpActivity
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** S2–S6 from the login screen: customer and staff login, sign-up, language switch, tracking. */
class LoginTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use fetches the application of the test that is
     * currently running.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val app get() = shadowOf(context)
    /**
     * Reassigned whenever a flow continues on another screen (sign-up, main), so field() and
     * click() look up ids in the screen under test.
     */
    private lateinit var activity: JaltaToActivity

    /** JaltaToApp.prefs is created once per JVM, so a login stored by an earlier test is cleared here. */
    private fun open(intent: Intent? = null) {
        // setup() runs create, start and resume, so the views exist before any lookup; passing an
        // intent lets a test reopen the screen from a captured restart Intent.
        activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun field(id: Int) = activity.findViewById<OutlinedFormEditText>(id)
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Fills both fields and presses the login button; the sign-up and staff modes reuse it because
     * they share these field and button ids.
     */
    private fun logIn(email: String, password: String) {
        field(R.id.et_email).setText(email)
        field(R.id.et_password).setText(password)
        // Resetting before the click means toast() reports only what this attempt raised, so a
        // message left over from the previous attempt cannot satisfy the next assertion.
        ShadowToast.reset()
        click(R.id.button_login)
    }

    /**
     * Null when no toast has been shown since the last reset.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun nextStarted(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept inside the
        // condition; a second call would return the following intent or null.
        waitFor("the next screen") { app.nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    private fun trackFrom(barcodeField: EditText, barcode: String) {
        barcodeField.setText(barcode)
        // The barcode lookup is started through the keyboard's done action on the field, not
        // through a button.
        barcodeField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Waits for the sheet's view rather than just the fragment, because requireView() on the
        // next line throws until the view has been created.
        waitFor("tracking sheet") { activity.supportFragmentManager.findFragmentByTag(ShipmentTrackBottomSheet::class.qualifiedName)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(ShipmentTrackBottomSheet::class.qualifiedName)!!.requireView()
        val nodes = synchronized(backend.store()) {
            // Expected rows are the arabicName of each stored track node, in stored order, for the
            // package with this barcode; first() throws if no such package is seeded.
            backend.store().packages.first { it["barcode"].asString == barcode }.getAsJsonArray("trackNodes").map { it.asJsonObject["arabicName"].asString }
        }
        val rv = sheet.findViewById<RecyclerView>(R.id.rv_track_nodes)
        // Matching the count first means the text comparison below runs only after every expected
        // row is attached.
        waitFor("track nodes") { rv.childCount == nodes.size }
        assertEquals(barcode, sheet.findViewById<View>(R.id.item_detail_shipment_id).findViewById<TextView>(R.id.text_item).text.toString())
        // A list comparison, so the sheet must show the nodes in the same order as the stored
        // array.
        assertEquals(nodes, (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.text_package_status).text.toString() })
    }

    @Test
    fun customerLogsInAfterFieldChecksAndServerError() {
        open()
        // The empty-field and five-character-password errors are asserted at once, without
        // waitFor, so these checks must raise their toast during the click itself.
        logIn("", "")
        assertEquals(context.getString(R.string.error_insert_email_and_password), toast())
        logIn("customer@example.com", "12345")
        assertEquals(context.getString(R.string.error_insert_valid_password), toast())
        logIn("customer@example.com", "wrong-password")
        // This message is the backend's own text, not a resource, and arrives later, hence
        // waitFor.
        waitFor("server error") { toast() == "Wrong email or password" }
        assertFalse(SharedPreferenceWrapper.getIsLoggedIn())

        logIn("customer@example.com", "customer123")
        val started = nextStarted()
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra(BundleKeys.IS_LOGIN.name, false))
        // 11 is the seeded customer's id; the stored login response must hold that customer.
        assertEquals(11L, SharedPreferenceWrapper.getLoginResponse().customer!!.id)
    }

    @Test
    fun staffLogInThroughRoleSheetOnlyAdminEnters() {
        open()
        click(R.id.image_view_company_logo)
        waitFor("role sheet") { activity.supportFragmentManager.findFragmentByTag(UserTypeBottomSheet::class.qualifiedName)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(UserTypeBottomSheet::class.qualifiedName)!!.requireView()
        // Picking the user role and confirming switches the screen to staff login, which hides the
        // link to create a customer account.
        sheet.findViewById<View>(R.id.radio_button_user).performClick()
        sheet.findViewById<View>(R.id.button_done).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textView_create_new_user).visibility)

        logIn("accountant@example.com", "account123")
        // Valid accountant credentials are still refused because only the admin role may enter,
        // and nothing is stored.
        waitFor("refusal") { toast() == context.getString(R.string.error_only_admin) }
        assertFalse(SharedPreferenceWrapper.getIsLoggedIn())

        logIn("admin@example.com", "secret123")
        assertEquals(AdminMainActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("ADMIN", SharedPreferenceWrapper.getLoginResponse().user!!.role)
    }

    @Test
    fun signUpWithVillageSearchCreatesAccount() {
        open()
        // The name, email and password are typed on the login screen only, yet the created
        // customer has them, so they reach SignUpActivity through the started Intent.
        click(R.id.textView_create_new_user)
        field(R.id.et_username).setText("New Shop")
        logIn("shop2@example.com", "shop12345")
        // Robolectric only records the started Intent, so the sign-up screen is built by hand from
        // it.
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, nextStarted()).setup().get()
        activity = signUp
        field(R.id.et_mobile_number).setText("0599123456")
        field(R.id.et_address_description).setText("Main street")
        click(R.id.button_done)
        assertEquals("Please fill required fields", toast())
        // Submitting without an address marks the address box: child 1 of the form field is the
        // framed box, and its stroke turns status_failed.
        val addressBox = field(R.id.et_address).getChildAt(1).background as GradientDrawable
        assertEquals(context.getColor(R.color.status_failed), shadowOf(addressBox).strokeColor)

        val address = field(R.id.et_address).editText
        address.requestFocus()
        offline {
            // Two letters typed while offline must produce the connection error toast.
            address.setText("Bi")
            waitFor("the offline message") { toast() == context.getString(R.string.error_check_internet_connection) }
        }
        address.setText("Bir")
        val dropdown = activity.findViewById<RecyclerView>(R.id.rv_dropdown_list)
        // "Bir" is expected to return two villages; the second row fills the field with "Birzeit -
        // Ramallah - Middle" and stores villageID 3.
        waitFor("villages dropdown") { dropdown.visibility == View.VISIBLE && dropdown.childCount == 2 }
        dropdown.getChildAt(1).performClick()
        assertEquals("Birzeit - Ramallah - Middle", address.text.toString())
        click(R.id.button_done)
        waitFor("sign-up done") { signUp.isFinishing }

        val created = synchronized(backend.store()) { backend.store().customers.first { it["email"].asString == "shop2@example.com" } }
        assertEquals("New Shop", created["fullName"].asString)
        assertEquals(3L, created.getAsJsonObject("address")["villageID"].asLong)
    }

    @Test
    fun languageSwitchRestartsLoginInTheOtherLanguage() {
        // Resolves the title from resources for a given locale, so the test holds no translated
        // text.
        fun title(language: String) = context.createConfigurationContext(Configuration().apply { setLocale(Locale(language)) }).getString(R.string.title_login)
        open()
        assertEquals(title("ar"), activity.findViewById<TextView>(R.id.textView_login_title).text.toString())
        click(R.id.imageView_language)
        val restart = nextStarted()
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, restart.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the restarted screen replaces the old task
        // instead of stacking on it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        open(restart)
        assertEquals(title("en"), activity.findViewById<TextView>(R.id.textView_login_title).text.toString())
    }

    @Test
    fun trackByBarcodeAsGuest() {
        open()
        trackFrom(activity.findViewById(R.id.et_track_barcode), "163000000101")
    }

    @Test
    fun trackByBarcodeAsCustomerFromToolbar() {
        open()
        logIn("customer@example.com", "customer123")
        // The logged-in flow continues on MainActivity, which is built from the captured Intent;
        // its toolbar holds its own barcode field.
        activity = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        waitFor("dashboard toolbar") { activity.findViewById<View>(R.id.et_track_barcode) != null }
        trackFrom(activity.findViewById(R.id.et_track_barcode), "163000000103")
    }
}
