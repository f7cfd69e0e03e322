/*
 * Typed base for one parcel type row: it exposes the radio button and the name text, has no
 * observable properties, and offers static inflate and bind methods for this one layout, with the
 * shorter overloads supplying the default binding component.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for R.layout.item_parcel_type, one choice in the parcel types list.
 */
public abstract class ItemParcelTypeBinding extends ViewDataBinding {
  /**
   * Found by id in the subclass; its checked state is not set by the binding, so callers control
   * it.
   */
  @NonNull
  public final RadioButton radioButton;

  /**
   * Found by id as well; callers set its text.
   */
  @NonNull
  public final TextView textName;

  /**
   * The subclass passes 0 for _localFieldCount, as nothing is observed.
   */
  protected ItemParcelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.textName = textName;
  }

  @NonNull
  public static ItemParcelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload that hands the layout id, parent and attach choice to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParcelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParcelTypeBinding>inflateInternal(inflater, R.layout.item_parcel_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParcelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParcelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParcelTypeBinding>inflateInternal(inflater, R.layout.item_parcel_type, null, false, component);
  }

  /**
   * Expects a view inflated from this layout; the overload below casts the result to this type.
   */
  public static ItemParcelTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParcelTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParcelTypeBinding)bind(component, view, R.layout.item_parcel_type);
  }
}
