/*
 * Shows one step of a shipment's tracking history as a list row. The holder inflates the row and
 * caches its child views once, and bind fills them from a TrackNode each time the adapter reuses
 * the row. The status name and the date and time from deliveryDate fill the text views. The line
 * under the node is hidden on the adapter's last row. The node's type picks one color for the
 * circle's stroke and the label's background, with gray for unknown types.
 */
package com.jaltato.customer.ui.bottomSheets

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper

class TrackNodeViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private var mAdapter: TrackNodesListAdapter
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_track_node, parent, false)) {

    private var mTimeTextView: TextView? = null
    private var mDateTextView: TextView? = null
    private var mPackageStatusTextView: TextView? = null
    private var mNodeCircleImageView: ImageView? = null
    /**
     * bind dereferences this with !!, so the inflated layout must contain view_bottom_line.
     */
    private var mLastItemLine: View? = null

    init {
        mTimeTextView = itemView.findViewById(R.id.text_time)
        mDateTextView = itemView.findViewById(R.id.text_date)
        mPackageStatusTextView = itemView.findViewById(R.id.text_package_status)
        mNodeCircleImageView = itemView.findViewById(R.id.img_node_circle)
        mLastItemLine = itemView.findViewById(R.id.view_bottom_line)
    }


    fun bind(node: TrackNode) {
        mPackageStatusTextView?.text = node.arabicName
        mDateTextView?.text = Helper.formatServerDate(node.deliveryDate, DateFormats.TRACK_NODE_DATE_FORMAT)
        mTimeTextView?.text = Helper.formatServerDate(node.deliveryDate, DateFormats.TRACK_NODE_TIME_FORMAT)

        // Both branches set visibility because rows are recycled: a holder that last showed the
        // final item must show its line again when it is rebound at another position. INVISIBLE
        // keeps the line's space in the layout, unlike GONE.
        if (adapterPosition == mAdapter.itemCount - 1) {
            mLastItemLine!!.visibility = View.INVISIBLE
        }
        else {
            mLastItemLine!!.visibility = View.VISIBLE
        }

        // The type may contain whitespace; strip it so it matches the PackageStatus names
        when (node.type!!.replace("\\s".toRegex(), "")) {
            // For example, "COD delivered" becomes "CODdelivered" and matches
            // PackageStatus.CODdelivered. The match stays case-sensitive, so "delivered" falls
            // through to the gray branch.
            PackageStatus.Delivered.name -> {
                changeImageStrokeColor(mNodeCircleImageView, R.color.deliveredGreen)
                changeTextFieldBackground(mPackageStatusTextView, R.color.deliveredGreen)
            }
            PackageStatus.Pending.name -> {
                changeImageStrokeColor(mNodeCircleImageView, R.color.pendingBrown)
                changeTextFieldBackground(mPackageStatusTextView, R.color.pendingBrown)
            }
            PackageStatus.Intransit.name -> {
                changeImageStrokeColor(mNodeCircleImageView, R.color.intransitViolet)
                changeTextFieldBackground(mPackageStatusTextView, R.color.intransitViolet)
            }
            PackageStatus.CODdelivered.name -> {
                changeImageStrokeColor(mNodeCircleImageView, R.color.codDeliveredGreen)
                changeTextFieldBackground(mPackageStatusTextView, R.color.codDeliveredGreen)
            }
            else -> {
                changeImageStrokeColor(mNodeCircleImageView, R.color.dashboardLineBreakGray)
                changeTextFieldBackground(mPackageStatusTextView, R.color.dashboardLineBreakGray)
            }
        }
    }

    /**
     * Loads a new copy of the rounded status shape on each call and tints it with SRC_ATOP, which
     * paints the color only over the shape's own pixels, so its rounded corners stay transparent.
     */
    private fun changeTextFieldBackground(textField: TextView?, color: Int) {
        val cornerDrawable: Drawable? =
            ContextCompat.getDrawable(mAdapter.mContext, R.drawable.shape_track_node_status)
        cornerDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(mAdapter.mContext, color),
                BlendModeCompat.SRC_ATOP
            )
        textField?.background = cornerDrawable
    }

    /**
     * mutate() gives this view's background its own state, so changing the stroke does not recolor
     * other views that share the same drawable resource. The background must be a GradientDrawable
     * for the cast to succeed, and the stroke width of 6 is in pixels.
     */
    private fun changeImageStrokeColor(imageView: ImageView?, color: Int) {
        (imageView?.background?.mutate() as GradientDrawable).setStroke(
            6,
            ContextCompat.getColor(mAdapter.mContext, color)
        )
    }
}
