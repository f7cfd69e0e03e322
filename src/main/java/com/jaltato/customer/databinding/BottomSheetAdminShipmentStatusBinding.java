/*
 * Holds typed references to the views of the bottom_sheet_admin_shipment_status layout: a done
 * Button, a reset TextView and twenty-five StatusSelector views, one per shipment status plus an
 * "all" entry. Callers get an instance only through the static inflate and bind factories. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id
 * and casts the result to this abstract type. The concrete subclass shown alongside fills every
 * field once, through the protected constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.StatusSelector;

/**
 * Abstract, and every view field is final and set only in the constructor, so a subclass must
 * supply all of the views at construction time and cannot swap them later.
 */
public abstract class BottomSheetAdminShipmentStatusBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonDone;

    /**
     * Typed as a TextView rather than a Button, so only View-level APIs such as setOnClickListener
     * are available through this field.
     */
    @NonNull
    public final TextView buttonReset;

    @NonNull
    public final StatusSelector selectorAcceptedByDriverAndPendingPickup;

    @NonNull
    public final StatusSelector selectorAll;

    @NonNull
    public final StatusSelector selectorApprovedByCustomerCareAndWaitingForDispatcher;

    @NonNull
    public final StatusSelector selectorAssignedToDriverAndPendingApproval;

    @NonNull
    public final StatusSelector selectorBrought;

    @NonNull
    public final StatusSelector selectorCancelled;

    @NonNull
    public final StatusSelector selectorCodOutOfAccountantCustody;

    @NonNull
    public final StatusSelector selectorCodReceivedByAccountant;

    @NonNull
    public final StatusSelector selectorCodSortedByAccountant;

    @NonNull
    public final StatusSelector selectorCompleted;

    @NonNull
    public final StatusSelector selectorDelayed;

    @NonNull
    public final StatusSelector selectorDeliveredToRecipient;

    @NonNull
    public final StatusSelector selectorDraft;

    @NonNull
    public final StatusSelector selectorFailed;

    @NonNull
    public final StatusSelector selectorMovedToShelfAndOutOfHandlerCustody;

    @NonNull
    public final StatusSelector selectorOpenedIssueAndWaitingForManagement;

    @NonNull
    public final StatusSelector selectorPartiallyDelivered;

    @NonNull
    public final StatusSelector selectorPendingCustomerCareApproval;

    @NonNull
    public final StatusSelector selectorPostponedDelivery;

    /**
     * The name follows the layout id selector_rejected_by_driver_and_pending_mangement, which the
     * subclass maps to slot 13 and passes in here.
     */
    @NonNull
    public final StatusSelector selectorRejectedByDriverAndPendingMangement;

    @NonNull
    public final StatusSelector selectorReturnedByRecipient;

    @NonNull
    public final StatusSelector selectorScannedByDriverAndInCar;

    @NonNull
    public final StatusSelector selectorScannedByHandlerAndUnloaded;

    @NonNull
    public final StatusSelector selectorSwapped;

    @NonNull
    public final StatusSelector selectorTransferredOut;

    /**
     * Arguments after the first three follow the alphabetical order of the field names, not the
     * order of the views in the layout. Because most of them share the StatusSelector type,
     * passing two of them in swapped positions still compiles but wires the wrong view to the
     * field. The _localFieldCount value tells ViewDataBinding how many observable fields to track;
     * the subclass passes 0.
     */
    protected BottomSheetAdminShipmentStatusBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonDone, TextView buttonReset,
        StatusSelector selectorAcceptedByDriverAndPendingPickup, StatusSelector selectorAll,
        StatusSelector selectorApprovedByCustomerCareAndWaitingForDispatcher,
        StatusSelector selectorAssignedToDriverAndPendingApproval,
        StatusSelector selectorBrought, StatusSelector selectorCancelled,
        StatusSelector selectorCodOutOfAccountantCustody,
        StatusSelector selectorCodReceivedByAccountant,
        StatusSelector selectorCodSortedByAccountant, StatusSelector selectorCompleted,
        StatusSelector selectorDelayed, StatusSelector selectorDeliveredToRecipient,
        StatusSelector selectorDraft, StatusSelector selectorFailed,
        StatusSelector selectorMovedToShelfAndOutOfHandlerCustody,
        StatusSelector selectorOpenedIssueAndWaitingForManagement,
        StatusSelector selectorPartiallyDelivered,
        StatusSelector selectorPendingCustomerCareApproval,
        StatusSelector selectorPostponedDelivery,
        StatusSelector selectorRejectedByDriverAndPendingMangement,
        StatusSelector selectorReturnedByRecipient, StatusSelector selectorScannedByDriverAndInCar,
        StatusSelector selectorScannedByHandlerAndUnloaded, StatusSelector selectorSwapped,
        StatusSelector selectorTransferredOut) {
        // The superclass must be set up first, as Java requires, before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.buttonReset = buttonReset;
        this.selectorAcceptedByDriverAndPendingPickup = selectorAcceptedByDriverAndPendingPickup;
        this.selectorAll = selectorAll;
        this.selectorApprovedByCustomerCareAndWaitingForDispatcher = selectorApprovedByCustomerCareAndWaitingForDispatcher;
        this.selectorAssignedToDriverAndPendingApproval = selectorAssignedToDriverAndPendingApproval;
        this.selectorBrought = selectorBrought;
        this.selectorCancelled = selectorCancelled;
        this.selectorCodOutOfAccountantCustody = selectorCodOutOfAccountantCustody;
        this.selectorCodReceivedByAccountant = selectorCodReceivedByAccountant;
        this.selectorCodSortedByAccountant = selectorCodSortedByAccountant;
        this.selectorCompleted = selectorCompleted;
        this.selectorDelayed = selectorDelayed;
        this.selectorDeliveredToRecipient = selectorDeliveredToRecipient;
        this.selectorDraft = selectorDraft;
        this.selectorFailed = selectorFailed;
        this.selectorMovedToShelfAndOutOfHandlerCustody = selectorMovedToShelfAndOutOfHandlerCustody;
        this.selectorOpenedIssueAndWaitingForManagement = selectorOpenedIssueAndWaitingForManagement;
        this.selectorPartiallyDelivered = selectorPartiallyDelivered;
        this.selectorPendingCustomerCareApproval = selectorPendingCustomerCareApproval;
        this.selectorPostponedDelivery = selectorPostponedDelivery;
        this.selectorRejectedByDriverAndPendingMangement = selectorRejectedByDriverAndPendingMangement;
        this.selectorReturnedByRecipient = selectorReturnedByRecipient;
        this.selectorScannedByDriverAndInCar = selectorScannedByDriverAndInCar;
        this.selectorScannedByHandlerAndUnloaded = selectorScannedByHandlerAndUnloaded;
        this.selectorSwapped = selectorSwapped;
        this.selectorTransferredOut = selectorTransferredOut;
    }

  /**
   * Uses the library's default binding component. When attachToRoot is true, the inflated view is
   * added to root; when it is false, root only supplies layout params.
   */
  @NonNull
  public static BottomSheetAdminShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload above; it hands the layout id to inflateInternal, which
   * inflates the view and returns its binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static BottomSheetAdminShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAdminShipmentStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_shipment_status, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no layout params from a container and is not attached
   * anywhere, so the caller must add it, for example as a bottom sheet's content view.
   */
  @NonNull
  public static BottomSheetAdminShipmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAdminShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, which matches the parentless inflate above.
    return ViewDataBinding.<BottomSheetAdminShipmentStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_shipment_status, null, false, component);
  }

  /**
   * For a view tree already inflated from bottom_sheet_admin_shipment_status; it only binds and
   * does not inflate again.
   */
  public static BottomSheetAdminShipmentStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAdminShipmentStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout id, so binding a view from another layout
    // would not yield this type.
    return (BottomSheetAdminShipmentStatusBinding)bind(component, view, R.layout.bottom_sheet_admin_shipment_status);
  }
}
