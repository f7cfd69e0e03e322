package com.jaltato.customer.ui.admin.summary

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetAdminDashboardInfoResponse
import com.jaltato.customer.databinding.FragmentAdminSummaryBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.utils.AdminPackageStatus
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.yariksoffice.lingver.Lingver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.SliceValue
import org.json.JSONObject
import java.util.Locale

class AdminSummaryFragment : JaltaToFragment(), View.OnClickListener,
    MainContextMenuListener, DatePickerListener {

    private var _binding: FragmentAdminSummaryBinding? = null

    private val binding get() = _binding!!

    var mContext: Context? = null

    private lateinit var popupMenu: PopupMenu

    private var startDate: LocalDate? = LocalDate.now().minusDays(1)
    private var endDate: LocalDate? = LocalDate.now()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_admin_summary,
            container,
            false
        )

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
        mContext = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleTextAlignment()
        callGetDashboardInfo()
        initOnClick()
        addTrackShipmentHandler()
        cacheFailureReasons()

        popupMenu = Helper.createContextMenu(
            requireContext(), binding.toolbarMain.buttonOptions, this
        )
    }
    private fun addTrackShipmentHandler() {
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackAdminShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }
                val inputManager: InputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    binding.toolbarMain.etTrackBarcode.windowToken, 0
                )
                binding.toolbarMain.etTrackBarcode.clearFocus()
                return@OnEditorActionListener true
            }
            false
        })
    }
    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.dashItemReceivedCod.root.setOnClickListener(this)
        binding.dashItemSortedCod.root.setOnClickListener(this)
        binding.dashItemExportedCod.root.setOnClickListener(this)
        binding.dashItemNotReceivedCod.root.setOnClickListener(this)
        binding.dashItemSubmittedPackages.root.setOnClickListener(this)
        binding.dashItemReadyForDispatch.root.setOnClickListener(this)
        binding.dashItemPendingPickup.root.setOnClickListener(this)
        binding.dashItemInHub.root.setOnClickListener(this)
        binding.dashItemOutForDelivery.root.setOnClickListener(this)
        binding.dashItemPendingReturn.root.setOnClickListener(this)
        binding.dashItemFailed.root.setOnClickListener(this)
        binding.dashItemDelivered.root.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)
    }

    private fun cacheFailureReasons() {
        val failureReasons = SharedPreferenceWrapper.getFailureReasons()

        if (failureReasons != null) {
            val createdAt = LocalDate.parse(
                failureReasons.cachingTime, DateTimeFormatter.ofPattern(
                    DateFormats.DEFAULT_FORMAT.value, Locale.ENGLISH
                )
            )

            val now = LocalDate.now()

            // Refresh when the cache is older than a day or its date is missing
            if (createdAt?.plusDays(1)?.isBefore(now) != false) {
                callGetFailureReasons()
            }
        } else {
            callGetFailureReasons()
        }
    }

    private fun callGetDashboardInfo(fromDate: String? = null, toDate: String? = null) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.getAdminDashboardInfo(
                        fromDate = fromDate,
                        toDate = toDate
                    )

                    withContext(Dispatchers.Main) {
                        onDashboardResponse()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            bindDashboardData(response.body()!!)
                        }
                    } else {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showDashboardError(jObjError)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                showDashboardFailure()
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onDashboardFinished()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showDashboardException(e)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(), getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callGetFailureReasons() {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.adminApiClient
                            .getFailureReasons()
                    if (response.isSuccessful && response.body() != null) {
                        val failureReasons = response.body()!!
                        failureReasons.cachingTime =
                            LocalDate.now()
                                .format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                        SharedPreferenceWrapper.saveFailureReasons(failureReasons)
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                }
            }
        }
    }

    private fun configurePieChartView(data: GetAdminDashboardInfoResponse) {
        val percentInHub = (data.inHubCount.toFloat() / data.totalPackagesCount.toFloat()) * 100
        val colorInHub = ContextCompat.getColor(requireContext(), R.color.status_in_hub)

        val percentSubmitted = (data.submittedCount.toFloat() / data.totalPackagesCount.toFloat()) * 100
        val colorSubmitted = ContextCompat.getColor(requireContext(), R.color.status_submitted)

        val percentReady = (data.readyForDispatchingCount.toFloat() / data.totalPackagesCount.toFloat()) * 100
        val colorReady = ContextCompat.getColor(requireContext(), R.color.status_ready_for_dispatch)

        val percentPending = (data.pendingPickupCount.toFloat() / data.totalPackagesCount.toFloat()) * 100
        val colorPending = ContextCompat.getColor(requireContext(), R.color.status_pending_pickup)

        val percentOutForDelivery = (data.outForDeliveryCount.toFloat() / data.totalPackagesCount.toFloat()) * 100
        val colorOutForDelivery = ContextCompat.getColor(requireContext(), R.color.status_out_for_delivery)

        val percentPendingReturn = (data.pendingReturnCount.toFloat() / data.totalPackagesCount.toFloat()) * 100
        val colorPendingReturn = ContextCompat.getColor(requireContext(), R.color.status_pending_return)


        val percentFailed = (data.failedCount.toFloat() / data.totalPackagesCount.toFloat()) * 100
        val colorFailed = ContextCompat.getColor(requireContext(), R.color.status_failed)

        val percentDelivered = (data.deliveredCount.toFloat() / data.totalPackagesCount.toFloat()) * 100
        val colorDelivered = ContextCompat.getColor(requireContext(), R.color.status_delivered)

        val values: MutableList<SliceValue> = ArrayList()

        if (percentInHub >= 1) {
            values.add(SliceValue(percentInHub, colorInHub).setLabel("${percentInHub.toInt()}%"))
        }
        if (percentSubmitted >= 1) {
            values.add(SliceValue(percentSubmitted, colorSubmitted).setLabel(
                "${percentSubmitted.toInt()}%"
            ))
        }
        if (percentReady >= 1) {
            values.add(
                SliceValue(percentReady, colorReady).setLabel(
                    "${percentReady.toInt()}%"
                )
            )
        }
        if (percentPending >= 1) {
            values.add(
                SliceValue(percentPending, colorPending).setLabel(
                    "${percentPending.toInt()}%"
                )
            )
        }
        if (percentOutForDelivery >= 1) {
            values.add(
                SliceValue(percentOutForDelivery, colorOutForDelivery).setLabel(
                    "${percentOutForDelivery.toInt()}%"
                )
            )
        }
        if (percentPendingReturn >= 1) {
            values.add(
                SliceValue(percentPendingReturn, colorPendingReturn).setLabel(
                    "${percentPendingReturn.toInt()}%"
                )
            )
        }
        if (percentFailed >= 1) {
            values.add(
                SliceValue(percentFailed, colorFailed).setLabel(
                    "${percentFailed.toInt()}%"
                )
            )
        }
        if (percentDelivered >= 1) {
            values.add(SliceValue(percentDelivered, colorDelivered).setLabel(
                "${percentDelivered.toInt()}%"
            ))
        }
        val data = PieChartData(values)
        data.setHasLabels(true)
            .valueLabelTextSize = 10
        data.isValueLabelBackgroundEnabled = false
        data.centerCircleScale = 0.6f
        data.slicesSpacing = 0
        data.setHasCenterCircle(true).setCenterText1("")
            .setCenterText1FontSize(20).centerText1Color = Color.parseColor("#0097A7")
        binding.chart.pieChartData = data
        binding.chart.isClickable = false
        binding.chart.setChartRotation(0, false)
        binding.chart.isChartRotationEnabled = false
    }

    fun bindDashboardData(data: GetAdminDashboardInfoResponse) {

        binding.dashItemReceivedCod.textValue.text= Helper.format(data.receivedCod)+" JOD"
        binding.dashItemSortedCod.textValue.text= Helper.format(data.sortedCod)+" JOD"
        binding.dashItemExportedCod.textValue.text= Helper.format(data.exportedCod)+" JOD"
        binding.dashItemNotReceivedCod.textValue.text= Helper.format(data.notReceivedCod)+" JOD"
        binding.dashItemSubmittedPackages.textValue.text= data.submittedCount.toString()
        binding.dashItemSubmittedPackages.imageCorner.setColorFilter(
            Helper.getColorFilter(requireContext(), R.color.status_submitted))
        binding.dashItemReadyForDispatch.textValue.text= data.readyForDispatchingCount.toString()
        binding.dashItemReadyForDispatch.imageCorner.setColorFilter(
            Helper.getColorFilter(requireContext(), R.color.status_ready_for_dispatch))
        binding.dashItemPendingPickup.textValue.text= data.pendingPickupCount.toString()
        binding.dashItemPendingPickup.imageCorner.setColorFilter(
            Helper.getColorFilter(requireContext(), R.color.status_pending_pickup))
        binding.dashItemInHub.textValue.text= data.inHubCount.toString()
        binding.dashItemInHub.imageCorner.setColorFilter(
            Helper.getColorFilter(requireContext(), R.color.status_in_hub))
        binding.dashItemOutForDelivery.textValue.text= data.outForDeliveryCount.toString()
        binding.dashItemOutForDelivery.imageCorner.setColorFilter(
            Helper.getColorFilter(requireContext(), R.color.status_out_for_delivery))
        binding.dashItemPendingReturn.textValue.text= data.pendingReturnCount.toString()
        binding.dashItemPendingReturn.imageCorner.setColorFilter(
            Helper.getColorFilter(requireContext(), R.color.status_pending_return))
        binding.dashItemFailed.textValue.text= data.failedCount.toString()
        binding.dashItemFailed.imageCorner.setColorFilter(
            Helper.getColorFilter(requireContext(), R.color.status_failed))
        binding.dashItemDelivered.textValue.text= data.deliveredCount.toString()
        binding.dashItemDelivered.imageCorner.setColorFilter(
            Helper.getColorFilter(requireContext(), R.color.status_delivered))
        binding.textTotalShipmentsCount.text= data.totalPackagesCount.toString()
        binding.textChartTotalShipmentsCount.text= data.totalPackagesCount.toString()

        var deliveredPercentage: Double =
            if (data.totalPackagesCount != 0){
                (data.deliveredCount.toDouble() / data.totalPackagesCount.toDouble())
            } else {
                1.0
            }

        deliveredPercentage *=100

        binding.progressBarServiceLevel.progress = Helper.round(deliveredPercentage, 2).toInt()
        binding.textServiceLevelPercentage.text= Helper.round(deliveredPercentage, 2).toString()+"%"
        configurePieChartView(data)
    }

    private fun onDashboardResponse() {
        hideWaitDialog()
    }

    private fun showDashboardError(jObjError: JSONObject) {
    }

    private fun showDashboardFailure() {
    }

    private fun onDashboardFinished() {
        hideWaitDialog()
    }

    private fun showDashboardException(e: Exception) {
    }

    private fun handleTextAlignment() {

        if ( Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
            binding.dashItemReceivedCod.textValue.gravity= Gravity.RIGHT
            binding.dashItemSortedCod.textValue.gravity= Gravity.RIGHT
            binding.dashItemExportedCod.textValue.gravity= Gravity.RIGHT
            binding.dashItemNotReceivedCod.textValue.gravity= Gravity.RIGHT
        } else {
            binding.dashItemReceivedCod.textValue.gravity= Gravity.LEFT
            binding.dashItemSortedCod.textValue.gravity= Gravity.LEFT
            binding.dashItemExportedCod.textValue.gravity= Gravity.LEFT
            binding.dashItemNotReceivedCod.textValue.gravity= Gravity.LEFT
        }

    }

    private fun redirectToReports() {
        (requireActivity() as AdminMainActivity)
            .navigateToReports()
    }
    private fun redirectToShipments(packageStatus: AdminPackageStatus) {
        SharedPreferenceWrapper.saveFilterStatus(packageStatus.name)
        (requireActivity() as AdminMainActivity)
            .navigateToShipment()
    }
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.image_notification_bell -> (requireActivity() as JaltaToActivity).getAdminNotifications()
            R.id.image_bar_profile -> ProfileBottomSheet()
                .show(requireActivity().supportFragmentManager, "exampleBottomSheet")
            R.id.dash_item_received_cod -> redirectToReports()
            R.id.dash_item_sorted_cod -> redirectToReports()
            R.id.dash_item_exported_cod -> redirectToReports()
            R.id.dash_item_not_received_cod -> redirectToReports()
            R.id.dash_item_submitted_packages -> redirectToShipments(AdminPackageStatus.PENDING_CUSTOMER_CARE_APPROVAL)
            R.id.dash_item_ready_for_dispatch -> redirectToShipments(AdminPackageStatus.APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER)
            R.id.dash_item_pending_pickup -> redirectToShipments(AdminPackageStatus.ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP)
            R.id.dash_item_in_hub -> redirectToShipments(AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED)
            R.id.dash_item_out_for_delivery -> redirectToShipments(AdminPackageStatus.SCANNED_BY_DRIVER_AND_IN_CAR)
            R.id.dash_item_pending_return -> redirectToShipments(AdminPackageStatus.RETURNED_BY_RECIPIENT)
            R.id.dash_item_failed -> redirectToShipments(AdminPackageStatus.FAILED)
            R.id.dash_item_delivered -> redirectToShipments(AdminPackageStatus.DELIVERED_TO_RECIPIENT)
            R.id.button_options -> popupMenu.show()
            R.id.button_date_filter -> {
                binding.buttonDateFilter.isEnabled = false
                binding.buttonDateFilter.apply { postDelayed({ isEnabled = true }, 1000) }

                DatePickerBottomSheet(this, startDate, endDate, true).show(requireActivity().supportFragmentManager, DatePickerBottomSheet::class.qualifiedName)
            }
        }
    }

    override fun logout() {
        (requireActivity() as JaltaToActivity).callAdminLogout()
    }

    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        this.startDate = startDate
        this.endDate = endDate

        if (startDate != null) {
            callGetDashboardInfo((startDate).format(DateTimeFormatter.ofPattern(
                DateFormats.DEFAULT_FORMAT.value
            )),
                                 (endDate ?: startDate).format(DateTimeFormatter.ofPattern(
                                     DateFormats.DEFAULT_FORMAT.value
                                 ))
            )
        } else {
            callGetDashboardInfo()
        }
    }
}
