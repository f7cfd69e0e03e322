/*
 * Gives every screen that extends it one shared wait dialog and the toolbar actions that call the
 * server and show the reply. Tracking and notification actions go through callApi, which shows the
 * dialog and checks the network. It then runs the request on the IO dispatcher and returns to the
 * main thread to hide the dialog. From there it passes the body on or hands the error JSON to
 * Helper.apiErrorHandle. Logout takes its own path: it ignores the server's answer, clears the
 * stored login and restarts at the login screen.
 */
package com.jaltato.customer.utils

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.databinding.DialogConfirmActionBinding
import com.jaltato.customer.ui.bottomSheets.NotificationsBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.ui.customer.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Base activity: the wait dialog, and the toolbar actions every screen shares (tracking,
 * notifications, logout, confirmation).
 */
open class JaltaToActivity : AppCompatActivity() {

    /**
     * Built on the first showWaitDialog and then reused, so hideWaitDialog dismisses the same
     * dialog that was shown.
     */
    private var waitDialog: AlertDialog? = null

    fun showWaitDialog() {
        // A bare ProgressBar as content; setCancelable(false) keeps Back and outside taps from
        // closing it, so only hideWaitDialog ends it.
        val dialog = waitDialog ?: AlertDialog.Builder(this).setView(ProgressBar(this))
            .setCancelable(false).create().also { waitDialog = it }
        // Shown only when not already up, so overlapping requests share one dialog.
        if (!dialog.isShowing) dialog.show()
    }

    /** Safe to call from any thread. */
    fun hideWaitDialog() {
        // Before any showWaitDialog the field is null, and the ?. makes this a no-op.
        runOnUiThread { waitDialog?.dismiss() }
    }

    /** Guests track through the guest route, logged-in customers through their own. */
    fun trackShipment(barcode: String, isLoggedIn: Boolean = true) = callApi({
        // The chosen request runs inside callApi on the IO dispatcher; the result opens
        // ShipmentTrackBottomSheet, tagged with its class name.
        if (isLoggedIn) ApiAdapter.apiClient.trackPackageCustomer(barcode)
        else ApiAdapter.apiClient.trackPackageGuest(barcode)
    }) { ShipmentTrackBottomSheet(it).show(supportFragmentManager, ShipmentTrackBottomSheet::class.qualifiedName) }

    /**
     * Same flow as trackShipment, but through the admin client and with no guest branch.
     */
    fun trackAdminShipment(barcode: String) = callApi({ ApiAdapter.adminApiClient.trackPackage(barcode) }) {
        ShipmentTrackBottomSheet(it).show(supportFragmentManager, ShipmentTrackBottomSheet::class.qualifiedName)
    }

    /** The unread count is read first: the server marks the notifications it sends as read. */
    fun getNotifications() = callApi({ ApiAdapter.apiClient.getUnreadNotificationsCount() }) { unread ->
        callApi({ ApiAdapter.apiClient.getNotifications() }) {
            // Runs in the first call's success callback, so the list is requested only once the
            // count is in hand; a null list shows as empty and a null count as 0.
            NotificationsBottomSheet(it.data.orEmpty(), unread.notificationsNumber ?: 0)
                .show(supportFragmentManager, NotificationsBottomSheet::class.qualifiedName)
        }
    }

    /**
     * The admin reply is the list itself, so unread items are counted here. Any item whose isRead
     * is not true counts: isRead values true, false and null give 2.
     */
    fun getAdminNotifications() = callApi({ ApiAdapter.adminApiClient.getNotifications() }) { notifications ->
        NotificationsBottomSheet(notifications, notifications.count { it.isRead != true })
            .show(supportFragmentManager, NotificationsBottomSheet::class.qualifiedName)
    }

    /**
     * Customer and admin logout differ only in which client sends the request; clearing and
     * restart are shared in logout.
     */
    fun callLogout() = logout { ApiAdapter.apiClient.logout() }

    fun callAdminLogout() = logout { ApiAdapter.adminApiClient.logout() }

    /**
     * A new dialog is built on each call; data and action go back to listener only on confirm,
     * while cancel just dismisses.
     */
    fun showConfirmationDialog(
        message: String,
        data: Any,
        action: ConfirmationDialogAction,
        listener: ConfirmationDialogActionListener
    ) {
        val binding = DataBindingUtil.inflate<DialogConfirmActionBinding>(
            LayoutInflater.from(this), R.layout.dialog_confirm_action, null, false
        )
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()
        binding.textMessage.text = message
        // Dismissed before the listener runs, so the listener can open another dialog or leave the
        // screen with this one already gone.
        binding.buttonConfirm.setOnClickListener {
            dialog.dismiss()
            listener.confirmAction(data, action)
        }
        binding.buttonCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The stored login is cleared whatever the server answers, so a session the server no longer
     * knows can still be left.
     */
    private fun logout(call: suspend () -> Response<*>) {
        showWaitDialog()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Any exception from the request is logged and swallowed, so the local clearing
                // below runs whether the request succeeded, failed or never left the device.
                call()
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
            }
            // Both the saved login response and the logged-in flag are cleared before leaving.
            SharedPreferenceWrapper.deleteLoginResponse()
            SharedPreferenceWrapper.saveIsLoggedIn(false)
            withContext(Dispatchers.Main) {
                hideWaitDialog()
                // NEW_TASK with CLEAR_TASK removes the task's other activities, so Back from the
                // login screen cannot return to a logged-in screen.
                startActivity(
                    Intent(this@JaltaToActivity, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }
        }
    }

    private fun <T> callApi(call: suspend () -> Response<T>, onSuccess: (T) -> Unit) {
        showWaitDialog()
        // Offline, no request is made: the dialog comes down at once and the connection message
        // shows.
        if (!Helper.isInternetAvailable(this)) {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = call()
                val body = response.body()
                // The error body is read on the IO thread, and only when there is no parsed body.
                val error = if (body == null) response.errorBody()?.string() else null
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    // onSuccess runs only for a 2xx status with a body. Otherwise a null or empty
                    // error text becomes {}, and error text that is not JSON makes JSONObject
                    // throw into the catch below.
                    if (response.isSuccessful && body != null) onSuccess(body)
                    else Helper.apiErrorHandle(JSONObject(error.orEmpty().ifEmpty { "{}" }), this@JaltaToActivity)
                }
            } catch (e: Exception) {
                // Exceptions thrown by onSuccess on the main thread propagate back through
                // withContext and land here too.
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    Helper.showErrorMessage(this@JaltaToActivity, e.message ?: e.toString())
                }
            }
        }
    }
}
