/*
 * Feeds a list of dropdown items into a RecyclerView; each holder gets this adapter and the
 * listener, so clicks resolve against the list and tag held here.
 */
package com.jaltato.customer.utils.customViews

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.utils.DropdownTag

class DropdownListAdapter(
    var list: List<DropdownItem>,
    private val mListener: OnDropDownItemClickListener,
    var tag: DropdownTag
) : RecyclerView.Adapter<DropdownItemViewHolder>() {

    /**
     * Set only when a holder is created; reading it earlier throws because it is lateinit.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownItemViewHolder {
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return DropdownItemViewHolder(inflater, parent, this, mListener)
    }

    override fun onBindViewHolder(holder: DropdownItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Swaps the whole list and redraws every row, since no per-item change is computed.
     */
    fun update(itemsList: List<DropdownItem>) {
        list = itemsList
        notifyDataSetChanged()
    }
}
