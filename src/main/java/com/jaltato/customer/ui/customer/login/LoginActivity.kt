/*
 * Runs the sign-in screen, which offers a login form that can switch to an account-creation form,
 * a language toggle, a barcode field for tracking, and a bottom sheet that chooses between
 * customer and admin login. A tap on the main button is checked by validateInput and then by the
 * length and password rules in onClick. It then either sends the credentials through callLoginApi
 * or callAdminLoginApi, or passes the typed values to SignUpActivity. Both login calls run the
 * request on the IO dispatcher and switch to the main thread to dismiss the wait dialog, show
 * errors or navigate. The fields inputMode and isAdmin are shared state: onClick reads both, while
 * handleModeVisibility and onUserSelected change them.
 */
package com.jaltato.customer.ui.customer.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.MainActivity
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.databinding.ActivityLoginBinding
import com.jaltato.customer.databinding.DialogForceUpdateBinding
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.admin.users.UserType
import com.jaltato.customer.ui.bottomSheets.UserTypeBottomSheet
import com.jaltato.customer.ui.customer.signUp.SignUpActivity
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.IntentAnimation
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.UserRoles
import com.jaltato.customer.utils.interfaces.UserTypeListener
import com.yariksoffice.lingver.Lingver
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maes.tech.intentanim.CustomIntent
import org.json.JSONObject

/**
 * Registers itself as the click listener for four views and as the UserTypeListener given to
 * UserTypeBottomSheet, so a role chosen in the sheet comes back through onUserSelected.
 */
class LoginActivity : JaltaToActivity() , View.OnClickListener, UserTypeListener {

    private lateinit var binding : ActivityLoginBinding
    /**
     * Starts in LOGIN and is flipped by handleModeVisibility; it decides whether validateInput
     * also checks the username and whether the main button logs in or opens sign-up.
     */
    private var inputMode = InputMode.LOGIN
    /**
     * Set only by onUserSelected; when true the login button goes to callAdminLoginApi instead of
     * callLoginApi.
     */
    private var isAdmin = false

    /**
     * The binding is inflated and set as content before any listener is attached, because every
     * later step reads views from it; the password field is given a masked text input type in
     * code.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageViewLanguage.setOnClickListener(this)
        binding.buttonLogin.setOnClickListener(this)
        binding.textViewCreateNewUser.setOnClickListener(this)
        binding.imageViewCompanyLogo.setOnClickListener(this)

        binding.etPassword.editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        binding.textCompanyName.text = "Sample Store"
        binding.jaltatoLogoContainer.visibility = View.GONE

        // Attaches the IME action listener to the barcode field once the binding exists.
        addTrackShipmentHandler()
    }

    /**
     * Checks every required field instead of stopping at the first empty one, so all empty fields
     * are marked at once and filled ones are reset to valid. For example, an empty email with a
     * filled password marks the email invalid, marks the password valid and returns false.
     */
    private fun validateInput(): Boolean {
        var valid = true

        if (binding.etEmail.text.isEmpty()) {
            binding.etEmail.makeInvalid()
            valid = false
        } else {
            binding.etEmail.makeValid()
        }

        if (binding.etPassword.text.isEmpty()) {
            binding.etPassword.makeInvalid()
            valid = false
        } else {
            binding.etPassword.makeValid()
        }

        // The username only counts outside LOGIN mode, which is when handleModeVisibility makes
        // that field visible.
        if (inputMode != InputMode.LOGIN) {
            if (binding.etUsername.text.isEmpty()) {
                binding.etUsername.makeInvalid()
                valid = false
            } else {
                binding.etUsername.makeValid()
            }
        }
        return valid
    }

