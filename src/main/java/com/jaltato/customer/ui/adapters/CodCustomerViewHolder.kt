/*
 * Fills one row of a COD customer report with the customer's name, city, formatted totals and
 * package count. It then sets which actions the row offers from the adapter's reportType. The
 * print button and the options popup both forward to the adapter's delegate, so the holder keeps
 * no state beyond the binding and adapter. Each tap on the options view builds a fresh popup and
 * trims its items by report type before showing it.
 */
package com.jaltato.customer.ui.adapters

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.CodCustomer
import com.jaltato.customer.databinding.ItemCodCustomerBinding
import com.jaltato.customer.utils.AdminReportType
import com.jaltato.customer.utils.Helper

class CodCustomerViewHolder(
    private val binding: ItemCodCustomerBinding,
    private val mAdapter: CodCustomerAdapter
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    /**
     * Bind and fill items in view
     *
     * @param codCustomer the actual item to be displayed
     */
    fun bind(codCustomer: CodCustomer) {

        binding.itemDetailCustomerName.textItem.text = codCustomer.customerName

        binding.itemDetailLocation.textItem.text = codCustomer.city

        // A null total skips Helper.format and sets the text to null, leaving the field empty;
        // cost and received COD below behave the same way.
        binding.textTotalCodWithoutCost.text = codCustomer.totalCodWithoutCost?.let { Helper.format(it) }

        binding.textCost.text = codCustomer.totalCost?.let { Helper.format(it) }

        binding.textTotalReceivedCod.text = codCustomer.totalReceivedCod?.let { Helper.format(it) }

        binding.textTotalPackagesNumber.text = codCustomer.receivedCodPackagesNumber.toString()

        // RECEIVED and SORTED_BY_ACCOUNTANT show only the options view, EXPORTED_BY_ACCOUNTANT
        // shows both controls, and DELIVERED shows only the print button, so its menu cannot be
        // opened from this row.
        when(mAdapter.reportType){
            AdminReportType.RECEIVED -> {
                binding.buttonPrintPdf.visibility = View.GONE
                binding.textViewOptions.visibility = View.VISIBLE
            }
            AdminReportType.SORTED_BY_ACCOUNTANT -> {
                binding.buttonPrintPdf.visibility = View.GONE
                binding.textViewOptions.visibility = View.VISIBLE
            }
            AdminReportType.EXPORTED_BY_ACCOUNTANT -> {
                binding.buttonPrintPdf.visibility = View.VISIBLE
                binding.textViewOptions.visibility = View.VISIBLE
            }
            AdminReportType.DELIVERED -> {
                binding.buttonPrintPdf.visibility = View.VISIBLE
                binding.textViewOptions.visibility = View.GONE
            }
        }

        binding.buttonPrintPdf.setOnClickListener {
            // A null id is passed on as -1.
            mAdapter.delegate.printMassCodReport(codCustomer.id ?: -1)
        }

        binding.textViewOptions.setOnClickListener {

            val popup = PopupMenu(mAdapter.mContext, binding.textViewOptions)
            popup.inflate(R.menu.cod_customer_item_options)

            handleMenuItemsVisibility(popup)

            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.sort -> {
                        // Sort is keyed by customerID, while print, deliver and export use the
                        // row's id; a null value in either becomes -1.
                        mAdapter.delegate.sortMassReport(codCustomer.customerID ?: -1)
                    }
                    R.id.deliver -> {
                        mAdapter.delegate.showDeliverMassReportDialog(codCustomer.id ?: -1)
                    }
                    R.id.export -> {
                        mAdapter.delegate.exportMassReport(codCustomer.id ?: -1)
                    }
                }
                // Returning true marks the click as handled for every item id, including ids not
                // matched above.
                true
            }

            popup.show()
        }
    }

    /**
     * Of the sort, deliver and export items, RECEIVED leaves sort, SORTED_BY_ACCOUNTANT leaves
     * export, EXPORTED_BY_ACCOUNTANT leaves deliver, and DELIVERED hides all three. It must run
     * after inflate, because findItem looks the items up in the inflated menu.
     */
    private fun handleMenuItemsVisibility(popup: PopupMenu) {
        when (mAdapter.reportType) {
            AdminReportType.SORTED_BY_ACCOUNTANT -> {
                popup.menu.findItem(R.id.sort).setVisible(false)
                popup.menu.findItem(R.id.deliver).setVisible(false)
            }
            AdminReportType.EXPORTED_BY_ACCOUNTANT -> {
                popup.menu.findItem(R.id.export).setVisible(false)
                popup.menu.findItem(R.id.sort).setVisible(false)
            }
            AdminReportType.DELIVERED -> {
                popup.menu.findItem(R.id.export).setVisible(false)
                popup.menu.findItem(R.id.sort).setVisible(false)
                popup.menu.findItem(R.id.deliver).setVisible(false)
            }
            AdminReportType.RECEIVED -> {
                popup.menu.findItem(R.id.export).setVisible(false)
                popup.menu.findItem(R.id.deliver).setVisible(false)
            }
        }
    }

}
