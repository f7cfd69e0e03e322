/*
 * Shows staff COD customer lists one report type at a time, paged 20 rows per request, and
 * filtered by an optional search phrase and date range. Every filter or type change goes through
 * reloadReports, which resets paging and clears the adapter before getCodCustomers fetches page 1.
 * The scroll listener then asks for further pages until isLastPage is set. The public row actions
 * (print, sort, export, deliver) take a report or customer id. After success, each of them except
 * printing shows a message and reloads the list.
 */
package com.jaltato.customer.ui.admin.reports

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.DeliverMassCodReportRequestBody
import com.jaltato.customer.api.requests.IdsListRequestBody
import com.jaltato.customer.databinding.DialogDeliverMassReportBinding
import com.jaltato.customer.databinding.FragmentAdminReportsBinding
import com.jaltato.customer.ui.adapters.CodCustomerAdapter
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.utils.AdminReportType
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Staff COD reports: the report types are paged with the arrows and dots, each lists its COD
 * customers 20 rows a page; a row's action moves its report on to the next type.
 */
class AdminReportsFragment : JaltaToFragment(), View.OnClickListener, MainContextMenuListener, DatePickerListener {
    private var _binding: FragmentAdminReportsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var popupMenu: PopupMenu
    /**
     * The enum order fixes both the paging order of the arrows and the number of dots.
     */
    private val reportTypes = AdminReportType.values()
    private var selectedReportTypeIndex = 0
    private var searchPhrase = ""
    /**
     * Blocks overlapping page requests from the scroll listener; it is cleared by the second
     * callback given to callApi.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * A null date means no date filter; onDateSelected sets both dates, and pull-to-refresh clears
     * them.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * The 1-based page to request next, advanced only after a successful response.
     */
    private var currentPageIndex = 1

