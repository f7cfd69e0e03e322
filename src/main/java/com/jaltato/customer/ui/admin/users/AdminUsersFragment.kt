/*
 * Shows one admin list of either employees or customers in a single RecyclerView, fetched from the
 * admin API in pages of 20, with search, pull to refresh, a switch for unverified customer
 * requests and actions to create, edit, delete, verify and change passwords. All list state lives
 * in the fragment: selectedUserType, currentPageIndex, isLastPage, isLoading and searchPhrase.
 * Each reload path resets the page to 1, clears the adapter, then calls callGetUsers or
 * callGetCustomers, and the scroll listener asks for further pages. Requests run in GlobalScope on
 * Dispatchers.IO and switch to Main for UI work. Create and edit first fetch hubs or pricing
 * lists, then open a bottom sheet that calls back into this fragment.
 */
package com.jaltato.customer.ui.admin.users

import android.app.AlertDialog
import android.app.Service
import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.ChangeUserPasswordRequestBody
import com.jaltato.customer.api.responses.GetCustomersResponseBody
import com.jaltato.customer.api.responses.GetHubsResponse
import com.jaltato.customer.api.responses.GetPricingListsResponse
import com.jaltato.customer.api.responses.GetUsersResponse
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.DialogAdminEditPasswordBinding
import com.jaltato.customer.databinding.FragmentAdminUsersBinding
import com.jaltato.customer.ui.adapters.CustomersListAdapter
import com.jaltato.customer.ui.adapters.UsersListAdapter
import com.jaltato.customer.ui.bottomSheets.CreateCustomerBottomSheet
import com.jaltato.customer.ui.bottomSheets.CreateUserBottomSheet
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.ui.bottomSheets.UserTypeBottomSheet
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.MainContextMenuListener
import com.jaltato.customer.utils.interfaces.UserTypeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Serves as the callback target for the list adapters, the bottom sheets, the confirmation dialog,
 * the options popup menu and the user type sheet. Every one of them is handed this fragment and
 * reaches it through the listener interfaces declared here.
 */
