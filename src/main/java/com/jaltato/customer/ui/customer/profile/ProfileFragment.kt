/*
 * Shows the logged-in customer's profile, loads it from the API, and lets the customer edit the
 * profile or change the password through dialogs. The loaded response is cached in `customerInfo`,
 * which the edit-profile dialog later uses to pre-fill its fields. Each network call follows the
 * same pattern. It shows the wait dialog, then checks connectivity, then runs the request on
 * `Dispatchers.IO` and hands the results back on `Dispatchers.Main`. The toolbar also handles
 * shipment tracking, notifications, the profile bottom sheet and an options menu, which can log
 * the customer out through this fragment's `logout`.
 */
package com.jaltato.customer.ui.customer.profile

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.EditCustomerPasswordRequestBody
import com.jaltato.customer.api.requests.EditCustomerProfileRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.databinding.DialogEditPasswordBinding
import com.jaltato.customer.databinding.DialogEditProfileBinding
import com.jaltato.customer.databinding.FragmentProfileBinding
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ProfileFragment : JaltaToFragment(), View.OnClickListener, MainContextMenuListener {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Non-null view of `_binding`; the `!!` throws if it is read before `onCreateView` or after
     * `onDestroyView`.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in `onViewCreated`, and read only when the options button is clicked.
     */
    private lateinit var popupMenu: PopupMenu
    /**
     * Holds the most recent successful profile response and stays null until one arrives, so an
     * edit dialog opened before then starts with empty fields.
     */
    private var customerInfo: GetCustomerInfoResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)

        return binding.root
    }

    /**
     * Listeners and the popup menu are set up before the profile is fetched, so the toolbar works
     * while the request is still running.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initOnClick()

        addTrackShipmentHandler()

        // Passes this fragment as the `MainContextMenuListener`, so the menu can call back into
        // `logout` below.
        popupMenu = Helper.createContextMenu(requireContext(), binding.toolbarMain.buttonOptions, this)

        getCustomerInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy; any
        // later use of `binding` throws.
        _binding = null
    }

    /**
     * Handles the keyboard's Done action. It forwards a non-empty barcode to the host activity's
     * `trackShipment`. In every case it hides the keyboard and clears focus, so pressing Done on
     * an empty field just closes the keyboard.
     */
    private fun addTrackShipmentHandler(){
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackShipment(
                        binding.toolbarMain.etTrackBarcode.text.toString()
                    )
                }
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    binding.toolbarMain.etTrackBarcode.windowToken,
                    0
                )
                binding.toolbarMain.etTrackBarcode.clearFocus()
                // Returning true consumes Done; other actions return false, so the default editor
                // handling still runs for them.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * All five views share this fragment as their click listener, and `onClick` tells them apart
     * by view id.
     */
    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)

        binding.buttonEditProfile.setOnClickListener(this)
        binding.buttonEditPassword.setOnClickListener(this)
    }

    private fun showEditProfileDialog() {

        // CUSTOM DIALOG
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(requireContext(), 0)

        // No parent and no attach, because the dialog becomes the container through `setView`.
        val dialogBinding =
            DataBindingUtil.inflate<DialogEditProfileBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_edit_profile,
                null,
                false
            )

        builder.setView(dialogBinding.root)

        // CREATE AND SHOW DIALOG
        val dialog = builder.create()

        // Pre-fills only when a profile is cached; a null `businessName` leaves that field at its
        // layout default.
        if (customerInfo !== null) {
            dialogBinding.etUserName.setText(customerInfo!!.fullName)
            dialogBinding.etMobileNumber.setText(customerInfo!!.phone)
            dialogBinding.switchShowSenderAddressInAwb.isChecked =
                customerInfo!!.isShowSenderAddressInPackageReport
            if (customerInfo!!.businessName !== null)
                dialogBinding.etBusinessName.setText(customerInfo!!.businessName!!)
        }

        // The user name is shown but cannot be edited, and it is not part of the request body.
        dialogBinding.etUserName.getEditText().setEnabled(false)
        dialogBinding.etUserName.getEditText().setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_past
            )
        )

        dialogBinding.buttonSave.setOnClickListener {
            // Only the mobile number is validated. If it passes, the dialog closes before the
            // request starts; if it fails, the dialog stays open with that field marked invalid.
            if (Helper.validateMobileNumber(dialogBinding.etMobileNumber.text)) {
                dialogBinding.etMobileNumber.makeValid()
                dialog.dismiss()

                // An empty business name is sent as null rather than an empty value; for example,
                // a blank field yields `EditCustomerProfileRequestBody(null, phone, switch)`.
                val businessName =
                    if (dialogBinding.etBusinessName.text.isNotEmpty()) dialogBinding.etBusinessName.text else null

                callEditUserProfile(
                    EditCustomerProfileRequestBody(
                        businessName,
                        dialogBinding.etMobileNumber.text,
                        dialogBinding.switchShowSenderAddressInAwb.isChecked
                    )
                )
            } else {
                dialogBinding.etMobileNumber.makeInvalid()
            }
        }

        dialogBinding.buttonCancel.setOnClickListener { dialog.dismiss() }

        // Touching outside does not close the dialog, so accidental taps don't discard typed
        // changes.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showEditPasswordDialog() {

        // CUSTOM DIALOG
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(requireContext(), 0)

        val dialogBinding =
            DataBindingUtil.inflate<DialogEditPasswordBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_edit_password,
                null,
                false
            )

        builder.setView(dialogBinding.root)

        // CREATE AND SHOW DIALOG
        val dialog = builder.create()

        // Masks all three fields so the typed characters are not shown.
        dialogBinding.etOldPassword.getEditText()
            .setTransformationMethod(PasswordTransformationMethod.getInstance())
        dialogBinding.etNewPassword.getEditText()
            .setTransformationMethod(PasswordTransformationMethod.getInstance())
        dialogBinding.etRepeatedPassword.getEditText()
            .setTransformationMethod(PasswordTransformationMethod.getInstance())

        dialogBinding.buttonSave.setOnClickListener {
            // Checks run in order: old, new, then repeated, each needing at least 6 characters.
            // Only the first short field is reported. For example, a 5-character old password
            // marks just that field and skips the rest.
            if (dialogBinding.etOldPassword.text.length < 6) {
                Helper.showErrorMessage(
                    requireContext(),
                    getString(R.string.error_insert_valid_password)
                )
                dialogBinding.etOldPassword.makeInvalid()
            } else if (dialogBinding.etNewPassword.text.length < 6) {
                Helper.showErrorMessage(
                    requireContext(),
                    getString(R.string.error_insert_valid_password)
                )
                dialogBinding.etNewPassword.makeInvalid()
            } else if (dialogBinding.etRepeatedPassword.text.length < 6) {
                Helper.showErrorMessage(
                    requireContext(),
                    getString(R.string.error_insert_valid_password)
                )
                dialogBinding.etRepeatedPassword.makeInvalid()
            } else {
                dialogBinding.etOldPassword.makeValid()
                dialogBinding.etNewPassword.makeValid()
                dialogBinding.etRepeatedPassword.makeValid()
                // Once all lengths pass, the new and repeated values must match. A mismatch marks
                // the repeated field with no message and keeps the dialog open.
                if (dialogBinding.etNewPassword.text == dialogBinding.etRepeatedPassword.text) {
                    dialogBinding.etRepeatedPassword.makeValid()

                    callEditPassword(
                        EditCustomerPasswordRequestBody(
                            dialogBinding.etOldPassword.text,
                            dialogBinding.etNewPassword.text
                        )
                    )
                    // The dialog closes right after the request is launched, without waiting for
                    // the result.
                    dialog.dismiss()
                } else {
                    dialogBinding.etRepeatedPassword.makeInvalid()
                }
            }
        }

        dialogBinding.buttonCancel.setOnClickListener { dialog.dismiss() }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Public because it runs both on view creation and again after a successful profile edit.
     */
    fun getCustomerInfo() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            //CALL GET CUSTOMER INFO
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getCustomerInfo()
                    withContext(Dispatchers.Main) {
                        // Runs on the main dispatcher for every HTTP response, before the success
                        // or error branch is chosen.
                        onResponseReceived(this@ProfileFragment)
                    }
                    if (response.isSuccessful && response.body() != null) {
                        // The cache is written on the IO thread, before the profile is displayed
                        // on the main thread.
                        customerInfo = response.body()!!
                        withContext(Dispatchers.Main) {
                            showCustomerInfo(
                                response.body()!!,
                                this@ProfileFragment
                            )
                        }
                    } else {
                        try {
                            // A null error body or one that is not JSON throws here, and is routed
                            // to `onErrorResponseUnreadable`. Exceptions raised inside
                            // `showErrorResponse` also land in that same catch.
                            val errorJsonObject = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showErrorResponse(
                                    this@ProfileFragment,
                                    errorJsonObject
                                )
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                onErrorResponseUnreadable(this@ProfileFragment)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The outer catch receives network failures and any exception escaping the
                    // branches above, including ones thrown in the main-thread handlers.
                    withContext(Dispatchers.Main) {
                        onRequestFailed(this@ProfileFragment)
                    }
                    // `Throwable().stackTraceToString()` records the stack at this catch site,
                    // separately from the trace carried by `e`.
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showRequestException(
                            e,
                            this@ProfileFragment
                        )
                    }
                }
            }
        } else {
            // When offline, no request is made, so the wait dialog is hidden right away.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Uses the same connectivity gate as `getCustomerInfo`; the request and its response handling
     * are delegated to `performUserProfileEdit` on the IO dispatcher.
     */
    private fun callEditUserProfile(requestBody: EditCustomerProfileRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            //CALL EDIT USER PROFILE
            GlobalScope
                .launch(Dispatchers.IO) { performUserProfileEdit(requestBody, this@ProfileFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Mirrors `callEditUserProfile`, but delegates to `performPasswordEdit`.
     */
    private fun callEditPassword(requestBody: EditCustomerPasswordRequestBody) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            //CALL EDIT PASSWORD
            GlobalScope
                .launch(Dispatchers.IO) { performPasswordEdit(requestBody, this@ProfileFragment) }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    override fun onClick(v: View?) {
        // The `!!` throws for a null view; any id not listed below is ignored.
        when (v!!.id) {
            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getNotifications()
            }
            R.id.image_bar_profile -> {
                val profileBottomSheet = ProfileBottomSheet()
                // Shown on the activity's fragment manager under a fixed tag.
                profileBottomSheet.show(requireActivity().supportFragmentManager, "exampleBottomSheet")
            }
            R.id.button_options -> {
                popupMenu.show()
            }
            R.id.button_edit_profile -> {
                showEditProfileDialog()
            }
            R.id.button_edit_password -> {
                showEditPasswordDialog()
            }
        }
    }

    /**
     * Requires the host activity to be a JaltaToActivity; the cast throws otherwise.
     */
    override fun logout() {
        (requireActivity() as JaltaToActivity).callLogout()
    }
}
