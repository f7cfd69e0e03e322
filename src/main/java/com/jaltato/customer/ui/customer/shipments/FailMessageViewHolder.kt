/*
 * Binds one failure-resolution note of a shipment into a RecyclerView row. The server creation
 * date is reformatted by Helper to DateFormats.DEFAULT_FORMAT, the driver name and note are shown,
 * and the author label is resolved to a localized string through the owning adapter's mContext.
 */
package com.jaltato.customer.ui.customer.shipments

import android.animation.ObjectAnimator

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.FailureResolveMessage
import com.jaltato.customer.databinding.ItemShipmentFailureNoteBinding
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.FailureMessageAuthor
import com.jaltato.customer.utils.Helper

class FailMessageViewHolder(
    private val binding: ItemShipmentFailureNoteBinding,
    private val mAdapter: FailedShipmentMessagesAdapter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        message: FailureResolveMessage
    ) {
        binding.itemDetailNoteDate.textItem.text = Helper.formatServerDate(message.createdDate, DateFormats.DEFAULT_FORMAT)
        binding.itemDetailDriverName.textItem.text = message.driverName
        binding.itemDetailComment.textItem.text = message.note


        // Tapping the comment grows its maxLines up to 25 over four seconds, so long notes unfold.
        binding.itemDetailComment.textItem.setOnClickListener {

            val animation = ObjectAnimator.ofInt(
                binding.itemDetailComment.textItem,
                "maxLines",
                25
            )
            animation.duration = 4000
            animation.start()

        }
        // Only the customer and driver author values set a label; any other value leaves the
        // author text as the view last had it.
        if (message.author == FailureMessageAuthor.CUSTOMER.value) {
            binding.itemDetailAuthor.textItem.text = mAdapter.mContext.getString(R.string.text_customer)
        } else if (message.author == FailureMessageAuthor.DRIVER.value) {
            binding.itemDetailAuthor.textItem.text = mAdapter.mContext.getString(R.string.text_driver)
        }

    }

}
