/*
 * Shows a bottom-sheet form an admin uses to add a new user, or to edit the one passed in, and
 * sends it to the admin API. onViewCreated runs initData, initDropdowns and initListeners, in that
 * order. All of them work through a view binding that exists only between onCreateView and
 * onDestroyView. Picks from the village, hub and role dropdowns arrive in onItemClick and are kept
 * in selectedAddress, selectedRole and selectedHub. validateInput checks those and the text
 * fields, then the Done button builds a User from them. callCreateUser or callEditUser posts that
 * User on an IO coroutine and, on success, asks the delegate to refresh its list and dismisses the
 * sheet.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.User
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.BottomSheetCreateUserBinding
import com.jaltato.customer.ui.admin.users.AdminUsersFragmentDelegate
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToBottomSheetFragment
import com.jaltato.customer.utils.UserRoles
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Takes the user to edit, the hubs offered in the hub dropdown, the mode flag (create by default)
 * and the delegate told to refresh after a successful save. user is read only when isEdit is true,
 * in fillUserData and in the edit branch of onClick. The sheet is its own click listener and
 * dropdown item listener, so every overlay, button and list item routes back into onClick or
 * onItemClick.
 */
class CreateUserBottomSheet(
    private val user: User?,
    private val hubs: List<Hub>,
    private val isEdit: Boolean = false,
    private val delegate: AdminUsersFragmentDelegate
) : JaltaToBottomSheetFragment(), View.OnClickListener,
    OnDropDownItemClickListener {
    /**
     * Built once, at construction, from the hubs argument with null entries dropped. Its size is
     * what the hub dropdown expands to in onClick.
     */
    private val hubsLookupList = Helper.getHubsLookup(hubs).filterNotNull()
    /**
     * Role options. fillUserData matches a user's role key against the keys of these entries to
     * show the matching display value.
     */
    private val rolesLookupList = Helper.getUserRolesLookup()
    /**
     * Backing field for the binding, set in onCreateView and cleared in onDestroyView. The binding
     * getter's !! throws a NullPointerException if it is read while this is null.
     */
    private var _binding: BottomSheetCreateUserBinding? = null
    private val binding get() = _binding!!
    /**
     * The three selections stay null until a dropdown pick is made or, in edit mode, until they
     * are filled from the edited user. validateInput treats null as a missing field.
     * selectedAddress gets its addressLine1 from the description field only when Done is pressed.
     */
    private var selectedAddress: Address? = null
    private var selectedRole: Lookup? = null
    private var selectedHub: Lookup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DialogFragment styles must be set before the dialog is created, which is why this is
        // done in onCreate.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment attaches the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_create_user,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initDropdowns must run before initListeners, because the address listener casts the
        // villages list adapter to DropdownListAdapter. The text stream emits the field's current
        // text as soon as it is subscribed, and in edit mode that text is already filled in.
        initData()
        initDropdowns()
        initListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Waits for the show event so that the design_bottom_sheet frame can be looked up in the
        // dialog. Its behavior is then forced to STATE_EXPANDED, so the tall form opens fully
        // instead of at peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from<View>(
                bottomSheet!!
            )
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any use of binding throws until onCreateView runs again.
        _binding = null
    }

    /**
     * Picks the title by mode and pre-fills the form only in edit mode. The settings after the
     * if/else apply in both modes: the hub and role fields hide their form button and get a
     * no-suggestions input type, and the phone field gets the phone keyboard.
     */
    private fun initData() {
        if (isEdit) {
            binding.textTitle.text = getString(R.string.title_edit_user)
            fillUserData()
        } else {
            binding.textTitle.text = getString(R.string.title_add_user)
        }

        binding.etHub.getFormButton().visibility = View.INVISIBLE
        binding.etRole.getFormButton().visibility = View.INVISIBLE
        binding.etRole.getEditText().inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etHub.getEditText().inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etPhone.getEditText().inputType = InputType.TYPE_CLASS_PHONE
    }

    /**
     * Copies the edited user into the fields and into the three selections, so validateInput
     * passes without the admin reopening any dropdown. The password field is hidden first, and
     * validateInput skips the password in edit mode. If user is null, only the hiding happens.
     */
    private fun fillUserData() {

        binding.etPassword.visibility = View.GONE

        user?.let { user ->
            //General Info
            binding.etFirstName.setText(user.firstName)
            binding.etLastName.setText(user.lastName)
            binding.etEmail.setText(user.email)
            user.address?.let { binding.etAddress.setText(it.toString()) }
            binding.etAddressDescription.setText(user.address?.addressLine1)
            selectedAddress = user.address?.copy()
            binding.etPhone.setText(user.phone)

            //set role
            rolesLookupList.forEach {
                if (it.key == user.role)
                    binding.etRole.setText(it.value)
            }

            if (binding.etRole.text.isEmpty()) {
                binding.etRole.setText(user.role)
            }
            // The stored role selection comes from a separate Helper lookup by role key, not from
            // the display loop above.
            selectedRole = Helper.getUserRoleLookupByRoleKey(user.role)

            //set hub
            binding.etHub.setText(user.hubName)
            // The hub selection is rebuilt from the user's hubID and hubName instead of being
            // looked up in hubsLookupList. A null hubName becomes an empty value.
            selectedHub = Lookup(user.hubID.toString(), user.hubName ?: "")

            // Only drivers get the permission switches. Each switch takes the user's flag, and a
            // null flag defaults to on; then the container is shown. For other roles the switches
            // and their container are left as the layout defines them.
            if (user.role == UserRoles.DRIVER.name) {
                binding.switchAllowReturningPackages.isChecked =
                    user.isReturnPackages ?: true

                binding.switchAllowPostponingPackages.isChecked =
                    user.isPostponePackages ?: true

                binding.switchAllowDeliveringPackages.isChecked =
                    user.isDeliverPackages ?: true

                binding.switchesContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Gives each list a LinearLayoutManager and an adapter tagged with its DropdownTag, and
     * onItemClick tells the lists apart only by that tag. The villages list starts empty and is
     * filled by searchVillages; the hub and role lists stay fixed for the life of the sheet.
     */
    private fun initDropdowns() {
        binding.dropdownVillages.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(
                ArrayList(),
                this@CreateUserBottomSheet,
                DropdownTag.SIGN_UP_VILLAGES
            )
        }

        binding.dropdownHubs.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(
                hubsLookupList,
                this@CreateUserBottomSheet,
                DropdownTag.HUBS
            )
        }

        binding.dropdownRoles.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(
                rolesLookupList,
                this@CreateUserBottomSheet,
                DropdownTag.ROLES
            )
        }
    }

    private fun initListeners() {
        //general
        binding.containerView.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
        binding.hubDropdownOverlay.setOnClickListener(this)
        binding.roleDropdownOverlay.setOnClickListener(this)

        // Text changes are debounced by 500 ms, so typing five characters quickly gives one search
        // with the final text. debounce emits on RxJava's computation scheduler, which is why
        // results are observed on the main thread before touching views.
        binding.etAddress.getEditText().textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ text: CharSequence ->
                if (binding.etAddress.getEditText().hasFocus() && text.isNotEmpty()) {
                    // Clears the previously highlighted village in the list before the new results
                    // arrive.
                    binding.dropdownVillages.rvDropdownList.setSelectedItem(null)
                    searchVillages(
                        text.toString(),
                        (binding.dropdownVillages.rvDropdownList.adapter as DropdownListAdapter).tag
                    )
                } else {
                    (context as Activity).runOnUiThread {
                        binding.dropdownVillages.rvDropdownList.collapse()
                    }
                }
            }) { error: Throwable? ->
                Log.e(
                    UserTypeBottomSheet::class.qualifiedName,
                    error.toString()
                )
            }
    }

    /**
     * Fetches villages matching searchPhrase and, for the SIGN_UP_VILLAGES tag only, loads them
     * into the villages list and expands it to their count, for example expand(4) for four
     * matches. The request runs on IO in the view lifecycle scope, so it is cancelled when the
     * view is destroyed. UI updates switch back to Main.
     */
    private fun searchVillages(
        searchPhrase: String,
        tag: DropdownTag
    ) {
        // Without a connection, an error is shown and no request is made.
        if (!Helper.isInternetAvailable(requireContext())) {
            Helper.showErrorMessage(
                requireContext(),
                Helper.getGlobalString(R.string.error_check_internet_connection)
            )
            return
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            try {
                val response = ApiAdapter.apiClient.getVillages(search = searchPhrase)

                // A successful status with a null body is handled by the error branch below.
                if (response.isSuccessful && response.body() != null) {
                    val villagesResponse = response.body()!!

                    withContext(Dispatchers.Main) {
                        if (tag == DropdownTag.SIGN_UP_VILLAGES) {
                            (
                                    binding.dropdownVillages.rvDropdownList.adapter as DropdownListAdapter
                                    ).update(villagesResponse.data)
                            binding.dropdownVillages.rvDropdownList.expand(villagesResponse.data.size)
                        }
                    }
                } else {
                    // Parses the error body as JSON. If it has a Message key, its value is added
                    // on a new line after the generic error text. A missing error body or text
                    // that is not JSON throws, and the inner catch then shows only the generic
                    // message.
                    try {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            if (jsonObject.has("Message")) {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    Helper.getGlobalString(R.string.error_message_something_went_wrong) + "\n" +
                                            jsonObject.get("Message")
                                )
                            } else {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    Helper.getGlobalString(R.string.error_message_something_went_wrong)
                                )
                            }
                        }
                    } catch (e2: Exception) {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(
                                requireContext(),
                                resources.getString(R.string.error_message_something_went_wrong)
                            )
                        }
                    }
                }
            } catch (e: Exception) {

                // Network failures and other exceptions from the try block end up here. They are
                // logged together with the current stack trace, and the exception's message is
                // shown.
                Helper.logException(e, Throwable().stackTraceToString())

                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(
                        requireContext(),
                        e.message
                    )
                }

            }
        }
    }

    /**
     * Shows the wait dialog, checks the connection, then posts the user to the admin create
     * endpoint on an IO coroutine. GlobalScope is not tied to this fragment's lifecycle, so the
     * call keeps running after the sheet closes.
     */
    private fun callCreateUser(user: User) {
        showWaitDialog()

        if (!Helper.isInternetAvailable(requireContext())) {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
            return
        }

        GlobalScope.launch(Dispatchers.IO) {

            try {

                val response = ApiAdapter.adminApiClient.createUser(user)

                withContext(Dispatchers.Main) {
                    // The wait dialog is hidden as soon as any response arrives, before a success
                    // or error message is shown.
                    hideWaitDialog()
                }

                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        // If the fragment is no longer attached, context is null, and the message,
                        // the delegate refresh and the dismiss are all skipped.
                        if (context != null) {
                            Helper.showSuccessMessage(
                                requireContext(),
                                getString(R.string.success_user_created)
                            )

                            delegate.updateList()
                            dismiss()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    try {

                        // Handles the Message key the same way as searchVillages. Here the
                        // nullable context is passed instead of requireContext(), which throws
                        // once the fragment is detached.
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            if (jsonObject.has("Message")) {
                                Helper.showErrorMessage(
                                    context,
                                    Helper.getGlobalString(R.string.error_message_something_went_wrong) + "\n" +
                                            jsonObject.get("Message")
                                )
                            } else {
                                Helper.showErrorMessage(
                                    context,
                                    Helper.getGlobalString(R.string.error_message_something_went_wrong)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(
                                context,
                                Helper.getGlobalString(R.string.error_message_something_went_wrong),
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The wait dialog is also hidden when the call throws, so it never stays up
                    // after a failure.
                    hideWaitDialog()
                }

                Helper.logException(e, Throwable().stackTraceToString())

                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(
                        context,
                        e.message
                    )
                }
            }
        }
    }

    /**
     * Follows the same flow as callCreateUser, but sends the user to editUser with its id as the
     * first argument (or -1 when the id is null) and shows the modified message on success.
     */
    private fun callEditUser(user: User) {
        showWaitDialog()

        if (!Helper.isInternetAvailable(requireContext())) {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
            return
        }

        GlobalScope.launch(Dispatchers.IO) {

            try {

                val response = ApiAdapter.adminApiClient.editUser(user.id ?: -1, user)

                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                }

                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            Helper.showSuccessMessage(
                                requireContext(),
                                getString(R.string.success_user_modified)
                            )

                            delegate.updateList()
                            dismiss()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    try {

                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            if (jsonObject.has("Message")) {
                                Helper.showErrorMessage(
                                    context,
                                    Helper.getGlobalString(R.string.error_message_something_went_wrong) + "\n" +
                                            jsonObject.get("Message")
                                )
                            } else {
                                Helper.showErrorMessage(
                                    context,
                                    Helper.getGlobalString(R.string.error_message_something_went_wrong)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(
                                context,
                                Helper.getGlobalString(R.string.error_message_something_went_wrong),
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                }

                Helper.logException(e, Throwable().stackTraceToString())

                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(
                        context,
                        e.message
                    )
                }
            }
        }
    }

    /**
     * Checks every required field and marks each one valid or invalid instead of stopping at the
     * first failure, so all problems show at once. Text fields must be non-empty. Address, role
     * and hub must come from a dropdown pick, so typed address text alone fails until a village is
     * chosen. The password is checked only when creating.
     */
    private fun validateInput(): Boolean {
        var isValid = true

        if (!binding.etFirstName.isEmpty()) {
            binding.etFirstName.makeValid()
        } else {
            isValid = false
            binding.etFirstName.makeInvalid()
        }

        if (!binding.etLastName.isEmpty()) {
            binding.etLastName.makeValid()
        } else {
            isValid = false
            binding.etLastName.makeInvalid()
        }

        if (!binding.etEmail.isEmpty()) {
            binding.etEmail.makeValid()
        } else {
            isValid = false
            binding.etEmail.makeInvalid()
        }

        if (!isEdit) {
            if (!binding.etPassword.isEmpty()) {
                binding.etPassword.makeValid()
            } else {
                isValid = false
                binding.etPassword.makeInvalid()
            }
        }

        if (selectedAddress != null) {
            binding.etAddress.makeValid()
        } else {
            isValid = false
            binding.etAddress.makeInvalid()
        }

        if (!binding.etAddressDescription.isEmpty()) {
            binding.etAddressDescription.makeValid()
        } else {
            isValid = false
            binding.etAddressDescription.makeInvalid()
        }

        if (!binding.etPhone.isEmpty()) {
            binding.etPhone.makeValid()
        } else {
            isValid = false
            binding.etPhone.makeInvalid()
        }

        if (selectedRole == null) {
            isValid = false
            binding.etRole.makeInvalid()
        } else {
            binding.etRole.makeValid()
        }

        if (selectedHub == null) {
            isValid = false
            binding.etHub.makeInvalid()
        } else {
            binding.etHub.makeValid()
        }

        return isValid
    }

    /**
     * Hides the soft keyboard for the sheet's window and clears focus from every form field.
     * Called after each dropdown pick and when the background container is tapped.
     */
    private fun clearFocus() {
        (requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(
            requireView().windowToken,
            0
        )

        binding.etFirstName.clearFocus()
        binding.etLastName.clearFocus()
        binding.etEmail.clearFocus()
        binding.etPassword.clearFocus()
        binding.etPhone.clearFocus()
        binding.etAddress.clearFocus()
        binding.etAddressDescription.clearFocus()
        binding.etRole.clearFocus()
        binding.etHub.clearFocus()
    }

    /**
     * Handles picks from the three dropdowns, told apart by tag; an item of an unexpected type
     * only clears focus. Each branch collapses its list, marks the item selected, and clears the
     * field's focus before setting the text so the address listener does not search again. It then
     * stores the selection that validateInput and Done read.
     */
    override fun onItemClick(
        item: DropdownItem,
        tag: DropdownTag
    ) {
        when (tag) {
            DropdownTag.SIGN_UP_VILLAGES -> {
                if (item is Village) {
                    binding.dropdownVillages.rvDropdownList.collapse()
                    binding.dropdownVillages.rvDropdownList.setSelectedItem(item)
                    binding.etAddress.clearEditTextFocus()
                    binding.etAddress.setText(item.toString())
                    // The picked village becomes an Address whose first two strings are empty and
                    // whose last argument is null. Its country is Palestine, and it carries the
                    // city, village and region names and ids. addressLine1 is filled from the
                    // description field only on Done.
                    selectedAddress = Address(
                        "", "", item.cityName,
                        item.cityID, "Palestine",
                        item.name, item.id,
                        item.regionName, item.regionID,
                        null
                    )
                }
                clearFocus()
            }

            DropdownTag.HUBS -> {
                if (item is Lookup) {
                    binding.dropdownHubs.rvDropdownList.collapse()
                    binding.dropdownHubs.rvDropdownList.setSelectedItem(item)
                    binding.etHub.clearEditTextFocus()
                    binding.etHub.setText(item.toString())
                    selectedHub = item
                }
                clearFocus()
            }

            DropdownTag.ROLES -> {
                if (item is Lookup) {
                    binding.dropdownRoles.rvDropdownList.collapse()
                    binding.dropdownRoles.rvDropdownList.setSelectedItem(item)
                    binding.etRole.clearEditTextFocus()
                    binding.etRole.setText(item.toString())
                    selectedRole = item

                    // Choosing DRIVER shows the permission switches and any other role hides them.
                    // Their checked states are still sent on Done in both cases.
                    if (item.key == UserRoles.DRIVER.name) {
                        binding.switchesContainer.visibility = View.VISIBLE
                    } else {
                        binding.switchesContainer.visibility = View.GONE
                    }
                }
                clearFocus()
            }

            else -> {}
        }
    }

    /**
     * The overlays open the hub or role list at the size of its lookup list, a tap on the
     * background clears focus, and Done validates and saves.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.hub_dropdown_overlay -> {
                binding.dropdownHubs.rvDropdownList.expand(hubsLookupList.size)
            }

            R.id.role_dropdown_overlay -> {
                binding.dropdownRoles.rvDropdownList.expand(rolesLookupList.size)
            }

            R.id.container_view -> {
                clearFocus()
            }

            R.id.button_done -> {
                // A User is built only when validation passes; otherwise a fill-all-fields error
                // is shown and nothing is sent.
                if (validateInput()) {
                    if (!isEdit) {
                        // The description is written into the selected address just before
                        // sending, so whatever the field holds at the time of Done is what gets
                        // saved.
                        selectedAddress?.addressLine1 = binding.etAddressDescription.text
                        // Role and hub come from the dropdown selections, not from the text fields.
                        callCreateUser(
                            User(
                                firstName = binding.etFirstName.getText(),
                                lastName = binding.etLastName.getText(),
                                phone = binding.etPhone.text, email = binding.etEmail.getText(),
                                address = selectedAddress,
                                hubID = selectedHub?.key?.toLong(),
                                role = selectedRole?.key, country = "Palestine",
                                password = binding.etPassword.text,
                                isReturnPackages = binding.switchAllowReturningPackages.isChecked,
                                isPostponePackages = binding.switchAllowPostponingPackages.isChecked,
                                isDeliverPackages = binding.switchAllowDeliveringPackages.isChecked
                            )
                        )
                    } else {
                        // Edit mode builds the same User with the edited user's id added and sends
                        // it through callEditUser. The password field is hidden in this mode, but
                        // its text is still read into the request.
                        selectedAddress?.addressLine1 = binding.etAddressDescription.text
                        callEditUser(
                            User(
                                id = user?.id,
                                firstName = binding.etFirstName.getText(),
                                lastName = binding.etLastName.getText(),
                                phone = binding.etPhone.text, email = binding.etEmail.getText(),
                                address = selectedAddress,
                                hubID = selectedHub?.key?.toLong(),
                                role = selectedRole?.key, country = "Palestine",
                                password = binding.etPassword.text,
                                isReturnPackages = binding.switchAllowReturningPackages.isChecked,
                                isPostponePackages = binding.switchAllowPostponingPackages.isChecked,
                                isDeliverPackages = binding.switchAllowDeliveringPackages.isChecked
                            )
                        )
                    }
                } else {
                    Helper.showErrorMessage(
                        requireContext(),
                        Helper.getGlobalString(R.string.error_message_fill_all_fields)
                    )
                }
            }
        }
    }
}
