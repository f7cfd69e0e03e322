/*
 * Shows staff users in a RecyclerView, one ItemUserBinding row each, and passes the parent and
 * this adapter to every holder. The adapter holds the caller's ArrayList and changes it in place,
 * appending pages in update and emptying it in clearList.
 */
package com.jaltato.customer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.ItemUserBinding
import com.jaltato.customer.ui.admin.users.AdminUsersFragmentDelegate
import com.jaltato.customer.utils.SharedPreferenceWrapper

class UsersListAdapter(var list: ArrayList<User?>, var delegate: AdminUsersFragmentDelegate) :
    RecyclerView.Adapter<UserViewHolder>() {

    /**
     * The staff member logged in; the rows show their options menu by this user's role.
     */
    val loggedInUser: User? = SharedPreferenceWrapper.getLoginResponse().user

    /**
     * Set on the first onCreateViewHolder. Reading it before any row is created throws.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        mContext = parent.context
        val binding = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // The list's type allows null entries, but each row is bound by casting to User, so a null
        // entry fails at bind time.
        holder.bind(list[position] as User)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends a page to the rows already shown.
     */
    fun update(users: List<User?>) {
        list.addAll(users)
        notifyDataSetChanged()
    }

    fun clearList() {
        val listSize = list.size
        list.clear()
        notifyItemRangeRemoved(0, listSize)
    }
}
