/*
 * Shows a list of notifications in a bottom sheet, together with an unread count that can grow
 * while the sheet is visible. onCreateView writes the starting count and hands the list to
 * NotificationsListAdapter. Between onStart and onStop, a local broadcast receiver adds each
 * incoming broadcast's count to unreadCount and rewrites the label. The receiver writes to
 * binding, which onCreateView sets before onStart registers it.
 */
package com.jaltato.customer.ui.bottomSheets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Notification
import com.jaltato.customer.databinding.BottomSheetNotificationsBinding
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper

class NotificationsBottomSheet(
    private val notifications: List<Notification>,
    private var unreadCount: Int
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; the receiver writes through it, so the receiver must only be registered
     * after the view exists.
     */
    private lateinit var binding: BottomSheetNotificationsBinding

    /**
     * The system recreates fragments through a no-argument constructor. An instance built this way
     * shows no notifications.
     */
    constructor() : this(emptyList(), 0)

    /** The push service's local broadcast: a notification received while the sheet is open counts as unread. */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra adds 0, so the label is rewritten with the same count.
            // Example: with 3 unread, an extra of 1 makes the label show 4.
            unreadCount += intent.getIntExtra("com.jaltato.customer_gloryBox.EXTRA_RECEIVED_NOTIFICATION", 0)
            binding.textUnreadNotificationsCount.text = unreadCount.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetNotificationsBinding.inflate(inflater, container, false)
        binding.textUnreadNotificationsCount.text = unreadCount.toString()
        binding.rvNotifications.layoutManager = LinearLayoutManager(context)
        binding.rvNotifications.adapter = NotificationsListAdapter(notifications)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so only broadcasts that arrive while the
        // sheet is started change the count.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("Broadcast_Credential"))
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        super.onStop()
    }
}

/** Rows in the framework's two-line list item: the title, then the text and its date. */
class NotificationsListAdapter(private val notifications: List<Notification>) :
    RecyclerView.Adapter<NotificationsListAdapter.NotificationViewHolder>() {

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the two TextViews of the framework's simple_list_item_2 layout
         * inflated in onCreateViewHolder.
         */
        val title: TextView = view.findViewById(android.R.id.text1)
        val body: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NotificationViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        holder.title.text = notification.title
        // listOfNotNull drops whichever part is null, so a notification without text shows only
        // the date line, and one with both shows the text, a newline, then the date.
        holder.body.text = listOfNotNull(
            notification.body, Helper.formatServerDate(notification.createdDate, DateFormats.DEFAULT_FORMAT)
        ).joinToString("\n")
    }

    override fun getItemCount(): Int = notifications.size
}
