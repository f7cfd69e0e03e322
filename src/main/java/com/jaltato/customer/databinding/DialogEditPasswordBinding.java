/*
 * Holds final references to five views of the dialog_edit_password layout: three
 * OutlinedFormEditText fields and two buttons. The static inflate and bind methods pass that
 * layout id to ViewDataBinding, which builds the concrete binding and returns it as this abstract
 * type. The overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that take one. Only those deprecated overloads name the layout id.
 * Callers read the fields after construction, and nothing here reassigns them.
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

public abstract class DialogEditPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final OutlinedFormEditText etNewPassword;

    @NonNull
    public final OutlinedFormEditText etOldPassword;

    @NonNull
    public final OutlinedFormEditText etRepeatedPassword;

    /**
     * The implementation class calls this with each view already cast from the inflated layout.
     * _localFieldCount is the number of observable fields the binding watches, and it goes
     * straight to ViewDataBinding.
     */
    protected DialogEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonCancel, Button buttonSave, OutlinedFormEditText etNewPassword,
            OutlinedFormEditText etOldPassword, OutlinedFormEditText etRepeatedPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        // The @NonNull marks on the fields rest on the caller passing real views here, because
        // this constructor does no null check.
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etRepeatedPassword = etRepeatedPassword;
    }

    @NonNull
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters for the top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogEditPasswordBinding>inflateInternal(inflater, R.layout.dialog_edit_password, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the top view's layout_ attributes get no LayoutParams until it is
        // added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogEditPasswordBinding>inflateInternal(inflater, R.layout.dialog_edit_password, null, false, component);
    }

    public static DialogEditPasswordBinding bind(@NonNull View view) {
        // Unlike inflate, bind creates no views. It maps views that already exist onto the fields
        // above.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogEditPasswordBinding)bind(component, view, R.layout.dialog_edit_password);
    }
}
