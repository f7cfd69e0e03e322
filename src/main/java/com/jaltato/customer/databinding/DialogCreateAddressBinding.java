/*
 * Declares the views of an address form dialog as public final fields and the static factories
 * that inflate or bind R.layout.dialog_create_address. The views are two buttons, six form text
 * fields and a dropdown that is itself a nested binding. Overloads without a component fill in
 * DataBindingUtil's default component and forward to their deprecated counterparts, which call
 * ViewDataBinding. The concrete subclass looks the views up and hands them to the protected
 * constructor.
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
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class DialogCreateAddressBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonDone;

    /**
     * This field is a binding over the dropdown component's views rather than a plain view, so its
     * own views are reached through it.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownAddresses;

    @NonNull
    public final OutlinedFormEditText etAddress;

    @NonNull
    public final OutlinedFormEditText etAddressDescription;

    @NonNull
    public final OutlinedFormEditText etBusinessName;

    @NonNull
    public final OutlinedFormEditText etEmail;

    @NonNull
    public final OutlinedFormEditText etMobileNumber;

    @NonNull
    public final OutlinedFormEditText etSenderName;

    /**
     * Parameters follow the order the subclass passes them in. _localFieldCount tells the base
     * class how many observed fields to track.
     */
    protected DialogCreateAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonCancel, Button buttonDone, DropdownListComponentBinding dropdownAddresses,
            OutlinedFormEditText etAddress, OutlinedFormEditText etAddressDescription,
            OutlinedFormEditText etBusinessName, OutlinedFormEditText etEmail,
            OutlinedFormEditText etMobileNumber, OutlinedFormEditText etSenderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.dropdownAddresses = dropdownAddresses;
        this.etAddress = etAddress;
        this.etAddressDescription = etAddressDescription;
        this.etBusinessName = etBusinessName;
        this.etEmail = etEmail;
        this.etMobileNumber = etMobileNumber;
        this.etSenderName = etSenderName;
    }

    @NonNull
    public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with root as parent; the view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<DialogCreateAddressBinding>inflateInternal(inflater, R.layout.dialog_create_address, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, but it fills in the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<DialogCreateAddressBinding>inflateInternal(inflater, R.layout.dialog_create_address, null, false, component);
    }

    public static DialogCreateAddressBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCreateAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view of this layout and casts the result to this
        // type.
        return (DialogCreateAddressBinding)bind(component, view, R.layout.dialog_create_address);
    }
}
