/*
 * Provides typed entry points for the shape_location_bubble layout, which declares no variables
 * and no view fields, so the binding only creates or wraps that layout's root. The inflate
 * overloads without a component delegate to the ones that take DataBindingUtil's default
 * component. Each of them ends in ViewDataBinding.inflateInternal with the layout id, and bind
 * wraps an already inflated root in the same way.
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
 * Binding for the shape_location_bubble layout, a single image with no bindings.
 */
public abstract class ShapeLocationBubbleBinding extends ViewDataBinding {
    /**
     * Passes the local field count on unchanged. The implementing class supplies zero, since the
     * layout observes no fields.
     */
    protected ShapeLocationBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShapeLocationBubbleBinding>inflateInternal(inflater, R.layout.shape_location_bubble, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent to supply layout parameters.
     */
    @NonNull
    public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ShapeLocationBubbleBinding>inflateInternal(inflater, R.layout.shape_location_bubble, null, false, component);
    }

    public static ShapeLocationBubbleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShapeLocationBubbleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShapeLocationBubbleBinding)bind(component, view, R.layout.shape_location_bubble);
    }
}
