/*
 * Declares the views of a confirm dialog layout, two buttons and a message text, as public final
 * fields, and offers static factories that inflate or bind that layout. The overloads without a
 * component fill in DataBindingUtil's default component and forward to their deprecated twins.
 * Those twins call ViewDataBinding with R.layout.dialog_confirm_action. A subclass supplies the
 * views through the protected constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class DialogConfirmActionBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonConfirm;

    @NonNull
    public final TextView textMessage;

    /**
     * The views arrive already looked up by the subclass. _localFieldCount is the number of
     * observed fields the base class will track.
     */
    protected DialogConfirmActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonCancel, Button buttonConfirm, TextView textMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.textMessage = textMessage;
    }

    @NonNull
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with root as parent; attachToRoot decides whether the inflated view
        // is also added to root.
        return ViewDataBinding.<DialogConfirmActionBinding>inflateInternal(inflater, R.layout.dialog_confirm_action, root, attachToRoot, component);
    }

    @NonNull
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<DialogConfirmActionBinding>inflateInternal(inflater, R.layout.dialog_confirm_action, null, false, component);
    }

    public static DialogConfirmActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from this layout, then casts
        // it to this type.
        return (DialogConfirmActionBinding)bind(component, view, R.layout.dialog_confirm_action);
    }
}
