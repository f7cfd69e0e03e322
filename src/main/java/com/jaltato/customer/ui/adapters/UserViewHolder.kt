package com.jaltato.customer.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.ItemUserBinding
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.UserRoles

/**
 * View holder for each user in the RecyclerView
 *
 * @param binding is the item view binding
 * @param parent is the parent view group
 * @param mAdapter is the holding adapter
 *
 */
class UserViewHolder(private val binding: ItemUserBinding, private val parent: ViewGroup, private val mAdapter: UsersListAdapter) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    /**
     * Bind and fill items in view
     *
     * @param user the actual item to be displayed
     */
    fun bind(user: User) {

        // With no logged-in user the role is null, so the options menu stays hidden.
        val loggedInUserRole = mAdapter.loggedInUser?.role

        val fullName =
            if (!user.middleName.isNullOrEmpty()) user.firstName + " " + user.middleName + " " + user.lastName else user.firstName + " " + user.lastName

        binding.textName.text = fullName
        // The role is shown through Helper's localized label rather than as the raw role string.
        binding.textUserRole.text = Helper.getLocalizedUserRole(user.role)
        binding.textUserHub.text = user.hubName

        binding.itemUserEmail.textItem.text = user.email
        binding.itemUserEmail.textItem.maxLines = 3

        binding.itemUserBarcode.textItem.text = user.barcode
        binding.itemUserBarcode.buttonCopy.setOnClickListener{
            // A null barcode or phone copies an empty string.
            Helper.copyTextToClipboard(mAdapter.mContext, user.barcode ?: "")
        }

        binding.itemUserPhone.textItem.text = user.phone
        binding.itemUserPhone.buttonCopy.setOnClickListener{
            Helper.copyTextToClipboard(mAdapter.mContext, user.phone ?: "")
        }

        binding.itemUserLocation.textItem.text = user.address?.village.orEmpty() + " - " + user.address?.city.orEmpty() + " - " + user.address?.region.orEmpty()

        binding.itemUserLocation.textItem.maxLines = 3

        // Only ADMIN and ACCOUNTING_MANAGER can open the user options menu.
        if (loggedInUserRole == UserRoles.ADMIN.name || loggedInUserRole == UserRoles.ACCOUNTING_MANAGER.name) {
            binding.textViewOptions.visibility = View.VISIBLE

            // The listener is set only in the visible branch. A hidden view keeps any earlier
            // listener but cannot be tapped.
            binding.textViewOptions.setOnClickListener {
                initializePopupMenu(user)
            }
        } else {
            binding.textViewOptions.visibility = View.GONE
        }
    }

    /**
     * A new popup is built per tap. The actions take the user bound to this row when it was
     * tapped.
     */
    private fun initializePopupMenu(user: User) {
        val popup = PopupMenu(mAdapter.mContext, binding.textViewOptions)
        popup.inflate(R.menu.user_item_options_menu)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.edit_user -> {
                    mAdapter.delegate.editUser(user)
                }
                R.id.change_password -> {
                    mAdapter.delegate.updateUserPassword(user)
                }
                R.id.delete_user -> {
                    mAdapter.delegate.deleteUser(user)
                }
            }
            // Returning true consumes the click for every menu item.
            true
        }
        popup.show()
    }
}
