/*
 * Feeds a package's track nodes into a RecyclerView, one TrackNodeViewHolder per node, and passes
 * each holder this adapter.
 */
package com.jaltato.customer.ui.bottomSheets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.TrackNode

class TrackNodesListAdapter(private val nodes: List<TrackNode>) : RecyclerView.Adapter<TrackNodeViewHolder>() {

    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackNodeViewHolder {
        // Set on each holder creation, so mContext is unset until the first row has been created.
        mContext = parent.context
        return TrackNodeViewHolder(LayoutInflater.from(parent.context), parent, this)
    }

    override fun onBindViewHolder(holder: TrackNodeViewHolder, position: Int) {
        holder.bind(nodes[position])
    }

    override fun getItemCount(): Int = nodes.size
}
