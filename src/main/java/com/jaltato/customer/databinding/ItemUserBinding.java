/*
 * Gives typed access to the views of the item_user row: four nested property-row bindings, three
 * text views and an options image. Callers get an instance through inflate, which creates the
 * layout from R.layout.item_user, or through bind, which wraps a view already inflated from that
 * layout. In both cases the data binding library creates the instance and fills the final fields
 * through the protected constructor. The overloads without a component pass DataBindingUtil's
 * default component to the ones that take one.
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
 * Binding for R.layout.item_user. Each included property row is a nested
 * ItemPackagePropertyBinding.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  /**
   * Each of the four property fields is itself a binding for a nested row, so that row's views are
   * reached through it rather than directly from this binding.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemUserBarcode;

  @NonNull
  public final ItemPackagePropertyBinding itemUserEmail;

  @NonNull
  public final ItemPackagePropertyBinding itemUserLocation;

  @NonNull
  public final ItemPackagePropertyBinding itemUserPhone;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUserHub;

  @NonNull
  public final TextView textUserRole;

  @NonNull
  public final ImageView textViewOptions;

  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPackagePropertyBinding itemUserBarcode, ItemPackagePropertyBinding itemUserEmail,
      ItemPackagePropertyBinding itemUserLocation, ItemPackagePropertyBinding itemUserPhone,
      TextView textName, TextView textUserHub, TextView textUserRole, ImageView textViewOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemUserBarcode = itemUserBarcode;
    this.itemUserEmail = itemUserEmail;
    this.itemUserLocation = itemUserLocation;
    this.itemUserPhone = itemUserPhone;
    this.textName = textName;
    this.textUserHub = textUserHub;
    this.textUserRole = textUserRole;
    this.textViewOptions = textViewOptions;
  }

  /**
   * Uses the default component. root only supplies layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  /**
   * The view must be the root of an item_user layout. The default component is used.
   */
  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
