/*
 * Reports a tapped dropdown row together with the tag of its dropdown.
 */
package com.jaltato.customer.utils.customViews

import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.utils.DropdownTag

interface OnDropDownItemClickListener {
    fun onItemClick(item: DropdownItem, tag: DropdownTag)
}
