/*
 * Declares the typed handles of a customer row: three plain text views, an image view and three
 * included property rows held as child bindings. inflate builds R.layout.item_customer, and bind
 * wraps an existing root view. The data binding runtime creates the concrete subclass, which
 * locates the views and passes them to the protected constructor; the fields stay fixed
 * afterwards. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for R.layout.item_customer. Each included property row is a nested
 * ItemPackagePropertyBinding.
 */
public abstract class ItemCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonVerifyCustomer;

  /**
   * A child binding for an included row, not a view, so reach its views through its own fields.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemUserEmail;

  @NonNull
  public final ItemPackagePropertyBinding itemUserLocation;

  @NonNull
  public final ItemPackagePropertyBinding itemUserPhone;

  @NonNull
  public final TextView textBusinessName;

  @NonNull
  public final TextView textName;

  /**
   * An ImageView despite the text prefix in its name.
   */
  @NonNull
  public final ImageView textViewOptions;

  /**
   * Protected so only the concrete binding builds it. _localFieldCount reserves observable slots
   * for change tracking.
   */
  protected ItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonVerifyCustomer, ItemPackagePropertyBinding itemUserEmail,
      ItemPackagePropertyBinding itemUserLocation, ItemPackagePropertyBinding itemUserPhone,
      TextView textBusinessName, TextView textName, ImageView textViewOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyCustomer = buttonVerifyCustomer;
    this.itemUserEmail = itemUserEmail;
    this.itemUserLocation = itemUserLocation;
    this.itemUserPhone = itemUserPhone;
    this.textBusinessName = textBusinessName;
    this.textName = textName;
    this.textViewOptions = textViewOptions;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the layout parameters come from root but the
    // view is not added to it.
    return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root element's layout_ attributes apply only once the view is placed in
    // one.
    return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, null, false, component);
  }

  public static ItemCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_customer.
    return (ItemCustomerBinding)bind(component, view, R.layout.item_customer);
  }
}
