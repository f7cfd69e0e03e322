/*
 * Collects the remaining sign-up details for a user whose name, email and password arrive as
 * intent extras, and posts them to the sign-up API. Typing in the address field runs a debounced
 * village search that fills a dropdown list; picking an item stores it as the selection and writes
 * it back into the field. On Done, validateInput marks each field valid or invalid, and only a
 * fully valid form reaches callSignUp, whose successful response closes the activity. Network
 * calls run in lifecycleScope on the IO dispatcher and switch to Main for list updates, the wait
 * dialog and error messages.
 */
package com.jaltato.customer.ui.customer.signUp

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.SignUpRequestBody
import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.ActivitySignUpBinding
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.IntentAnimation
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.yariksoffice.lingver.Lingver

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import maes.tech.intentanim.CustomIntent

import org.json.JSONObject

/**
 * Acts as the click listener for both buttons and as the dropdown's item listener, so button
 * clicks and village picks all come back to this class.
 */
class SignUpActivity : JaltaToActivity(), View.OnClickListener, OnDropDownItemClickListener {

    /**
     * These three come from the intent in onCreate and fall back to an empty string when an extra
     * is missing, so they are always set before onClick reads them.
     */
    private lateinit var username: String
    private lateinit var email: String
    private lateinit var password: String
    lateinit var binding: ActivitySignUpBinding
    /**
     * Starts empty, so the dropdown shows nothing until the first search result replaces its
     * contents through the adapter's update.
     */
    private var villagesList: List<DropdownItem> = emptyList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        username = intent.getStringExtra(BundleKeys.USER_NAME.name) ?: ""
        email = intent.getStringExtra(BundleKeys.USER_EMAIL.name) ?: ""
        password = intent.getStringExtra(BundleKeys.USER_PASSWORD.name) ?: ""

        binding.toolbarMain.textHeader.text = getString(R.string.text_hi) + " $username"


        binding.dropdownVillages.rvDropdownList.layoutManager = LinearLayoutManager(this)
        // The adapter is given this activity as its listener, and the tag is handed back to
        // onItemClick with each pick.
        binding.dropdownVillages.rvDropdownList.setAdapter(DropdownListAdapter(villagesList, this,  DropdownTag.SIGN_UP_VILLAGES))



        binding.buttonDone.setOnClickListener (this)
        binding.buttonExit.setOnClickListener (this)

