/*
 * Declares the views of a delivery report dialog as public final fields and the static factories
 * that inflate or bind R.layout.dialog_deliver_mass_report. The views are two buttons, three form
 * text fields, a plain overlay view and a switch. Factories without a component use
 * DataBindingUtil's default component and forward to their deprecated counterparts. The concrete
 * subclass finds the views and passes them to the protected constructor in the declared order.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class DialogDeliverMassReportBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonConfirm;

    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View deliveryDateOverlay;

    @NonNull
    public final OutlinedFormEditText etDeliveryDate;

    @NonNull
    public final OutlinedFormEditText etDocumentNumber;

    @NonNull
    public final OutlinedFormEditText etPaymentType;

    /**
     * The switch is the AppCompat version, so AppCompat's theme attributes must be available where
     * the layout is inflated.
     */
    @NonNull
    public final SwitchCompat switchDoesPrint;

    /**
     * Takes the views already found by the subclass. _localFieldCount is the number of observed
     * fields the base class tracks.
     */
    protected DialogDeliverMassReportBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonCancel, Button buttonConfirm,
            View deliveryDateOverlay, OutlinedFormEditText etDeliveryDate,
            OutlinedFormEditText etDocumentNumber, OutlinedFormEditText etPaymentType,
            SwitchCompat switchDoesPrint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.deliveryDateOverlay = deliveryDateOverlay;
        this.etDeliveryDate = etDeliveryDate;
        this.etDocumentNumber = etDocumentNumber;
        this.etPaymentType = etPaymentType;
        this.switchDoesPrint = switchDoesPrint;
    }

    @NonNull
    public static DialogDeliverMassReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeliverMassReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with root as parent; the view is added to root only if attachToRoot
        // is true.
        return ViewDataBinding.<DialogDeliverMassReportBinding>inflateInternal(inflater, R.layout.dialog_deliver_mass_report, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDeliverMassReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and forwards to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeliverMassReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // view.
        return ViewDataBinding.<DialogDeliverMassReportBinding>inflateInternal(inflater, R.layout.dialog_deliver_mass_report, null, false, component);
    }

    public static DialogDeliverMassReportBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeliverMassReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view of this layout and casts it to this type.
        return (DialogDeliverMassReportBinding)bind(component, view, R.layout.dialog_deliver_mass_report);
    }
}
