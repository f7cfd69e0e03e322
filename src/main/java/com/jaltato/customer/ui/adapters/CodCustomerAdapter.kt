/*
 * Shows COD customers in a RecyclerView, one ItemCodCustomerBinding row each, and passes itself to
 * every holder along with the binding. The adapter edits the list it was given in place: update
 * appends a page and clearList empties it.
 */
package com.jaltato.customer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.CodCustomer
import com.jaltato.customer.databinding.ItemCodCustomerBinding
import com.jaltato.customer.ui.admin.reports.AdminReportsFragment
import com.jaltato.customer.utils.AdminReportType

class CodCustomerAdapter(
    var list: ArrayList<CodCustomer>,
    var delegate: AdminReportsFragment,
    var reportType: AdminReportType
) : RecyclerView.Adapter<CodCustomerViewHolder>() {

    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodCustomerViewHolder {
        mContext = parent.context
        return CodCustomerViewHolder(ItemCodCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)
    }

    override fun onBindViewHolder(holder: CodCustomerViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun update(codCustomers: List<CodCustomer>) {
        list.addAll(codCustomers)
        notifyDataSetChanged()
    }

    fun clearList() {
        // The size is read before clearing so that the removal notice covers every row that was
        // shown.
        val listSize = list.size
        list.clear()
        notifyItemRangeRemoved(0, listSize)
    }
}
