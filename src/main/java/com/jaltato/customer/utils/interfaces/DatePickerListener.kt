/*
 * Receives a picked date range; either end may be null.
 */
package com.jaltato.customer.utils.interfaces

import java.time.LocalDate

interface DatePickerListener {
    fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?)
}
