/*
 * Tests the COD reports tab of the admin main activity. Setup logs in as admin, sets shipment 102
 * to COD_RECEIVED_BY_ACCOUNTANT through the API, builds the activity, opens the reports tab
 * through navigateToReports and waits for one row. Report types are paged with the left and right
 * arrows, and a row's options menu offers exactly one visible action, which moves that report to a
 * later type. One test covers search, the date filter, refresh and paging; the other takes the
 * report through sort, export and deliver, then prints and checks that the shipment is COMPLETED.
 */
package com.jaltato.customer.admin.reports

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaltato.customer.AppTest
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.ChangePackageStatusRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.admin.reports.AdminReportsFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Staff job A14: the COD reports tab of the staff main screen, logged in as the seeded ADMIN. */
class AdminReportsTest : AppTest() {

    private lateinit var activity: AdminMainActivity
    /**
     * Assigned in openReportsTab once the reports fragment has a view.
     */
    private lateinit var fragment: AdminReportsFragment
    private val rows get() = fragment.requireView().findViewById<RecyclerView>(R.id.rv_report_packages)
    private fun text(id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    /** Shipment 102's COD is received by the accountant, then the reports tab is opened. */
    private fun openReportsTab() {
        val login = runBlocking {
            ApiAdapter.adminApiClient.adminLogin(
                LoginRequestBody("admin@example.com", "secret123", Device("test-device", platform = "ANDROID"), "MOBILE", 163)
            ).body()!!
        }
        SharedPreferenceWrapper.saveLoginResponse(login)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        // The status change comes before the activity is built, so the first load of the tab
        // already shows the report.
        runBlocking { ApiAdapter.adminApiClient.changePackageStatus(ChangePackageStatusRequestBody(listOf(102), "COD_RECEIVED_BY_ACCOUNTANT")) }
        activity = Robolectric.buildActivity(AdminMainActivity::class.java).setup().get()
        activity.navigateToReports()
        // Safe cast, so the result is null until the reports fragment is primary in the nav host.
        fun shown() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? AdminReportsFragment
        waitFor("reports tab") { shown()?.view != null }
        fragment = shown()!!
        loaded(1)
    }

    /**
     * Waits until both the total text and the number of laid-out rows equal count; loaded(0) needs
     * "0" and no rows.
     */
    private fun loaded(count: Int) = waitFor("$count rows") { text(R.id.text_total_reports_count) == "$count" && rowCount() == count }

    /**
     * Forces a measure and layout pass at a fixed 1080 by 5000 size so the rows exist as children
     * to count. childCount covers only rows that fit, which is why the height is large.
     */
    private fun rowCount(): Int {
        rows.measure(0, 0); rows.layout(0, 0, 1080, 5000)
        return rows.childCount
    }

    private fun row() = rows.getChildAt(0)

    /**
     * Opens the first row's menu, checks that exactly one item is visible, and calls the click
     * listener with the requested item.
     */
    private fun rowMenu(item: Int) {
        row().findViewById<View>(R.id.textViewOptions).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(1, (0 until popup.menu.size()).count { popup.menu.getItem(it).isVisible })
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /**
     * Moves to the next report type and waits for count rows, one by default.
     */
    private fun nextType(count: Int = 1) {
        click(R.id.button_right_arrow)
        loaded(count)
    }

    private fun sheetView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun descendants(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

    /**
     * Waits for an ACTION_VIEW start and returns its URI. nextStartedActivity removes that intent,
     * so a later call waits for a new one.
     */
    private fun openedDocument(): String {
        waitFor("document") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        return shadowOf(activity).nextStartedActivity.data.toString()
    }

    @Test
    fun listsCodCustomersPerTypeWithSearchDateFilterAndRefresh() {
        openReportsTab()
        assertEquals(activity.getString(R.string.title_received_cod), text(R.id.text_report_type_header))
        assertEquals("Omar Nasser", row().findViewById<View>(R.id.item_detail_customer_name).findViewById<TextView>(R.id.text_item).text)
        assertEquals("150.00", row().findViewById<TextView>(R.id.text_total_received_cod).text)
        // On the received-COD type the print button is hidden.
        assertEquals(View.GONE, row().findViewById<View>(R.id.button_print_pdf).visibility)

        // A search with no match empties the list, and cancelling the search shows the single
        // report again.
        click(R.id.button_show_search_bar)
        fragment.requireView().findViewById<EditText>(R.id.et_search_reports).apply { setText("nobody") }
            .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        loaded(0)
        click(R.id.button_cancel_search)
        loaded(1)

        // Shipment 102's last status date is moved three days back, so a range of only today
        // leaves no rows.
        synchronized(backend.store()) {
            backend.store().packages.first { it["id"].asLong == 102L }.addProperty("lastStatusDate", LocalDateTime.now().minusDays(3).toString())
        }
        click(R.id.button_date_filter)
        shadowOf(Looper.getMainLooper()).idle()
        val today = LocalDate.now().dayOfMonth.toString()
        descendants(sheetView(R.id.calendar_view)).first { it.id == R.id.exFourDayText && (it as TextView).text == today && it.isShown }
            .let { (it.parent as View).performClick() }
        sheetView(R.id.button_apply).performClick()
        loaded(0)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(fragment.requireView().findViewById(R.id.refresh_layout_reports)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        loaded(1)

        // The next type after received COD is sorted COD, which has no rows here; the left arrow
        // returns to the one row.
        nextType(0)
        assertEquals(activity.getString(R.string.title_sorted_cod), text(R.id.text_report_type_header))
        click(R.id.button_left_arrow)
        loaded(1)
    }

    @Test
    fun aReportMovesThroughSortExportAndDeliverThenPrints() {
        openReportsTab()
        rowMenu(R.id.sort)
        loaded(0)
        nextType()
        rowMenu(R.id.export)
        loaded(0)
        nextType()
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.button_print_pdf).visibility)
        rowMenu(R.id.deliver)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<OutlinedFormEditText>(R.id.et_payment_type).setText("Cash")
        assertTappable(dialog.findViewById(R.id.button_confirm))
        dialog.findViewById<View>(R.id.button_confirm).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<OutlinedFormEditText>(R.id.et_document_number).setText("DOC-7")
        dialog.findViewById<View>(R.id.delivery_date_overlay).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends as soon as the delivery date field is no longer empty.
        waitFor("the date") { !dialog.findViewById<OutlinedFormEditText>(R.id.et_delivery_date).isEmpty }
        dialog.findViewById<View>(R.id.button_confirm).performClick()
        loaded(0)
        assertTrue(openedDocument().contains("/files/cod-"))
        nextType()
        // On the final type the options menu is hidden, the print button opens the document again,
        // and the backend status is COMPLETED.
        assertEquals(View.GONE, row().findViewById<View>(R.id.textViewOptions).visibility)
        row().findViewById<View>(R.id.button_print_pdf).performClick()
        assertTrue(openedDocument().contains("/files/cod-"))
        synchronized(backend.store()) { assertEquals("COMPLETED", backend.store().packages.first { it["id"].asLong == 102L }["status"].asString) }
    }
}
