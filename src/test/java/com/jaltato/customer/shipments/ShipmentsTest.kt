/*
 * Drives the customer's shipments tab of MainActivity under Robolectric against AppTest's backend,
 * checking the list, search, refresh, date and status filters, paging, AWB selection and printing,
 * cancel, edit, COD change, failure notes and copy buttons. Before each test, logIn calls the
 * login API with the seeded customer and saves the response and the logged-in flag, so
 * MainActivity opens as that customer and the token getter can sign direct calls. Every test but
 * the rotation one calls openShipmentsTab before touching rv, rows or the row helpers, because
 * they all read the lateinit activity it sets. Shipments are added by posting straight to the
 * backend, and stored reads the backend's own data to check what a screen action changed there.
 */
package com.jaltato.customer.shipments

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltato.customer.AppTest
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.ui.customer.shipments.ShipmentsListAdapter
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The customer's shipments tab (C3–C9): the seeded customer's stored login, then the tab's real views. */
class ShipmentsTest : AppTest() {

    /**
     * Set by openShipmentsTab, or after recreate in the rotation test; the getters below read
     * through it, so they fail if called before it is set.
     */
    private lateinit var activity: MainActivity
    /**
     * Read from the stored login on each use; the !! fails the test if logIn stored no token.
     */
    private val token get() = SharedPreferenceWrapper.getLoginResponse().authToken!!
    /**
     * A getter rather than a cached value, so after reopening or recreating it finds the current
     * activity's list.
     */
    private val rv get() = activity.findViewById<RecyclerView>(R.id.rv_shipments)
    /**
     * The data behind the adapter rather than the on-screen children, so rows that are not laid
     * out still count; the cast fails if the list holds another adapter.
     */
    private val rows get() = (rv.adapter as ShipmentsListAdapter).list

    /**
     * Runs before each test, so every screen the test builds starts with this customer's session.
     */
    @Before
    fun logIn() = runBlocking {
        // The !! on body() fails the test at once if the login returned no body.
        val login = ApiAdapter.apiClient.login(
            LoginRequestBody("customer@example.com", "customer123", Device("test-device", "ANDROID"), "MOBILE", 163)
        )
        SharedPreferenceWrapper.saveLoginResponse(login.body()!!)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
    }

