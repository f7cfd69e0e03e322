package com.jaltato.customer.ui.customer.shipments

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddCodChangeRequestBody
import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.data.model.FailureResolveMessage
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.DialogEditCodBinding
import com.jaltato.customer.databinding.DialogResolveFailedMessagesBinding
import com.jaltato.customer.databinding.DialogResolveFailedShipmentBinding
import com.jaltato.customer.databinding.FragmentShipmentsBinding
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentStatusBottomSheet
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.PackageStatus
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.DatePickerListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ShipmentsFragment : JaltaToFragment(), View.OnClickListener, ShipmentContextMenuListener, TextCopyListener,
    ConfirmationDialogActionListener, MainContextMenuListener, StatusFilterChangeListener, DatePickerListener {
    private var _binding: FragmentShipmentsBinding? = null

    private val binding get() = _binding!!
    lateinit var selectedItemsCountLiveData: MutableLiveData<Int>
    private lateinit var getPackagesRequestBody: GetPackagesRequestBody
    private var searchPhrase = ""
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    var mContext: Context? = null
    private lateinit var popupMenu: PopupMenu

    private var currentPageIndex = 1

    private val statusFilterList = ArrayList<String>()

    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = binding.rvShipments.layoutManager!!.childCount
            val totalItemCount: Int = binding.rvShipments.layoutManager!!.itemCount
            val firstVisibleItemPosition: Int =
                (binding.rvShipments.layoutManager!! as LinearLayoutManager).findFirstVisibleItemPosition()
            if (!isLoading && !isLastPage) {
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 50)
                    getPackages()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_shipments, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        this.mContext = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()

        val imgProfile: ImageView = view.findViewById(R.id.image_bar_profile)
        imgProfile.setOnClickListener(this)
        binding.rvShipments.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ShipmentsListAdapter(ArrayList(), this@ShipmentsFragment, this@ShipmentsFragment, selectedItemsCountLiveData)
            addOnScrollListener(recyclerViewOnScrollListener)
        }
        binding.refreshLayoutShipments.setOnRefreshListener {
            currentPageIndex = 1
            (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
            binding.containerSearchControls.visibility = View.GONE
            binding.etSearchShipments.setText("")
            searchPhrase = ""
            statusFilterList.clear()
            statusFilterList.add(PackageStatus.ALL.value)
            startDate = null
            endDate = null
            getPackages()
        }
        initOnClick()
        currentPageIndex = 1
        (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
        getPackages()
        addTrackShipmentHandler()
        addSearchShipmentsHandler()
        popupMenu = Helper.createContextMenu(requireContext(), binding.toolbarMain.buttonOptions, this)
    }

    private fun initData() {
        statusFilterList.clear()
        val filterStatus = SharedPreferenceWrapper.getFilterStatus()
        if (filterStatus.isEmpty()) statusFilterList.add(PackageStatus.ALL.value) else statusFilterList.add(filterStatus)
        getPackagesRequestBody = GetPackagesRequestBody(statusFilterList)
        selectedItemsCountLiveData = MutableLiveData()
        selectedItemsCountLiveData.value = 0
        binding.textSelectedShipmentsCount.text = selectedItemsCountLiveData.value.toString()
        selectedItemsCountLiveData.observe(viewLifecycleOwner, Observer { totalCount ->
            if (totalCount > 0) {
                if (binding.containerSelectedItemsControls.visibility == View.GONE) {
                    binding.containerSelectedItemsControls.visibility = View.VISIBLE
                }
                binding.textSelectedShipmentsCount.text = totalCount.toString()
            } else {
                binding.containerSelectedItemsControls.visibility = View.GONE
            }
        })
    }

    private fun addTrackShipmentHandler() {
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(binding.toolbarMain.etTrackBarcode.text.toString().length > 0){
                    (requireActivity() as JaltaToActivity).trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.getWindowToken(), 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                return@OnEditorActionListener true
            }
            false
        }
        )
    }

    private fun addSearchShipmentsHandler() {
        binding.etSearchShipments.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(binding.etSearchShipments.text.toString().length > 0){
                    searchPhrase = binding.etSearchShipments.text.toString()
                    currentPageIndex = 1
                    (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
                    getPackages()
                }
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.getWindowToken(), 0)
                binding.etSearchShipments.clearFocus()
                return@OnEditorActionListener true
            }
            false
        }
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.button_show_status_selector -> {
                val  shipmentStatusBottomSheet = ShipmentStatusBottomSheet(this, statusFilterList)
                shipmentStatusBottomSheet.show(requireActivity().supportFragmentManager, ShipmentStatusBottomSheet::class.qualifiedName)
            }

            R.id.image_bar_profile -> {
                ProfileBottomSheet().show(requireActivity().supportFragmentManager, "exampleBottomSheet")
            }

            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getNotifications()
            }

            R.id.button_options -> {
                popupMenu.show()
            }

            R.id.button_select_all_shipments -> {
                (binding.rvShipments.adapter as ShipmentsListAdapter).selectAllShipments()
            }

            R.id.button_cancel_selection -> {
                selectedItemsCountLiveData.value = 0
                (binding.rvShipments.adapter as ShipmentsListAdapter).clearSelection()
            }

            R.id.button_print_selected_awbs -> {
                if (selectedItemsCountLiveData.value!! > 0) {
                    val body = PrintMultipleAWBsRequestBody((binding.rvShipments.adapter as ShipmentsListAdapter).getAllSelectedItems())
                    callPrintMultipleAWBs(body)
                }
            }

            R.id.button_show_search_bar -> {
                if (binding.containerSearchControls.visibility == View.VISIBLE) {
                    binding.containerSearchControls.visibility = View.GONE
                } else {
                    binding.containerSearchControls.visibility = View.VISIBLE
                }
            }

            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                if (searchPhrase.isEmpty()) {
                    binding.etSearchShipments.setText("")
                } else {
                    searchPhrase = ""
                    binding.etSearchShipments.setText("")
                    currentPageIndex = 1
                    (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
                    getPackages()
                }
            }

            R.id.button_date_filter -> {
                binding.buttonDateFilter.isEnabled = false
                binding.buttonDateFilter.apply { postDelayed({ isEnabled = true }, 1000) }
                DatePickerBottomSheet(this, startDate, endDate)
                    .show(requireActivity().supportFragmentManager, DatePickerBottomSheet::class.qualifiedName)
            }
        }
    }

    private fun initOnClick() {
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonShowStatusSelector.setOnClickListener(this)
        binding.buttonPrintSelectedAwbs.setOnClickListener(this)
        binding.buttonSelectAllShipments.setOnClickListener(this)
        binding.buttonCancelSelection.setOnClickListener(this)
        binding.buttonShowSearchBar.setOnClickListener(this)
        binding.buttonCancelSearch.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
    }

    fun getPackages() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            val startDateString = startDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            var endDateString = endDate?.format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
            endDateString = endDateString ?: startDateString
            if (currentPageIndex == 1) selectedItemsCountLiveData.value = 0
            isLoading = true
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val getShipmentsResponse =
                        ApiAdapter.apiClient.getPackages(getPackagesRequestBody, startDateString, endDateString,
                            searchPhrase, 50, currentPageIndex)
                        withContext(Dispatchers.Main) {
                            hideWaitDialog()
                        }
                    if (getShipmentsResponse.isSuccessful && getShipmentsResponse.body() != null) {
                        val responseBody = getShipmentsResponse.body()
                        // a page holds 50 records; stop paging once the total fits into the pages already loaded
                        if (responseBody!!.totalRecordsNo <= currentPageIndex * 50) {
                            currentPageIndex = 1
                            isLastPage = true
                        } else {
                            currentPageIndex++
                            isLastPage = false
                        }
                        withContext(Dispatchers.Main) {
                            (binding.rvShipments.adapter as ShipmentsListAdapter).update(responseBody.pkgs)
                        }
                    } else {
                        try {
                            val jsonObject = JSONObject(getShipmentsResponse.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                               Helper.showErrorMessage(requireContext(), jsonObject.optString("message"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                               hideWaitDialog()
                               Helper.showErrorMessage(requireContext(), getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                       hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                       Helper.showErrorMessage(requireContext(), e.localizedMessage ?: e.toString())
                    }
                }
                isLoading = false
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun sendCodChangeRequest(body: AddCodChangeRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.sendCodChangeRequest(body)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            currentPageIndex = 1
                            (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
                            getPackages()
                        }
                    } else {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), jsonObject.optString("message"))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.localizedMessage ?: e.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun callPrintAwb(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.printAwb(packageId)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (!response.isSuccessful) {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), jsonObject.optString("message"))
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.body()!!.url)))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.localizedMessage ?: e.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun callCancelShipment(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.cancelShipment(packageId)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            currentPageIndex = 1
                            (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
                            getPackages()
                        }
                    } else {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), jsonObject.optString("message"))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.localizedMessage ?: e.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun callGetShipmentById(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getShipmentById(packageId)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (!response.isSuccessful) {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), jsonObject.optString("message"))
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            SharedPreferenceWrapper.saveShipmentForEdit(response.body()!!)
                            (requireActivity() as MainActivity).navigateToEditShipment()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.localizedMessage ?: e.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun callPrintMultipleAWBs(body: PrintMultipleAWBsRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.printMultipleAWBs(body)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (!response.isSuccessful) {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), jsonObject.optString("message"))
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.body()!!.url)))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.localizedMessage ?: e.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun callResolveFailedShipment(packageId: Long, body: ResolveFailedShipmentRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.resolveFailedShipment(packageId, body)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            currentPageIndex = 1
                            (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
                            getPackages()
                        }
                    } else {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), jsonObject.optString("message"))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.localizedMessage ?: e.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun callGetFailureNotes(packageId: Long) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getFailureNotes(packageId)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            showFailedShipmentMessagesDialog(response.body()!!)
                        }
                    } else {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), jsonObject.optString("message"))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.localizedMessage ?: e.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }
    }

    private fun showEditCodDialog(pkg: Package, context: Context) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), 0)
        val inflater = LayoutInflater.from(context)
        val editCodBinding: DialogEditCodBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_edit_cod, null, false)
        builder.setView(editCodBinding.root)
        val dialog: AlertDialog = builder.create()
        editCodBinding.itemDetailShipmentId.textItem.text = pkg.barcode
        editCodBinding.itemDetailCreatedDate.textItem.text = pkg.createdDate
        editCodBinding.textPackageStatus.text = pkg.status
        editCodBinding.itemDetailShipmentId.textItem.setTypeface(
            Helper.getFontStyle(
                requireContext(),
                AppFonts.ROBOTO_MEDIUM
            )
        )
        editCodBinding.itemDetailShipmentId.textItem.text = pkg.barcode

        val fullReceiverName: String = if (pkg.receiverMiddleName != null && !pkg.receiverMiddleName.isEmpty()) {
            pkg.receiverFirstName + " " + pkg.receiverMiddleName + " " + pkg.receiverLastName
        } else {
            pkg.receiverFirstName + " " + pkg.receiverLastName
        }
        editCodBinding.itemDetailReceiverName.textItem.text = fullReceiverName

        editCodBinding.itemDetailCreatedDate.textItem.text = pkg.createdDate
        editCodBinding.itemDetailCreatedDate.textItem.setTypeface(
            Helper.getFontStyle(
                requireContext(),
                AppFonts.ROBOTO_MEDIUM
            )
        )

        editCodBinding.itemDetailCreatedDate.textItem.text = Helper.formatServerDate(
            pkg.createdDate,
            DateFormats.DEFAULT_FORMAT)
        editCodBinding.itemDetailLocation.textItem.maxLines = 1
        editCodBinding.itemDetailLocation.textItem.text = pkg.destinationAddress?.toStringAddress()

        editCodBinding.itemDetailInvoice.textItem.setTypeface(
            Helper.getFontStyle(
                requireContext(),
                AppFonts.ROBOTO_MEDIUM
            )
        )
        editCodBinding.itemDetailInvoice.textItem.text = pkg.invoiceNumber

        editCodBinding.itemDetailComment.textItem.text = pkg.notes
        editCodBinding.textPriceAmount.text =
            this.getString(R.string.currency) + " " + Helper.format(pkg.cost ?: 0)

        editCodBinding.textCodAmount.text = this.getString(R.string.currency) + " " + if (pkg.cod != null) {
            Helper.format(
                pkg.cod!!
            )
        } else {
            Helper.format(0)
        }

        if (pkg.invoiceNumber != null && !pkg.invoiceNumber.isEmpty()) {
            editCodBinding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
            editCodBinding.itemDetailInvoice.root.visibility = View.VISIBLE
        } else {
            editCodBinding.itemDetailInvoice.root.visibility = View.GONE
        }

        if (pkg.notes != null && !pkg.notes.isEmpty()) {
            editCodBinding.itemDetailComment.textItem.text = pkg.notes
            editCodBinding.itemDetailComment.root.visibility = View.VISIBLE
        } else {
            editCodBinding.itemDetailComment.root.visibility = View.GONE
        }
        editCodBinding.itemDetailComment.textItem.maxLines = 1

        editCodBinding.itemDetailLocation.textItem.setOnClickListener {
            val animation = ObjectAnimator.ofInt(editCodBinding.itemDetailLocation.textItem, "maxLines", 25)
            animation.setDuration(4000).start()
        }
        editCodBinding.itemDetailComment.textItem.setOnClickListener {
            val animation = ObjectAnimator.ofInt(editCodBinding.itemDetailComment.textItem, "maxLines", 25)
            animation.setDuration(4000).start()
        }

        editCodBinding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        editCodBinding.buttonSendEditCodRequest.setOnClickListener {
            if (editCodBinding.etCodAmount.text.toString().length > 0 && Helper.isDouble(editCodBinding.etCodAmount.text.toString())) {
                dialog.dismiss()
                val body = AddCodChangeRequestBody(pkg.id!!, editCodBinding.etCodAmount.text.toString().toDouble())
                sendCodChangeRequest(body)
            } else {
                Helper.showErrorMessage(context, getString(R.string.error_insert_cod_amount))
            }
        }

        handleStatusTagColor(pkg.customerStatusType!!, editCodBinding)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
    }

    private fun showResolveFailedShipmentDialog(packageId: Long) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), 0)
        val inflater = LayoutInflater.from(context)
        val resolveFailedShipmentBinding: DialogResolveFailedShipmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_resolve_failed_shipment, null, false)
        builder.setView(resolveFailedShipmentBinding.root)
        val dialog: AlertDialog = builder.create()
        resolveFailedShipmentBinding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        resolveFailedShipmentBinding.buttonDone.setOnClickListener {
            if (resolveFailedShipmentBinding.etNotes.text.toString().length > 0) {
                callResolveFailedShipment(packageId, ResolveFailedShipmentRequestBody(resolveFailedShipmentBinding.etNotes.text.toString()))
                dialog.dismiss()
            } else {
                Helper.showErrorMessage(requireContext(), getString(R.string.erroe_please_insert_resolve_message))
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun showFailedShipmentMessagesDialog(messages: List<FailureResolveMessage> ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), 0)
        val inflater = LayoutInflater.from(context)
        val failedMessagesBinding: DialogResolveFailedMessagesBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_resolve_failed_messages, null, false)
        builder.setView(failedMessagesBinding.root)
        val dialog: AlertDialog = builder.create()
        failedMessagesBinding.rvShipmentItems.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = FailedShipmentMessagesAdapter(messages)
        }
        failedMessagesBinding.buttonDone.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun handleStatusTagColor(status: String, editCodBinding: DialogEditCodBinding) {
        when (status) {
            PackageStatus.DELIVERED.value -> {
                Helper.changeShipmentStatusColor(
                    requireContext(), editCodBinding.textPackageStatus,
                    R.color.deliveredGreen
                )
            }
            PackageStatus.BEING_PROCESSED.value -> {
                Helper.changeShipmentStatusColor(
                    requireContext(), editCodBinding.textPackageStatus,
                    R.color.fontCornflowerBlue
                )
            }
            PackageStatus.FAILED.value -> {
                Helper.changeShipmentStatusColor(
                    requireContext(), editCodBinding.textPackageStatus,
                    R.color.selectedBottomBarItemTint
                )
            }
            PackageStatus.IN_PROGRESS.value -> {
                Helper.changeShipmentStatusColor(
                    requireContext(), editCodBinding.textPackageStatus,
                    R.color.borderCircularProfile
                )
            }
            PackageStatus.PENDING.value -> {
                Helper.changeShipmentStatusColor(
                    requireContext(), editCodBinding.textPackageStatus,
                    R.color.fontDashboardTurquoise
                )
            }
            PackageStatus.POSTPONED.value -> {
                Helper.changeShipmentStatusColor(
                    requireContext(), editCodBinding.textPackageStatus,
                    R.color.fontDashboardBlack
                )
            }
            PackageStatus.RETURNED.value -> {
                Helper.changeShipmentStatusColor(
                    requireContext(), editCodBinding.textPackageStatus,
                    R.color.fontDashboardViolet
                )
            }
            PackageStatus.CANCELLED.value -> {
                Helper.changeShipmentStatusColor(
                    requireContext(), editCodBinding.textPackageStatus,
                    R.color.fontDashboardBrown
                )
            }
        }
    }

    override fun editShipmentCod(pkg: Package, context: Context) {
        showEditCodDialog(pkg, context)
    }

    override fun editShipment(packageId: Long) {
        callGetShipmentById(packageId)
    }

    override fun trackShipment(barcode: String) {
        (requireActivity() as JaltaToActivity).trackShipment(barcode)
    }

    override fun resolveFailedShipment(packageId: Long) {
        showResolveFailedShipmentDialog(packageId)
    }

    override fun showFailureNotes(packageId: Long) {
        callGetFailureNotes(packageId)
    }

    override fun hideWaitDialog() {
        super.hideWaitDialog()
        try {
            binding.refreshLayoutShipments.isRefreshing = false
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
        }
    }

    override fun printAwb(packageId: Long) {
        callPrintAwb(packageId)
    }

    override fun cancelShipment(packageId: Long, index: Int) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            getString(R.string.message_confirm_shipment_delete),
            packageId, ConfirmationDialogAction.CANCEL_SHIPMENT, this
        )
    }

    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        callCancelShipment(data as Long)
    }

    override fun copyText(text: String) {
        Helper.copyTextToClipboard(requireActivity(), text)
    }

    override fun logout() {
        (requireActivity() as JaltaToActivity).callLogout()
    }

    override fun updateSelectedStatuses() {
        currentPageIndex = 1
        (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
        getPackages()
    }

    override fun updateSelectedAdminStatus(status: String) {

    }

    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        currentPageIndex = 1
        (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
        this.startDate = startDate
        this.endDate = endDate
        getPackages()
    }
}
