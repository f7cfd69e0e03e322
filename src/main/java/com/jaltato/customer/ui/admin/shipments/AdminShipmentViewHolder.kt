/*
 * Renders one shipment row in the admin list and turns taps into selection changes or delegate
 * actions. bind copies a Package into the row's views, sets visibility by status and by which
 * fields are present, and installs click listeners that close over that item. Selection state is
 * split between each Package's isSelected flag and the adapter's selectedItemsCountLiveData count;
 * the holder updates both and then asks the adapter to rebind the row. Copy buttons go through the
 * adapter's textCopyListener, and menu choices go through its adminShipmentsDelegate.
 * handleStatusTagColor picks a color per status and changeTextFieldBackground applies it to the
 * status tag.
 */
package com.jaltato.customer.ui.admin.shipments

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
import com.jaltato.customer.databinding.ItemAdminShipmentBinding
import com.jaltato.customer.utils.AppFonts
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.PackageStatus

/**
 * parent supplies the context for fonts, while mAdapter.mContext is used for strings, drawables,
 * colors and the popup menu.
 */
class AdminShipmentViewHolder(
    private val binding: ItemAdminShipmentBinding, private val parent: ViewGroup,
    private val mAdapter: AdminShipmentsListAdapter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rows are recycled, so each call must set view state again: visibility, maxLines and
     * listeners are reassigned here rather than relying on what the previous item left.
     */
    fun bind(pItem: Package) {
        // A plain tap always deselects a selected item, but selects an unselected one only while
        // the count is above zero. For example, with count 0 a tap does nothing; after a long
        // press makes it 1, a tap on another row makes it 2.
        binding.root.setOnClickListener {
            pItem.isSelected.let { isItemSelected ->
                if (isItemSelected) {
                    pItem.isSelected = false
                    mAdapter.notifyItemChanged(bindingAdapterPosition)
                    // The !! assumes the LiveData already holds a number; an unset value throws
                    // here.
                    mAdapter.selectedItemsCountLiveData.value =
                        mAdapter.selectedItemsCountLiveData.value!!.minus(1)
                } else {
                    mAdapter.selectedItemsCountLiveData.value!!.let {
                        if (it > 0) {
                            pItem.isSelected = true
                            mAdapter.notifyItemChanged(bindingAdapterPosition)
                            mAdapter.selectedItemsCountLiveData.value =
                                mAdapter.selectedItemsCountLiveData.value!!.plus(1)
                        }
                    }
                }
            }
        }
        binding.itemDetailSenderName.textItem.setText(pItem.customerName)
        // A long press selects an unselected item and increments the count, which starts selection
        // from zero; on an already selected item it does nothing. Returning true consumes the
        // event, so the tap listener above does not also fire.
        binding.root.setOnLongClickListener {
            pItem.let { item ->
                if (!item.isSelected) {
                    item.isSelected = true
                    mAdapter.notifyItemChanged(adapterPosition)
                    mAdapter.selectedItemsCountLiveData.value =
                        mAdapter.selectedItemsCountLiveData.value!!.plus(1)
                }
            }
            true
        }

        // Mirrors the flag onto the view's selected state for state-based drawables;
        // notifyItemChanged in the listeners above leads back to this line.
        itemView.isSelected = pItem.isSelected

        binding.itemDetailShipmentId.textItem.setText(pItem.barcode)
        binding.itemDetailShipmentId.buttonCopy.setOnClickListener {
            // barcode must be non-null by the time the copy button is pressed, because of the !!.
            mAdapter.textCopyListener.copyText(pItem.barcode!!)
        }
        binding.itemDetailCreatedDate.textItem.setText(pItem.createdDate)

        binding.textPackageStatus.setText(
            Helper.getAdminStatus(
                pItem.status ?: ""
            )
        )
        // The tag color comes from customerStatusType while the label above comes from status, so
        // each field decides its own part of the tag.
        handleStatusTagColor(pItem.customerStatusType)

        binding.itemDetailShipmentId.textItem.setTypeface(
            Helper.getFontStyle(
                parent.context,
                AppFonts.ROBOTO_MEDIUM
            )
        )
        binding.itemDetailShipmentId.textItem.setText(pItem.barcode)

        // Returned shipments go back to the sender, so the receiver slots show the sender's name
        // and phone instead. A null middle name is left out, giving first name, space, last name.
        if (pItem.customerStatusType == PackageStatus.RETURNED.value) {
            if (pItem.senderMiddleName != null) {
                binding.itemDetailReceiverName.textItem.setText(pItem.senderFirstName + " " + pItem.senderMiddleName + " " + pItem.senderLastName)
            } else {
                binding.itemDetailReceiverName.textItem.setText(pItem.senderFirstName + " " + pItem.senderLastName)
            }
            binding.itemDetailReceiverPhone.textItem.setText(pItem.senderPhone)
            binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener {
                mAdapter.textCopyListener.copyText(pItem.senderPhone ?: "")
            }
        } else {
            if (pItem.receiverMiddleName != null) {
                binding.itemDetailReceiverName.textItem.setText(pItem.receiverFirstName + " " + pItem.receiverMiddleName + " " + pItem.receiverLastName)
            } else {
                binding.itemDetailReceiverName.textItem.setText(pItem.receiverFirstName + " " + pItem.receiverLastName)
            }
            binding.itemDetailReceiverPhone.textItem.setText(pItem.receiverPhone)
            binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener {
                mAdapter.textCopyListener.copyText(pItem.receiverPhone ?: "")
            }

        }
        // Reset to one line on each bind, because a tap below may have expanded it for the item
        // this row showed before.
        binding.itemDetailLocation.textItem.maxLines = 1
        binding.itemDetailLocation.textItem.setText(pItem.destinationAddress?.toStringAddress())
        binding.itemDetailCreatedDate.textItem.setTypeface(
            Helper.getFontStyle(
                parent.context,
                AppFonts.ROBOTO_MEDIUM
            )
        )
        // Replaces the raw createdDate set earlier with the value formatted as
        // DateFormats.DEFAULT_FORMAT.
        binding.itemDetailCreatedDate.textItem.setText(
            Helper.formatServerDate(
                pItem.createdDate,
                DateFormats.DEFAULT_FORMAT
            )
        )

        binding.itemDetailInvoice.textItem.setTypeface(
            Helper.getFontStyle(
                parent.context,
                AppFonts.ROBOTO_MEDIUM
            )
        )

        binding.itemDetailInvoice.textItem.setText(pItem.invoiceNumber)
        binding.itemDetailComment.textItem.setText(pItem.notes)

        // A null cost or COD is shown as a formatted 0, with the JOD suffix added to both amounts.
        binding.textPriceAmount.setText(Helper.format(pItem.cost ?: 0) + " JOD")
        binding.textCodAmount.setText(
            Helper.format(pItem.cod ?: 0) + " JOD"
        )

        // The invoice and comment rows are hidden when their value is null or empty; otherwise the
        // row is shown and its text is set again.
        if (!pItem.invoiceNumber.isNullOrEmpty()) {
            binding.itemDetailInvoice.textItem.setText(pItem.invoiceNumber)
            binding.itemDetailInvoice.root.visibility = View.VISIBLE
        } else {
            binding.itemDetailInvoice.root.visibility = View.GONE
        }

        if (!pItem.notes.isNullOrEmpty()) {
            binding.itemDetailComment.textItem.setText(pItem.notes)
            binding.itemDetailComment.root.visibility = View.VISIBLE
        } else {
            binding.itemDetailComment.root.visibility = View.GONE
        }

        binding.itemDetailComment.textItem.maxLines = 1
        binding.itemDetailLocation.textItem.setOnClickListener {
            // Animates maxLines from its current value up to 25 over four seconds, revealing the
            // wrapped address. The row stays expanded until the next bind resets it to one line.
            val animator = ObjectAnimator.ofInt(binding.itemDetailLocation.textItem, "maxLines", 25)
            animator.duration = 4000
            animator.start()
        }
        binding.itemDetailComment.textItem.setOnClickListener {
            val animator = ObjectAnimator.ofInt(binding.itemDetailComment.textItem, "maxLines", 25)
            animator.duration = 4000
            animator.start()
        }

        // Cancelled and returned shipments get no options button, so the popup menu below can only
        // be opened for other statuses.
        pItem.customerStatusType.let {
            if (it == PackageStatus.CANCELLED.value || it == PackageStatus.RETURNED.value) {
                binding.textViewOptions.visibility = View.GONE
            } else binding.textViewOptions.visibility = View.VISIBLE
        }
        when (pItem.customerStatusType) {
            // Only failed shipments show the attempt count, and failuresNumber must then be
            // non-null or the !! throws.
            PackageStatus.FAILED.value -> {
                binding.containerNumberOfAttempts.visibility = View.VISIBLE
                binding.textNumberOfAttempts.setText(
                    mAdapter.mContext.getString(
                        R.string.text_number_of_attempts
                    ) + " " + pItem.failuresNumber!!
                )
            }
            else -> binding.containerNumberOfAttempts.visibility = View.GONE

        }

        binding.textViewOptions.setOnClickListener {
            PopupMenu(mAdapter.mContext, binding.textViewOptions).apply {
                inflate(R.menu.admin_shipment_item_options_menu)
                // In progress, delivered, postponed and failed count as under way, which hides
                // edit and delete. Edit COD and print AWB keep their default of shown, and
                // messages and resolve failure stay hidden.
                val isUnderWay = pItem.customerStatusType in listOf(PackageStatus.IN_PROGRESS.value, PackageStatus.DELIVERED.value, PackageStatus.POSTPONED.value, PackageStatus.FAILED.value)
                handleMenuItemsVisibility(this, canEditShipment = !isUnderWay, canDeleteShipment = !isUnderWay)
                // Each known item passes the whole Package to the delegate, except delete, which
                // passes only the id. Returning true marks the click as handled for every item,
                // including unmatched ids.
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.change_shipment_status -> {
                            mAdapter.adminShipmentsDelegate.changeStatus(pItem)
                        }
                        R.id.track_shipment -> {
                            mAdapter.adminShipmentsDelegate.trackPackage(pItem)
                        }
                        R.id.delete_shipment -> {
                            mAdapter.adminShipmentsDelegate.deletePackage(pItem.id)
                        }
                        R.id.edit_shipment -> {
                            mAdapter.adminShipmentsDelegate.editPackage(pItem)
                        }
                        R.id.swap_sender_and_receiver -> {
                            mAdapter.adminShipmentsDelegate.swapSenderAndReceiver(pItem)
                        }
                        R.id.add_private_note -> {
                            mAdapter.adminShipmentsDelegate.showAddNoteDialog(pItem)
                        }
                        R.id.postpone_shipment -> {
                            mAdapter.adminShipmentsDelegate.showPostponePackageDialog(pItem)
                        }
                        else -> {}
                    }
                    true
                }
                show()
            }
        }
    }

    /**
     * With the defaults, edit, COD edit, AWB printing and delete are shown, while messages and
     * resolve failure are hidden. Items the staff menu does not have are skipped.
     */
    private fun handleMenuItemsVisibility(
        popup: PopupMenu,
        canEditShipment: Boolean = true,
        canEditCod: Boolean = true,
        canPrintAwb: Boolean = true,
        canDeleteShipment: Boolean = true,
        isShowMessageVisible: Boolean = false,
        isResolveFailureVisible: Boolean = false
    ) {
        // edit_shipment and delete_shipment are looked up without a null check, so the inflated
        // menu must contain them; the other four items may be absent.
        popup.menu.findItem(R.id.edit_shipment).isVisible = canEditShipment
        popup.menu.findItem(R.id.edit_cod)?.isVisible = canEditCod
        popup.menu.findItem(R.id.print_awb)?.isVisible = canPrintAwb
        popup.menu.findItem(R.id.delete_shipment).isVisible = canDeleteShipment
        popup.menu.findItem(R.id.show_messages)?.isVisible = isShowMessageVisible
        popup.menu.findItem(R.id.resolve_failure)?.isVisible = isResolveFailureVisible
    }

    /**
     * Statuses not listed here, including null, leave the tag's current background unchanged,
     * which on a recycled row is whatever the previous item set.
     */
    private fun handleStatusTagColor(status: String?) {
        when (status) {
            PackageStatus.DELIVERED.value -> changeTextFieldBackground(
                binding.textPackageStatus,
                R.color.deliveredGreen
            )
            PackageStatus.BEING_PROCESSED.value -> changeTextFieldBackground(
                binding.textPackageStatus,
                R.color.fontCornflowerBlue
            )
            PackageStatus.FAILED.value -> changeTextFieldBackground(
                binding.textPackageStatus,
                R.color.selectedBottomBarItemTint
            )
            PackageStatus.IN_PROGRESS.value -> changeTextFieldBackground(
                binding.textPackageStatus,
                R.color.borderCircularProfile
            )
            PackageStatus.PENDING.value -> changeTextFieldBackground(
                binding.textPackageStatus,
                R.color.fontDashboardTurquoise
            )
            PackageStatus.POSTPONED.value -> changeTextFieldBackground(
                binding.textPackageStatus,
                R.color.fontDashboardBlack
            )
            PackageStatus.RETURNED.value -> changeTextFieldBackground(
                binding.textPackageStatus,
                R.color.fontDashboardViolet
            )
            PackageStatus.CANCELLED.value -> changeTextFieldBackground(
                binding.textPackageStatus,
                R.color.fontDashboardBrown
            )

        }
    }

    private fun changeTextFieldBackground(textField: TextView?, color: Int) {
        val background =
            ContextCompat.getDrawable(mAdapter.mContext, R.drawable.shape_track_node_status)

        // tint the background drawable with the given color
        if (background != null) {
            // SRC_ATOP paints the color only over the drawable's opaque pixels, so the shape keeps
            // its outline but takes the new color.
            background.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    ContextCompat.getColor(mAdapter.mContext, color),
                    BlendModeCompat.SRC_ATOP
                )
        }
        // If the drawable could not be loaded, this clears the background; a null text field is
        // skipped.
        textField?.background = background
    }
}
