/*
 * Copies the fields of one Package into the detail rows of a bottom sheet and lists its track
 * nodes through TrackNodesListAdapter. All of the work happens once, in onCreateView, and the
 * sheet keeps no state beyond the package passed in. The two money rows are hidden when their
 * amount is null, instead of showing a blank value.
 */
package com.jaltato.customer.ui.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.BottomSheetShipmentTrackBinding
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper

/**
 * A tracked package: its details and the timeline of its track nodes.
 */
class ShipmentTrackBottomSheet(private val pkg: Package) : BottomSheetDialogFragment() {

    /**
     * The system recreates fragments through a no-argument constructor. An instance built this way
     * shows an empty package.
     */
    constructor() : this(Package())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetShipmentTrackBinding.inflate(inflater, container, false)
        binding.itemDetailShipmentId.textItem.text = pkg.barcode
        binding.itemDetailCreatedDate.textItem.text =
            Helper.formatServerDate(pkg.createdDate, DateFormats.DEFAULT_FORMAT)
        binding.itemDetailReceiverName.textItem.text = pkg.receiverName
        binding.itemDetailReceiverPhone.textItem.text = pkg.receiverPhone
        binding.itemDetailLocation.textItem.text = pkg.destinationAddress?.toStringAddress()
        binding.itemDetailInvoice.textItem.text = pkg.invoiceNumber
        binding.itemDetailComment.textItem.text = pkg.notes
        binding.itemPackageContent.textItem.text = pkg.description
        binding.itemPrivateNotes.textItem.text = pkg.customerNotes
        // The amount is formatted by Helper.format and followed by a space and the currency
        // string; a null cost leaves the text null, and the next line hides the whole row.
        binding.itemDetailMoney.textItem.text = pkg.cost?.let { Helper.format(it) + " " + getString(R.string.currency) }
        binding.itemDetailMoneyContainer.visibility = if (pkg.cost == null) View.GONE else View.VISIBLE
        binding.itemDetailCod.textItem.text = pkg.cod?.let { Helper.format(it) + " " + getString(R.string.currency) }
        // The same rule applies to the cash-on-delivery amount: a zero amount still shows, and
        // only null hides the row.
        binding.itemDetailCodContainer.visibility = if (pkg.cod == null) View.GONE else View.VISIBLE
        binding.rvTrackNodes.layoutManager = LinearLayoutManager(context)
        // A package whose track nodes are null gets an empty timeline instead of a null list.
        binding.rvTrackNodes.adapter = TrackNodesListAdapter(pkg.trackNodes.orEmpty())
        return binding.root
    }
}
