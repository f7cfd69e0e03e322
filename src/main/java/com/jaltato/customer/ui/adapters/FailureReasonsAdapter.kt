/*
 * Lists lookups as radio-button rows. The selection lives in each Lookup's isSelected flag, which
 * selectItemAtIndex rewrites across the whole list before a full redraw.
 */
package com.jaltato.customer.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.databinding.ItemRadioButtonBinding
import com.jaltato.customer.utils.interfaces.RadioGroupListAdapterListener

/**
 * A single-choice list of reasons: the chosen lookup is the one marked selected.
 */
class FailureReasonsAdapter(private var list: List<Lookup>, var listener: RadioGroupListAdapterListener) : RecyclerView.Adapter<RejectionReasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RejectionReasonViewHolder {
        val binding = ItemRadioButtonBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return RejectionReasonViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder: RejectionReasonViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun selectItemAtIndex(index: Int) {
        // Only the item at index ends up selected. With three reasons and index 1, the flags
        // become false, true, false. -1, or any index past the end, leaves none selected, which is
        // how clearSelection works.
        list.forEachIndexed { i, lookup -> lookup.isSelected = i == index }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectItemAtIndex(-1)
    }

    fun updateList(newList: List<Lookup>) {
        // The new list keeps whatever selection flags its items already carry.
        list = newList
        notifyDataSetChanged()
    }
}
