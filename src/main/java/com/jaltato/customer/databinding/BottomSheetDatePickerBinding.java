/*
 * Holds typed references to the date-picker bottom sheet: a calendar view, apply and clear
 * buttons, and the binding of an included day-legend layout. The protected constructor stores each
 * reference once in a final field. The static inflate and bind factories return a concrete
 * instance for R.layout.bottom_sheet_date_picker, using DataBindingUtil's default component when
 * none is passed.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.kizitonwose.calendar.view.CalendarView;

public abstract class BottomSheetDatePickerBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonApply;

    @NonNull
    public final Button buttonClear;

    @NonNull
    public final CalendarView calendarView;

    /**
     * This is the nested binding of an included layout, not a view. The legend's views are reached
     * through it.
     */
    @NonNull
    public final CalendarDayLegendBinding legendLayout;

    /**
     * Arguments arrive in field order: buttonApply before buttonClear. Both are Buttons, so
     * swapping them would still compile.
     */
    protected BottomSheetDatePickerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonApply, Button buttonClear, CalendarView calendarView,
            CalendarDayLegendBinding legendLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonApply = buttonApply;
        this.buttonClear = buttonClear;
        this.calendarView = calendarView;
        this.legendLayout = legendLayout;
    }

    @NonNull
    public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on. attachToRoot decides whether the new view is added to
        // root or only takes layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates bottom_sheet_date_picker and returns it typed as this binding.
        return ViewDataBinding.<BottomSheetDatePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_date_picker, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and no attachment, so layout parameters from the XML root are not
        // applied.
        return ViewDataBinding.<BottomSheetDatePickerBinding>inflateInternal(inflater, R.layout.bottom_sheet_date_picker, null, false, component);
    }

    /**
     * Binds to an existing view tree and creates no new views.
     */
    public static BottomSheetDatePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetDatePickerBinding)bind(component, view, R.layout.bottom_sheet_date_picker);
    }
}
