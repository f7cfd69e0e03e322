/*
 * Hosts the staff screens behind a bottom navigation bar, where each tab gets its own navigation
 * graph through the project's setupWithNavController extension. The bar is wired in onCreate on a
 * fresh start, or in onRestoreInstanceState when the activity is recreated from saved state. When
 * the activity is opened with the IS_LOGIN extra, it fetches the Firebase messaging token, stores
 * it on the saved login response's device and sends it from a background coroutine. The navigateTo
 * methods let other screens switch tabs by clicking the matching bar item in code.
 */
package com.jaltato.customer.ui.admin.mainActivity

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.jaltato.customer.R
import com.jaltato.customer.sendResetNotificationToken
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.setupWithNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The staff side: one navigation graph per bottom tab, as in MainActivity.
 */
class AdminMainActivity : JaltaToActivity() {

    lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_main)
        bottomNavigationView = findViewById(R.id.bottom_nav)
        // On recreation this is skipped because onRestoreInstanceState does the wiring after saved
        // state is restored, so the bar is set up exactly once either way.
        if (savedInstanceState == null) setupBottomNavigationBar()

        // The extra defaults to false, so the token is only re-sent on the launch that follows a
        // login.
        if (intent.getBooleanExtra(BundleKeys.IS_LOGIN.name, false)) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) SharedPreferenceWrapper.getLoginResponse().device?.let { device ->
                    device.notificationToken = task.result
                    // A GlobalScope launch is not cancelled when this activity is destroyed, so
                    // the upload can outlive the screen.
                    GlobalScope.launch(Dispatchers.IO) { sendResetNotificationToken(device, isAdmin = true) }
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {
        bottomNavigationView.setupWithNavController(
            navGraphIds = listOf(
                R.navigation.admin_main_nav_graph,
                R.navigation.admin_shipments_nav_graph,
                R.navigation.admin_add_shipment_nav_graph,
                R.navigation.admin_reports_nav_graph,
                R.navigation.admin_users_nav_graph
            ),
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_fragment_main,
            intent = intent
        )
    }

    fun navigateToShipment() {
        // The bar's item views carry the navigation graph ids, so clicking one switches tabs the
        // same way a user tap does.
        bottomNavigationView.findViewById<View>(R.id.admin_shipments_nav_graph).performClick()
    }

    fun navigateToEditShipment() {
        bottomNavigationView.findViewById<View>(R.id.admin_add_shipment_nav_graph).performClick()
    }

    fun navigateToReports() {
        bottomNavigationView.findViewById<View>(R.id.admin_reports_nav_graph).performClick()
    }
}
