/*
 * Typed base for the dashboard entry layout: it exposes the value text view, holds three
 * observable properties (background drawable, text color, title text) and leaves their setters
 * abstract, so a subclass decides how each change reaches the views. The static inflate and bind
 * methods create an instance for this one layout or attach one to an existing view, and the
 * shorter overloads pass in the default binding component.
 */
package com.jaltato.customer.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.String;

import com.jaltato.customer.R;

/**
 * Binding for the item_dashboard_entry layout: a dashboard tile with a title and a value.
 */
public abstract class ItemDashboardEntryBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; the subclass gives it the text color and never its text.
     */
    @NonNull
    public final TextView textValue;

    /**
     * Returned by getBackgroundSrc and written by the subclass's setter, which also marks the
     * value dirty.
     */
    @Bindable
    protected Drawable mBackgroundSrc;

    @Bindable
    protected int mTextColor;

    @Bindable
    protected String mTitleText;

    /**
     * _localFieldCount goes straight to the base class; the entry subclass passes 0 because it
     * observes no nested objects.
     */
    protected ItemDashboardEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textValue = textValue;
    }

    public abstract void setBackgroundSrc(@Nullable Drawable backgroundSrc);

    @Nullable
    public Drawable getBackgroundSrc() {
        return mBackgroundSrc;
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
    public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload it calls passes the layout id, the parent and the attach choice through to
        // inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; it is passed through with attachToRoot to inflateInternal as given.
        return ViewDataBinding.<ItemDashboardEntryBinding>inflateInternal(inflater, R.layout.item_dashboard_entry, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the new root view is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ItemDashboardEntryBinding>inflateInternal(inflater, R.layout.item_dashboard_entry, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from this layout; the cast in the overload
     * below assumes the view came from it.
     */
    public static ItemDashboardEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDashboardEntryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDashboardEntryBinding)bind(component, view, R.layout.item_dashboard_entry);
    }
}
