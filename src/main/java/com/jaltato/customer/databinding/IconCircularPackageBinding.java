/*
 * Creates bindings for the icon_circular_package layout, which exposes no view fields and no
 * variables. The two inflate forms and the one-argument bind take DataBindingUtil's default
 * component and forward it to deprecated overloads that accept an explicit component. Those
 * overloads hand the layout id to ViewDataBinding, which returns the concrete subclass.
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
 * Binding for the icon_circular_package layout, a single image with no bindings.
 */
public abstract class IconCircularPackageBinding extends ViewDataBinding {
    /**
     * Takes no views, so subclasses pass only the component, the root and the field count.
     */
    protected IconCircularPackageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the image is added to root as it is
        // inflated.
        return ViewDataBinding.<IconCircularPackageBinding>inflateInternal(inflater, R.layout.icon_circular_package, root, attachToRoot, component);
    }

    @NonNull
    public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached from any parent; the caller adds the view.
        return ViewDataBinding.<IconCircularPackageBinding>inflateInternal(inflater, R.layout.icon_circular_package, null, false, component);
    }

    public static IconCircularPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconCircularPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the view came from icon_circular_package; otherwise the cast fails.
        return (IconCircularPackageBinding)bind(component, view, R.layout.icon_circular_package);
    }
}
