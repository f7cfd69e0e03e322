/*
 * Bottom-sheet form that builds a Customer from its fields and dropdown picks and posts it, either
 * as a new customer or as an edit of the one passed in. Three dropdowns feed the form: villages
 * found by a debounced server search, and fixed pricing-list and payment-method lookups. Picks are
 * kept in the selected fields, and validateInput requires the address and the pricing list. On
 * Done, a valid form goes to callSaveCustomer, which on success shows a message and closes the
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
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.PricingList
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.BottomSheetCreateCustomerBinding
import com.jaltato.customer.ui.admin.users.AdminUsersFragmentDelegate
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToBottomSheetFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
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
 * Bottom sheet that creates a customer, or edits one when isEdit is true. pricingLists feeds the
 * pricing-list dropdown, and delegate is told to refresh its list after a successful save.
 */
class CreateCustomerBottomSheet(
    private val customer: Customer?,
    private val pricingLists: List<PricingList>,
    private val isEdit: Boolean = false,
    private val delegate: AdminUsersFragmentDelegate
) : JaltaToBottomSheetFragment(), View.OnClickListener,
    OnDropDownItemClickListener {
    /**
     * Each pricing list becomes a Lookup keyed by its id as a string, and the save parses the key
     * back with toLong. A null name shows as empty text.
     */
    private val pricingListsLookupList = pricingLists.map { Lookup(it.id.toString(), it.name ?: "") }
    /**
     * The keys are the values sent as paymentMethod, and the labels come from string resources.
     */
    private val paymentMethodsLookupList = listOf(
        Lookup("CASH", Helper.getGlobalString(R.string.payment_method_cash)),
        Lookup("BANK_TRANSFER", Helper.getGlobalString(R.string.payment_method_bank_transfer))
    )
    private var _binding: BottomSheetCreateCustomerBinding? = null
    private val binding get() = _binding!!
    /**
     * selectedAddress and selectedPricingList are set only by a dropdown pick or by filling in an
     * edited customer, and validateInput rejects the form while either is null.
     * selectedPaymentMethod may stay null.
     */
    private var selectedAddress: Address? = null
    private var selectedPricingList: Lookup? = null
    private var selectedPaymentMethod: Lookup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_create_customer,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initListeners runs last, after initData has filled the fields and initDropdowns has
        // given each list the adapter that the listeners use.
        initData()
        initDropdowns()
        initListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once the dialog shows, its sheet is forced into the expanded state, so the whole form
        // opens at full height rather than partly collapsed.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            BottomSheetBehavior.from<View>(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initData() {
        if (isEdit) {
            binding.textTitle.text = getString(R.string.title_edit_customer)
            fillCustomerData()
        } else {
            binding.textTitle.text = getString(R.string.title_add_customer)
        }

        // These two switches are offered only when the company has the matching feature on.
        val adminInfo = SharedPreferenceWrapper.getAdminInfo()
        binding.containerSwitchAllowLoginWithoutAttachment.visibility =
            if (adminInfo?.allowAddingAttachment == true) View.VISIBLE else View.GONE
        binding.containerSwitchAddDraftPickups.visibility =
            if (adminInfo?.supportAddingDraftPackagesByCustomers == true) View.VISIBLE else View.GONE

        // The lookup fields are valid only through their dropdowns, so their form buttons are
        // hidden and suggestions are turned off. The phone field gets the phone keyboard.
        binding.etPricingList.getFormButton().visibility = View.INVISIBLE
        binding.etPaymentMethod.getFormButton().visibility = View.INVISIBLE
        binding.etPricingList.getEditText().inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etPaymentMethod.getEditText().inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etPhone.getEditText().inputType = InputType.TYPE_CLASS_PHONE
    }

    private fun fillCustomerData() {
        // Edits never send a password, so its field is hidden, and validateInput skips it in the
        // same mode.
        binding.etPassword.visibility = View.GONE

        customer?.let { customer ->
            binding.etFirstName.setText(customer.firstName)
            binding.etLastName.setText(customer.lastName)
            binding.etBusinessName.setText(customer.businessName)
            binding.etRegistrationNumber.setText(customer.registrationNumber)
            binding.etEmail.setText(customer.email)
            binding.etPhone.setText(customer.phone)
            customer.address?.let { binding.etAddress.setText(it.toString()) }
            binding.etAddressDescription.setText(customer.address?.addressLine1)
            // A copy is kept, so setting addressLine1 before saving does not write into the
            // customer that was passed in.
            selectedAddress = customer.address?.copy()
            binding.etBankAccount.setText(customer.bankAccount)

            // The stored id is matched against the string keys. Example: pricingListId 7 matches
            // key "7". With no match, the selection stays null, and the form cannot be saved until
            // a pricing list is picked.
            selectedPricingList = pricingListsLookupList.firstOrNull { it.key == customer.pricingListId.toString() }
            binding.etPricingList.setText(selectedPricingList?.value)
            // A missing or unknown payment method leaves the field empty, which validation allows.
            selectedPaymentMethod = paymentMethodsLookupList.firstOrNull { it.key == customer.paymentMethod }
            binding.etPaymentMethod.setText(selectedPaymentMethod?.value)

            // Null flags show as off.
            binding.switchAllowLoginWithoutAttachments.isChecked = customer.isAllowLoginWithoutAttachment ?: false
            binding.switchAddDraftPickups.isChecked = customer.isAddDraftPickups ?: false
            binding.switchShowSenderAddress.isChecked = customer.isShowSenderAddressInPackageReport ?: false
            binding.switchAllowApprovingPackages.isChecked = customer.isAutoApprovePackages ?: false
        }
    }

    private fun initDropdowns() {
        binding.dropdownVillages.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            // The village list starts empty and is filled by searchVillages, while the other two
            // lists hold their fixed lookups.
            adapter = DropdownListAdapter(ArrayList(), this@CreateCustomerBottomSheet, DropdownTag.SIGN_UP_VILLAGES)
        }

        binding.dropdownPricingLists.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(pricingListsLookupList, this@CreateCustomerBottomSheet, DropdownTag.PRICING_LISTS)
        }

        binding.dropdownPaymentMethods.rvDropdownList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(paymentMethodsLookupList, this@CreateCustomerBottomSheet, DropdownTag.PAYMENT_METHODS)
        }
    }

    private fun initListeners() {
        binding.containerView.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
        binding.pricingListDropdownOverlay.setOnClickListener(this)
        binding.paymentMethodDropdownOverlay.setOnClickListener(this)

        // As in the user sheet: one village search after typing pauses for 500 ms; text set in code
        // while the field is unfocused only collapses the list.
        binding.etAddress.getEditText().textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ text: CharSequence ->
                if (binding.etAddress.getEditText().hasFocus() && text.isNotEmpty()) {
                    // Resets the list's selected item before the new results arrive.
                    binding.dropdownVillages.rvDropdownList.setSelectedItem(null)
                    searchVillages(text.toString())
                } else {
                    (context as Activity).runOnUiThread {
                        binding.dropdownVillages.rvDropdownList.collapse()
                    }
                }
            }) { error: Throwable? ->
                Log.e(CreateCustomerBottomSheet::class.qualifiedName, error.toString())
            }
    }

    private fun searchVillages(searchPhrase: String) {
        if (!Helper.isInternetAvailable(requireContext())) {
            Helper.showErrorMessage(
                requireContext(),
                Helper.getGlobalString(R.string.error_check_internet_connection)
            )
            return
        }

        // Tied to the view's lifecycle, so a search still running when the sheet closes is
        // cancelled.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.apiClient.getVillages(search = searchPhrase)
                if (response.isSuccessful && response.body() != null) {
                    val villages = response.body()!!.data
                    withContext(Dispatchers.Main) {
                        (binding.dropdownVillages.rvDropdownList.adapter as DropdownListAdapter).update(villages)
                        binding.dropdownVillages.rvDropdownList.expand(villages.size)
                    }
                } else {
                    // Called from the IO thread; showServerError switches to the main thread
                    // itself.
                    showServerError(response.errorBody()?.string())
                }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(requireContext(), e.message)
                }
            }
        }
    }

    /**
     * Creates the customer, or saves the edited one under the edited customer's id.
     */
    private fun callSaveCustomer(body: Customer) {
        showWaitDialog()

        if (!Helper.isInternetAvailable(requireContext())) {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
            return
        }

        // GlobalScope outlives the sheet, so the success branch checks context before it touches
        // the fragment.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The edit goes to the id of the customer passed in, and a null customer sends a
                // null id.
                val response = if (isEdit) ApiAdapter.adminApiClient.editCustomer(body, customer?.id)
                else ApiAdapter.adminApiClient.createCustomer(body)

                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                }

                // A successful status with an empty body is handled as a server error.
                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            Helper.showSuccessMessage(
                                requireContext(),
                                getString(if (isEdit) R.string.success_customer_modified else R.string.success_customer_created)
                            )
                            delegate.updateList()
                            dismiss()
                        }
                    }
                } else {
                    showServerError(response.errorBody()?.string())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                }
                Helper.logException(e, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(context, e.message)
                }
            }
        }
    }

    /**
     * The server's "Message", when the error body has one, is appended to the generic error.
     */
    private suspend fun showServerError(errorBody: String?) {
        // A null or non-JSON body fails the parse and leaves the message empty, so only the
        // generic text shows. Example: a body {"Message":"taken"} shows the generic text, a line
        // break and then "taken". The key read is "Message" with a capital M.
        val message = try {
            JSONObject(errorBody!!).optString("Message")
        } catch (e: Exception) {
            ""
        }
        withContext(Dispatchers.Main) {
            Helper.showErrorMessage(
                context,
                Helper.getGlobalString(R.string.error_message_something_went_wrong) +
                        if (message.isEmpty()) "" else "\n" + message
            )
        }
    }

    /**
     * Every field is checked and marked, so all problems are highlighted at once.
     */
    private fun validateInput(): Boolean {
        var isValid = true
        // Example: in edit mode with an empty phone, a pricing list picked and no village picked,
        // the phone and address fields are both marked invalid and false is returned. The payment
        // method is never checked.
        val required = mutableListOf(
            binding.etFirstName, binding.etLastName, binding.etEmail,
            binding.etAddressDescription, binding.etPhone
        )
        // The password is required only on create; in edit mode the field is hidden.
        if (!isEdit) required.add(binding.etPassword)
        required.forEach {
            if (it.isEmpty()) {
                isValid = false
                it.makeInvalid()
            } else {
                it.makeValid()
            }
        }
        // These are valid only once picked from their dropdowns; typed text is not enough.
        listOf(
            binding.etAddress to selectedAddress,
            binding.etPricingList to selectedPricingList
        ).forEach { (field, selection) ->
            if (selection == null) {
                isValid = false
                field.makeInvalid()
            } else {
                field.makeValid()
            }
        }
        return isValid
    }

    /**
     * Hides the keyboard and removes focus from whichever field in the form holds it.
     */
    private fun clearFocus() {
        (requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(requireView().windowToken, 0)
        binding.containerView.findFocus()?.clearFocus()
    }

    /**
     * Each pick collapses its list, marks the item, writes its label into the field and stores it.
     * An item of the wrong type for its tag is ignored, and the keyboard is hidden after every
     * pick.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.SIGN_UP_VILLAGES -> if (item is Village) {
                binding.dropdownVillages.rvDropdownList.collapse()
                binding.dropdownVillages.rvDropdownList.setSelectedItem(item)
                // Focus is cleared before the text is set, so the address watcher sees an
                // unfocused field and does not search for the village's label.
                binding.etAddress.clearEditTextFocus()
                binding.etAddress.setText(item.toString())
                // The address is built from the village and the description typed so far, and the
                // save copies the description in again.
                selectedAddress = Address.getAddressFromVillage(item, binding.etAddressDescription.text)
            }

            DropdownTag.PRICING_LISTS -> if (item is Lookup) {
                binding.dropdownPricingLists.rvDropdownList.collapse()
                binding.dropdownPricingLists.rvDropdownList.setSelectedItem(item)
                binding.etPricingList.setText(item.toString())
                selectedPricingList = item
            }

            DropdownTag.PAYMENT_METHODS -> if (item is Lookup) {
                binding.dropdownPaymentMethods.rvDropdownList.collapse()
                binding.dropdownPaymentMethods.rvDropdownList.setSelectedItem(item)
                binding.etPaymentMethod.setText(item.toString())
                selectedPaymentMethod = item
            }

            else -> {}
        }
        clearFocus()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The overlays take taps meant for the lookup fields and open the matching dropdown
            // sized to its item count.
            R.id.pricing_list_dropdown_overlay ->
                binding.dropdownPricingLists.rvDropdownList.expand(pricingListsLookupList.size)

            R.id.payment_method_dropdown_overlay ->
                binding.dropdownPaymentMethods.rvDropdownList.expand(paymentMethodsLookupList.size)

            R.id.container_view -> clearFocus()

            R.id.button_done -> {
                if (validateInput()) {
                    // The description may have changed after the village was picked, so it is
                    // copied into the address again just before sending.
                    selectedAddress?.addressLine1 = binding.etAddressDescription.text
                    callSaveCustomer(
                        Customer(
                            firstName = binding.etFirstName.text,
                            lastName = binding.etLastName.text,
                            businessName = binding.etBusinessName.text,
                            registrationNumber = binding.etRegistrationNumber.text,
                            email = binding.etEmail.text,
                            password = if (isEdit) null else binding.etPassword.text,
                            phone = binding.etPhone.text,
                            address = selectedAddress,
                            pricingListId = selectedPricingList?.key?.toLong(),
                            paymentMethod = selectedPaymentMethod?.key,
                            bankAccount = binding.etBankAccount.text,
                            isAllowLoginWithoutAttachment = binding.switchAllowLoginWithoutAttachments.isChecked,
                            isAddDraftPickups = binding.switchAddDraftPickups.isChecked,
                            isShowSenderAddressInPackageReport = binding.switchShowSenderAddress.isChecked,
                            isAutoApprovePackages = binding.switchAllowApprovingPackages.isChecked
                        )
                    )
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
