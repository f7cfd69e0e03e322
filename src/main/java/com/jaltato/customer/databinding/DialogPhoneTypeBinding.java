/*
 * Holds final references to six views of the dialog_phone_type layout: two LinearLayout
 * containers, two RadioButtons and two buttons. The static inflate and bind methods give
 * ViewDataBinding this layout id and return the binding it builds, typed as this class. Overloads
 * without a component use DataBindingUtil's default and forward to the deprecated overloads that
 * accept one. The radio buttons sit in separate containers in the view tree rather than in a
 * shared RadioGroup field here, so this binding does nothing to keep only one of them checked.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class DialogPhoneTypeBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final LinearLayout containerMobile;

    @NonNull
    public final LinearLayout containerTelephone;

    @NonNull
    public final RadioButton radioMobile;

    @NonNull
    public final RadioButton radioTelephone;

    /**
     * The subclass passes each view already cast. _localFieldCount is forwarded as the count of
     * observable fields to watch.
     */
    protected DialogPhoneTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonCancel, Button buttonDone, LinearLayout containerMobile,
            LinearLayout containerTelephone, RadioButton radioMobile, RadioButton radioTelephone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.containerMobile = containerMobile;
        this.containerTelephone = containerTelephone;
        this.radioMobile = radioMobile;
        // The fields are final, so the same view objects stay in place for the binding's whole
        // life.
        this.radioTelephone = radioTelephone;
    }

    @NonNull
    public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only shapes the top view's LayoutParams. With it true, the
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPhoneTypeBinding>inflateInternal(inflater, R.layout.dialog_phone_type, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the top view's layout_ attributes wait until the view is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogPhoneTypeBinding>inflateInternal(inflater, R.layout.dialog_phone_type, null, false, component);
    }

    public static DialogPhoneTypeBinding bind(@NonNull View view) {
        // bind reuses views that already exist and inflates none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPhoneTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPhoneTypeBinding)bind(component, view, R.layout.dialog_phone_type);
    }
}
