/*
 * Shows failure resolution messages in a RecyclerView, one bound row per message; the list is read
 * directly, so replacing it needs a separate notify.
 */
package com.jaltato.customer.ui.customer.shipments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.FailureResolveMessage
import com.jaltato.customer.databinding.ItemShipmentFailureNoteBinding

class FailedShipmentMessagesAdapter(var list: List<FailureResolveMessage>) : RecyclerView.Adapter<FailMessageViewHolder>() {

    /**
     * Set from the parent when the first holder is created; reading it before then throws.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailMessageViewHolder {
        mContext = parent.context
        val binding = ItemShipmentFailureNoteBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets this adapter as well as its binding.
        return FailMessageViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: FailMessageViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return this.list.size
    }
}