    /**
     * Casts the RecyclerView's adapter each time, so it only works while the view exists.
     */
    private val adapter get() = binding.rvReportPackages.adapter as CodCustomerAdapter

    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // A load is triggered once the last row is on screen: with 20 rows, first visible 12
            // and 8 children, 8 + 12 >= 20 loads the next page. The >= 0 check skips an empty
            // list, where no position is returned.
            if (!isLoading && !isLastPage && firstVisibleItemPosition >= 0 &&
                layoutManager.childCount + firstVisibleItemPosition >= layoutManager.itemCount
            ) getCodCustomers()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_reports, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dotsIndicator.dotsCount = reportTypes.size
        binding.rvReportPackages.apply {
            layoutManager = LinearLayoutManager(activity)
            // The adapter starts with the first type; showReportType below sets the type that is
            // actually selected.
            adapter = CodCustomerAdapter(ArrayList(), this@AdminReportsFragment, reportTypes[0])
            addOnScrollListener(recyclerViewOnScrollListener)
        }
        // A pull-to-refresh drops the search phrase and the date range as well as reloading.
        binding.refreshLayoutReports.setOnRefreshListener {
            binding.containerSearchControls.visibility = View.GONE
            binding.etSearchReports.setText("")
            searchPhrase = ""
            startDate = null
            endDate = null
            reloadReports()
        }
        initOnClick()
        addEditorHandlers()
        popupMenu = Helper.createContextMenu(requireContext(), binding.toolbarMain.buttonOptions, this)
        // This must come before reloadReports, because getCodCustomers reads
        // selectedReportTypeIndex to pick the type.
        showReportType(selectedReportTypeIndex)
        reloadReports()
    }

    private fun initOnClick() {
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonLeftArrow.setOnClickListener(this)
        binding.buttonRightArrow.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
        binding.buttonShowSearchBar.setOnClickListener(this)
        binding.buttonCancelSearch.setOnClickListener(this)
    }

    private fun addEditorHandlers() {
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            // An empty barcode skips tracking but still hides the keyboard.
            if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty())
                (requireActivity() as JaltaToActivity).trackAdminShipment(binding.toolbarMain.etTrackBarcode.text.toString())
            hideKeyboard(binding.toolbarMain.etTrackBarcode)
            true
        }
        binding.etSearchReports.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            // Submitting an empty field keeps the previous searchPhrase; only the cancel button
            // clears it.
            if (binding.etSearchReports.text.toString().isNotEmpty()) {
                searchPhrase = binding.etSearchReports.text.toString()
                reloadReports()
            }
            hideKeyboard(binding.etSearchReports)
            true
        }
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    override fun onClick(v: View?) {
        // Listeners are only registered on real views, so v is not null here.
        when (v!!.id) {
            R.id.image_bar_profile -> ProfileBottomSheet().show(requireActivity().supportFragmentManager, "exampleBottomSheet")
            R.id.image_notification_bell -> (requireActivity() as JaltaToActivity).getAdminNotifications()
            R.id.button_options -> popupMenu.show()
            // The arrows stop at either end of reportTypes and do not wrap around.
            R.id.button_left_arrow -> if (selectedReportTypeIndex > 0) {
                showReportType(selectedReportTypeIndex - 1)
                reloadReports()
            }
            R.id.button_right_arrow -> if (selectedReportTypeIndex < reportTypes.size - 1) {
                showReportType(selectedReportTypeIndex + 1)
                reloadReports()
            }
            // The current dates are passed in so the picker can show them; the choice comes back
            // through onDateSelected.
            R.id.button_date_filter -> DatePickerBottomSheet(this, startDate, endDate, true)
                .show(requireActivity().supportFragmentManager, DatePickerBottomSheet::class.qualifiedName)
            R.id.button_show_search_bar -> binding.containerSearchControls.visibility =
                if (binding.containerSearchControls.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                binding.etSearchReports.setText("")
                // The list is only reloaded if a search was actually applied, which avoids a
                // needless request.
                if (searchPhrase.isNotEmpty()) {
                    searchPhrase = ""
                    reloadReports()
                }
            }
        }
    }

    /**
     * Updates the header, the dot and the adapter's type, but does not fetch; callers reload
     * afterwards.
     */
    private fun showReportType(index: Int) {
        selectedReportTypeIndex = index
        binding.textReportTypeHeader.text = getString(
            when (reportTypes[index]) {
                AdminReportType.RECEIVED -> R.string.title_received_cod
                AdminReportType.SORTED_BY_ACCOUNTANT -> R.string.title_sorted_cod
                AdminReportType.EXPORTED_BY_ACCOUNTANT -> R.string.title_exported_cod
                AdminReportType.DELIVERED -> R.string.title_delivered
            }
        )
        binding.dotsIndicator.setDotSelection(index)
        adapter.reportType = reportTypes[index]
    }

    private fun fromDate() = startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))

    /**
     * With only a start date, to equals from, which gives a one-day range; with neither date, both
     * are null.
     */
    private fun toDate() = endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)) ?: fromDate()

    private fun reloadReports() {
        currentPageIndex = 1
        isLastPage = false
        // The adapter is cleared first so the new page 1 is not appended to rows from the old
        // filter.
        adapter.clearList()
        getCodCustomers()
    }

    private fun getCodCustomers() {
        isLoading = true
        val type = reportTypes[selectedReportTypeIndex].name
        callApi({
            ApiAdapter.adminApiClient.getCodCustomers(fromDate(), toDate(), page = currentPageIndex, search = searchPhrase, type = type)
        }, { isLoading = false }) {
            // The page size is taken as 20: for 45 records, pages 1 and 2 give 20 and 40 < 45, and
            // page 3 gives 60 >= 45, so it is the last page. A total of 0 ends paging after page
            // 1.
            isLastPage = currentPageIndex * 20 >= it.totalRecordsNo
            // Only incremented on success, so a failed request is retried for the same page on the
            // next scroll.
            currentPageIndex++
            binding.textTotalReportsCount.text = it.totalRecordsNo.toString()
            // A null data list is treated as an empty page.
            adapter.update(it.data.orEmpty())
        }
    }

    fun printMassCodReport(reportId: Long) {
        // The returned URL is handed to whatever app handles ACTION_VIEW for it.
        callApi({ ApiAdapter.adminApiClient.printMassCodReport(reportId, Helper.utcOffset) }) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
        }
    }

    fun sortMassReport(customerId: Long) {
        // Sorting is keyed by customer id while exporting is keyed by report id; both are sent as
        // one-element id lists.
        callApi({ ApiAdapter.adminApiClient.sortMassReport(IdsListRequestBody(listOf(customerId))) }) { showSuccessAndReload() }
    }

    fun exportMassReport(reportId: Long) {
        callApi({ ApiAdapter.adminApiClient.exportMassReport(IdsListRequestBody(listOf(reportId))) }) { showSuccessAndReload() }
    }

    /**
     * Asks for the payment type, document number and delivery date; the report is printed after
     * delivery when the switch is left on.
     */
    fun showDeliverMassReportDialog(reportId: Long) {
        val dialogBinding = DataBindingUtil.inflate<DialogDeliverMassReportBinding>(
            LayoutInflater.from(context), R.layout.dialog_deliver_mass_report, null, false
        )
        val dialog = AlertDialog.Builder(requireContext(), 0).setView(dialogBinding.root).create()
        // The field is disabled so that only the date picker, opened through the overlay, can fill
        // it.
        dialogBinding.etDeliveryDate.editText.isEnabled = false
        dialogBinding.deliveryDateOverlay.setOnClickListener {
            val date = LocalDate.now()
            // DatePickerDialog months are 0-based, hence the -1 when opening and the +1 when
            // reading the choice.
            DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                dialogBinding.etDeliveryDate.setText(
                    LocalDate.of(year, month + 1, dayOfMonth).format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                )
            }, date.year, date.monthValue - 1, date.dayOfMonth).show()
        }
        dialogBinding.buttonCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.buttonConfirm.setOnClickListener {
            val fields = listOf(dialogBinding.etPaymentType, dialogBinding.etDocumentNumber, dialogBinding.etDeliveryDate)
            // Every field is marked first, so all empty fields are highlighted, not just the first
            // one.
            fields.forEach { if (it.isEmpty) it.makeInvalid() else it.makeValid() }
            if (fields.any { it.isEmpty }) {
                Helper.showErrorMessage(context, getString(R.string.error_fill_all_mandatory_fields))
                return@setOnClickListener
            }
            val body = DeliverMassCodReportRequestBody(
                dialogBinding.etPaymentType.text, dialogBinding.etDocumentNumber.text, dialogBinding.etDeliveryDate.text,
                dialogBinding.switchDoesPrint.isChecked
            )
            // The dialog closes before the request; if the call fails, the entered values are not
            // kept.
            dialog.dismiss()
            callApi({ ApiAdapter.adminApiClient.deliverMassReport(reportId, body) }) {
                showSuccessAndReload()
                // Printing is a separate request made after the delivery succeeds, using the
                // switch value captured in body.
                if (body.doesPrint) printMassCodReport(reportId)
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showSuccessAndReload() {
        Helper.showSuccessMessage(context, getString(R.string.success_operation_completed))
        reloadReports()
    }

    override fun hideWaitDialog() {
        super.hideWaitDialog()
        // Null-safe because the wait dialog can be hidden after the view is destroyed; this also
        // stops the refresh spinner.
        _binding?.refreshLayoutReports?.isRefreshing = false
    }

    /**
     * Logging out from the options menu uses the activity's staff logout.
     */
    override fun logout() {
        (requireActivity() as JaltaToActivity).callAdminLogout()
    }

    /**
     * Either date may be null; the list always reloads from page 1 with the new range.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        this.startDate = startDate
        this.endDate = endDate
        reloadReports()
    }
}
