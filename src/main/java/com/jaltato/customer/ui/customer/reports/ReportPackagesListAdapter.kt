/*
 * Backs the report packages list. Pages are appended with update, and clearList empties the list
 * before a new query. Each holder gets the adapter and its parent for context.
 */
package com.jaltato.customer.ui.customer.reports

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.ReportPackage
import com.jaltato.customer.databinding.ItemReportPackageBinding
import com.jaltato.customer.utils.TextCopyListener

class ReportPackagesListAdapter(var list: ArrayList<ReportPackage>, var textCopyListener: TextCopyListener, var reportTypesList: ArrayList<Lookup>) : RecyclerView.Adapter<ReportPackageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportPackageViewHolder {
        val binding = ItemReportPackageBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets the parent view and this adapter as well as its binding.
        return ReportPackageViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder: ReportPackageViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return this.list.size
    }

    /**
     * Appends rather than replaces, so successive pages pile up; a new query must call clearList
     * first.
     */
    fun update(reportPackages: ArrayList<ReportPackage>) {
        list.addAll(reportPackages)
        this.notifyDataSetChanged()
    }

    fun clearList() {
        // The size is read before clearing, because after clear it is 0 and the removal range
        // would be empty.
        val listSize = list.size
        list.clear()
        this.notifyItemRangeRemoved(0, listSize)
    }
}
