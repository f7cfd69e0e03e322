/*
 * Typed holder for R.layout.activity_sign_up: buttons and OutlinedFormEditText inputs as views,
 * plus two fields that hold binding objects, whose own views are reached through them. Each public
 * final field is set once by the constructor. The non-deprecated inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind with R.layout.activity_sign_up.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Binding for R.layout.activity_sign_up. The toolbar and the villages dropdown are plain includes,
 * bound as view bindings.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonExit;

  /**
   * A binding rather than a view: code reaches the dropdown's views through its fields.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownVillages;

  @NonNull
  public final OutlinedFormEditText etAddress;

  @NonNull
  public final OutlinedFormEditText etAddressDescription;

  @NonNull
  public final OutlinedFormEditText etBusinessName;

  @NonNull
  public final OutlinedFormEditText etMobileNumber;

  @NonNull
  public final OutlinedFormEditText etRegistrationNumber;

  /**
   * Also a binding; the toolbar's views are reached through its fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Parameters follow alphabetical field order; ActivitySignUpBindingImpl must pass views and
   * nested bindings in exactly this order.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDone, Button buttonExit, DropdownListComponentBinding dropdownVillages,
      OutlinedFormEditText etAddress, OutlinedFormEditText etAddressDescription,
      OutlinedFormEditText etBusinessName, OutlinedFormEditText etMobileNumber,
      OutlinedFormEditText etRegistrationNumber, ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.buttonExit = buttonExit;
    this.dropdownVillages = dropdownVillages;
    this.etAddress = etAddress;
    this.etAddressDescription = etAddressDescription;
    this.etBusinessName = etBusinessName;
    this.etMobileNumber = etMobileNumber;
    this.etRegistrationNumber = etRegistrationNumber;
    this.toolbarMain = toolbarMain;
  }

  /**
   * attachToRoot and a nullable root behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly; inflateInternal inflates activity_sign_up and returns the
   * binding built for it.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach leaves the tree detached and without parent layout params.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    // Wraps views already inflated from activity_sign_up, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
