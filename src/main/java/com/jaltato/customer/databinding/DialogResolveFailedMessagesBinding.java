/*
 * Holds final references to the two views of the dialog_resolve_failed_messages layout, a
 * RecyclerView and a done button. Static inflate and bind methods pass this layout's id to
 * ViewDataBinding, which builds the concrete binding and returns it as this type. Overloads
 * without a component use DataBindingUtil's default and delegate to deprecated overloads that take
 * one.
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

public abstract class DialogResolveFailedMessagesBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDone;

    @NonNull
    public final RecyclerView rvShipmentItems;

    /**
     * Views come from the subclass already cast. _localFieldCount is passed on as the number of
     * observable fields.
     */
    protected DialogResolveFailedMessagesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonDone, RecyclerView rvShipmentItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        // The binding sets no adapter or layout manager on rvShipmentItems. Callers must set them
        // before the list can show items.
        this.rvShipmentItems = rvShipmentItems;
    }

    @NonNull
    public static DialogResolveFailedMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the tree to root and using root only for
        // LayoutParams.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogResolveFailedMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogResolveFailedMessagesBinding>inflateInternal(inflater, R.layout.dialog_resolve_failed_messages, root, attachToRoot, component);
    }

    @NonNull
    public static DialogResolveFailedMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the top view's layout_ attributes are not applied until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogResolveFailedMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogResolveFailedMessagesBinding>inflateInternal(inflater, R.layout.dialog_resolve_failed_messages, null, false, component);
    }

    public static DialogResolveFailedMessagesBinding bind(@NonNull View view) {
        // bind maps an existing tree and inflates nothing.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogResolveFailedMessagesBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogResolveFailedMessagesBinding)bind(component, view, R.layout.dialog_resolve_failed_messages);
    }
}
