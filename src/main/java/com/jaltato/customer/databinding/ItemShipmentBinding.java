/*
 * Exposes the views of the shipment list item as public final fields and provides static ways to
 * create the binding. It can either inflate R.layout.item_shipment or wrap a view that already
 * holds that layout. Seven of the fields are nested ItemPackagePropertyBinding objects, one per
 * detail row, and the rest are plain LinearLayout, TextView and ImageView references. Every
 * inflate and bind overload goes through ViewDataBinding, which builds the concrete subclass and
 * hands the located views to the protected constructor.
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

public abstract class ItemShipmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerNumberOfAttempts;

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
  public final ItemPackagePropertyBinding itemDetailShipmentId;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCodAmount;

  @NonNull
  public final TextView textNumberOfAttempts;

  @NonNull
  public final TextView textPackageStatus;

  @NonNull
  public final TextView textPriceAmount;

  @NonNull
  public final ImageView textViewOptions;

  /**
   * Only stores views the concrete subclass has already located, and passes _localFieldCount up to
   * the base class. The argument order here must match the order in which the subclass passes its
   * binding slots, or fields would receive the wrong views.
   */
  protected ItemShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerNumberOfAttempts, ItemPackagePropertyBinding itemDetailComment,
      ItemPackagePropertyBinding itemDetailCreatedDate,
      ItemPackagePropertyBinding itemDetailInvoice,
      ItemPackagePropertyBinding itemDetailLocation,
      ItemPackagePropertyBinding itemDetailReceiverName,
      ItemPackagePropertyBinding itemDetailReceiverPhone,
      ItemPackagePropertyBinding itemDetailShipmentId, LinearLayout linearLayout,
      TextView textCodAmount, TextView textNumberOfAttempts, TextView textPackageStatus,
      TextView textPriceAmount, ImageView textViewOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNumberOfAttempts = containerNumberOfAttempts;
    this.itemDetailComment = itemDetailComment;
    this.itemDetailCreatedDate = itemDetailCreatedDate;
    this.itemDetailInvoice = itemDetailInvoice;
    this.itemDetailLocation = itemDetailLocation;
    this.itemDetailReceiverName = itemDetailReceiverName;
    this.itemDetailReceiverPhone = itemDetailReceiverPhone;
    this.itemDetailShipmentId = itemDetailShipmentId;
    this.linearLayout = linearLayout;
    this.textCodAmount = textCodAmount;
    this.textNumberOfAttempts = textNumberOfAttempts;
    this.textPackageStatus = textPackageStatus;
    this.textPriceAmount = textPriceAmount;
    this.textViewOptions = textViewOptions;
  }

  /**
   * Uses the default data binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShipmentBinding>inflateInternal(inflater, R.layout.item_shipment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout attributes on the root of
   * item_shipment have no container to resolve against.
   */
  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShipmentBinding>inflateInternal(inflater, R.layout.item_shipment, null, false, component);
  }

  /**
   * The view must come from R.layout.item_shipment, because that layout id decides which binding
   * type is built and makes the cast in the overload below hold.
   */
  public static ItemShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShipmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShipmentBinding)bind(component, view, R.layout.item_shipment);
  }
}
