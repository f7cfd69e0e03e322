/*
 * Drives AdminMainActivity's shipments tab under Robolectric as a user would, tapping tabs, rows,
 * popup menus, bottom sheets and dialogs. It then checks both the rendered list and the packages
 * held in backend.store(). Every test starts with openShipmentsTab, which logs in through the
 * admin API client, stores the reply in SharedPreferenceWrapper, builds the activity and waits for
 * the tab's first load. Replies arrive asynchronously, so each helper polls with waitFor until the
 * UI reaches the state it needs, and loaded is called after any step that reloads the list. pkg
 * and status read the store under its lock and return copies, so assertions see a settled
 * snapshot.
 */
package com.jaltato.customer.admin.shipments

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import camera.CameraFrames
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.jaltato.customer.AppTest
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsFragment
import com.jaltato.customer.ui.bottomSheets.AdminPackageSearchBottomSheet
import com.jaltato.customer.ui.bottomSheets.AdminShipmentStatusBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.utils.AdminPackageStatus
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Staff jobs A10–A12: the shipments tab of the staff main screen, logged in as the seeded ADMIN. */
class AdminShipmentsTest : AppTest() {

    /**
     * Kept so a test can call recreate on it; activity must then be read from it again, as
     * theSearchSheetOutlivesARotation does.
     */
    private lateinit var controller: ActivityController<AdminMainActivity>
    private lateinit var activity: AdminMainActivity
    /**
     * Reassigned by showShipmentsTab each time the tab is shown, so it points at the fragment now
     * displayed.
     */
    private lateinit var fragment: AdminShipmentsFragment
    /**
     * A getter, not a stored value, so each use looks up the list in whichever fragment is
     * current.
     */
    private val rows get() = fragment.requireView().findViewById<RecyclerView>(R.id.rv_shipments)
    /**
     * The CharSequence is turned into a String so assertEquals against String literals compares
     * content.
     */
    private fun text(id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    /** Stores the seeded ADMIN's login as the login screen does, then opens the shipments tab. */
    private fun openShipmentsTab() {
        // runBlocking runs the suspending login on the test thread; body()!! fails the test at
        // once if the reply has no body.
        val login = runBlocking {
            ApiAdapter.adminApiClient.adminLogin(
                LoginRequestBody("admin@example.com", "secret123", Device("test-device", platform = "ANDROID"), "MOBILE", 163)
            ).body()!!
        }
        // Cleared first so the activity starts with only this login's stored data.
        SharedPreferenceWrapper.clearData()
        SharedPreferenceWrapper.saveLoginResponse(login)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // exists when it is tapped next.
        controller = Robolectric.buildActivity(AdminMainActivity::class.java).setup()
        activity = controller.get()
        showShipmentsTab()
    }

    private fun showShipmentsTab() {
        activity.bottomNavigationView.findViewById<View>(R.id.admin_shipments_nav_graph).performClick()
        // Re-read on every poll: the nav host's child primary navigation fragment is the current
        // destination, and the safe cast gives null while another destination shows.
        fun shown() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? AdminShipmentsFragment
        // Waiting for a view, not just the fragment, keeps requireView in the helpers from
        // throwing.
        waitFor("shipments tab") { shown()?.view != null }
        fragment = shown()!!
        loaded()
    }

    /**
     * The list is loaded once the activity's wait dialog (a bare progress bar) has been gone, and
     * the stand-in quiet, for 300 ms: the dialog is shared, so one call's end may hide it while
     * another call is still running.
     */
    private fun loaded() {
        // Reset whenever the backend is busy or a wait dialog shows, so the wait ends only after
        // 300 ms with neither seen; with the dialog last seen at 120 ms, the first poll after 420
        // ms ends it.
        var quietSince = System.currentTimeMillis()
        waitFor("list") {
            // The wait dialog is told apart from other dialogs only by a ProgressBar somewhere in
            // its view tree.
            if (!backend.idle() || ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.hasProgressBar() })
                quietSince = System.currentTimeMillis()
            System.currentTimeMillis() - quietSince > 300
        }
    }

