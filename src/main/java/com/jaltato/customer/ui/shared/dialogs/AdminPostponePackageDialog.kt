/*
 * Shows an admin dialog for postponing one package: the admin picks a driver, a date and notes,
 * and the dialog hands a request body to the delegate. showDialog must run first, because it
 * builds the binding and the AlertDialog that every other method reads. Typing in the driver field
 * is debounced and searches drivers on an IO coroutine, and the results fill the dropdown on the
 * main thread. onItemClick stores the picked User in selectedDriver. Done calls validateInput, and
 * only when all three fields pass does it build the body, call delegate.postponePackage and
 * dismiss.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.PostponePackageRequestBody
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.DialogAdminPostponePackageBinding
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsDelegate
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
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
 * The dialog implements both listener interfaces and passes itself to the dropdown adapter, so
 * driver picks come back through onItemClick.
 */
class AdminPostponePackageDialog(
    var context: Context,
    private val pkg: Package,
    private var delegate: AdminShipmentsDelegate
) : View.OnClickListener, OnDropDownItemClickListener {

    /**
     * Both lateinit fields are assigned in showDialog. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAdminPostponePackageBinding
    lateinit var alertDialog: AlertDialog
    /**
     * Only onItemClick sets this, and typed search text clears it. validateInput rejects the form
     * while it is null.
     */
    private var selectedDriver: User? = null
    /**
     * This one Calendar lives as long as the dialog and keeps the last picked date. Reopening the
     * picker starts there, or at the time the dialog object was created if no date has been
     * picked.
     */
    private val myCalendar = Calendar.getInstance()

    fun showDialog() {
        // init alertDialog.
        val alertDialogBuilder = AlertDialog.Builder(context, 0)
        val layoutInflater = LayoutInflater.from(context)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_admin_postpone_package,
            null,
            false
        )
        alertDialogBuilder.setView(binding.root)
        alertDialog = alertDialogBuilder.create()

        binding.buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // On failure the dialog stays open, the bad fields are marked by validateInput and an
        // error message is shown.
        binding.buttonDone.setOnClickListener {
            if (validateInput()) {
                delegate.postponePackage(
                    pkg,
                    constructPostponePackageRequestBody()
                )
                alertDialog.dismiss()
            } else {
                Helper.showErrorMessage(
                    context,
                    Helper.getGlobalString(R.string.error_message_fill_all_fields)
                )
            }
        }

        binding.containerView.setOnClickListener {
            clearFocus()
        }

        // The list starts empty. searchDrivers replaces its contents through the adapter's update.
        with(binding.dropdownDrivers.rvDropdownList) {
            layoutManager = LinearLayoutManager(context)
            adapter = DropdownListAdapter(
                mutableListOf(),
                this@AdminPostponePackageDialog,
                DropdownTag.CREATE_ADDRESS_DIALOG
            )
        }

        // searching text change listener.
        val searchPostponeDriver = binding.etDriver.editText
        // Debounce emits a text only after 500 ms without further changes, so typing "ab" quickly
        // sends one search for "ab", not one for "a" and one for "ab".
        searchPostponeDriver!!.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Debounce delivers on a background scheduler; observeOn hands each text back
                    // to the UI thread. The focus check skips text set in code: onItemClick clears
                    // focus right after setText, so that change collapses the list instead of
                    // searching again. Typed text drops the picked driver until one is picked again.
                    if (binding.etDriver.editText.hasFocus() && it.isNotEmpty()) {
                        binding.dropdownDrivers.rvDropdownList.selectedItem = null
                        selectedDriver = null
                        searchDrivers(it.toString(), DropdownTag.DRIVERS)
                    } else {
                        (context as Activity).runOnUiThread {
                            binding.dropdownDrivers.rvDropdownList.collapse()
                        }
                    }
                },
                {
                    // In RxJava an error ends the subscription, so no searches run after this
                    // handler fires.
                    Log.e("MainActivity", it.toString())
                }
            )

        // Disabling the field means its text can come only from the date picker, which opens when
        // the overlay is tapped.
        binding.etPostponeDate.editText.isEnabled = false
        binding.deliveryDateOverlay.setOnClickListener {
            val dateSetListener =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    myCalendar.set(Calendar.YEAR, year)
                    // DatePicker months are zero-based like Calendar.MONTH, so March arrives as 2
                    // and is stored unchanged.
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // The picked date is turned into a LocalDate in the system zone and formatted
                    // with the app's default pattern. This text is what the request body sends as
                    // the date.
                    binding.etPostponeDate.setText(
                        myCalendar.time
                            .toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate()
                            .format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                    )
                }

            DatePickerDialog(
                context,
                dateSetListener,
                // set DatePickerDialog to point to today's date when it loads up
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // show alertDialog.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Looks at the clicked view's id: container_view clears focus, and any other id or a null view
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.container_view -> {
                clearFocus()
            }
        }
    }

    private fun clearFocus() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the dialog window's token, because the dialog has its own
        // window.
        imm.hideSoftInputFromWindow(alertDialog.window?.decorView?.windowToken, 0)
        // Losing focus here sends any later text change in the driver field down the collapse
        // branch of the search subscription.
        binding.etDriver.clearFocus()
        binding.etNotes.clearFocus()
    }

    private fun validateInput(): Boolean {
        // Every check runs without stopping early, so all invalid fields are marked in one pass.
        var isValid = true

        if (selectedDriver == null) {
            binding.etDriver.makeInvalid()
            isValid = false
        } else {
            binding.etDriver.makeValid()
        }

        if (binding.etPostponeDate.isEmpty()) {
            binding.etPostponeDate.makeInvalid()
            isValid = false
        } else {
            binding.etPostponeDate.makeValid()
        }

        if (binding.etNotes.isEmpty()) {
            binding.etNotes.makeInvalid()
            isValid = false
        } else {
            binding.etNotes.makeValid()
        }

        return isValid
    }

    private fun constructPostponePackageRequestBody(): PostponePackageRequestBody {
        // An empty notes field becomes null in the body. After validateInput passes, notes are not
        // empty.
        val notes = if (binding.etNotes.text.isNullOrEmpty()) {
            null
        } else {
            binding.etNotes.text
        }

        // The -1 fallback is used only when no driver is picked. Done reaches this code only after
        // validation has confirmed a driver.
        val carrierId = selectedDriver?.id ?: -1L

        return PostponePackageRequestBody(
            carrierId,
            notes,
            binding.etPostponeDate.text
        )
    }

    private fun searchDrivers(searchPhrase: String, tag: DropdownTag) {
        // With no connection, no request is made and only the error message is shown.
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.getDrivers(
                        searchPhrase
                    )

                    if (response.isSuccessful && response.body() != null) {
                        val list = response.body()!!
                        // The adapter and view can only be touched on the main thread, so the work
                        // switches there. The list is expanded to fit the number of drivers
                        // returned.
                        withContext(Dispatchers.Main) {
                            (binding.dropdownDrivers.rvDropdownList.adapter as DropdownListAdapter).update(
                                list
                            )
                            binding.dropdownDrivers.rvDropdownList.expand(list.size)
                        }
                    } else {
                        // A failed response's body is parsed as JSON and shown as text. If the
                        // body is missing or is not JSON, the inner catch just collapses the list.
                        try {
                            val errorResponse = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    context,
                                    errorResponse.toString()
                                )
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                binding.dropdownDrivers.rvDropdownList.collapse()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any other failure, such as a network exception, is logged with a stack trace
                    // and then shown to the user.
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(
                            context,
                            e.toString()
                        )
                    }
                }
            }
        } else {
            Helper.showErrorMessage(
                context,
                Helper.getGlobalString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * The order matters: setText triggers textChanges, but its debounced value arrives after
     * clearFocus has run, so it collapses the list instead of searching. The cast assumes every
     * item in this list is a User; any other DropdownItem throws ClassCastException.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        binding.dropdownDrivers.rvDropdownList.collapse()
        binding.dropdownDrivers.rvDropdownList.selectedItem = item
        binding.etDriver.setText(item.toString())
        selectedDriver = item as User
        clearFocus()
    }
}
