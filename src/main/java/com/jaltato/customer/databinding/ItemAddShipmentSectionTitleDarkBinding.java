/*
 * Declares the dark variant of the section-title binding, with the same icon and title values and
 * the same set of factories as the light variant, tied to item_add_shipment_section_title_dark
 * instead. Both classes extend ViewDataBinding directly, so code that must work with either layout
 * cannot treat them as one type. Values change through the abstract setters and are read back from
 * the protected fields.
 */
package com.jaltato.customer.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.String;

import com.jaltato.customer.R;

/**
 * Binding for the item_add_shipment_section_title_dark layout: a section title with an icon, dark variant.
 */
public abstract class ItemAddShipmentSectionTitleDarkBinding extends ViewDataBinding {
    /**
     * Null is allowed; the stored value is what getItemSrc returns.
     */
    @Bindable
    protected Drawable mItemSrc;

    @Bindable
    protected String mTitleText;

    protected ItemAddShipmentSectionTitleDarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so storing the value and scheduling any view update are left to the subclass.
     */
    public abstract void setItemSrc(@Nullable Drawable itemSrc);

    @Nullable
    public Drawable getItemSrc() {
        return mItemSrc;
    }

    public abstract void setTitleText(@Nullable String titleText);

    @Nullable
    public String getTitleText() {
        return mTitleText;
    }

    @NonNull
    public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class is created, so it must name the dark layout to
        // match the return type.
        return ViewDataBinding.<ItemAddShipmentSectionTitleDarkBinding>inflateInternal(inflater, R.layout.item_add_shipment_section_title_dark, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent; the caller attaches the view.
        return ViewDataBinding.<ItemAddShipmentSectionTitleDarkBinding>inflateInternal(inflater, R.layout.item_add_shipment_section_title_dark, null, false, component);
    }

    public static ItemAddShipmentSectionTitleDarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddShipmentSectionTitleDarkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the dark layout, not from the light one.
        return (ItemAddShipmentSectionTitleDarkBinding)bind(component, view, R.layout.item_add_shipment_section_title_dark);
    }
}
