/*
 * Shows a growable list of Package rows in a RecyclerView, and each ShipmentViewHolder gets this
 * adapter as well as its binding and parent. Rows are added at the end with update and removed all
 * at once with clearList. Selection is kept only in each Package's isSelected flag:
 * getAllSelectedItems reads it, and clearSelection and selectAllShipments set it for every row and
 * then redraw.
 */
package com.jaltato.customer.ui.customer.shipments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.ItemShipmentBinding
import com.jaltato.customer.utils.TextCopyListener

class ShipmentsListAdapter(var list: ArrayList<Package>, var shipmentContextMenuListener: ShipmentContextMenuListener, var textCopyListener: TextCopyListener, var selectedItemsCountLiveData: MutableLiveData<Int>) : RecyclerView.Adapter<ShipmentViewHolder>(){

    /**
     * Set only in onCreateViewHolder, so reading it before the first view holder is created throws
     * an uninitialized-property error.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentViewHolder {
        mContext = parent.context
        val binding = ItemShipmentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ShipmentViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder: ShipmentViewHolder, position: Int) {
        val pkg = list[position]
        holder.bind(pkg)
    }

    override fun getItemCount(): Int {
        return this.list.size
    }

    fun update(shipmentsList: ArrayList<Package>) {
        // Adds to the rows already shown rather than replacing them: 10 rows plus an update of 5
        // gives 15.
        list.addAll(shipmentsList)
        this.notifyDataSetChanged()
    }

    fun clearList() {
        // The size is taken before clearing because it is 0 afterwards, and the removal notice
        // needs the old count.
        val listSize = list.size
        list.clear()
        this.notifyItemRangeRemoved(0, listSize)
    }

    fun getAllSelectedItems(): ArrayList<Long> {
        val selectedPackagesIds = arrayListOf<Long>()
        this.list.forEach {
            if (it.isSelected) {
                // Throws if a selected package has a null id.
                selectedPackagesIds.add(it.id!!)
            }
        }
        return selectedPackagesIds
    }
    fun clearSelection() {
        for (i in 0 until list.size) {
            list[i].isSelected = false
        }
        notifyDataSetChanged()
    }

    fun selectAllShipments() {
        for (i in 0 until list.size) {
            list[i].isSelected = true
        }
        // The count is the full list size, so 8 rows publish 8.
        selectedItemsCountLiveData.value = list.size
        notifyDataSetChanged()
    }

}
