/*
 * Lists parcel types with a radio button each and keeps at most one selected. The choice is stored
 * both in each ParcelType's isSelected flag and in selectedItem. A row tap clears every flag,
 * toggles the tapped one, redraws the list, and reports the new choice, which may be null, to the
 * ParcelTypeListListener.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.databinding.ItemParcelTypeBinding

/**
 * A tap selects a parcel type; a tap on the selected one clears the choice.
 */
class ParcelTypeListAdapter(
    var list: List<ParcelType>,
    private val mListener: ParcelTypeListListener
) : RecyclerView.Adapter<ParcelTypeListAdapter.ParcelTypeViewHolder>() {

    /**
     * Callers can read it, but only this adapter, through a tap or setSelectedItem, can change it.
     */
    var selectedItem: ParcelType? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParcelTypeViewHolder {
        return ParcelTypeViewHolder(
            ItemParcelTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ParcelTypeViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Changes only selectedItem, not the isSelected flags that the radio buttons show, so the
     * checked row stays as it was until the next tap.
     */
    fun setSelectedItem(parcelType: ParcelType?) {
        selectedItem = parcelType
    }

    /**
     * Replaces the list wholesale; the new items' isSelected flags decide which radio is checked,
     * and selectedItem is left unchanged.
     */
    fun update(parcelTypes: List<ParcelType>) {
        list = parcelTypes
        notifyDataSetChanged()
    }

    inner class ParcelTypeViewHolder(private val binding: ItemParcelTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(parcelType: ParcelType) {
            binding.textName.text = parcelType.name
            binding.radioButton.isChecked = parcelType.isSelected
            binding.root.setOnClickListener {
                // Example: with A selected, tapping B clears all flags, sets B, and makes
                // selectedItem B; tapping B again clears all flags and makes selectedItem null.
                val wasSelected = parcelType.isSelected
                list.forEach { it.isSelected = false }
                parcelType.isSelected = !wasSelected
                selectedItem = if (wasSelected) null else parcelType
                notifyDataSetChanged()
                mListener.onParcelTypeSelect(selectedItem)
            }
        }
    }
}
