/*
 * Fills one report-package row of a RecyclerView from a ReportPackage. Amounts, barcodes, parties,
 * destination and notes are written into the bound layout, and copy clicks are handed to the
 * owning ReportPackagesListAdapter's textCopyListener. The COD title comes from the adapter's
 * reportTypesList, chosen by matching the package type against CODTypes values, so indices 1 to 4
 * must exist for those types.
 */
package com.jaltato.customer.ui.customer.reports

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.ReportPackage
import com.jaltato.customer.databinding.ItemReportPackageBinding
import com.jaltato.customer.utils.CODTypes

class ReportPackageViewHolder(
    private val binding: ItemReportPackageBinding,
    private val parent: ViewGroup,
    private val mAdapter: ReportPackagesListAdapter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every bind of a reused holder, so each view and listener is reset from pkg, and the
     * click lambdas capture this pkg rather than an earlier one.
     */
    fun bind(pkg: ReportPackage) {

        // For a cost of 2.5 this shows "2.5 JOD".
        binding.textCostAmount.text = "${pkg.cost} JOD"
        binding.textCodAmount.text = "${pkg.cod}  JOD"
        binding.itemDetailShipmentId.textItem.text = pkg.barcode
        binding.itemDetailShipmentId.buttonCopy.setOnClickListener {
            mAdapter.textCopyListener.copyText(pkg.barcode)
        }
        binding.itemDetailCod.textItem.text = pkg.codBarcode
        binding.itemDetailCod.buttonCopy.setOnClickListener {
            mAdapter.textCopyListener.copyText(pkg.codBarcode)
        }
        binding.itemDetailSender.textItem.text = pkg.senderName
        binding.itemDetailReceiverName.textItem.text = pkg.receiverName
        binding.itemDetailLocation.textItem.text = pkg.destination
        // Both branches set visibility because a reused row may still show the previous package's
        // notes, and null or empty notes hide the comment row.
        if (!pkg.notes.isNullOrEmpty()) {
            binding.itemDetailComment.textItem.text = pkg.notes
            binding.itemDetailComment.root.visibility = View.VISIBLE
        } else {
            binding.itemDetailComment.root.visibility = View.GONE
        }
        // Tapping animates maxLines from the view's current value up to 25 over 4000 ms through
        // setMaxLines, unfolding truncated text; the same pattern follows for receiver, location
        // and comment.
        binding.itemDetailSender.textItem.setOnClickListener {
            val animation = ObjectAnimator.ofInt(
                binding.itemDetailSender.textItem,
                "maxLines",
                25
            )
            animation.duration = 4000
            animation.start()
        }
        binding.itemDetailReceiverName.textItem.setOnClickListener {
            val animation = ObjectAnimator.ofInt(
                binding.itemDetailReceiverName.textItem,
                "maxLines",
                25
            )
            animation.duration = 4000
            animation.start()
        }
        binding.itemDetailLocation.textItem.setOnClickListener {
            val animation = ObjectAnimator.ofInt(
                binding.itemDetailLocation.textItem,
                "maxLines",
                25
            )
            animation.duration = 4000
            animation.start()
        }
        binding.itemDetailComment.textItem.setOnClickListener {
            val animation = ObjectAnimator.ofInt(
                binding.itemDetailComment.textItem,
                "maxLines",
                25
            )
            animation.duration = 4000
            animation.start()
        }


        when {
            // Each type maps to a fixed list position from 1 to 4, and index 0 is not read here;
            // an unmatched type leaves textCodTitle as it was.
            pkg.type == CODTypes.READY.value -> {
                binding.textCodTitle.text = mAdapter.reportTypesList[1].value
            }
            pkg.type == CODTypes.AT_HAND.value -> {
                binding.textCodTitle.text = mAdapter.reportTypesList[2].value
            }
            pkg.type == CODTypes.FUTURE.value -> {
                binding.textCodTitle.text = mAdapter.reportTypesList[3].value

            }
            pkg.type == CODTypes.WITH_CUSTOMER.value -> {
                binding.textCodTitle.text = mAdapter.reportTypesList[4].value
            }
        }
    }


}
