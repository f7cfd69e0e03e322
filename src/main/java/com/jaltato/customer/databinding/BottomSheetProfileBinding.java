/*
 * Holds typed references to the six views of the bottom_sheet_profile layout and builds instances
 * either by inflating that layout or by binding to a view that is already inflated. The inflate
 * and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads hand R.layout.bottom_sheet_profile to ViewDataBinding,
 * which creates the binding. The view fields are final, are set once by the protected constructor
 * and never change after that.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

@SuppressWarnings("unchecked")
public abstract class BottomSheetProfileBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonCallUs;

    @NonNull
    public final LinearLayout jaltatoLogoContainer;

    @NonNull
    public final TextView textAppVersion;

    @NonNull
    public final TextView textCompanyMobile;

    @NonNull
    public final TextView textCompanyName;

    @NonNull
    public final TextView textLocation;

    /**
     * Only a subclass can build this type, and it supplies views it has already looked up.
     * _localFieldCount goes unchanged to ViewDataBinding; BottomSheetProfileBindingImpl passes 0
     * because it observes no fields.
     */
    protected BottomSheetProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout buttonCallUs, LinearLayout jaltatoLogoContainer, TextView textAppVersion,
            TextView textCompanyMobile, TextView textCompanyName, TextView textLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCallUs = buttonCallUs;
        this.jaltatoLogoContainer = jaltatoLogoContainer;
        this.textAppVersion = textAppVersion;
        this.textCompanyMobile = textCompanyMobile;
        this.textCompanyName = textCompanyName;
        this.textLocation = textLocation;
    }

    @NonNull
    public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the new tree to root. With false, root only
        // supplies layout parameters and the caller must add the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetProfileBinding>inflateInternal(inflater, R.layout.bottom_sheet_profile, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean the inflated root gets no parent-derived
        // layout parameters until the caller adds it to a container.
        return ViewDataBinding.<BottomSheetProfileBinding>inflateInternal(inflater, R.layout.bottom_sheet_profile, null, false, component);
    }

    public static BottomSheetProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated bottom_sheet_profile layout, because the
        // result is cast to this type and the lookup is keyed on that layout id.
        return (BottomSheetProfileBinding)bind(component, view, R.layout.bottom_sheet_profile);
    }
}