class AdminUsersFragment : JaltaToFragment(), View.OnClickListener, MainContextMenuListener,
    AdminUsersFragmentDelegate, ConfirmationDialogActionListener, UserTypeListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The binding getter's !!
     * throws outside that window, so code that can run later, such as a coroutine finishing after
     * the view is gone, must go through _binding? instead.
     */
    private var _binding: FragmentAdminUsersBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in onAttach and set to null in onDetach. The coroutines pass it to
     * Helper.showErrorMessage and Helper.showSuccessMessage, so a message raised after detach
     * receives null rather than a stale context.
     */
    var mContext: Context? = null
    /**
     * Assigned in onViewCreated and shown by the options button in onClick, so onClick must not
     * run before onViewCreated.
     */
    private lateinit var popupMenu: PopupMenu

    /**
     * Set by every successful list response. While true, the scroll listener loads no further
     * pages.
     */
    private var isLastPage: Boolean = false
    /**
     * One-based page number sent with the next list request. After a page arrives it points to the
     * following page, or goes back to 1 once the last page has been reached.
     */
    var currentPageIndex: Int = 1
    /**
     * Guards the scroll listener so that a second page request cannot start while one is still in
     * flight.
     */
    private var isLoading: Boolean = false
    var hasNextPage: Boolean = false
    /**
     * Decides which adapter the list holds, which header is shown, whether the switch is visible
     * and which API list call runs. Every adapter cast in this class assumes it matches the
     * adapter that is currently set.
     */
    var selectedUserType: UserType = UserType.EMPLOYEE
    /**
     * Sent as the search filter with every list request. An empty string means no search is
     * active.
     */
    private var searchPhrase: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_users, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be in place before the handlers below can fire, because they cast
        // binding.rvUsers.adapter to the type that matches selectedUserType.
        initRecyclers()
        initPullToRefreshControls()
        initOnClick()
        addSearchUsersHandler()
        addTrackShipmentHandler()
        // Anchors the popup to the options button with this fragment as its
        // MainContextMenuListener. The button's click in onClick only shows it.
        popupMenu =
            Helper.createContextMenu(
                requireContext(),
                binding.toolbarMain.buttonOptions,
                this
            )
        // Sets the header and switch visibility for the current type before the first page request
        // starts.
        initData()
        when (selectedUserType) {
            UserType.EMPLOYEE -> callGetUsers()
            // The initial customer request follows the switch state. A switch restored to checked
            // after this asks for unverified customers itself, and this page is then dropped.
            UserType.CUSTOMER -> callGetCustomers(!binding.switchNewRequests.isChecked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive. The fragment itself
        // can outlive its view.
        _binding = null
    }

    /**
     * On the keyboard's Done action, passes a non-empty barcode to the activity's
     * trackAdminShipment. In either case it hides the keyboard and clears focus, and it returns
     * true so the Done action is consumed. Any other action returns false, which leaves its
     * default handling in place.
     */
    private fun addTrackShipmentHandler() {
        binding.toolbarMain.etTrackBarcode.setOnEditorActionListener { textView, actionID, keyEvent ->
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                if (binding.toolbarMain.etTrackBarcode.text.toString().isNotEmpty()) {
                    (requireActivity() as JaltaToActivity).trackAdminShipment(
                        binding.toolbarMain.etTrackBarcode.text.toString()
                    )
                }
                // The keyboard is hidden even when the field is empty and nothing is tracked.
                val imm =
                    requireContext().getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.toolbarMain.etTrackBarcode.clearFocus()
                true
            } else {
                false
            }

        }
    }

    /**
     * Sets only the header text and the switch container's visibility. Showing or hiding the add
     * button for the switch state is handled separately in onUserSelected and in the switch
     * listener.
     */
    private fun initData() {
        when (selectedUserType) {
            UserType.EMPLOYEE -> {
                binding.textHeader.text = getString(R.string.employees)
                binding.containerNewCustomersSwitch.visibility = View.GONE
            }

            UserType.CUSTOMER -> {
                binding.textHeader.text = getString(R.string.customers)
                binding.containerNewCustomersSwitch.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Installs a new empty adapter of the type that matches selectedUserType, so the previous
     * type's items are discarded. onUserSelected calls it again whenever the type changes.
     */
    private fun initRecyclers() {
        when (selectedUserType) {
            UserType.EMPLOYEE -> {
                binding.rvUsers.apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = UsersListAdapter(arrayListOf(), this@AdminUsersFragment)
                    addOnScrollListener(recyclerViewOnScrollListener)
                }
            }

            UserType.CUSTOMER -> {
                binding.rvUsers.apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = CustomersListAdapter(arrayListOf(), this@AdminUsersFragment)
                    addOnScrollListener(recyclerViewOnScrollListener)
                }
            }
        }
    }

    /**
     * Pulling to refresh throws away the search and reloads from page 1. The spinner is turned off
     * by the hideWaitDialog override once the request completes or fails.
     */
    private fun initPullToRefreshControls() {
        binding.refreshLayoutUsers.setOnRefreshListener {
            binding.containerSearchControls.visibility = View.GONE
            binding.etSearchShipments.setText("")
            searchPhrase = ""
            currentPageIndex = 1
            when (selectedUserType) {
                UserType.EMPLOYEE -> {
                    (binding.rvUsers.adapter as UsersListAdapter).clearList()
                    callGetUsers()
                }

                UserType.CUSTOMER -> {
                    (binding.rvUsers.adapter as CustomersListAdapter).clearList()
                    callGetCustomers(!binding.switchNewRequests.isChecked)
                }
            }

        }
    }

    /**
     * Every button is routed to onClick, which tells them apart by view id.
     */
    private fun initOnClick() {
        binding.toolbarMain.imageNotificationBell.setOnClickListener(this)
        binding.toolbarMain.imageBarProfile.setOnClickListener(this)
        binding.toolbarMain.buttonOptions.setOnClickListener(this)
        binding.buttonUserType.setOnClickListener(this)
        binding.buttonCancelSearch.setOnClickListener(this)
        binding.buttonShowSearchBar.setOnClickListener(this)
        binding.fabAddUser.setOnClickListener(this)
        // The switch is only visible in customer mode, per initData, but a view made anew restores
        // its checked state in employee mode too, which fires this listener: it then does nothing,
        // as the cast to CustomersListAdapter needs the customer adapter. Checked means unverified
        // requests are shown, so isVerified is the inverse. Adding customers is hidden while in
        // that mode.
        binding.switchNewRequests.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (selectedUserType != UserType.CUSTOMER) return@setOnCheckedChangeListener
            // Switching between verified and unverified customers changes the result set, so
            // paging starts over.
            currentPageIndex = 1
            (binding.rvUsers.adapter as CustomersListAdapter).clearList()
            // Adding customers is hidden while unverified requests are shown and offered again
            // otherwise.
            if (isChecked) {
                binding.fabAddUser.hide()
            } else {
                binding.fabAddUser.show()
            }
            callGetCustomers(!isChecked)
        }
    }

    /**
     * Runs a search only on the keyboard's Search action and only when the text is not empty.
     * Searching with an empty field leaves any active search in place; the cancel button is what
     * clears it. A new phrase restarts paging from page 1 on a cleared list.
     */
    private fun addSearchUsersHandler() {
        binding.etSearchShipments.setOnEditorActionListener { textView, actionID, keyEvent ->
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.etSearchShipments.text.toString().isNotEmpty()) {
                    searchPhrase = binding.etSearchShipments.text.toString()
                    currentPageIndex = 1
                    when (selectedUserType) {
                        UserType.EMPLOYEE -> {
                            (binding.rvUsers.adapter as UsersListAdapter).clearList()
                            callGetUsers()
                        }

                        UserType.CUSTOMER -> {
                            (binding.rvUsers.adapter as CustomersListAdapter).clearList()
                            callGetCustomers(!binding.switchNewRequests.isChecked)
                        }
                    }
                }
                // The keyboard is hidden and focus is cleared whether or not a search was run.
                val imm =
                    requireContext().getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.toolbarMain.etTrackBarcode.windowToken, 0)
                binding.etSearchShipments.clearFocus()
                true
            } else {
                false
            }

        }


    }

    /**
     * Also stops the pull-to-refresh spinner. The coroutines call this from the main thread even
     * after the view may be destroyed, when binding throws; the catch logs that exception instead
     * of letting it escape.
     */
    override fun hideWaitDialog() {
        super.hideWaitDialog()
        try {
            binding.refreshLayoutUsers.isRefreshing = false
        } catch (e: Exception) {
            Helper.logException(e, Throwable().stackTraceToString())
        }
    }

    /**
     * Fetches one page of employees for currentPageIndex and searchPhrase, advances the paging
     * state, and hands the page to updateUsersList on the main thread. When the device is offline
     * it shows an error, sends no request and leaves isLoading unchanged.
     */
    internal fun callGetUsers() {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // This is set before the coroutine starts so the scroll listener sees it at once. It
            // is cleared on both the success path and the exception path; a dropped page leaves it
            // to the request of the new type.
            isLoading = true
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The page size of 20 must match both the last-page arithmetic below and the
                    // scroll listener's 20-item threshold.
                    val response = ApiAdapter.adminApiClient.getUsers(20, currentPageIndex, searchPhrase)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    // A page asked for before the user type changed belongs to a list that is gone.
                    if (selectedUserType != UserType.EMPLOYEE) return@launch

                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body() as GetUsersResponse
                        // Integer division decides whether more pages remain. With 45 records:
                        // page 1 gives 45/20 = 2, so the next page is 2; page 2 gives 45/40 = 1,
                        // so the next page is 3; page 3 gives 45/60 = 0, which marks the last
                        // page. With exactly 40 records, page 2 gives 40/40 = 1, so page 3 is
                        // requested, and then 40/60 = 0 ends paging.
                        if (responseBody.totalRecordsNo / (currentPageIndex * 20) == 0) {
                            currentPageIndex = 1
                            isLastPage = true
                        } else {
                            ++currentPageIndex
                            isLastPage = false
                        }
                        withContext(Dispatchers.Main) {
                            updateUsersList(responseBody)
                        }
                    } else {
                        try {
                            // Error bodies are read as JSON, and their "error" field is shown;
                            // optString yields an empty string when that field is absent. A null
                            // error body or text that is not JSON throws, and that falls through
                            // to the general error message.
                            val responseError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, responseError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, getString(R.string.error_general))
                            }
                        }

                    }
                    isLoading = false
                } catch (e: Exception) {
                    isLoading = false
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null) {
                            Helper.showErrorMessage(mContext, e.message)
                        } else {
                            Helper.showErrorMessage(mContext, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }

    }

    /**
     * Deletes the user and, on success, reloads the list from page 1 through updateList. A null id
     * is sent as -1.
     */
    private fun callDeleteUser(user: User) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.deleteUser(user.id ?: -1)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            updateList()
                        }
                    } else {
                        try {
                            val responseError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, responseError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null) {
                            Helper.showErrorMessage(mContext, e.message)
                        } else {
                            Helper.showErrorMessage(mContext, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Sends the new password for the user, sending -1 when there is no user or no id. On success
     * it only shows a confirmation; the list is not reloaded.
     */
    private fun callChangeUserPassword(user: User?, newPassword: String) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.changeUserPassword(user?.id ?: -1, ChangeUserPasswordRequestBody(newPassword))
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            Helper.showSuccessMessage(mContext, getString(R.string.success_operation_completed))
                        }
                    } else {
                        try {
                            val responseError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, responseError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null) {
                            Helper.showErrorMessage(mContext, e.message)
                        } else {
                            Helper.showErrorMessage(mContext, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Same flow as callChangeUserPassword, but through the customer endpoint using customer.id.
     */
    private fun callChangeCustomerPassword(customer: Customer, newPassword: String) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.changeCustomerPassword(customer.id, ChangeUserPasswordRequestBody(newPassword))
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            Helper.showSuccessMessage(mContext, getString(R.string.success_operation_completed))
                        }
                    } else {
                        try {
                            val responseError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, responseError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null) {
                            Helper.showErrorMessage(mContext, e.message)
                        } else {
                            Helper.showErrorMessage(mContext, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Fetches one page of customers. isVerified selects verified customers (true) or pending
     * requests (false), and callers pass the inverse of the switch's checked state. Paging follows
     * the same rules as callGetUsers.
     */
    internal fun callGetCustomers(isVerified: Boolean) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            // This is set before launching so the scroll listener cannot start an overlapping
            // customer page request. It is cleared on every exit of the coroutine but a dropped
            // page's, which leaves it to the request of the new type.
            isLoading = true
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient
                        .getCustomers(20, currentPageIndex, searchPhrase, isVerified)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    // A page asked for before the user type or the switch changed belongs to a
                    // list that is gone.
                    if (selectedUserType != UserType.CUSTOMER || isVerified == _binding?.switchNewRequests?.isChecked) return@launch

                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body() as GetCustomersResponseBody
                        // Same last-page arithmetic as for employees. For example, 25 records give
                        // 25/20 = 1 on page 1, so page 2 is next, and 25/40 = 0 on page 2, which
                        // marks the last page.
                        if (responseBody.totalRecordsNo / (currentPageIndex * 20) == 0) {
                            currentPageIndex = 1
                            isLastPage = true
                        } else {
                            ++currentPageIndex
                            isLastPage = false
                        }
                        withContext(Dispatchers.Main) {
                            updateCustomersList(responseBody)
                        }
                    } else {
                        try {
                            val responseError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, responseError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, getString(R.string.error_general))
                            }
                        }

                    }
                    isLoading = false
                } catch (e: Exception) {
                    isLoading = false
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null) {
                            Helper.showErrorMessage(mContext, e.message)
                        } else {
                            Helper.showErrorMessage(mContext, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Verifies the customer chosen in the confirmation dialog and, on success, reloads the current
     * customer list from page 1 through updateList.
     */
    private fun callVerifyCustomer(customer: Customer) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.verifyCustomer(customer.id)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            updateList()
                        }
                    } else {
                        try {
                            val responseError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, responseError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null) {
                            Helper.showErrorMessage(mContext, e.message)
                        } else {
                            Helper.showErrorMessage(mContext, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Deletes the customer and, on success, reloads the list from page 1 through updateList.
     */
    private fun callDeleteCustomer(customer: Customer) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.deleteCustomer(customer.id)
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            updateList()
                        }
                    } else {
                        try {
                            val responseError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, responseError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, getString(R.string.error_general))
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null) {
                            Helper.showErrorMessage(mContext, e.message)
                        } else {
                            Helper.showErrorMessage(mContext, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Loads the hubs before opening CreateUserBottomSheet, because the sheet is built with them.
     * The add button calls it with no user and isEdit false; editUser passes the user and isEdit
     * true. A null hub list is passed on as an empty list.
     */
    private fun callGetHubs(user: User? = null, isEdit: Boolean = false) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.getHubs()
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body() as GetHubsResponse
                        withContext(Dispatchers.Main) {
                            CreateUserBottomSheet(
                                user,
                                responseBody.hubs.orEmpty(),
                                isEdit,
                                this@AdminUsersFragment
                            ).show(requireActivity().supportFragmentManager, CreateUserBottomSheet::class.qualifiedName)
                        }
                    } else {
                        try {
                            val responseError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, responseError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, getString(R.string.error_general))
                            }
                        }

                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null) {
                            Helper.showErrorMessage(mContext, e.message)
                        } else {
                            Helper.showErrorMessage(mContext, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Loads the pricing lists before opening CreateCustomerBottomSheet, in the same way that
     * callGetHubs does for users. The add button uses the defaults, while editCustomer passes the
     * customer with isEdit true. A null data list is passed on as an empty list.
     */
    private fun callGetPricingLists(
        customer: Customer? = null, isEdit: Boolean = false
    ) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.adminApiClient.getPricingLists()
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body() as GetPricingListsResponse
                        withContext(Dispatchers.Main) {
                            CreateCustomerBottomSheet(
                                customer,
                                responseBody.data.orEmpty(),
                                isEdit,
                                this@AdminUsersFragment
                            ).show(requireActivity().supportFragmentManager, CreateCustomerBottomSheet::class.qualifiedName)
                        }
                    } else {
                        try {
                            val responseError = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, responseError.optString("error"))
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(mContext, getString(R.string.error_general))
                            }
                        }

                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        if (e.message != null) {
                            Helper.showErrorMessage(mContext, e.message)
                        } else {
                            Helper.showErrorMessage(mContext, e.stackTraceToString())
                        }
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Used for both users and customers: a non-null customer selects the customer endpoint,
     * otherwise the user endpoint is used. The local binding shadows the fragment's binding
     * property for the rest of this method and refers to the dialog layout.
     */
    private fun showEditPasswordDialog(
        user: User?,
        customer: Customer? = null
    ) {
        val builder = AlertDialog.Builder(
            requireContext(),
            0
        )
        val binding: DialogAdminEditPasswordBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_admin_edit_password,
                null,
                false
            )
        builder.setView(binding.root)
        val dialog = builder.create()

        // Masks both fields as password input.
        binding.etNewPassword.editText.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.etRepeatedPassword.editText.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.buttonSave.setOnClickListener {
            // Both entries must be at least 6 characters long; the first field is checked before
            // the second, and only the first failing field is marked. For example, "abc12" fails
            // on the first field and the second field is not checked.
            if (binding.etNewPassword.text.length < 6) {
                Helper.showErrorMessage(
                    requireContext(),
                    getString(R.string.error_insert_valid_password)
                )
                binding.etNewPassword.makeInvalid()
            } else {
                if (binding.etRepeatedPassword.text.length < 6) {
                    Helper.showErrorMessage(
                        requireContext(),
                        getString(R.string.error_insert_valid_password)
                    )
                    binding.etRepeatedPassword.makeInvalid()
                } else {
                    binding.etNewPassword.makeValid()
                    binding.etRepeatedPassword.makeValid()
                    // Reached only when both entries have at least 6 characters. For example,
                    // "abcdef" and "abcdeg" pass the length check but differ, so the mismatch
                    // error is shown and the dialog stays open.
                    if (binding.etNewPassword.text == binding.etRepeatedPassword.text) {
                        binding.etRepeatedPassword.makeValid()
                        if (customer == null) {
                            callChangeUserPassword(user, binding.etNewPassword.text)
                        } else {
                            callChangeCustomerPassword(
                                customer,
                                binding.etNewPassword.text
                            )
                        }
                        // The dialog closes once the request has started, before its result is
                        // known. The result is reported by the request's own message.
                        dialog.dismiss()
                    } else {
                        Helper.showErrorMessage(
                            requireContext(),
                            getString(R.string.inserted_passwords_do_not_match)
                        )
                        binding.etRepeatedPassword.makeInvalid()
                    }
                }
            }
        }

        binding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Touching outside the dialog does not close it, so only Save or Cancel can dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Dispatches clicks from the buttons registered in initOnClick by view id. The !! assumes the
     * view passed in is never null.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.image_notification_bell -> {
                (requireActivity() as JaltaToActivity).getAdminNotifications()
            }
            R.id.image_bar_profile -> {
                val profileBottomSheet = ProfileBottomSheet()
                profileBottomSheet.show(
                    requireActivity().supportFragmentManager, "exampleBottomSheet"
                )
            }
            R.id.button_options -> {
                popupMenu.show()
            }
            R.id.button_cancel_search -> {
                binding.containerSearchControls.visibility = View.GONE
                // With no active search, cancelling only hides the bar and clears the field. With
                // an active search, it also drops the phrase and reloads the unfiltered list from
                // page 1.
                if (searchPhrase.isEmpty()) {
                    binding.etSearchShipments.setText("")
                } else {
                    searchPhrase = ""
                    binding.etSearchShipments.setText("")
                    currentPageIndex = 1
                    when (selectedUserType) {
                        UserType.EMPLOYEE -> {
                            (binding.rvUsers.adapter as UsersListAdapter).clearList()
                            callGetUsers()
                        }

                        UserType.CUSTOMER -> {
                            (binding.rvUsers.adapter as CustomersListAdapter).clearList()
                            callGetCustomers(!binding.switchNewRequests.isChecked)
                        }
                    }
                }
            }
            // Toggles the search bar's visibility without touching the search phrase or the list.
            R.id.button_show_search_bar -> {
                if (binding.containerSearchControls.visibility == View.VISIBLE) {
                    binding.containerSearchControls.visibility = View.GONE
                } else {
                    binding.containerSearchControls.visibility = View.VISIBLE
                }
            }
            // Opens the type picker with the current type preselected. The choice comes back
            // through onUserSelected(userType).
            R.id.button_user_type -> {
                val bottomSheet =
                    UserTypeBottomSheet(false, selectedUserType, this)
                bottomSheet.show(
                    requireActivity().supportFragmentManager,
                    UserTypeBottomSheet::class.qualifiedName
                )
            }
            // Employees need hubs and customers need pricing lists before their creation sheet can
            // open, so the button starts with that fetch.
            R.id.fab_add_user -> {
                if (selectedUserType == UserType.EMPLOYEE) {
                    callGetHubs()
                } else {
                    callGetPricingLists()
                }
            }
        }
    }

    /**
     * Reached from the options popup menu and passes the logout on to the host activity.
     */
    override fun logout() {
        (requireActivity() as JaltaToActivity).callAdminLogout()
    }

    /**
     * Called from the users adapter and opens the user sheet in edit mode after the hubs have
     * loaded.
     */
    override fun editUser(user: User) {
        callGetHubs(user = user, isEdit = true)
    }

    /**
     * Deleting asks for confirmation first. The activity's dialog returns the user and the action
     * through confirmAction.
     */
    override fun deleteUser(user: User) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            getString(R.string.message_confirm_user_delete),
            user, ConfirmationDialogAction.DELETE_USER,
            this
        )
    }

    /**
     * Opens the password dialog with no customer, so the user endpoint is used.
     */
    override fun updateUserPassword(user: User) {
        showEditPasswordDialog(user = user)
    }

    /**
     * Verification asks for confirmation first and then runs through confirmAction.
     */
    override fun verifyCustomerAccount(customer: Customer) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            getString(R.string.verify_customer_confirmation_message),
            customer, ConfirmationDialogAction.VERIFY_CUSTOMER,
            this
        )
    }

    override fun editCustomer(customer: Customer) {
        callGetPricingLists(customer = customer, isEdit = true)
    }

    /**
     * Passing a customer routes the password dialog to the customer endpoint.
     */
    override fun updateCustomerPassword(customer: Customer) {
        showEditPasswordDialog(user = null, customer = customer)
    }

    /**
     * Uses the same confirmation text as user deletion, but tags the action as DELETE_CUSTOMER.
     */
    override fun deleteCustomer(customer: Customer) {
        (requireActivity() as JaltaToActivity).showConfirmationDialog(
            getString(R.string.message_confirm_user_delete),
            customer, ConfirmationDialogAction.DELETE_CUSTOMER,
            this
        )
    }

    /**
     * Reloads the current list from page 1, with the search bar hidden and the search cleared.
     * Successful deletes and verifications call this, and so can other callers of the delegate
     * interface.
     */
    override fun updateList() {
        binding.containerSearchControls.visibility = View.GONE
        binding.etSearchShipments.setText("")
        searchPhrase = ""
        currentPageIndex = 1
        when (selectedUserType) {
            UserType.EMPLOYEE -> {
                (binding.rvUsers.adapter as UsersListAdapter).clearList()
                callGetUsers()
            }

            UserType.CUSTOMER -> {
                (binding.rvUsers.adapter as CustomersListAdapter).clearList()
                callGetCustomers(!binding.switchNewRequests.isChecked)
            }
        }
    }

    /**
     * Runs the confirmed action only when data has the type that action expects. Mismatched data
     * and any other action are ignored.
     */
    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        when (action) {
            ConfirmationDialogAction.DELETE_USER ->
                if (data is User)
                    callDeleteUser(data)
            ConfirmationDialogAction.VERIFY_CUSTOMER ->
                if (data is Customer)
                    callVerifyCustomer(data)
            ConfirmationDialogAction.DELETE_CUSTOMER ->
                if (data is Customer)
                    callDeleteCustomer(data)
            else -> {}
        }
    }

    /**
     * The Boolean overload of the listener is not needed by this screen.
     */
    override fun onUserSelected(isAdmin: Boolean) {}
    /**
     * Applies a type picked in UserTypeBottomSheet; a null type falls back to EMPLOYEE. The
     * adapter is replaced before the first request, so later casts match the new type.
     */
    override fun onUserSelected(userType: UserType?) {
        selectedUserType = userType ?: UserType.EMPLOYEE
        currentPageIndex = 1
        initRecyclers()
        initData()
        // The add button is hidden only for customers while the switch shows unverified requests.
        if (selectedUserType == UserType.CUSTOMER && binding.switchNewRequests.isChecked) binding.fabAddUser.hide() else binding.fabAddUser.show()
        when (selectedUserType) {
            UserType.EMPLOYEE -> callGetUsers()
            UserType.CUSTOMER -> callGetCustomers(!binding.switchNewRequests.isChecked)
        }
    }

    // Loads the next page once the list is scrolled to its end
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        // Works out whether the last item is visible and, if so, loads the next page. For example,
        // with 20 items, 8 visible and the first visible at index 12, 8 + 12 >= 20, so page 2 is
        // requested. An empty list reports -1 as the first visible position and is skipped. Fewer
        // than 20 items means no full page has arrived yet, so no further page is requested.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount =
                binding.rvUsers.layoutManager!!.childCount
            val totalItemCount = binding.rvUsers.layoutManager!!.itemCount
            val pastVisibleItems =
                (binding.rvUsers.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (!isLoading && !isLastPage) {
                if (visibleItemCount + pastVisibleItems >= totalItemCount)
                    if (pastVisibleItems >= 0) {
                        if (totalItemCount >= 20) {
                            when (selectedUserType) {
                                UserType.EMPLOYEE -> callGetUsers()
                                UserType.CUSTOMER -> callGetCustomers(!binding.switchNewRequests.isChecked)
                            }
                        }
                    }
            }
        }
    }
}
