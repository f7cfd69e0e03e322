/*
 * Shows a modal dialog in which an admin picks a new status for a list of packages, fills in the
 * fields that status needs, and sends the change to the server. showDialog inflates the layout,
 * then wires listeners, sets input types and builds the dropdown adapters, in that order. Picking
 * a status in onItemClick first resets the form through clearForm, then handleStatusSelection
 * reveals only the controls that status uses. The same status key later picks the branch in
 * validateInput and in getChangeStatusRequestBody. The chosen items live in the selected* fields,
 * which the main and radio-group dropdowns share. The Done button validates, and callChangeStatus
 * then posts from a background coroutine; on success it dismisses the dialog and asks the delegate
 * to refresh its packages.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.ChangePackageStatusRequestBody
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.Shelf
import com.jaltato.customer.data.model.User
import com.jaltato.customer.data.model.ValidationResult
import com.jaltato.customer.databinding.DialogAdminChangePackageStatusBinding
import com.jaltato.customer.ui.adapters.FailureReasonsAdapter
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsDelegate
import com.jaltato.customer.utils.AdminPackageStatus
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.RadioGroupListAdapterListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Serves three kinds of callback: view clicks through onClick, dropdown picks through onItemClick
 * keyed by the tag each adapter was built with, and failure-reason picks through onItemSelected.
 * The driver search listeners cast context straight to Activity, so the dialog expects to be built
 * with an Activity context.
 */
