/*
 * Drives AdminMainActivity's users tab under Robolectric, covering employee and customer lists,
 * the new-requests switch, search, create and edit sheets, deletes, verification, password
 * changes, paging, rotation, and replies that land after the user has moved on. openUsersTab logs
 * in through the admin API client, stores the reply in SharedPreferenceWrapper, opens the tab and
 * waits for employees. Rows are found by name text after a forced layout, menu items are chosen
 * through the popup's listener, and sheets are looked up in the activity's fragment manager. Some
 * tests act while holding backend.store()'s lock so a call stays open until the UI has changed,
 * then check that nothing is thrown or toasted.
 */
package com.jaltato.customer.admin.users

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.AppTest
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.admin.users.AdminUsersFragment
import com.jaltato.customer.ui.bottomSheets.CreateCustomerBottomSheet
import com.jaltato.customer.ui.bottomSheets.CreateUserBottomSheet
import com.jaltato.customer.ui.bottomSheets.UserTypeBottomSheet
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Staff jobs A4–A9: the users tab of the staff main screen, logged in as the seeded ADMIN. */
class AdminUsersTest : AppTest() {

    private lateinit var controller: ActivityController<AdminMainActivity>
    private lateinit var activity: AdminMainActivity
    private lateinit var fragment: AdminUsersFragment
    /**
     * Read through the fragment's binding on each use, so it follows the fragment now shown.
     */
    private val rows get() = fragment.binding.rvUsers

