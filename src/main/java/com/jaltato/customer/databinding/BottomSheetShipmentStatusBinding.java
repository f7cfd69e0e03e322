/*
 * Holds typed references to the shipment-status bottom sheet: fourteen StatusSelector views, one
 * per status plus an "all" option, and done and reset controls. The protected constructor assigns
 * each reference once in a final field. The static inflate and bind factories return a concrete
 * instance for R.layout.bottom_sheet_shipment_status. The overloads without a component delegate
 * with DataBindingUtil's default component.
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

public abstract class BottomSheetShipmentStatusBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDone;

    /**
     * The reset control is a TextView, while the done control is a Button. They differ in type
     * even though both are named as buttons.
     */
    @NonNull
    public final TextView buttonReset;

    /**
     * Like the thirteen selectors after it, this is a StatusSelector view. Each field refers to
     * one selector view in the layout.
     */
    @NonNull
    public final StatusSelector selectorAll;

    @NonNull
    public final StatusSelector selectorBeingProcessed;

    @NonNull
    public final StatusSelector selectorBrought;

    @NonNull
    public final StatusSelector selectorCancelled;

    @NonNull
    public final StatusSelector selectorCompleted;

    @NonNull
    public final StatusSelector selectorDelivered;

    @NonNull
    public final StatusSelector selectorDraft;

    @NonNull
    public final StatusSelector selectorFailed;

    @NonNull
    public final StatusSelector selectorInProgress;

    @NonNull
    public final StatusSelector selectorPending;

    @NonNull
    public final StatusSelector selectorPostponed;

    @NonNull
    public final StatusSelector selectorReturned;

    @NonNull
    public final StatusSelector selectorReturnedAndReceived;

    @NonNull
    public final StatusSelector selectorSwapped;

    /**
     * The selectors arrive alphabetically, so the order goes Returned, ReturnedAndReceived,
     * Swapped rather than any workflow order. All fourteen share one type, so a misordered
     * argument would compile and silently attach a field to the wrong selector.
     */
    protected BottomSheetShipmentStatusBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonDone, TextView buttonReset,
            StatusSelector selectorAll, StatusSelector selectorBeingProcessed,
            StatusSelector selectorBrought, StatusSelector selectorCancelled,
            StatusSelector selectorCompleted, StatusSelector selectorDelivered,
            StatusSelector selectorDraft, StatusSelector selectorFailed,
            StatusSelector selectorInProgress, StatusSelector selectorPending,
            StatusSelector selectorPostponed, StatusSelector selectorReturned,
            StatusSelector selectorReturnedAndReceived, StatusSelector selectorSwapped) {
        // The base class is initialised with the local field count before any view reference is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.buttonReset = buttonReset;
        this.selectorAll = selectorAll;
        this.selectorBeingProcessed = selectorBeingProcessed;
        this.selectorBrought = selectorBrought;
        this.selectorCancelled = selectorCancelled;
        this.selectorCompleted = selectorCompleted;
        this.selectorDelivered = selectorDelivered;
        this.selectorDraft = selectorDraft;
        this.selectorFailed = selectorFailed;
        this.selectorInProgress = selectorInProgress;
        this.selectorPending = selectorPending;
        this.selectorPostponed = selectorPostponed;
        this.selectorReturned = selectorReturned;
        this.selectorReturnedAndReceived = selectorReturnedAndReceived;
        this.selectorSwapped = selectorSwapped;
    }

    @NonNull
    public static BottomSheetShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates bottom_sheet_shipment_status and returns it typed as this binding. The layout
        // id is fixed.
        return ViewDataBinding.<BottomSheetShipmentStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_status, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetShipmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent, so the root view gets no layout parameters until it is added to a
        // container.
        return ViewDataBinding.<BottomSheetShipmentStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_status, null, false, component);
    }

    public static BottomSheetShipmentStatusBinding bind(@NonNull View view) {
        // Creates no views. It attaches to a view tree that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetShipmentStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetShipmentStatusBinding)bind(component, view, R.layout.bottom_sheet_shipment_status);
    }
}
