/*
 * Tests the add-shipment tab of the admin main activity. Setup logs in through the admin API,
 * stores the response, builds the activity and selects the tab, waiting until the form shows four
 * parcel types. The helpers type into OutlinedFormEditText fields, scroll a list until a row is
 * bound and click it, and pick the first dropdown entry after typing a search. One test checks
 * that a form without a customer is refused and that a complete form creates the expected package.
 * The other saves a shipment for editing and expects the tab to load it and save the change.
 */
package com.jaltato.customer.admin.addShipment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jaltato.customer.AppTest
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.ui.admin.addShipment.AdminAddShipmentFragment
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Staff job A13: the add-shipment tab of the staff main screen, logged in as the seeded ADMIN. */
class AdminAddShipmentTest : AppTest() {

    private lateinit var activity: AdminMainActivity

    /**
     * Found through the nav host's child primary navigation fragment. It is null while no
     * add-shipment fragment is primary, which lets waitFor conditions check it before the tab
     * appears.
     */
    private val fragment: AdminAddShipmentFragment?
        get() = (activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? AdminAddShipmentFragment

    private fun <T : View> view(id: Int): T = fragment!!.requireView().findViewById(id)
    private fun field(id: Int): OutlinedFormEditText = view(id)
    private fun type(id: Int, text: String) = field(id).editText.run { requestFocus(); setText(text) }

    /**
     * The row only has a view holder once it is scrolled into view and bound, so the click waits
     * for that.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        waitFor("row $position") { list.isShown && list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Types into a field with a dropdown and taps the first entry it offers. */
    private fun pick(id: Int, dropdown: Int, search: String) {
        type(id, search)
        tap(view<View>(dropdown).findViewById(R.id.rv_dropdown_list), 0)
    }

    /**
     * Reads under the store's lock and returns a deep copy, so the assertions see a snapshot that
     * later store changes do not alter.
     */
    private fun pkg(id: Long): JsonObject = synchronized(backend.store()) { backend.store().packages.first { it["id"].asLong == id }.deepCopy() }

    private fun openAddShipmentTab() {
        val login = runBlocking {
            ApiAdapter.adminApiClient.adminLogin(
                LoginRequestBody("admin@example.com", "secret123", Device("test-device", platform = "ANDROID"), "MOBILE", 163)
            ).body()!!
        }
        SharedPreferenceWrapper.saveLoginResponse(login)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        activity = Robolectric.buildActivity(AdminMainActivity::class.java).setup().get()
        showAddShipmentTab()
    }

    private fun showAddShipmentTab() {
        activity.bottomNavigationView.findViewById<View>(R.id.admin_add_shipment_nav_graph).performClick()
        waitFor("the form with parcel types") {
            // The four parcel types loading is taken as the sign that the form is ready to use.
            fragment?.view != null && view<RecyclerView>(R.id.rv_parcel_types).adapter!!.itemCount == 4
        }
    }

    /**
     * After a successful save the bottom nav switches to the shipments tab; both tests wait for
     * that.
     */
    private fun shipmentsTabShown() = waitFor("shipments tab") {
        activity.bottomNavigationView.selectedItemId == R.id.admin_shipments_nav_graph
    }

    @Test
    fun createsAShipmentForThePickedCustomer() {
        openAddShipmentTab()
        val count = backend.store().packages.size
        type(R.id.et_receiver_name, "Lina Haddad")
        type(R.id.et_receiver_phone1, "0599777777")
        pick(R.id.et_receiver_address, R.id.dropdown_receiver_address, "Dura")
        type(R.id.et_receiver_address_description, "Main street")
        type(R.id.et_cod_value, "45")
        view<View>(R.id.button_create_shipment).performClick()
        // With no customer picked, the button only shows the mandatory-fields toast, and the store
        // keeps its package count.
        assertEquals(activity.getString(R.string.error_fill_all_mandatory_fields), ShadowToast.getTextOfLatestToast())
        assertEquals(count, backend.store().packages.size)

        pick(R.id.et_customer, R.id.dropdown_customers, "Omar")
        // The cost container shows only after a customer is picked. Tapping parcel type at
        // position 1 is expected to store parcelTypeID 2 and to show a cost starting with 40.00.
        waitFor("the first cost") { view<View>(R.id.container_package_cost).visibility == View.VISIBLE }
        tap(view(R.id.rv_parcel_types), 1)
        assertEquals("Omar Nasser - Nasser Books", field(R.id.et_customer).text)
        waitFor("the cost") { view<TextView>(R.id.tv_package_cost).text.startsWith("40.00") }
        view<View>(R.id.expected_delivery_date_overlay).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the date") { field(R.id.et_expected_delivery_date).text == LocalDate.now().toString() }
        view<View>(R.id.button_create_shipment).performClick()
        // The new package is appended, so last() in the store is the one created here; its
        // customerId 11 comes from the picked customer.
        waitFor("the new shipment") { backend.store().packages.size == count + 1 }
        shipmentsTabShown()
        val created = synchronized(backend.store()) { backend.store().packages.last() }
        assertEquals(11L, created["customerId"].asLong)
        assertEquals("Lina Haddad", created["receiverName"].asString)
        assertEquals("Main street", created["destinationAddress"].asJsonObject["addressLine1"].asString)
        assertEquals(45.0, created["cod"].asDouble, 0.0)
        assertEquals(2L, created["parcelTypeID"].asLong)
        assertEquals(LocalDate.now().toString(), created["expectedDeliveryDate"].asString)
    }

    @Test
    fun editsTheShipmentSavedForEditing() {
        openAddShipmentTab()
        // Shipment 101 is fetched through the API and saved for editing after the tab has already
        // been shown. The tab is left and selected again, and the wait below expects its fields to
        // come from shipment 101.
        SharedPreferenceWrapper.saveShipmentForEdit(runBlocking { ApiAdapter.adminApiClient.getPackageById(101).body()!! })
        activity.bottomNavigationView.findViewById<View>(R.id.admin_main_nav_graph).performClick()
        showAddShipmentTab()
        waitFor("the shipment's data") { field(R.id.et_receiver_name).text == pkg(101)["receiverName"].asString }
        // In edit mode the header shows the edit title instead of the add title.
        assertEquals(activity.getString(R.string.title_edit_shipment), view<TextView>(R.id.text_header).text)
        assertEquals(pkg(101)["customerName"].asString, field(R.id.et_customer).text)
        type(R.id.et_receiver_name, "Rami Khalil")
        view<View>(R.id.button_create_shipment).performClick()
        // The wait watches shipment 101 in the store, so the save must update that record rather
        // than add a package.
        waitFor("saved") { pkg(101)["receiverName"].asString == "Rami Khalil" }
        shipmentsTabShown()
    }
}
