/*
 * Shows a bottom sheet where an admin picks one shipment status as a filter, or "All", from a
 * fixed list of selector rows. The current choice lives in selectedStatus as the name of an
 * AdminPackageStatus constant, with null meaning All. When the view is created, clicks are wired,
 * each status row is labelled from its constant's arabic text, and the row matching the incoming
 * status is marked. Each row click updates selectedStatus and redraws the marks by clearing every
 * row and then marking one. Only the done button hands the value to the listener and closes the
 * sheet, so closing the sheet any other way reports nothing back.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetAdminShipmentStatusBinding
import com.jaltato.customer.ui.customer.shipments.StatusFilterChangeListener
import com.jaltato.customer.utils.AdminPackageStatus

/**
 * statusFilterChangeListener receives the final choice when done is pressed and may be null, in
 * which case done only dismisses. selectedStatus starts as the caller's current filter and is then
 * overwritten by every row click and by reset, so it always holds either a constant name or null.
 */
class AdminShipmentStatusBottomSheet(private val statusFilterChangeListener: StatusFilterChangeListener?, private var selectedStatus: String?) : BottomSheetDialogFragment(),
    View.OnClickListener {
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView, and is null outside
     * that window.
     */
    private var _binding: BottomSheetAdminShipmentStatusBinding? = null
    /**
     * Non-null shortcut that throws if used while _binding is null. Every helper below runs from
     * onViewCreated or from a click on a bound view, so it is only read while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Android re-creates fragments through a no-argument constructor. On that path there is no
     * listener and no status, so the sheet opens on All and done only closes it.
     */
    constructor() : this(statusFilterChangeListener = null, selectedStatus = null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before onCreateDialog builds the
        // dialog, or the custom theme is not applied to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned root view to its own
        // container. Attaching it here as well would try to give the view two parents.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_admin_shipment_status,
            container,
            false
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds, and it lets the
        // show listener below reach the sheet container.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The container is looked up inside the show listener because the material library's
            // design_bottom_sheet view only exists once the dialog has laid out its content.
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // Forcing STATE_EXPANDED skips the collapsed peek height. With 25 rows plus two
            // buttons, the default peek would otherwise cut the list short until the user drags
            // the sheet up.
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters only in that all three steps need the binding from onCreateView. Listeners
        // and labels do not depend on selectedStatus, while reflectFilterData reads it to place
        // the single mark.
        initListeners()
        fillLabels()
        reflectFilterData()
    }

    /**
     * Writes the display text of 24 status rows from the arabic property of the matching constant.
     * The All row is not touched here, so its text comes from the layout. Adding a status means a
     * new row here, in resetSelection, reflectFilterData, initListeners and onClick.
     */
    private fun fillLabels() {
        binding.selectorDeliveredToRecipient.textView.text = AdminPackageStatus.DELIVERED_TO_RECIPIENT.arabic
        binding.selectorPostponedDelivery.textView.text = AdminPackageStatus.POSTPONED_DELIVERY.arabic
        binding.selectorPendingCustomerCareApproval.textView.text = AdminPackageStatus.PENDING_CUSTOMER_CARE_APPROVAL.arabic
        binding.selectorReturnedByRecipient.textView.text = AdminPackageStatus.RETURNED_BY_RECIPIENT.arabic
        binding.selectorDelayed.textView.text = AdminPackageStatus.DELAYED.arabic
        binding.selectorCancelled.textView.text = AdminPackageStatus.CANCELLED.arabic
        binding.selectorCompleted.textView.text = AdminPackageStatus.COMPLETED.arabic
        binding.selectorFailed.textView.text = AdminPackageStatus.FAILED.arabic
        binding.selectorDraft.textView.text = AdminPackageStatus.DRAFT.arabic
        binding.selectorAssignedToDriverAndPendingApproval.textView.text = AdminPackageStatus.ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL.arabic
        binding.selectorRejectedByDriverAndPendingMangement.textView.text = AdminPackageStatus.REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT.arabic
        binding.selectorAcceptedByDriverAndPendingPickup.textView.text = AdminPackageStatus.ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP.arabic
        binding.selectorScannedByDriverAndInCar.textView.text = AdminPackageStatus.SCANNED_BY_DRIVER_AND_IN_CAR.arabic
        binding.selectorScannedByHandlerAndUnloaded.textView.text = AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED.arabic
        binding.selectorMovedToShelfAndOutOfHandlerCustody.textView.text = AdminPackageStatus.MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY.arabic
        binding.selectorCodReceivedByAccountant.textView.text = AdminPackageStatus.COD_RECEIVED_BY_ACCOUNTANT.arabic
        binding.selectorCodSortedByAccountant.textView.text = AdminPackageStatus.COD_SORTED_BY_ACCOUNTANT.arabic
        binding.selectorCodOutOfAccountantCustody.textView.text = AdminPackageStatus.COD_OUT_OF_ACCOUNTANT_CUSTODY.arabic
        binding.selectorApprovedByCustomerCareAndWaitingForDispatcher.textView.text = AdminPackageStatus.APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER.arabic
        binding.selectorOpenedIssueAndWaitingForManagement.textView.text = AdminPackageStatus.OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT.arabic
        binding.selectorTransferredOut.textView.text = AdminPackageStatus.TRANSFERRED_OUT.arabic
        binding.selectorPartiallyDelivered.textView.text = AdminPackageStatus.PARTIALLY_DELIVERED.arabic
        binding.selectorSwapped.textView.text = AdminPackageStatus.SWAPPED.arabic
        binding.selectorBrought.textView.text = AdminPackageStatus.BROUGHT.arabic
    }

    /**
     * Clears the mark on all 25 rows, including All. Every selection path calls this before
     * makeSelected, which keeps exactly one row marked at any time.
     */
    private fun resetSelection() {
        binding.selectorAll.makeUnselected()
        binding.selectorDeliveredToRecipient.makeUnselected()
        binding.selectorPostponedDelivery.makeUnselected()
        binding.selectorPendingCustomerCareApproval.makeUnselected()
        binding.selectorReturnedByRecipient.makeUnselected()
        binding.selectorDelayed.makeUnselected()
        binding.selectorCancelled.makeUnselected()
        binding.selectorCompleted.makeUnselected()
        binding.selectorFailed.makeUnselected()
        binding.selectorDraft.makeUnselected()
        binding.selectorAssignedToDriverAndPendingApproval.makeUnselected()
        binding.selectorRejectedByDriverAndPendingMangement.makeUnselected()
        binding.selectorAcceptedByDriverAndPendingPickup.makeUnselected()
        binding.selectorScannedByDriverAndInCar.makeUnselected()
        binding.selectorScannedByHandlerAndUnloaded.makeUnselected()
        binding.selectorMovedToShelfAndOutOfHandlerCustody.makeUnselected()
        binding.selectorCodReceivedByAccountant.makeUnselected()
        binding.selectorCodSortedByAccountant.makeUnselected()
        binding.selectorCodOutOfAccountantCustody.makeUnselected()
        binding.selectorApprovedByCustomerCareAndWaitingForDispatcher.makeUnselected()
        binding.selectorOpenedIssueAndWaitingForManagement.makeUnselected()
        binding.selectorTransferredOut.makeUnselected()
        binding.selectorPartiallyDelivered.makeUnselected()
        binding.selectorSwapped.makeUnselected()
        binding.selectorBrought.makeUnselected()
    }

    /**
     * Maps the stored value to a row by comparing it with each constant's name. For example,
     * "DELAYED" marks selectorDelayed. A null value, or any string that matches no name exactly,
     * such as an arabic label or a lowercase "delayed", falls through to the else branch and marks
     * All.
     */
    private fun reflectFilterData() {
        resetSelection()
        when (selectedStatus) {
            // Each branch compares against name, the constant's identifier, and never against its
            // arabic text, so callers must pass the same form that onClick stores.
            AdminPackageStatus.DELIVERED_TO_RECIPIENT.name -> { binding.selectorDeliveredToRecipient.makeSelected() }
            AdminPackageStatus.POSTPONED_DELIVERY.name -> { binding.selectorPostponedDelivery.makeSelected() }
            AdminPackageStatus.PENDING_CUSTOMER_CARE_APPROVAL.name -> { binding.selectorPendingCustomerCareApproval.makeSelected() }
            AdminPackageStatus.RETURNED_BY_RECIPIENT.name -> { binding.selectorReturnedByRecipient.makeSelected() }
            AdminPackageStatus.DELAYED.name -> { binding.selectorDelayed.makeSelected() }
            AdminPackageStatus.CANCELLED.name -> { binding.selectorCancelled.makeSelected() }
            AdminPackageStatus.COMPLETED.name -> { binding.selectorCompleted.makeSelected() }
            AdminPackageStatus.FAILED.name -> { binding.selectorFailed.makeSelected() }
            AdminPackageStatus.DRAFT.name -> { binding.selectorDraft.makeSelected() }
            AdminPackageStatus.ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL.name -> { binding.selectorAssignedToDriverAndPendingApproval.makeSelected() }
            AdminPackageStatus.REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT.name -> { binding.selectorRejectedByDriverAndPendingMangement.makeSelected() }
            AdminPackageStatus.ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP.name -> { binding.selectorAcceptedByDriverAndPendingPickup.makeSelected() }
            AdminPackageStatus.SCANNED_BY_DRIVER_AND_IN_CAR.name -> { binding.selectorScannedByDriverAndInCar.makeSelected() }
            AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED.name -> { binding.selectorScannedByHandlerAndUnloaded.makeSelected() }
            AdminPackageStatus.MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY.name -> { binding.selectorMovedToShelfAndOutOfHandlerCustody.makeSelected() }
            AdminPackageStatus.COD_RECEIVED_BY_ACCOUNTANT.name -> { binding.selectorCodReceivedByAccountant.makeSelected() }
            AdminPackageStatus.COD_SORTED_BY_ACCOUNTANT.name -> { binding.selectorCodSortedByAccountant.makeSelected() }
            AdminPackageStatus.COD_OUT_OF_ACCOUNTANT_CUSTODY.name -> { binding.selectorCodOutOfAccountantCustody.makeSelected() }
            AdminPackageStatus.APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER.name -> { binding.selectorApprovedByCustomerCareAndWaitingForDispatcher.makeSelected() }
            AdminPackageStatus.OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT.name -> { binding.selectorOpenedIssueAndWaitingForManagement.makeSelected() }
            AdminPackageStatus.TRANSFERRED_OUT.name -> { binding.selectorTransferredOut.makeSelected() }
            AdminPackageStatus.PARTIALLY_DELIVERED.name -> { binding.selectorPartiallyDelivered.makeSelected() }
            AdminPackageStatus.SWAPPED.name -> { binding.selectorSwapped.makeSelected() }
            AdminPackageStatus.BROUGHT.name -> { binding.selectorBrought.makeSelected() }
            else -> { binding.selectorAll.makeSelected() }
        }
    }

    /**
     * Registers this fragment as the one listener for every selector row and both buttons. onClick
     * tells them apart by view id, so a row added here without a matching id branch in onClick
     * does nothing when tapped.
     */
    private fun initListeners() {
        binding.selectorAll.setOnClickListener(this)
        binding.selectorDeliveredToRecipient.setOnClickListener(this)
        binding.selectorPostponedDelivery.setOnClickListener(this)
        binding.selectorPendingCustomerCareApproval.setOnClickListener(this)
        binding.selectorReturnedByRecipient.setOnClickListener(this)
        binding.selectorDelayed.setOnClickListener(this)
        binding.selectorCancelled.setOnClickListener(this)
        binding.selectorCompleted.setOnClickListener(this)
        binding.selectorFailed.setOnClickListener(this)
        binding.selectorDraft.setOnClickListener(this)
        binding.selectorAssignedToDriverAndPendingApproval.setOnClickListener(this)
        binding.selectorRejectedByDriverAndPendingMangement.setOnClickListener(this)
        binding.selectorAcceptedByDriverAndPendingPickup.setOnClickListener(this)
        binding.selectorScannedByDriverAndInCar.setOnClickListener(this)
        binding.selectorScannedByHandlerAndUnloaded.setOnClickListener(this)
        binding.selectorMovedToShelfAndOutOfHandlerCustody.setOnClickListener(this)
        binding.selectorCodReceivedByAccountant.setOnClickListener(this)
        binding.selectorCodSortedByAccountant.setOnClickListener(this)
        binding.selectorCodOutOfAccountantCustody.setOnClickListener(this)
        binding.selectorApprovedByCustomerCareAndWaitingForDispatcher.setOnClickListener(this)
        binding.selectorOpenedIssueAndWaitingForManagement.setOnClickListener(this)
        binding.selectorTransferredOut.setOnClickListener(this)
        binding.selectorPartiallyDelivered.setOnClickListener(this)
        binding.selectorSwapped.setOnClickListener(this)
        binding.selectorBrought.setOnClickListener(this)

        // Reset and done share the same dispatcher as the rows. Only done leaves the sheet.
        binding.buttonReset.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment object can outlive its view. Dropping the binding here stops it holding on
        // to destroyed views, and makes any later binding access fail loudly instead of touching a
        // stale layout.
        _binding = null
    }

    /**
     * Every status branch follows the same three steps: store the constant's name, clear all
     * marks, mark the tapped row. For example, tapping selector_failed sets selectedStatus to
     * "FAILED" and leaves only selectorFailed marked. Nothing is reported to the listener until
     * button_done is pressed, and an id with no branch is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // All stores null rather than a name, which is the value reflectFilterData and the
            // listener treat as no status filter.
            R.id.selector_all -> {
                selectedStatus = null
                resetSelection()
                binding.selectorAll.makeSelected()
            }
            // From here on, each id pairs with one constant and one binding row. A mismatch would
            // store one status while marking another row.
            R.id.selector_delivered_to_recipient -> {
                selectedStatus = AdminPackageStatus.DELIVERED_TO_RECIPIENT.name
                resetSelection()
                binding.selectorDeliveredToRecipient.makeSelected()
            }
            R.id.selector_postponed_delivery -> {
                selectedStatus = AdminPackageStatus.POSTPONED_DELIVERY.name
                resetSelection()
                binding.selectorPostponedDelivery.makeSelected()
            }
            R.id.selector_pending_customer_care_approval -> {
                selectedStatus = AdminPackageStatus.PENDING_CUSTOMER_CARE_APPROVAL.name
                resetSelection()
                binding.selectorPendingCustomerCareApproval.makeSelected()
            }
            R.id.selector_returned_by_recipient -> {
                selectedStatus = AdminPackageStatus.RETURNED_BY_RECIPIENT.name
                resetSelection()
                binding.selectorReturnedByRecipient.makeSelected()
            }
            R.id.selector_delayed -> {
                selectedStatus = AdminPackageStatus.DELAYED.name
                resetSelection()
                binding.selectorDelayed.makeSelected()
            }
            R.id.selector_cancelled -> {
                selectedStatus = AdminPackageStatus.CANCELLED.name
                resetSelection()
                binding.selectorCancelled.makeSelected()
            }
            R.id.selector_completed -> {
                selectedStatus = AdminPackageStatus.COMPLETED.name
                resetSelection()
                binding.selectorCompleted.makeSelected()
            }
            R.id.selector_failed -> {
                selectedStatus = AdminPackageStatus.FAILED.name
                resetSelection()
                binding.selectorFailed.makeSelected()
            }
            R.id.selector_draft -> {
                selectedStatus = AdminPackageStatus.DRAFT.name
                resetSelection()
                binding.selectorDraft.makeSelected()
            }
            R.id.selector_assigned_to_driver_and_pending_approval -> {
                selectedStatus = AdminPackageStatus.ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL.name
                resetSelection()
                binding.selectorAssignedToDriverAndPendingApproval.makeSelected()
            }
            // The constant and id names are used exactly as they are spelled elsewhere, so this
            // branch must keep matching them.
            R.id.selector_rejected_by_driver_and_pending_mangement -> {
                selectedStatus = AdminPackageStatus.REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT.name
                resetSelection()
                binding.selectorRejectedByDriverAndPendingMangement.makeSelected()
            }
            R.id.selector_accepted_by_driver_and_pending_pickup -> {
                selectedStatus = AdminPackageStatus.ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP.name
                resetSelection()
                binding.selectorAcceptedByDriverAndPendingPickup.makeSelected()
            }
            R.id.selector_scanned_by_driver_and_in_car -> {
                selectedStatus = AdminPackageStatus.SCANNED_BY_DRIVER_AND_IN_CAR.name
                resetSelection()
                binding.selectorScannedByDriverAndInCar.makeSelected()
            }
            R.id.selector_scanned_by_handler_and_unloaded -> {
                selectedStatus = AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED.name
                resetSelection()
                binding.selectorScannedByHandlerAndUnloaded.makeSelected()
            }
            R.id.selector_moved_to_shelf_and_out_of_handler_custody -> {
                selectedStatus = AdminPackageStatus.MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY.name
                resetSelection()
                binding.selectorMovedToShelfAndOutOfHandlerCustody.makeSelected()
            }
            R.id.selector_cod_received_by_accountant -> {
                selectedStatus = AdminPackageStatus.COD_RECEIVED_BY_ACCOUNTANT.name
                resetSelection()
                binding.selectorCodReceivedByAccountant.makeSelected()
            }
            R.id.selector_cod_sorted_by_accountant -> {
                selectedStatus = AdminPackageStatus.COD_SORTED_BY_ACCOUNTANT.name
                resetSelection()
                binding.selectorCodSortedByAccountant.makeSelected()
            }
            R.id.selector_cod_out_of_accountant_custody -> {
                selectedStatus = AdminPackageStatus.COD_OUT_OF_ACCOUNTANT_CUSTODY.name
                resetSelection()
                binding.selectorCodOutOfAccountantCustody.makeSelected()
            }
            R.id.selector_approved_by_customer_care_and_waiting_for_dispatcher -> {
                selectedStatus = AdminPackageStatus.APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER.name
                resetSelection()
                binding.selectorApprovedByCustomerCareAndWaitingForDispatcher.makeSelected()
            }
            R.id.selector_opened_issue_and_waiting_for_management -> {
                selectedStatus = AdminPackageStatus.OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT.name
                resetSelection()
                binding.selectorOpenedIssueAndWaitingForManagement.makeSelected()
            }
            R.id.selector_transferred_out -> {
                selectedStatus = AdminPackageStatus.TRANSFERRED_OUT.name
                resetSelection()
                binding.selectorTransferredOut.makeSelected()
            }
            R.id.selector_partially_delivered -> {
                selectedStatus = AdminPackageStatus.PARTIALLY_DELIVERED.name
                resetSelection()
                binding.selectorPartiallyDelivered.makeSelected()
            }
            R.id.selector_swapped -> {
                selectedStatus = AdminPackageStatus.SWAPPED.name
                resetSelection()
                binding.selectorSwapped.makeSelected()
            }
            // Last status branch. The ids above map one to one onto the 24 labelled rows in
            // fillLabels.
            R.id.selector_brought -> {
                selectedStatus = AdminPackageStatus.BROUGHT.name
                resetSelection()
                binding.selectorBrought.makeSelected()
            }

            // Does the same as tapping All: it clears the choice to null and marks the All row. It
            // neither notifies the listener nor closes the sheet, so the caller only learns of the
            // reset once done is pressed.
            R.id.button_reset -> {
                selectedStatus = null
                resetSelection()
                binding.selectorAll.makeSelected()
            }
            R.id.button_done -> {
                // Sends the current choice, either a constant name or null for All. If no listener
                // was given, the safe call skips this and the sheet just closes.
                statusFilterChangeListener?.updateSelectedAdminStatus(selectedStatus)
                // Dismissed after the listener call, so the caller has the new filter before the
                // sheet is torn down and onDestroyView clears the binding.
                dismiss()
            }
        }
    }
}
