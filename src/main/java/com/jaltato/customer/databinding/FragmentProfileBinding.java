/*
 * Holds typed references to the views of the profile layout and builds that holder, either by
 * inflating the layout or by attaching to a view tree already inflated from it. Each inflate and
 * bind overload without a component argument forwards to the one that takes DataBindingUtil's
 * default component. That overload reaches ViewDataBinding with the profile layout id. Fields are
 * final and set once by the constructor a subclass calls.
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

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonEditPassword;

  @NonNull
  public final ImageView buttonEditProfile;

  @NonNull
  public final ImageView imageBarProfile;

  @NonNull
  public final TextView textBusinessName;

  @NonNull
  public final TextView textCustomerAddress;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPhone;

  /**
   * Binding of an included toolbar layout, not a plain view; its views are reached through it.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonEditPassword, ImageView buttonEditProfile, ImageView imageBarProfile,
      TextView textBusinessName, TextView textCustomerAddress, TextView textCustomerName,
      TextView textEmail, TextView textPhone, ToolbarMainBinding toolbarMain) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEditPassword = buttonEditPassword;
    this.buttonEditProfile = buttonEditProfile;
    this.imageBarProfile = imageBarProfile;
    this.textBusinessName = textBusinessName;
    this.textCustomerAddress = textCustomerAddress;
    this.textCustomerName = textCustomerName;
    this.textEmail = textEmail;
    this.textPhone = textPhone;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; root supplies layout parameters and becomes
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and takes no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from the profile layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
