/*
 * Drives the main screen's add-shipment form end to end under Robolectric, against the in-process
 * backend set up by AppTest. Each test logs the seeded customer in and opens the form from the
 * floating button. It then types into fields and taps dropdown rows, and checks what the backend
 * stored or what the form shows. The form fragment is looked up again on each access, because a
 * create, a rotation or an edit replaces it. Background searches and calls are awaited by polling
 * with waitFor, which also advances the main looper.
 */
package com.jaltato.customer.addShipment

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import camera.CameraFrames
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.jaltato.customer.AppTest
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.ui.customer.addShipment.AddShipmentFragment
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListView
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AddShipmentTest : AppTest() {

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    /**
     * Searches the child managers of the non-hidden top fragments for a visible
     * AddShipmentFragment; it is null once the form has been left, which the edit test relies on.
     */
    private val fragment: AddShipmentFragment?
        get() = activity.supportFragmentManager.fragments.filter { !it.isHidden }.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AddShipmentFragment>().lastOrNull { it.isVisible }

    /**
     * The default root is the form's view; dialog steps pass the dialog's decor view instead.
     */
    private fun <T : View> view(id: Int, root: View = fragment!!.requireView()): T = root.findViewById(id)
    private fun field(id: Int, root: View = fragment!!.requireView()): OutlinedFormEditText = view(id, root)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Each dropdown id names a container whose list is found under the shared rv_dropdown_list id.
     */
    private fun dropdown(id: Int, root: View = fragment!!.requireView()): DropdownListView =
        view<View>(id, root).findViewById(R.id.rv_dropdown_list)

    /**
     * Focuses the field first, as a user would, then sets the text, which fires the field's text
     * watchers.
     */
    private fun type(field: OutlinedFormEditText, text: String) =
        field.editText.run { requestFocus(); setText(text) }

    /**
     * Scrolls the row into view and waits for its view holder, since a list filled by a search or
     * still hidden has none yet. The closing waitFor { true } runs the looper once so that the
     * click's effects land.
     */
    private fun tap(list: RecyclerView, position: Int, long: Boolean = false) {
        list.scrollToPosition(position)
        waitFor("row $position") { list.isShown && list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.run { if (long) performLongClick() else performClick() }
        waitFor { true }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The seeded customer's stored login, then the add-shipment tab of the main screen. */
    private fun openAddShipment(login: Boolean = true) {
        // Logs in directly through the API client, skipping the login screen, and saves the reply
        // as the app's login so MainActivity starts logged in.
        if (login) runBlocking {
            val response = ApiAdapter.apiClient.login(
                LoginRequestBody("customer@example.com", "customer123", Device("test-device", "ANDROID"), "MOBILE", 163)
            )
            SharedPreferenceWrapper.saveLoginResponse(response.body()!!)
            SharedPreferenceWrapper.saveIsLoggedIn(true)
        }
        // setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.findViewById<View>(R.id.floatingActionButton).performClick()
        // The form counts as ready once its four parcel types and the default sender's name have
        // loaded.
        waitFor("the form with parcel types and the default sender") {
            fragment?.view != null && view<RecyclerView>(R.id.rv_parcel_types).adapter!!.itemCount == 4 &&
                text(R.id.text_selected_sender_address_name).isNotEmpty()
        }
    }

    /**
     * Typing a search fills the receiver-address dropdown, and its first row is picked.
     */
    private fun pickVillage(search: String) {
        type(field(R.id.et_receiver_address), search)
        tap(dropdown(R.id.dropdown_receiver_address), 0)
    }

    /**
     * Reads the newest stored package while holding the store's monitor.
     */
    private fun lastPackage(): JsonObject = synchronized(backend.store()) { backend.store().packages.last() }

    @Test
    fun createsAShipmentAndStartsTheFormAgain() {
        openAddShipment()
        assertEquals("Omar Nasser", text(R.id.text_selected_sender_address_name))
        // Row 1 is the second parcel type, stored below as parcelTypeID 2.
        tap(view(R.id.rv_parcel_types), 1)
        type(field(R.id.et_receiver_name), "Lina Haddad")
        type(field(R.id.et_receiver_phone1), "0599777777")
        // The first result for "Dura" is the village stored below with id 7.
        pickVillage("Dura")
        // The cost appears after the village is chosen, as the amount with two decimals, a space
        // and the currency string.
        waitFor("the cost") { text(R.id.tv_package_cost) == "40.00 " + activity.getString(R.string.currency) }
        type(field(R.id.et_receiver_address_description), "Main street")
        type(field(R.id.et_cod_value), "45")
        // One tap on increase gives the stored quantity of 2.
        view<View>(R.id.button_increase_shipment_items).performClick()
        // Kept so the recreated form can be told apart from this one.
        val form = fragment
        val count = backend.store().packages.size
        view<View>(R.id.button_create_shipment).performClick()
        // Success shows as a new fragment instance with a view, not as the same form cleared.
        waitFor("a fresh form") { fragment != null && fragment !== form && fragment!!.view != null }
        assertEquals(count + 1, backend.store().packages.size)
        val pkg = lastPackage()
        assertEquals("Lina Haddad", pkg["receiverName"].asString)
        assertEquals(7L, pkg["destinationAddress"].asJsonObject["villageID"].asLong)
        assertEquals("Main street", pkg["destinationAddress"].asJsonObject["addressLine1"].asString)
        assertEquals(45.0, pkg["cod"].asDouble, 0.0)
        assertEquals(2, pkg["quantity"].asInt)
        assertEquals(2L, pkg["parcelTypeID"].asLong)
        assertEquals("", field(R.id.et_receiver_name).text)
    }

    @Test
    fun turningTheDeviceWhileTheShipmentIsSent() {
        openAddShipment()
        type(field(R.id.et_receiver_name), "Lina Haddad")
        type(field(R.id.et_receiver_phone1), "0599777777")
        pickVillage("Dura")
        type(field(R.id.et_receiver_address_description), "Main street")
        type(field(R.id.et_cod_value), "45")
        // Searches started by typing are let finish, so the create is the only request in flight.
        waitFor("searches done") { backend.idle() }
        assertEquals(emptyList<Throwable>(), uncaught {
            // The create tap and the rotation both happen while the test holds the store's
            // monitor. uncaught collects anything the app's threads throw as the pending reply
            // comes back after the rotation.
            synchronized(backend.store()) { view<View>(R.id.button_create_shipment).performClick(); controller.recreate() }
            waitFor("the form again") { fragment?.view != null && view<RecyclerView>(R.id.rv_parcel_types).adapter!!.itemCount == 4 && backend.idle() }
            // A short real wait gives late callbacks from the old activity a chance to run before
            // the check ends.
            Thread.sleep(300)
            waitFor { true }
        })
    }

    @Test
    fun looksUpReceiversByNameAndPhoneAndShowsTheCost() {
        openAddShipment()
        // Offline, typing a name gives the connection toast instead of suggestions.
        offline {
            type(field(R.id.et_receiver_name), "Kh")
            waitFor("the offline message") { toast() == activity.getString(R.string.error_check_internet_connection) }
        }
        type(field(R.id.et_receiver_name), "Khaled")
        // Picking a name suggestion fills phone, address and description from that address book,
        // and the cost follows.
        tap(dropdown(R.id.dropdown_address_books), 0)
        assertEquals("0599333333", field(R.id.et_receiver_phone1).text)
        assertEquals("Nablus - Nablus - North", field(R.id.et_receiver_address).text)
        assertEquals("Rafidia Street", field(R.id.et_receiver_address_description).text)
        waitFor("the cost") { text(R.id.tv_package_cost) == "30.00 " + activity.getString(R.string.currency) }
        assertTrue(view<View>(R.id.container_package_cost).isShown)

        // A partial number searches by phone, and the picked entry overwrites the name and
        // address.
        type(field(R.id.et_receiver_phone1), "0599444")
        tap(dropdown(R.id.dropdown_phone_address_books), 0)
        assertEquals("Maha Ali", field(R.id.et_receiver_name).text)
        assertEquals("Al-Bireh - Ramallah - Middle", field(R.id.et_receiver_address).text)
        waitFor("the phone list closing") { !dropdown(R.id.dropdown_phone_address_books).isShown }
        waitFor("the cost") { text(R.id.tv_package_cost) == "20.00 " + activity.getString(R.string.currency) }
    }

    @Test
    fun formChecksStopTheCreate() {
        openAddShipment()
        val count = backend.store().packages.size
        val create = view<View>(R.id.button_create_shipment)
        type(field(R.id.et_receiver_phone1), "0599777777")
        // With no receiver name, the mandatory-fields check stops the create first.
        create.performClick()
        assertEquals(activity.getString(R.string.error_fill_all_mandatory_fields), toast())

        type(field(R.id.et_receiver_name), "Lina Haddad")
        // The phone field's form button opens the phone-type dialog. Choosing telephone makes the
        // 10-digit number fail the 9-digit telephone rule.
        field(R.id.et_receiver_phone1).formButton.performClick()
        dialog().findViewById<View>(R.id.container_telephone).performClick()
        dialog().findViewById<View>(R.id.button_done).performClick()
        create.performClick()
        assertEquals(
            activity.getString(R.string.telephone_number_must_consist_of) + " 9 " + activity.getString(R.string.numbers), toast()
        )

        // A 9-digit number passes the telephone rule, leaving the malformed COD as the only
        // failure.
        type(field(R.id.et_receiver_phone1), "022987654")
        pickVillage("Dura")
        type(field(R.id.et_receiver_address_description), "Main street")
        type(field(R.id.et_cod_value), "4x5")
        create.performClick()
        assertEquals(activity.getString(R.string.please_insert_valid_cod), toast())
        // After the looper runs, the package count is unchanged, so none of the refused creates
        // reached the backend.
        waitFor { true }
        assertEquals(count, backend.store().packages.size)
    }

    @Test
    fun scansTheInvoiceNumber() {
        openAddShipment()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // ZXing draws the invoice number as a Code 128 bit matrix 400 wide and 100 high.
        val matrix = Code128Writer().encode("INV-7788", BarcodeFormat.CODE_128, 400, 100)
        // One byte per pixel in row order: set bits become 0 (black) and clear bits -1, which is
        // 0xFF (white), giving a grey frame.
        val frame = ByteArray(matrix.width * matrix.height) { i ->
            if (matrix[i % matrix.width, i / matrix.width]) 0 else -1
        }
        CameraFrames.frame = CameraFrames.Frame(frame, matrix.width, matrix.height)
        field(R.id.et_invoice_number).formButton.performClick()
        // Robolectric records the started intent rather than launching it, so the scanner is built
        // by hand from that intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BarcodeScanActivity::class.java.name, intent.component!!.className)
        val scanner = Robolectric.buildActivity(BarcodeScanActivity::class.java, intent).setup().get()
        waitFor("the scanned invoice number") { field(R.id.et_invoice_number).text == "INV-7788" }
        // After the read, the scanner is finishing and the invoice field holds the scanned text.
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun editModeFillsTheFormAndSavesTheShipment() {
        openAddShipment()
        runBlocking {
            // The shipment is created through the API, not the form. It is then fetched by id and
            // saved as the shipment to edit before the screen opens again.
            ApiAdapter.apiClient.addShipment(
                AddShipmentRequestBody(
                    Package(
                        receiverName = "Lina Haddad", receiverPhone = "0599777777", shipmentType = "COD", cod = 45.0,
                        serviceType = "EXPRESS", parcelTypeID = 2, invoiceNumber = "INV-5", quantity = 3
                    ),
                    Address(villageID = 1, cityID = 1, regionID = 1),
                    Address(addressLine1 = "Main street", villageID = 7, cityID = 3, regionID = 3)
                )
            )
        }
        val id = lastPackage()["id"].asLong
        SharedPreferenceWrapper.saveShipmentForEdit(runBlocking { ApiAdapter.apiClient.getShipmentById(id) }.body()!!)
        // No new login: the stored login from the first open remains.
        openAddShipment(login = false)
        // Row 1 is scrolled into view so its radio button can be checked for parcel type 2.
        val parcelTypes = view<RecyclerView>(R.id.rv_parcel_types).apply { scrollToPosition(1) }
        waitFor("the parcel type of the shipment") {
            parcelTypes.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RadioButton>(R.id.radio_button)?.isChecked == true
        }
        assertEquals(activity.getString(R.string.title_edit_shipment), text(R.id.text_header))
        assertEquals("Lina Haddad", field(R.id.et_receiver_name).text)
        assertEquals("0599777777", field(R.id.et_receiver_phone1).text)
        assertEquals("Dura - Hebron - South", field(R.id.et_receiver_address).text)
        assertEquals("Main street", field(R.id.et_receiver_address_description).text)
        // The stored COD of 45.0 comes back formatted as 45.00.
        assertEquals("45.00", field(R.id.et_cod_value).text)
        assertEquals("INV-5", field(R.id.et_invoice_number).text)
        assertEquals("3", text(R.id.text_shipment_items_count))

        // A lone dot is refused as a COD value.
        type(field(R.id.et_cod_value), ".")
        view<View>(R.id.button_create_shipment).performClick()
        assertEquals(activity.getString(R.string.please_insert_valid_cod), toast())
        type(field(R.id.et_cod_value), "45.00")
        type(field(R.id.et_receiver_name), "Lina Khoury")
        view<View>(R.id.button_create_shipment).performClick()
        // Saving in edit mode leaves the form, so the fragment lookup turns null.
        waitFor("the saved shipment and the way back") { lastPackage()["receiverName"].asString == "Lina Khoury" && fragment == null }
        // The same id shows that the stored package was updated, not added.
        assertEquals(id, lastPackage()["id"].asLong)
        assertEquals(45.0, lastPackage()["cod"].asDouble, 0.0)
        // The service type set at creation survives the edit.
        assertEquals("EXPRESS", lastPackage()["serviceType"].asString)
    }

    @Test
    fun createsEditsAndPicksSenderAddresses() {
        openAddShipment()
        // Sender address books of customer 11; the first open shows one, so a created one makes
        // two.
        val senders = { synchronized(backend.store()) { backend.store().books.filter { it["customerId"].asLong == 11L && it["type"].asString == "SENDER" } } }
        view<View>(R.id.button_switch_sender).performClick()
        waitFor("the sender list") { dialog().isShowing && dialog().findViewById<View>(R.id.rv_sender_addresses) != null }
        // Done with no entry picked is refused with a toast.
        dialog().findViewById<View>(R.id.button_done).performClick()
        assertEquals("please select an item", toast())
        dialog().findViewById<View>(R.id.button_add_address).performClick()

        // The add-address form is the latest dialog, and its fields are found from its decor view.
        var form = dialog().window!!.decorView
        type(field(R.id.et_sender_name, form), "Omar Store")
        type(field(R.id.et_mobile_number, form), "0599888888")
        type(field(R.id.et_address, form), "Nablus")
        // The first result for "Nablus" is the village stored with id 4.
        tap(dropdown(R.id.dropdown_addresses, form), 0)
        type(field(R.id.et_address_description, form), "Market street")
        form.findViewById<View>(R.id.button_done).performClick()
        waitFor("the new sender book in the list") {
            senders().size == 2 && dialog().findViewById<RecyclerView>(R.id.rv_sender_addresses)?.adapter?.itemCount == 2
        }
        assertEquals(4L, senders()[1]["address"].asJsonObject["villageID"].asLong)

        val list = dialog().findViewById<RecyclerView>(R.id.rv_sender_addresses)
        // A long press opens the entry for editing, filled from the stored book.
        tap(list, 1, long = true)
        form = dialog().window!!.decorView
        assertEquals("Omar Store", field(R.id.et_sender_name, form).text)
        assertEquals("Nablus - Nablus - North", field(R.id.et_address, form).text)
        type(field(R.id.et_sender_name, form), "Omar Outlet")
        form.findViewById<View>(R.id.button_done).performClick()
        waitFor("the edited sender book") { senders()[1]["fullName"].asString == "Omar Outlet" && dialog().findViewById<View>(R.id.rv_sender_addresses) != null }

        // A short tap picks the entry, and Done puts it on the form as the sender.
        tap(dialog().findViewById(R.id.rv_sender_addresses), 1)
        dialog().findViewById<View>(R.id.button_done).performClick()
        assertEquals("Omar Outlet", text(R.id.text_selected_sender_address_name))
        assertEquals("Nablus - Nablus - North", text(R.id.text_selected_sender_address_address))
    }
}
