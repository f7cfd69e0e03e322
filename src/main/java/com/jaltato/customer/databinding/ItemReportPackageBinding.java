/*
 * Types the item_report_package layout as six property rows and three text views. Each row is an
 * included item_package_property layout, so its field holds that row's own nested binding rather
 * than a view. The static factories inflate the layout or wrap a view already inflated from it.
 * Short overloads supply the default component and delegate to the overloads that pass the layout
 * id to the ViewDataBinding helpers.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for R.layout.item_report_package. Each included property row is a nested
 * ItemPackagePropertyBinding.
 */
public abstract class ItemReportPackageBinding extends ViewDataBinding {
  /**
   * Nested binding of an included row; the subclass wires each of the six rows into its
   * invalidation, its pending checks and its lifecycle owner.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemDetailCod;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailComment;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailLocation;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailSender;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailShipmentId;

  /**
   * A plain view looked up by id, with no binding of its own.
   */
  @NonNull
  public final TextView textCodAmount;

  @NonNull
  public final TextView textCodTitle;

  @NonNull
  public final TextView textCostAmount;

  /**
   * Parameters follow alphabetical field order, not the include order in the layout, so the
   * subclass passes its array slots out of sequence.
   */
  protected ItemReportPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPackagePropertyBinding itemDetailCod, ItemPackagePropertyBinding itemDetailComment,
      ItemPackagePropertyBinding itemDetailLocation,
      ItemPackagePropertyBinding itemDetailReceiverName,
      ItemPackagePropertyBinding itemDetailSender, ItemPackagePropertyBinding itemDetailShipmentId,
      TextView textCodAmount, TextView textCodTitle, TextView textCostAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailCod = itemDetailCod;
    this.itemDetailComment = itemDetailComment;
    this.itemDetailLocation = itemDetailLocation;
    this.itemDetailReceiverName = itemDetailReceiverName;
    this.itemDetailSender = itemDetailSender;
    this.itemDetailShipmentId = itemDetailShipmentId;
    this.textCodAmount = textCodAmount;
    this.textCodTitle = textCodTitle;
    this.textCostAmount = textCostAmount;
  }

  @NonNull
  public static ItemReportPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_report_package under root, attaches it only when attachToRoot
    // is true, and casts the result to this type.
    return ViewDataBinding.<ItemReportPackageBinding>inflateInternal(inflater, R.layout.item_report_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the view for the caller to place.
    return ViewDataBinding.<ItemReportPackageBinding>inflateInternal(inflater, R.layout.item_report_package, null, false, component);
  }

  public static ItemReportPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_report_package instead of inflating a new one.
    return (ItemReportPackageBinding)bind(component, view, R.layout.item_report_package);
  }
}
