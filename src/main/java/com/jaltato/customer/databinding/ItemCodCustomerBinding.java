/*
 * Declares the typed handles for one COD customer row: six plain views plus two included property
 * rows exposed as child bindings. The inflate overloads build R.layout.item_cod_customer, and bind
 * wraps an existing root. The runtime supplies the concrete subclass, which finds the views and
 * passes them to the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_cod_customer, one customer row of a COD report.
 */
public abstract class ItemCodCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPrintPdf;

  /**
   * A child binding rather than a view, whose icon the concrete binding sets.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemDetailCustomerName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailLocation;

  @NonNull
  public final TextView textCost;

  @NonNull
  public final TextView textTotalCodWithoutCost;

  @NonNull
  public final TextView textTotalPackagesNumber;

  @NonNull
  public final TextView textTotalReceivedCod;

  /**
   * An ImageView despite the text prefix in its name.
   */
  @NonNull
  public final ImageView textViewOptions;

  /**
   * _localFieldCount is the number of observable slots the runtime reserves. The concrete binding
   * passes 2, one per child row.
   */
  protected ItemCodCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonPrintPdf, ItemPackagePropertyBinding itemDetailCustomerName,
      ItemPackagePropertyBinding itemDetailLocation, TextView textCost,
      TextView textTotalCodWithoutCost, TextView textTotalPackagesNumber,
      TextView textTotalReceivedCod, ImageView textViewOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrintPdf = buttonPrintPdf;
    this.itemDetailCustomerName = itemDetailCustomerName;
    this.itemDetailLocation = itemDetailLocation;
    this.textCost = textCost;
    this.textTotalCodWithoutCost = textTotalCodWithoutCost;
    this.textTotalPackagesNumber = textTotalPackagesNumber;
    this.textTotalReceivedCod = textTotalReceivedCod;
    this.textViewOptions = textViewOptions;
  }

  @NonNull
  public static ItemCodCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCodCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view gets the parent's layout parameters
    // but is not added to it.
    return ViewDataBinding.<ItemCodCustomerBinding>inflateInternal(inflater, R.layout.item_cod_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCodCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCodCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root element's layout_ attributes take effect only when the view is later
    // added to one.
    return ViewDataBinding.<ItemCodCustomerBinding>inflateInternal(inflater, R.layout.item_cod_customer, null, false, component);
  }

  public static ItemCodCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCodCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_cod_customer.
    return (ItemCodCustomerBinding)bind(component, view, R.layout.item_cod_customer);
  }
}