    /**
     * Depth-first: true for a ProgressBar itself or for a ViewGroup any of whose descendants is
     * one.
     */
    private fun View.hasProgressBar(): Boolean =
        this is ProgressBar || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasProgressBar() })

    private fun barcodes(): List<String> {
        // A forced layout this tall binds every loaded row as a child before they are read;
        // without it childCount covers only rows bound at the last layout.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 40000)
        return (0 until rows.childCount).map { rows.getChildAt(it).property(R.id.item_detail_shipment_id) }
    }

    /**
     * Each field of a row is an included layout, include is its id, and the value sits in its
     * text_item TextView.
     */
    private fun View.property(include: Int) = findViewById<View>(include).findViewById<TextView>(R.id.text_item).text.toString()

    /** A reload empties the list before its reply comes: the row is awaited. */
    private fun row(barcode: String): View {
        // barcodes() lays the list out on every poll, so once the row appears the children scanned
        // next are current.
        waitFor("row $barcode") { barcode in barcodes() }
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.property(R.id.item_detail_shipment_id) == barcode }
    }

    private fun rowMenu(barcode: String, item: Int) {
        // The options button opens a PopupMenu; the shadow's listener is then invoked with the
        // wanted item, doing what a tap on that item would.
        row(barcode).findViewById<View>(R.id.textViewOptions).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /**
     * Locks the store, the same object tests lock while changing it, and returns a deep copy so
     * later changes cannot alter what is asserted; first throws if no package has that id.
     */
    private fun pkg(id: Long): JsonObject = synchronized(backend.store()) { backend.store().packages.first { it["id"].asLong == id }.deepCopy() }

    /**
     * reified lets the is-check name T at run time; waiting for a view makes requireView on the
     * result work.
     */
    private inline fun <reified T : DialogFragment> sheet(): T {
        waitFor("sheet") { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is T } as T
    }

    private fun dialog(id: Int): Dialog {
        // The latest dialog is taken only once it shows and holds the given id, which tells one
        // form dialog from another.
        waitFor("dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.field(id: Int) = findViewById<OutlinedFormEditText>(id)

    /** Opens a dropdown (by its overlay, or by typing into its field) and taps the entry shown as label. */
    private fun Dialog.pick(dropdown: Int, label: String, overlay: Int? = null, typeInto: Int? = null, search: String = "") {
        // A static dropdown opens by tapping its overlay; a searched one opens by typing into its
        // field, with focus requested first as a user's tap would give it.
        overlay?.let { findViewById<View>(it).performClick() }
        typeInto?.let { field(it).editText.apply { requestFocus(); setText(search) } }
        val list = findViewById<View>(dropdown).findViewById<RecyclerView>(R.id.rv_dropdown_list)
        fun entry(): View? {
            // Laid out again on each poll so entries from a later search reply become children;
            // only an exact title match counts.
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.text_title).text == label }
        }
        waitFor("entry $label") { entry() != null }
        entry()!!.performClick()
    }

    private fun Dialog.pickDate() {
        // The status dialog opens its date with date_overlay and the postpone dialog with
        // delivery_date_overlay; the elvis falls back only when the first id is absent, since
        // performClick on a found view gives a non-null result.
        findViewById<View>(R.id.date_overlay)?.performClick() ?: findViewById<View>(R.id.delivery_date_overlay).performClick()
        // The cast fails the test if the last dialog is not the date picker; the positive button
        // accepts the date the picker opened on.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once the picker closes, later steps find the form dialog as the latest dialog again.
        waitFor("date") { !picker.isShowing }
    }

    /**
     * Only the latest toast's text is compared, so a matching toast from an earlier step passes at
     * once unless toasts were reset.
     */
    private fun toast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** Types a name the dropdown does not hold into a driver field whose driver was picked, and waits for the search. */
    private fun Dialog.retype(field: Int, dropdown: Int) {
        field(field).editText.apply { requestFocus(); setText("Lina") }
        // An empty adapter shows the search reply has replaced the earlier results.
        waitFor("search") { findViewById<View>(dropdown).findViewById<RecyclerView>(R.id.rv_dropdown_list).adapter!!.itemCount == 0 }
    }

    /** Typing into a driver field with no connection tells the user so. */
    private fun Dialog.typeOffline(field: Int) {
        // Reset so an older toast with the same text cannot satisfy the wait below.
        ShadowToast.reset()
        offline {
            field(field).editText.apply { requestFocus(); setText("Sam") }
            toast(activity.getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Read from a fresh copy on each call, so it can be polled inside waitFor.
     */
    private fun status(id: Long) = pkg(id)["status"].asString

    @Test
    fun listsSearchesFiltersPagesSelectsAndPrints() {
        // Adds 21 copies of package 101 under the store lock, giving the 24 the count check
        // expects; i = 1 gives id 501 and a barcode ending in 501, so ids and barcodes stay
        // distinct.
        synchronized(backend.store()) {
            val seed = backend.store().packages.first { it["id"].asLong == 101L }
            for (i in 1..21) backend.store().packages.add(seed.deepCopy().apply {
                addProperty("id", 500L + i); addProperty("barcode", "163000000${500 + i}")
            })
        }
        openShipmentsTab()
        // The total shows all 24 while the first page brings 20 rows.
        waitFor("count") { text(R.id.text_total_shipments_count) == "24" }
        assertEquals(20, rows.adapter!!.itemCount)
        // A short list height lets the large scroll reach the end, which loads the rest: 20 + 4 =
        // 24 rows.
        rows.layout(0, 0, 1080, 500)
        rows.scrollBy(0, 100000)
        waitFor("second page") { rows.adapter!!.itemCount == 24 }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Encodes the barcode as a Code 128 matrix and turns it into one byte per cell, row-major:
        // set cells become 0 (dark), others -1, which is 255 unsigned (light); with a width of
        // 400, i = 401 reads cell (1, 1).
        val matrix = Code128Writer().encode("163000000102", BarcodeFormat.CODE_128, 400, 100)
        CameraFrames.frame = CameraFrames.Frame(ByteArray(matrix.width * matrix.height) { i ->
            if (matrix[i % matrix.width, i / matrix.width]) 0 else -1
        }, matrix.width, matrix.height)
        fragment.requireView().findViewById<View>(R.id.button_show_search_bar).performClick()
        sheet<AdminPackageSearchBottomSheet>().requireView().apply {
            findViewById<View>(R.id.image_show_scanner_for_barcode).performClick()
            // The started intent is taken from the shadow and its activity built by hand so the
            // scanner runs; the wait below shows its result filled the sheet's search field.
            Robolectric.buildActivity(BarcodeScanActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            waitFor("scanned barcode") { findViewById<EditText>(R.id.et_search_barcode).text.toString() == "163000000102" }
            findViewById<View>(R.id.button_done).performClick()
        }
        // Done reloads the list, leaving only the scanned package.
        loaded()
        assertEquals(listOf("163000000102"), barcodes())

        fragment.requireView().findViewById<View>(R.id.button_show_search_bar).performClick()
        sheet<AdminPackageSearchBottomSheet>().requireView().apply {
            // Cancelling the barcode search clears it so the status filter below applies to all
            // packages.
            findViewById<View>(R.id.text_package_number_search_cancel).performClick()
            findViewById<View>(R.id.button_done).performClick()
        }
        fragment.requireView().findViewById<View>(R.id.button_show_status_selector).performClick()
        sheet<AdminShipmentStatusBottomSheet>().requireView().apply {
            findViewById<View>(R.id.selector_failed).performClick()
            findViewById<View>(R.id.button_done).performClick()
        }
        loaded()
        assertEquals(listOf("163000000103"), barcodes())

        // The fragment's callbacks are called directly to clear the status filter and set a date
        // three days back, under which only 102 is listed.
        fragment.updateSelectedAdminStatus(null)
        loaded()
        fragment.onDateSelected(LocalDate.now().minusDays(3), null)
        loaded()
        assertEquals(listOf("163000000102"), barcodes())

        // Null dates clear the date filter; the destructuring needs at least two rows.
        fragment.onDateSelected(null, null)
        loaded()
        val (first, second) = barcodes()
        // A long press starts selection with the first row and a plain click adds the second,
        // giving a count of 2.
        row(first).performLongClick()
        row(second).performClick()
        assertEquals("2", text(R.id.text_selected_shipments_count))
        fragment.requireView().findViewById<View>(R.id.button_print_selected_awbs).performClick()
        // peek leaves the intent in place for the wait; nextStartedActivity then takes it.
        waitFor("document") { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The document opens as a view intent on a file under the backend's base URL.
        assertTrue(opened.data.toString().startsWith(backend.baseUrl() + "files/awb-"))

        fragment.requireView().findViewById<View>(R.id.button_select_all_shipments).performClick()
        // Select all marks every row loaded so far, so the count equals the adapter's size.
        assertEquals(rows.adapter!!.itemCount.toString(), text(R.id.text_selected_shipments_count))
        fragment.requireView().findViewById<View>(R.id.button_cancel_selection).performClick()
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.container_selected_items_controls).visibility)
    }

    @Test
    fun changesTheStatusOfOneOrOfTheSelectedPackages() {
        openShipmentsTab()
        // One package is changed from its row menu, with status and hub taken from static
        // dropdowns.
        rowMenu("163000000101", R.id.change_shipment_status)
        dialog(R.id.status_dropdown_overlay).apply {
            pick(R.id.dropdown_statuses, AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED.arabic, overlay = R.id.status_dropdown_overlay)
            pick(R.id.dropdown_hubs, "Nablus hub", overlay = R.id.hub_dropdown_overlay)
            findViewById<View>(R.id.button_done).performClick()
        }
        // The store is polled because the change is sent asynchronously; the reloaded row then
        // shows the new status by its Arabic label.
        waitFor("status changed") { status(101) == "SCANNED_BY_HANDLER_AND_UNLOADED" }
        assertEquals("Nablus hub", pkg(101)["hubName"].asString)
        waitFor("the new status in the list") {
            row("163000000101").findViewById<TextView>(R.id.text_package_status).text == AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED.arabic
        }

        // Selecting 101 and 103 makes the bulk button open the same status dialog for both.
        row("163000000101").performLongClick()
        row("163000000103").performClick()
        fragment.requireView().findViewById<View>(R.id.button_change_status).performClick()
        dialog(R.id.status_dropdown_overlay).apply {
            pick(R.id.dropdown_statuses, AdminPackageStatus.RETURNED_BY_RECIPIENT.arabic, overlay = R.id.status_dropdown_overlay)
            // For this status the hub comes from the radio-group dropdown, and a rejection reason
            // is tapped by its shown text after a forced layout binds the reasons.
            pick(R.id.dropdown_hubs_radio, "Ramallah hub", overlay = R.id.radio_hub_dropdown_overlay)
            val reasons = findViewById<RecyclerView>(R.id.rv_rejection_reasons)
            reasons.measure(0, 0); reasons.layout(0, 0, 1080, 2000)
            (0 until reasons.childCount).map { reasons.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.textview).text == "The receiver refused the shipment" }.performClick()
            findViewById<View>(R.id.button_done).performClick()
        }
        waitFor("both returned") { status(101) == "RETURNED_BY_RECIPIENT" && status(103) == "RETURNED_BY_RECIPIENT" }
        // The reason shown as text is stored as the code REFUSED.
        assertEquals("REFUSED", pkg(103)["failureReason"].asString)
        // Waits for the reload to end so no call is left running when the test finishes.
        loaded()
    }

    @Test
    fun changeStatusChecksTheDriverAndTheDate() {
        openShipmentsTab()
        rowMenu("163000000101", R.id.change_shipment_status)
        dialog(R.id.status_dropdown_overlay).apply {
            pick(R.id.dropdown_statuses, AdminPackageStatus.ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL.arabic, overlay = R.id.status_dropdown_overlay)
            // Done with no driver for this status is refused with the driver toast; the driver is
            // then searched and picked, and the store records driver id 2.
            findViewById<View>(R.id.button_done).performClick()
            toast(activity.getString(R.string.text_driver))
            pick(R.id.dropdown_drivers, "Sami Odeh", typeInto = R.id.et_driver, search = "Sami")
            findViewById<View>(R.id.button_done).performClick()
        }
        waitFor("assigned") { status(101) == "ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL" }
        assertEquals(2L, pkg(101)["driverId"].asLong)
        // The reload must finish before the same row's menu is opened again.
        loaded()

        rowMenu("163000000101", R.id.change_shipment_status)
        dialog(R.id.status_dropdown_overlay).apply {
            pick(R.id.dropdown_statuses, AdminPackageStatus.POSTPONED_DELIVERY.arabic, overlay = R.id.status_dropdown_overlay)
            pick(R.id.dropdown_hubs_radio, "Ramallah hub", overlay = R.id.radio_hub_dropdown_overlay)
            field(R.id.et_failure_reason_notes).setText("Receiver travelling")
            // Postponing with no date is refused with the postpone-date toast; after a date is
            // picked the same Done goes through.
            findViewById<View>(R.id.button_done).performClick()
            toast(activity.getString(R.string.hint_postpone_date))
            pickDate()
            findViewById<View>(R.id.button_done).performClick()
        }
        waitFor("postponed") { status(101) == "POSTPONED_DELIVERY" }
    }

    @Test
    fun aDriverNameEditedAfterThePickIsNotSentAndAnOfflineSearchSaysSo() {
        openShipmentsTab()
        rowMenu("163000000101", R.id.postpone_shipment)
        dialog(R.id.delivery_date_overlay).apply {
            pick(R.id.dropdown_drivers, "Sami Odeh", typeInto = R.id.et_driver, search = "Sami")
            // The picked driver's name is overwritten, so Done reports unfilled fields: an edited
            // name counts as no driver.
            retype(R.id.et_driver, R.id.dropdown_drivers)
            pickDate()
            field(R.id.et_notes).setText("Friday")
            findViewById<View>(R.id.button_done).performClick()
            toast(activity.getString(R.string.error_message_fill_all_fields))
            // With no connection, typing into the driver field shows the connection toast; cancel
            // then closes the dialog with nothing sent.
            typeOffline(R.id.et_driver)
            findViewById<View>(R.id.button_cancel).performClick()
        }
        rowMenu("163000000101", R.id.change_shipment_status)
        dialog(R.id.status_dropdown_overlay).apply {
            pick(R.id.dropdown_statuses, AdminPackageStatus.DELIVERED_TO_RECIPIENT.arabic, overlay = R.id.status_dropdown_overlay)
            // The driver row of the radio group is tapped before its dropdown is searched.
            findViewById<View>(R.id.linear_layout_driver).performClick()
            pick(R.id.dropdown_drivers_radio, "Sami Odeh", typeInto = R.id.et_driver_radio_group, search = "Sami")
            retype(R.id.et_driver_radio_group, R.id.dropdown_drivers_radio)
            pickDate()
            findViewById<View>(R.id.button_done).performClick()
            // In this dialog the edited name is refused with the driver toast.
            toast(activity.getString(R.string.text_driver))
            typeOffline(R.id.et_driver_radio_group)
        }
        // Neither dialog sent a change, so 101 keeps the status it is seeded with.
        assertEquals("SCANNED_BY_DRIVER_AND_IN_CAR", status(101))
    }

    @Test
    fun theSearchSheetOutlivesARotation() {
        openShipmentsTab()
        fragment.requireView().findViewById<View>(R.id.button_show_search_bar).performClick()
        sheet<AdminPackageSearchBottomSheet>()
        // recreate rebuilds the activity; activity is read again, and the sheet found in the new
        // fragment manager must still answer its Done button.
        controller.recreate()
        activity = controller.get()
        sheet<AdminPackageSearchBottomSheet>().requireView().findViewById<View>(R.id.button_done).performClick()
    }

    @Test
    fun rowActionsPostponeNoteTrackEditSwapAndDelete() {
        openShipmentsTab()
        // Postponing from the row menu needs a driver, a date and a note before Done is tapped.
        rowMenu("163000000101", R.id.postpone_shipment)
        dialog(R.id.delivery_date_overlay).apply {
            pick(R.id.dropdown_drivers, "Sami Odeh", typeInto = R.id.et_driver, search = "Sami")
            pickDate()
            field(R.id.et_notes).setText("Friday")
            assertTappable(findViewById(R.id.button_done))
            findViewById<View>(R.id.button_done).performClick()
        }
        waitFor("postponed") { status(101) == "POSTPONED_DELIVERY" }
        loaded()

        rowMenu("163000000102", R.id.add_private_note)
        // The note dialog is found by its notes field, and the text is stored as adminNotes.
        dialog(R.id.et_notes).apply {
            findViewById<TextView>(R.id.et_notes).text = "Fragile"
            findViewById<View>(R.id.button_done).performClick()
        }
        waitFor("note") { pkg(102)["adminNotes"]?.asString == "Fragile" }

        rowMenu("163000000102", R.id.swap_sender_and_receiver)
        // The swap is sent straight from the menu with no dialog; the wait watches the stored
        // sender name.
        waitFor("swapped") { pkg(102)["senderName"].asString == "Maha Ali" }
        loaded()

        rowMenu("163000000102", R.id.track_shipment)
        sheet<ShipmentTrackBottomSheet>()

        rowMenu("163000000103", R.id.delete_shipment)
        // The delete needs confirming; the count drops from 3 to 2 and the remaining barcodes are
        // sorted so the check does not depend on list order.
        dialog(R.id.button_confirm).findViewById<View>(R.id.button_confirm).performClick()
        waitFor("deleted") { text(R.id.text_total_shipments_count) == "2" }
        loaded()
        assertEquals(listOf("163000000101", "163000000102"), barcodes().sorted())

        rowMenu("163000000102", R.id.edit_shipment)
        // Edit moves to the add-shipment tab, whose receiver field is filled from the stored
        // package.
        waitFor("the add-shipment tab with the shipment") {
            activity.findViewById<OutlinedFormEditText>(R.id.et_receiver_name)?.text == pkg(102)["receiverName"].asString
        }
    }

    @Test
    fun theDashboardStatusIsAppliedOnce() {
        openShipmentsTab()
        activity.bottomNavigationView.findViewById<View>(R.id.admin_main_nav_graph).performClick()
        // Saving FAILED and calling navigateToShipment acts as the dashboard's jump to shipments
        // with that status.
        SharedPreferenceWrapper.saveFilterStatus("FAILED")
        activity.navigateToShipment()
        showShipmentsTab()
        waitFor("failed shipments") { barcodes() == listOf("163000000103") }
        activity.bottomNavigationView.findViewById<View>(R.id.admin_main_nav_graph).performClick()
        // Opening the tab again from the main tab lists all three packages, so the saved status
        // filtered only once.
        showShipmentsTab()
        waitFor("all shipments") { barcodes().size == 3 }
    }
}
