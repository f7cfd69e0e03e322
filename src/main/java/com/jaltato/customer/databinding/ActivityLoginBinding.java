/*
 * Typed holder for the views of R.layout.activity_login: each public final field is one view, set
 * once by the constructor and never reassigned. The static inflate overloads create the views and
 * their binding in one step, and bind wraps views that are already inflated. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, so every path
 * ends in inflateInternal or ViewDataBinding.bind with the same layout id. The class is abstract;
 * ActivityLoginBindingImpl supplies the views through its constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Binding for R.layout.activity_login, the login and account request screen.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final OutlinedFormEditText etEmail;

  @NonNull
  public final OutlinedFormEditText etPassword;

  @NonNull
  public final EditText etTrackBarcode;

  @NonNull
  public final OutlinedFormEditText etUsername;

  @NonNull
  public final ImageView imageViewCompanyLogo;

  @NonNull
  public final TextView imageViewLanguage;

  @NonNull
  public final LinearLayout jaltatoLogoContainer;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textViewChangePassword;

  @NonNull
  public final TextView textViewCreateNewUser;

  @NonNull
  public final TextView textViewLoginTitle;

  /**
   * Parameters follow alphabetical field order, which differs from the slot order in
   * ActivityLoginBindingImpl, and a subclass must pass views in exactly this order;
   * _localFieldCount sizes the table of observed fields in ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogin, OutlinedFormEditText etEmail, OutlinedFormEditText etPassword,
      EditText etTrackBarcode, OutlinedFormEditText etUsername, ImageView imageViewCompanyLogo,
      TextView imageViewLanguage, LinearLayout jaltatoLogoContainer, TextView textCompanyName,
      TextView textViewChangePassword, TextView textViewCreateNewUser,
      TextView textViewLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etTrackBarcode = etTrackBarcode;
    this.etUsername = etUsername;
    this.imageViewCompanyLogo = imageViewCompanyLogo;
    this.imageViewLanguage = imageViewLanguage;
    this.jaltatoLogoContainer = jaltatoLogoContainer;
    this.textCompanyName = textCompanyName;
    this.textViewChangePassword = textViewChangePassword;
    this.textViewCreateNewUser = textViewCreateNewUser;
    this.textViewLoginTitle = textViewLoginTitle;
  }

  /**
   * Works like LayoutInflater.inflate: with attachToRoot true the views are added to root, and a
   * null root means nothing is attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly; inflateInternal inflates R.layout.activity_login through
   * DataBindingUtil and returns the binding built for it.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for a screen whose content view is this layout's root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach leaves the tree detached, so its root gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_login, using the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, and the cast narrows it to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
