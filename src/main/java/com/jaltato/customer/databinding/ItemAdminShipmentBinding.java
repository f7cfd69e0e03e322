/*
 * Declares the typed view handles of the admin shipment row and the static ways to obtain them.
 * inflate builds R.layout.item_admin_shipment, and bind wraps a root that is already inflated.
 * Both go through the data binding runtime, which creates the concrete subclass, locates the views
 * and passes them to the protected constructor. The public fields then stay fixed for the
 * binding's life. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for R.layout.item_admin_shipment. Each included property row is a nested
 * ItemPackagePropertyBinding.
 */
public abstract class ItemAdminShipmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerNumberOfAttempts;

  /**
   * Holds the child binding of an included row, not a View. Set the row's icon or text through its
   * variables and reach its views through its own fields.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemDetailComment;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailCreatedDate;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailInvoice;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailLocation;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverPhone;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailSenderName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailShipmentId;

  @NonNull
  public final TextView textCodAmount;

  @NonNull
  public final TextView textNumberOfAttempts;

  @NonNull
  public final TextView textPackageStatus;

  @NonNull
  public final TextView textPriceAmount;

  /**
   * Declared as an ImageView despite its text prefix, so use it as an image view.
   */
  @NonNull
  public final ImageView textViewOptions;

  /**
   * Protected, so only the concrete binding calls this, after it has located every view.
   * _localFieldCount is the number of observable slots the runtime reserves for change tracking.
   */
  protected ItemAdminShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerNumberOfAttempts, ItemPackagePropertyBinding itemDetailComment,
      ItemPackagePropertyBinding itemDetailCreatedDate,
      ItemPackagePropertyBinding itemDetailInvoice, ItemPackagePropertyBinding itemDetailLocation,
      ItemPackagePropertyBinding itemDetailReceiverName,
      ItemPackagePropertyBinding itemDetailReceiverPhone,
      ItemPackagePropertyBinding itemDetailSenderName,
      ItemPackagePropertyBinding itemDetailShipmentId, TextView textCodAmount,
      TextView textNumberOfAttempts, TextView textPackageStatus, TextView textPriceAmount,
      ImageView textViewOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNumberOfAttempts = containerNumberOfAttempts;
    this.itemDetailComment = itemDetailComment;
    this.itemDetailCreatedDate = itemDetailCreatedDate;
    this.itemDetailInvoice = itemDetailInvoice;
    this.itemDetailLocation = itemDetailLocation;
    this.itemDetailReceiverName = itemDetailReceiverName;
    this.itemDetailReceiverPhone = itemDetailReceiverPhone;
    this.itemDetailSenderName = itemDetailSenderName;
    this.itemDetailShipmentId = itemDetailShipmentId;
    this.textCodAmount = textCodAmount;
    this.textNumberOfAttempts = textNumberOfAttempts;
    this.textPackageStatus = textPackageStatus;
    this.textPriceAmount = textPriceAmount;
    this.textViewOptions = textViewOptions;
  }

  @NonNull
  public static ItemAdminShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdminShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the layout parameters are resolved against
    // root, as LayoutInflater does, but the view is not added to it.
    return ViewDataBinding.<ItemAdminShipmentBinding>inflateInternal(inflater, R.layout.item_admin_shipment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdminShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdminShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not applied
    // until the view is added to a parent.
    return ViewDataBinding.<ItemAdminShipmentBinding>inflateInternal(inflater, R.layout.item_admin_shipment, null, false, component);
  }

  public static ItemAdminShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdminShipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_admin_shipment, and the cast assumes the runtime maps that
    // layout to this class.
    return (ItemAdminShipmentBinding)bind(component, view, R.layout.item_admin_shipment);
  }
}
