/*
 * Backs the shipment RecyclerView with a list that pages are appended to, and keeps row selection
 * in each Package's isSelected flag. The fragment calls update, clearList and the selection
 * methods, and each view holder gets a reference to this adapter.
 */
package com.jaltato.customer.ui.admin.shipments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.ItemAdminShipmentBinding
import com.jaltato.customer.utils.TextCopyListener

class AdminShipmentsListAdapter(var list: ArrayList<Package>, var adminShipmentsDelegate: AdminShipmentsDelegate, var textCopyListener: TextCopyListener, var selectedItemsCountLiveData: MutableLiveData<Int>) : RecyclerView.Adapter<AdminShipmentViewHolder>() {

    /**
     * Set from the parent on the first onCreateViewHolder, so reading it earlier throws.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdminShipmentViewHolder {
        mContext = parent.context
        val binding = ItemAdminShipmentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return AdminShipmentViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder: AdminShipmentViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends the new rows and redraws everything, so earlier pages stay in place.
     */
    fun update(shipmentsList: ArrayList<Package>) {
        list.addAll(shipmentsList)
        notifyDataSetChanged()
    }

    fun clearList() {
        val listSize = list.size
        list.clear()
        // The old size is read before clearing so that the removal notice covers every former row.
        notifyItemRangeRemoved(0, listSize)
    }

    fun getAllSelectedItems(): List<Package> {
        return list.filter { it.isSelected }
    }

    /**
     * Leaves selectedItemsCountLiveData untouched, so the caller must reset the count.
     */
    fun clearSelection() {
        list.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    fun selectAllShipments() {
        list.forEach { it.isSelected = true }
        selectedItemsCountLiveData.value = list.size
        notifyDataSetChanged()
    }
}