    private fun addTrackShipmentHandler() {
        // Only the Done action is consumed: it tracks a non-empty barcode, hides the keyboard and
        // drops focus even when the field is empty, and returns true; any other action returns
        // false so default handling still runs.
        binding.etTrackBarcode.setOnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(binding.etTrackBarcode.text.toString().isNotEmpty()){
                    trackShipment(binding.etTrackBarcode.text.toString(),false)
                }
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etTrackBarcode.windowToken, 0)
                binding.etTrackBarcode.clearFocus()
                true
            } else false
        }
    }

    /**
     * On each finger-down, if an EditText has focus and the touch falls outside its on-screen
     * rectangle, focus is cleared and the keyboard hidden. The event is still passed to super, so
     * the tapped view receives it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // The global visible rect and rawX/rawY are both in screen coordinates, so the
                // contains check compares like with like.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun handleModeVisibility(){
        // Toggles the screen between the login form and the account creation form
        if(inputMode == InputMode.LOGIN){
            // Going from LOGIN to REGISTER shows the username field because validateInput will now
            // require it, hides the change-password link and relabels the button, link and title.
            binding.etUsername.visibility = View.VISIBLE
            binding.textViewChangePassword.visibility = View.GONE
            binding.buttonLogin.text = getString(R.string.button_register)
            binding.textViewCreateNewUser.text = getString(R.string.title_login)
            binding.textViewLoginTitle.text = getString(R.string.title_new_account_creation)
            inputMode = InputMode.REGISTER
        }else{
            // Going back to LOGIN hides the username again, so validateInput stops checking it.
            binding.etUsername.visibility = View.GONE
            binding.textViewChangePassword.visibility = View.VISIBLE
            binding.buttonLogin.text = getString(R.string.button_login)
            binding.textViewCreateNewUser.text = getString(R.string.title_create_new_account)
            binding.textViewLoginTitle.text = getString(R.string.title_login)
            inputMode = InputMode.LOGIN
        }
    }

    /**
     * Compares the current locale string with the Arabic value; Arabic switches to English, and
     * any other locale switches to Arabic. The screen then relaunches itself in a cleared task so
     * every view is inflated again in the new language, and finish closes this instance.
     */
    private fun handleLanguage(){
        if(Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value){
            Lingver.getInstance().setLocale(this, AppLanguages.ENGLISH.value)
            val i = Intent(this, LoginActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
            finish()
        }else{
            Lingver.getInstance().setLocale(this, AppLanguages.ARABIC.value)
            val i = Intent(this, LoginActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
            finish()
        }
    }

    /**
     * Reached from callLoginApi on the main thread after the login response has been saved;
     * IS_LOGIN=true is passed to MainActivity, the transition direction follows the language (RTL
     * for Arabic), and finish removes the login screen from the back stack.
     */
    internal fun navigateFromLoginToSummary() {
        // For customer
        val i = Intent(this, MainActivity::class.java)
        i.putExtra(BundleKeys.IS_LOGIN.name, true)
        startActivity(i)
        if(Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value){
            CustomIntent.customType(this, IntentAnimation.RTL.value)
        }else{
            CustomIntent.customType(this, IntentAnimation.LTR.value)
        }
        finish()
    }

    /**
     * Same route as the customer one but opens AdminMainActivity; it is reached only after the
     * admin role check and the minimum-version check in callAdminLoginApi.
     */
    internal fun navigateFromLoginToAdminSummary() {
        // For Admin
        val i = Intent(this, AdminMainActivity::class.java)
        i.putExtra(BundleKeys.IS_LOGIN.name, true)
        startActivity(i)
        if(Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value){
            CustomIntent.customType(this, IntentAnimation.RTL.value)
        }else{
            CustomIntent.customType(this, IntentAnimation.LTR.value)
        }
        finish()
    }

    /**
     * Hands the email, password and username to SignUpActivity under BundleKeys names; unlike the
     * login routes it does not call finish, so going back returns to this form with its input.
     */
    private fun navigateFromLoginToSignUp() {
        val i = Intent(this, SignUpActivity::class.java)
        i.putExtra(BundleKeys.USER_EMAIL.name, binding.etEmail.text)
        i.putExtra(BundleKeys.USER_PASSWORD.name, binding.etPassword.text)
        i.putExtra(BundleKeys.USER_NAME.name, binding.etUsername.text)
        startActivity(i)
        if(Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value){
            CustomIntent.customType(this, IntentAnimation.RTL.value)
        }else{
            CustomIntent.customType(this, IntentAnimation.LTR.value)
        }
    }

    private fun callLoginApi(){
        // The device identifier is read from preferences and generated once when empty, then
        // saved, so later logins from this install send the same value.
        var uuid: String = SharedPreferenceWrapper.getUUID()
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            SharedPreferenceWrapper.saveUUID(uuid)
        }

        val requestBody = LoginRequestBody(
            binding.etEmail.text,
            binding.etPassword.text,
            Device(uuid, platform = "ANDROID"),
            "MOBILE",
            163
        )

        // The wait dialog is shown before the connectivity check, so both the online and the
        // offline branch hide it again.
        showWaitDialog()

        if(Helper.isInternetAvailable(this)){
            GlobalScope.launch(Dispatchers.IO){
                try{
                    val response = ApiAdapter.apiClient.login(requestBody)
                    withContext(Dispatchers.Main){
                        hideWaitDialog()
                    }
                    // Success needs both a successful status and a non-null body; the response is
                    // saved and the logged-in flag set before navigating, so the next screen finds
                    // them already stored.
                    if(response.isSuccessful && response.body()!= null){
                        val loginResponse: LoginResponse = response.body()!!
                        SharedPreferenceWrapper.saveLoginResponse(loginResponse)
                        SharedPreferenceWrapper.saveIsLoggedIn(true)
                        withContext(Dispatchers.Main){
                            navigateFromLoginToSummary()
                        }
                    }else{
                        // Error bodies are read as JSON with an error field, and optString gives
                        // an empty string if that key is absent. A missing body or non-JSON text
                        // throws here and shows the general error message instead.
                        try{
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) { Helper.showErrorMessage(this@LoginActivity, jObjError.optString("error")) }
                        }catch (e:Exception){
                            withContext(Dispatchers.Main) { Helper.showErrorMessage(this@LoginActivity, getString(R.string.error_general)) }
                        }
                    }
                }catch (ex: Exception){
                    // Network and parsing failures land here and are logged first; the exception
                    // message is shown when it is non-empty, otherwise its stack trace.
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main){
                        if(ex.message != null && ex.message!!.isNotEmpty()){
                            Helper.showErrorMessage(this@LoginActivity, ex.message!!)
                        }else{
                            Helper.showErrorMessage(this@LoginActivity, ex.stackTraceToString())
                        }
                    }
                }
            }
        }else{
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    /**
     * Builds the same request and device identifier as callLoginApi but sends it to the admin
     * client, then adds a role check, saves the admin flags and checks the minimum app version.
     */
    private fun callAdminLoginApi(){
        var uuid: String = SharedPreferenceWrapper.getUUID()
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            SharedPreferenceWrapper.saveUUID(uuid)
        }

        val requestBody = LoginRequestBody(
            binding.etEmail.text,
            binding.etPassword.text,
            Device(uuid, platform = "ANDROID"),
            "MOBILE",
            163
        )

        showWaitDialog()

        if (Helper.isInternetAvailable(this)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.adminLogin(requestBody)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val loginResponse = response.body()!!
                        // The account is accepted only when the role equals the ADMIN name; any
                        // other role, or a null user, saves nothing and shows the admin-only
                        // error.
                        if (loginResponse.user?.role == UserRoles.ADMIN.name) {
                            SharedPreferenceWrapper.saveLoginResponse(loginResponse)
                            SharedPreferenceWrapper.saveIsLoggedIn(true)
                            // Three flags from the user object are copied into a
                            // GetAdminInfoResponse and stored separately from the full login
                            // response.
                            val adminInfoResponse = GetAdminInfoResponse(
                                hideDeliveredToSenderInSingleOrBulkChangeStatusToNo = loginResponse.user?.isHideDeliveredToSenderInChangeStatus,
                                allowAddingAttachment = loginResponse.user
                                    ?.isAllowAddingAttachment,
                                supportAddingDraftPackagesByCustomers = loginResponse.user
                                    ?.isSupportAddingDraftPackagesByCustomers
                            )
                            SharedPreferenceWrapper.saveAdminInfo(adminInfoResponse)
                            withContext(Dispatchers.Main) {
                                // A missing minimum version becomes an empty string before the
                                // comparison; when Helper.isMinVersionHigher returns true the
                                // update dialog is shown instead of navigating, although the login
                                // has already been saved.
                                val updateVersion = loginResponse.user?.andoidAdminAppMinVersion ?: ""
                                if (Helper.isMinVersionHigher(updateVersion,this@LoginActivity)){
                                    showForceUpdateDialog(getString(R.string.message_update_app))
                                }else{
                                    navigateFromLoginToAdminSummary()
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) { Helper.showErrorMessage(this@LoginActivity, getString(R.string.error_only_admin)) }
                        }
                    }else {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) { Helper.showErrorMessage(this@LoginActivity, jObjError.optString("error")) }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) { Helper.showErrorMessage(this@LoginActivity, getString(R.string.error_general)) }
                        }
                    }
                } catch (ex: Exception) {
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (ex.message != null && ex.message!!.isNotEmpty()) {
                            Helper.showErrorMessage(this@LoginActivity, ex.message!!)
                        } else {
                            Helper.showErrorMessage(this@LoginActivity, ex.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(this, getString(R.string.error_check_internet_connection))
        }
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.button_login -> {
                if(inputMode == InputMode.LOGIN){
                    if(validateInput()){
                        if(binding.etEmail.text.length >= 6){
                            if(Helper.validatePassword(binding.etPassword.text)) {
                                if(isAdmin) callAdminLoginApi() else callLoginApi()
                            }else{
                                binding.etPassword.makeInvalid()
                                Helper.showErrorMessage(this, getString(R.string.error_insert_valid_password))
                            }
                        }else{
                            binding.etEmail.makeInvalid()
                            Helper.showErrorMessage(this, getString(R.string.error_insert_valid_email))
                        }
                    }else{
                        // In LOGIN mode only email and password can be empty here, so the message
                        // names those two; REGISTER uses the broader mandatory-fields message.
                        Helper.showErrorMessage(this, getString(R.string.error_insert_email_and_password))
                    }
                }else{
                    if(validateInput()) {
                        if (binding.etEmail.text.length >= 6) {
                            if(Helper.validatePassword(binding.etPassword.text)){
                                navigateFromLoginToSignUp()
                            }else{
                                binding.etPassword.makeInvalid()
                                Helper.showErrorMessage(this, getString(R.string.error_insert_valid_password))
                            }
                        } else {
                            binding.etEmail.makeInvalid()
                            Helper.showErrorMessage(this, getString(R.string.error_insert_valid_email))
                        }
                    }else{
                        Helper.showErrorMessage(this, getString(R.string.error_fill_all_mandatory_fields))
                    }
                }
            }
            R.id.imageView_language -> handleLanguage()
            R.id.textView_create_new_user -> handleModeVisibility()
            // The sheet receives the current isAdmin value and this activity as listener, so the
            // user's choice returns through onUserSelected.
            R.id.image_view_company_logo -> {
                UserTypeBottomSheet(isAdmin,null,this).show(supportFragmentManager, UserTypeBottomSheet::class.qualifiedName)
            }
        }
    }

    /**
     * Builds the dialog from a data-bound layout and puts the given message in it. Outside taps do
     * not dismiss it, and its confirm button only shows an update message without closing it.
     */
    internal fun showForceUpdateDialog(message: String = "") {
        val dialogBuilder = AlertDialog.Builder(this, 0)
        val dialogBinding = DataBindingUtil.inflate<DialogForceUpdateBinding>(
            LayoutInflater.from(this), R.layout.dialog_force_update, null, false
        )
        dialogBuilder.setView(dialogBinding.root)
        val dialog = dialogBuilder.create()
        dialogBinding.textMessage.text = message

        dialogBinding.buttonConfirm.setOnClickListener {
            Helper.showErrorMessage(this@LoginActivity, getString(R.string.message_update_error, "Acme Delivery"))
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * A function to handle change role to differ between admin or customer.
     */
    override fun onUserSelected(isAdmin: Boolean) {
        this.isAdmin = isAdmin
        // Setting inputMode to REGISTER before calling handleModeVisibility makes the toggle land
        // on LOGIN, so choosing admin always shows the login form with the create-account link
        // hidden.
        if (isAdmin){
            binding.textViewCreateNewUser.visibility = View.GONE
            inputMode = InputMode.REGISTER
            handleModeVisibility()
        }else{
            // Choosing customer only shows the create-account link again; the current form mode is
            // kept.
            binding.textViewCreateNewUser.visibility = View.VISIBLE
        }

    }

    override fun onUserSelected(userType: UserType) {}
}
