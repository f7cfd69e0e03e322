/*
 * Gives the edit_text_jaltato layout a typed entry point: the inflate overloads call
 * inflateInternal with that layout id, and the bind overloads get the binding for a view already
 * inflated from it. Calls without a component use DataBindingUtil.getDefaultComponent(), and the
 * concrete subclass holds the view reference and the rebind state.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for the edit_text_jaltato layout, a single text field with no bindings.
 */
public abstract class EditTextJaltatoBinding extends ViewDataBinding {
    /**
     * Passes its arguments straight to ViewDataBinding, because this class declares no view fields
     * to store.
     */
    protected EditTextJaltatoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EditTextJaltatoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditTextJaltatoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root; the component goes to inflateInternal
        // as given.
        return ViewDataBinding.<EditTextJaltatoBinding>inflateInternal(inflater, R.layout.edit_text_jaltato, root, attachToRoot, component);
    }

    @NonNull
    public static EditTextJaltatoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditTextJaltatoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return ViewDataBinding.<EditTextJaltatoBinding>inflateInternal(inflater, R.layout.edit_text_jaltato, null, false, component);
    }

    public static EditTextJaltatoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditTextJaltatoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the generic ViewDataBinding result to this layout's type.
        return (EditTextJaltatoBinding)bind(component, view, R.layout.edit_text_jaltato);
    }
}
