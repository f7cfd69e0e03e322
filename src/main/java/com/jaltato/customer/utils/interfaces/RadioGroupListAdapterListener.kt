/*
 * Reports which Lookup the user picked from a radio list.
 */
package com.jaltato.customer.utils.interfaces

import com.jaltato.customer.data.model.Lookup

interface RadioGroupListAdapterListener {
    fun onItemSelected(lookup: Lookup)
}
