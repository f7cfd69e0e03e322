/*
 * Builds the screen that creates a new shipment or edits an existing one, and posts the result
 * through ApiAdapter.apiClient. onViewCreated runs setup in a fixed order: it resets state,
 * configures the inputs, wires clicks and debounced text searches, builds the dropdown adapters
 * and type lists, starts the parcel-type and default-sender loads, and checks shared preferences
 * for a package to edit. onResume then fills the form from that package, once. Dropdown picks set
 * selectedReceiverAddress and request a price through getPackageCost. The create button runs
 * validateInput and then createShipment or editShipment, depending on packageToEdit. Sender books
 * are chosen or created in dialogs that reopen one another and share createAddressBinding.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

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
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.databinding.DialogPhoneTypeBinding
import com.jaltato.customer.databinding.DialogSenderAddressesBinding
import com.jaltato.customer.databinding.FragmentAddShipmentBinding
import com.jaltato.customer.utils.AddressBookType
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.ServiceTypes
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Implements one listener interface per source of callbacks: View.OnClickListener for the form
 * buttons, OnDropDownItemClickListener for every DropdownListAdapter on the screen and in the
 * address dialog, OnAddressBookEditClick for the sender list, OnShipmentItemDeleteClick,
 * BarcodeScanListener for invoice scans and ParcelTypeListListener for the parcel grid.
 */
