/*
 * Shows the splash screen, refreshes the device's push-notification token, and runs a chain of
 * startup network calls before opening the admin, customer or login screen. onCreate starts
 * getCompanyInfo, which saves the company info and passes its customer update URL to
 * callGetLatestAppVersion. That call either shows the force-update dialog or moves on, to
 * getAdminMinVersion for an admin login or straight to navigateIntoApp otherwise. Any failed step
 * ends in showNoInternetDialog, whose retry button restarts from getCompanyInfo. Startup calls run
 * in lifecycleScope on the IO dispatcher and switch to Main for dialogs and navigation, while the
 * token and admin-info calls run in GlobalScope.
 */
package com.jaltato.customer.ui.shared.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.databinding.DialogForceUpdateBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.customer.login.LoginActivity
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.AppSharedMethods
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.IntentAnimation
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maes.tech.intentanim.CustomIntent

class SplashActivity : AppCompatActivity() {
    /**
     * Read once, when the activity is created. A non-null user marks an admin login and a null
     * user a customer login. This choice decides which token endpoint is called and whether the
     * admin minimum-version check runs.
     */
    var loginResponse = SharedPreferenceWrapper.getLoginResponse()

    // Holds the delayed start of the next screen, dropped if the splash is left before it runs.
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        AppSharedMethods.hideStatusBar(this)

