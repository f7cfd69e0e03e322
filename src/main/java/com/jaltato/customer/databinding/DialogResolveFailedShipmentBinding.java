/*
 * Holds final references to three views of the dialog_resolve_failed_shipment layout: a notes
 * EditText and cancel and done buttons. The static inflate and bind methods hand this layout id to
 * ViewDataBinding and return the binding it builds, typed as this class. Overloads without a
 * component fetch DataBindingUtil's default and forward to the deprecated ones that take it. The
 * constructor is protected, so instances come only from a subclass, through these factory methods.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class DialogResolveFailedShipmentBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final EditText etNotes;

    /**
     * The subclass passes each view already cast. _localFieldCount is handed to ViewDataBinding as
     * the number of observable fields to track.
     */
    protected DialogResolveFailedShipmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonCancel, Button buttonDone, EditText etNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        // etNotes is a plain EditText, so callers read its text directly. No two-way binding fills
        // it here.
        this.etNotes = etNotes;
    }

    @NonNull
    public static DialogResolveFailedShipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. Otherwise root only
        // supplies LayoutParams for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogResolveFailedShipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogResolveFailedShipmentBinding>inflateInternal(inflater, R.layout.dialog_resolve_failed_shipment, root, attachToRoot, component);
    }

    @NonNull
    public static DialogResolveFailedShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the top view's layout_ attributes stay unresolved until it is placed in
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogResolveFailedShipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogResolveFailedShipmentBinding>inflateInternal(inflater, R.layout.dialog_resolve_failed_shipment, null, false, component);
    }

    public static DialogResolveFailedShipmentBinding bind(@NonNull View view) {
        // bind inflates no views. It attaches the fields to an already inflated tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogResolveFailedShipmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogResolveFailedShipmentBinding)bind(component, view, R.layout.dialog_resolve_failed_shipment);
    }
}