class AddShipmentFragment : JaltaToFragment(), View.OnClickListener, OnDropDownItemClickListener,
    OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener, ParcelTypeListListener {
    //region Properties
    private var _binding: FragmentAddShipmentBinding? = null
    /**
     * Non-null view of _binding, which onCreateView assigns. Reading it before then throws a
     * NullPointerException, so every method that touches views depends on the view having been
     * created.
     */
    private val binding get() = _binding!!
    /**
     * Becomes true when the company selector is chosen and false when the user selector is chosen.
     * createShipment and editShipment send the business receiver name only while it is true;
     * otherwise they send an empty string, even if the field still holds text.
     */
    private var isCompanyReceiver = false
    /**
     * Binding of the create-address dialog while that dialog is open. showCreateAddressDialog sets
     * it and the dialog's dismiss listener clears it, so onItemClick and searchVillages reach the
     * dialog only while it is on screen and do nothing otherwise.
     */
    var createAddressBinding: DialogCreateAddressBinding? = null
    /**
     * Parcel types from the last successful getParcelTypes call. It is assigned on the main thread
     * together with the adapter update.
     */
    private var parcelTypesList: List<ParcelType> = listOf()
    /**
     * Sender book returned by getDefaultAddressBook. In create mode it is what the sender header
     * shows until another book is picked.
     */
    var defaultAddressBook: AddressBook? = null
    /**
     * Villages from the last search started by the address dialog. It seeds the dialog's dropdown
     * when the dialog opens again.
     */
    private var addressesList: List<DropdownItem> = listOf()
    /**
     * Comes from Helper.getShipmentTypes. fillPackageData picks entries by position: index 0 for
     * COD, 1 for REGULAR, 2 for SWAP and 3 for BRING. Reordering that list changes what edit mode
     * selects.
     */
    private lateinit var shipmentTypesList: ArrayList<Lookup>
    /**
     * Set to the first shipment type in initializeRecyclers, before onResume reads it. Its key
     * decides which inputs are shown, which checks validateInput runs and how cod and the swap
     * amounts are sent.
     */
    private lateinit var selectedShipmentType: Lookup
    /**
     * Comes from Helper.getServiceTypes. fillPackageData maps STANDARD to index 0, EXPRESS to 1
     * and THREE_TO_FIVE_DAYS to 2.
     */
    private lateinit var serviceTypesList: ArrayList<Lookup>
    /**
     * Nullable, and validateInput marks the service field invalid when it is null.
     * initializeRecyclers sets it to the first entry.
     */
    private var selectedServiceType: Lookup? = null
    /**
     * Destination of the shipment. A receiver-book pick or a village pick sets it, and typing in
     * the address field clears it, so validation passes only after a pick. createShipment and
     * editShipment write the description field into its addressLine1 before sending.
     */
    private var selectedReceiverAddress: Address? = null
    /**
     * When non-null, showCreateAddressDialog opens prefilled and its Done button edits the book
     * with this id. When null, Done creates a new sender book.
     */
    private var selectedAddressBookForEdit: AddressBook? = null
    /**
     * Phone type chosen in the phone-type dialog. It is passed to Helper.validateMobileNumber and
     * sent as the enum name in phoneType.
     */
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE
    /**
     * Sender book picked in the sender dialog. Its address region is the origin region for price
     * requests. When it is null, createShipment builds the sender from the saved login customer,
     * and editShipment uses the sender fields of packageToEdit.
     */
    var selectedAddressBook: AddressBook? = null
    /**
     * When non-null the screen is in edit mode: the create button calls editShipment, and
     * getDefaultAddressBook leaves the sender header as fillPackageData set it.
     */
    var packageToEdit: Package? = null
    /**
     * Guards fillPackageData so it runs once per view. Returning from the barcode activity calls
     * onResume again, and a second fill would overwrite what the user changed.
     */
    private var isEditDataFilled = false
    //endregion

    //region Overriding members
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_shipment, container, false
        )
        return binding.root
    }

    /**
     * The order of these calls matters. initData must clear packageToEdit before
     * handleShipmentEdit sets it. initializeRecyclers must install ParcelTypeListAdapter and the
     * type lists before any parcel-type result or dropdown callback casts the adapter or indexes
     * those lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        customizeViews()
        addOnClickListeners()
        addTextChangeListeners()
        initializeRecyclers(requireContext())
        getParcelTypes()
        getDefaultAddressBook()
        handleShipmentEdit()
    }

    /**
     * Rewrites both type fields from the current selections each time the screen resumes. It then
     * applies the edit package on the first resume after handleShipmentEdit has loaded it.
     */
    override fun onResume() {
        super.onResume()
        binding.etServiceTypes.editText.setText(selectedServiceType?.value)
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        // fillPackageData runs here rather than in onViewCreated, after the type lists exist. The
        // flag is set first, so a second onResume skips the fill.
        if (packageToEdit != null && !isEditDataFilled) {
            isEditDataFilled = true
            fillPackageData(packageToEdit!!)
        }
    }

    /**
     * Only the first grant result is read. This fragment makes a single request, for the camera
     * with code 200, from the invoice scan button. A grant starts BarcodeScanActivity, which
     * reports back through onScan because that listener was registered before the request. A
     * denial shows the camera-permission error.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
            requireActivity().startActivity(intent)
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_camera_permission_is_needed)
            )
        }
    }
    //endregion

    fun recreateFragment() {
        // Navigates to this same destination and pops the current instance with inclusive set to
        // true. A fresh fragment with the same arguments replaces this one, which resets the whole
        // form after a shipment is created.
        findNavController().navigate(
            R.id.addShipmentFragment, this.arguments,
            NavOptions.Builder().setPopUpTo(R.id.addShipmentFragment, true).build()
        )
    }

    private fun fillPackageData(packageToEdit: Package) {
        // The sender header shows "name - business" when the package has a business sender name,
        // for example "Sam - Shop", and only the name otherwise.
        if (packageToEdit.businessSenderName.isNullOrEmpty()) {
            binding.textSelectedSenderAddressName.setText(packageToEdit.senderName)
        } else {
            binding.textSelectedSenderAddressName.setText(packageToEdit.senderName + " - " + packageToEdit.businessSenderName)
        }
        binding.textSelectedSenderAddressAddress.setText(packageToEdit.originAddress?.toStringAddress())
        //region Receiver data
        binding.etReceiverName.setText(packageToEdit.receiverName)
        binding.etReceiverPhone1.setText(packageToEdit.receiverPhone)
        selectedReceiverAddress = packageToEdit.destinationAddress
        // destinationAddress becomes the current receiver address, so validation passes without a
        // new pick. The double-bang on the next line throws if the package has no destination.
        binding.etReceiverAddress.setText(packageToEdit.destinationAddress.toString())
        binding.etReceiverAddressDescription.setText(packageToEdit.destinationAddress!!.addressLine1)
        // The backup phone row opens only when the package has a non-empty second phone; otherwise
        // it keeps its layout default.
        if (packageToEdit.receiverPhone2 != null && packageToEdit.receiverPhone2!!.isNotEmpty()) {
            binding.etBackupMobile.setText(packageToEdit.receiverPhone2)
            showBackupMobileField()
        }
        // Switching to company mode first makes the business-name container visible and sets
        // isCompanyReceiver, so the name written next is also sent on save.
        if (packageToEdit.businessReceiverName != null && packageToEdit.businessReceiverName!!.isNotEmpty()) {
            handleOnCompanySelectorClick()
            binding.etReceiverBusinessName.setText(packageToEdit.businessReceiverName)
        }
        //endregion

        //region Shipment data
        if (packageToEdit.shipmentType == ShipmentTypes.COD.value) {
            // COD selects the first shipment type and shows the amount through Helper.format.
            selectedShipmentType = shipmentTypesList[0]
            binding.etShipmentTypes.setText(selectedShipmentType.value)
            binding.etCodValue.setText(packageToEdit.cod?.let { Helper.format(it) })
        } else if (packageToEdit.shipmentType == ShipmentTypes.REGULAR.value) {
            // REGULAR hides the COD amount and shows the receiver-pays switch, which takes the
            // saved flag and defaults to false when the flag is null.
            binding.etCodValue.visibility = View.GONE
            binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
            selectedShipmentType = shipmentTypesList[1]
            binding.etShipmentTypes.setText(selectedShipmentType.value)
            binding.switchReceiverPaysCost.isChecked = packageToEdit.isReceiverPayCost ?: false
            binding.etCodValue.setText("")
        } else if (packageToEdit.shipmentType == ShipmentTypes.SWAP.value || packageToEdit.shipmentType == ShipmentTypes.BRING.value) {
            // SWAP and BRING keep one signed cod value. A positive value means collect from the
            // receiver, a negative one means pay the receiver, and the absolute value fills the
            // matching field. For example, cod -25.0 checks the pay radio and shows "25.0". Zero
            // is treated as collect with "0". A null cod leaves both radios as they were.
            selectedShipmentType =
                if (packageToEdit.shipmentType == ShipmentTypes.SWAP.value)
                    shipmentTypesList[2]
                else
                    shipmentTypesList[3]
            binding.etShipmentTypes.setText(selectedShipmentType.value)
            binding.containerCodEditText.visibility = View.GONE
            binding.stretcherShipmentTypesDropdown.visibility = View.GONE
            if (packageToEdit.cod != null) {
                if (packageToEdit.cod!! > 0) {
                    //collect
                    makeCollectFromReceiverSelected()
                    // The make...Selected helpers clear both amount fields, so they must run
                    // before the amount is written or the value would be wiped.
                    binding.containerSwapValues.visibility = View.VISIBLE
                    binding.etAmountToCollectFromReceiver.setText(abs(packageToEdit.cod!!).toString())
                } else if (packageToEdit.cod!! < 0) {
                    //pay
                    makePayToReceiverSelected()
                    binding.containerSwapValues.visibility = View.VISIBLE
                    binding.etAmountToPayToReceiver.setText(abs(packageToEdit.cod!!).toString())
                } else {
                    //zero
                    makeCollectFromReceiverSelected()
                    binding.containerSwapValues.visibility = View.VISIBLE
                    binding.etAmountToCollectFromReceiver.setText("0")
                }
            }
        }
        // A service type that matches none of the three keys leaves selectedServiceType as
        // initializeRecyclers set it, which is the first entry.
        when (packageToEdit.serviceType) {
            ServiceTypes.STANDARD.value -> {
                selectedServiceType = serviceTypesList[0]
            }

            ServiceTypes.EXPRESS.value -> {
                selectedServiceType = serviceTypesList[1]
            }

            ServiceTypes.THREE_TO_FIVE_DAYS.value -> {
                selectedServiceType = serviceTypesList[2]
            }
        }
        binding.etServiceTypes.setText(selectedServiceType?.value)
        // Optional text fields are written only when the package has a non-empty value, so empty
        // values leave the layout defaults in place.
        if (packageToEdit.invoiceNumber != null && packageToEdit.invoiceNumber!!.isNotEmpty())
            binding.etInvoiceNumber.setText(packageToEdit.invoiceNumber)
        // Quantity is shown only when it is positive. Otherwise the counter keeps its current
        // text, which the save methods later parse as an integer.
        if (packageToEdit.quantity != null && packageToEdit.quantity!! > 0)
            binding.textShipmentItemsCount.setText(packageToEdit.quantity.toString())
        if (packageToEdit.notes != null && packageToEdit.notes!!.isNotEmpty())
            binding.etNotes.setText(packageToEdit.notes)
        binding.switchContainsHazardousMaterials.isChecked =
            packageToEdit.isHazardousMaterial ?: false
        binding.switchNeedsWrapping.isChecked = packageToEdit.isNeedPackaging ?: false
        binding.switchIsFragile.isChecked = packageToEdit.isFragile ?: false
        if (packageToEdit.description != null && packageToEdit.description!!.isNotEmpty())
            binding.etPackageContent.setText(packageToEdit.description)
        if (packageToEdit.customerNotes != null && packageToEdit.customerNotes!!.isNotEmpty())
            binding.etPrivateNotes.setText(packageToEdit.customerNotes)
        //endregion

        //region Selected Phone Type
        if (packageToEdit.phoneType == PhoneType.MOBILE.name)
            // phoneType is compared with the enum names because the save methods send
            // selectedPhoneType.name. Any other value keeps the current type, MOBILE after
            // initData.
            makeMobileTypeSelected()
        else if (packageToEdit.phoneType == PhoneType.TELEPHONE.name)
            makeTelephoneTypeSelected()
        //endregion
    }

    /**
     * Loads the package to edit from shared preferences and deletes it at once, so the next time
     * this screen opens it starts in create mode. If a package is stored but cannot be read, the
     * title and the add-more container are left unchanged, and packageToEdit stays null from
     * initData.
     */
    private fun handleShipmentEdit() {
        if (SharedPreferenceWrapper.doesPackageForEditExist()) {
            val packageObj = SharedPreferenceWrapper.getPackageForEdit()
            if (packageObj != null) {
                SharedPreferenceWrapper.deletePackageForEdit()
                packageToEdit = packageObj
                binding.toolbarAddShipment.textHeader.text =
                    getStringForFragment(R.string.title_edit_shipment)
                binding.containerAddMoreShipments.visibility = View.GONE
            }
        } else {
            binding.containerAddMoreShipments.visibility = View.VISIBLE
            binding.toolbarAddShipment.textHeader.text =
                getStringForFragment(R.string.title_create_new_shipment)
            packageToEdit = null
        }
    }

    /**
     * The fragment instance can outlive its view, for example on the back stack, so each new view
     * starts by clearing selections and edit state left from an earlier one.
     */
    private fun initData() {
        isCompanyReceiver = false
        createAddressBinding = null
        addressesList = listOf()
        selectedAddressBookForEdit = null
        selectedAddressBook = null
        defaultAddressBook = null
        selectedReceiverAddress = null
        packageToEdit = null
        isEditDataFilled = false
    }

    /**
     * Sets both radios by hand so that exactly one is checked. Only the pay amount is enabled and
     * both amounts are cleared, so a value typed for the other direction is not carried over.
     */
    private fun makePayToReceiverSelected() {
        binding.radioPayReceiver.isChecked = true
        binding.radioCollectFromReceiver.isChecked = false
        binding.etAmountToCollectFromReceiver.disableInput()
        binding.etAmountToPayToReceiver.enableInput()
        binding.etAmountToCollectFromReceiver.setText("")
        binding.etAmountToPayToReceiver.setText("")
    }

    /**
     * Mirror of makePayToReceiverSelected. Only the collect amount is enabled and both amounts are
     * cleared.
     */
    private fun makeCollectFromReceiverSelected() {
        binding.radioPayReceiver.isChecked = false
        binding.radioCollectFromReceiver.isChecked = true
        binding.etAmountToCollectFromReceiver.enableInput()
        binding.etAmountToPayToReceiver.disableInput()
        binding.etAmountToCollectFromReceiver.setText("")
        binding.etAmountToPayToReceiver.setText("")
    }

    /**
     * Swaps the icon on the receiver phone field and records MOBILE, which decides how
     * validateInput checks the number.
     */
    private fun makeMobileTypeSelected() {
        binding.etReceiverPhone1.iconImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_mobile
            )
        )
        selectedPhoneType = PhoneType.MOBILE
    }

    /**
     * Same as makeMobileTypeSelected, for TELEPHONE with the telephone icon.
     */
    private fun makeTelephoneTypeSelected() {
        selectedPhoneType = PhoneType.TELEPHONE
        binding.etReceiverPhone1.iconImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_telephone
            )
        )
    }

    /**
     * The receiver phones get phone keyboards, and the COD and swap amounts get decimal number
     * keyboards. setCurrency is applied only to the COD field.
     */
    private fun customizeViews() {
        binding.etReceiverPhone1.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etBackupMobile.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.etCodValue.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etAmountToCollectFromReceiver.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etAmountToPayToReceiver.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etCodValue.setCurrency()
    }

    /**
     * Every plain button routes to onClick by view id. Only the invoice scan button and the
     * phone-type button get their own lambdas.
     */
    private fun addOnClickListeners() {
        binding.selectorUser.setOnClickListener(this)
        binding.selectorCompany.setOnClickListener(this)
        binding.buttonShowBackupMobile.setOnClickListener(this)
        binding.buttonHideBackupMobile.setOnClickListener(this)
        binding.buttonIncreaseShipmentItems.setOnClickListener(this)
        binding.buttonDecreaseShipmentItems.setOnClickListener(this)
        binding.buttonSwitchSender.setOnClickListener(this)
        binding.buttonShipmentTypesDropdown.setOnClickListener(this)
        binding.buttonServiceTypesDropdown.setOnClickListener(this)
        binding.buttonCreateShipment.setOnClickListener(this)
        binding.toolbarAddShipment.buttonCancel.setOnClickListener(this)
        binding.radioCollectFromReceiver.setOnClickListener(this)
        binding.radioPayReceiver.setOnClickListener(this)
        binding.etInvoiceNumber.formButton.setOnClickListener {
            // Registers this fragment before the permission check, so onScan receives the value
            // whether the scanner opens at once or after onRequestPermissionsResult grants the
            // camera.
            BarcodeScanActivity.setBarcodeScanListener(this@AddShipmentFragment)
            val intent = Intent(requireActivity(), BarcodeScanActivity::class.java)
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), android.Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Fragment.requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult, which then starts the scanner itself.
                requestPermissions(
                    arrayOf(android.Manifest.permission.CAMERA),
                    200
                )
            } else
                requireActivity().startActivity(intent)
        }
        binding.etReceiverPhone1.formButton.setOnClickListener {
            showPhoneTypeDialog()
        }
    }

    /**
     * Attaches three debounced searches (receiver name, receiver phone and receiver address) and
     * an undebounced character counter for the package content.
     */
    private fun addTextChangeListeners() {
        // debounce delivers its result on an RxJava computation thread, so observeOn hands it back
        // to the main thread before views or state are touched. The focus check stops text set in
        // code, after onItemClick has cleared focus, from starting another search.
        binding.etReceiverName.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
                if (binding.etReceiverName.editText.hasFocus() && text.isNotEmpty()) {
                    // Clears the dropdown's previous selection before a new search, so a pick made
                    // for older text does not stay marked.
                    binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(null)
                    searchReceiverBooks(
                        text.toString(),
                        DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK
                    )
                } else
                    requireActivity().runOnUiThread {
                        binding.dropdownAddressBooks.rvDropdownList.collapse()
                    }
            }, { error -> Log.e("MainActivity", error.toString()) })
        binding.etReceiverPhone1.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
                if (binding.etReceiverPhone1.editText.hasFocus() && text.isNotEmpty()) {
                    binding.dropdownPhoneAddressBooks.rvDropdownList.setSelectedItem(null)
                    searchReceiverBooks(
                        text.toString(),
                        DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK
                    )
                } else
                    requireActivity().runOnUiThread {
                        binding.dropdownPhoneAddressBooks.rvDropdownList.collapse()
                    }
            }, { error -> Log.e("MainActivity", error.toString()) })
        binding.etReceiverAddress.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
                if (binding.etReceiverAddress.editText.hasFocus() && text.isNotEmpty()) {
                    binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(null)
                    // Typing in the address field drops the picked address, so validateInput fails
                    // until a village from the new results is picked.
                    selectedReceiverAddress = null
                    searchVillages(
                        text.toString(),
                        (binding.dropdownReceiverAddress.rvDropdownList.adapter as DropdownListAdapter).tag
                    )
                } else
                    requireActivity().runOnUiThread {
                        binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    }
            }, { error -> Log.e("MainActivity", error.toString()) })
        // Counts down from 50 on every change with no debounce. For example, 12 characters shows
        // "38" followed by the characters_left text.
        binding.etPackageContent.textChanges().subscribe({
            binding.tvRemainingCharactersForPackageContent.text =
                (50 - it.length).toString() + " " +
                        getStringForFragment(R.string.characters_left)
        }, { error -> Log.e("MainActivity", error.toString()) })
    }

    /**
     * Installs empty adapters on the three receiver dropdowns; searchReceiverBooks and
     * searchVillages later replace them with result adapters. It also builds both type lists and
     * selects their first entries, and installs the parcel-type adapter that getParcelTypes fills.
     */
    private fun initializeRecyclers(context: Context) {
        binding.dropdownAddressBooks.rvDropdownList.layoutManager = LinearLayoutManager(context)
        binding.dropdownAddressBooks.rvDropdownList.adapter = DropdownListAdapter(
            listOf(),
            this@AddShipmentFragment,
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK
        )
        binding.dropdownReceiverAddress.rvDropdownList.layoutManager = LinearLayoutManager(context)
        binding.dropdownReceiverAddress.rvDropdownList.adapter = DropdownListAdapter(
            listOf(),
            this@AddShipmentFragment,
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS
        )
        binding.dropdownPhoneAddressBooks.rvDropdownList.layoutManager = LinearLayoutManager(context)
        binding.dropdownPhoneAddressBooks.rvDropdownList.adapter = DropdownListAdapter(
            listOf(),
            this@AddShipmentFragment,
            DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK
        )
        shipmentTypesList = Helper.getShipmentTypes(requireContext())
        selectedShipmentType = shipmentTypesList[0]
        binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
        // TYPE_NULL stops the soft keyboard on the type fields, so they only display the choice
        // made in the dropdown.
        binding.etShipmentTypes.editText.inputType = InputType.TYPE_NULL
        binding.dropdownShipmentType.rvDropdownList.layoutManager = LinearLayoutManager(context)
        binding.dropdownShipmentType.rvDropdownList.adapter = DropdownListAdapter(
            shipmentTypesList, this@AddShipmentFragment, DropdownTag.SHIPMENT_TYPES
        )
        serviceTypesList = Helper.getServiceTypes(requireContext())
        selectedServiceType = serviceTypesList[0]
        binding.etServiceTypes.editText.setText(selectedServiceType?.value)
        binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL
        binding.dropdownServiceType.rvDropdownList.layoutManager = LinearLayoutManager(context)
        binding.dropdownServiceType.rvDropdownList.adapter = DropdownListAdapter(
            serviceTypesList, this@AddShipmentFragment, DropdownTag.SERVICE_TYPES
        )
        // Starts with the empty parcelTypesList. getParcelTypes later calls update on this same
        // adapter rather than replacing it, so the casts elsewhere keep working.
        binding.rvParcelTypes.adapter = ParcelTypeListAdapter(parcelTypesList, this)
    }

    /**
     * Dispatches by view id; the double-bang throws for a null view. The create button runs
     * validateInput and then saves, creating when packageToEdit is null and editing otherwise. If
     * validation fails it shows the message, which is either the mandatory-fields text or the
     * phone-length text.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.button_create_shipment -> {
                val validationResult = validateInput()
                if (validationResult.isValid)
                    if (packageToEdit == null)
                        createShipment()
                    else
                        editShipment()
                else
                    Helper.showErrorMessage(requireContext(), validationResult.message)
            }

            R.id.button_shipment_types_dropdown -> {
                // Both type dropdowns expand to the full size of their list.
                binding.dropdownShipmentType.rvDropdownList.expand(shipmentTypesList.size)
            }

            R.id.button_service_types_dropdown -> {
                binding.dropdownServiceType.rvDropdownList.expand(serviceTypesList.size)
            }

            R.id.button_increase_shipment_items -> {
                incrementShipmentItems()
            }

            R.id.button_decrease_shipment_items -> {
                decrementShipmentItems()
            }

            // Reverses handleOnCompanySelectorClick. The business name text is kept but no longer
            // sent, because isCompanyReceiver is now false.
            R.id.selector_user -> {
                binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_unselected)
                binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_selected)
                binding.linearLayoutContainerCompanyInformation.visibility = View.GONE
                isCompanyReceiver = false
            }

            R.id.selector_company -> {
                handleOnCompanySelectorClick()
            }

            R.id.button_cancel -> {
                requireActivity().onBackPressed()
            }

            R.id.button_show_backup_mobile -> {
                showBackupMobileField()
            }

            // Clears the backup number while hiding it. The save methods read etBackupMobile
            // whatever its visibility, so a hidden number would otherwise still be sent.
            R.id.button_hide_backup_mobile -> {
                binding.linearLayoutBackupMobileContainer.visibility = View.GONE
                binding.buttonShowBackupMobile.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_add_phone
                )
                binding.etBackupMobile.editText.setText("")
            }

            R.id.button_switch_sender -> {
                showSenderAddressesDialog()
            }

            R.id.radio_collect_from_receiver -> {
                makeCollectFromReceiverSelected()
            }

            R.id.radio_pay_receiver -> {
                makePayToReceiverSelected()
            }
        }
    }

    /**
     * Handles picks from every dropdown, routed by the tag each DropdownListAdapter was built
     * with. Receiver picks fill the form, set selectedReceiverAddress and request a new price.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            // Collapses the list, marks the pick and clears focus before filling. A picked address
            // book fills name, phone, address and description. The business name is written only
            // when it is non-empty, and the company selector is not toggled.
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK -> {
                binding.dropdownAddressBooks.rvDropdownList.collapse()
                binding.dropdownAddressBooks.rvDropdownList.setSelectedItem(item)
                binding.etReceiverName.clearEditTextFocus()
                if (item is AddressBook) {
                    binding.etReceiverName.setText(item.fullName)
                    binding.etReceiverPhone1.setText(item.phone1)
                    binding.etReceiverAddress.setText(item.address?.toStringAddress())
                    selectedReceiverAddress = item.address
                    binding.etReceiverAddressDescription.setText(item.address?.addressLine1)
                    if (item.businessName != null && item.businessName!!.isNotEmpty())
                        binding.etReceiverBusinessName.setText(item.businessName)
                    // originRegionId is null until a sender book is picked. The destination is
                    // sent as the address's regionID.
                    getPackageCost(
                        GetPackageCostRequestBody(
                            originRegionId = if (selectedAddressBook != null && selectedAddressBook!!.address != null) selectedAddressBook!!.address!!.regionID else null,
                            destinationRegionId = item.address?.regionID,
                            parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id
                        )
                    )
                } else
                    binding.etReceiverName.setText(item.toString())
            }

            // Same filling as the name dropdown, for picks from the phone field's own list.
            DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK -> {
                binding.dropdownPhoneAddressBooks.rvDropdownList.collapse()
                binding.dropdownPhoneAddressBooks.rvDropdownList.setSelectedItem(item)
                binding.etReceiverPhone1.clearEditTextFocus()
                if (item is AddressBook) {
                    binding.etReceiverName.setText(item.fullName)
                    binding.etReceiverPhone1.setText(item.phone1)
                    binding.etReceiverAddress.setText(item.address?.toStringAddress())
                    selectedReceiverAddress = item.address
                    binding.etReceiverAddressDescription.setText(item.address?.addressLine1)
                    if (item.businessName != null && item.businessName!!.isNotEmpty())
                        binding.etReceiverBusinessName.setText(item.businessName)
                    // Price for a phone-book pick, using the same origin fallback as the name-book
                    // pick.
                    getPackageCost(
                        GetPackageCostRequestBody(
                            originRegionId = if (selectedAddressBook != null && selectedAddressBook!!.address != null) selectedAddressBook!!.address!!.regionID else null,
                            destinationRegionId = item.address?.regionID,
                            parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id
                        )
                    )
                } else
                    binding.etReceiverPhone1.setText(item.toString())
            }

            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                // A village becomes an Address holding names and ids but no addressLine1. The save
                // methods fill that from the description field. Non-Village items are ignored.
                if (item is Village) {
                    binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(item)
                    binding.etReceiverAddress.clearEditTextFocus()
                    binding.etReceiverAddress.setText(item.toString())
                    selectedReceiverAddress = Address(
                        cityName = item.cityName,
                        cityID = item.cityID,
                        villageName = item.name,
                        villageID = item.id,
                        regionName = item.regionName,
                        regionID = item.regionID
                    )
                    // Price for a village pick, using the village's own region as the destination.
                    getPackageCost(
                        GetPackageCostRequestBody(
                            originRegionId = if (selectedAddressBook != null && selectedAddressBook!!.address != null) selectedAddressBook!!.address!!.regionID else null,
                            destinationRegionId = item.regionID,
                            parcelTypeId = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id
                        )
                    )
                }
            }

            // Only reaches the dialog while createAddressBinding is set. The pick stays on the
            // dialog's dropdown, where the dialog's Done button reads it back as a Village.
            DropdownTag.CREATE_ADDRESS_DIALOG -> {
                createAddressBinding?.let {
                    it.dropdownAddresses.rvDropdownList.collapse()
                    it.dropdownAddresses.rvDropdownList.setSelectedItem(item)
                    it.etAddress.clearEditTextFocus()
                    it.etAddress.setText(item.toString())
                }
            }

            DropdownTag.SHIPMENT_TYPES -> {
                if (item is Lookup) {
                    binding.etShipmentTypes.editText.setText(item.value)
                    selectedShipmentType = item

                    // Each shipment type sets its own visibility. REGULAR shows the COD container
                    // but hides its amount and shows the receiver-pays switch. COD shows the
                    // amount and hides the switch. BRING and SWAP hide the COD container and show
                    // the swap amounts with collect preselected.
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
                    } else if (item.key == ShipmentTypes.BRING.value || item.key == ShipmentTypes.SWAP.value) {
                        binding.etAmountToCollectFromReceiver.setText("")
                        binding.etAmountToPayToReceiver.setText("")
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

    /**
     * Called from the sender list's edit action. The book becomes the edit target before the
     * dialog opens, so the dialog prefills and Done edits by that id.
     */
    override fun editAddressBook(addressBook: AddressBook) {
        selectedAddressBookForEdit = addressBook
        showCreateAddressDialog()
    }

    /**
     * Decrements the item counter through decrementShipmentItems, which never goes below 1.
     */
    override fun deleteShipmentItem() {
        decrementShipmentItems(true)
    }

    /**
     * Only the invoice field starts a scan in this fragment, so every scanned value goes there.
     */
    override fun onScan(scannedValue: String, viewTag: Int) {
        binding.etInvoiceNumber.setText(scannedValue)
    }

    /**
     * A null parcel type, meaning nothing is selected, sends no request. Otherwise the price uses
     * the current sender and receiver regions, and either may still be null.
     */
    override fun onParcelTypeSelect(parcelType: ParcelType?) {
        if (parcelType != null)
            getPackageCost(
                GetPackageCostRequestBody(
                    originRegionId = if (selectedAddressBook != null && selectedAddressBook!!.address != null) selectedAddressBook!!.address!!.regionID else null,
                    destinationRegionId = if (selectedReceiverAddress != null) selectedReceiverAddress!!.regionID else null,
                    parcelTypeId = parcelType.id
                )
            )
    }


    //region Helper methods
    fun updateSelectedSenderAddressBook(addressBook: AddressBook) {
        // Stores the sender and updates the header, showing "fullName - businessName" when a
        // business name exists. It is called from the sender dialog's Done button.
        selectedAddressBook = addressBook
        binding.textSelectedSenderAddressAddress.setText(addressBook.address.toString())
        if (addressBook.businessName != null && addressBook.businessName!!.isNotEmpty())
            binding.textSelectedSenderAddressName.setText(addressBook.fullName + " - " + addressBook.businessName)
        else
            binding.textSelectedSenderAddressName.setText(addressBook.fullName)
    }

    /**
     * Loads parcel types behind the wait dialog. The network call runs on the IO dispatcher and
     * every view change goes through Dispatchers.Main. On failure the message is the "error" field
     * of a JSON error body, or error_general if that body cannot be read. A thrown exception hides
     * the dialog, logs, and shows the exception's message.
     */
    private fun getParcelTypes() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val parcelTypesResponse = ApiAdapter.apiClient.getParcelTypes()
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (parcelTypesResponse.isSuccessful && parcelTypesResponse.body() != null) {
                        val parcelTypes = parcelTypesResponse.body()!!.parcelTypes
                        // In edit mode the type whose id matches the package is marked selected
                        // and handed to the adapter. An id of null or 0 means no type is
                        // preselected.
                        if (packageToEdit != null && packageToEdit!!.parcelTypeID != null && packageToEdit!!.parcelTypeID != 0L)
                            for (i in parcelTypes.indices)
                                if (parcelTypes[i].id == packageToEdit!!.parcelTypeID) {
                                    parcelTypes[i].isSelected = true
                                    (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).setSelectedItem(
                                        parcelTypes[i]
                                    )
                                }
                        // The list field and the adapter are updated together on the main thread.
                        withContext(Dispatchers.Main) {
                            parcelTypesList = parcelTypes
                            (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).update(parcelTypes)
                        }
                    } else {
                        // This inner try makes a missing or non-JSON error body show error_general
                        // instead of reaching the outer catch.
                        try {
                            val errorObject = JSONObject(parcelTypesResponse.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(requireContext(), errorObject.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(), getStringForFragment(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    // The second argument is the stack trace of a new Throwable created here, so
                    // it records this logging point rather than where e was thrown.
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.message ?: e.toString())
                    }
                }
            }
        } else {
            // Offline: no request is made. The wait dialog shown at the top is hidden again and
            // the connection error is shown.
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Shows the business-name container and marks the company selector as chosen. It is used by
     * both the selector click and fillPackageData.
     */
    private fun handleOnCompanySelectorClick() {
        binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_selected)
        binding.selectorUser.setBackgroundResource(R.drawable.ic_user_right_unselected)
        binding.linearLayoutContainerCompanyInformation.visibility = View.VISIBLE
        isCompanyReceiver = true
    }

    /**
     * Looks up receiver address books for the typed text. The tag decides which of the two lists
     * gets a new DropdownListAdapter, and the list expands to the result count. Unsuccessful
     * responses are dropped without a message and exceptions are only logged. Offline, every
     * debounced change shows the connection error.
     */
    private fun searchReceiverBooks(searchPhrase: String, tag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext()))
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getReceiverAddressBooks(search = searchPhrase)
                    if (response.isSuccessful && response.body() != null) {
                        val addressBooks = response.body()!!
                        withContext(Dispatchers.Main) {
                            // the phone field and the name field each have their own suggestions list
                            val dropdownList =
                                if (tag == DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK)
                                    binding.dropdownPhoneAddressBooks.rvDropdownList
                                else
                                    binding.dropdownAddressBooks.rvDropdownList
                            dropdownList.adapter =
                                DropdownListAdapter(addressBooks, this@AddShipmentFragment, tag)
                            dropdownList.expand(addressBooks.size)
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                }
            }
        else
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
    }

    /**
     * Village search shared by the receiver address field and the create-address dialog, routed by
     * tag. Dialog results are always cached in addressesList, but they reach the dialog's list
     * only while createAddressBinding is set. Other tags change nothing.
     */
    private fun searchVillages(searchText: String, tag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext()))
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getVillages(search = searchText)
                    if (response.isSuccessful && response.body() != null) {
                        val villages = response.body()!!.data
                        withContext(Dispatchers.Main) {
                            when (tag) {
                                DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                                    binding.dropdownReceiverAddress.rvDropdownList.adapter =
                                        DropdownListAdapter(villages, this@AddShipmentFragment, tag)
                                    binding.dropdownReceiverAddress.rvDropdownList.expand(villages.size)
                                }

                                DropdownTag.CREATE_ADDRESS_DIALOG -> {
                                    addressesList = villages
                                    createAddressBinding?.let {
                                        it.dropdownAddresses.rvDropdownList.adapter =
                                            DropdownListAdapter(villages, this@AddShipmentFragment, tag)
                                        it.dropdownAddresses.rvDropdownList.expand(villages.size)
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                }
            }
        else
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
    }

    /**
     * Creates a sender book. On success the create dialog is dismissed and
     * showSenderAddressesDialog fetches the list again, so the new book appears. The error body is
     * parsed without its own try, so a missing or non-JSON body is reported by the outer catch
     * with the exception's message.
     */
    private fun createSenderAddress(body: CreateAddressBookRequestBody, dialog: AlertDialog) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext()))
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.createAddressBook(body)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            dialog.dismiss()
                            showSenderAddressesDialog()
                        }
                    } else {
                        val errorObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), errorObject.optString("error"))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.message ?: e.toString())
                    }
                }
            }
        else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Same flow as createSenderAddress, but sends the edited book's id to editAddressBook.
     */
    private fun editSenderAddress(
        body: CreateAddressBookRequestBody, addressBookId: Long, dialog: AlertDialog
    ) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext()))
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.editAddressBook(body, addressBookId)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            dialog.dismiss()
                            showSenderAddressesDialog()
                        }
                    } else {
                        val errorObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), errorObject.optString("error"))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.message ?: e.toString())
                    }
                }
            }
        else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Fetches the customer's default sender book. In create mode it fills the sender header, and
     * it also copies the book into the saved login response, which createShipment uses as the
     * sender when no book was picked. Error bodies that are missing or empty become "{}", so
     * JSONObject parses them before Helper.apiErrorHandle.
     */
    private fun getDefaultAddressBook() {
        if (Helper.isInternetAvailable(requireContext()))
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getDefaultAddressBook()
                    if (response.isSuccessful && response.body() != null) {
                        val defaultAddressBook = response.body()!!
                        withContext(Dispatchers.Main) {
                            this@AddShipmentFragment.defaultAddressBook = defaultAddressBook
                            // In edit mode the header keeps the package's own sender, which
                            // fillPackageData wrote.
                            if (packageToEdit == null) {
                                binding.textSelectedSenderAddressAddress.setText(defaultAddressBook.address.toString())
                                binding.textSelectedSenderAddressName.setText(defaultAddressBook.fullName)
                            }
                        }
                        // Runs on the IO thread after the UI update is queued. A null business
                        // name is stored as an empty string.
                        val loginResponse = SharedPreferenceWrapper.getLoginResponse()
                        loginResponse.customer?.address = defaultAddressBook.address
                        loginResponse.customer?.fullName = defaultAddressBook.fullName
                        loginResponse.customer?.businessName = defaultAddressBook.businessName ?: ""
                        loginResponse.customer?.phone = defaultAddressBook.phone1
                        SharedPreferenceWrapper.saveLoginResponse(loginResponse)
                    } else {
                        val error = JSONObject(response.errorBody()?.string().orEmpty().ifEmpty { "{}" })
                        withContext(Dispatchers.Main) { Helper.apiErrorHandle(error, context) }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.message ?: e.toString())
                    }
                }
            }
        else
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
    }

    /**
     * Requests the price for the given regions and parcel type; any of them may be null and the
     * request is still sent. The cost row is visible only for a successful response with a body,
     * and shows Helper.format(cost) followed by the currency string. Exceptions and being offline
     * hide the row.
     */
    private fun getPackageCost(requestBody: GetPackageCostRequestBody) {
        if (Helper.isInternetAvailable(requireContext()))
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getPackageCost(requestBody)
                    withContext(Dispatchers.Main) {
                        binding.containerPackageCost.visibility =
                            if (response.isSuccessful && response.body() != null) View.VISIBLE else View.GONE
                        // The cost text changes only when the body carries a cost, so a body
                        // without one shows the row with the previous text.
                        response.body()?.cost?.let { binding.tvPackageCost.text = Helper.format(it) + " " + getStringForFragment(R.string.currency) }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        binding.containerPackageCost.visibility = View.GONE
                    }
                }
            }
        else {
            binding.containerPackageCost.visibility = View.GONE
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field is marked and
     * each good one is cleared. The message stays the mandatory-fields text unless the phone check
     * fails. In that case it names the expected length, even when other fields also failed.
     */
    private fun validateInput(): PackageValidationResult {
        var message = getStringForFragment(R.string.error_fill_all_mandatory_fields)
        var validationResultIsValid = true

        if (binding.etReceiverName.isEmpty()) {
            binding.etReceiverName.makeInvalid()
            validationResultIsValid = false
        } else
            binding.etReceiverName.makeValid()

        if (binding.etReceiverName.isEmpty()) {
            binding.etReceiverName.makeInvalid()
            validationResultIsValid = false
        } else
            binding.etReceiverName.makeValid()

        val mobileValidationResult = Helper.validateMobileNumber(
            selectedPhoneType, binding.etReceiverPhone1.text
        )

        if (!mobileValidationResult.isValid) {
            // The message is built from the must-consist-of resource for the current phone type,
            // then numberRange from Helper.validateMobileNumber, then the numbers resource, joined
            // with spaces.
            message = if (selectedPhoneType == PhoneType.TELEPHONE) getStringForFragment(R.string.telephone_number_must_consist_of) + " " + mobileValidationResult.numberRange + " " + getStringForFragment(
                R.string.numbers
            ) else getStringForFragment(R.string.mobile_number_must_consist_of) + " " + mobileValidationResult.numberRange + " " + getStringForFragment(
                R.string.numbers
            )
            binding.etReceiverPhone1.makeInvalid()
            validationResultIsValid = false
        } else
            binding.etReceiverPhone1.makeValid()

        // Typed address text is not enough; the address must come from a book or village pick.
        if (selectedReceiverAddress == null) {
            binding.etReceiverAddress.makeInvalid()
            validationResultIsValid = false
        } else
            binding.etReceiverAddress.makeValid()

        if (binding.etReceiverAddressDescription.isEmpty()) {
            binding.etReceiverAddressDescription.makeInvalid()
            validationResultIsValid = false
        } else
            binding.etReceiverAddressDescription.makeValid()

        // For COD the value is only required here. createShipment and editShipment check that it
        // parses as a number before sending.
        if (selectedShipmentType.key == ShipmentTypes.COD.value && binding.etCodValue.isEmpty()) {
            // When the type is not COD the COD field is always marked valid, even if it holds
            // text.
            binding.etCodValue.makeInvalid()
            validationResultIsValid = false
        } else
            binding.etCodValue.makeValid()

        if (selectedServiceType == null) {
            binding.etServiceTypes.makeInvalid()
            validationResultIsValid = false
        } else
            binding.etServiceTypes.makeValid()

        // Only the amount for the checked direction must be present and parse through
        // Helper.isDouble. On success the other amount input is disabled.
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked) {
                if (binding.etAmountToCollectFromReceiver.text.isEmpty() || !Helper.isDouble(binding.etAmountToCollectFromReceiver.text)) {
                    binding.etAmountToCollectFromReceiver.makeInvalid()
                    validationResultIsValid = false
                } else {
                    binding.etAmountToCollectFromReceiver.makeValid()
                    binding.etAmountToPayToReceiver.disableInput()
                }
            } else {
                if (binding.etAmountToPayToReceiver.text.isEmpty() || !Helper.isDouble(binding.etAmountToPayToReceiver.text)) {
                    binding.etAmountToPayToReceiver.makeInvalid()
                    validationResultIsValid = false
                } else {
                    binding.etAmountToCollectFromReceiver.disableInput()
                    binding.etAmountToPayToReceiver.makeValid()
                }
            }
        }
        return PackageValidationResult(message, validationResultIsValid)
    }

    /**
     * Assembles the new package from the form and posts it. On success recreateFragment resets the
     * form for the next shipment. Sender data comes from the picked book, or from the saved login
     * customer when no book was picked.
     */
    private fun createShipment() {
        // The description is written into the receiver address object itself, which is then sent
        // as destinationAddress below.
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.text
        // cod stays 0.0 for every type except COD. A COD value that does not parse stops here with
        // a message and nothing is sent.
        var codCost = 0.0
        if (selectedShipmentType.key == ShipmentTypes.COD.value) {
            if (!Helper.isDouble(binding.etCodValue.text)) {
                Helper.showErrorMessage(
                    requireContext(), getStringForFragment(R.string.please_insert_valid_cod)
                )
                return
            }
            codCost = binding.etCodValue.text.toDouble()
        }
        var amountToCollect = 0.0
        var amountToPay = 0.0
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked)
                amountToCollect = binding.etAmountToCollectFromReceiver.text.toDouble()
            else
                amountToPay = binding.etAmountToPayToReceiver.text.toDouble()
        }
        // When no sender was picked, one is built from the login customer that
        // getDefaultAddressBook keeps up to date. If that customer has no address, saving stops
        // with an error.
        if (selectedAddressBook == null) {
            val customer = SharedPreferenceWrapper.getLoginResponse().customer
            if (customer?.address == null) {
                Helper.showErrorMessage(requireContext(), "sender address error")
                return
            }
            selectedAddressBook = AddressBook(
                fullName = customer.fullName ?: "",
                businessName = customer.businessName ?: "",
                phone1 = customer.phone ?: "",
                address = customer.address!!
            )
        }
        // The receiver-pays flag is sent only for REGULAR and is null for the other types.
        val receiverPaysCost =
            if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) binding.switchReceiverPaysCost.isChecked else null
        // The quantity is parsed from the counter text. The originAddress and destinationAddress
        // double-bangs rest on the sender block above and on validateInput having required a
        // receiver address.
        val requestBody = AddShipmentRequestBody(
            packageObj = Package(
                senderName = selectedAddressBook?.fullName ?: "",
                senderPhone = selectedAddressBook?.phone1 ?: "",
                senderPhone2 = "",
                businessSenderName = selectedAddressBook?.businessName ?: "",
                receiverName = binding.etReceiverName.editText.text.toString(),
                receiverPhone = binding.etReceiverPhone1.editText.text.toString(),
                receiverPhone2 = binding.etBackupMobile.editText.text.toString(),
                receiverPhone3 = "",
                businessReceiverName = if (isCompanyReceiver) binding.etReceiverBusinessName.editText.text.toString() else "",
                shipmentType = selectedShipmentType.key,
                serviceType = selectedServiceType?.key,
                parcelTypeID = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
                cod = codCost,
                invoiceNumber = binding.etInvoiceNumber.editText.text.toString(),
                quantity = binding.textShipmentItemsCount.text.toString().toInt(),
                notes = binding.etNotes.text.toString(),
                isFragile = binding.switchIsFragile.isChecked,
                isHazardousMaterial = binding.switchContainsHazardousMaterials.isChecked,
                isNeedPackaging = binding.switchNeedsWrapping.isChecked,
                amountToCollect = amountToCollect,
                amountToPay = amountToPay,
                description = binding.etPackageContent.text.toString(),
                customerNotes = binding.etPrivateNotes.text.toString(),
                phoneType = selectedPhoneType.name,
                isReceiverPayCost = receiverPaysCost
            ), originAddress = selectedAddressBook?.address!!, destinationAddress =
            selectedReceiverAddress!!
        )
        // The wait dialog is shown before the connection check, so the offline branch has to hide
        // it again.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext()))
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.addShipment(requestBody)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            recreateFragment()
                        }
                    } else {
                        val errorObject = JSONObject(response.errorBody()!!.string())
                        withContext(Dispatchers.Main) {
                            Helper.showErrorMessage(requireContext(), errorObject.optString("error"))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(requireContext(), e.message ?: e.toString())
                    }
                }
            }
        else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Same assembly as createShipment, but when no book was picked the sender name, phone,
     * business name and origin come from packageToEdit. The request uses packageToEdit's id, and
     * success leaves the screen through onBackPressed.
     */
    private fun editShipment() {
        selectedReceiverAddress?.addressLine1 = binding.etReceiverAddressDescription.text
        var codCost = 0.0
        if (selectedShipmentType.key == ShipmentTypes.COD.value) {
            if (!Helper.isDouble(binding.etCodValue.text)) {
                Helper.showErrorMessage(
                    requireContext(), getStringForFragment(R.string.please_insert_valid_cod)
                )
                return
            }
            codCost = binding.etCodValue.text.toDouble()
        }
        var amountToCollect = 0.0
        var amountToPay = 0.0
        if (selectedShipmentType.key == ShipmentTypes.SWAP.value || selectedShipmentType.key == ShipmentTypes.BRING.value) {
            if (binding.radioCollectFromReceiver.isChecked)
                amountToCollect = binding.etAmountToCollectFromReceiver.text.toDouble()
            else
                amountToPay = binding.etAmountToPayToReceiver.text.toDouble()
        }
        // Each sender value is chosen separately: the picked book if there is one, otherwise the
        // package being edited.
        val senderName =
            if (selectedAddressBook == null) packageToEdit?.senderName else selectedAddressBook!!.fullName
        val senderPhone =
            if (selectedAddressBook == null) packageToEdit?.senderPhone else selectedAddressBook!!.phone1
        val businessSenderName =
            if (selectedAddressBook == null) packageToEdit?.businessSenderName else selectedAddressBook!!.businessName
                ?: ""
        val originAddress =
            if (selectedAddressBook == null) packageToEdit!!.originAddress else selectedAddressBook!!.address
        val receiverPaysCost =
            if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) binding.switchReceiverPaysCost.isChecked else null
        val packageToSend = Package(
            senderName = senderName,
            senderPhone = senderPhone,
            senderPhone2 = "",
            businessSenderName = businessSenderName,
            receiverName = binding.etReceiverName.editText.text.toString(),
            receiverPhone = binding.etReceiverPhone1.editText.text.toString(),
            receiverPhone2 = binding.etBackupMobile.editText.text.toString(),
            receiverPhone3 = "",
            businessReceiverName = if (isCompanyReceiver) binding.etReceiverBusinessName.editText.text.toString() else "",
            shipmentType = selectedShipmentType.key,
            serviceType = selectedServiceType?.key,
            parcelTypeID = (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).selectedItem?.id,
            cod = codCost,
            invoiceNumber = binding.etInvoiceNumber.editText.text.toString(),
            quantity = binding.textShipmentItemsCount.text.toString().toInt(),
            notes = binding.etNotes.text.toString(),
            isFragile = binding.switchIsFragile.isChecked,
            isHazardousMaterial = binding.switchContainsHazardousMaterials.isChecked,
            isNeedPackaging = binding.switchNeedsWrapping.isChecked,
            originAddress = originAddress!!,
            destinationAddress = selectedReceiverAddress!!,
            amountToCollect = amountToCollect,
            amountToPay = amountToPay,
            description = binding.etPackageContent.text.toString(),
            customerNotes = binding.etPrivateNotes.text.toString(),
            phoneType = selectedPhoneType.name,
            isReceiverPayCost = receiverPaysCost
        )
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext()))
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.apiClient.editShipment(packageToEdit!!.id!!, packageToSend)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            requireActivity().onBackPressed()
                        }
                    } else {
                        // A missing or non-JSON error body falls back to error_general here
                        // instead of reaching the outer catch.
                        try {
                            val errorObject = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(requireContext(), errorObject.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(), getStringForFragment(R.string.error_general)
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
                        Helper.showErrorMessage(requireContext(), e.message ?: e.toString())
                    }
                }
            }
        else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Fetches sender books behind the wait dialog and opens the chooser with them. It is also
     * called after a book is created or edited, and when the create dialog is cancelled.
     */
    fun showSenderAddressesDialog() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext()))
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getSenderAddressBooks()
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        // The body is cast with as?. A body that is not an ArrayList opens the
                        // dialog with an empty list.
                        val addresses = response.body()!! as? ArrayList<AddressBook>
                        withContext(Dispatchers.Main) {
                            constructSenderAddressesDialog(addresses ?: ArrayList())
                        }
                    } else {
                        try {
                            val errorObject = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(requireContext(), errorObject.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(), getStringForFragment(R.string.error_general)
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
                        Helper.showErrorMessage(requireContext(), e.message ?: e.toString())
                    }
                }
            }
        else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(), getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Builds the sender chooser. The adapter receives this fragment for edit callbacks and the
     * dialog itself. Done copies the adapter's selection into selectedAddressBook, closes the
     * dialog and updates the header. Without a selection it shows a toast and stays open.
     */
    fun constructSenderAddressesDialog(addresses: ArrayList<AddressBook>) {
        val builder = AlertDialog.Builder(requireContext(), 0)
        val dialogBinding = DataBindingUtil.inflate<DialogSenderAddressesBinding>(
            LayoutInflater.from(context), R.layout.dialog_sender_addresses, null, false
        )
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        dialogBinding.rvSenderAddresses.layoutManager = LinearLayoutManager(activity)
        dialogBinding.rvSenderAddresses.adapter =
            SenderAddressesListAdapter(addresses, this, dialog)
        dialogBinding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        // The selection is read again from the adapter when assigned, then forced non-null for the
        // header update.
        dialogBinding.buttonDone.setOnClickListener {
            val selectedAddress =
                (dialogBinding.rvSenderAddresses.adapter as SenderAddressesListAdapter).selectedItem
            if (selectedAddress != null) {
                selectedAddressBook =
                    (dialogBinding.rvSenderAddresses.adapter as SenderAddressesListAdapter).selectedItem
                dialog.dismiss()
                updateSelectedSenderAddressBook(selectedAddressBook!!)
            } else
                Toast.makeText(
                    requireContext(), "please select an item", Toast.LENGTH_SHORT
                ).show()
        }
        dialogBinding.buttonAddAddress.setOnClickListener {
            dialog.dismiss()
            // Clears the edit target so the create dialog opens blank and its Done button creates
            // a new book.
            selectedAddressBookForEdit = null
            showCreateAddressDialog()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Shows the create-or-edit sender dialog. Its dropdown starts with the cached addressesList,
     * and its own debounced search fills it through searchVillages under CREATE_ADDRESS_DIALOG.
     * Done validates and then calls editSenderAddress when an edit target exists, or
     * createSenderAddress otherwise; both reopen the sender list on success.
     */
    private fun showCreateAddressDialog() {
        val builder = AlertDialog.Builder(requireContext(), 0)
        val dialogBinding = DataBindingUtil.inflate<DialogCreateAddressBinding>(
            LayoutInflater.from(context), R.layout.dialog_create_address, null, false
        )
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        dialogBinding.dropdownAddresses.rvDropdownList.layoutManager =
            LinearLayoutManager(requireContext())
        dialogBinding.dropdownAddresses.rvDropdownList.adapter = DropdownListAdapter(
            addressesList, this, DropdownTag.CREATE_ADDRESS_DIALOG
        )
        if (selectedAddressBookForEdit != null) {
            dialogBinding.etSenderName.editText.setText(selectedAddressBookForEdit!!.fullName)
            if (selectedAddressBookForEdit!!.businessName != null && selectedAddressBookForEdit!!.businessName!!.isNotEmpty())
                dialogBinding.etBusinessName.editText.setText(selectedAddressBookForEdit!!.businessName)
            dialogBinding.etAddressDescription.editText.setText(
                selectedAddressBookForEdit!!.address?.addressLine1
            )
            dialogBinding.etMobileNumber.editText.setText(selectedAddressBookForEdit!!.phone1)
            if (selectedAddressBookForEdit!!.email != null && selectedAddressBookForEdit!!.email!!.isNotEmpty())
                dialogBinding.etEmail.editText.setText(selectedAddressBookForEdit!!.email)
            // Builds the selected Village from the book's address names and ids. Each is forced
            // non-null, so an address missing any one of them throws here.
            dialogBinding.dropdownAddresses.rvDropdownList.setSelectedItem(
                Village(
                    selectedAddressBookForEdit!!.address?.village!!,
                    selectedAddressBookForEdit!!.address?.villageID!!,
                    selectedAddressBookForEdit!!.address?.city!!,
                    selectedAddressBookForEdit!!.address?.cityID!!,
                    selectedAddressBookForEdit!!.address?.region!!,
                    selectedAddressBookForEdit!!.address?.regionID!!
                )
            )
            dialogBinding.etAddress.editText.setText(
                dialogBinding.dropdownAddresses.rvDropdownList.selectedItem.toString()
            )
        }
        // Cancel returns to the sender chooser rather than to the form.
        dialogBinding.buttonCancel.setOnClickListener {
            dialog.dismiss()
            showSenderAddressesDialog()
        }
        dialogBinding.buttonDone.setOnClickListener {
            // The id is captured from the edit target when Done is pressed, and decides below
            // between edit and create.
            var selectedAddressBookId: Long? = null
            if (selectedAddressBookForEdit != null)
                selectedAddressBookId = selectedAddressBookForEdit!!.id
            if (validateInput(dialogBinding)) {
                // Only the village, region and city ids and the description are sent, with the
                // names left null. Blank business name and email become null.
                val body = CreateAddressBookRequestBody(address = Address(
                    villageID = (dialogBinding.dropdownAddresses.rvDropdownList.selectedItem as Village).id,
                    villageName = null,
                    regionName = null,
                    regionID = (dialogBinding.dropdownAddresses.rvDropdownList.selectedItem as Village).regionID,
                    cityName = null,
                    cityID = (dialogBinding.dropdownAddresses.rvDropdownList.selectedItem as Village).cityID,
                    addressLine1 = dialogBinding.etAddressDescription.editText.text.toString()
                ), fullName = dialogBinding.etSenderName.editText.text.toString(),
                    type = AddressBookType.SENDER.value,
                    phone1 = dialogBinding.etMobileNumber.editText.text.toString(),
                    businessName = dialogBinding.etBusinessName.editText.text.toString().ifEmpty { null },
                    email = dialogBinding.etEmail.editText.text.toString().ifEmpty { null })
                if (selectedAddressBookId != null)
                    editSenderAddress(body, selectedAddressBookId, dialog)
                else
                    createSenderAddress(body, dialog)
            }
        }
        // Searches only while the address field has focus and has text, and clears the previous
        // pick first, so validation fails until a new village is picked.
        dialogBinding.etAddress.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ text ->
                if (dialogBinding.etAddress.editText.hasFocus()) {
                    if (text.isNotEmpty()) {
                        dialogBinding.dropdownAddresses.rvDropdownList.setSelectedItem(null)
                        searchVillages(
                            text.toString(),
                            (dialogBinding.dropdownAddresses.rvDropdownList.adapter as DropdownListAdapter).tag
                        )
                    }
                }
            }, { error -> Log.e("MainActivity", error.toString()) })
        // Published for onItemClick and searchVillages. The dismiss listener clears it, so
        // callbacks that arrive late do not touch a closed dialog.
        createAddressBinding = dialogBinding
        dialog.setOnDismissListener {
            createAddressBinding = null
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

    }

    /**
     * Opens the phone-type chooser with the current type checked. Tapping a row checks its radio,
     * and Done applies the choice through the make...Selected helpers. Cancel keeps the current
     * type.
     */
    private fun showPhoneTypeDialog() {
        val builder = AlertDialog.Builder(requireContext(), 0)
        val dialogBinding = DataBindingUtil.inflate<DialogPhoneTypeBinding>(
            LayoutInflater.from(context), R.layout.dialog_phone_type, null, false
        )
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        when (selectedPhoneType) {
            PhoneType.MOBILE -> {
                dialogBinding.radioMobile.isChecked = true
                dialogBinding.radioTelephone.isChecked = false
            }

            PhoneType.TELEPHONE -> {
                dialogBinding.radioMobile.isChecked = false
                dialogBinding.radioTelephone.isChecked = true
            }
        }
        dialogBinding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.buttonDone.setOnClickListener {
            when {
                dialogBinding.radioMobile.isChecked -> makeMobileTypeSelected()
                dialogBinding.radioTelephone.isChecked -> makeTelephoneTypeSelected()
            }
            dialog.dismiss()
        }
        dialogBinding.containerMobile.setOnClickListener {
            dialogBinding.radioMobile.isChecked = true
        }
        dialogBinding.containerTelephone.setOnClickListener {
            dialogBinding.radioTelephone.isChecked = true
        }
        // The two radios are kept mutually exclusive by hand: checking one unchecks the other.
        dialogBinding.radioMobile.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dialogBinding.radioTelephone.isChecked = false
            }
        }
        dialogBinding.radioTelephone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dialogBinding.radioMobile.isChecked = false
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Checks the sender dialog. Name, mobile and description must be non-empty, and a village must
     * be picked from the dropdown. The mobile number is only checked for presence, and business
     * name and email are optional.
     */
    private fun validateInput(dialogBinding: DialogCreateAddressBinding): Boolean {
        var validationResultIsValid = true

        if (dialogBinding.etSenderName.editText.text.isEmpty()) {
            dialogBinding.etSenderName.makeInvalid()
            validationResultIsValid = false
        } else {
            dialogBinding.etSenderName.makeValid()
        }

        if (dialogBinding.dropdownAddresses.rvDropdownList.selectedItem == null) {
            dialogBinding.etAddress.makeInvalid()
            validationResultIsValid = false
        } else
            dialogBinding.etAddress.makeValid()

        if (dialogBinding.etMobileNumber.editText.text.isEmpty()) {
            dialogBinding.etMobileNumber.makeInvalid()
            validationResultIsValid = false
        } else
            dialogBinding.etMobileNumber.makeValid()

        if (dialogBinding.etAddressDescription.editText.text.isEmpty()) {
            dialogBinding.etAddressDescription.makeInvalid()
            validationResultIsValid = false
        } else
            dialogBinding.etAddressDescription.makeValid()

        return validationResultIsValid
    }
    //endregion

    //region Shipment items counter
    private fun incrementShipmentItems() {
        // Adds one to the counter text, which must parse as an integer.
        binding.textShipmentItemsCount.setText(
            (binding.textShipmentItemsCount.text.toString().toInt() + 1).toString()
        )
    }

    private fun decrementShipmentItems(fromDialog: Boolean = false) {
        // Decrements only while the result stays above zero. From 3 the counter shows 2, and from
        // 1 it stays at 1, so a shipment always has at least one item.
        if (binding.textShipmentItemsCount.text.toString().toInt() - 1 > 0) {
            binding.textShipmentItemsCount.setText(
                (binding.textShipmentItemsCount.text.toString().toInt() - 1).toString()
            )
        }
    }
    //endregion

    private fun showBackupMobileField() {
        // Opens the backup phone row once and swaps the add button to its disabled drawable.
        // Calling it again while the row is visible does nothing.
        if (binding.linearLayoutBackupMobileContainer.visibility != View.VISIBLE) {
            binding.linearLayoutBackupMobileContainer.visibility = View.VISIBLE
            binding.buttonShowBackupMobile.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_add_phone_disabled
            )
        }
    }
}
