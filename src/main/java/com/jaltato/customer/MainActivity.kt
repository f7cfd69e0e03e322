/*
 * Hosts a bottom navigation bar whose five tabs each own a navigation graph, and turns incoming
 * intent extras into either shipment tracking or a notification-token refresh. onCreate builds the
 * bar only on a fresh start. After recreation, onRestoreInstanceState builds it instead, once the
 * saved state is back. A LiveData of the shown tab's NavController feeds one shared destination
 * listener, which either starts the add-shipment flow on a background coroutine or shows the bar
 * and button again. onSupportNavigateUp reads the same LiveData. A touch outside a focused text
 * field clears its focus and hides the keyboard.
 */
package com.jaltato.customer

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FirebaseMessaging
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.setupWithNavController
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : JaltaToActivity(), View.OnClickListener {

    /**
     * Holds the LiveData returned by setupWithNavController. It stays null until
     * setupBottomNavigationBar runs, and while it is null onSupportNavigateUp returns false.
     */
    var currentNavController: LiveData<NavController>? = null
    /**
     * Assigned only in setupBottomNavigationBar, so showBottomNav, hideBottomNav or onClick called
     * before that would throw UninitializedPropertyAccessException.
     */
    lateinit var addShipmentFab: FloatingActionButton
    lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        bottomNavigationView = findViewById(R.id.bottom_nav)


        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        } /* Else, need to wait for onRestoreInstanceState */

        // perform actions based on the intent values sent
        intent.extras?.apply {
            // A when takes only the first matching branch, so a non-empty tracking barcode wins
            // even when IS_LOGIN is also true, and no token refresh happens.
            when {
                !getString(BundleKeys.NOTIFICATION_TRACK_PKG_BARCODE_KEY.name).isNullOrEmpty() -> {
                    val barcode = getString(BundleKeys.NOTIFICATION_TRACK_PKG_BARCODE_KEY.name, "")
                    trackShipment(barcode, SharedPreferenceWrapper.getIsLoggedIn())
                }
                getBoolean(BundleKeys.IS_LOGIN.name, false) -> {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(
                        OnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                // On failure nothing is changed or sent, and the stored device
                                // keeps its old token.
                                return@OnCompleteListener
                            }
                            // Store the new notification token on the logged in device
                            SharedPreferenceWrapper.getLoginResponse().device?.apply {
                                notificationToken = task.result

                                callResetNotificationToken(this)
                            }
                        })

                }
            }
        }



        polishBottomNav()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {
        addShipmentFab = findViewById(R.id.floatingActionButton)

        addShipmentFab.setOnClickListener(this)

        val navGraphIds = listOf(
            R.navigation.main_nav_graph,
            R.navigation.shipments_nav_graph,
            R.navigation.add_shipment_nav_graph,
            R.navigation.reports_nav_graph,
            R.navigation.profile_nav_graph
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_fragment_main,
            intent = intent
        )

        // One listener, taken off a tab's controller before it is added again each time the tab is
        // shown, so listeners do not pile up.
        val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->

            when (destination.id) {
                // Runs under GlobalScope on the IO dispatcher, so the work is not tied to this
                // activity's lifecycle. The flow receives this activity as its argument.
                R.id.addShipmentFragment -> GlobalScope.launch(Dispatchers.IO) {
                    runAddShipmentFlow(this@MainActivity)
                }
                else -> showBottomNav()
            }

        }
        // The observation follows this activity's lifecycle. Each controller the LiveData emits
        // has the one listener removed before it is added, so a tab shown twice still carries a
        // single listener.
        controller.observe(this) { navController ->
            navController.removeOnDestinationChangedListener(destinationListener)
            navController.addOnDestinationChangedListener(destinationListener)
        }

        currentNavController = controller
    }

    /**
     * getGlobalVisibleRect gives screen coordinates, which match rawX and rawY. For example, if a
     * field is visible across x 0–500 and the tap lands at rawX 700, the field loses focus and the
     * keyboard hides. Every event still goes on to super, so the tap also reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun polishBottomNav() {

        // Compares the current locale's string form with the Arabic value. Only the add-shipment
        // item's labels are resized, and only for that locale. This needs the bar's item views to
        // exist already, which is why it runs at the end of onCreate.
        if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
            bottomNavigationView.findViewById<View>(R.id.add_shipment_nav_graph)
                .findViewById<TextView>(R.id.smallLabel).textSize = 13f

            bottomNavigationView.findViewById<View>(R.id.add_shipment_nav_graph)
                .findViewById<TextView>(R.id.largeLabel).textSize = 10f
        }
    }

    /**
     * Each navigation helper clicks the tab's item view, so the bar's own selection handling
     * switches graphs exactly as a user tap would.
     */
    fun navigateToDashboard() {
        bottomNavigationView.findViewById<View>(R.id.main_nav_graph).performClick()
    }

    fun navigateToShipment() {
        bottomNavigationView.findViewById<View>(R.id.shipments_nav_graph).performClick()
    }

    fun navigateToEditShipment() {
        bottomNavigationView.findViewById<View>(R.id.add_shipment_nav_graph).performClick()
    }

    fun navigateToReports() {
        bottomNavigationView.findViewById<View>(R.id.reports_nav_graph).performClick()
    }

    /**
     * Fire-and-forget on the IO dispatcher. The outcome is not observed here.
     */
    private fun callResetNotificationToken(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            sendResetNotificationToken(device)
        }
    }

    private fun showBottomNav() {
        bottomNavigationView.visibility = View.VISIBLE
        addShipmentFab.show()
    }

    /**
     * showBottomNav reverses this when the listener sees any destination other than
     * addShipmentFragment.
     */
    internal fun hideBottomNav() {
        bottomNavigationView.visibility = View.GONE
        addShipmentFab.hide()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = currentNavController?.value
        // Up only acts on the current tab's controller and returns false when none is set.
        return navController?.navigateUp() ?: false
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.floatingActionButton) {
            // The floating button reuses the add-shipment tab's click, so it takes the same path
            // as tapping that tab.
            bottomNavigationView.findViewById<View>(R.id.add_shipment_nav_graph).performClick()
            Log.d("main", "onClick: $currentNavController")
        }
    }
}
