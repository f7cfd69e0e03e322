/*
 * Covers the customer's reports and profile tabs. openTab() logs in through the API client, stores
 * the response, builds MainActivity and taps a bottom-navigation item. It then waits until the nav
 * host's primary fragment has the requested type and a view, and keeps that fragment so view(),
 * text() and tap() look up ids inside it. Report checks pair header(), which waits for the page
 * title and the COD sum with its currency, with barcodes(), which waits for the row count and the
 * end of refreshing, then lays the list out to read its rows. Some tests change backend.store()
 * before opening the tab, so the screen loads the changed data.
 */
package com.jaltato.customer.reports

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaltato.customer.AppTest
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.customer.profile.ProfileFragment
import com.jaltato.customer.ui.customer.reports.ReportsFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import java.net.URL
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Customer jobs C12 (COD reports) and C13 (profile), logged in as the seeded customer. */
class ReportsAndProfileTest : AppTest() {

    private lateinit var fragment: Fragment

    /**
     * Returns the raw response so callers can check its code; the password tests use it to prove
     * which password the server accepts.
     */
    private fun login(password: String) = runBlocking {
        ApiAdapter.apiClient.login(
            LoginRequestBody("customer@example.com", password, Device("test-device", platform = "ANDROID"), "MOBILE", 163)
        )
    }

    /** Stores the seeded customer's login as the login screen does, then taps the tab. */
    private inline fun <reified T : Fragment> openTab(tab: Int) {
        SharedPreferenceWrapper.saveLoginResponse(login("customer123").body()!!)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.bottomNavigationView.findViewById<View>(tab).performClick()
        waitFor("tab") {
            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            // T is reified, so the type check happens at runtime; the view check keeps
            // requireView() from throwing in the helpers.
            host.childFragmentManager.primaryNavigationFragment.let { it is T && it.view != null }
        }
        fragment = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    }

    private fun view(id: Int): View = fragment.requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun tap(id: Int) = view(id).performClick()

    private val rows get() = view(R.id.rv_report_packages) as RecyclerView