        // search villages once the address text settles
        binding.etAddress.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { s: CharSequence? ->
                    if (binding.etAddress.editText.hasFocus()) {
                        // Only non-empty text starts a search. Clearing the selection here means
                        // editing the text after a pick makes the address invalid until a new
                        // village is chosen. The focus check uses the focus state 500 ms after the
                        // last change, so text set by onItemClick, which clears focus first, does
                        // not start a new search.
                        if (s!!.isNotEmpty()) {
                            binding.dropdownVillages.rvDropdownList.setSelectedItem(null)
                            searchVillages(s.toString())
                        }
                    }
                },
                { throwable: Throwable? ->
                    Log.e(
                        "MainActivity",
                        throwable.toString()
                    )
                })
    }


    /**
     * Plays the exit transition after the normal finish. An Arabic locale uses the LTR animation
     * and any other locale uses RTL. Both the exit button and a successful sign-up pass through
     * here.
     */
    override fun finish() {
        super.finish()
        if(Lingver.getInstance().getLocale().toString()==AppLanguages.ARABIC.value){
            CustomIntent.customType(this, IntentAnimation.LTR.value)
        }else{
            CustomIntent.customType(this,IntentAnimation.RTL.value)
        }
    }


    /**
     * Every check runs without returning early, so all invalid fields are marked in one pass
     * before the combined result is returned.
     */
    private fun validateInput(): Boolean {
        var isValid = true
        // The required number length depends on this currency comparison: at least 8 characters in
        // one branch and exactly 10 in the other, so an 11-character number passes the first
        // branch but fails the second.
        if("JOD" == AppCurrency.BHD.value){
            if (binding.etMobileNumber.text.isNotEmpty() && binding.etMobileNumber.text.length >= 8) {
                binding.etMobileNumber.makeValid()
            } else {
                binding.etMobileNumber.makeInvalid()
                isValid = false
            }
        }else{
            if (binding.etMobileNumber.text.isNotEmpty() && binding.etMobileNumber.text.length == 10) {
                binding.etMobileNumber.makeValid()
            } else {
                binding.etMobileNumber.makeInvalid()
                isValid = false
            }
        }

        // Both conditions are needed: text typed without picking a village from the dropdown
        // leaves selectedItem null and fails, as does a selection with the field emptied.
        if (binding.dropdownVillages.rvDropdownList.selectedItem  !=null && binding.etAddress.text.isNotEmpty()) {

            binding.etAddress.makeValid()
        } else {
            binding.etAddress.makeInvalid()
            isValid = false
        }


        if (binding.etAddressDescription.text.isEmpty()) {
            binding.etAddressDescription.makeInvalid()
            isValid = false
        } else {
            binding.etAddressDescription.makeValid()

        }
        return isValid

    }

    // to remove keyboard when user touches outside of the focused text field
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the first touch of a gesture is checked. If it lands outside the focused EditText's
        // on-screen bounds, focus is cleared and the keyboard hidden.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus

            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)

                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }

        // The event is always passed on, so the touch still reaches the view under the finger
        // after the keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }

    private fun searchVillages(searchPhrase: String) {
        if (Helper.isInternetAvailable(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // paging arguments keep their default values
                    val response = ApiAdapter.apiClient.getVillages(search = searchPhrase)
                    // A successful status with an empty body falls into the error branch.
                    if (response.isSuccessful && response.body() != null) {
                        val searchVillagesResponse: GetVillagesResponse = response.body()!!
                        withContext(Dispatchers.Main) {
                            (binding.dropdownVillages.rvDropdownList.adapter as DropdownListAdapter).update(searchVillagesResponse.data)
                            // The list is expanded to the number of returned villages, so an empty
                            // result gives it a size of zero.
                            binding.dropdownVillages.rvDropdownList.expand(searchVillagesResponse.data.size)
                        }
                    } else {
                        try {
                            // The error body is parsed as JSON and its "error" field is shown. A
                            // missing body or non-JSON text throws, and the catch below shows the
                            // general error message.
                            val errorBody = response.errorBody()!!.string()
                            val errObj = JSONObject(errorBody)
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(this@SignUpActivity, errObj.optString("error"))
                            }
                        } catch (ex: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(this@SignUpActivity, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed call or parsing step is logged, and its exception text is shown to
                    // the user.
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(this@SignUpActivity, e.toString())
                    }
                }
            }
        } else {
            Helper.showErrorMessage(
                this,
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callSignUp(signUpRequestBody: SignUpRequestBody) {
        // The wait dialog opens before the connectivity check, so every branch below, including
        // the offline one, must hide it again.
        showWaitDialog()
        if (Helper.isInternetAvailable(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.signUp(signUpRequestBody)
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            hideWaitDialog()
                            // On success the response body is not read; the activity simply closes
                            // through the overridden finish.
                            finish()
                        }
                    } else {
                        val errorBody = response.errorBody()?.string()
                        withContext(Dispatchers.Main) {
                            hideWaitDialog()
                            // The raw error body text is shown as is, or an empty string when
                            // there is none.
                            Helper.showErrorMessage(this@SignUpActivity, errorBody ?: "")
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                        Helper.showErrorMessage(this@SignUpActivity, e.toString())
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                this,
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Selects the village and clears focus before setting the text, so the debounced watcher sees
     * no focus and does not search again for the chosen name.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        binding.dropdownVillages.rvDropdownList.collapse()
        binding.dropdownVillages.rvDropdownList.setSelectedItem(item)
        binding.etAddress.editText.clearFocus()
        binding.etAddress.editText.setText(item.toString())
    }


    override fun onClick(view: View?) {
        when(view!!.id){
            R.id.button_done -> {
               if(validateInput()){
                   // Combines the three intent values with the form fields. The address is built
                   // from the selected item, cast to Village, plus the description text.
                   // validateInput has already made sure a selection exists.
                   val signUpRequestBody = SignUpRequestBody(
                       username,
                       binding.etBusinessName.text,
                       binding.etRegistrationNumber.text,
                       binding.etMobileNumber.text,
                       email,
                       password,
                       Address.getAddressFromVillage(
                           binding.dropdownVillages.rvDropdownList.selectedItem as Village,
                           binding.etAddressDescription.text
                       )
                   )
                   callSignUp(signUpRequestBody)
               }else{
                   // Shown when any check fails; the invalid fields are already marked by
                   // validateInput.
                   Toast.makeText(this, "Please fill required fields", Toast.LENGTH_LONG).show()
               }

            }
            R.id.button_exit -> {
                finish()
            }
        }
    }
}