class AdminChangePackageStatusDialog(var context: Context, hubs: List<Hub>, private val packages: List<Package?>,
    var delegate: AdminShipmentsDelegate) : View.OnClickListener, OnDropDownItemClickListener, RadioGroupListAdapterListener {

  /**
   * Assigned in showDialog; because it is lateinit, any method that touches views before
   * showDialog has run throws instead of doing nothing.
   */
  lateinit var binding: DialogAdminChangePackageStatusBinding
  /**
   * Created in showDialog. It is dismissed by the Cancel button and after a successful status
   * change, and clearFocus reads its window token.
   */
  lateinit var alertDialog: AlertDialog
  /**
   * Starts at the current time and keeps the last date picked, so reopening the picker shows that
   * date.
   */
  private val myCalendar: Calendar = Calendar.getInstance()
  /**
   * Built once from the constructor's hubs and backs both hub dropdowns; its size is the row count
   * passed to expand.
   */
  private val hubsLookupList: ArrayList<Lookup?>
  private val statusesLookupList: ArrayList<Lookup?>
  /**
   * Starts empty and is replaced each time a hub is picked in the main hub dropdown. While it is
   * empty, tapping the shelf overlay shows an error instead of opening the list.
   */
  internal var shelvesList: List<Shelf> = ArrayList()
  /**
   * Read once at construction. It only decides whether the delivered-to-sender switch appears for
   * a returned package; when it is null the `== false` test fails, so the switch stays hidden.
   */
  private val adminInfo: GetAdminInfoResponse?

  private var selectedHub: Lookup? = null
  private var selectedShelf: Shelf? = null
  private var selectedStatus: Lookup? = null
  private var selectedFailureReason: Lookup? = null
  /**
   * One field serves both driver inputs, the main one and the one in the radio group. Whichever
   * was picked last is what gets sent, so the radio toggles and new searches reset it to null.
   */
  private var selectedDriver: User? = null

  /**
   * Runs at construction, before showDialog, so the lookup lists are ready when initRecyclers
   * builds the adapters from them.
   */
  init {
    hubsLookupList = Helper.getHubsLookup(hubs)
    statusesLookupList = Helper.getAdminStatusesLookupList()
    adminInfo = SharedPreferenceWrapper.getAdminInfo()
  }

  /**
   * Must be called before any other method that touches views. Inflation comes first because
   * initListeners, initData and initRecyclers all read binding.
   */
  fun showDialog() {
    val builder = AlertDialog.Builder(context, 0)


    // Inflated with no parent and attachToParent false; the view joins the window only through
    // builder.setView.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_admin_change_package_status, null,
        false)
    builder.setView(binding.root)
    alertDialog = builder.create()

    initListeners()
    initData()
    initRecyclers()

    // Only taps outside the dialog are ignored here; it can still be closed through Cancel or a
    // successful submit.
    alertDialog.setCanceledOnTouchOutside(false)
    alertDialog.show()
  }

  /**
   * Registers this object as the click handler for every overlay and button, so onClick can tell
   * them apart by view id. It also subscribes to text changes on the two driver fields and the
   * notes field, and hooks the two switches that change which controls are visible.
   */
  private fun initListeners() {
    binding.containerView.setOnClickListener(this)
    binding.buttonDone.setOnClickListener(this)
    binding.buttonCancel.setOnClickListener(this)
    binding.hubDropdownOverlay.setOnClickListener(this)
    binding.statusDropdownOverlay.setOnClickListener(this)
    binding.shelfDropdownOverlay.setOnClickListener(this)
    binding.dateOverlay.setOnClickListener(this)
    binding.linearLayoutDriver.setOnClickListener(this)
    binding.linearLayoutHub.setOnClickListener(this)
    binding.radioHubDropdownOverlay.setOnClickListener(this)

    // RxBinding's textChanges emits the field's current text as soon as it is subscribed. That
    // first value is normally empty, so it only reaches the collapse branch.
    val driverSearchObservable = binding.etDriver.editText?.textChanges()
    // The search only runs after typing pauses for 500 ms. debounce emits off the main thread, so
    // its result is handed back to the main thread before any view or selection is touched.
    driverSearchObservable?.debounce(500, TimeUnit.MILLISECONDS)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ charSequence: CharSequence ->
      if (binding.etDriver.editText.hasFocus() && charSequence.isNotEmpty()) {
        // The old pick is dropped before a new search. Otherwise a driver picked earlier would
        // still be submitted after the user has typed a different name.
        binding.dropdownDrivers.rvDropdownList.setSelectedItem(null)
        selectedDriver = null
        searchDrivers(charSequence.toString(), DropdownTag.DRIVERS)
      } else (context as Activity).runOnUiThread { binding.dropdownDrivers.rvDropdownList.collapse() }
    }) { Log.e("MainActivity", it.toString()) }

    // Same flow as the main driver field, but the DRIVERS_RADIO_DROPDOWN tag sends the results to
    // the radio-group driver list.
    val driverRadioSearchObservable = binding.etDriverRadioGroup.editText?.textChanges()
    driverRadioSearchObservable?.debounce(500, TimeUnit.MILLISECONDS)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ charSequence: CharSequence ->
      if (binding.etDriverRadioGroup.editText.hasFocus() && charSequence.isNotEmpty()) {
        binding.dropdownDriversRadio.rvDropdownList.setSelectedItem(null)
        selectedDriver = null
        searchDrivers(charSequence.toString(), DropdownTag.DRIVERS_RADIO_DROPDOWN)
      } else (context as Activity).runOnUiThread { binding.dropdownDriversRadio.rvDropdownList.collapse() }
    }) { Log.e("MainActivity", it.toString()) }

    // Not debounced, so every edit is seen at once. When the focused notes field is emptied, the
    // highlighted reason and the stored reason are both cleared, so the notes and the chosen
    // reason stay in step.
    val reasonSearchObservable = binding.etFailureReasonNotes.editText?.textChanges()
    reasonSearchObservable?.subscribe({ charSequence: CharSequence ->
      if (binding.etFailureReasonNotes.editText.hasFocus() && charSequence.isEmpty())
        (context as? Activity)?.runOnUiThread {
          (binding.rvRejectionReasons.adapter as FailureReasonsAdapter).clearSelection()
          // With this null, a RETURNED_BY_RECIPIENT request sends no failure-reason key.
          selectedFailureReason = null
          clearFocus()
        }
    }) { Log.e("MainActivity", it.toString()) }

    // Only visibility changes here. validateInput and getChangeStatusRequestBody read the switch
    // state itself, not whether the attempts field is showing.
    binding.switchIsShipmentFailed.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) binding.etNumberOfAttempts.visibility = View.VISIBLE
      else binding.etNumberOfAttempts.visibility = View.GONE
    }

    // With delivered-to-sender on, a date takes the place of the hub/driver choice and the
    // receiver-pays switch. This matches the RETURNED_BY_RECIPIENT branches of validateInput and
    // getChangeStatusRequestBody, which skip the hub/driver check and send a date in that case.
    binding.switchDeliveredToSender.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        binding.containerDatePicker.visibility = View.VISIBLE
        binding.containerSwitchReceiverPaysCost.visibility = View.GONE
        binding.containerHubDriverRadioButtons.visibility = View.GONE
      } else {
        binding.containerDatePicker.visibility = View.GONE
        binding.containerSwitchReceiverPaysCost.visibility = View.VISIBLE
        binding.containerHubDriverRadioButtons.visibility = View.VISIBLE
      }
    }
  }

  /**
   * The status, hub, shelf and radio-hub fields are filled only by picking from their dropdowns,
   * so their form buttons are hidden and suggestions are turned off.
   */
  private fun initData() {
    binding.etStatus.formButton.visibility = View.INVISIBLE
    binding.etStatus.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    binding.etHub.formButton.visibility = View.INVISIBLE
    binding.etHub.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    binding.etShelf.formButton.visibility = View.INVISIBLE
    binding.etShelf.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    binding.etHubRadioGroup.formButton.visibility = View.INVISIBLE
    binding.etHubRadioGroup.editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

    // A numeric keyboard for this field, whose text getChangeStatusRequestBody later parses with
    // toInt.
    binding.etNumberOfAttempts.editText.inputType = InputType.TYPE_CLASS_NUMBER
  }

  /**
   * Each list gets its own DropdownListAdapter and tag, and onItemClick uses the tag to tell the
   * lists apart. The two hub lists share the same hub lookups.
   */
  private fun initRecyclers() {
    binding.dropdownStatuses.rvDropdownList.let {
      it.layoutManager = LinearLayoutManager(it.context)
      it.adapter = DropdownListAdapter(statusesLookupList.filterNotNull(), this, DropdownTag.STATUSES)
    }
    binding.dropdownDrivers.rvDropdownList.let {
      it.layoutManager = LinearLayoutManager(it.context)
      // Starts empty; searchDrivers fills it with the results for the DRIVERS tag.
      it.adapter = DropdownListAdapter(ArrayList<User>(), this, DropdownTag.DRIVERS)
    }
    binding.dropdownHubs.rvDropdownList.let {
      it.layoutManager = LinearLayoutManager(it.context)
      it.adapter = DropdownListAdapter(hubsLookupList.filterNotNull(), this,
          DropdownTag.HUBS)
    }
    binding.dropdownShelves.rvDropdownList.let {
      it.layoutManager = LinearLayoutManager(it.context)
      // Built on whatever shelvesList holds at setup time. Later shelf lists reach the adapter
      // only through the update call in getHubShelves.
      it.adapter = DropdownListAdapter(shelvesList, this,
          DropdownTag.SHELVES)
    }
    binding.dropdownDriversRadio.rvDropdownList.let {
      it.layoutManager = LinearLayoutManager(it.context)
      // searchDrivers replaces this list's contents with driver results when it is called with
      // DRIVERS_RADIO_DROPDOWN.
      it.adapter = DropdownListAdapter(shelvesList, this,
          DropdownTag.DRIVERS_RADIO_DROPDOWN)
    }
    binding.dropdownHubsRadio.rvDropdownList.let {
      it.layoutManager = LinearLayoutManager(it.context)
      it.adapter = DropdownListAdapter(hubsLookupList.filterNotNull(), this,
          DropdownTag.HUBS_RADIO_DROPDOWN)
    }

    binding.rvRejectionReasons.let {
      it.layoutManager = LinearLayoutManager(it.context)
      // Starts with the return reasons. The adapter is shared, so POSTPONED_DELIVERY swaps in
      // postpone reasons and RETURNED_BY_RECIPIENT swaps the return reasons back.
      it.adapter = FailureReasonsAdapter(Helper.getReturnPackageFailureReasonsLookupList(), this)
    }
  }

  /**
   * Sets both buttons explicitly so that exactly one is checked. Since the hub and driver
   * selections are shared fields, both are cleared and both radio texts emptied, which keeps a
   * value from the other mode from leaking into the request. clearForm calls this, so hub mode is
   * the default after every status change.
   */
  private fun makeHubRadioButtonChecked() {
    binding.radioButtonHub.isChecked = true
    binding.radioButtonDriver.isChecked = false
    binding.containerEtHubRadioGroup.visibility = View.VISIBLE
    binding.etDriverRadioGroup.visibility = View.GONE

    selectedDriver = null
    selectedHub = null
    binding.etHubRadioGroup.setText("")
    binding.etDriverRadioGroup.setText("")
    binding.dropdownHubsRadio.rvDropdownList.collapse()
    binding.dropdownDriversRadio.rvDropdownList.collapse()
    clearFocus()
  }

  /**
   * Mirror of makeHubRadioButtonChecked: it shows the driver field instead of the hub field and
   * clears the same shared selections.
   */
  private fun makeDriverRadioButtonChecked() {
    binding.radioButtonHub.isChecked = false
    binding.radioButtonDriver.isChecked = true
    binding.containerEtHubRadioGroup.visibility = View.GONE
    binding.etDriverRadioGroup.visibility = View.VISIBLE

    selectedDriver = null
    selectedHub = null
    binding.etHubRadioGroup.setText("")
    binding.etDriverRadioGroup.setText("")
    binding.dropdownHubsRadio.rvDropdownList.collapse()
    binding.dropdownDriversRadio.rvDropdownList.collapse()
    clearFocus()
  }

  /**
   * Replaces the contents of the shared reasons adapter; the list becomes visible only if
   * showNotes also runs.
   */
  private fun fillPostponeReasons() {
    (binding.rvRejectionReasons.adapter as FailureReasonsAdapter)
        .updateList(Helper.getPostponeFailureReasonsLookupList())
  }

  private fun fillReturnReasons() {
    (binding.rvRejectionReasons.adapter as FailureReasonsAdapter)
        .updateList(Helper.getReturnPackageFailureReasonsLookupList())
  }

  /**
   * Every branch starts with hideAllControls, so controls left over from an earlier status are
   * hidden before this status's own controls are shown. For example, going from
   * SCANNED_BY_DRIVER_AND_IN_CAR to DELIVERED_TO_RECIPIENT hides the driver field and the failed
   * switch, then shows the date picker and the hub/driver radios.
   */
  private fun handleStatusSelection(status: Lookup) {
    val key = status.key
    if (key == AdminPackageStatus.PENDING_CUSTOMER_CARE_APPROVAL.name) {
      //No implementation needed
      hideAllControls()
    } else if (key == AdminPackageStatus.APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER.name) {
      //No implementation needed
      hideAllControls()
    } else if (key == AdminPackageStatus.CANCELLED.name) {
      //No implementation needed
      hideAllControls()
    } else if (key == AdminPackageStatus.ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL.name) {
      hideAllControls()
      showDriversDropdown()
    } else if (key == AdminPackageStatus.REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT.name) {
      hideAllControls()
      showDriversDropdown()
    } else if (key == AdminPackageStatus.ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP.name) {
      hideAllControls()
      showDriversDropdown()
    } else if (key == AdminPackageStatus.SCANNED_BY_DRIVER_AND_IN_CAR.name) {
      hideAllControls()
      showDriversDropdown()
      // Only this driver status also offers the failed-shipment switch, which in turn reveals the
      // attempts field.
      binding.containerSwitchIsShipmentFailed.visibility = View.VISIBLE
    } else if (key == AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED.name) {
      hideAllControls()
      showHubDropdown()
    } else if (key == AdminPackageStatus.MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY.name) {
      hideAllControls()
      showHubDropdown()
      // The shelf field appears together with the hub field, because shelves are loaded only after
      // a hub is picked from the main hub list.
      showShelfDropdown()
    } else if (key == AdminPackageStatus.OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT.name) {
      hideAllControls()
      showHubDropdown()
    } else if (key == AdminPackageStatus.DELIVERED_TO_RECIPIENT.name) {
      hideAllControls()
      binding.containerDatePicker.visibility = View.VISIBLE
      binding.containerHubDriverRadioButtons.visibility = View.VISIBLE
      // Reuses the shared date field and just changes its label; POSTPONED_DELIVERY sets a
      // different label on the same field.
      binding.etDate.textView.text = context.getString(R.string.hint_delivery_date)
    } else if (key == AdminPackageStatus.POSTPONED_DELIVERY.name) {
      hideAllControls()
      binding.containerDatePicker.visibility = View.VISIBLE
      binding.containerHubDriverRadioButtons.visibility = View.VISIBLE
      binding.etDate.textView.text = context.getString(R.string.hint_postpone_date)
      binding.textReasonsTitle.text = context.getString(R.string.title_postpone_reason)

      // Swaps the reasons list to postpone reasons before showNotes makes it visible.
      fillPostponeReasons()
      showNotes()
    } else if (key == AdminPackageStatus.RETURNED_BY_RECIPIENT.name) {
      hideAllControls()
      binding.containerHubDriverRadioButtons.visibility = View.VISIBLE
      binding.etDate.textView.text = context.getString(R.string.hint_delivery_date)

      showNotes()

      // Shown only when adminInfo was loaded and says not to hide it. A missing adminInfo keeps
      // the switch hidden.
      if (adminInfo?.isHideDeliveredToSenderInChangeStatus == false)
        binding.containerSwitchDeliveredToSender.visibility = View.VISIBLE
      // Shown by default because the delivered-to-sender switch starts off. Turning that switch on
      // hides this again through its listener.
      binding.containerSwitchReceiverPaysCost.visibility = View.VISIBLE
      binding.textReasonsTitle.text = context.getString(R.string.title_return_reason)

      fillReturnReasons()
    } else if (key == AdminPackageStatus.PARTIALLY_DELIVERED.name) {
      hideAllControls()
      binding.containerHubDriverRadioButtons.visibility = View.VISIBLE
      // Partial delivery asks for notes but shows no reasons title or list.
      showNotes(false)
    }
  }

  /**
   * Hides every status-specific container and the three dropdown pairs. The reasons title and list
   * inside the notes container are left as they are; showNotes sets them whenever the container is
   * shown again.
   */
  private fun hideAllControls() {
    binding.containerHubDriverRadioButtons.visibility = View.GONE
    binding.containerReasonsList.visibility = View.GONE
    binding.containerSwitchIsShipmentFailed.visibility = View.GONE
    binding.containerSwitchReceiverPaysCost.visibility = View.GONE
    binding.containerSwitchDeliveredToSender.visibility = View.GONE
    hideDriversDropdown()
    hideHubDropdown()
    hideShelfDropdown()
    binding.containerDatePicker.visibility = View.GONE
  }

  private fun hideDriversDropdown() {
    binding.etDriver.visibility = View.GONE
    binding.dropdownDrivers.root.visibility = View.GONE
  }

  private fun showDriversDropdown() {
    binding.etDriver.visibility = View.VISIBLE
    binding.dropdownDrivers.root.visibility = View.VISIBLE
  }

  private fun hideHubDropdown() {
    binding.containerEtHubDropdown.visibility = View.GONE
    binding.dropdownHubs.root.visibility = View.GONE
  }

  private fun showHubDropdown() {
    binding.containerEtHubDropdown.visibility = View.VISIBLE
    binding.dropdownHubs.root.visibility = View.VISIBLE
  }

  private fun hideShelfDropdown() {
    binding.containerEtShelf.visibility = View.GONE
    binding.dropdownShelves.root.visibility = View.GONE
  }

  private fun showShelfDropdown() {
    binding.containerEtShelf.visibility = View.VISIBLE
    binding.dropdownShelves.root.visibility = View.VISIBLE
  }

  /**
   * Always shows the notes container; withReasons only decides whether the reasons title and list
   * show inside it. For example, PARTIALLY_DELIVERED calls showNotes(false) and gets the notes
   * field alone.
   */
  private fun showNotes(withReasons: Boolean = true) {
    if (withReasons) {
      binding.containerReasonsList.visibility = View.VISIBLE
      binding.textReasonsTitle.visibility = View.VISIBLE
      binding.containerRvReasonsList.visibility = View.VISIBLE
    } else {
      binding.containerReasonsList.visibility = View.VISIBLE
      binding.textReasonsTitle.visibility = View.GONE
      binding.containerRvReasonsList.visibility = View.GONE
    }
  }

  /**
   * Only the branch for the selected status runs. Each failed check sets isValid false, marks its
   * field invalid and appends the field's label, so all missing fields are reported together. Each
   * passing check marks its field valid. A status with no branch, such as CANCELLED, or no status
   * at all, returns the result untouched.
   */
  private fun validateInput(): ValidationResult {
    val validationResult = ValidationResult()

    val status = selectedStatus?.key

    if (status == AdminPackageStatus.ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL.name) {
      // Both the picked User and the field text are needed. A name typed without picking a search
      // result leaves selectedDriver null and fails.
      if (selectedDriver == null || binding.etDriver.isEmpty) {
        validationResult.isValid = false
        binding.etDriver.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.text_driver))
      } else binding.etDriver.makeValid()
    } else if (status == AdminPackageStatus.REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT.name) {
      if (selectedDriver == null || binding.etDriver.isEmpty) {
        validationResult.isValid = false
        binding.etDriver.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.text_driver))
      } else binding.etDriver.makeValid()
    } else if (status == AdminPackageStatus.ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP.name) {
      if (selectedDriver == null || binding.etDriver.isEmpty) {
        validationResult.isValid = false
        binding.etDriver.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.text_driver))
      } else binding.etDriver.makeValid()
    } else if (status == AdminPackageStatus.SCANNED_BY_DRIVER_AND_IN_CAR.name) {
      if (selectedDriver == null || binding.etDriver.isEmpty) {
        validationResult.isValid = false
        binding.etDriver.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.text_driver))
      } else binding.etDriver.makeValid()

      // The attempts count is required only while the failed switch is on. When it is off the
      // field is marked valid, so an earlier invalid mark is cleared.
      if (binding.switchIsShipmentFailed.isChecked) {
        if (binding.etNumberOfAttempts.isEmpty) {
          validationResult.isValid = false
          binding.etNumberOfAttempts.makeInvalid()
          validationResult.appendMessage(context.getString(R.string.hint_number_of_attempts))
        } else binding.etNumberOfAttempts.makeValid()
      } else binding.etNumberOfAttempts.makeValid()
    } else if (status == AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED.name) {
      if (selectedHub == null || binding.etHub.isEmpty) {
        validationResult.isValid = false
        binding.etHub.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.hint_hub))
      } else binding.etHub.makeValid()
    } else if (status == AdminPackageStatus.MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY.name) {
      if (selectedHub == null || binding.etHub.isEmpty) {
        validationResult.isValid = false
        binding.etHub.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.hint_hub))
      } else binding.etHub.makeValid()

      if (selectedShelf == null || binding.etShelf.isEmpty) {
        validationResult.isValid = false
        binding.etShelf.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.hint_shelf))
      } else binding.etShelf.makeValid()
    } else if (status == AdminPackageStatus.OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT.name) {
      if (binding.etHub.isEmpty) {
        validationResult.isValid = false
        binding.etHub.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.hint_hub))
      } else binding.etHub.makeValid()
    } else if (status == AdminPackageStatus.DELIVERED_TO_RECIPIENT.name) {
      // The date field is filled only by the picker, so a non-empty value is always a formatted
      // date.
      if (binding.etDate.isEmpty) {
        validationResult.isValid = false
        binding.etDate.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.hint_delivery_date))
      } else binding.etDate.makeValid()

      // Handle radio group
      if (!binding.radioButtonDriver.isChecked) {
        // Any state in which the driver radio is not checked is treated as hub mode. clearForm
        // always starts in hub mode.
        if (selectedHub == null || binding.etHubRadioGroup.isEmpty) {
          validationResult.isValid = false
          binding.etHubRadioGroup.makeInvalid()
          validationResult.appendMessage(context.getString(R.string.hint_hub))
        } else binding.etHubRadioGroup.makeValid()
      } else {
        if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty) {
          validationResult.isValid = false
          binding.etDriverRadioGroup.makeInvalid()
          validationResult.appendMessage(context.getString(R.string.text_driver))
        } else binding.etDriverRadioGroup.makeValid()
      }
    } else if (status == AdminPackageStatus.POSTPONED_DELIVERY.name) {
      if (binding.etDate.isEmpty) {
        validationResult.isValid = false
        binding.etDate.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.hint_postpone_date))
      } else binding.etDate.makeValid()

      // Handle radio group
      if (!binding.radioButtonDriver.isChecked) {
        if (selectedHub == null || binding.etHubRadioGroup.isEmpty) {
          validationResult.isValid = false
          binding.etHubRadioGroup.makeInvalid()
          validationResult.appendMessage(context.getString(R.string.hint_hub))
        } else binding.etHubRadioGroup.makeValid()
      } else {
        if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty) {
          validationResult.isValid = false
          binding.etDriverRadioGroup.makeInvalid()
          validationResult.appendMessage(context.getString(R.string.text_driver))
        } else binding.etDriverRadioGroup.makeValid()
      }

      // Postponing requires notes, which a tap on a postpone reason fills through onItemSelected.
      if (binding.etFailureReasonNotes.isEmpty) {
        validationResult.isValid = false
        binding.etFailureReasonNotes.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.hint_notes))
      } else binding.etFailureReasonNotes.makeValid()
    } else if (status == AdminPackageStatus.RETURNED_BY_RECIPIENT.name) {
      // With delivered-to-sender on, the date replaces the hub/driver requirement, in line with
      // the switch listener that hides the radio group.
      if (binding.switchDeliveredToSender.isChecked) {
        if (binding.etDate.isEmpty) {
          validationResult.isValid = false
          binding.etDate.makeInvalid()
          validationResult.appendMessage(context.getString(R.string.hint_postpone_date))
        } else binding.etDate.makeValid()
      } else {
        // Handle radio group
        if (!binding.radioButtonDriver.isChecked) {
          if (selectedHub == null || binding.etHubRadioGroup.isEmpty) {
            validationResult.isValid = false
            binding.etHubRadioGroup.makeInvalid()
            validationResult.appendMessage(context.getString(R.string.hint_hub))
          } else binding.etHubRadioGroup.makeValid()
        } else {
          if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty) {
            validationResult.isValid = false
            binding.etDriverRadioGroup.makeInvalid()
            validationResult.appendMessage(context.getString(R.string.text_driver))
          } else binding.etDriverRadioGroup.makeValid()
        }
      }

      // Notes are required for a return whether or not it goes back to the sender.
      if (binding.etFailureReasonNotes.isEmpty) {
        validationResult.isValid = false
        binding.etFailureReasonNotes.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.hint_notes))
      } else binding.etFailureReasonNotes.makeValid()
    }  else if (status == AdminPackageStatus.PARTIALLY_DELIVERED.name) {
      // Handle radio group
      if (!binding.radioButtonDriver.isChecked) {
        if (selectedHub == null || binding.etHubRadioGroup.isEmpty) {
          validationResult.isValid = false
          binding.etHubRadioGroup.makeInvalid()
          validationResult.appendMessage(context.getString(R.string.hint_hub))
        } else binding.etHubRadioGroup.makeValid()
      } else {
        if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty) {
          validationResult.isValid = false
          binding.etDriverRadioGroup.makeInvalid()
          validationResult.appendMessage(context.getString(R.string.text_driver))
        } else binding.etDriverRadioGroup.makeValid()
      }

      // Notes are required for partial delivery even though no reasons list is shown.
      if (binding.etFailureReasonNotes.isEmpty) {
        validationResult.isValid = false
        binding.etFailureReasonNotes.makeInvalid()
        validationResult.appendMessage(context.getString(R.string.hint_notes))
      } else binding.etFailureReasonNotes.makeValid()
    }

    // Callers must check isValid; this method only marks fields and gathers messages and never
    // blocks submission itself.
    return validationResult
  }

  /**
   * The search runs on the IO dispatcher and touches views only on Main. The tag picks which of
   * the two driver lists receives the results. Errors are only logged.
   */
  private fun searchDrivers(searchPhrase: String, tag: DropdownTag) {
    // Connectivity is checked on the calling thread. When offline, only an error message is shown
    // and no coroutine starts.
    if (Helper.isInternetAvailable(context)) GlobalScope.launch(Dispatchers.IO) {
      try {
        val response = ApiAdapter.adminApiClient.getDrivers(searchPhrase)
        if (response.isSuccessful && response.body() != null) {
          withContext(Dispatchers.Main) {
            // DRIVERS fills the main list; any other tag, in practice DRIVERS_RADIO_DROPDOWN,
            // fills the radio-group list.
            val dropdownList = if (tag == DropdownTag.DRIVERS) binding.dropdownDrivers.rvDropdownList
            else binding.dropdownDriversRadio.rvDropdownList
            val drivers = response.body()!!
            (dropdownList.adapter as DropdownListAdapter).update(drivers)
            // Expands to exactly the number of results, so an empty result collapses to zero rows.
            dropdownList.expand(drivers.size)
          }
        }
      } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
      }
    } else Helper.showErrorMessage(context, Helper.getGlobalString(R.string.error_check_internet_connection))
  }

  /**
   * Loads the shelves for a hub picked in the main hub dropdown and pushes them into the shelf
   * list. A failed or empty response leaves the list cleared by onItemClick.
   */
  private fun getHubShelves(hubId: Long) {
    if (Helper.isInternetAvailable(context)) GlobalScope.launch(Dispatchers.IO) {
      try {
        val response = ApiAdapter.adminApiClient.getHubShelves(hubId)
        if (response.isSuccessful && response.body() != null) {
          withContext(Dispatchers.Main) {
            // A null data payload becomes an empty list, which makes the shelf overlay show the
            // no-shelves error instead of opening.
            shelvesList = response.body()!!.data ?: ArrayList()
            (binding.dropdownShelves.rvDropdownList.adapter as DropdownListAdapter).update(shelvesList)
          }
        }
      } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
      }
    } else Helper.showErrorMessage(context, Helper.getGlobalString(R.string.error_check_internet_connection))
  }

  /**
   * The wait dialog is shown before the connectivity check, so the offline branch has to hide it
   * again. Every path through the coroutine also ends in hideWaitDialog.
   */
  private fun callChangeStatus() {
    showWaitDialog()
    if (Helper.isInternetAvailable(context)) {
      GlobalScope.launch(Dispatchers.IO) {
        try {
          // Built inside the try, so a parse failure while building the body, such as a
          // non-numeric hub key, is caught below and reported like a network error.
          val changePackageStatusRequestBody = getChangeStatusRequestBody()
          val response = ApiAdapter.adminApiClient.changePackageStatus(changePackageStatusRequestBody)
          // Success needs both a 2xx code and a non-null body. Only then is the dialog dismissed
          // and the delegate asked to reload.
          if (response.isSuccessful && response.body() != null) withContext(Dispatchers.Main) {
            hideWaitDialog()
            alertDialog.dismiss()
            delegate.updatePackages()
          }
          else {
            try {
              // The error body is read as JSON and its message field is shown; optString gives an
              // empty string when that field is missing. A missing or non-JSON body lands in the
              // inner catch, which hides the wait dialog and shows nothing.
              val errorBodyString = response.errorBody()!!.string()
              val errorBody = JSONObject(errorBodyString)
              withContext(Dispatchers.Main) {
                hideWaitDialog()
                Helper.showErrorMessage(context, errorBody.optString("message"))
              }
            } catch (ex: Exception) {
              withContext(Dispatchers.Main) { hideWaitDialog() }
            }
          }
        } catch (ex: Exception) {
          // Network or parsing exceptions hide the wait dialog, are logged, and then show the
          // exception message, or its stack trace when the message is null.
          withContext(Dispatchers.Main) { hideWaitDialog() }
          Helper.logException(ex, Throwable().stackTraceToString())
          withContext(Dispatchers.Main) {
            Helper.showErrorMessage(context, ex.message ?: ex.stackTraceToString())
          }
        }
      }
    } else {
      hideWaitDialog()
      Helper.showErrorMessage(context, context.getString(R.string.error_check_internet_connection))
    }
  }

  /**
   * Each branch passes only the values its status collects, with nulls elsewhere. Hub lookups
   * carry their id as a string key that is parsed with toLong; for example, a key of "12" is sent
   * as 12. Statuses without a branch send just the package ids and the status key.
   */
  private fun getChangeStatusRequestBody(): ChangePackageStatusRequestBody {
    val status = selectedStatus?.key
    return when {
      status == AdminPackageStatus.ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null, selectedDriver?.id)
      status == AdminPackageStatus.REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null, selectedDriver?.id)
      status == AdminPackageStatus.ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null, selectedDriver?.id)
      status == AdminPackageStatus.SCANNED_BY_DRIVER_AND_IN_CAR.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null, selectedDriver?.id, null, null, null, null, null,
          if (binding.switchIsShipmentFailed.isChecked) binding.etNumberOfAttempts.text.toInt() else null,
          binding.switchIsShipmentFailed.isChecked)
      status == AdminPackageStatus.SCANNED_BY_HANDLER_AND_UNLOADED.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null, null, selectedHub?.key?.toLong())
      status == AdminPackageStatus.MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null, null, selectedHub?.key?.toLong(), selectedShelf?.id)
      status == AdminPackageStatus.OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null, null, selectedHub?.key?.toLong())
      status == AdminPackageStatus.DELIVERED_TO_RECIPIENT.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null,
          if (binding.radioButtonDriver.isChecked) selectedDriver?.id else null,
          if (binding.radioButtonHub.isChecked) selectedHub?.key?.toLong() else null,
          null, binding.etDate.text)
      status == AdminPackageStatus.POSTPONED_DELIVERY.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null,
          if (binding.radioButtonDriver.isChecked) selectedDriver?.id else null,
          if (binding.radioButtonHub.isChecked) selectedHub?.key?.toLong() else null,
          null, null, binding.etDate.text, binding.etFailureReasonNotes.text)
      status == AdminPackageStatus.RETURNED_BY_RECIPIENT.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, selectedFailureReason?.key,
          if (!binding.switchDeliveredToSender.isChecked &&
              binding.radioButtonDriver.isChecked) selectedDriver?.id else null,
          if (!binding.switchDeliveredToSender.isChecked &&
              binding.radioButtonHub.isChecked) selectedHub?.key?.toLong() else null,
          null,
          if (binding.switchDeliveredToSender.isChecked) binding.etDate.text else null,
          customerNotes = binding.etFailureReasonNotes.text,
          isReceiverPaysCost = if (!binding.switchDeliveredToSender.isChecked)
                               binding.switchReceiverPaysCost.isChecked else null)
      status == AdminPackageStatus.PARTIALLY_DELIVERED.name -> ChangePackageStatusRequestBody(packagesIdsList,
          selectedStatus!!.key, null,
          if (!binding.switchDeliveredToSender.isChecked &&
              binding.radioButtonDriver.isChecked) selectedDriver?.id else null,
          if (!binding.switchDeliveredToSender.isChecked &&
              binding.radioButtonHub.isChecked) selectedHub?.key?.toLong() else null,
          null, null, null, binding.etFailureReasonNotes.text)
      else -> ChangePackageStatusRequestBody(packagesIdsList, selectedStatus!!.key)
    }
  }

  /**
   * Rebuilt on every access, one id per entry of packages in the same order. A null entry
   * contributes -1; for example, a package with id 5 followed by a null gives [5, -1].
   */
  private val packagesIdsList: ArrayList<Long>
    get() {
      val ids = ArrayList<Long>()
      for (pkg in packages) {
        ids.add(pkg?.id ?: -1)
      }
      return ids
    }

  /**
   * Hides the keyboard through the dialog window's token and takes focus off the free-text fields,
   * which also stops their focus-gated listeners from acting on later text changes.
   */
  private fun clearFocus() {
    val imm = context
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val binder = alertDialog.window?.decorView?.windowToken
    imm.hideSoftInputFromWindow(binder, 0)

    binding.etDriver.clearFocus()
    binding.etDriverRadioGroup.clearFocus()
    binding.etNumberOfAttempts.clearFocus()
    binding.etFailureReasonNotes.clearFocus()
  }

  /**
   * Resets every input and selection except the chosen status and the failure-reason selection.
   * Setting the switches to false fires their listeners when they change state; turning
   * delivered-to-sender off, for example, makes the hub/driver radios visible again. That is why
   * onItemClick calls handleStatusSelection after this, not before.
   */
  private fun clearForm() {
    selectedDriver = null
    binding.etDriver.text = ""
    binding.etDriver.makeValid()
    binding.etNumberOfAttempts.text = ""
    binding.etNumberOfAttempts.makeValid()
    selectedHub = null
    binding.etHub.text = ""
    binding.etHub.makeValid()
    selectedShelf = null
    binding.etShelf.text = ""
    binding.etShelf.makeValid()
    binding.etDate.text = ""
    binding.etDate.makeValid()
    // Also clears both radio-group texts, the shared hub and driver selections, and collapses both
    // radio dropdowns.
    makeHubRadioButtonChecked()
    binding.etFailureReasonNotes.text = ""
    binding.etFailureReasonNotes.makeValid()
    binding.switchReceiverPaysCost.isChecked = false
    binding.switchDeliveredToSender.isChecked = false
    binding.switchIsShipmentFailed.isChecked = false
  }

  /**
   * Dispatches on the tag given to each adapter in initRecyclers. Lookup and Shelf picks are
   * type-checked with `is`, while driver picks are cast directly to User.
   */
  override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
    when (tag) {
      DropdownTag.STATUSES -> if (item is Lookup) {
        // All dropdowns are collapsed, because a new status may hide the containers that held any
        // open list.
        binding.dropdownStatuses.rvDropdownList.collapse()
        binding.dropdownDrivers.rvDropdownList.collapse()
        binding.dropdownDriversRadio.rvDropdownList.collapse()
        binding.dropdownHubs.rvDropdownList.collapse()
        binding.dropdownHubsRadio.rvDropdownList.collapse()
        binding.dropdownShelves.rvDropdownList.collapse()
        binding.dropdownStatuses.rvDropdownList.setSelectedItem(item)
        binding.etStatus.clearEditTextFocus()
        binding.etStatus.setText(item.toString())
        selectedStatus = item
        // The form must be cleared before handleStatusSelection. Otherwise values and switch side
        // effects from the previous status would survive into the new one.
        clearForm() //Remove other choices
        handleStatusSelection(item)
      }
      DropdownTag.DRIVERS -> {
        clearFocus()
        binding.dropdownDrivers.rvDropdownList.collapse()
        binding.dropdownDrivers.rvDropdownList.setSelectedItem(item)
        binding.etDriver.setText(item.toString())
        // Driver adapters are filled only with search results, so the item is expected to be a
        // User.
        selectedDriver = item as User
      }
      DropdownTag.DRIVERS_RADIO_DROPDOWN -> {
        clearFocus()
        binding.dropdownDriversRadio.rvDropdownList.collapse()
        binding.dropdownDriversRadio.rvDropdownList.setSelectedItem(item)
        binding.etDriverRadioGroup.setText(item.toString())
        selectedDriver = item as User
      }
      DropdownTag.HUBS -> if (item is Lookup) {
        binding.dropdownHubs.rvDropdownList.collapse()
        binding.dropdownHubs.rvDropdownList.setSelectedItem(item)
        binding.etHub.clearEditTextFocus()
        binding.etHub.setText(item.toString())
        selectedHub = item

        // Clear selected shelf in case user is changing the hub
        binding.etShelf.text = ""
        // The old shelf belonged to the previous hub. It is cleared and the shelf list emptied
        // until the new hub's shelves arrive.
        selectedShelf = null
        (binding.dropdownShelves.rvDropdownList.adapter as DropdownListAdapter).update(ArrayList())

        // The key must be non-null and numeric, otherwise this line throws on the main thread,
        // outside any try.
        getHubShelves(item.key!!.toLong())
      }
      DropdownTag.HUBS_RADIO_DROPDOWN -> if (item is Lookup) {
        binding.dropdownHubsRadio.rvDropdownList.collapse()
        binding.dropdownHubsRadio.rvDropdownList.setSelectedItem(item)
        binding.etHubRadioGroup.clearEditTextFocus()
        binding.etHubRadioGroup.setText(item.toString())
        // Unlike the main hub dropdown, a hub picked in the radio group loads no shelves, since no
        // status that uses the radio group asks for a shelf.
        selectedHub = item
      }
      DropdownTag.SHELVES -> if (item is Shelf) {
        binding.dropdownShelves.rvDropdownList.collapse()
        binding.dropdownShelves.rvDropdownList.setSelectedItem(item)
        binding.etShelf.clearEditTextFocus()
        binding.etShelf.setText(item.toString())
        selectedShelf = item
      }
      else -> return
    }

    // Tags without a case return early and skip this.
    clearFocus()
  }

  /**
   * Dispatches by view id; every registered view is non-null here, so the `!!` holds for the
   * listeners set in initListeners.
   */
  override fun onClick(view: View?) {
    when (view!!.id) {
      R.id.container_view -> clearFocus()
      R.id.button_done -> {
        clearFocus()

        // Validation runs even when no status is chosen; it then finds no branch and returns
        // untouched, and the null check below reports the missing status instead.
        val validationResult = validateInput()
        if (selectedStatus != null) {
          if (validationResult.isValid) callChangeStatus()
          else Helper.showErrorMessage(context, validationResult.messages)
        } else Helper.showErrorMessage(context, context.getString(R.string.error_select_status))
      }
      R.id.button_cancel -> alertDialog.dismiss()
      // Expands to the full hub count; the list contents never change after setup.
      R.id.hub_dropdown_overlay -> binding.dropdownHubs.rvDropdownList.expand(hubsLookupList.size)
      // The shelf list opens only after getHubShelves has stored a non-empty list for the picked
      // hub.
      R.id.shelf_dropdown_overlay -> if (shelvesList.isNotEmpty()) binding.dropdownShelves.rvDropdownList.expand(shelvesList.size)
      else Helper.showErrorMessage(context, context.getString(R.string.error_no_shelves))
      R.id.status_dropdown_overlay -> binding.dropdownStatuses.rvDropdownList.expand(statusesLookupList.size)
      R.id.date_overlay -> {
        // DatePicker and Calendar both count months from 0, so the picked month is stored
        // unchanged.
        val listener = DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
          myCalendar[Calendar.YEAR] = year
          myCalendar[Calendar.MONTH] = month
          myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
          // The picked day is turned into a LocalDate in the system zone and formatted with the
          // shared default pattern, so the field's text is what the request sends as the date.
          binding.etDate.setText(myCalendar.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().format(
              DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value)))
        }
        // myCalendar starts at the current time and keeps the last picked date, which the picker
        // opens on. The earliest allowed date is always today, so a later pick can be corrected.
        val picker = DatePickerDialog(context, listener, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
            myCalendar[Calendar.DAY_OF_MONTH])
        // Block dates before today
        picker.datePicker.minDate = System.currentTimeMillis()
        // The result reaches the form only through the listener; closing the picker without
        // picking leaves the date field as it was.
        picker.show()
      }
      // Switches to driver mode and clears both modes' selections and texts.
      R.id.linear_layout_driver -> makeDriverRadioButtonChecked()
      R.id.linear_layout_hub -> makeHubRadioButtonChecked()
      R.id.radio_hub_dropdown_overlay -> binding.dropdownHubsRadio.rvDropdownList.expand(hubsLookupList.size)
    }
  }

  /**
   * A picked reason writes its display value into the notes field and is stored for
   * RETURNED_BY_RECIPIENT requests. The notes text can then be edited freely, and the edited text
   * is what gets sent.
   */
  override fun onItemSelected(lookup: Lookup) {
    binding.etFailureReasonNotes.text = lookup.value
    selectedFailureReason = lookup
  }

  /**
   * Outside a JaltaToActivity no wait dialog is shown.
   */
  private fun showWaitDialog() {
    if (context is JaltaToActivity) (context as JaltaToActivity).showWaitDialog()
  }

  /**
   * Internal, so other code in the module can hide the wait dialog. Like showWaitDialog, it does
   * nothing outside a JaltaToActivity.
   */
  internal fun hideWaitDialog() {
    if (context is JaltaToActivity) (context as JaltaToActivity).hideWaitDialog()
  }
}
