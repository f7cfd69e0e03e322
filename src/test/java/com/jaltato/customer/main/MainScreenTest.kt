/*
 * Exercises MainActivity with a real stored login. Before each test, logIn() calls the API client
 * directly and saves the login response, the logged-in flag and the company info, so the activity
 * starts authenticated. start() builds the activity and waits until the dashboard total has text,
 * which marks that the first summary load finished. Tabs are switched by clicking
 * bottom-navigation items and draining the main looper. Sheets and dialogs are reached through the
 * fragment manager or ShadowDialog. Expected numbers come from the seeded backend, and some tests
 * count rows in backend.store() under its lock to know what the screen should show.
 */
package com.jaltato.customer.main

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.jaltato.customer.AppTest
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.fcm.JaltaToFirebaseMessagingService
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.NotificationsBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.ui.customer.login.LoginActivity
import com.jaltato.customer.ui.customer.shipments.ShipmentsListAdapter
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.SharedPreferenceWrapper
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The customer's main screen (C1, C2, C14–C16, S7): the seeded customer's stored login, then MainActivity's real views. */
class MainScreenTest : AppTest() {

    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()
    private val bottomNav get() = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)

    @Before
    fun logIn() = runBlocking {
        val login = ApiAdapter.apiClient.login(
            LoginRequestBody("customer@example.com", "customer123", Device("test-device", "ANDROID"), "MOBILE", 163)
        )
        SharedPreferenceWrapper.saveLoginResponse(login.body()!!)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        // The stored company info is what the company sheet later shows (name, mobile, call
        // button).
        SharedPreferenceWrapper.saveCompanyInfo(ApiAdapter.apiClient.getCompanyInfo().body()!!)
    }

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The total count stays empty until the summary arrives, so non-empty text is the sign
        // that loading finished.
        waitFor("dashboard") { text(R.id.text_total_shipments_count).isNotEmpty() }
    }

    /**
     * Runs tasks queued on the main looper; navigation after a click is posted, so the shown
     * fragment only changes after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The nullable lookup plus orEmpty gives "" when the view is missing, so waitFor conditions
     * can poll before the dashboard is inflated.
     */
    private fun text(id: Int) = activity.findViewById<TextView?>(id)?.text?.toString().orEmpty()

    /**
     * Dashboard tiles share one item layout, and the number sits in its text_value child.
     */
    private fun tile(id: Int) = activity.findViewById<View>(id).findViewById<TextView>(R.id.text_value).text.toString()

    /**
     * single() requires exactly one fragment in the nav host's child manager, so a tab fragment
     * left behind after switching would fail here.
     */
    private fun shownTab(): Fragment =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.single()

    private fun tap(tabId: Int) {
        bottomNav.findViewById<View>(tabId).performClick()
        idle()
    }

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Depth-first list of the view and every view below it, root first.
     */
    private fun descendants(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

    @Test
    fun everyTabOpensAndTheAddTabHidesTheBar() {
        start()
        assertEquals("SummaryFragment", shownTab().javaClass.simpleName)
        // The list ends on main_nav_graph, so the loop finishes back on the summary.
        listOf(
            R.id.shipments_nav_graph to "ShipmentsFragment", R.id.reports_nav_graph to "ReportsFragment",
            R.id.profile_nav_graph to "ProfileFragment", R.id.main_nav_graph to "SummaryFragment"
        ).forEach { (tab, fragment) ->
            tap(tab)
            assertEquals(fragment, shownTab().javaClass.simpleName)
            assertEquals(View.VISIBLE, bottomNav.visibility)
        }
        val listeners = NavController::class.java.getDeclaredField("mOnDestinationChangedListeners").apply { isAccessible = true }
        // Reads NavController's private listener list by reflection; after four tab switches
        // exactly one destination listener must remain, so switching tabs must not add another
        // each time.
        assertEquals(1, (listeners.get(activity.currentNavController!!.value) as Collection<*>).size)
        activity.findViewById<View>(R.id.floatingActionButton).performClick()
        // The add button opens AddShipmentFragment, and the bottom bar hides while it shows.
        waitFor("bar hidden") { bottomNav.visibility == View.GONE }
        assertEquals("AddShipmentFragment", shownTab().javaClass.simpleName)
        activity.navigateToDashboard()
        idle()
        assertEquals(View.VISIBLE, bottomNav.visibility)
        assertEquals("SummaryFragment", shownTab().javaClass.simpleName)
    }

    @Test
    fun dashboardTilesDateRangeAndDrillDown() {
        start()
        assertEquals("3", text(R.id.text_total_shipments_count))
        assertEquals("1", tile(R.id.dash_item_delivered_shipments))
        assertEquals("1", tile(R.id.dash_item_failed_shipments))
        assertEquals("33%", text(R.id.text_service_level_percentage))

        activity.findViewById<View>(R.id.button_date_filter).performClick()
        idle()
        val today = LocalDate.now().dayOfMonth.toString()
        // Picks the day cell whose text is today's day number and is actually shown, since the
        // calendar can hold other cells with the same number; the click goes to the text's parent,
        // the day cell.
        descendants(dialogView(R.id.calendar_view)).first { it.id == R.id.exFourDayText && (it as TextView).text == today && it.isShown }
            .let { (it.parent as View).performClick() }
        dialogView(R.id.button_apply).performClick()
        // With today as the range, the total is expected to drop to 0.
        waitFor("today's dashboard") { text(R.id.text_total_shipments_count) == "0" }

        activity.findViewById<View>(R.id.dash_item_failed_shipments).performClick()
        idle()
        assertEquals(R.id.shipments_nav_graph, bottomNav.selectedItemId)
        // The failed tile switches to the shipments tab filtered to failed ones; only shipment 103
        // is expected.
        waitFor("failed shipments") {
            (activity.findViewById<RecyclerView?>(R.id.rv_shipments)?.adapter as ShipmentsListAdapter?)?.list?.map { it.id } == listOf(103L)
        }

        tap(R.id.main_nav_graph)
        activity.findViewById<View>(R.id.dash_item_cod_at_hand).performClick()
        idle()
        assertEquals(R.id.reports_nav_graph, bottomNav.selectedItemId)
    }

    @Test
    fun turningTheDeviceWhileTheDashboardLoadsAndLeavingBeforeTheDateButtonReturns() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // The block's result is compared with an empty list of throwables, so any exception it
        // collects fails the test.
        assertEquals(emptyList<Throwable>(), uncaught {
            // The store's lock is held across setup() and recreate(); if the backend needs that
            // lock to answer, the first dashboard load is still pending when the activity is
            // recreated.
            synchronized(backend.store()) { controller.setup().recreate() }
            activity = controller.get()
            waitFor("dashboard") { text(R.id.text_total_shipments_count).isNotEmpty() && backend.idle() }
            // The pause plus idle gives late callbacks aimed at the first activity time to arrive
            // and run.
            Thread.sleep(300)
            idle()
        })
        activity.findViewById<View>(R.id.button_date_filter).performClick()
        idle()
        (activity.supportFragmentManager.findFragmentByTag(DatePickerBottomSheet::class.qualifiedName) as DialogFragment).dismiss()
        tap(R.id.shipments_nav_graph)
        // Idling one second after closing the date sheet and leaving the tab lets delayed work run
        // once the sheet and the summary are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun dashboardShowsTheServerError() {
        // The stored token is replaced with "ended", so the backend answers the summary request
        // with a session error.
        SharedPreferenceWrapper.saveLoginResponse(SharedPreferenceWrapper.getLoginResponse().copy(authToken = "ended"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your session has ended, log in again", ShadowToast.getTextOfLatestToast())
        // The count stays empty after the error because no summary was shown.
        assertEquals("", text(R.id.text_total_shipments_count))
    }

    @Test
    fun companySheetFromTheToolbar() {
        start()
        activity.findViewById<View>(R.id.image_bar_profile).performClick()
        idle()
        assertEquals("Acme Delivery", (dialogView(R.id.text_company_name) as TextView).text)
        assertEquals("0599000163", (dialogView(R.id.text_company_mobile) as TextView).text)
        assertEquals("1.0.0", (dialogView(R.id.text_app_version) as TextView).text)
        // Call us must start ACTION_DIAL with a tel: URI holding the stored company mobile.
        dialogView(R.id.button_call_us).performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:0599000163", call.dataString)
    }

    @Test
    fun notificationsSheetWithTheUnreadCount() {
        start()
        // Expected unread count: stored notifications with owner "C11" that are not read, counted
        // under the store's lock.
        val unread = synchronized(backend.store()) { backend.store().notifications.count { !it["isRead"].asBoolean && it["owner"].asString == "C11" } }
        activity.findViewById<View>(R.id.image_notification_bell).performClick()
        waitFor("notifications sheet") { activity.supportFragmentManager.findFragmentByTag(NotificationsBottomSheet::class.qualifiedName) != null }
        idle()
        assertEquals(unread.toString(), (dialogView(R.id.text_unread_notifications_count) as TextView).text)
        // At least unread rows, since the list may also include read notifications.
        assertTrue((dialogView(R.id.rv_notifications) as RecyclerView).adapter!!.itemCount >= unread)

        // A push handled by the messaging service while the sheet is open must raise the shown
        // unread count by one.
        Robolectric.buildService(JaltaToFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").addData("title", "Shipment").addData("body", "New").build())
        idle()
        assertEquals((unread + 1).toString(), (dialogView(R.id.text_unread_notifications_count) as TextView).text)
    }

    @Test
    fun logoutEndsTheSessionAndTheStoredLogin() {
        start()
        val token = SharedPreferenceWrapper.getLoginResponse().authToken
        activity.findViewById<View>(R.id.button_options).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the first item, the logout entry.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        // peekNextStartedActivity leaves the intent in the queue, unlike nextStartedActivity.
        waitFor("login screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(SharedPreferenceWrapper.getIsLoggedIn())
        assertNull(SharedPreferenceWrapper.getLoginResponse().authToken)
        assertTrue(activity.isFinishing)
        val ended = Request.Builder().url(backend.baseUrl() + "api/customers/notifications/unread").header("Authorization-Token", token!!).build()
        // The old token sent to a protected endpoint must get 401, showing the session also ended
        // on the server.
        assertEquals(401, OkHttpClient().newCall(ended).execute().use { it.code() })
    }

    @Test
    fun pushTokenAfterLoginAndANotificationThatTracksItsBarcode() {
        cachePushToken("push-token-1")
        start(Intent(app, MainActivity::class.java).putExtra(BundleKeys.IS_LOGIN.name, true))
        // Opened with IS_LOGIN, the activity sends the cached push token, and the stored login
        // response's device then carries it.
        waitFor("token sent") { SharedPreferenceWrapper.getLoginResponse().device?.notificationToken == "push-token-1" }

        val notifications = app.getSystemService(NotificationManager::class.java)
        val messages = listOf("163000000102", null).map { barcode ->
            notifications.cancelAll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            Robolectric.buildService(JaltaToFirebaseMessagingService::class.java).create().get().onMessageReceived(
                RemoteMessage.Builder("app").addData("title", "Shipment").addData("body", "Delivered")
                    .apply { barcode?.let { addData("packageBarcode", it) } }.build()
            )
            shadowOf(notifications).allNotifications.single()
        }
        assertEquals("Shipment", shadowOf(messages[0]).contentTitle)
        // The content intent must still be live, or tapping the notification would do nothing.
        assertFalse(shadowOf(messages[0].contentIntent).isCanceled)

        // savedIntent is what tapping the notification would start; with a barcode it opens the
        // tracking sheet.
        val tapped = Robolectric.buildActivity(MainActivity::class.java, shadowOf(messages[0].contentIntent).savedIntent).setup().get()
        waitFor("track sheet") { tapped.supportFragmentManager.findFragmentByTag(ShipmentTrackBottomSheet::class.qualifiedName) != null }

        val plain = Robolectric.buildActivity(MainActivity::class.java, shadowOf(messages[1].contentIntent).savedIntent).setup().get()
        waitFor("dashboard") { plain.findViewById<TextView>(R.id.text_total_shipments_count).text.isNotEmpty() }
        // The pause plus idle gives any late reaction time to appear; without a barcode there must
        // be neither a toast nor a tracking sheet.
        Thread.sleep(300)
        idle()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(plain.supportFragmentManager.findFragmentByTag(ShipmentTrackBottomSheet::class.qualifiedName))
    }
}
