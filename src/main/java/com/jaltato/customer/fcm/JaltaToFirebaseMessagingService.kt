/*
 * Receives Firebase Cloud Messaging data messages, takes title, body and packageBarcode from the
 * payload, and posts a system notification for them. sendNotification first sends a local
 * broadcast, then makes sure the channel exists on Oreo and later. It then posts a notification
 * whose tap opens MainActivity with the barcode as an extra. A message with an empty data map
 * produces nothing, and onNewToken ignores new tokens.
 */
package com.jaltato.customer.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.utils.BundleKeys

class JaltaToFirebaseMessagingService:FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            remoteMessage.data.apply {

                // A key missing from the payload leaves the empty string in place.
                var title: String? = ""
                var body: String? = ""
                var packageBarcode: String? = ""

                if (containsKey("title"))
                    title = get("title")

                if (containsKey("body"))
                    body = get("body")

                if (containsKey("packageBarcode"))
                    packageBarcode = get("packageBarcode")

                sendNotification(title, body, packageBarcode)
            }
        }
    }

    override fun onNewToken(token: String) { }

    private fun sendNotification(messageTitle: String?, messageBody: String?, packageBarcode: String?) {
        // notify local listeners that a notification was received
        val intent = Intent()
        // Receivers registered with LocalBroadcastManager for this action get the extra set to 1,
        // and this broadcast goes out before the notification is posted.
        intent.action = "Broadcast_Credential"
        intent.putExtra("com.jaltato.customer_gloryBox.EXTRA_RECEIVED_NOTIFICATION", 1)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every message.
            val channel = NotificationChannel(
                getString(R.string.NOTIFICATION_CHANNEL_ID),
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        val activityIntent = Intent(this, MainActivity::class.java)
        // The barcode is stored under the enum constant's name and is the empty string when the
        // payload lacked it.
        activityIntent.putExtra(
            BundleKeys.NOTIFICATION_TRACK_PKG_BARCODE_KEY.name,
            packageBarcode
        )
        // If MainActivity is already in the task, the activities above it are cleared.
        activityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Each notification's own id is its pending intent's request code, so an earlier
        // notification keeps its own barcode.
        val notificationId = System.currentTimeMillis().toInt()
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with this request code and a
        // matching intent before creating a new one.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, activityIntent, PendingIntent.FLAG_CANCEL_CURRENT)

        val builder = NotificationCompat.Builder(this, getString(R.string.NOTIFICATION_CHANNEL_ID))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .apply {
                //for android versions below android oreo, set priority.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                    this.priority = Notification.PRIORITY_HIGH
            }

        // Setting app icon based on Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setSmallIcon(R.drawable.ic_jaltato_logo)
        else
            builder.setSmallIcon(R.drawable.ic_jaltato_logo)

        //insert date time for multiple notification display
        notificationManager.notify(
            notificationId,
            builder.build()
        )
    }
}
