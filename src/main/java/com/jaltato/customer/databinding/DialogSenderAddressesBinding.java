/*
 * Declares the typed view fields and the static factories for the dialog_sender_addresses layout;
 * a concrete subclass fills the fields from a mapped view tree. Every inflate overload ends in
 * inflateInternal with R.layout.dialog_sender_addresses, and both bind overloads end in the static
 * bind with the same layout id. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that do.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;

public abstract class DialogSenderAddressesBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonAddAddress;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final RecyclerView rvSenderAddresses;

    /**
     * The fields are final and assigned only here, so each view reference stays fixed for the life
     * of the binding; _localFieldCount goes to ViewDataBinding unchanged. buttonAddAddress,
     * buttonCancel and buttonDone share a type, so two of them swapped in a call still compile.
     */
    protected DialogSenderAddressesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonAddAddress, Button buttonCancel, Button buttonDone,
            RecyclerView rvSenderAddresses) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddAddress = buttonAddAddress;
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.rvSenderAddresses = rvSenderAddresses;
    }

    @NonNull
    public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; the component is handed to
     * inflateInternal as given.
     */
    @Deprecated
    @NonNull
    public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSenderAddressesBinding>inflateInternal(inflater, R.layout.dialog_sender_addresses, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is passed and nothing is attached, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    @Deprecated
    @NonNull
    public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogSenderAddressesBinding>inflateInternal(inflater, R.layout.dialog_sender_addresses, null, false, component);
    }

    public static DialogSenderAddressesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSenderAddressesBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind returns a ViewDataBinding, and the cast narrows it to this layout's
        // type.
        return (DialogSenderAddressesBinding)bind(component, view, R.layout.dialog_sender_addresses);
    }
}
