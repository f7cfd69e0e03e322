/*
 * Holds final references to the six views of the dialog_edit_profile layout. These are three
 * OutlinedFormEditText fields for user name, mobile number and business name, a SwitchCompat and
 * two buttons. The static inflate and bind methods give ViewDataBinding this layout's id and
 * return the binding it creates. Overloads without a component use DataBindingUtil's default and
 * delegate to the deprecated overloads that accept one. The fields are set once in the constructor
 * and read by callers afterwards.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class DialogEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final OutlinedFormEditText etBusinessName;

    @NonNull
    public final OutlinedFormEditText etMobileNumber;

    @NonNull
    public final OutlinedFormEditText etUserName;

    @NonNull
    public final SwitchCompat switchShowSenderAddressInAwb;

    /**
     * The subclass passes each view already cast. _localFieldCount tells ViewDataBinding how many
     * observable fields to watch.
     */
    protected DialogEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonCancel, Button buttonSave, OutlinedFormEditText etBusinessName,
            OutlinedFormEditText etMobileNumber, OutlinedFormEditText etUserName,
            SwitchCompat switchShowSenderAddressInAwb) {
        // The base constructor must run before any field is assigned, as Java requires of super
        // calls.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.etBusinessName = etBusinessName;
        this.etMobileNumber = etMobileNumber;
        this.etUserName = etUserName;
        // The switch is the only non-text input here, so callers read its checked state rather
        // than text.
        this.switchShowSenderAddressInAwb = switchShowSenderAddressInAwb;
    }

    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout joins root. With it false, root is used only
        // to build the top view's LayoutParams.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's top-level layout_ attributes are not applied until the view
        // is placed in a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, null, false, component);
    }

    public static DialogEditProfileBinding bind(@NonNull View view) {
        // bind works on an existing view tree and creates no views. It only fills the fields from
        // views already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogEditProfileBinding)bind(component, view, R.layout.dialog_edit_profile);
    }
}
