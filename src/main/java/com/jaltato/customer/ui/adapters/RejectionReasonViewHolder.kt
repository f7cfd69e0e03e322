/*
 * Shows one lookup as a radio row checked from its isSelected flag. A tap first updates the
 * adapter's selection, then passes that lookup to the adapter's listener.
 */
package com.jaltato.customer.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.databinding.ItemRadioButtonBinding

class RejectionReasonViewHolder(
    private val binding: ItemRadioButtonBinding, private val parent: ViewGroup,
    private val mAdapter: FailureReasonsAdapter
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {

    fun bind(lookup: Lookup) {
        binding.textview.text = lookup.value
        binding.radioButton.isChecked = lookup.isSelected

        binding.root.setOnClickListener {
            // The position is read at tap time, so it follows any moves made since bind.
            mAdapter.selectItemAtIndex(bindingAdapterPosition)
            mAdapter.listener.onItemSelected(lookup)
        }
    }

}