    /** Barcodes of the rows on screen, once the list holds [count] rows and is not refreshing. */
    private fun barcodes(count: Int): List<String> {
        waitFor("$count rows") { rows.adapter!!.itemCount == count && !(view(R.id.refresh_layout_reports) as SwipeRefreshLayout).isRefreshing }
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind child views; only
        // rows bound in that area are read, which can be fewer than count for long lists.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        return (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<View>(R.id.item_detail_shipment_id).findViewById<TextView>(R.id.text_item).text.toString()
        }
    }

    private fun str(id: Int) = fragment.getString(id)

    private fun header(title: Int, cod: String) = waitFor("${str(title)} $cod") {
        // The sum text is the amount, a space and the currency string, for example "290.00"
        // followed by the currency.
        text(R.id.text_report_type_header) == str(title) && text(R.id.text_cod_sum) == "$cod ${str(R.string.currency)}"
    }

    private fun toast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun reportTypesPageWithTheArrowsAndShowTheirSumsAndRows() {
        openTab<ReportsFragment>(R.id.reports_nav_graph)
        // All COD is 290.00: the at-hand 150.00 plus the future 140.00 shown further on.
        header(R.string.title_all_cod, "290.00")
        assertEquals(3, barcodes(3).size)
        // Five dots, one per report page, from all COD to COD with customer.
        assertEquals(5, (view(R.id.dots_indicator) as ViewGroup).childCount)
        tap(R.id.button_left_arrow)
        // Left on the first page leaves it there, so the single right reaches the second page,
        // ready to deliver.
        tap(R.id.button_right_arrow)
        header(R.string.title_ready_cod_to_deliver, "0.00")
        barcodes(0)
        tap(R.id.button_right_arrow)
        header(R.string.title_cod_at_hand, "150.00")
        assertEquals(listOf("163000000102"), barcodes(1))
        assertEquals(str(R.string.title_cod_at_hand), rows.getChildAt(0).findViewById<TextView>(R.id.text_cod_title).text)
        tap(R.id.button_right_arrow)
        header(R.string.title_future_cod, "140.00")
        assertEquals(setOf("163000000101", "163000000103"), barcodes(2).toSet())
        tap(R.id.button_right_arrow)
        // Two taps from the fourth page: the first reaches the fifth and last page, and the second
        // leaves it there.
        tap(R.id.button_right_arrow)
        header(R.string.title_cod_with_customer, "0.00")
    }

    @Test
    fun reportListPagesSearchesFiltersByDateAndRefreshes() {
        // Sixty copies of package 101 are added before the tab opens, with ids 5000 to 5059 and
        // barcodes such as "163000005000"; Locale.ROOT keeps the padded digits ASCII, and the
        // current createdDate puts them in today's range.
        val copy = backend.store().packages.first { it["id"].asLong == 101L }
        repeat(60) { i ->
            backend.store().packages.add(copy.deepCopy().apply {
                addProperty("id", 5000 + i)
                addProperty("barcode", "163%09d".format(Locale.ROOT, 5000 + i))
                addProperty("createdDate", LocalDateTime.now().withNano(0).toString())
            })
        }
        openTab<ReportsFragment>(R.id.reports_nav_graph)
        // The first load shows 50 rows; scrolling to row 49 and laying out again loads the rest,
        // 63 = 3 seeded + 60 copies.
        barcodes(50)
        rows.scrollToPosition(49)
        rows.layout(0, 0, 1080, 1920)
        barcodes(63)

        tap(R.id.button_show_search_bar)
        (view(R.id.et_search_reports) as EditText).apply { setText("Yazan") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Searching "Yazan" matches only 163000000103, and the header sum follows the search
        // (60.00).
        assertEquals(listOf("163000000103"), barcodes(1))
        header(R.string.title_all_cod, "60.00")
        tap(R.id.button_cancel_search)
        barcodes(50)

        tap(R.id.button_date_filter)
        waitFor("date sheet") { datePicker()?.view != null }
        val today = LocalDate.now().dayOfMonth.toString()
        descendants(datePicker()!!.requireView()).first {
            // Picks today's day cell that is visible and clicks its parent, the cell itself, as on
            // the dashboard.
            it.id == R.id.exFourDayText && (it as TextView).text == today && it.visibility == View.VISIBLE
        }.let { (it.parent as View).performClick() }
        datePicker()!!.requireView().findViewById<View>(R.id.button_apply).performClick()
        // Only the 60 copies are dated today: 60 × 80.00 = 4800.00, where 80.00 is package 101's
        // COD (future 140.00 less 103's 60.00).
        header(R.string.title_all_cod, "4800.00")
        // Every seeded barcode starts with "1630000001", so none of those may remain after the
        // date filter.
        assertTrue(barcodes(50).none { it.startsWith("1630000001") })

        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(view(R.id.refresh_layout_reports)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After refresh the sum is 5090.00 = 290.00 seeded + 4800.00 copies, so refresh drops the
        // date range.
        header(R.string.title_all_cod, "5090.00")
    }

    /**
     * The date sheet is added to the activity's fragment manager, not the tab fragment's child
     * manager.
     */
    private fun datePicker() = fragment.requireActivity().supportFragmentManager.fragments.firstOrNull { it is DatePickerBottomSheet }

    private fun descendants(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

    @Test
    fun exportsOpenTheDocumentTheServerMade() {
        openTab<ReportsFragment>(R.id.reports_nav_graph)
        tap(R.id.button_right_arrow)
        tap(R.id.button_right_arrow)
        header(R.string.title_cod_at_hand, "150.00")
        for ((button, ext) in listOf(R.id.button_print_pdf to ".pdf", R.id.button_print_excel to ".csv")) {
            tap(button)
            var opened: Intent? = null
            // The started intent is kept inside the condition because nextStartedActivity removes
            // it from the queue.
            waitFor("document") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { opened = it } != null }
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            val url = opened!!.data.toString()
            assertTrue(url, url.startsWith(backend.baseUrl()) && url.endsWith(ext))
            // ISO_8859_1 maps every byte to one character, so a binary PDF reads without decoding
            // errors and barcode digits stay searchable.
            val document = URL(url).readText(Charsets.ISO_8859_1)
            // The export follows the at-hand page, so it holds 102 and not 101.
            assertTrue(document.contains("163000000102") && !document.contains("163000000101"))
        }
    }

    @Test
    fun profileShowsTheInfoAndEditsProfileAndPassword() {
        openTab<ProfileFragment>(R.id.profile_nav_graph)
        waitFor("info") { text(R.id.text_customer_name) == "Omar Nasser" }
        assertEquals("Nasser Books", text(R.id.text_business_name))
        assertEquals("0599111111", text(R.id.text_phone))

        tap(R.id.button_edit_profile)
        val profile = ShadowDialog.getLatestDialog()
        profile.findViewById<OutlinedFormEditText>(R.id.et_mobile_number).setText("0599777777")
        // Clearing the business name must leave the stored name unchanged, as the check below
        // shows, while the phone is updated.
        profile.findViewById<OutlinedFormEditText>(R.id.et_business_name).setText("")
        profile.findViewById<View>(R.id.button_save).performClick()
        toast(str(R.string.success_profile_edited))
        waitFor("new phone") { text(R.id.text_phone) == "0599777777" }
        assertEquals("Nasser Books", text(R.id.text_business_name))

        passwordDialog("customer123", "newpass1", "newpass1")
        toast(str(R.string.success_password_edited))
        assertEquals(200, login("newpass1").code())
    }

    @Test
    fun passwordChecks() {
        openTab<ProfileFragment>(R.id.profile_nav_graph)
        waitFor("info") { text(R.id.text_customer_name).isNotEmpty() }
        // Returned dialogs let callers check that a refused change keeps the dialog open.
        val short = passwordDialog("12345", "newpass1", "newpass1")
        toast(str(R.string.error_insert_valid_password))
        assertTrue(short.isShowing)
        ShadowToast.reset()
        val mismatch = passwordDialog("customer123", "newpass1", "newpass2")
        // Mismatched new passwords keep the dialog open without any toast.
        assertTrue(mismatch.isShowing && ShadowToast.getTextOfLatestToast() == null)
        passwordDialog("wrongpass1", "newpass1", "newpass1")
        toast("The old password is wrong")
        // All three attempts failed, so the original password still logs in.
        assertEquals(200, login("customer123").code())
    }

    private fun passwordDialog(old: String, new: String, repeated: String): android.app.Dialog {
        tap(R.id.button_edit_password)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<OutlinedFormEditText>(R.id.et_old_password).setText(old)
        dialog.findViewById<OutlinedFormEditText>(R.id.et_new_password).setText(new)
        dialog.findViewById<OutlinedFormEditText>(R.id.et_repeated_password).setText(repeated)
        dialog.findViewById<View>(R.id.button_save).performClick()
        return dialog
    }
}
