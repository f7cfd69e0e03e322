/*
 * Declares the views of a dialog for editing a cash amount. It has two buttons, one editable
 * amount field and three texts, plus six rows that are each a nested binding of an included
 * layout. Static factories inflate or bind R.layout.dialog_edit_cod. Overloads without a component
 * use DataBindingUtil's default component and forward to their deprecated counterparts. The
 * concrete subclass builds the nested bindings and passes everything to the protected constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class DialogEditCodBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonSendEditCodRequest;

    /**
     * A plain EditText, unlike the custom form fields used in other dialogs, so text is read and
     * set directly on it.
     */
    @NonNull
    public final EditText etCodAmount;

    /**
     * Each itemDetail field is the binding of one included row, so the row's own views and setters
     * are reached through it, not through this class.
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
    public final ItemPackagePropertyBinding itemDetailShipmentId;

    @NonNull
    public final TextView textCodAmount;

    @NonNull
    public final TextView textPackageStatus;

    @NonNull
    public final TextView textPriceAmount;

    /**
     * Parameters come in declared order. The subclass passes 6 as _localFieldCount, one per
     * included row binding.
     */
    protected DialogEditCodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonCancel, Button buttonSendEditCodRequest, EditText etCodAmount,
            ItemPackagePropertyBinding itemDetailComment,
            ItemPackagePropertyBinding itemDetailCreatedDate,
            ItemPackagePropertyBinding itemDetailInvoice,
            ItemPackagePropertyBinding itemDetailLocation,
            ItemPackagePropertyBinding itemDetailReceiverName,
            ItemPackagePropertyBinding itemDetailShipmentId, TextView textCodAmount,
            TextView textPackageStatus, TextView textPriceAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonSendEditCodRequest = buttonSendEditCodRequest;
        this.etCodAmount = etCodAmount;
        this.itemDetailComment = itemDetailComment;
        this.itemDetailCreatedDate = itemDetailCreatedDate;
        this.itemDetailInvoice = itemDetailInvoice;
        this.itemDetailLocation = itemDetailLocation;
        this.itemDetailReceiverName = itemDetailReceiverName;
        this.itemDetailShipmentId = itemDetailShipmentId;
        this.textCodAmount = textCodAmount;
        this.textPackageStatus = textPackageStatus;
        this.textPriceAmount = textPriceAmount;
    }

    @NonNull
    public static DialogEditCodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditCodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with root as parent; the view is attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<DialogEditCodBinding>inflateInternal(inflater, R.layout.dialog_edit_cod, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditCodBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and forwards to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditCodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // view itself.
        return ViewDataBinding.<DialogEditCodBinding>inflateInternal(inflater, R.layout.dialog_edit_cod, null, false, component);
    }

    public static DialogEditCodBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditCodBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view of this layout and casts it to this type.
        return (DialogEditCodBinding)bind(component, view, R.layout.dialog_edit_cod);
    }
}
