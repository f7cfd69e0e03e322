/*
 * Lists address book entries as radio rows and holds the picked one in selectedItem, which bind
 * compares with each row to set its check. A tap moves the selection and redraws all rows. A long
 * press dismisses the dialog holding the list and passes the entry to the OnAddressBookEditClick.
 * No callback fires on a plain tap, so the choice lives only in selectedItem.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.databinding.ItemSenderAddressBinding

/**
 * A tap picks a sender address; a long press closes the list and opens the address for editing.
 */
class SenderAddressesListAdapter(
    var addresses: ArrayList<AddressBook>,
    private val fragment: OnAddressBookEditClick,
    private val dialog: AlertDialog
) : RecyclerView.Adapter<SenderAddressesListAdapter.SenderAddressViewHolder>() {

    /**
     * Compared with == in bind, so which row is checked depends on AddressBook equality; a value
     * set from outside shows on the next bind.
     */
    var selectedItem: AddressBook? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SenderAddressViewHolder {
        return SenderAddressViewHolder(
            ItemSenderAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SenderAddressViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    inner class SenderAddressViewHolder(private val binding: ItemSenderAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(addressBook: AddressBook) {
            // Shows the full name alone when the business name is null or empty, and otherwise the
            // full name, a dash, and the business name.
            binding.textName.text =
                if (addressBook.businessName.isNullOrEmpty()) addressBook.fullName
                else addressBook.fullName + " - " + addressBook.businessName
            binding.textAddress.text = addressBook.address?.toStringAddress()
            binding.radioButton.isChecked = addressBook == selectedItem
            binding.root.setOnClickListener {
                // Every row is redrawn, so the previously checked radio clears.
                selectedItem = addressBook
                notifyDataSetChanged()
            }
            binding.root.setOnLongClickListener {
                dialog.dismiss()
                fragment.editAddressBook(addressBook)
                // Returning true consumes the long press, so the tap listener does not also fire.
                true
            }
        }
    }
}
