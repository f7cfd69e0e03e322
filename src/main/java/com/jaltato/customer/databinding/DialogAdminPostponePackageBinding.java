/*
 * Typed holder for the dialog_admin_postpone_package layout. It exposes cancel and done buttons, a
 * container LinearLayout, a plain overlay View, three OutlinedFormEditText fields and the binding
 * of an included dropdown layout. Every static inflate or bind method ends in ViewDataBinding with
 * R.layout.dialog_admin_postpone_package. A subclass supplies the located views through the
 * protected constructor, which only assigns them.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class DialogAdminPostponePackageBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final LinearLayout containerView;

    /**
     * Held only as a View, so just the generic View API is available on it.
     */
    @NonNull
    public final View deliveryDateOverlay;

    /**
     * A nested binding for an included layout, not a view; the dropdown's inner views are reached
     * through its own fields.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownDrivers;

    @NonNull
    public final OutlinedFormEditText etDriver;

    @NonNull
    public final OutlinedFormEditText etNotes;

    @NonNull
    public final OutlinedFormEditText etPostponeDate;

    /**
     * Parameters follow alphabetical field order and are stored as given. The three
     * OutlinedFormEditTexts (etDriver, etNotes, etPostponeDate) share a type, so a misordered
     * argument still compiles but fills the wrong field.
     */
    protected DialogAdminPostponePackageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonCancel, Button buttonDone,
            LinearLayout containerView, View deliveryDateOverlay,
            DropdownListComponentBinding dropdownDrivers, OutlinedFormEditText etDriver,
            OutlinedFormEditText etNotes, OutlinedFormEditText etPostponeDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.containerView = containerView;
        this.deliveryDateOverlay = deliveryDateOverlay;
        this.dropdownDrivers = dropdownDrivers;
        this.etDriver = etDriver;
        this.etNotes = etNotes;
        this.etPostponeDate = etPostponeDate;
    }

    /**
     * Passes DataBindingUtil's default component on to the deprecated four-argument overload.
     */
    @NonNull
    public static DialogAdminPostponePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAdminPostponePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; either way the returned
        // binding's fields point into that tree.
        return ViewDataBinding.<DialogAdminPostponePackageBinding>inflateInternal(inflater, R.layout.dialog_admin_postpone_package, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAdminPostponePackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and attachToRoot false, so the returned root stays detached until the caller
     * adds it somewhere.
     */
    @Deprecated
    @NonNull
    public static DialogAdminPostponePackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogAdminPostponePackageBinding>inflateInternal(inflater, R.layout.dialog_admin_postpone_package, null, false, component);
    }

    /**
     * The view must be the root of an already inflated dialog_admin_postpone_package tree, because
     * the result is cast to this type.
     */
    public static DialogAdminPostponePackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAdminPostponePackageBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAdminPostponePackageBinding)bind(component, view, R.layout.dialog_admin_postpone_package);
    }
}
