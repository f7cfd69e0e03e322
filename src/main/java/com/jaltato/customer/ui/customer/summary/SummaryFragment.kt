/*
 * Shows a customer dashboard: cash-on-delivery totals, shipment counts per status, a pie chart of
 * those statuses and a service level bar, all loaded from the dashboard API. When the view is
 * created, it sets text alignment for the current locale and fetches unfiltered data on an IO
 * coroutine tied to the view lifecycle. The result is then bound on the main thread into the tiles
 * and the chart. Tapping a shipment tile saves that status as a filter and opens shipments, and
 * cash tiles open reports. The date filter button opens a bottom sheet that calls back into
 * onDateSelected, which keeps the chosen range and fetches again.
 */
package com.jaltato.customer.ui.customer.summary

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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetDashboardInfoResponse
import com.jaltato.customer.databinding.FragmentSummaryBinding
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.PackageStatus
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.yariksoffice.lingver.Lingver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.SliceValue
import org.json.JSONObject

class SummaryFragment : JaltaToFragment(), View.OnClickListener, MainContextMenuListener,
    DatePickerListener {

    /**
     * The range last chosen in the picker, or null when unfiltered; both are handed back to
     * DatePickerBottomSheet so it reopens with the current selection.
     */
    private var endDate: LocalDate? = null
    private var startDate: LocalDate? = null


    /**
     * Holds the binding only between onCreateView and onDestroyView; it is nulled there so the
     * fragment keeps no views after they are destroyed.
     */
    private var _binding: FragmentSummaryBinding? = null
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached to a host.
     */
    var mContext: Context? = null


    /**
     * Non-null accessor for _binding; reading it before onCreateView or after onDestroyView throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Created at the end of onViewCreated and shown when the options button is clicked; reading it
     * before it is assigned throws.
     */
    private lateinit var popupMenu: PopupMenu

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_summary, container, false)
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
        // Alignment is set before data arrives, and all of these steps run in one main-thread
        // pass, so no click can reach onClick before popupMenu is assigned.
        handleTextAlignment()
        // Called with no dates, so the first load sends null start and end values and shows the
        // unfiltered dashboard.
        callGetDashboardInfo()
        initOnClick()
        addTrackShipmentHandler()
        // Passes this fragment as the MainContextMenuListener, so logout below can be reached from
        // the menu's callback.
        popupMenu = Helper.createContextMenu(requireContext(), binding.toolbarMain.buttonOptions, this)
    }

    private fun addTrackShipmentHandler() {
        // Handles the keyboard's Done action on the barcode field in the toolbar.
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A blank field sends no tracking request, but the keyboard is still hidden and
                // focus is still cleared.
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackShipment(binding.toolbarMain.etTrackBarcode.text.toString())
                }

                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The window token of the field itself is used so the keyboard that belongs to
                // this input is the one dismissed.
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                // Returning true consumes Done; any other action returns false, so default editor
                // handling still runs.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Routes every tile, toolbar button and the date filter to the single onClick below, which
     * dispatches on the view id.
     */
    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.dashItemFutureCod.root.setOnClickListener(this)
        binding.dashItemReadyCodToDeliver.root.setOnClickListener(this)
        binding.dashItemCodAtHand.root.setOnClickListener(this)
        binding.dashItemCodWithCustomer.root.setOnClickListener(this)
        binding.dashItemPendingShipments.root.setOnClickListener(this)
        binding.dashItemDeliveredShipments.root.setOnClickListener(this)
        binding.dashItemInProgressShipments.root.setOnClickListener(this)
        binding.dashItemProcessedShipments.root.setOnClickListener(this)
        binding.dashItemReturnedShipments.root.setOnClickListener(this)
        binding.dashItemFailedShipments.root.setOnClickListener(this)
        binding.dashItemPostponedShipments.root.setOnClickListener(this)
        binding.dashItemCancelledShipments.root.setOnClickListener(this)
        binding.buttonDateFilter.setOnClickListener(this)

    }

    /**
     * Null dates mean no filter; non-null values are strings already formatted with
     * DateFormats.DEFAULT_FORMAT by onDateSelected.
     */
    private fun callGetDashboardInfo(startDate: String? = null, endDate: String? = null) {
        // The wait dialog is hidden on every path below: the offline branch, after any response
        // arrives, and in the exception handler.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // Launched in the view lifecycle scope, so the request is cancelled when the view is
            // destroyed and cannot bind into a dead layout.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getDashboardInfo(startDate, endDate)
                    withContext(Dispatchers.Main) {
                        // Hidden on the main thread before the response is inspected, so success
                        // and failure both dismiss the dialog.
                        hideWaitDialog()
                    }
                    // Success requires a 2xx status and a non-null body; anything else falls
                    // through to the error branch.
                    if (response.isSuccessful && response.body() != null) {
                        val data = response.body()!!
                        withContext(Dispatchers.Main) {
                            bindDashboardData(data)
                        }

                    } else {
                        try {
                            // The error body is parsed as JSON and its message field is shown;
                            // optString yields an empty string if the field is absent.
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(requireContext(), jObjError.optString("message"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                // Reached when there is no error body or it is not valid JSON, so
                                // a generic error is shown instead.
                                Helper.showErrorMessage(requireContext(), getString(R.string.error_general))
                            }
                        }
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    // Logs the exception with a stack trace captured at this point; the user then
                    // sees the exception message, or the full trace when the message is null.
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.message ?: e.stackTraceToString())
                    }
                }
            }
        } else {
            // Without a connection, no coroutine starts and the error is shown at once on the
            // calling thread.
            hideWaitDialog()
            Helper.showErrorMessage(requireContext(), getString(R.string.error_check_internet_connection))
        }


    }


    /**
     * Builds the pie chart from the same counts shown in the tiles, as a percentage of allCount
     * for each status. Example: 25 pending of 200 gives 12.5, labelled "12%" because toInt
     * truncates. If allCount is 0, then 0f/0f is NaN, and NaN >= 1 is false, so that slice is
     * dropped.
     */
    private fun configurePieChartView(data: GetDashboardInfoResponse) {
        val pendingPercentage = (data.pendingCount.toFloat() / data.allCount.toFloat()) * 100
        // Each slice color matches the corner tint set for the same status in bindDashboardData;
        // change both together to keep tile and slice paired.
        val pendingColor = ContextCompat.getColor(requireContext(), R.color.fontDashboardTurquoise)

        val deliveredPercentage = (data.deliveredCount.toFloat() / data.allCount.toFloat()) * 100
        val deliveredColor = ContextCompat.getColor(requireContext(), R.color.deliveredGreen)

        val inProgressPercentage = (data.inProgressCount.toFloat() / data.allCount.toFloat()) * 100
        val inProgressColor = ContextCompat.getColor(requireContext(), R.color.borderCircularProfile)

        val postponedPercentage = (data.postponedCount.toFloat() / data.allCount.toFloat()) * 100
        val postponedColor = ContextCompat.getColor(requireContext(), R.color.fontDashboardBlack)


        val cancelledPercentage = (data.cancelledCount.toFloat() / data.allCount.toFloat()) * 100
        val cancelledColor = ContextCompat.getColor(requireContext(), R.color.fontDashboardBrown)

        val returnedPercentage = (data.returnedCount.toFloat() / data.allCount.toFloat()) * 100
        val returnedColor = ContextCompat.getColor(requireContext(), R.color.fontDashboardViolet)

        val failedPercentage = (data.failedCount.toFloat() / data.allCount.toFloat()) * 100
        val failedColor = ContextCompat.getColor(
            requireContext(),
            R.color.selectedBottomBarItemTint
        )

        val processedPercentage = (data.processedCount.toFloat() / data.allCount.toFloat()) * 100
        val processedColor = ContextCompat.getColor(
            requireContext(),
            R.color.fontCornflowerBlue
        )

        // Slices are added in the order of the checks below, postponed first and processed last.
        val percentageValues = mutableListOf<SliceValue>()

        // Slices below 1% are left out of the chart
        if (postponedPercentage >= 1)
            percentageValues.add(
                SliceValue(postponedPercentage, postponedColor)
                    .setLabel(postponedPercentage.toInt().toString() + "%")
            )
        if (pendingPercentage >= 1)
            percentageValues.add(
                SliceValue(pendingPercentage, pendingColor)
                    .setLabel(pendingPercentage.toInt().toString() + "%")
            )

        if (deliveredPercentage >= 1)
            percentageValues.add(
                SliceValue(deliveredPercentage, deliveredColor)
                    .setLabel(deliveredPercentage.toInt().toString() + "%")
            )

        if (inProgressPercentage >= 1)
            percentageValues.add(
                SliceValue(inProgressPercentage, inProgressColor)
                    .setLabel(inProgressPercentage.toInt().toString() + "%")
            )

        if (cancelledPercentage >= 1)
            percentageValues.add(
                SliceValue(cancelledPercentage, cancelledColor)
                    .setLabel(cancelledPercentage.toInt().toString() + "%")
            )

        if (returnedPercentage >= 1)
            percentageValues.add(
                SliceValue(returnedPercentage, returnedColor)
                    .setLabel(returnedPercentage.toInt().toString() + "%")
            )

        if (failedPercentage >= 1)
            percentageValues.add(
                SliceValue(failedPercentage, failedColor)
                    .setLabel(failedPercentage.toInt().toString() + "%")
            )

        if (processedPercentage >= 1)
            percentageValues.add(
                SliceValue(processedPercentage, processedColor)
                    .setLabel(processedPercentage.toInt().toString() + "%")
            )


        // Labels are drawn at size 10 with no background, and the center circle covers 0.6 of the
        // radius with empty center text, so the chart draws as a ring.
        val pieChartData = PieChartData(percentageValues)
        pieChartData.setHasLabels(true)
            .setValueLabelTextSize(10)
        pieChartData
            .setValueLabelBackgroundEnabled(false)
        pieChartData.setCenterCircleScale(0.6F)
        // Zero spacing draws adjacent slices with no gap between them.
        pieChartData.slicesSpacing = 0
        pieChartData.setHasCenterCircle(true)
            .setCenterText1("")
            .setCenterText1FontSize(20)
            .setCenterText1Color(Color.parseColor("#0097A7"))


        // The chart is fixed at angle 0 with rotation and clicks off, so touching it neither spins
        // it nor selects a slice.
        binding.chart.pieChartData = pieChartData
        binding.chart.isClickable = false
        binding.chart.setChartRotation(0, false)
        binding.chart.isChartRotationEnabled = false

    }


    /**
     * Fills every tile from one response, then rebuilds the chart; it touches binding, so it must
     * run on the main thread while the view exists.
     */
    fun bindDashboardData(data: GetDashboardInfoResponse) {
        // Helper.format produces each amount, and the text " JOD" is appended after it.
        binding.dashItemFutureCod.textValue.text = Helper.format(data.futureCod) + " JOD"
        binding.dashItemReadyCodToDeliver.textValue.text = Helper.format(data.readyToDeliverCod) + " JOD"
        binding.dashItemCodWithCustomer.textValue.text = Helper.format(data.codWithCustomer) + " JOD"
        binding.dashItemCodAtHand.textValue.text = Helper.format(data.codAtHand) + " JOD"


        binding.dashItemPendingShipments.textValue.text = data.pendingCount.toString()
        // Tints the tile's corner image with the same color its status uses in the pie chart.
        binding.dashItemPendingShipments.imageCorner.colorFilter =
            Helper.getColorFilter(requireContext(), R.color.fontDashboardTurquoise)

        binding.dashItemDeliveredShipments.textValue.text = data.deliveredCount.toString()
        binding.dashItemDeliveredShipments.imageCorner.colorFilter =
            Helper.getColorFilter(requireContext(), R.color.deliveredGreen)

        binding.dashItemInProgressShipments.textValue.text = data.inProgressCount.toString()
        binding.dashItemInProgressShipments.imageCorner.colorFilter =
            Helper.getColorFilter(requireContext(), R.color.borderCircularProfile)


        binding.dashItemReturnedShipments.textValue.text = data.returnedCount.toString()
        binding.dashItemReturnedShipments.imageCorner.colorFilter =
            Helper.getColorFilter(requireContext(), R.color.fontDashboardViolet)

        binding.dashItemCancelledShipments.textValue.text = data.cancelledCount.toString()
        binding.dashItemCancelledShipments.imageCorner.colorFilter =
            Helper.getColorFilter(requireContext(), R.color.fontDashboardBrown)

        binding.dashItemProcessedShipments.textValue.text = data.processedCount.toString()
        binding.dashItemProcessedShipments.imageCorner.colorFilter =
            Helper.getColorFilter(requireContext(), R.color.fontCornflowerBlue)


        binding.dashItemFailedShipments.textValue.text = data.failedCount.toString()
        binding.dashItemFailedShipments.imageCorner.colorFilter = Helper.getColorFilter(
            requireContext(),
            R.color.selectedBottomBarItemTint
        )


        binding.dashItemPostponedShipments.textValue.text = data.postponedCount.toString()
        binding.dashItemPostponedShipments.imageCorner.colorFilter =
            Helper.getColorFilter(requireContext(), R.color.fontDashboardBlack)


        // The total is written both beside the tiles and into the chart's total field.
        binding.textTotalShipmentsCount.text = data.allCount.toString()
        binding.textChartTotalShipmentsCount.text = data.allCount.toString()

        // serviceLevel goes through toInt for both the bar and its label, so the two always show
        // the same whole number.
        binding.progressBarServiceLevel.progress = data.serviceLevel.toInt()
        binding.textServiceLevelPercentage.text = data.serviceLevel.toInt().toString() + "%"

        // Called last, after every tile has its values, so the chart uses the same data the tiles
        // display.
        configurePieChartView(data)


    }

    /**
     * Compares the current Lingver locale string with AppLanguages.ARABIC.value and aligns values
     * right on a match, left otherwise. Only the eight tiles listed here are aligned; the failed,
     * postponed, in progress and processed tiles keep the gravity set in the layout.
     */
    private fun handleTextAlignment() {
        if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
            binding.dashItemFutureCod.textValue.gravity = Gravity.RIGHT
            binding.dashItemReadyCodToDeliver.textValue.gravity = Gravity.RIGHT
            binding.dashItemCodWithCustomer.textValue.gravity = Gravity.RIGHT
            binding.dashItemCodAtHand.textValue.gravity = Gravity.RIGHT
            binding.dashItemDeliveredShipments.textValue.gravity = Gravity.RIGHT
            binding.dashItemPendingShipments.textValue.gravity = Gravity.RIGHT
            binding.dashItemCancelledShipments.textValue.gravity = Gravity.RIGHT
            binding.dashItemReturnedShipments.textValue.gravity = Gravity.RIGHT
        } else {
            binding.dashItemFutureCod.textValue.gravity = Gravity.LEFT
            binding.dashItemReadyCodToDeliver.textValue.gravity = Gravity.LEFT
            binding.dashItemCodWithCustomer.textValue.gravity = Gravity.LEFT
            binding.dashItemCodAtHand.textValue.gravity = Gravity.LEFT
            binding.dashItemDeliveredShipments.textValue.gravity = Gravity.LEFT
            binding.dashItemPendingShipments.textValue.gravity = Gravity.LEFT
            binding.dashItemCancelledShipments.textValue.gravity = Gravity.LEFT
            binding.dashItemReturnedShipments.textValue.gravity = Gravity.LEFT
        }
    }

    /**
     * Saves the status value through SharedPreferenceWrapper before navigating; the cast throws
     * ClassCastException if the host is not a MainActivity.
     */
    private fun redirectToShipments(packageStatus: PackageStatus) {
        SharedPreferenceWrapper.saveFilterStatus(packageStatus.value)
        (requireActivity() as MainActivity).navigateToShipment()

    }

    private fun redirectToReports() {
        (requireActivity() as MainActivity).navigateToReports()
    }

    override fun onClick(view: View?) {
        // The cash tiles (future, ready to deliver, with customer, at hand) open reports, and each
        // of the eight shipment tiles opens shipments filtered by its status.
        when (view!!.id) {
            R.id.image_bar_profile -> {
                val bottomSheetFragment = ProfileBottomSheet()
                // A new ProfileBottomSheet is created on each tap and shown in the activity's
                // fragment manager.
                bottomSheetFragment.show(requireActivity().supportFragmentManager, "exampleBottomSheet")
            }
            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getNotifications()
            }
            // Shows the menu built in onViewCreated; its logout entry reaches logout below through
            // MainContextMenuListener.
            R.id.button_options -> {
                popupMenu.show()
            }
            R.id.dash_item_future_cod -> {
                redirectToReports()
            }
            R.id.dash_item_delivered_shipments -> {
                redirectToShipments(PackageStatus.DELIVERED)

            }
            R.id.dash_item_cancelled_shipments -> {
                redirectToShipments(PackageStatus.CANCELLED)

            }
            R.id.dash_item_postponed_shipments -> {
                redirectToShipments(PackageStatus.POSTPONED)

            }
            R.id.dash_item_returned_shipments -> {
                redirectToShipments(PackageStatus.RETURNED)

            }
            R.id.dash_item_failed_shipments -> {
                redirectToShipments(PackageStatus.FAILED)

            }
            R.id.dash_item_ready_cod_to_deliver -> {
                redirectToReports()
            }
            R.id.dash_item_cod_with_customer -> {
                redirectToReports()
            }
            R.id.dash_item_cod_at_hand -> {
                redirectToReports()
            }
            R.id.dash_item_pending_shipments -> {
                redirectToShipments(PackageStatus.PENDING)

            }
            // This id is spelled with a capital I, so it must match the layout exactly for this
            // branch to be taken.
            R.id.dash_Item_in_progress_shipments -> {
                redirectToShipments(PackageStatus.IN_PROGRESS)

            }
            R.id.dash_item_processed_shipments -> {
                redirectToShipments(PackageStatus.BEING_PROCESSED)

            }
            R.id.button_date_filter -> {
                // Disabled for a second so repeated taps don't open several pickers
                binding.buttonDateFilter.isEnabled = false
                // The button's own postDelayed re-enables it on the UI thread after 1000 ms, and
                // needs no binding, which is cleared if the view is destroyed meanwhile.
                binding.buttonDateFilter.apply { postDelayed({ isEnabled = true }, 1000) }
                // Passes this fragment as the DatePickerListener along with the current range, so
                // the chosen dates return through onDateSelected.
                val dateBottomSheetFragment = DatePickerBottomSheet(this, startDate, endDate)
                dateBottomSheetFragment.show(requireActivity().supportFragmentManager, (DatePickerBottomSheet::class.qualifiedName))
            }
        }
    }

    /**
     * MainContextMenuListener callback; it hands logout to the host activity, which must be a
     * JaltaToActivity or the cast throws.
     */
    override fun logout() {
        (requireActivity() as JaltaToActivity).callLogout()
    }

    /**
     * The range is stored before the fetch, so reopening the picker shows the latest choice even
     * if the request fails.
     */
    override fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) {
        this.startDate = startDate
        this.endDate = endDate
        if (startDate != null) {
            // When endDate is null, startDate is sent as both bounds, so picking only 2024-03-05
            // requests that single day in DEFAULT_FORMAT.
            callGetDashboardInfo(startDate.format(
                DateTimeFormatter.ofPattern(
                    DateFormats.DEFAULT_FORMAT.value
                )
            ), (endDate?:startDate).format(
                DateTimeFormatter.ofPattern(
                    DateFormats.DEFAULT_FORMAT.value
                )
            ))
        } else {
            // A null start clears the filter and fetches again with no dates, like the first load.
            callGetDashboardInfo()
        }
    }

}
