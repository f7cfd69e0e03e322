/*
 * Typed base for the dashboard subentry layout: it exposes the corner image and the value text,
 * holds two observable properties (text color and title text) and leaves their setters abstract
 * for a subclass that pushes changes to the views. The static inflate and bind methods build an
 * instance for this one layout or attach one to an existing view, and the shorter overloads pass
 * in the default binding component.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.String;

import com.jaltato.customer.R;

/**
 * Binding for the item_dashboard_subentry layout: a status tile with a corner mark, a title and a value.
 */
public abstract class ItemDashboardSubentryBinding extends ViewDataBinding {
    /**
     * Held for callers; the subclass's executeBindings never changes it.
     */
    @NonNull
    public final ImageView imageCorner;

    /**
     * Gets the text color in the subclass, but not its text.
     */
    @NonNull
    public final TextView textValue;

    /**
     * Stored unboxed, so it starts at 0 until a color is set.
     */
    @Bindable
    protected int mTextColor;

    @Bindable
    protected String mTitleText;

    /**
     * The subclass passes 0 for _localFieldCount, as it observes no nested objects.
     */
    protected ItemDashboardSubentryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageCorner, TextView textValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCorner = imageCorner;
        this.textValue = textValue;
    }

    public abstract void setTextColor(int textColor);

    public int getTextColor() {
        return mTextColor;
    }

    public abstract void setTitleText(@Nullable String titleText);

    @Nullable
    public String getTitleText() {
        return mTitleText;
    }

    @NonNull
    public static ItemDashboardSubentryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the overload that hands the layout id, parent and attach choice to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDashboardSubentryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDashboardSubentryBinding>inflateInternal(inflater, R.layout.item_dashboard_subentry, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDashboardSubentryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDashboardSubentryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDashboardSubentryBinding>inflateInternal(inflater, R.layout.item_dashboard_subentry, null, false, component);
    }

    /**
     * Expects a view inflated from this layout; the overload below casts the result to this type.
     */
    public static ItemDashboardSubentryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDashboardSubentryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDashboardSubentryBinding)bind(component, view, R.layout.item_dashboard_subentry);
    }
}
