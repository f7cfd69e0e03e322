/*
 * Drives the admin main activity under Robolectric against the test backend. Each test logs in
 * through the real admin API client and stores the response with SharedPreferenceWrapper before
 * the activity is built, and start then waits until the dashboard total is filled. The helpers
 * read views, the tab fragment inside the NavHostFragment, the latest dialog and bottom sheets
 * found by tag, and idle the main looper so clicks finish their work. Where a screen must show a
 * particular result, the backend store is edited under its own lock first.
 */
package com.jaltato.customer.admin

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltato.customer.AppTest
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.ui.admin.addShipment.AdminAddShipmentFragment
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.admin.reports.AdminReportsFragment
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsFragment
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsListAdapter
import com.jaltato.customer.ui.admin.summary.AdminSummaryFragment
import com.jaltato.customer.ui.admin.users.AdminUsersFragment
import com.jaltato.customer.ui.bottomSheets.NotificationsBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.ui.customer.login.LoginActivity
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.SharedPreferenceWrapper
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import lecho.lib.hellocharts.view.PieChartView
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The staff main screen (A1–A3): the seeded ADMIN's login, then AdminMainActivity's real views. */
class AdminMainTest : AppTest() {

    /**
     * Set by start, or directly in the test that builds the activity itself; every view helper
     * reads through it, so none may run before it is assigned.
     */
    private lateinit var activity: AdminMainActivity
    private val app get() = RuntimeEnvironment.getApplication()
    private val bottomNav get() = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)

    /**
     * Pairs each bottom-nav item id with the fragment class expected once that item is selected.
     * Ending on the summary item leaves the dashboard showing again.
     */
    private val tabs = listOf(
        R.id.admin_shipments_nav_graph to AdminShipmentsFragment::class.java,
        R.id.admin_add_shipment_nav_graph to AdminAddShipmentFragment::class.java,
        R.id.admin_reports_nav_graph to AdminReportsFragment::class.java,
        R.id.admin_users_nav_graph to AdminUsersFragment::class.java,
        R.id.admin_main_nav_graph to AdminSummaryFragment::class.java
    )

    /**
     * Both calls run inside runBlocking, so the login and company info are stored before any
     * activity starts. The !! turns a missing body into an immediate test failure rather than a
     * logged-out screen.
     */
    private fun storedLogin() = runBlocking {
        val login = ApiAdapter.adminApiClient.adminLogin(
            LoginRequestBody("admin@example.com", "secret123", Device("test-device", "ANDROID"), "MOBILE", 163)
        )
        SharedPreferenceWrapper.saveLoginResponse(login.body()!!)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        SharedPreferenceWrapper.saveCompanyInfo(ApiAdapter.apiClient.getCompanyInfo().body()!!)
    }

    /**
     * setup() takes the activity through create, start and resume. Waiting until the
     * total-shipments text is non-empty is what marks the first dashboard data as shown.
     */
    private fun start(intent: Intent = Intent(app, AdminMainActivity::class.java)) {
        activity = Robolectric.buildActivity(AdminMainActivity::class.java, intent).setup().get()
        waitFor("dashboard") { text(R.id.text_total_shipments_count).isNotEmpty() }
    }

    /**
     * single() throws if the nav host holds no fragment or more than one, so this also checks that
     * exactly one tab fragment is attached.
     */
    private fun shownTab(): Fragment =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.single()

    /**
     * Runs queued main-looper tasks, so the navigation and dialogs started by a click are in place
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives an empty string when the view is not found, so waitFor conditions can check before the
     * layout exists.
     */
    private fun text(id: Int) = activity.findViewById<TextView?>(id)?.text?.toString().orEmpty()

    /**
     * Each dashboard tile holds its own text_value child, so the lookup is scoped to the tile's
     * view.
     */
    private fun tile(id: Int) = activity.findViewById<View>(id).findViewById<TextView>(R.id.text_value).text.toString()

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Depth-first list of a view followed by all of its descendants; used to search the calendar
     * cells inside a dialog.
     */
    private fun descendants(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

    /**
     * Bottom sheets are found by a tag equal to their class name. Null means that sheet is not
     * attached.
     */
    private fun sheet(cls: Class<*>) = activity.supportFragmentManager.findFragmentByTag(cls.name)

    @Test
    fun everyTabOpensAndTheTokenIsSentAfterLogin() {
        storedLogin()
        cachePushToken("push-token-1")
        start(Intent(app, AdminMainActivity::class.java).putExtra(BundleKeys.IS_LOGIN.name, true))
        waitFor("token sent") { SharedPreferenceWrapper.getLoginResponse().device?.notificationToken == "push-token-1" }

        tabs.forEach { (tab, screen) ->
            bottomNav.findViewById<View>(tab).performClick()
            idle()
            assertEquals(tab, bottomNav.selectedItemId)
            assertEquals(screen, shownTab().javaClass)
        }
    }

    @Test
    fun dashboardTilesDateRangeAndDrillDown() {
        storedLogin()
        start()
        // Seeded totals: three shipments, one each out for delivery, delivered and failed. 33.33%
        // equals one of three.
        assertEquals("3", text(R.id.text_total_shipments_count))
        assertEquals("1", tile(R.id.dash_item_out_for_delivery))
        assertEquals("1", tile(R.id.dash_item_delivered))
        assertEquals("1", tile(R.id.dash_item_failed))
        assertEquals("0", tile(R.id.dash_item_submitted_packages))
        assertEquals("150.00 JOD", tile(R.id.dash_item_not_received_cod))
        assertEquals("33.33%", text(R.id.text_service_level_percentage))
        assertEquals(3, activity.findViewById<PieChartView>(R.id.chart).pieChartData.values.size)

        // Stamping shipment 103 as created now makes it the only one inside a range of today. The
        // edit is made under the store's lock.
        synchronized(backend.store()) {
            backend.store().packages.first { it["id"].asLong == 103L }.addProperty("createdDate", LocalDateTime.now().toString())
        }
        activity.findViewById<View>(R.id.button_date_filter).performClick()
        idle()
        val today = LocalDate.now().dayOfMonth.toString()
        // isShown skips hidden cells that carry the same day number. The click goes to the cell's
        // parent, the day container, not to the text view.
        descendants(dialogView(R.id.calendar_view)).first { it.id == R.id.exFourDayText && (it as TextView).text == today && it.isShown }
            .let { (it.parent as View).performClick() }
        dialogView(R.id.button_apply).performClick()
        // With only shipment 103 in range the total drops to 1, and the failed tile and 0.0% below
        // match that single failed shipment.
        waitFor("today's dashboard") { text(R.id.text_total_shipments_count) == "1" }
        assertEquals("1", tile(R.id.dash_item_failed))
        assertEquals("0.0%", text(R.id.text_service_level_percentage))

        // Tapping the failed tile switches to the shipments tab, whose list must then hold
        // shipment 103 alone.
        activity.findViewById<View>(R.id.dash_item_failed).performClick()
        idle()
        assertEquals(AdminShipmentsFragment::class.java, shownTab().javaClass)
        waitFor("failed shipments") {
            (activity.findViewById<RecyclerView?>(R.id.rv_shipments)?.adapter as AdminShipmentsListAdapter?)?.list?.map { it.id } == listOf(103L)
        }

        bottomNav.findViewById<View>(R.id.admin_main_nav_graph).performClick()
        idle()
        // The received-COD tile leads to the reports tab instead.
        activity.findViewById<View>(R.id.dash_item_received_cod).performClick()
        idle()
        assertEquals(AdminReportsFragment::class.java, shownTab().javaClass)
    }

    @Test
    fun leavingTheDashboardBeforeItsCallsEndIsQuiet() {
        storedLogin()
        synchronized(backend.store()) {
            activity = Robolectric.buildActivity(AdminMainActivity::class.java).setup().get()
            activity.findViewById<View>(R.id.button_date_filter).performClick()
            bottomNav.findViewById<View>(R.id.admin_reports_nav_graph).performClick()
            idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        letTheAppSettle()
        assertEquals(emptyList<Throwable>(), ShadowLog.getLogsForTag("JaltaTo").map { it.throwable })
    }

    @Test
    fun failureReasonsAreFetchedOnceADay() {
        storedLogin()
        start()
        waitFor("reasons cached") { SharedPreferenceWrapper.getFailureReasons() != null }
        val cached = SharedPreferenceWrapper.getFailureReasons()!!
        assertEquals(LocalDate.now().toString(), cached.cachingTime)

        listOf(1L to false, 2L to true).forEach { (daysAgo, fetched) ->
            val stamp = LocalDate.now().minusDays(daysAgo).toString()
            // apply changes the cached object itself, which is then saved again with the older
            // stamp.
            SharedPreferenceWrapper.saveFailureReasons(cached.apply { cachingTime = stamp })
            start()
            // A fetch that must not happen cannot be waited for, so the other branch sleeps one
            // second and then checks that the stamp is unchanged.
            if (fetched) waitFor("reasons fetched again") { SharedPreferenceWrapper.getFailureReasons()!!.cachingTime != stamp }
            else Thread.sleep(1000).also { assertEquals(stamp, SharedPreferenceWrapper.getFailureReasons()!!.cachingTime) }
        }
    }

    @Test
    fun toolbarTracksShowsNotificationsTheCompanySheetAndLogsOut() {
        // A customer posts a shipment request over raw HTTP before the admin logs in, and the
        // notification checks below count one unread entry.
        val customerToken = runBlocking {
            ApiAdapter.apiClient.login(LoginRequestBody("customer@example.com", "customer123", Device("c-device", "ANDROID"), "MOBILE", 163)).body()!!.authToken!!
        }
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "api/ship/customer/request").header("Authorization-Token", customerToken)
                .post(RequestBody.create(MediaType.parse("application/json"), """{"packageObj":{"receiverName":"Sami","receiverPhone":"0599000000"},"destinationAddress":{"villageID":4}}""")).build()
        ).execute().close()
        storedLogin()
        start()

        val barcode = activity.findViewById<EditText>(R.id.et_track_barcode)
        barcode.setText("163000000999")
        barcode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // An unknown barcode yields a toast and no tracking sheet; the known barcode below opens
        // one.
        waitFor("unknown barcode") { ShadowToast.getTextOfLatestToast() != null }
        assertNull(sheet(ShipmentTrackBottomSheet::class.java))
        barcode.setText("163000000102")
        barcode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("track sheet") { sheet(ShipmentTrackBottomSheet::class.java) != null }

        activity.findViewById<View>(R.id.image_notification_bell).performClick()
        waitFor("notifications sheet") { sheet(NotificationsBottomSheet::class.java) != null }
        idle()
        assertEquals("1", (dialogView(R.id.text_unread_notifications_count) as TextView).text)
        assertEquals(1, (dialogView(R.id.rv_notifications) as RecyclerView).adapter!!.itemCount)

        activity.findViewById<View>(R.id.image_bar_profile).performClick()
        idle()
        // The profile image opens a dialog that shows the seeded company name.
        assertEquals("Acme Delivery", (dialogView(R.id.text_company_name) as TextView).text)

        // Dismissing the notifications sheet before each tab switch makes the null check
        // meaningful, so only the new tab's own bell can bring the sheet back.
        listOf(R.id.admin_shipments_nav_graph, R.id.admin_reports_nav_graph, R.id.admin_users_nav_graph).forEach { tab ->
            (sheet(NotificationsBottomSheet::class.java) as DialogFragment).dismiss()
            bottomNav.findViewById<View>(tab).performClick()
            idle()
            assertNull(sheet(NotificationsBottomSheet::class.java))
            shownTab().requireView().findViewById<View>(R.id.image_notification_bell).performClick()
            waitFor("notifications from $tab") { sheet(NotificationsBottomSheet::class.java) != null }
        }

        // The token is saved before logout, so the request at the end can check that the backend
        // no longer accepts it.
        val token = SharedPreferenceWrapper.getLoginResponse().authToken!!
        shownTab().requireView().findViewById<View>(R.id.button_options).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the first item, which this test treats as
        // logout.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        waitFor("login screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(SharedPreferenceWrapper.getIsLoggedIn())
        assertTrue(activity.isFinishing)
        val ended = Request.Builder().url(backend.baseUrl() + "api/users/notifications").header("Authorization-Token", token).build()
        // A 401 for the old token shows that logout also ended the session on the backend, not
        // just the local flag.
        assertEquals(401, OkHttpClient().newCall(ended).execute().use { it.code() })
    }
}
