/*
 * Shows one dropdown row: bind fills the title views from an item, then sets a click handler that
 * looks the item up in the owning adapter's current list and passes it, with the adapter's tag, to
 * the listener.
 */
package com.jaltato.customer.utils.customViews

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem

class DropdownItemViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private var mAdapter: DropdownListAdapter,
    private var mListener: OnDropDownItemClickListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_dropdown, parent, false)) {
    private var mTitleTextView: TextView? =
        itemView.findViewById(R.id.text_title)
    private var mSecondaryTitleTextView: TextView? =
        itemView.findViewById(R.id.text_secondary_title)

    fun bind(dropdownItem: DropdownItem) {
        // Add the item data to each holder

        when (dropdownItem) {
            is AddressBook -> {
                mTitleTextView?.text = dropdownItem.fullName
                mSecondaryTitleTextView?.text = dropdownItem.phone1
            }
            else -> {
                // Items other than AddressBook show only their toString text; the secondary title
                // is not set here.
                mTitleTextView?.text = dropdownItem.toString()
            }
        }

        itemView.setOnClickListener {
            val itemCount = mAdapter.list.size
            // Position is -1 (NO_POSITION) while the holder is detached or awaiting layout, so
            // this range check drops such clicks instead of indexing out of bounds.
            if (this.absoluteAdapterPosition in 0 until itemCount) {
                mListener.onItemClick(
                    mAdapter.list[this.bindingAdapterPosition], mAdapter.tag
                )
            }
        }
    }
}
