/*
 * Fills one row of the customer list and decides whether the row offers a verify button, an
 * options menu or neither. The choice depends on the customer's verification state and the
 * logged-in user's role. Roles are compared as strings against UserRoles enum names, so a missing
 * logged-in user matches no role and hides both controls. Verify, copy and menu actions all go to
 * the adapter's delegate or to Helper, with the customer bound at that time.
 */
package com.jaltato.customer.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.databinding.ItemCustomerBinding
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.UserRoles

/**
 * View holder for each customer in the RecyclerView
 *
 * @param binding is the item view binding
 * @param parent is the parent view group
 * @param mAdapter is the holding adapter
 *
 */
class CustomerViewHolder(
    private val binding: ItemCustomerBinding,
    private val parent: ViewGroup,
    private val mAdapter: CustomersListAdapter
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {

    /**
     * Bind and fill items in view
     *
     * @param customer the actual item to be displayed
     */
    fun bind(customer: Customer) {

        val loggedInUserRole = mAdapter.loggedInUser?.role

        // The middle name is inserted only when it is non-null and non-empty, so "Ann", "", "Lee"
        // gives "Ann Lee".
        val fullName =
            if (!customer.middleName.isNullOrEmpty()) customer.firstName + " " + customer.middleName + " " + customer.lastName else customer.firstName + " " + customer.lastName

        binding.textName.text = fullName

        if (customer.businessName.isNullOrEmpty()) {
            binding.textBusinessName.visibility = View.GONE
        } else {
            binding.textBusinessName.visibility = View.VISIBLE
            binding.textBusinessName.text = customer.businessName
        }

        // A null verificationDate means the account is not verified: the options menu is hidden,
        // and only ADMIN or ACCOUNTANT get the verify button. Once the account is verified, the
        // verify button is hidden and four roles get the menu.
        if (customer.verificationDate == null) { //inactive

            binding.textViewOptions.visibility = View.GONE

            if (loggedInUserRole == UserRoles.ADMIN.name || loggedInUserRole == UserRoles.ACCOUNTANT.name) {
                binding.buttonVerifyCustomer.visibility = View.VISIBLE

                binding.buttonVerifyCustomer.setOnClickListener{
                    mAdapter.delegate.verifyCustomerAccount(customer)
                }
            } else {
                binding.buttonVerifyCustomer.visibility = View.GONE
            }

        } else {//active

            binding.buttonVerifyCustomer.visibility = View.GONE

            if (loggedInUserRole == UserRoles.ADMIN.name ||
                loggedInUserRole == UserRoles.CUSTOMER_CARE.name ||
                loggedInUserRole == UserRoles.OPERATION_MANAGER.name ||
                loggedInUserRole == UserRoles.ACCOUNTANT.name) {
                binding.textViewOptions.visibility = View.VISIBLE
            } else {
                binding.textViewOptions.visibility = View.GONE
            }

        }

        binding.itemUserEmail.textItem.text = customer.email
        binding.itemUserEmail.textItem.maxLines = 3

        binding.itemUserPhone.textItem.text = customer.phone
        binding.itemUserPhone.buttonCopy.setOnClickListener{
            // A null phone is copied as an empty string.
            Helper.copyTextToClipboard(mAdapter.mContext, customer.phone ?: "")
        }

        // Each missing part becomes empty but the separators stay, so village "X", no city and
        // region "R" shows "X -  - R".
        binding.itemUserLocation.textItem.text = customer.address?.village.orEmpty() + " - " + customer.address?.city.orEmpty() + " - " + customer.address?.region.orEmpty()

        binding.itemUserLocation.textItem.maxLines = 3

        // This reads the visibility set by the branches above, so those must run first; the menu
        // listener is attached only when the options view is shown.
        binding.textViewOptions.apply {
            if (visibility == View.VISIBLE) {
                binding.textViewOptions.setOnClickListener { initializePopupMenu(customer) }
            }
        }
    }

    /**
     * The actions take the customer bound to this row when the menu was opened, so a list changed
     * while the menu is open cannot hand them another customer.
     */
    private fun initializePopupMenu(customer: Customer) {
        // A new popup anchored to the options view is built on every tap.
        val popup = PopupMenu(mAdapter.mContext, binding.textViewOptions)
        popup.inflate(R.menu.customer_item_options_menu)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.edit_customer -> {
                    mAdapter.delegate.editCustomer(customer)
                }
                R.id.change_password -> {
                    mAdapter.delegate.updateCustomerPassword(customer)
                }
                R.id.delete_customer -> {
                    mAdapter.delegate.deleteCustomer(customer)
                }
            }
            // Returning true marks any selected item as handled, including ids not matched above.
            true
        }
        popup.show()
    }
}