        // Refresh the stored device's notification token for the logged-in admin or customer
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Nothing is sent while logged out, or when the token task fails.
                if (SharedPreferenceWrapper.getIsLoggedIn()) {
                    if (loginResponse.user != null) {
                        if (loginResponse.device != null) {
                            // The new token is written into the device object held in
                            // loginResponse, and that object is then sent to the server.
                            loginResponse.device!!.notificationToken = task.result
                            callResetAdminNotificationToken(loginResponse.device!!)
                            // Admin info is fetched only on this path: a successful token, an
                            // admin login and a non-null device.
                            getAdminInfo()
                        }
                    } else {
                        if (loginResponse.device != null) {
                            loginResponse.device!!.notificationToken = task.result
                            callResetNotificationToken(loginResponse.device!!)
                        }
                    }
                }
            }
        }

        // Startup runs as a chain: company info, then latest version, then the admin minimum
        // version for admins, then navigation. Navigation only happens after a successful version
        // check; a failed step shows the retry dialog, whose retry starts the chain again. The
        // chain stops when the splash is left.
        if (Helper.isInternetAvailable(this))
            getCompanyInfo()
        else
            showNoInternetDialog()
    }

    private fun getCompanyInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.apiClient.getCompanyInfo()

                if (response.isSuccessful && response.body() != null) {
                    SharedPreferenceWrapper.saveCompanyInfo(response.body()!!)

                    // A null customerAndoidUrl becomes an empty string, which is what the update
                    // button would then open.
                    callGetLatestAppVersion(response.body()?.customerAndoidUrl ?: "")
                } else showStartCallFailed()

            } catch (e: Exception) {
                // A fresh Throwable records the stack at this catch site, and it is logged along
                // with the caught exception.
                Helper.logException(e, Throwable().stackTraceToString())
                e.printStackTrace()
                showStartCallFailed()
            }
        }
    }

    private fun getAdminInfo() {
        // GlobalScope is not tied to the activity, so this call can finish after the splash has
        // closed. Its failure is only logged and never blocks navigation.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.adminApiClient.getAdminInfo()

                if (response.isSuccessful && response.body() != null) {
                    SharedPreferenceWrapper.saveAdminInfo(response.body()!!)
                }

            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                e.printStackTrace()
            }
        }
    }

    private fun callResetNotificationToken(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The response is not checked. Only thrown exceptions are logged.
                ApiAdapter.apiClient.resetNotificationToken(device)
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
            }
        }
    }

    private fun callResetAdminNotificationToken(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                ApiAdapter.adminApiClient.resetNotificationToken(device)
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
            }
        }
    }

    private fun callGetLatestAppVersion(updateUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.apiClient.getLatestVersionCode()

                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        // When Helper.isMinVersionHigher is true for the server's version, the
                        // chain stops at the force-update dialog, and no navigation is scheduled.
                        if (Helper.isMinVersionHigher(response.body()!!.version, this@SplashActivity))
                            showForceUpdateDialog(getString(R.string.message_update_app), updateUrl)
                        else {
                            // Admins need a second check against the admin minimum version before
                            // they may enter. Customers go straight on.
                            if (loginResponse.user != null)
                                getAdminMinVersion(updateUrl)
                            else
                                navigateIntoApp()
                        }
                    }
                } else showStartCallFailed()
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                showStartCallFailed()
            }
        }
    }

    fun getAdminMinVersion(updateUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.adminApiClient.getMinVersion()

                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        // Same rule as the latest-version check, but against the admin endpoint's
                        // version.
                        if (Helper.isMinVersionHigher(response.body()!!.version, this@SplashActivity))
                            showForceUpdateDialog(getString(R.string.message_update_app), updateUrl)
                        else
                            navigateIntoApp()
                    }
                } else showStartCallFailed()
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                showStartCallFailed()
            }
        }
    }

    /**
     * The dialog has no close or continue action. Its button only opens updateUrl, so the user
     * stays on the splash screen. setCanceledOnTouchOutside only stops taps outside the dialog
     * from closing it.
     */
    fun showForceUpdateDialog(message: String = "", updateUrl: String) {
        val builder = android.app.AlertDialog.Builder(this)
        val binding = DataBindingUtil.inflate<DialogForceUpdateBinding>(LayoutInflater.from(this), R.layout.dialog_force_update, null, false)

        builder.setView(binding.root)
        val mAlertDialog = builder.create()

        //Set dialog text values
        binding.textMessage.text = message

        val activity = this

        //Set dialog buttons listeners
        binding.buttonConfirm.setOnClickListener {
            val mIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
            try {
                // If no app can handle the URI (for example, an empty URL), startActivity throws.
                // The user then sees an error message that names the app.
                startActivity(mIntent)
            } catch (e: Exception) {
                Helper.showErrorMessage(activity, getString(R.string.message_update_error, getString(R.string.app_name)))
            }
        }

        mAlertDialog.setCanceledOnTouchOutside(false)

        mAlertDialog.show()
    }

    fun navigateIntoApp() {
        val activity = this

        // Navigation waits 2000 ms. The login state is read again when the delay ends, not taken
        // from loginResponse, so the choice reflects the stored state at that moment.
        handler.postDelayed({
            startActivity(
                if (SharedPreferenceWrapper.getIsLoggedIn()) {
                    if (SharedPreferenceWrapper.getLoginResponse().user != null)
                        Intent(activity, AdminMainActivity::class.java)
                    else
                        Intent(activity, MainActivity::class.java)
                } else {
                    Intent(activity, LoginActivity::class.java)
                }
            )

            // The Arabic locale gets the RTL transition and every other locale gets LTR. The call
            // comes right after startActivity so that it applies to this transition.
            if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value)
                CustomIntent.customType(activity, IntentAnimation.RTL.value)
            else
                CustomIntent.customType(activity, IntentAnimation.LTR.value)

            // Finishing the splash keeps it out of the back stack, so Back from the next screen
            // does not return here.
            activity.finish()
        }, 2000)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed navigation.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** A failed start call shows the retry dialog with the general error text. */
    private suspend fun showStartCallFailed() = withContext(Dispatchers.Main) {
        showNoInternetDialog(getString(R.string.error_general))
    }

    /**
     * Reuses the force-update layout with its button relabelled Retry. The default text is the
     * not-connected message, and failed calls pass the general error text instead.
     */
    private fun showNoInternetDialog(message: String = getString(R.string.message_not_connected_to_internet_retry)) {
        val builder = android.app.AlertDialog.Builder(this)
        val binding = DataBindingUtil.inflate<DialogForceUpdateBinding>(LayoutInflater.from(this), R.layout.dialog_force_update, null, false)

        builder.setView(binding.root)
        val mAlertDialog = builder.create()

        //Set dialog text values
        binding.textMessage.text = message

        binding.buttonConfirm.text = getString(R.string.button_retry)

        val activity = this

        //Set dialog buttons listeners
        binding.buttonConfirm.setOnClickListener {
            // Dismissing first keeps dialogs from stacking. If the device is still offline, a new
            // dialog takes its place. Otherwise the whole chain restarts.
            mAlertDialog.dismiss()

            if (Helper.isInternetAvailable(activity))
                getCompanyInfo()
            else
                showNoInternetDialog()
        }

        // As with the update dialog, taps outside do not close it, so leaving the dialog normally
        // goes through Retry.
        mAlertDialog.setCanceledOnTouchOutside(false)

        mAlertDialog.show()
    }
}
