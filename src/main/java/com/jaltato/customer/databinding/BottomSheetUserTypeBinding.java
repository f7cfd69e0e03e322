/*
 * Holds typed references to the user-type bottom sheet: customer and user choices, each made of a
 * row, a radio button and a label, plus a title and a done button. The protected constructor
 * stores each view once in a final field. The static inflate and bind factories return a concrete
 * instance for R.layout.bottom_sheet_user_type, using DataBindingUtil's default component when
 * none is given.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class BottomSheetUserTypeBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDone;

    /**
     * This is the container row for the customer choice. linearLayoutUser holds the user choice.
     */
    @NonNull
    public final LinearLayout linearLayoutCustomer;

    @NonNull
    public final LinearLayout linearLayoutUser;

    /**
     * The binding only exposes the two radio buttons. Nothing here makes choosing one clear the
     * other, so any such rule has to be applied where these fields are used.
     */
    @NonNull
    public final RadioButton radioButtonCustomer;

    @NonNull
    public final RadioButton radioButtonUser;

    @NonNull
    public final TextView textCustomerRadioButton;

    @NonNull
    public final TextView textEmployeeRadioButton;

    @NonNull
    public final TextView textTitle;

    /**
     * Parameters are in alphabetical field order. Pairs of the same type, such as the two
     * RadioButtons or the three TextViews, would compile if swapped.
     */
    protected BottomSheetUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonDone, LinearLayout linearLayoutCustomer, LinearLayout linearLayoutUser,
            RadioButton radioButtonCustomer, RadioButton radioButtonUser,
            TextView textCustomerRadioButton, TextView textEmployeeRadioButton, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.linearLayoutCustomer = linearLayoutCustomer;
        this.linearLayoutUser = linearLayoutUser;
        this.radioButtonCustomer = radioButtonCustomer;
        this.radioButtonUser = radioButtonUser;
        this.textCustomerRadioButton = textCustomerRadioButton;
        this.textEmployeeRadioButton = textEmployeeRadioButton;
        this.textTitle = textTitle;
    }

    @NonNull
    public static BottomSheetUserTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetUserTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetUserTypeBinding>inflateInternal(inflater, R.layout.bottom_sheet_user_type, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetUserTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates bottom_sheet_user_type with no parent container.
        return ViewDataBinding.<BottomSheetUserTypeBinding>inflateInternal(inflater, R.layout.bottom_sheet_user_type, null, false, component);
    }

    public static BottomSheetUserTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetUserTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from bottom_sheet_user_type.
        return (BottomSheetUserTypeBinding)bind(component, view, R.layout.bottom_sheet_user_type);
    }
}
