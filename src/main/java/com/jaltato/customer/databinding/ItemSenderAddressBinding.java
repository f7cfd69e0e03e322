/*
 * Exposes the radio button and the two text views of the item_sender_address layout as typed
 * fields, with static factories that either inflate the layout or wrap a view already inflated
 * from it. Short overloads supply the default binding component and delegate to the overloads that
 * take one. Those overloads pass the layout id to the ViewDataBinding helpers and cast the result
 * to this type.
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
 * Binding for R.layout.item_sender_address, one choice in the sender addresses list.
 */
public abstract class ItemSenderAddressBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textName;

  /**
   * Parameters follow alphabetical field order; _localFieldCount is the number of observed
   * objects, which the subclass sets to zero.
   */
  protected ItemSenderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, TextView textAddress, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.textAddress = textAddress;
    this.textName = textName;
  }

  @NonNull
  public static ItemSenderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_sender_address under root, attaches it only when attachToRoot
    // is true, and casts the result to this type.
    return ViewDataBinding.<ItemSenderAddressBinding>inflateInternal(inflater, R.layout.item_sender_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, for the caller to add to a hierarchy
    // itself.
    return ViewDataBinding.<ItemSenderAddressBinding>inflateInternal(inflater, R.layout.item_sender_address, null, false, component);
  }

  public static ItemSenderAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_sender_address instead of inflating a new one.
    return (ItemSenderAddressBinding)bind(component, view, R.layout.item_sender_address);
  }
}
