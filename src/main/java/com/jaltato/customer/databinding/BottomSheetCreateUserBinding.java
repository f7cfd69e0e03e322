/*
 * Holds typed references to the views of the create-user bottom sheet: personal and address
 * fields, three dropdowns, three permission switches, a title and a done button. The protected
 * constructor stores each view once in a final field. Static inflate and bind factories produce
 * concrete instances for R.layout.bottom_sheet_create_user, either by inflating the layout or by
 * attaching to an existing view. The overloads without a component use DataBindingUtil's default
 * component and delegate to the overloads that take one.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * The class cannot be constructed directly. Callers get an instance from the factories at the end
 * of the class.
 */
public abstract class BottomSheetCreateUserBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDone;

    @NonNull
    public final LinearLayout containerView;

    /**
     * This is the binding of an included dropdown layout, like dropdownRoles and dropdownVillages.
     * Their child views are accessed through these nested bindings.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownHubs;

    @NonNull
    public final DropdownListComponentBinding dropdownRoles;

    @NonNull
    public final DropdownListComponentBinding dropdownVillages;

    @NonNull
    public final OutlinedFormEditText etAddress;

    @NonNull
    public final OutlinedFormEditText etAddressDescription;

    @NonNull
    public final OutlinedFormEditText etEmail;

    @NonNull
    public final OutlinedFormEditText etFirstName;

    @NonNull
    public final OutlinedFormEditText etHub;

    @NonNull
    public final OutlinedFormEditText etLastName;

    @NonNull
    public final OutlinedFormEditText etPassword;

    @NonNull
    public final OutlinedFormEditText etPhone;

    @NonNull
    public final OutlinedFormEditText etRole;

    @NonNull
    public final View hubDropdownOverlay;

    @NonNull
    public final View roleDropdownOverlay;

    @NonNull
    public final SwitchCompat switchAllowDeliveringPackages;

    @NonNull
    public final SwitchCompat switchAllowPostponingPackages;

    @NonNull
    public final SwitchCompat switchAllowReturningPackages;

    @NonNull
    public final LinearLayout switchesContainer;

    @NonNull
    public final TextView textTitle;

    /**
     * Parameter order matches the alphabetical field order. Because several arguments share a
     * type, a subclass has to keep this order exactly, or the fields will point at the wrong
     * widgets without any error.
     */
    protected BottomSheetCreateUserBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonDone, LinearLayout containerView,
            DropdownListComponentBinding dropdownHubs, DropdownListComponentBinding dropdownRoles,
            DropdownListComponentBinding dropdownVillages, OutlinedFormEditText etAddress,
            OutlinedFormEditText etAddressDescription, OutlinedFormEditText etEmail,
            OutlinedFormEditText etFirstName, OutlinedFormEditText etHub,
            OutlinedFormEditText etLastName, OutlinedFormEditText etPassword,
            OutlinedFormEditText etPhone, OutlinedFormEditText etRole, View hubDropdownOverlay,
            View roleDropdownOverlay, SwitchCompat switchAllowDeliveringPackages,
            SwitchCompat switchAllowPostponingPackages, SwitchCompat switchAllowReturningPackages,
            LinearLayout switchesContainer, TextView textTitle) {
        // The base class is set up first, and only then are the view references assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.containerView = containerView;
        this.dropdownHubs = dropdownHubs;
        this.dropdownRoles = dropdownRoles;
        this.dropdownVillages = dropdownVillages;
        this.etAddress = etAddress;
        this.etAddressDescription = etAddressDescription;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etHub = etHub;
        this.etLastName = etLastName;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etRole = etRole;
        this.hubDropdownOverlay = hubDropdownOverlay;
        this.roleDropdownOverlay = roleDropdownOverlay;
        this.switchAllowDeliveringPackages = switchAllowDeliveringPackages;
        this.switchAllowPostponingPackages = switchAllowPostponingPackages;
        this.switchAllowReturningPackages = switchAllowReturningPackages;
        this.switchesContainer = switchesContainer;
        this.textTitle = textTitle;
    }

    @NonNull
    public static BottomSheetCreateUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated view becomes
        // a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetCreateUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so this binding type always pairs with
        // bottom_sheet_create_user.
        return ViewDataBinding.<BottomSheetCreateUserBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_user, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, so the root view carries no layout parameters until
        // it is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetCreateUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BottomSheetCreateUserBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_user, null, false, component);
    }

    /**
     * Creates no views. It attaches to a view tree that is already inflated.
     */
    public static BottomSheetCreateUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetCreateUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from bottom_sheet_create_user.
        return (BottomSheetCreateUserBinding)bind(component, view, R.layout.bottom_sheet_create_user);
    }
}