    /** Stores the seeded ADMIN's login as the login screen does, then opens the users tab. */
    private fun openUsersTab() {
        // The stored data is not cleared first; the login reply is saved over it.
        val login = runBlocking {
            ApiAdapter.adminApiClient.adminLogin(
                LoginRequestBody("admin@example.com", "secret123", Device("test-device", platform = "ANDROID"), "MOBILE", 163)
            ).body()!!
        }
        SharedPreferenceWrapper.saveLoginResponse(login)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        controller = Robolectric.buildActivity(AdminMainActivity::class.java).setup()
        activity = controller.get()
        activity.bottomNavigationView.findViewById<View>(R.id.admin_users_nav_graph).performClick()
        // Re-evaluated on each poll: the nav host's child primary navigation fragment is the
        // current tab.
        val tab = { (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        waitFor("users tab") { tab() is AdminUsersFragment }
        fragment = tab() as AdminUsersFragment
        // The first load counts as done once any employee row is in the adapter.
        waitFor("employees") { rows.adapter!!.itemCount > 0 }
    }

    private fun row(text: String): View {
        // Polls until a row's name contains the text; contains lets a first name match a full
        // name, and the first match wins.
        waitFor("row $text") { rowOrNull(text) != null }
        return rowOrNull(text)!!
    }

    private fun rowOrNull(text: String): View? {
        // A 20000 px layout binds every loaded row as a child before the scan.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 20000)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.text_name).text.contains(text) }
    }

    private fun rowMenu(text: String, item: Int) {
        row(text).findViewById<View>(R.id.textViewOptions).performClick()
        // The options button opens a PopupMenu whose listener is invoked with the item, doing what
        // a tap on it would.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    private fun confirm() {
        // The confirmation dialog is recognised by its confirm button, whose tap runs the delete
        // or verify.
        waitFor("confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_confirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_confirm).performClick()
    }

    private fun chooseType(customers: Boolean) {
        // The count is blanked first so the wait below cannot pass on the old list's count.
        fragment.binding.textCount.text = ""
        fragment.binding.buttonUserType.performClick()
        val sheet = sheet<UserTypeBottomSheet>()
        sheet.requireView().findViewById<View>(if (customers) R.id.radio_button_customer else R.id.radio_button_user).performClick()
        sheet.requireView().findViewById<View>(R.id.button_done).performClick()
        // Ends only when a new count shows and the refresh spinner has stopped.
        waitFor("list") { fragment.binding.textCount.text.isNotEmpty() && !fragment.binding.refreshLayoutUsers.isRefreshing }
    }

    private inline fun <reified T : DialogFragment> sheet(): T {
        // reified allows the is-check on T; waiting for a view lets callers use requireView.
        waitFor("sheet") { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is T } as T
    }

    private fun DialogFragment.field(id: Int, text: String) =
        requireView().findViewById<OutlinedFormEditText>(id).setText(text)

    /** Types into the village field, as the user does, and taps the first village found. */
    private fun DialogFragment.pickVillage(search: String) {
        // Focus is requested before the text, as a user's tap would give it; at least one village
        // must come back before the first is tapped.
        val address = requireView().findViewById<OutlinedFormEditText>(R.id.et_address).editText
        address.requestFocus()
        address.setText(search)
        val list = requireView().findViewById<View>(R.id.dropdown_villages).findViewById<RecyclerView>(R.id.rv_dropdown_list)
        waitFor("villages") { list.adapter!!.itemCount > 0 }
        tapFirst(list)
    }

    private fun DialogFragment.pick(overlay: Int, dropdown: Int, label: String) {
        requireView().findViewById<View>(overlay).performClick()
        val list = requireView().findViewById<View>(dropdown).findViewById<RecyclerView>(R.id.rv_dropdown_list)
        // No wait here: the overlay's list must already be filled when it opens, and only an exact
        // title match is tapped, else first throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.text_title)).text == label }.performClick()
    }

    private fun tapFirst(list: RecyclerView) {
        // Laid out so the first entry is bound as child 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        list.getChildAt(0).performClick()
    }

    private fun toast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun listsEmployeesAndCustomersWithSearchAndNewRequests() {
        openUsersTab()
        // Three employees are seeded; after switching to customers the header reads customers and
        // one is counted.
        assertEquals("3", fragment.binding.textCount.text.toString())
        row("Sami")

        chooseType(customers = true)
        assertEquals(activity.getString(R.string.customers), fragment.binding.textHeader.text)
        assertEquals("1", fragment.binding.textCount.text.toString())
        row("Omar")

        // Turning the switch on lists only new requests and hides the add button.
        fragment.binding.switchNewRequests.isChecked = true
        waitFor("new requests") { rowOrNull("Rana") != null && rowOrNull("Omar") == null }
        assertTrue(fragment.binding.fabAddUser.visibility != View.VISIBLE)
        // The tab made anew restores the checked switch: new requests alone are listed again.
        activity.bottomNavigationView.findViewById<View>(R.id.admin_main_nav_graph).performClick()
        activity.bottomNavigationView.findViewById<View>(R.id.admin_users_nav_graph).performClick()
        waitFor("new requests again") { fragment.view != null && rowOrNull("Rana") != null }
        // Settling before the absence check lets any late full-list reply arrive, so it would show
        // here.
        letTheAppSettle()
        assertNull(rowOrNull("Omar"))

        fragment.binding.switchNewRequests.isChecked = false
        row("Omar")
        fragment.binding.buttonShowSearchBar.performClick()
        // The search runs on the IME search action, not on typing; a query matching nothing gives
        // 0.
        fragment.binding.etSearchShipments.setText("nothing-like-this")
        fragment.binding.etSearchShipments.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor("search") { rows.adapter!!.itemCount == 0 && fragment.binding.textCount.text == "0" }
        // The refresh indicator is set before cancelling; cancelling must still reload the full
        // list, as the row's return shows.
        fragment.binding.refreshLayoutUsers.isRefreshing = true
        fragment.binding.buttonCancelSearch.performClick()
        row("Omar")
    }

    @Test
    fun createsAndEditsAnEmployee() {
        openUsersTab()
        fragment.binding.fabAddUser.performClick()
        sheet<CreateUserBottomSheet>().apply {
            field(R.id.et_first_name, "Hadi")
            field(R.id.et_last_name, "Saleh")
            field(R.id.et_email, "hadi@example.com")
            field(R.id.et_password, "hadi1234")
            field(R.id.et_phone, "0599000009")
            field(R.id.et_address_description, "Near the hub")
            pickVillage("Ram")
            // The role label comes from Helper.getLocalizedUserRole so it matches what the
            // dropdown shows; choosing DRIVER shows switches_container.
            pick(R.id.role_dropdown_overlay, R.id.dropdown_roles, com.jaltato.customer.utils.Helper.getLocalizedUserRole("DRIVER"))
            assertEquals(View.VISIBLE, requireView().findViewById<View>(R.id.switches_container).visibility)
            pick(R.id.hub_dropdown_overlay, R.id.dropdown_hubs, "Nablus hub")
            requireView().findViewById<View>(R.id.button_done).performClick()
        }
        toast(activity.getString(R.string.success_user_created))
        // Role and hub are checked on the user in the backend store, and the list count rises from
        // 3 to 4.
        val created = backend.store().users.first { it.get("email").asString == "hadi@example.com" }
        assertEquals("DRIVER", created.get("role").asString)
        assertEquals("Nablus hub", created.get("hubName").asString)
        waitFor("count") { fragment.binding.textCount.text == "4" }

        rowMenu("Hadi", R.id.edit_user)
        sheet<CreateUserBottomSheet>().apply {
            // Editing hides the password field; only the last name changes.
            assertEquals(View.GONE, requireView().findViewById<View>(R.id.et_password).visibility)
            field(R.id.et_last_name, "Odeh")
            requireView().findViewById<View>(R.id.button_done).performClick()
        }
        toast(activity.getString(R.string.success_user_modified))
        assertEquals("Odeh", created.get("lastName").asString)
    }

    @Test
    fun createsAndEditsACustomer() {
        openUsersTab()
        chooseType(customers = true)
        val cash = activity.getString(R.string.payment_method_cash)
        fragment.binding.fabAddUser.performClick()
        sheet<CreateCustomerBottomSheet>().apply {
            field(R.id.et_first_name, "Maya")
            field(R.id.et_last_name, "Aziz")
            field(R.id.et_business_name, "Maya Crafts")
            field(R.id.et_email, "maya@example.com")
            field(R.id.et_password, "maya1234")
            field(R.id.et_phone, "0599000010")
            field(R.id.et_address_description, "Main street")
            pickVillage("Ram")
            // The pricing list shown as Business is stored as id 2, and tapping the sender-address
            // switch stores true.
            pick(R.id.pricing_list_dropdown_overlay, R.id.dropdown_pricing_lists, "Business")
            pick(R.id.payment_method_dropdown_overlay, R.id.dropdown_payment_methods, cash)
            requireView().findViewById<View>(R.id.switch_show_sender_address).performClick()
            requireView().findViewById<View>(R.id.button_done).performClick()
        }
        toast(activity.getString(R.string.success_customer_created))
        val created = backend.store().customers.first { it.get("email").asString == "maya@example.com" }
        assertEquals(2L, created.get("pricingListId").asLong)
        assertTrue(created.get("isShowSenderAddressInPackageReport").asBoolean)
        row("Maya")

        rowMenu("Maya", R.id.edit_customer)
        sheet<CreateCustomerBottomSheet>().apply {
            field(R.id.et_business_name, "Maya Gifts")
            requireView().findViewById<View>(R.id.button_done).performClick()
        }
        toast(activity.getString(R.string.success_customer_modified))
        assertEquals("Maya Gifts", created.get("businessName").asString)
    }

    @Test
    fun deletesAnEmployeeAndACustomer() {
        openUsersTab()
        rowMenu("Sami", R.id.delete_user)
        confirm()
        // Deleting an employee brings the count from 3 to 2; deleting the one listed customer
        // brings it to 0.
        waitFor("employee gone") { fragment.binding.textCount.text == "2" && rowOrNull("Sami") == null }

        chooseType(customers = true)
        rowMenu("Omar", R.id.delete_customer)
        confirm()
        waitFor("customer gone") { fragment.binding.textCount.text == "0" }
    }

    @Test
    fun verifiesANewCustomer() {
        openUsersTab()
        chooseType(customers = true)
        fragment.binding.switchNewRequests.isChecked = true
        // The verify button sits on the row in the new-requests list; once confirmed the customer
        // leaves that list and the store gets a non-null verificationDate.
        row("Rana").findViewById<View>(R.id.button_verify_customer).performClick()
        confirm()
        waitFor("verified") { rowOrNull("Rana") == null }
        assertFalse(backend.store().customers.first { it.get("id").asLong == 12L }.get("verificationDate").isJsonNull)
    }

    @Test
    fun changesPasswordsAfterChecks() {
        openUsersTab()
        rowMenu("Sami", R.id.change_password)
        // The dialog shows at once from the menu, so the latest alert dialog is it.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Fills both fields and taps save; the three calls below hit, in order, the length check,
        // the match check, then success.
        fun type(new: String, repeated: String) {
            dialog.findViewById<OutlinedFormEditText>(R.id.et_new_password).setText(new)
            dialog.findViewById<OutlinedFormEditText>(R.id.et_repeated_password).setText(repeated)
            dialog.findViewById<View>(R.id.button_save).performClick()
        }
        type("12345", "12345")
        // Asserted with no wait: these checks give their toast on the tap itself.
        assertEquals(activity.getString(R.string.error_insert_valid_password), ShadowToast.getTextOfLatestToast())
        type("newpass1", "newpass2")
        assertEquals(activity.getString(R.string.inserted_passwords_do_not_match), ShadowToast.getTextOfLatestToast())
        type("newpass1", "newpass1")
        // A valid pair closes the dialog at once; the new password is then proved by logging in
        // with it.
        assertFalse(dialog.isShowing)
        toast(activity.getString(R.string.success_operation_completed))
        assertTrue(staffLogin("driver@example.com", "newpass1"))

        chooseType(customers = true)
        rowMenu("Omar", R.id.change_password)
        val customerDialog = ShadowAlertDialog.getLatestAlertDialog()
        customerDialog.findViewById<OutlinedFormEditText>(R.id.et_new_password).setText("omar5678")
        customerDialog.findViewById<OutlinedFormEditText>(R.id.et_repeated_password).setText("omar5678")
        customerDialog.findViewById<View>(R.id.button_save).performClick()
        // The customer's change is polled by logging in until it succeeds.
        waitFor("customer password") { customerLogin("customer@example.com", "omar5678") }
    }

    /**
     * True when the login reply has a success status; the two helpers differ only in the API
     * client used.
     */
    private fun staffLogin(email: String, password: String) = runBlocking {
        ApiAdapter.adminApiClient.adminLogin(LoginRequestBody(email, password, Device("d", platform = "ANDROID"), "MOBILE", 163)).isSuccessful
    }

    private fun customerLogin(email: String, password: String) = runBlocking {
        ApiAdapter.apiClient.login(LoginRequestBody(email, password, Device("d", platform = "ANDROID"), "MOBILE", 163)).isSuccessful
    }

    @Test
    fun showsTheFormCheck() {
        openUsersTab()
        fragment.binding.fabAddUser.performClick()
        sheet<CreateUserBottomSheet>().apply {
            // An empty form gives the fill-all-fields toast; typing a village with no connection
            // gives the connection toast.
            requireView().findViewById<View>(R.id.button_done).performClick()
            assertEquals(getString(R.string.error_message_fill_all_fields), ShadowToast.getTextOfLatestToast())
            offline {
                requireView().findViewById<OutlinedFormEditText>(R.id.et_address).editText.apply { requestFocus(); setText("Ram") }
                toast(getString(R.string.error_check_internet_connection))
            }
        }
    }

    @Test
    fun aSheetClosedWhileItsCallRunsDoesNotEndTheApp() {
        openUsersTab()
        fragment.binding.fabAddUser.performClick()
        val add = sheet<CreateUserBottomSheet>()
        assertEquals(emptyList<Throwable>(), uncaught {
            // Under the lock the village search is sent and seen pending, then the sheet is
            // dismissed; after release the reply arrives for a dismissed sheet, and uncaught must
            // collect nothing.
            synchronized(backend.store()) {
                add.requireView().findViewById<OutlinedFormEditText>(R.id.et_address).editText.apply { requestFocus(); setText("Ram") }
                waitFor("village search asked") { !backend.idle() }
                add.dismiss()
            }
            letTheAppSettle()
        })

        rowMenu("Sami", R.id.edit_user)
        val edit = sheet<CreateUserBottomSheet>()
        assertEquals(emptyList<Throwable>(), uncaught {
            synchronized(backend.store()) {
                // The same for a pending edit, with the edited user also removed from the store
                // before the lock is released.
                edit.requireView().findViewById<View>(R.id.button_done).performClick()
                waitFor("edit asked") { !backend.idle() }
                edit.dismiss()
                backend.store().users.removeIf { it.get("id").asLong == 2L }
            }
            letTheAppSettle()
        })
    }

    @Test
    fun anEmployeesPageThatArrivesAfterTheTypeChangedIsDropped() {
        openUsersTab()
        // The search leaves one employee, so its count is 1.
        fragment.binding.etSearchShipments.setText("Sami")
        fragment.binding.etSearchShipments.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("search") { fragment.binding.textCount.text.toString() == "1" }
        ShadowToast.reset()
        // Under the lock, cancelling the search asks for employees again and the type switches to
        // customers before that reply arrives; afterwards customers show and the late employees
        // page raised no toast.
        synchronized(backend.store()) {
            fragment.binding.buttonCancelSearch.performClick()
            fragment.binding.buttonUserType.performClick()
            sheet<UserTypeBottomSheet>().requireView().apply {
                findViewById<View>(R.id.radio_button_customer).performClick()
                findViewById<View>(R.id.button_done).performClick()
            }
        }
        row("Omar")
        letTheAppSettle()
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun theTypeSheetOutlivesARotation() {
        openUsersTab()
        fragment.binding.buttonUserType.performClick()
        sheet<UserTypeBottomSheet>()
        // recreate rebuilds the activity; the sheet found in the new fragment manager must still
        // answer its Done button.
        controller.recreate()
        activity = controller.get()
        sheet<UserTypeBottomSheet>().requireView().findViewById<View>(R.id.button_done).performClick()
    }

    @Test
    fun stopsPagingAtTheLastPage() {
        // Adds 22 copies of the first user with ids 500 to 521, distinct names and emails and role
        // CLERK, giving 25 employees with the three seeded.
        val seeded = backend.store().users.first()
        repeat(22) { i ->
            backend.store().users.add(seeded.deepCopy().apply {
                addProperty("id", 500L + i); addProperty("firstName", "Extra$i"); addProperty("email", "extra$i@example.com")
                addProperty("role", "CLERK")
            })
        }
        openUsersTab()
        assertEquals("25", fragment.binding.textCount.text.toString())
        // The first page brings 20 rows.
        waitFor("first page") { rows.adapter!!.itemCount == 20 }
        repeat(3) {
            // Each round scrolls to the last row, lays out at screen size and nudges the scroll so
            // the list asks for the next page; the sleep and looper idle let any reply finish.
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
            rows.scrollBy(0, 100)
            waitFor("page") { !fragment.binding.refreshLayoutUsers.isRefreshing }
            Thread.sleep(300)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // The second page adds 5 to reach 25, and the later rounds add nothing past the last page.
        assertEquals(25, rows.adapter!!.itemCount)
    }

    @Test
    fun addButtonComesBackAfterSwitchingToEmployees() {
        openUsersTab()
        chooseType(customers = true)
        fragment.binding.switchNewRequests.isChecked = true
        // Customers with the switch on hide the add button; switching to employees shows it again.
        waitFor("hidden") { fragment.binding.fabAddUser.visibility != View.VISIBLE }
        chooseType(customers = false)
        waitFor("shown") { fragment.binding.fabAddUser.visibility == View.VISIBLE }

        // The tab made anew restores the checked switch while employees are listed.
        activity.bottomNavigationView.findViewById<View>(R.id.admin_main_nav_graph).performClick()
        activity.bottomNavigationView.findViewById<View>(R.id.admin_users_nav_graph).performClick()
        waitFor("employees again") { fragment.view != null && rowOrNull("Sami") != null }
        // After the tab is made anew with the switch still checked, employees keep the add button
        // visible.
        assertEquals(View.VISIBLE, fragment.binding.fabAddUser.visibility)
    }
}
