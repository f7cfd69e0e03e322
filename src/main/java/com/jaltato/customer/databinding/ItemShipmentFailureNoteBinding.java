/*
 * Types the item_shipment_failure_note layout as four property rows, each an included
 * item_package_property layout whose field holds that row's nested binding. The static factories
 * inflate the layout or wrap a view already inflated from it. Short overloads add the default
 * binding component and delegate to the overloads that pass the layout id to the ViewDataBinding
 * helpers and cast the result.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for R.layout.item_shipment_failure_note. Each included property row is a nested
 * ItemPackagePropertyBinding.
 */
public abstract class ItemShipmentFailureNoteBinding extends ViewDataBinding {
  /**
   * Nested row binding; the subclass observes each of the four rows and forwards invalidation,
   * pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemDetailAuthor;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailComment;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailDriverName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailNoteDate;

  /**
   * Parameters follow alphabetical field order rather than the include order, so the subclass
   * passes array slots out of sequence.
   */
  protected ItemShipmentFailureNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPackagePropertyBinding itemDetailAuthor, ItemPackagePropertyBinding itemDetailComment,
      ItemPackagePropertyBinding itemDetailDriverName,
      ItemPackagePropertyBinding itemDetailNoteDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailAuthor = itemDetailAuthor;
    this.itemDetailComment = itemDetailComment;
    this.itemDetailDriverName = itemDetailDriverName;
    this.itemDetailNoteDate = itemDetailNoteDate;
  }

  @NonNull
  public static ItemShipmentFailureNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShipmentFailureNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_shipment_failure_note under root, attaches it only when
    // attachToRoot is true, and casts the result to this type.
    return ViewDataBinding.<ItemShipmentFailureNoteBinding>inflateInternal(inflater, R.layout.item_shipment_failure_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShipmentFailureNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShipmentFailureNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemShipmentFailureNoteBinding>inflateInternal(inflater, R.layout.item_shipment_failure_note, null, false, component);
  }

  public static ItemShipmentFailureNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShipmentFailureNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_shipment_failure_note instead of inflating a new
    // one.
    return (ItemShipmentFailureNoteBinding)bind(component, view, R.layout.item_shipment_failure_note);
  }
}
