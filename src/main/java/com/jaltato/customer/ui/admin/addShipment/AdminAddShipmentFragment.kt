/*
 * Drives the staff form that creates a shipment for a chosen customer or saves changes to a
 * shipment loaded for editing. onViewCreated resets state, prepares views, listeners and
 * dropdowns, requests parcel types and picks up a stored edit package; onResume then fills the
 * form from that package once. Typing in the customer or address field starts a debounced search
 * that fills a dropdown, and a pick there stores the customer or address and asks the server for
 * the package cost. The create button validates the fields, builds a Package and sends it, after
 * which the fragment replaces itself with a fresh copy.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.GetAdminPackageCostRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogPhoneTypeBinding
import com.jaltato.customer.databinding.FragmentAdminAddShipmentBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.customer.addShipment.ParcelTypeListAdapter
import com.jaltato.customer.ui.customer.addShipment.ParcelTypeListListener
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.ServiceTypes
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The staff add-shipment tab, in the customer form's pattern: the sender is the customer picked
 * from the customers list, and the form also takes the expected delivery date. A shipment saved
 * for editing (by the shipments tab) is read once when the form opens.
 */
class AdminAddShipmentFragment : JaltaToFragment(), View.OnClickListener, OnDropDownItemClickListener,
    BarcodeScanListener, ParcelTypeListListener {
    /**
     * Set in onCreateView. binding throws if it is read while _binding is still null.
     */
    private var _binding: FragmentAdminAddShipmentBinding? = null
    private val binding get() = _binding!!
    private var parcelTypesList: List<ParcelType> = listOf()
    /**
     * Holds the results of the latest customer search. A pick in the customers dropdown is
     * resolved by matching its key against these ids.
     */
    private var customersList: List<Customer> = listOf()
    /**
     * Stays null until a dropdown pick, and typing in the customer field clears it again.
     * Validation therefore fails until a new pick, unless a package is being edited.
     */
    private var selectedCustomer: Customer? = null
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    /**
     * Assigned in initializeRecyclers. onResume and validateInput both read it, so they depend on
     * onViewCreated having run that step first.
     */
    private lateinit var selectedShipmentType: Lookup
    private lateinit var serviceTypesList: ArrayList<Lookup>
    private var selectedServiceType: Lookup? = null
    /**
     * Comes from a village pick or from the edit package. Its regionID is the destination for the
     * cost request.
     */
    private var selectedReceiverAddress: Address? = null
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE
    /**
     * Holds the package loaded by handleShipmentEdit. While it is set, saving edits that package
     * instead of creating a new one, and its customer and origin address stand in when no customer
     * is picked.
     */
    var packageToEdit: Package? = null
    /**
     * Keeps onResume from refilling the form on every resume, which would overwrite the user's
     * changes.
     */
    private var isEditDataFilled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_add_shipment, container, false)
        return binding.root
    }

    /**
     * The order matters. initData clears state first, and initializeRecyclers sets the type lists
     * and defaults that fillPackageData later reads. handleShipmentEdit runs last and only stores
     * the package; the fill itself waits for onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        customizeViews()
        addOnClickListeners()
        addTextChangeListeners()
        initializeRecyclers()
        getParcelTypes()
        handleShipmentEdit()
    }

    override fun onResume() {
        super.onResume()
        // Each resume rewrites both type fields from the stored selections, so the fields show the
        // chosen types again when the fragment comes back.
        binding.etServiceTypes.editText.setText(selectedServiceType?.value)
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        if (packageToEdit != null && !isEditDataFilled) {
            isEditDataFilled = true
            fillPackageData(packageToEdit!!)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result whose first entry is granted opens the scanner. requestCode is not examined,
        // and an empty result array counts as a refusal.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            requireActivity().startActivity(Intent(requireActivity(), BarcodeScanActivity::class.java))
        else
            Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_camera_permission_is_needed))
    }

    private fun recreateFragment() {
        // Navigates to this same destination and pops the current entry inclusively. A new
        // fragment with the same arguments replaces this one, so the form starts empty.
        findNavController().navigate(
            R.id.adminAddShipmentFragment, this.arguments,
            NavOptions.Builder().setPopUpTo(R.id.adminAddShipmentFragment, true).build()
        )
    }

    private fun initData() {
        // Resets fields that an earlier view of this fragment instance could have left set.
        customersList = listOf()
        selectedCustomer = null
        selectedReceiverAddress = null
        packageToEdit = null
        isEditDataFilled = false
    }

    private fun handleShipmentEdit() {
        // The stored package is deleted as soon as it is read, so it loads only once and the next
        // opening of the form is a fresh create.
        val packageObj = if (SharedPreferenceWrapper.doesPackageForEditExist()) SharedPreferenceWrapper.getPackageForEdit() else null
        if (packageObj != null) {
            SharedPreferenceWrapper.deletePackageForEdit()
            packageToEdit = packageObj
            binding.toolbarAddShipment?.textHeader?.text = getStringForFragment(R.string.title_edit_shipment)
            // Editing hides the add-more container, and saveShipment ignores that switch for
            // edits.
            binding.containerAddMoreShipments.visibility = View.GONE
        } else {
            binding.containerAddMoreShipments.visibility = View.VISIBLE
            binding.toolbarAddShipment?.textHeader?.text = getStringForFragment(R.string.title_create_new_shipment)
        }
    }

    private fun fillPackageData(packageToEdit: Package) {
        binding.etCustomer.setText(packageToEdit.customerName)
        binding.etReceiverName.setText(packageToEdit.receiverName)
        binding.etReceiverPhone1.setText(packageToEdit.receiverPhone)
        // Setting the address here lets a later getPackageCost find the destination region without
        // a new village pick.
        selectedReceiverAddress = packageToEdit.destinationAddress
        binding.etReceiverAddress.setText(packageToEdit.destinationAddress.toString())
        binding.etReceiverAddressDescription.setText(packageToEdit.destinationAddress?.addressLine1)
        if (!packageToEdit.receiverPhone2.isNullOrEmpty()) {
            binding.etBackupMobile.setText(packageToEdit.receiverPhone2)
            showBackupMobileField()
        }
        if (!packageToEdit.businessReceiverName.isNullOrEmpty()) {
            handleOnCompanySelectorClick()
            binding.etReceiverBusinessName.setText(packageToEdit.businessReceiverName)
        }
        // The type is applied through onItemClick so its fields show or hide as they would for a
        // user pick, and an unknown key keeps the current type. This must come before the amounts,
        // because choosing a swap-like type empties the amount fields.
        shipmentTypesList.firstOrNull { it.key == packageToEdit.shipmentType }?.let { onItemClick(it, DropdownTag.SHIPMENT_TYPES) }
        val cod = packageToEdit.cod
        when (selectedShipmentType.key) {
            ShipmentTypes.COD.value -> binding.etCodValue.setText(cod?.let { Helper.format(it) })
            ShipmentTypes.REGULAR.value -> binding.switchReceiverPaysCost.isChecked = packageToEdit.isReceiverPayCost ?: false
            else -> if (cod != null && cod < 0) {
                // For the other types, the sign of cod picks the direction. A cod of -25 selects
                // paying the receiver and writes 25 into that field, while a cod of 25 writes 25
                // into the collect field. The amount is written after makePayToReceiverSelected
                // because that call empties both fields.
                makePayToReceiverSelected()
                binding.etAmountToPayToReceiver.setText(abs(cod).toString())
            } else if (cod != null) {
                binding.etAmountToCollectFromReceiver.setText(abs(cod).toString())
            }
        }
        serviceTypesList.firstOrNull { it.key == packageToEdit.serviceType }?.let { selectedServiceType = it }
        binding.etServiceTypes.setText(selectedServiceType?.value)
        packageToEdit.cost?.let { binding.etPackageCost.setText(Helper.format(it)) }
        // A value longer than ten characters is cut to its first ten. A null date leaves the field
        // empty.
        binding.etExpectedDeliveryDate.setText(packageToEdit.expectedDeliveryDate?.take(10) ?: "")
        binding.etInvoiceNumber.setText(packageToEdit.invoiceNumber ?: "")
        // A missing or non-positive quantity leaves the counter as it is.
        if (packageToEdit.quantity != null && packageToEdit.quantity > 0)
            binding.textShipmentItemsCount.text = packageToEdit.quantity.toString()
        binding.etNotes.setText(packageToEdit.notes)
        binding.etPackageContent.setText(packageToEdit.description)
        binding.etPrivateNotes.setText(packageToEdit.customerNotes)
        binding.switchContainsHazardousMaterials.isChecked = packageToEdit.isHazardousMaterial ?: false
        binding.switchNeedsWrapping.isChecked = packageToEdit.isNeedPackaging ?: false
        binding.switchIsFragile.isChecked = packageToEdit.isFragile ?: false
        // Any stored phone type other than the telephone name is treated as mobile.
        if (packageToEdit.phoneType == PhoneType.TELEPHONE.name) makeTelephoneTypeSelected() else makeMobileTypeSelected()
    }

    /**
     * Pay and collect are exclusive. The chosen mode enables its own amount field and disables the
     * other, and both fields are emptied.
     */
    private fun makePayToReceiverSelected() {
        binding.radioPayReceiver.isChecked = true
        binding.radioCollectFromReceiver.isChecked = false
        binding.etAmountToCollectFromReceiver.disableInput()
        binding.etAmountToPayToReceiver.enableInput()
        binding.etAmountToCollectFromReceiver.setText("")
        binding.etAmountToPayToReceiver.setText("")
    }

    private fun makeCollectFromReceiverSelected() {
        binding.radioPayReceiver.isChecked = false
        binding.radioCollectFromReceiver.isChecked = true
        binding.etAmountToCollectFromReceiver.enableInput()
        binding.etAmountToPayToReceiver.disableInput()
        binding.etAmountToCollectFromReceiver.setText("")
        binding.etAmountToPayToReceiver.setText("")
    }

    /**
     * selectedPhoneType decides which length rule validateInput applies and is saved as the
     * package's phone type. The field icon follows it.
     */
    private fun makeMobileTypeSelected() {
        selectedPhoneType = PhoneType.MOBILE
        binding.etReceiverPhone1.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_mobile))
    }

    private fun makeTelephoneTypeSelected() {
        selectedPhoneType = PhoneType.TELEPHONE
        binding.etReceiverPhone1.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_telephone))
    }

    private fun customizeViews() {
        binding.etReceiverPhone1.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etBackupMobile.editText.inputType = InputType.TYPE_CLASS_PHONE
        listOf(binding.etCodValue, binding.etAmountToCollectFromReceiver, binding.etAmountToPayToReceiver, binding.etPackageCost)
            .forEach { it.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }
        binding.etCodValue.setCurrency()
        // The date text field takes no input. A date only arrives through the picker that the
        // overlay opens.
        binding.etExpectedDeliveryDate.editText.isEnabled = false
    }

    private fun addOnClickListeners() {
        binding.selectorUser.setOnClickListener(this)
        binding.selectorCompany.setOnClickListener(this)
        binding.buttonShowBackupMobile.setOnClickListener(this)
        binding.buttonHideBackupMobile.setOnClickListener(this)
        binding.buttonIncreaseShipmentItems.setOnClickListener(this)
        binding.buttonDecreaseShipmentItems.setOnClickListener(this)
        binding.buttonShipmentTypesDropdown.setOnClickListener(this)
        binding.buttonServiceTypesDropdown.setOnClickListener(this)
        binding.buttonCreateShipment.setOnClickListener(this)
        binding.expectedDeliveryDateOverlay.setOnClickListener(this)
        binding.toolbarAddShipment?.buttonCancel?.setOnClickListener(this)
        binding.radioCollectFromReceiver.setOnClickListener(this)
        binding.radioPayReceiver.setOnClickListener(this)
        // The scan listener is registered before the scanner starts, so onScan receives the value.
        // Without camera permission a request with code 200 is made, and
        // onRequestPermissionsResult starts the scanner once it is granted.
        binding.etInvoiceNumber.formButton.setOnClickListener {
            BarcodeScanActivity.setBarcodeScanListener(this@AdminAddShipmentFragment)
            if (ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 200)
            else
                requireActivity().startActivity(Intent(requireActivity(), BarcodeScanActivity::class.java))
        }
        binding.etReceiverPhone1.formButton.setOnClickListener { showPhoneTypeDialog() }
    }

    /**
     * Typing drops an earlier pick of a customer or village, so the form asks for a new pick from
     * the dropdown before it is sent.
     */
    private fun addTextChangeListeners() {
        // A search runs only after typing pauses for 500 ms, and only while the field has focus
        // and is not empty. Text that arrives while the field has no focus only collapses the
        // dropdown.
        binding.etCustomer.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
                if (binding.etCustomer.editText.hasFocus() && text.isNotEmpty()) {
                    selectedCustomer = null
                    searchCustomers(text.toString())
                } else
                    requireActivity().runOnUiThread { binding.dropdownCustomers.rvDropdownList.collapse() }
            }, { error -> Log.e("MainActivity", error.toString()) })
        binding.etReceiverAddress.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
                if (binding.etReceiverAddress.editText.hasFocus() && text.isNotEmpty()) {
                    // Typing clears both the dropdown's highlighted village and the stored
                    // address, so a new pick is needed.
                    binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(null)
                    selectedReceiverAddress = null
                    searchVillages(text.toString())
                } else
                    requireActivity().runOnUiThread { binding.dropdownReceiverAddress.rvDropdownList.collapse() }
            }, { error -> Log.e("MainActivity", error.toString()) })
        // Shows 50 minus the text length: 12 characters give 38, and 55 characters give -5.
        binding.etPackageContent.textChanges().subscribe({
            binding.tvRemainingCharactersForPackageContent.text =
                (50 - it.length).toString() + " " + getStringForFragment(R.string.characters_left)
        }, { error -> Log.e("MainActivity", error.toString()) })
    }

    private fun initializeRecyclers() {
        binding.dropdownCustomers.rvDropdownList.layoutManager = LinearLayoutManager(context)
        binding.dropdownCustomers.rvDropdownList.adapter = DropdownListAdapter(listOf(), this, DropdownTag.CUSTOMERS)
        binding.dropdownReceiverAddress.rvDropdownList.layoutManager = LinearLayoutManager(context)
        binding.dropdownReceiverAddress.rvDropdownList.adapter =
            DropdownListAdapter(listOf(), this, DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS)
        // The first shipment type and the first service type are the defaults. Both helpers must
        // return at least one entry, or the index fails.
        shipmentTypesList = Helper.getShipmentTypes(requireContext())
        selectedShipmentType = shipmentTypesList[0]
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        // TYPE_NULL stops the keyboard from editing the type fields, so their values change only
        // through the dropdowns.
        binding.etShipmentTypes.editText.inputType = InputType.TYPE_NULL
        binding.dropdownShipmentType.rvDropdownList.layoutManager = LinearLayoutManager(context)
        binding.dropdownShipmentType.rvDropdownList.adapter =
            DropdownListAdapter(shipmentTypesList, this, DropdownTag.SHIPMENT_TYPES)
        serviceTypesList = Helper.getServiceTypes(requireContext())
        selectedServiceType = serviceTypesList[0]
        binding.etServiceTypes.editText.setText(selectedServiceType?.value)
        binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL
        binding.dropdownServiceType.rvDropdownList.layoutManager = LinearLayoutManager(context)
        binding.dropdownServiceType.rvDropdownList.adapter =
            DropdownListAdapter(serviceTypesList, this, DropdownTag.SERVICE_TYPES)
        // The list starts empty, and getParcelTypes supplies it later.
        binding.rvParcelTypes.adapter = ParcelTypeListAdapter(parcelTypesList, this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.button_create_shipment -> {
                // Saving happens only when every check in validateInput passes. Otherwise the
                // validation message is shown and the invalid fields stay marked.
                val validationResult = validateInput()
                if (validationResult.isValid)
                    saveShipment()
                else
                    Helper.showErrorMessage(requireContext(), validationResult.message)
            }
            R.id.button_shipment_types_dropdown -> binding.dropdownShipmentType.rvDropdownList.expand(shipmentTypesList.size)
            R.id.button_service_types_dropdown -> binding.dropdownServiceType.rvDropdownList.expand(serviceTypesList.size)
            // The count is parsed from the text each time, and increasing has no upper limit.
            R.id.button_increase_shipment_items ->
                binding.textShipmentItemsCount.text = (binding.textShipmentItemsCount.text.toString().toInt() + 1).toString()
            // Decreasing stops at 1: from 3 it goes to 2, and from 1 it stays at 1.
            R.id.button_decrease_shipment_items -> if (binding.textShipmentItemsCount.text.toString().toInt() > 1)
                binding.textShipmentItemsCount.text = (binding.textShipmentItemsCount.text.toString().toInt() - 1).toString()
            R.id.selector_user -> {
                binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_unselected)
                binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_selected)
                binding.linearLayoutContainerCompanyInformation.visibility = View.GONE
            }
            R.id.selector_company -> handleOnCompanySelectorClick()
            R.id.button_cancel -> requireActivity().onBackPressed()
            R.id.button_show_backup_mobile -> showBackupMobileField()
            R.id.button_hide_backup_mobile -> {
                binding.linearLayoutBackupMobileContainer.visibility = View.GONE
                binding.buttonShowBackupMobile.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_phone)
                binding.etBackupMobile.editText.setText("")
            }
            R.id.radio_collect_from_receiver -> makeCollectFromReceiverSelected()
            R.id.radio_pay_receiver -> makePayToReceiverSelected()
            // The picker opens on today's date. Its months count from 0, so 1 is subtracted when
            // opening and added back when building the LocalDate; picker month 0 becomes month 1.
            R.id.expected_delivery_date_overlay -> {
                val date = LocalDate.now()
                DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                    binding.etExpectedDeliveryDate.setText(
                        LocalDate.of(year, month + 1, dayOfMonth).format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                    )
                }, date.year, date.monthValue - 1, date.dayOfMonth).show()
            }
        }
    }

    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            // The dropdown item's key is the customer id as text. If no customer from the latest
            // search matches, selectedCustomer stays null.
            DropdownTag.CUSTOMERS -> {
                binding.dropdownCustomers.rvDropdownList.collapse()
                binding.etCustomer.clearEditTextFocus()
                binding.etCustomer.setText(item.toString())
                selectedCustomer = customersList.firstOrNull { it.id.toString() == (item as Lookup).key }
                // A new customer can change the price, so the cost is fetched again. The fetch
                // returns early until an address has also been picked.
                getPackageCost()
            }
            // Only Village items are handled. The address is built from the village's city, region
            // and village fields, and addressLine1 is added at save time.
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> if (item is Village) {
                binding.dropdownReceiverAddress.rvDropdownList.collapse()
                binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(item)
                binding.etReceiverAddress.clearEditTextFocus()
                binding.etReceiverAddress.setText(item.toString())
                selectedReceiverAddress = Address(
                    cityName = item.cityName, cityID = item.cityID, villageName = item.name, villageID = item.id,
                    regionName = item.regionName, regionID = item.regionID
                )
                getPackageCost()
            }
            DropdownTag.SHIPMENT_TYPES -> {
                if (item is Lookup) {
                    binding.etShipmentTypes.editText.setText(item.value)
                    selectedShipmentType = item
                    // Regular shows the receiver-pays switch without the COD amount, and COD shows
                    // the COD amount without the switch. Every other type resets to
                    // collect-from-receiver and shows the pay/collect block.
                    if (item.key == ShipmentTypes.REGULAR.value) {
                        binding.containerCodEditText.visibility = View.VISIBLE
                        binding.etCodValue.visibility = View.GONE
                        binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                        binding.containerSwapValues.visibility = View.GONE
                    } else if (item.key == ShipmentTypes.COD.value) {
                        binding.containerCodEditText.visibility = View.VISIBLE
                        binding.etCodValue.visibility = View.VISIBLE
                        binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                        binding.stretcherShipmentTypesDropdown.visibility = View.VISIBLE
                        binding.containerSwapValues.visibility = View.GONE
                    } else {
                        makeCollectFromReceiverSelected()
                        binding.containerCodEditText.visibility = View.GONE
                        binding.stretcherShipmentTypesDropdown.visibility = View.GONE
                        binding.containerSwapValues.visibility = View.VISIBLE
                    }
                }
                // The dropdown collapses even when the item is not a Lookup.
                binding.dropdownShipmentType.rvDropdownList.collapse()
            }
            DropdownTag.SERVICE_TYPES -> {
                if (item is Lookup) {
                    binding.etServiceTypes.editText.setText(item.value)
                    selectedServiceType = item
                }
                binding.dropdownServiceType.rvDropdownList.collapse()
            }
            else -> {}
        }
    }

    override fun onScan(scannedValue: String, viewTag: Int) {
        // viewTag is not used, and the scanned value always goes into the invoice number field.
        binding.etInvoiceNumber.setText(scannedValue)
    }

    override fun onParcelTypeSelect(parcelType: ParcelType?) {
        // Deselecting a parcel type, which passes null, does not fetch the cost again.
        if (parcelType != null) getPackageCost()
    }

    private fun handleOnCompanySelectorClick() {
        binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_selected)
        binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_unselected)
        binding.linearLayoutContainerCompanyInformation.visibility = View.VISIBLE
    }

    private fun showBackupMobileField() {
        // Does nothing if the backup field is already visible.
        if (binding.linearLayoutBackupMobileContainer.visibility != View.VISIBLE) {
            binding.linearLayoutBackupMobileContainer.visibility = View.VISIBLE
            binding.buttonShowBackupMobile.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_phone_disabled)
        }
    }

    /**
     * Returns the adapter's current selection, or null if there is none. Its id goes into the cost
     * request and the saved package.
     */
    private fun selectedParcelType() = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem

    private fun getParcelTypes() = callApi({ ApiAdapter.adminApiClient.getParcelTypes() }) { response ->
        val parcelTypes = response.parcelTypes
        // When editing, the parcel type that matches the package's id is marked and selected
        // before the list is handed to the adapter.
        parcelTypes.firstOrNull { it.id == packageToEdit?.parcelTypeID }?.let {
            it.isSelected = true
            (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).setSelectedItem(it)
        }
        parcelTypesList = parcelTypes
        (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).update(parcelTypes)
    }

    private fun searchCustomers(searchPhrase: String) = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        try {
            // Only verified customers are offered.
            val response = ApiAdapter.adminApiClient.getCustomers(search = searchPhrase, isVerified = true)
            if (response.isSuccessful && response.body() != null) {
                val customers = response.body()!!.customers
                // Each label is the full name alone, or the full name, a dash and the business
                // name when a business name exists: name A with business B shows as A - B. The key
                // is the customer id.
                val items = customers.map {
                    Lookup(it.id.toString(), if (it.businessName.isNullOrEmpty()) it.fullName ?: "" else it.fullName + " - " + it.businessName)
                }
                // The request runs on the IO dispatcher, and lists and views are touched only on
                // Main. Each search replaces the dropdown's adapter and expands it to the number
                // of results.
                withContext(Dispatchers.Main) {
                    customersList = customers
                    binding.dropdownCustomers.rvDropdownList.adapter =
                        DropdownListAdapter(items, this@AdminAddShipmentFragment, DropdownTag.CUSTOMERS)
                    binding.dropdownCustomers.rvDropdownList.expand(items.size)
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, and the dropdown keeps its previous contents. An
            // unsuccessful response is ignored in the same way.
            Helper.logException(e, Throwable().stackTraceToString())
        }
    }

    private fun searchVillages(searchText: String) = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        try {
            // Villages come from the general client, not the admin one, and fill the address
            // dropdown the same way customers fill theirs.
            val response = ApiAdapter.apiClient.getVillages(search = searchText)
            if (response.isSuccessful && response.body() != null) {
                val villages = response.body()!!.data
                withContext(Dispatchers.Main) {
                    binding.dropdownReceiverAddress.rvDropdownList.adapter =
                        DropdownListAdapter(villages, this@AdminAddShipmentFragment, DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS)
                    binding.dropdownReceiverAddress.rvDropdownList.expand(villages.size)
                }
            }
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
        }
    }

    /**
     * The cost is the customer's price for the route and parcel type; it needs a customer and the
     * receiver's region, and any failure hides it.
     */
    private fun getPackageCost() {
        // When editing without a new pick, the edit package's customer and origin stand in. No
        // request is made until both a customer and a destination region are known. Picking a
        // customer before any village does nothing, and the later village pick sends the request.
        val customerId = selectedCustomer?.id ?: packageToEdit?.customerId
        val destinationRegionId = selectedReceiverAddress?.regionID
        if (customerId == null || destinationRegionId == null) return
        val requestBody = GetAdminPackageCostRequestBody(
            customerId, (selectedCustomer?.address ?: packageToEdit?.originAddress)?.regionID,
            destinationRegionId, selectedParcelType()?.id
        )
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.adminApiClient.getPackageCost(requestBody)
                withContext(Dispatchers.Main) {
                    // The cost block shows only for a successful response with a body. The cost
                    // text and the editable cost field are written only when that body has a cost.
                    binding.containerPackageCost.visibility =
                        if (response.isSuccessful && response.body() != null) View.VISIBLE else View.GONE
                    response.body()?.cost?.let {
                        binding.tvPackageCost.text = Helper.format(it) + " " + getStringForFragment(R.string.currency)
                        binding.etPackageCost.setText(Helper.format(it))
                    }
                }
            } catch (e: Exception) {
                Helper.logException(e, Throwable().stackTraceToString())
                // An exception also hides the cost block.
                withContext(Dispatchers.Main) { binding.containerPackageCost.visibility = View.GONE }
            }
        }
    }

    private fun validateInput(): PackageValidationResult {
        // The generic message is used unless the phone check fails. In that case the phone message
        // replaces it, even when other fields are invalid too.
        var message = getStringForFragment(R.string.error_fill_all_mandatory_fields)
        var isValid = true
        // Marks one field valid or invalid and clears isValid on failure. Every check runs, so all
        // invalid fields are marked at once rather than only the first.
        fun check(field: OutlinedFormEditText, valid: Boolean) {
            if (valid) field.makeValid() else {
                field.makeInvalid()
                isValid = false
            }
        }
        // In edit mode the customer check passes without a new pick.
        check(binding.etCustomer, selectedCustomer != null || packageToEdit != null)
        check(binding.etReceiverName, !binding.etReceiverName.isEmpty())
        val mobileValidationResult = Helper.validateMobileNumber(selectedPhoneType, binding.etReceiverPhone1.text)
        if (!mobileValidationResult.isValid)
            // The message gives the allowed length from numberRange, with telephone or mobile
            // wording that follows selectedPhoneType.
            message = getStringForFragment(
                if (selectedPhoneType == PhoneType.TELEPHONE) R.string.telephone_number_must_consist_of else R.string.mobile_number_must_consist_of
            ) + " " + mobileValidationResult.numberRange + " " + getStringForFragment(R.string.numbers)
        check(binding.etReceiverPhone1, mobileValidationResult.isValid)
        check(binding.etReceiverAddress, selectedReceiverAddress != null)
        check(binding.etReceiverAddressDescription, !binding.etReceiverAddressDescription.isEmpty())
        // The COD amount must parse as a number only for COD shipments.
        check(binding.etCodValue, selectedShipmentType.key != ShipmentTypes.COD.value || Helper.isDouble(binding.etCodValue.text))
        check(binding.etServiceTypes, selectedServiceType != null)
        // Swap and bring types check only the amount field for the active direction.
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked)
                check(binding.etAmountToCollectFromReceiver, Helper.isDouble(binding.etAmountToCollectFromReceiver.text))
            else
                check(binding.etAmountToPayToReceiver, Helper.isDouble(binding.etAmountToPayToReceiver.text))
        }
        return PackageValidationResult(message, isValid)
    }

    /**
     * Creates the shipment, or saves the one being edited. The form then starts again, and the
     * shipments tab opens unless another package is to be added.
     */
    private fun saveShipment() {
        // The description is written into the selected Address object itself before that object
        // goes into the request.
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.text
        val customer = selectedCustomer
        val originAddress = customer?.address ?: packageToEdit?.originAddress
        // validateInput does not check the origin address. Without a customer address or an edit
        // origin, the save stops here.
        if (originAddress == null) {
            Helper.showErrorMessage(requireContext(), "sender address error")
            return
        }
        val isSwap = selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value
        val amountToCollect = if (isSwap && binding.radioCollectFromReceiver.isChecked) binding.etAmountToCollectFromReceiver.text.toDouble() else 0.0
        val amountToPay = if (isSwap && !binding.radioCollectFromReceiver.isChecked) binding.etAmountToPayToReceiver.text.toDouble() else 0.0
        // Without a new customer pick, the sender fields come from the edit package. COD is 0.0
        // for non-COD types, a blank cost becomes null, isReceiverPayCost is null except for
        // regular shipments, and an empty date is sent as null.
        val packageObj = Package(
            customerId = customer?.id ?: packageToEdit?.customerId,
            senderName = if (customer == null) packageToEdit?.senderName else customer.fullName,
            senderPhone = if (customer == null) packageToEdit?.senderPhone else customer.phone,
            senderPhone2 = "",
            businessSenderName = if (customer == null) packageToEdit?.businessSenderName else customer.businessName ?: "",
            receiverName = binding.etReceiverName.text,
            receiverPhone = binding.etReceiverPhone1.text,
            receiverPhone2 = binding.etBackupMobile.text,
            receiverPhone3 = "",
            businessReceiverName = binding.etReceiverBusinessName.text,
            originAddress = originAddress,
            destinationAddress = selectedReceiverAddress,
            shipmentType = selectedShipmentType.key,
            serviceType = selectedServiceType?.key,
            parcelTypeID = selectedParcelType()?.id,
            cod = if (selectedShipmentType.key == ShipmentTypes.COD.value) binding.etCodValue.text.toDouble() else 0.0,
            cost = binding.etPackageCost.text.toDoubleOrNull(),
            amountToCollect = amountToCollect,
            amountToPay = amountToPay,
            invoiceNumber = binding.etInvoiceNumber.text,
            quantity = binding.textShipmentItemsCount.text.toString().toInt(),
            notes = binding.etNotes.text.toString(),
            description = binding.etPackageContent.text.toString(),
            customerNotes = binding.etPrivateNotes.text.toString(),
            phoneType = selectedPhoneType.name,
            isFragile = binding.switchIsFragile.isChecked,
            isHazardousMaterial = binding.switchContainsHazardousMaterials.isChecked,
            isNeedPackaging = binding.switchNeedsWrapping.isChecked,
            isReceiverPayCost = if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) binding.switchReceiverPaysCost.isChecked else null,
            expectedDeliveryDate = binding.etExpectedDeliveryDate.text.ifEmpty { null }
        )
        // Captured before the request, so the callback uses the values from the time of the click.
        // Another package is added only when creating and the switch is on.
        val editedPackage = packageToEdit
        val addAnother = editedPackage == null && binding.switchAddOtherPackage.isChecked
        callApi({
            if (editedPackage == null)
                // The address is non-null here because validateInput required it.
                ApiAdapter.adminApiClient.addShipment(AddShipmentRequestBody(packageObj, originAddress, selectedReceiverAddress!!))
            else
                ApiAdapter.adminApiClient.editShipment(editedPackage.id!!, packageObj)
        }) {
            // The activity is taken before recreateFragment navigates away. The shipments tab then
            // opens unless another package is to be added.
            val activity = requireActivity() as AdminMainActivity
            recreateFragment()
            if (!addAnother) activity.navigateToShipment()
        }
    }

    private fun showPhoneTypeDialog() {
        // The dialog starts on the current phone type and changes it only through Done; Cancel
        // keeps the current type.
        val dialogBinding = DataBindingUtil.inflate<DialogPhoneTypeBinding>(
            LayoutInflater.from(context), R.layout.dialog_phone_type, null, false
        )
        val dialog = AlertDialog.Builder(requireContext(), 0).setView(dialogBinding.root).create()
        dialogBinding.radioMobile.isChecked = selectedPhoneType == PhoneType.MOBILE
        dialogBinding.radioTelephone.isChecked = selectedPhoneType == PhoneType.TELEPHONE
        dialogBinding.buttonCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.buttonDone.setOnClickListener {
            if (dialogBinding.radioMobile.isChecked) makeMobileTypeSelected() else makeTelephoneTypeSelected()
            dialog.dismiss()
        }
        dialogBinding.containerMobile.setOnClickListener { dialogBinding.radioMobile.isChecked = true }
        dialogBinding.containerTelephone.setOnClickListener { dialogBinding.radioTelephone.isChecked = true }
        // The two radios are kept exclusive by hand: checking one unchecks the other, and tapping
        // a row's container checks its radio.
        dialogBinding.radioMobile.setOnCheckedChangeListener { _, isChecked -> if (isChecked) dialogBinding.radioTelephone.isChecked = false }
        dialogBinding.radioTelephone.setOnCheckedChangeListener { _, isChecked -> if (isChecked) dialogBinding.radioMobile.isChecked = false }
        // A tap outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
