/*
 * Typed base for the package property layout: it exposes the copy button and the value text, holds
 * two observable properties (whether the copy button shows and the icon drawable) and leaves their
 * setters abstract for a subclass that writes changes to the views. The static inflate and bind
 * methods create an instance for this one layout or attach one to an existing view, and the
 * shorter overloads supply the default binding component.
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

import com.jaltato.customer.R;

/**
 * Binding for the item_package_property layout: an icon, a value text and a copy button.
 */
public abstract class ItemPackagePropertyBinding extends ViewDataBinding {
    /**
     * Its visibility follows mIsCopyVisible in the subclass.
     */
    @NonNull
    public final TextView buttonCopy;

    /**
     * Held for callers; the subclass never sets its text, so whoever owns the row fills it in.
     */
    @NonNull
    public final TextView textItem;

    /**
     * Defaults to false, which the subclass turns into a hidden copy button.
     */
    @Bindable
    protected boolean mIsCopyVisible;

    /**
     * Shown in the row's image view; null leaves the image empty.
     */
    @Bindable
    protected Drawable mItemSrc;

    /**
     * The subclass passes 0 for _localFieldCount, as it observes no nested objects.
     */
    protected ItemPackagePropertyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonCopy, TextView textItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCopy = buttonCopy;
        this.textItem = textItem;
    }

    public abstract void setIsCopyVisible(boolean isCopyVisible);

    public boolean getIsCopyVisible() {
        return mIsCopyVisible;
    }

    public abstract void setItemSrc(@Nullable Drawable itemSrc);

    @Nullable
    public Drawable getItemSrc() {
        return mItemSrc;
    }

    @NonNull
    public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the overload that hands the layout id, parent and attach choice to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPackagePropertyBinding>inflateInternal(inflater, R.layout.item_package_property, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPackagePropertyBinding>inflateInternal(inflater, R.layout.item_package_property, null, false, component);
    }

    /**
     * Expects a view inflated from this layout; the overload below casts the result to this type.
     */
    public static ItemPackagePropertyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPackagePropertyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPackagePropertyBinding)bind(component, view, R.layout.item_package_property);
    }
}
