/*
 * Lets the user choose which shipment statuses to filter by, using a mutable list of status
 * strings and a listener that the caller passes in at construction. Once the view exists,
 * onViewCreated sends every selector's and button's clicks to this sheet, then marks the selectors
 * whose values are already in the list. Clicking a selector changes only that selector's state;
 * Done rewrites the list from the selectors, calls the listener's updateSelectedStatuses and
 * dismisses the sheet. The all option excludes the individual statuses: picking it clears them,
 * picking one clears it, and choosing none is saved as all.
 */
package com.jaltato.customer.ui.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetShipmentStatusBinding
import com.jaltato.customer.ui.customer.shipments.StatusFilterChangeListener
import com.jaltato.customer.utils.PackageStatus

/**
 * Every use of either constructor argument goes through ?., so when one is null its reads, writes
 * or calls are skipped. The list is cleared and refilled in place, never replaced, so a caller
 * holding the same list object sees the new filter.
 */
class ShipmentStatusBottomSheet(private val statusFilterChangeListener: StatusFilterChangeListener?, private val statusFilterList: ArrayList<String>?) :
    BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; binding uses !! and throws outside that
     * window, so the helpers and onClick must only run while the view exists.
     */
    private var _binding: BottomSheetShipmentStatusBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a dialog style set with setStyle must be in place before the
        // dialog is built, which happens before onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * With this constructor both fields are null, so no selector is marked from a list, and Done
     * changes no list and notifies no listener before dismissing.
     */
    constructor() : this(null, null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's returned view is added to the container by
        // the framework, not here.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_shipment_status,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, so both helpers can reach the selectors.
        initListeners()
        reflectFilterData()
    }

    /**
     * If the list holds ALL, only the all selector is marked and every other value is ignored,
     * e.g. [ALL, PENDING] marks just all. Otherwise each of the 13 statuses checked here marks its
     * own selector, and any other string in the list marks nothing. A null list marks nothing,
     * since null == true is false.
     */
    private fun reflectFilterData() {
        if (statusFilterList?.contains(PackageStatus.ALL.value) == true) {
            binding.selectorAll.makeSelected()
        } else {
            if (statusFilterList?.contains(PackageStatus.IN_PROGRESS.value) == true)
                binding.selectorInProgress.makeSelected()
            if (statusFilterList?.contains(PackageStatus.CANCELLED.value) == true)
                binding.selectorCancelled.makeSelected()
            if (statusFilterList?.contains(PackageStatus.RETURNED.value) == true)
                binding.selectorReturned.makeSelected()
            if (statusFilterList?.contains(PackageStatus.PENDING.value) == true)
                binding.selectorPending.makeSelected()
            if (statusFilterList?.contains(PackageStatus.DELIVERED.value) == true)
                binding.selectorDelivered.makeSelected()
            if (statusFilterList?.contains(PackageStatus.POSTPONED.value) == true)
                binding.selectorPostponed.makeSelected()
            if (statusFilterList?.contains(PackageStatus.BEING_PROCESSED.value) == true)
                binding.selectorBeingProcessed.makeSelected()
            if (statusFilterList?.contains(PackageStatus.FAILED.value) == true)
                binding.selectorFailed.makeSelected()
            if (statusFilterList?.contains(PackageStatus.RETURNED_AND_RECEIVED.value) == true)
                binding.selectorReturnedAndReceived.makeSelected()
            if (statusFilterList?.contains(PackageStatus.DRAFT.value) == true)
                binding.selectorDraft.makeSelected()
            if (statusFilterList?.contains(PackageStatus.SWAPPED.value) == true)
                binding.selectorSwapped.makeSelected()
            if (statusFilterList?.contains(PackageStatus.BROUGHT.value) == true)
                binding.selectorBrought.makeSelected()
            if (statusFilterList?.contains(PackageStatus.COMPLETED.value) == true)
                binding.selectorCompleted.makeSelected()

        }

    }

    /**
     * Runs only from Done. If all is marked or no individual selector is, the list becomes exactly
     * [ALL]. Otherwise it is refilled in the fixed order of these checks, not the order the user
     * clicked, e.g. choosing Delivered then Pending gives [PENDING, DELIVERED].
     */
    private fun updateFilterData() {
        if (binding.selectorAll.isStatusSelected() || nothingSelected()) {
            statusFilterList?.clear()
            statusFilterList?.add(PackageStatus.ALL.value)
        } else {
            statusFilterList?.clear()
            if (binding.selectorInProgress.isStatusSelected()) statusFilterList?.add(
                PackageStatus.IN_PROGRESS.value
            )
            if (binding.selectorCancelled.isStatusSelected()) statusFilterList?.add(
                PackageStatus.CANCELLED.value
            )
            if (binding.selectorReturned.isStatusSelected()) statusFilterList?.add(
                PackageStatus.RETURNED.value
            )
            if (binding.selectorPending.isStatusSelected()) statusFilterList?.add(
                PackageStatus.PENDING.value
            )
            if (binding.selectorPostponed.isStatusSelected()) statusFilterList?.add(
                PackageStatus.POSTPONED.value
            )
            if (binding.selectorBeingProcessed.isStatusSelected()) statusFilterList?.add(
                PackageStatus.BEING_PROCESSED.value
            )
            if (binding.selectorDelivered.isStatusSelected()) statusFilterList?.add(
                PackageStatus.DELIVERED.value
            )
            if (binding.selectorFailed.isStatusSelected()) statusFilterList?.add(PackageStatus.FAILED.value)
            if (binding.selectorReturnedAndReceived.isStatusSelected()) statusFilterList?.add(
                PackageStatus.RETURNED_AND_RECEIVED.value
            )
            if (binding.selectorDraft.isStatusSelected()) statusFilterList?.add(PackageStatus.DRAFT.value)
            if (binding.selectorSwapped.isStatusSelected()) statusFilterList?.add(
                PackageStatus.SWAPPED.value
            )
            if (binding.selectorBrought.isStatusSelected()) statusFilterList?.add(PackageStatus.BROUGHT.value)
            if (binding.selectorCompleted.isStatusSelected()) statusFilterList?.add(
                PackageStatus.COMPLETED.value
            )

        }
        // Called only after the list is final, so the listener reads the finished filter;
        // dismissing afterwards leads to onDestroyView, which clears the binding.
        statusFilterChangeListener?.updateSelectedStatuses()
        this.dismiss()
    }

    /**
     * Every selector and both buttons share this one listener; onClick tells them apart by view
     * id, so each new selector needs both a line here and a case there.
     */
    private fun initListeners() {
        binding.selectorAll.setOnClickListener(this)
        binding.selectorBeingProcessed.setOnClickListener(this)
        binding.selectorCancelled.setOnClickListener(this)
        binding.selectorDelivered.setOnClickListener(this)
        binding.selectorInProgress.setOnClickListener(this)
        binding.selectorPending.setOnClickListener(this)
        binding.selectorPostponed.setOnClickListener(this)
        binding.selectorReturned.setOnClickListener(this)
        binding.selectorFailed.setOnClickListener(this)
        binding.selectorReturnedAndReceived.setOnClickListener(this)
        binding.selectorDraft.setOnClickListener(this)
        binding.selectorSwapped.setOnClickListener(this)
        binding.selectorBrought.setOnClickListener(this)
        binding.selectorCompleted.setOnClickListener(this)
        binding.buttonReset.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
    }

    /**
     * Checks the 13 individual selectors only; the all selector is tested separately in
     * updateFilterData, so either one being true saves [ALL].
     */
    private fun nothingSelected(): Boolean {
        return !binding.selectorBeingProcessed.isStatusSelected() &&
                !binding.selectorCancelled.isStatusSelected() &&
                !binding.selectorDelivered.isStatusSelected() &&
                !binding.selectorInProgress.isStatusSelected() &&
                !binding.selectorPending.isStatusSelected() &&
                !binding.selectorPostponed.isStatusSelected() &&
                !binding.selectorReturned.isStatusSelected() &&
                !binding.selectorFailed.isStatusSelected() &&
                !binding.selectorReturnedAndReceived.isStatusSelected() &&
                !binding.selectorDraft.isStatusSelected() &&
                !binding.selectorSwapped.isStatusSelected() &&
                !binding.selectorBrought.isStatusSelected() &&
                !binding.selectorCompleted.isStatusSelected()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view goes, so the destroyed view hierarchy isn't kept alive
        // while the fragment object still exists.
        _binding = null
    }

    /**
     * v!! throws if the view is null. Only Done copies the selectors into the list; selector
     * clicks change only what is shown, so closing the sheet without Done keeps the old list.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.button_done -> {
                updateFilterData()
            }
            R.id.button_reset -> {
                // Reset writes [ALL] into the list right away, while the sheet stays open, and
                // tells the listener, so the list shown follows it even if the sheet is then
                // closed without Done.
                statusFilterList?.clear()
                statusFilterList?.add(PackageStatus.ALL.value)
                statusFilterChangeListener?.updateSelectedStatuses()
                // The selectors are then set to match the [ALL] just written: all marked, each
                // individual status cleared.
                binding.selectorAll.makeSelected()
                binding.selectorBeingProcessed.makeUnselected()
                binding.selectorCancelled.makeUnselected()
                binding.selectorDelivered.makeUnselected()
                binding.selectorPostponed.makeUnselected()
                binding.selectorReturned.makeUnselected()
                binding.selectorPending.makeUnselected()
                binding.selectorInProgress.makeUnselected()
                binding.selectorFailed.makeUnselected()
                binding.selectorReturnedAndReceived.makeUnselected()
                binding.selectorDraft.makeUnselected()
                binding.selectorSwapped.makeUnselected()
                binding.selectorBrought.makeUnselected()
                binding.selectorCompleted.makeUnselected()
            }
            // Same selector changes as reset, but the list and listener are left alone until Done.
            R.id.selector_all -> {
                binding.selectorAll.makeSelected()
                binding.selectorBeingProcessed.makeUnselected()
                binding.selectorCancelled.makeUnselected()
                binding.selectorDelivered.makeUnselected()
                binding.selectorPostponed.makeUnselected()
                binding.selectorReturned.makeUnselected()
                binding.selectorPending.makeUnselected()
                binding.selectorInProgress.makeUnselected()
                binding.selectorFailed.makeUnselected()
                binding.selectorReturnedAndReceived.makeUnselected()
                binding.selectorDraft.makeUnselected()
                binding.selectorSwapped.makeUnselected()
                binding.selectorBrought.makeUnselected()
                binding.selectorCompleted.makeUnselected()
            }
            // Each individual status first clears all, then handleSelection sets this selector's
            // own state; if that leaves nothing marked, Done still saves [ALL] through
            // nothingSelected.
            R.id.selector_being_processed -> {
                binding.selectorAll.makeUnselected()
                binding.selectorBeingProcessed.handleSelection()
            }
            R.id.selector_brought -> {
                binding.selectorAll.makeUnselected()
                binding.selectorBrought.handleSelection()
            }
            R.id.selector_cancelled -> {
                binding.selectorAll.makeUnselected()
                binding.selectorCancelled.handleSelection()
            }
            R.id.selector_completed -> {
                binding.selectorAll.makeUnselected()
                binding.selectorCompleted.handleSelection()
            }
            R.id.selector_delivered -> {
                binding.selectorAll.makeUnselected()
                binding.selectorDelivered.handleSelection()
            }
            R.id.selector_draft -> {
                binding.selectorAll.makeUnselected()
                binding.selectorDraft.handleSelection()
            }
            R.id.selector_failed -> {
                binding.selectorAll.makeUnselected()
                binding.selectorFailed.handleSelection()
            }
            R.id.selector_in_progress -> {
                binding.selectorAll.makeUnselected()
                binding.selectorInProgress.handleSelection()
            }
            R.id.selector_pending -> {
                binding.selectorAll.makeUnselected()
                binding.selectorPending.handleSelection()
            }
            R.id.selector_postponed -> {
                binding.selectorAll.makeUnselected()
                binding.selectorPostponed.handleSelection()
            }
            R.id.selector_returned -> {
                binding.selectorAll.makeUnselected()
                binding.selectorReturned.handleSelection()
            }
            R.id.selector_returned_and_received -> {
                binding.selectorAll.makeUnselected()
                binding.selectorReturnedAndReceived.handleSelection()
            }
            // Last of the individual cases, following the same pattern; the all, reset and Done
            // ids are handled above, and any other id falls through with no effect.
            R.id.selector_swapped -> {
                binding.selectorAll.makeUnselected()
                binding.selectorSwapped.handleSelection()
            }
        }
    }


}
