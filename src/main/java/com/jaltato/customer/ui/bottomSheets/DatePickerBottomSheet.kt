/*
 * Shows a month calendar in a bottom sheet and keeps a start and an end date that taps on day
 * cells update. onViewCreated fills the weekday legend, installs a day binder and a month-header
 * binder, and sets the months the calendar can show. Each cell is a DayContainer that reads the
 * sheet's startDate and endDate when it is bound, and calls selectDate when tapped. selectDate and
 * Clear change those two fields and then ask the calendar to rebind every cell, which is how the
 * highlight follows the selection. The binding exists only between onCreateView and onDestroyView.
 */
package com.jaltato.customer.ui.bottomSheets

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetDatePickerBinding
import com.jaltato.customer.databinding.CalendarDayBinding
import com.jaltato.customer.databinding.CalendarHeaderBinding
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * A date range picker: the first tap picks the start, a later tap the end; Apply hands the range
 * (either end may be null) to the listener. Staff screens pass isAdmin to mark the range in the
 * accent colour.
 */
class DatePickerBottomSheet(
    private val datePickerListener: DatePickerListener?,
    private var startDate: LocalDate?,
    private var endDate: LocalDate?,
    private val isAdmin: Boolean = false
) : BottomSheetDialogFragment() {

    /**
     * Backing field for the view binding; it is null before onCreateView and after onDestroyView.
     */
    private var _binding: BottomSheetDatePickerBinding? = null
    /**
     * Throws if read while _binding is null, so selectDate, the click listeners and the cell
     * binder may only run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * No-argument constructor for recreation by the system; such an instance has no listener, so
     * Apply only dismisses the sheet.
     */
    constructor() : this(null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the custom bottom-sheet theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_date_picker, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Weekdays ordered from the locale's first day, for example Monday first where weeks start
        // on Monday; the same list feeds the legend and calendar setup, so headings line up with
        // the columns.
        val daysOfWeek = daysOfWeek(firstDayOfWeekFromLocale())
        // Each of the seven legend labels takes the short localized name of the weekday at the
        // same index.
        binding.legendLayout.run { listOf(legendText1, legendText2, legendText3, legendText4, legendText5, legendText6, legendText7) }
            .forEachIndexed { i, text -> text.text = daysOfWeek[i].getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
        // A cell is wrapped in a DayContainer once and then rebound whenever the calendar scrolls
        // or notifyCalendarChanged runs.
        binding.calendarView.dayBinder = object : MonthDayBinder<DayContainer> {
            override fun create(view: View) = DayContainer(CalendarDayBinding.bind(view))
            override fun bind(container: DayContainer, data: CalendarDay) = container.bind(data)
        }
        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<ViewContainer> {
            override fun create(view: View) = ViewContainer(view)
            override fun bind(container: ViewContainer, data: CalendarMonth) {
                // The header shows the full month name followed by the four-digit year.
                CalendarHeaderBinding.bind(container.view).exFourHeaderText.text =
                    data.yearMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
            }
        }
        val currentMonth = YearMonth.now()
        // The calendar runs from two years before to one year after the current month, with weeks
        // starting on the legend's first day.
        binding.calendarView.setup(currentMonth.minusYears(2), currentMonth.plusYears(1), daysOfWeek.first())
        // Opens on the month of a preset start date, or on the current month when none was passed.
        binding.calendarView.scrollToMonth(startDate?.yearMonth ?: currentMonth)

        // Clear only resets the fields and redraws; the listener hears nothing until Apply.
        binding.buttonClear.setOnClickListener {
            startDate = null
            endDate = null
            binding.calendarView.notifyCalendarChanged()
        }
        binding.buttonApply.setOnClickListener {
            // Either value may be null; for example, one tap followed by Apply gives a start date
            // and a null end.
            datePickerListener?.onDateSelected(startDate, endDate)
            dismiss()
        }
    }

    /**
     * A tap starts a new range when there is no start yet, when a range is already complete, or
     * when the tapped day is earlier than the start; otherwise it closes the range. Example: start
     * on the 10th, then tap the 5th, and the start becomes the 5th with the end cleared; tap the
     * 12th, and the end becomes the 12th; tap the 20th, and a new range starts there. Tapping the
     * start day again makes it the end as well.
     */
    private fun selectDate(date: LocalDate) {
        if (startDate == null || endDate != null || date.isBefore(startDate)) {
            startDate = date
            endDate = null
        } else {
            endDate = date
        }
        // Rebinds every cell so that each highlight matches the new fields.
        binding.calendarView.notifyCalendarChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; binding must not be read after this.
        _binding = null
    }

    /**
     * One calendar cell; it is inner, so bind and the click listener read the sheet's current
     * startDate, endDate and isAdmin.
     */
    private inner class DayContainer(private val dayBinding: CalendarDayBinding) : ViewContainer(dayBinding.root) {
        /**
         * Reset on every bind; cells are reused across months, so the listener set once in init
         * acts on whichever day the cell shows now.
         */
        private lateinit var day: CalendarDay

        init {
            // Only days of the shown month react; the leading and trailing days of neighbouring
            // months are ignored.
            view.setOnClickListener { if (day.position == DayPosition.MonthDate) selectDate(day.date) }
        }

        fun bind(data: CalendarDay) {
            day = data
            val inMonth = data.position == DayPosition.MonthDate
            // True for either end of the range; with only a start chosen, it marks that single
            // day.
            val isEnd = data.date == startDate || data.date == endDate
            // Days strictly between the two ends, so a range whose start equals its end has no
            // days between.
            val isBetween = startDate != null && endDate != null && data.date.isAfter(startDate) && data.date.isBefore(endDate)
            dayBinding.exFourDayText.text = data.date.dayOfMonth.toString()
            // Days from neighbouring months keep their space but are hidden.
            dayBinding.exFourDayText.visibility = if (inMonth) View.VISIBLE else View.INVISIBLE
            dayBinding.exFourDayText.setTextColor(
                if (inMonth && isEnd) Color.WHITE else ContextCompat.getColor(view.context, R.color.fontDashboardBlack)
            )
            // The round background shows only for ends and in-between days of the shown month.
            dayBinding.exFourRoundBgView.visibility = if (inMonth && (isEnd || isBetween)) View.VISIBLE else View.INVISIBLE
            dayBinding.exFourRoundBgView.setBackgroundColor(
                ContextCompat.getColor(view.context, if (isAdmin) R.color.colorAccent else R.color.colorPrimary)
            )
            // Ends get the full colour, and in-between days a 30 percent tint of it.
            dayBinding.exFourRoundBgView.alpha = if (isEnd) 1f else 0.3f
        }
    }
}
