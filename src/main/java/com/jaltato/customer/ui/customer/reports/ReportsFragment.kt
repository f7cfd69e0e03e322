/*
 * Drives the customer COD reports screen. It builds the five report types, wires clicks, search,
 * date filter and pull-to-refresh, and loads header sums and paged rows through callApi.
 * reloadReports fetches the header values and the first page. reloadPackages only resets paging
 * and refetches rows, which the arrows use because the cached header values already hold every
 * type's sums. currentPageIndex, isLoading and isLastPage are shared between getReportPackages and
 * the scroll listener. searchPhrase and the dates are read at each request, so every call,
 * including the PDF and Excel downloads, uses the current filter.
 */
package com.jaltato.customer.ui.customer.reports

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
import com.jaltato.customer.api.responses.GetReportsHeaderValuesResponse
import com.jaltato.customer.api.responses.PrintAwbResponse
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.databinding.FragmentReportsBinding
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.utils.CODTypes
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import retrofit2.Response

/**
 * Customer COD reports: the report types are paged with the arrows and dots (index 0 is all of
 * them), the header shows the selected type's sums, and the list pages 50 rows at a time.
 */
class ReportsFragment : JaltaToFragment(), View.OnClickListener, TextCopyListener, MainContextMenuListener,
    DatePickerListener {
    /**
     * Null between onDestroyView and the next onCreateView; code that may run after the view is
     * gone must use _binding, not binding.
     */
    private var _binding: FragmentReportsBinding? = null

    /**
     * Throws if read while _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var popupMenu: PopupMenu
    private lateinit var reportTypesList: ArrayList<Lookup>
    /**
     * Index into reportTypesList, kept in range by the arrow checks; 0 is ALL.
     */
    private var selectedReportTypeIndex = 0
    /**
     * Null until the first header response arrives, so showHeaderValues leaves the sums untouched
     * until then.
     */
    private var headerValues: GetReportsHeaderValuesResponse? = null
    private var searchPhrase = ""
    /**
     * Set while a page request is out so the scroll listener does not start a second one.
     */
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    /**
     * A null start or end means that side of the range is not filtered.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * 1-based number of the next page to request.
     */
    private var currentPageIndex = 1

    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Loads more once the last row is on screen: with 8 visible children, the first at 42
            // and 50 items, 8 + 42 >= 50 fires. The position is -1 when nothing is visible, which
            // the >= 0 check skips.
            if (!isLoading && !isLastPage && firstVisibleItemPosition >= 0 &&
                layoutManager.childCount + firstVisibleItemPosition >= layoutManager.itemCount
            ) getReportPackages()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reports, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list order fixes what each index means for the arrows, the dots and
        // selectedReportType.
        reportTypesList = arrayListOf(
            Lookup(CODTypes.ALL.value, getString(R.string.title_all_cod)),
            Lookup(CODTypes.READY.value, getString(R.string.title_ready_cod_to_deliver)),
            Lookup(CODTypes.AT_HAND.value, getString(R.string.title_cod_at_hand)),
            Lookup(CODTypes.FUTURE.value, getString(R.string.title_future_cod)),
            Lookup(CODTypes.WITH_CUSTOMER.value, getString(R.string.title_cod_with_customer))
        )
        // One dot per report type, so the dot index matches selectedReportTypeIndex.
        binding.dotsIndicator.dotsCount = reportTypesList.size
        binding.rvReportPackages.apply {
            layoutManager = LinearLayoutManager(activity)
            // Starts empty; reloadPackages clears it and fills it one page at a time.
            adapter = ReportPackagesListAdapter(ArrayList(), this@ReportsFragment, reportTypesList)
            addOnScrollListener(recyclerViewOnScrollListener)
        }
        // Pull-to-refresh drops the search phrase and dates before reloading, so it always returns
        // to the unfiltered report.
        binding.refreshLayoutReports.setOnRefreshListener {
            binding.containerSearchControls.visibility = View.GONE
            binding.etSearchReports.setText("")
            searchPhrase = ""
            startDate = null
            endDate = null
            reloadReports()
        }
        initOnClick()
        addTrackShipmentHandler()
        addSearchReportsHandler()
        // Created once here; onClick relies on it being initialized before any click.
        popupMenu = Helper.createContextMenu(requireContext(), binding.toolbarMain.buttonOptions, this)
        // The header is set before any data loads, so the sums stay as laid out until
        // getReportsHeaderValues answers.
        showReportType(0)
        reloadReports()
    }

    private fun initOnClick() {
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonLeftArrow.setOnClickListener(this)
        binding.buttonRightArrow.setOnClickListener(this)
        binding.buttonPrintPdf.setOnClickListener(this)
        binding.buttonPrintExcel.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
        binding.buttonShowSearchBar.setOnClickListener(this)
        binding.buttonCancelSearch.setOnClickListener(this)
    }

    private fun addTrackShipmentHandler() {
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Empty text skips tracking, but the keyboard is still hidden and the action
                // consumed.
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                hideKeyboard(binding.toolbarMain.etTrackBarcode)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun addSearchReportsHandler() {
        binding.etSearchReports.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Searching with an empty field does not clear a previous phrase; only the cancel
                // button and pull-to-refresh do.
                if (binding.etSearchReports.text.toString().isNotEmpty()) {
                    searchPhrase = binding.etSearchReports.text.toString()
                    reloadReports()
                }
                hideKeyboard(binding.etSearchReports)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.image_bar_profile -> {
                ProfileBottomSheet().show(requireActivity().supportFragmentManager, "exampleBottomSheet")
            }
            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getNotifications()
            }
            R.id.button_options -> {
                popupMenu.show()
            }
            // Stays on the first type rather than wrapping; only rows are refetched, since the
            // header already holds every type's sums.
            R.id.button_left_arrow -> if (selectedReportTypeIndex > 0) {
                showReportType(selectedReportTypeIndex - 1)
                reloadPackages()
            }
            // Stays on the last type rather than wrapping around to the first.
            R.id.button_right_arrow -> if (selectedReportTypeIndex < reportTypesList.size - 1) {
                showReportType(selectedReportTypeIndex + 1)
                reloadPackages()
            }
            // The document is requested with the same type, phrase and dates as the list on
            // screen.
            R.id.button_print_pdf -> openDocument {
                ApiAdapter.apiClient.getCodReportPdf(selectedReportType(), searchPhrase, fromDate(), toDate())
            }
            R.id.button_print_excel -> openDocument {
                ApiAdapter.apiClient.getCodReportExcel(selectedReportType(), searchPhrase, fromDate(), toDate())
            }
            R.id.button_date_filter -> {
                // The sheet gets the current range, and the chosen range comes back through
                // onDateSelected.
                DatePickerBottomSheet(this, startDate, endDate)
                    .show(requireActivity().supportFragmentManager, DatePickerBottomSheet::class.qualifiedName)
            }
            R.id.button_show_search_bar -> {
                binding.containerSearchControls.visibility =
                    if (binding.containerSearchControls.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                binding.etSearchReports.setText("")
                // Reloads only when a phrase was applied, so cancelling an unsent search makes no
                // request.
                if (searchPhrase.isNotEmpty()) {
                    searchPhrase = ""
                    reloadReports()
                }
            }
        }
    }

    /**
     * Also refreshes the sums from the cached headerValues, without a request.
     */
    private fun showReportType(index: Int) {
        selectedReportTypeIndex = index
        binding.textReportTypeHeader.text = reportTypesList[index].value
        binding.dotsIndicator.setDotSelection(index)
        showHeaderValues()
    }

    private fun showHeaderValues() {
        val values = headerValues ?: return
        // Picks the pair for the selected type; ALL and any unmatched key fall to the totals.
        val (cod, cost) = when (selectedReportType()) {
            CODTypes.READY.value -> values.codReadyToDeliver to values.costReadyToDeliver
            CODTypes.AT_HAND.value -> values.codAtHand to values.costAtHand
            CODTypes.FUTURE.value -> values.futureCod to values.futureCost
            CODTypes.WITH_CUSTOMER.value -> values.codWithCustomer to values.costWithCustomer
            else -> values.allCod to values.allCost
        }
        // Two decimals with Latin digits from Helper.format, followed by the currency string.
        binding.textCodSum.text = "${Helper.format(cod)} ${getString(R.string.currency)}"
        binding.textCostSum.text = "${Helper.format(cost)} ${getString(R.string.currency)}"
    }

    private fun selectedReportType() = reportTypesList[selectedReportTypeIndex].key

    private fun fromDate() = startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))

    /**
     * With only a start date, the end falls back to it, so the range covers that one day; with no
     * dates both are null.
     */
    private fun toDate() = endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)) ?: fromDate()

    private fun reloadReports() {
        getReportsHeaderValues()
        reloadPackages()
    }

    private fun reloadPackages() {
        // Paging is reset and the adapter cleared before the fetch so the first page does not
        // append to old rows.
        currentPageIndex = 1
        isLastPage = false
        (binding.rvReportPackages.adapter as ReportPackagesListAdapter).clearList()
        getReportPackages()
    }

    private fun getReportsHeaderValues() {
        // Header sums do not depend on the selected type, so the arrows never re-request them.
        callApi({ ApiAdapter.apiClient.getReportsHeaderValues(fromDate(), toDate(), searchPhrase) }) {
            headerValues = it
            showHeaderValues()
        }
    }

    private fun getReportPackages() {
        // Set before the request so scrolling during the call cannot trigger the same page again.
        isLoading = true
        callApi({
            ApiAdapter.apiClient.getCODReports(fromDate(), toDate(), selectedReportType(), page = currentPageIndex, search = searchPhrase)
        }, { isLoading = false }) {
            // With 120 records, page 2 gives 100 >= 120, false, and page 3 gives 150 >= 120, true,
            // so scrolling stops after the third page.
            isLastPage = currentPageIndex * 50 >= it.totalRecordsNo
            // Advanced only in this success block, so after a failure the next scroll asks for the
            // same page again.
            currentPageIndex++
            (binding.rvReportPackages.adapter as ReportPackagesListAdapter).update(it.reportPackages)
        }
    }

    private fun openDocument(call: suspend () -> Response<PrintAwbResponse>) = callApi(call) {
        // Opens the returned URL in whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
    }

    override fun hideWaitDialog() {
        super.hideWaitDialog()
        // Also stops the pull-to-refresh spinner; _binding is used because this can run after the
        // view is destroyed.
        _binding?.refreshLayoutReports?.isRefreshing = false
    }

    override fun copyText(text: String) {
        Helper.copyTextToClipboard(requireActivity(), text)
    }

    override fun logout() {
        (requireActivity() as JaltaToActivity).callLogout()
    }

    /**
     * Either date may be null; both the header and the rows are reloaded with the new range.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        this.startDate = startDate
        this.endDate = endDate
        reloadReports()
    }
}