    /**
     * setup() takes a fresh MainActivity through create, start and resume before the tab is
     * switched.
     */
    private fun openShipmentsTab(expectedRows: Int) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // shipments_nav_graph is a bottom-navigation item id; clicking its view switches tabs.
        activity.findViewById<View>(R.id.shipments_nav_graph).performClick()
        // The nullable lookup makes a list that is not inflated yet read as false instead of
        // throwing. The seeded customer shows 3 rows, tests that add one shipment first pass 4,
        // and paging passes 50 for the first page.
        waitFor("$expectedRows rows") { activity.findViewById<RecyclerView?>(R.id.rv_shipments)?.adapter?.itemCount == expectedRows }
    }

    /** A new shipment of the customer (status PENDING), made through the stand-in's create route. */
    private fun addShipment(receiver: String) {
        // Only receiver name, phone and destination village are sent; the name goes into the JSON
        // text as is, so callers pass plain names.
        val json = """{"packageObj":{"receiverName":"$receiver","receiverPhone":"0599000000"},"destinationAddress":{"villageID":4}}"""
        // A direct OkHttp call with the stored token, so the shipment exists before the screen
        // loads; the reply is closed unread, so a failed create shows only as a row count that
        // never arrives.
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "api/ship/customer/request").header("Authorization-Token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()
        ).execute().close()
    }

    /**
     * Takes the store's lock before reading and returns a deep copy, so the assertion reads a
     * snapshot; first throws if no package has that id.
     */
    private fun stored(id: Long) = synchronized(backend.store()) { backend.store().packages.first { it["id"].asLong == id }.deepCopy() }

    /**
     * Scrolling alone does not bind the row: idling the main looper lets the list lay it out,
     * otherwise findViewHolderForAdapterPosition gives null and the !! fails. indexOf uses Package
     * equality and gives -1 for a package not in rows.
     */
    private fun row(pkg: Package): View {
        rv.scrollToPosition(rows.indexOf(pkg))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(rows.indexOf(pkg))!!.itemView
    }

    /**
     * Opens the row's options popup, then calls the listener the app set on that popup with the
     * chosen item, instead of clicking a drawn menu entry. Example: rowMenu(102, R.id.print_awb)
     * prints package 102's AWB.
     */
    private fun rowMenu(id: Long, item: Int) {
        row(rows.first { it.id == id }).findViewById<View>(R.id.textViewOptions).performClick()
        // The latest popup is the one the options click just showed, so no other popup may open in
        // between.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /**
     * Looks only in the most recently shown dialog, so the dialog holding the id must be the last
     * one opened.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh, the same
     * listener a pull gesture fires, without simulating the gesture; it depends on the library
     * keeping that field name.
     */
    private fun refresh() {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(activity.findViewById(R.id.refresh_layout_shipments)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * The bar is opened first so the field is shown; onEditorAction with IME_ACTION_SEARCH runs
     * the editor-action listener the app set on the field.
     */
    private fun search(phrase: String) {
        activity.findViewById<View>(R.id.button_show_search_bar).performClick()
        activity.findViewById<EditText>(R.id.et_search_shipments).apply { setText(phrase); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
    }

    /**
     * Opens the status dialog, idles so it is shown, clicks each selector in turn and confirms
     * with Done.
     */
    private fun filterStatuses(vararg selectors: Int) {
        activity.findViewById<View>(R.id.button_show_status_selector).performClick()
        // Without this idle the dialog is not the latest one yet and dialogView would search the
        // wrong window.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        selectors.forEach { dialogView(it).performClick() }
        dialogView(R.id.button_done).performClick()
    }

    /**
     * Robolectric records every toast shown; this is the text of the last one.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun listSearchRefreshAndDateFilter() {
        // Created now, so it is the only shipment dated today; the three seeded ones must fall on
        // other days for the date check at the end.
        addShipment("Today Receiver")
        // 3 seeded rows plus the one just added.
        openShipmentsTab(4)
        search("Maha")
        // Only package 102 matches the phrase.
        waitFor("search result") { rows.map { it.id } == listOf(102L) }
        // The test expects a refresh to drop the search: all 4 rows come back and the search field
        // is emptied.
        refresh()
        waitFor("refreshed list") { rows.size == 4 }
        assertEquals("", activity.findViewById<EditText>(R.id.et_search_shipments).text.toString())

        activity.findViewById<View>(R.id.button_date_filter).performClick()
        // Lets the date dialog show before its calendar is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val calendar = dialogView(R.id.calendar_view) as ViewGroup
        val today = LocalDate.now().dayOfMonth.toString()
        // Several day cells can carry the same number, so only a visible one with today's text is
        // taken, and its parent gets the click. Example: on the 5th, the visible cell reading "5".
        descendants(calendar).first { it.id == R.id.exFourDayText && (it as TextView).text == today && it.visibility == View.VISIBLE }
            .let { (it.parent as View).performClick() }
        dialogView(R.id.button_apply).performClick()
        // With today chosen, only the shipment added at the start of this test remains.
        waitFor("today's shipments") { rows.size == 1 && rows[0].receiverName == "Today Receiver" }
    }

    /**
     * Depth-first list of a view and everything under it, the view itself first.
     */
    private fun descendants(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

    @Test
    fun turningTheDeviceWhileTheListLoads() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the backend answers no call, so the dashboard's own loading is over before
        // the tab switch.
        waitFor("dashboard") { backend.idle() }
        // No wait after this click: the list request is meant to be still open when the activity
        // is recreated.
        controller.get().findViewById<View>(R.id.shipments_nav_graph).performClick()
        // The block must end with an empty list of Throwables from uncaught.
        assertEquals(emptyList<Throwable>(), uncaught {
            // Holding the store's lock keeps the backend from answering, since the server takes
            // the same lock for each call; the old screen's list reply can therefore only arrive
            // after recreate.
            synchronized(backend.store()) { shadowOf(android.os.Looper.getMainLooper()).idle(); controller.recreate() }
            // The recreated instance replaces the old one, so rv and rows read the new screen.
            activity = controller.get()
            // The new screen's own load is done once it shows 3 rows and the backend is idle.
            waitFor("3 rows") { activity.findViewById<RecyclerView?>(R.id.rv_shipments)?.adapter?.itemCount == 3 && backend.idle() }
            // Gives a late reply time to come back and its main-looper callback time to run, where
            // a crash would be caught.
            Thread.sleep(300)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        })
    }

    @Test
    fun statusFilterKeepsTheChosenStatuses() {
        addShipment("Pending Receiver")
        openShipmentsTab(4)
        // Packages 102 and 103 are the failed and delivered ones.
        filterStatuses(R.id.selector_failed, R.id.selector_delivered)
        waitFor("failed and delivered") { rows.map { it.id }.toSet() == setOf(102L, 103L) }
        // Selections carry over between openings: pending is added to failed and delivered, giving
        // 102, 103 and the new shipment.
        filterStatuses(R.id.selector_pending)
        waitFor("three statuses") { rows.size == 3 }
        // All brings back package 101 too, which matches none of the three chosen statuses.
        filterStatuses(R.id.selector_all)
        waitFor("all") { rows.size == 4 }
    }

    @Test
    fun pagingStopsAtTheLastPage() {
        // 55 added plus 3 seeded makes 58.
        repeat(55) { addShipment("Receiver $it") }
        // The first page holds 50 rows.
        openShipmentsTab(50)
        // Reaching the last loaded row loads the next page: the 8 remaining rows bring the list to
        // 58.
        rv.scrollToPosition(49)
        waitFor("second page") { rows.size == 58 }
        // Adds 50 more on the backend; a third page request would now return rows.
        repeat(50) { addShipment("Later $it") }
        rv.scrollToPosition(57)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Still 58: after a page came back with fewer than 50 rows, the app must not ask again.
        assertEquals(58, rows.size)
    }

    @Test
    fun selectAndPrintAwbs() {
        openShipmentsTab(3)
        // A long click starts selection with the first row; the plain click then adds the second,
        // giving a count of 2.
        row(rows[0]).performLongClick()
        row(rows[1]).performClick()
        assertEquals("2", activity.findViewById<TextView>(R.id.text_selected_shipments_count).text.toString())
        activity.findViewById<View>(R.id.button_select_all_shipments).performClick()
        assertEquals("3", activity.findViewById<TextView>(R.id.text_selected_shipments_count).text.toString())
        activity.findViewById<View>(R.id.button_print_selected_awbs).performClick()
        val many = waitForView()
        // The intent's data URL is fetched directly by the test to read the generated document.
        val pdf = OkHttpClient().newCall(Request.Builder().url(many.dataString!!).build()).execute().body()!!.string()
        // The reply must start with the PDF signature and contain the barcodes of packages 101,
        // 102 and 103.
        assertTrue(pdf.startsWith("%PDF") && listOf("163000000101", "163000000102", "163000000103").all { it in pdf })

        activity.findViewById<View>(R.id.button_cancel_selection).performClick()
        // Cancelling the selection must hide the selection controls.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_selected_items_controls).visibility)
        // Printing a single AWB from the row menu opens a document holding only 102's barcode.
        rowMenu(102, R.id.print_awb)
        val one = waitForView()
        assertTrue(OkHttpClient().newCall(Request.Builder().url(one.dataString!!).build()).execute().body()!!.string().contains("163000000102"))
    }

    /**
     * nextStartedActivity removes the intent it returns from Robolectric's queue, so each call
     * sees the next started activity; the test expects an ACTION_VIEW intent.
     */
    private fun waitForView(): Intent {
        var intent: Intent? = null
        waitFor("document opened") { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        return intent!!
    }

    @Test
    fun cancelAsksForConfirmation() {
        addShipment("To Cancel")
        openShipmentsTab(4)
        val id = rows.first { it.receiverName == "To Cancel" }.id!!
        rowMenu(id, R.id.delete_shipment)
        // Dismissing the confirmation must leave the package untouched, checked straight in the
        // backend's data.
        dialogView(R.id.button_cancel).performClick()
        assertEquals("PENDING", stored(id)["customerStatusType"].asString)
        rowMenu(id, R.id.delete_shipment)
        dialogView(R.id.button_confirm).performClick()
        // After confirming, the row stays in the list with the CANCELLED status.
        waitFor("cancelled row") { rows.any { it.id == id && it.customerStatusType == "CANCELLED" } }
    }

    @Test
    fun editLoadsTheShipmentAndOpensTheAddTab() {
        addShipment("To Edit")
        openShipmentsTab(4)
        val id = rows.first { it.receiverName == "To Edit" }.id!!
        rowMenu(id, R.id.edit_shipment)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Edit is expected to switch the bottom navigation to the add-shipment tab.
        waitFor("add-shipment tab") { nav.selectedItemId == R.id.add_shipment_nav_graph }
    }

    @Test
    fun codChangeNeedsANumber() {
        openShipmentsTab(3)
        rowMenu(101, R.id.edit_cod)
        // Sending with an empty amount gives the insert-amount toast.
        dialogView(R.id.button_send_edit_cod_request).performClick()
        assertEquals(activity.getString(R.string.error_insert_cod_amount), toast())
        dialogView(R.id.et_cod_amount).let { it as EditText }.setText("abc")
        dialogView(R.id.button_send_edit_cod_request).performClick()
        // A non-numeric amount must leave the stored COD at its seeded 80.
        assertEquals(80.0, stored(101)["cod"].asDouble, 0.0)
        (dialogView(R.id.et_cod_amount) as EditText).setText("95.5")
        dialogView(R.id.button_send_edit_cod_request).performClick()
        // A valid amount shows up as the row's new COD.
        waitFor("new COD shown") { rows.any { it.id == 101L && it.cod == 95.5 } }
    }

    @Test
    fun failureNotesAndResolveNeedANote() {
        openShipmentsTab(3)
        rowMenu(103, R.id.show_messages)
        // The nullable chain makes a dialog not shown yet read as false; package 103 has one
        // failure note.
        waitFor("notes dialog") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_shipment_items)?.adapter?.itemCount == 1 }
        val notes = dialogView(R.id.rv_shipment_items) as RecyclerView
        // Measuring and laying out with a fixed box makes the RecyclerView create its row views
        // before descendants searches them.
        notes.measure(0, 0); notes.layout(0, 0, 1000, 1000)
        assertTrue(descendants(notes).any { it is TextView && it.text == "The receiver does not answer" })
        dialogView(R.id.button_done).performClick()

        rowMenu(103, R.id.resolve_failure)
        // Done with no note gives the insert-message toast, and the dialog stays open for the next
        // step.
        dialogView(R.id.button_done).performClick()
        assertEquals(activity.getString(R.string.erroe_please_insert_resolve_message), toast())
        (dialogView(R.id.et_notes) as EditText).setText("Please call again tomorrow")
        dialogView(R.id.button_done).performClick()
        waitFor("resolved") { rows.any { it.id == 103L && it.isFailureResolved == true } }
        rowMenu(103, R.id.resolve_failure)
        // A second resolve attempt on a resolved package gives a toast instead of the dialog.
        assertEquals(activity.getString(R.string.error_failure_already_resolved), toast())
    }

    @Test
    fun copyBarcodeAndPhone() {
        openShipmentsTab(3)
        val item = row(rows.first { it.id == 102L })
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The row has more than one copy button, so the detail container is found first to reach
        // the right one.
        item.findViewById<View>(R.id.item_detail_shipment_id).findViewById<View>(R.id.button_copy).performClick()
        assertEquals("163000000102", clipboard.primaryClip!!.getItemAt(0).text)
        item.findViewById<View>(R.id.item_detail_receiver_phone).findViewById<View>(R.id.button_copy).performClick()
        assertEquals("0599444444", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
