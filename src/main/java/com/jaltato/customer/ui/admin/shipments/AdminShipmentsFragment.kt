/*
 * Shows the staff shipment list as a paged RecyclerView and runs the row and selection actions.
 * The filters (search body, one status, a date range) are fields, and every change to them goes
 * through updatePackages, which resets the page index, empties the adapter and calls getPackages.
 * getPackages loads the page at currentPageIndex, plus the total count on page 1, and the scroll
 * listener asks for the next page near the end of the list. Each server request goes through
 * callAdminApi, which runs it off the main thread and hands the reply body back on it only while
 * the view exists.
 */
package com.jaltato.customer.ui.admin.shipments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody
import com.jaltato.customer.api.requests.IdsListRequestBody
import com.jaltato.customer.api.requests.PostponePackageRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.FragmentAdminShipmentsBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.AdminPackageSearchBottomSheet
import com.jaltato.customer.ui.bottomSheets.AdminPackageSearchListener
import com.jaltato.customer.ui.bottomSheets.AdminShipmentStatusBottomSheet
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.ui.customer.shipments.StatusFilterChangeListener
import com.jaltato.customer.ui.shared.dialogs.AddNoteDialog
import com.jaltato.customer.ui.shared.dialogs.AdminChangePackageStatusDialog
import com.jaltato.customer.ui.shared.dialogs.AdminPostponePackageDialog
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class AdminShipmentsFragment : JaltaToFragment(), View.OnClickListener, AdminShipmentsDelegate, TextCopyListener,
    ConfirmationDialogActionListener, MainContextMenuListener, StatusFilterChangeListener, DatePickerListener,
    AdminPackageSearchListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Code that may run after the view is gone
     * checks this field, because the binding getter throws once it is null.
     */
    private var _binding: FragmentAdminShipmentsBinding? = null

    private val binding get() = _binding!!
    /**
     * Number of selected rows, shared with the adapter. The observer in initData shows or hides
     * the selection controls from it.
     */
    lateinit var selectedItemsCountLiveData: MutableLiveData<Int>
    /**
     * Search criteria returned by the search sheet. Pull to refresh resets it to this empty body,
     * which carries no search filter.
     */
    private var getAdminPackagesRequestBody = GetAdminPackagesRequestBody(ArrayList(), "")
    /**
     * Null means all statuses, and getPackages sends it as an empty string.
     */
    private var selectedStatus: String? = null
    /**
     * isLoading is true while a page request is in flight, and isLastPage is true once the last
     * page has arrived; both keep the scroll listener from asking for more.
     */
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    /**
     * When only startDate is set, getPackages uses it as the end date too, so a single day is
     * queried.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private lateinit var popupMenu: PopupMenu

    /**
     * Page to request next, starting at 1. getPackages advances it after each page and sets it
     * back to 1 on the last one.
     */
    private var currentPageIndex = 1

    private val adapter get() = binding.rvShipments.adapter as AdminShipmentsListAdapter

    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = binding.rvShipments.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Asks for the next page when the last row is on screen, no request is running, more
            // pages remain and at least 20 rows are loaded. Example: with 20 rows and 8 visible
            // from position 12, 8 + 12 = 20 >= 20, so page 2 is requested.
            if (!isLoading && !isLastPage && layoutManager.childCount + firstVisibleItemPosition >= layoutManager.itemCount
                && firstVisibleItemPosition >= 0 && layoutManager.itemCount >= 20)
                getPackages()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_shipments, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because the adapter built below takes the selected-count
        // LiveData that initData creates.
        initData()
        binding.rvShipments.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = AdminShipmentsListAdapter(ArrayList(), this@AdminShipmentsFragment, this@AdminShipmentsFragment, selectedItemsCountLiveData)
            addOnScrollListener(recyclerViewOnScrollListener)
        }
        // Pull to refresh drops every filter and then reloads from page 1. The spinner is stopped
        // in hideWaitDialog.
        binding.refreshLayoutShipments.setOnRefreshListener {
            getAdminPackagesRequestBody = GetAdminPackagesRequestBody(ArrayList(), "")
            selectedStatus = null
            startDate = null
            endDate = null
            updatePackages()
        }
        initOnClick()
        addTrackShipmentHandler()
        popupMenu = Helper.createContextMenu(requireContext(), binding.toolbarMain.buttonOptions, this)
        updatePackages()
    }

    /**
     * A status tile of the dashboard leaves its status for this screen; it is read once.
     */
    private fun initData() {
        // An empty stored status means no filter, so it becomes null.
        selectedStatus = SharedPreferenceWrapper.getFilterStatus().ifEmpty { null }
        selectedItemsCountLiveData = MutableLiveData(0)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed. The
        // selection controls show only while at least one row is picked.
        selectedItemsCountLiveData.observe(viewLifecycleOwner) { totalCount ->
            binding.containerSelectedItemsControls.visibility = if (totalCount > 0) View.VISIBLE else View.GONE
            binding.textSelectedShipmentsCount.text = totalCount.toString()
        }
    }

    private fun addTrackShipmentHandler() {
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackAdminShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                return@OnEditorActionListener true
            }
            false
        })
    }

    private fun initOnClick() {
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonShowSearchBar.setOnClickListener(this)
        binding.buttonShowStatusSelector.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
        binding.buttonSelectAllShipments.setOnClickListener(this)
        binding.buttonCancelSelection.setOnClickListener(this)
        binding.buttonChangeStatus.setOnClickListener(this)
        binding.buttonPrintSelectedAwbs.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.image_bar_profile -> ProfileBottomSheet().show(requireActivity().supportFragmentManager, "exampleBottomSheet")
            R.id.image_notification_bell -> (requireActivity() as JaltaToActivity).getAdminNotifications()
            R.id.button_options -> popupMenu.show()
            // The current search body goes to the sheet, and a new one comes back through
            // onPackageSearch.
            R.id.button_show_search_bar -> AdminPackageSearchBottomSheet(getAdminPackagesRequestBody, this)
                .show(requireActivity().supportFragmentManager, AdminPackageSearchBottomSheet::class.qualifiedName)
            // The current status goes in, and a new one comes back through
            // updateSelectedAdminStatus.
            R.id.button_show_status_selector -> AdminShipmentStatusBottomSheet(this, selectedStatus)
                .show(requireActivity().supportFragmentManager, AdminShipmentStatusBottomSheet::class.qualifiedName)
            R.id.button_date_filter -> {
                // The button is disabled for 1000 ms so a quick second tap cannot open a second
                // date sheet. The re-enable goes through _binding because the view may be gone by
                // then.
                binding.buttonDateFilter.isEnabled = false
                Handler().postDelayed({ _binding?.buttonDateFilter?.isEnabled = true }, 1000)
                DatePickerBottomSheet(this, startDate, endDate, true)
                    .show(requireActivity().supportFragmentManager, DatePickerBottomSheet::class.qualifiedName)
            }
            R.id.button_select_all_shipments -> adapter.selectAllShipments()
            R.id.button_cancel_selection -> {
                // The count is reset here because the adapter's clearSelection changes only the
                // rows' flags, not the LiveData.
                selectedItemsCountLiveData.value = 0
                adapter.clearSelection()
            }
            R.id.button_change_status -> showChangeStatusDialog(adapter.getAllSelectedItems())
            // Sends the ids of the selected rows and opens the returned URL with whatever app
            // handles ACTION_VIEW for it.
            R.id.button_print_selected_awbs -> if (selectedItemsCountLiveData.value!! > 0) {
                val body = PrintMultipleAWBsRequestBody(adapter.getAllSelectedItems().map { it.id!! })
                callAdminApi({ ApiAdapter.adminApiClient.printAwbs(Helper.utcOffset, body) }) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it!!.url)))
                }
            }
        }
    }

    fun getPackages() {
        // Example: a start date alone gives the same string for both ends, so the request covers
        // that single day. With no dates, nulls are sent for both.
        val startDateString = startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
        val endDateString = endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)) ?: startDateString
        // The filters are captured in locals so the count request below uses the same values as
        // the page request, even if a filter changes while it runs.
        val body = getAdminPackagesRequestBody
        val status = selectedStatus ?: ""
        val isFirstPage = currentPageIndex == 1
        // A first page begins a fresh list, so the selection count restarts at 0.
        if (isFirstPage) selectedItemsCountLiveData.value = 0
        isLoading = true
        callAdminApi({
            ApiAdapter.adminApiClient.getAdminPackages(body, startDateString, endDateString, status = status, page = currentPageIndex)
        }) { responseBody ->
            // a page holds 20 records; stop paging once the total fits into the pages already loaded
            if (responseBody!!.totalRecordsNo / (currentPageIndex * 20) == 0) {
                // Integer division decides this. Example with 45 records: page 1 gives 45 / 20 = 2
                // and page 2 gives 45 / 40 = 1, so paging goes on. Page 3 gives 45 / 60 = 0, which
                // marks the last page and resets the index.
                currentPageIndex = 1
                isLastPage = true
            } else {
                currentPageIndex++
                isLastPage = false
            }
            // Rows are appended, so each page extends the list built since the last
            // updatePackages.
            adapter.update(responseBody.pkgs)
            isLoading = false
            // Only the first page asks for the total count, with the same filters, and writes it
            // to the header.
            if (isFirstPage) callAdminApi({
                ApiAdapter.adminApiClient.getAdminPackagesCount(body, startDateString, endDateString, status = status)
            }) { binding.textTotalShipmentsCount.text = it.toString() }
        }
    }

    /**
     * Runs a staff call with the wait dialog; the reply's body goes to onSuccess on the main
     * thread, an error's "message" is shown.
     */
    private fun <T> callAdminApi(call: suspend () -> Response<T>, onSuccess: (T?) -> Unit) {
        showWaitDialog()
        if (!Helper.isInternetAvailable(requireContext())) {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
            return
        }
        // GlobalScope is not tied to the fragment, so the request finishes even after the view is
        // destroyed. The main-thread blocks below decide what still runs.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = call()
                // A failed reply's error body is parsed as JSON. If the body is missing, empty or
                // not JSON, the parse throws and the catch below shows the exception text instead.
                val error = if (response.isSuccessful) null else JSONObject(response.errorBody()!!.string()).optString("message")
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    // If the view was destroyed meanwhile, the result is dropped, because
                    // onSuccess callbacks read binding.
                    if (_binding == null) return@withContext
                    if (error == null) onSuccess(response.body()) else Helper.showErrorMessage(context, error)
                }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    Helper.showErrorMessage(context, e.localizedMessage ?: e.toString())
                }
            }
        }
    }

    /**
     * The status dialog needs the hub list, so hubs are fetched first. packages holds either one
     * row or the whole selection.
     */
    private fun showChangeStatusDialog(packages: List<Package?>) {
        callAdminApi({ ApiAdapter.adminApiClient.getHubs() }) {
            AdminChangePackageStatusDialog(requireActivity(), it!!.hubs.orEmpty(), packages, this).showDialog()
        }
    }

    private fun showSuccessAndUpdate() {
        Helper.showSuccessMessage(context, getString(R.string.success_operation_completed))
        updatePackages()
    }

    /**
     * Also stops the pull-to-refresh spinner, so the end of every request clears it. _binding is
     * checked because this may run after the view is gone.
     */
    override fun hideWaitDialog() {
        super.hideWaitDialog()
        _binding?.refreshLayoutShipments?.isRefreshing = false
    }

    override fun changeStatus(pItem: Package) {
        showChangeStatusDialog(listOf(pItem))
    }

    override fun trackPackage(pItem: Package) {
        (requireActivity() as JaltaToActivity).trackAdminShipment(pItem.barcode.toString())
    }

    /**
     * Reloads from page 1 with the current filters. Filter changes and the changes that finish in
     * showSuccessAndUpdate end here.
     */
    override fun updatePackages() {
        currentPageIndex = 1
        adapter.clearList()
        getPackages()
    }

    override fun editPackage(pItem: Package) {
        // The full package is fetched and stored in shared preferences for the edit screen that
        // the host activity opens next. The host must be an AdminMainActivity.
        callAdminApi({ ApiAdapter.adminApiClient.getPackageById(pItem.id!!) }) {
            SharedPreferenceWrapper.saveShipmentForEdit(it!!)
            (requireActivity() as AdminMainActivity).navigateToEditShipment()
        }
    }

    override fun swapSenderAndReceiver(pItem: Package) {
        callAdminApi({ ApiAdapter.adminApiClient.swapSenderAndReceiver(pItem.id!!) }) { showSuccessAndUpdate() }
    }

    /**
     * A null id is passed on as -1L, and the confirmation dialog hands this value back to
     * confirmAction.
     */
    override fun deletePackage(packageId: Long?) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            getString(R.string.message_confirm_shipment_delete),
            packageId ?: -1L, ConfirmationDialogAction.CANCEL_SHIPMENT, this
        )
    }

    /**
     * action is not checked, because this screen opens the confirmation dialog only from
     * deletePackage. data is the package id given there.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        callAdminApi({ ApiAdapter.adminApiClient.deletePackage(IdsListRequestBody(listOf(data as Long))) }) { showSuccessAndUpdate() }
    }

    override fun showAddNoteDialog(pItem: Package) {
        AddNoteDialog(requireActivity(), pItem, this).showDialog()
    }

    override fun showPostponePackageDialog(pItem: Package) {
        AdminPostponePackageDialog(requireActivity(), pItem, this).showDialog()
    }

    /**
     * Unlike the other package changes, a note only shows a success message, and the list is not
     * reloaded.
     */
    override fun addNote(pItem: Package, noteBody: String?) {
        callAdminApi({ ApiAdapter.adminApiClient.addNote(pItem.id!!, ResolveFailedShipmentRequestBody(noteBody.orEmpty())) }) {
            Helper.showSuccessMessage(context, getString(R.string.success_operation_completed))
        }
    }

    override fun postponePackage(pItem: Package, postponePackageRequest: PostponePackageRequestBody?) {
        callAdminApi({ ApiAdapter.adminApiClient.postponePackage(pItem.id!!, postponePackageRequest!!) }) { showSuccessAndUpdate() }
    }

    override fun copyText(text: String) {
        Helper.copyTextToClipboard(requireActivity(), text)
    }

    override fun logout() {
        (requireActivity() as JaltaToActivity).callAdminLogout()
    }

    override fun updateSelectedStatuses() {}

    /**
     * Each filter callback replaces only its own filter, keeps the others and reloads from page 1.
     */
    override fun updateSelectedAdminStatus(status: String?) {
        selectedStatus = status
        updatePackages()
    }

    override fun onPackageSearch(body: GetAdminPackagesRequestBody) {
        getAdminPackagesRequestBody = body
        updatePackages()
    }

    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        this.startDate = startDate
        this.endDate = endDate
        updatePackages()
    }
}
