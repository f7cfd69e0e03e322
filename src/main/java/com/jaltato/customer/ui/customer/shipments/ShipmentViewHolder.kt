/*
 * Binds one shipment Package to a list row. It fills in the contact details, amounts and dates,
 * shows or hides the optional fields, tints the status tag and builds a popup menu whose items
 * depend on the status. Selection is split between each Package's isSelected flag and the
 * adapter's shared selectedItemsCountLiveData. The click handlers update both, then ask the
 * adapter to redraw the row. Copy buttons, menu choices and tracking are passed to listeners held
 * by the adapter, so the holder itself performs none of those actions.
 */
package com.jaltato.customer.ui.customer.shipments

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.ItemShipmentBinding
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.PackageStatus

/**
 * The adapter supplies the context, the listeners and the shared selection count. The parent is
 * used only for its context when fonts are loaded.
 */
class ShipmentViewHolder(private val binding: ItemShipmentBinding,
                         private val parent: ViewGroup,
                         private val mAdapter: ShipmentsListAdapter)
    : RecyclerView.ViewHolder(binding.root){

    /**
     * Every listener is set again on each bind because rows are recycled. Each closure captures
     * this call's pkg and reads adapterPosition only when the tap happens.
     */
    fun bind(pkg: Package){
        binding.root.setOnClickListener {
            // A tap on a selected row deselects it and lowers the count, for example from 2 to 1.
            // Dropping to 0 ends selection mode, so the next plain tap opens tracking.
            if (pkg.isSelected) {
                pkg.isSelected = false
                mAdapter.notifyItemChanged(adapterPosition)
                mAdapter.selectedItemsCountLiveData.value = mAdapter.selectedItemsCountLiveData.value!! - 1
            } else {
                // A count above zero means selection mode is active, so a tap adds the row instead
                // of tracking it. The !! assumes the adapter gave the LiveData an initial value.
                if (mAdapter.selectedItemsCountLiveData.value!! > 0) {
                    pkg.isSelected = true
                    mAdapter.notifyItemChanged(adapterPosition)
                    mAdapter.selectedItemsCountLiveData.value = mAdapter.selectedItemsCountLiveData.value!! + 1
                } else {
                    mAdapter.shipmentContextMenuListener.trackShipment(pkg.barcode.toString())
                }
            }
        }

        // A long press always leaves the row selected. An already selected row keeps the count
        // unchanged. Returning true consumes the event, so the click listener does not also run.
        binding.root.setOnLongClickListener {
            if (!pkg.isSelected) {
                pkg.isSelected = true
                mAdapter.notifyItemChanged(adapterPosition)
                mAdapter.selectedItemsCountLiveData.value = mAdapter.selectedItemsCountLiveData.value!! + 1
            }
            return@setOnLongClickListener true
        }
        // This is set on every bind so that a recycled row does not keep the selected look of the
        // package it showed before.
        itemView.isSelected = pkg.isSelected

        binding.itemDetailShipmentId.textItem.text = pkg.barcode
        binding.itemDetailShipmentId.buttonCopy.setOnClickListener{
            // The barcode is asserted non-null only when the copy button is tapped, not when the
            // row is bound.
            mAdapter.textCopyListener.copyText(pkg.barcode!!)
        }

        // The raw server date is replaced further down by the formatted value from
        // Helper.formatServerDate.
        binding.itemDetailCreatedDate.textItem.text = pkg.createdDate
        binding.textPackageStatus.text = pkg.status
        binding.itemDetailShipmentId.textItem.typeface = Helper.getFontStyle(parent.context, AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailShipmentId.textItem.text = pkg.barcode
        // For returned packages, the receiver fields show the sender's name and phone instead. The
        // middle name is added only when it is non-null, giving "First Middle Last" rather than
        // "First Last".
        if(pkg.customerStatusType == PackageStatus.RETURNED.value){
            if(pkg.senderMiddleName != null ){
                binding.itemDetailReceiverName.textItem.text = "${pkg.senderFirstName} ${pkg.senderMiddleName} ${pkg.senderLastName}"
            }else{
                binding.itemDetailReceiverName.textItem.text = "${pkg.senderFirstName} ${pkg.senderLastName}"
            }
            binding.itemDetailReceiverPhone.textItem.text = pkg.senderPhone
            binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener{
                // A null phone is copied as an empty string rather than asserted.
                mAdapter.textCopyListener.copyText(pkg.senderPhone?:"")
            }
        }else{
            if(pkg.receiverMiddleName != null ){
                binding.itemDetailReceiverName.textItem.text = "${pkg.receiverFirstName} ${pkg.receiverMiddleName} ${pkg.receiverLastName}"
            }else{
                binding.itemDetailReceiverName.textItem.text = "${pkg.receiverFirstName} ${pkg.receiverLastName}"
            }
            binding.itemDetailReceiverPhone.textItem.text = pkg.receiverPhone
            binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener{
                mAdapter.textCopyListener.copyText(pkg.receiverPhone?:"")
            }

        }

        // The location is collapsed to one line on every bind, undoing any expansion the tap
        // animation made on a recycled row.
        binding.itemDetailLocation.textItem.maxLines = 1
        binding.itemDetailLocation.textItem.text = pkg.destinationAddress?.toStringAddress()
        binding.itemDetailCreatedDate.textItem.typeface = Helper.getFontStyle(parent.context, AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailCreatedDate.textItem.text = Helper.formatServerDate(pkg.createdDate, DateFormats.DEFAULT_FORMAT)
        binding.itemDetailInvoice.textItem.typeface = Helper.getFontStyle(parent.context, AppFonts.ROBOTO_MEDIUM)
        binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
        binding.itemDetailComment.textItem.text = pkg.notes
        // A null cost or COD is shown as 0. Both amounts are formatted by Helper.format and
        // followed by the JOD suffix.
        binding.textPriceAmount.text = "${Helper.format(pkg.cost ?: 0)} JOD"
        binding.textCodAmount.text = "${Helper.format(pkg.cod ?: 0)} JOD"


        // The invoice row is hidden when the number is null or empty, so no blank labelled line
        // appears.
        if(pkg.invoiceNumber != null && pkg.invoiceNumber.toString().isNotEmpty()){
            binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
            binding.itemDetailInvoice.root.visibility = View.VISIBLE
        }
        else{
            binding.itemDetailInvoice.root.visibility = View.GONE
        }
        if(pkg.notes != null && pkg.notes.isNotEmpty()){
            binding.itemDetailComment.textItem.text = pkg.notes
            binding.itemDetailComment.root.visibility = View.VISIBLE
        }
        else{
            binding.itemDetailComment.root.visibility = View.GONE
        }
        // The comment line count is reset after its visibility is chosen, for the same recycling
        // reason as the location.
        binding.itemDetailComment.textItem.maxLines = 1
        binding.itemDetailLocation.textItem.setOnClickListener {
            // ObjectAnimator calls setMaxLines with integers that rise from the current value to
            // 25 over 4000 ms, so the text unfolds a line at a time.
            val anim = ObjectAnimator.ofInt(binding.itemDetailLocation.textItem, "maxLines", 25)
            anim.duration = 4000
            anim.start()
        }
        binding.itemDetailComment.textItem.setOnClickListener {
            val anim = ObjectAnimator.ofInt(binding.itemDetailComment.textItem, "maxLines", 25)
            anim.duration = 4000
            anim.start()
        }

        // The status is asserted non-null here; it drives the tag color, the options button and
        // the attempts row.
        handleStatusTagColor(pkg.customerStatusType!!)
        // Cancelled and returned shipments get no options button, so their menu can never be
        // opened.
        if (pkg.customerStatusType == PackageStatus.CANCELLED.value || pkg.customerStatusType == PackageStatus.RETURNED.value) {
            binding.textViewOptions.visibility = View.GONE
        }else{
            binding.textViewOptions.visibility = View.VISIBLE
        }

        if(pkg.customerStatusType == PackageStatus.FAILED.value){
            binding.containerNumberOfAttempts.visibility = View.VISIBLE
            // The attempt count is asserted non-null only for failed packages, the one case where
            // it is shown.
            binding.textNumberOfAttempts.text = "${mAdapter.mContext.getString(R.string.text_number_of_attempts)} ${pkg.failuresNumber!!}"
        }else{
            binding.containerNumberOfAttempts.visibility = View.GONE
        }

        // A new popup is inflated on each tap, so the visibility set below never leaks between
        // rows.
        binding.textViewOptions.setOnClickListener {
            val tvOptions = binding.textViewOptions
            val popup = PopupMenu(mAdapter.mContext, tvOptions)
            popup.inflate(R.menu.shipment_item_options_menu)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.edit_shipment ->{ mAdapter.shipmentContextMenuListener.editShipment(pkg.id!!) }
                    R.id.edit_cod ->{ mAdapter.shipmentContextMenuListener.editShipmentCod(pkg, mAdapter.mContext) }
                    R.id.delete_shipment ->{ mAdapter.shipmentContextMenuListener.cancelShipment(pkg.id!!, adapterPosition) }
                    R.id.print_awb ->{mAdapter.shipmentContextMenuListener.printAwb(pkg.id!!) }
                    R.id.track_shipment -> mAdapter.shipmentContextMenuListener.trackShipment(pkg.barcode.toString())
                    R.id.resolve_failure -> {
                        // The resolved flag is asserted non-null. An already resolved failure
                        // shows an error message instead of calling the listener.
                        if (pkg.isFailureResolved!!) {
                            Helper.showErrorMessage(mAdapter.mContext, mAdapter.mContext.getString(R.string.error_failure_already_resolved))
                        } else {
                            mAdapter.shipmentContextMenuListener.resolveFailedShipment(pkg.id!!)
                        }
                    }
                    R.id.show_messages -> {mAdapter.shipmentContextMenuListener.showFailureNotes(pkg.id!!)}
                }
                return@setOnMenuItemClickListener true
            }
            // Pending and being-processed packages keep the defaults: edit, edit COD, print and
            // delete are shown, while messages and resolve are hidden. A status that matches no
            // branch leaves the menu exactly as inflated.
            if (pkg.customerStatusType == PackageStatus.PENDING.value) {
                handleMenuItemsVisibility(popup)
            } else if (pkg.customerStatusType == PackageStatus.BEING_PROCESSED.value) {
                handleMenuItemsVisibility(popup)
            } else if (pkg.customerStatusType == PackageStatus.IN_PROGRESS.value) {
                // In-progress, postponed and failed packages lose edit and delete but keep COD
                // editing. Failed packages additionally show messages and resolve; delivered
                // packages also lose COD editing.
                handleMenuItemsVisibility(popup,canEditShipment = false,canDeleteShipment = false)
            }
            else if(pkg.customerStatusType == PackageStatus.DELIVERED.value){
                handleMenuItemsVisibility(popup, canEditShipment = false,
                    canEditCod = false, canDeleteShipment = false)
            }
            else if(pkg.customerStatusType == PackageStatus.POSTPONED.value){
                handleMenuItemsVisibility(popup, canEditShipment = false, canDeleteShipment = false)
            }
            else if(pkg.customerStatusType == PackageStatus.FAILED.value){
                handleMenuItemsVisibility(popup, canEditShipment = false, canDeleteShipment = false,
                    isShowMessageVisible = true,
                    isResolveFailureVisible = true)
            }
            popup.show()
        }

    }

    /**
     * Each flag sets the visibility of one menu item. The defaults describe an editable shipment.
     * The track item is never changed here, so it keeps its inflated visibility.
     */
    private fun handleMenuItemsVisibility(popup: PopupMenu, canEditShipment: Boolean = true, canEditCod: Boolean = true, canPrintAwb: Boolean = true,
                                          canDeleteShipment: Boolean = true, isShowMessageVisible: Boolean = false, isResolveFailureVisible: Boolean = false) {
        popup.menu.findItem(R.id.edit_shipment).isVisible = canEditShipment
        popup.menu.findItem(R.id.edit_cod).isVisible = canEditCod
        popup.menu.findItem(R.id.print_awb).isVisible = canPrintAwb
        popup.menu.findItem(R.id.delete_shipment).isVisible = canDeleteShipment
        popup.menu.findItem(R.id.show_messages).isVisible = isShowMessageVisible
        popup.menu.findItem(R.id.resolve_failure).isVisible = isResolveFailureVisible
    }


    /**
     * Each known status string gets one tag color. An unknown status leaves the tag's current
     * background untouched, including one left over from a previous bind.
     */
    private fun handleStatusTagColor(status: String) {
        if(status == PackageStatus.DELIVERED.value){
            changeTextFieldBackground(binding.textPackageStatus, R.color.deliveredGreen)
        } else if (status == PackageStatus.BEING_PROCESSED.value) {
            changeTextFieldBackground(binding.textPackageStatus, R.color.fontCornflowerBlue)
        } else if (status == PackageStatus.FAILED.value) {
            changeTextFieldBackground(binding.textPackageStatus, R.color.selectedBottomBarItemTint)
        } else if (status == PackageStatus.IN_PROGRESS.value) {
            changeTextFieldBackground(binding.textPackageStatus, R.color.borderCircularProfile)
        } else if (status == PackageStatus.PENDING.value) {
            changeTextFieldBackground(binding.textPackageStatus, R.color.fontDashboardTurquoise)
        } else if (status == PackageStatus.POSTPONED.value) {
            changeTextFieldBackground(binding.textPackageStatus, R.color.fontDashboardBlack)
        } else if (status == PackageStatus.RETURNED.value) {
            changeTextFieldBackground(binding.textPackageStatus, R.color.fontDashboardViolet)
        }
        else if(status == PackageStatus.CANCELLED.value) {
            changeTextFieldBackground(binding.textPackageStatus, R.color.fontDashboardBrown)
        }
    }

    private fun changeTextFieldBackground(textField: TextView?, color :Int) {
        // The status shape is loaded from resources and tinted with SRC_ATOP, which paints the
        // color over the shape's opaque pixels and keeps its outline.
        val buttonDrawable = ContextCompat.getDrawable(mAdapter.mContext, R.drawable.shape_track_node_status)
        buttonDrawable?.colorFilter =BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(mAdapter.mContext, color),
                BlendModeCompat.SRC_ATOP)
        // The safe calls make a null drawable or text view a no-op rather than a crash.
        textField?.background = buttonDrawable
    }


}
