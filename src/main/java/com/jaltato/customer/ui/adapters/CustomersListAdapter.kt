package com.jaltato.customer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.ItemCustomerBinding
import com.jaltato.customer.ui.admin.users.AdminUsersFragmentDelegate
import com.jaltato.customer.utils.SharedPreferenceWrapper

class CustomersListAdapter(var list: ArrayList<Customer?>, var delegate: AdminUsersFragmentDelegate) :
    RecyclerView.Adapter<CustomerViewHolder>() {

    /**
     * The staff member logged in; the rows show their verify button and options menu by this
     * user's role.
     */
    val loggedInUser: User? = SharedPreferenceWrapper.getLoginResponse().user

    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        mContext = parent.context
        val binding = ItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        holder.bind(list[position] as Customer)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends a page to the rows already shown.
     */
    fun update(customers: List<Customer?>) {
        list.addAll(customers)
        notifyDataSetChanged()
    }

    fun clearList() {
        val listSize = list.size
        list.clear()
        notifyItemRangeRemoved(0, listSize)
    }

    /**
     * A null last row is the loading placeholder of a page still to come.
     */
    fun removeLoadingItem() {
        if (list.isNotEmpty() && list.last() == null) {
            list.removeAt(list.lastIndex)
            notifyItemRemoved(list.size)
        }
    }
}
