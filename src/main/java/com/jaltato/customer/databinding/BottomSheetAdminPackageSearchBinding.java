/*
 * Typed holder for R.layout.bottom_sheet_admin_package_search: four EditText search inputs, two
 * scanner ImageViews, four cancel TextViews, a done Button and the containerView LinearLayout.
 * Each public final field is set once by the constructor and never changes. The inflate overloads
 * build the views and their binding together, and bind wraps views already inflated. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call inflateInternal or ViewDataBinding.bind with this layout id. The class is abstract,
 * so instances come from those calls as subclasses.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class BottomSheetAdminPackageSearchBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDone;

    @NonNull
    public final LinearLayout containerView;

    /**
     * By name, each of the four inputs below pairs with one of the text...Cancel fields further
     * down.
     */
    @NonNull
    public final EditText etGlobalSearch;

    @NonNull
    public final EditText etReceiverPhone;

    @NonNull
    public final EditText etSearchBarcode;

    @NonNull
    public final EditText etSearchInvoiceNumber;

    /**
     * Only the barcode and invoice inputs have a scanner image field beside them by name.
     */
    @NonNull
    public final ImageView imageShowScannerForBarcode;

    @NonNull
    public final ImageView imageShowScannerForInvoice;

    @NonNull
    public final TextView textGeneralSearchCancel;

    @NonNull
    public final TextView textInvoiceNumberSearchCancel;

    @NonNull
    public final TextView textPackageNumberSearchCancel;

    @NonNull
    public final TextView textReceiverPhoneSearchCancel;

    /**
     * Parameters follow alphabetical field order, and a subclass must pass its views in exactly
     * this order; _localFieldCount sizes the table of observed fields in ViewDataBinding.
     */
    protected BottomSheetAdminPackageSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonDone, LinearLayout containerView,
            EditText etGlobalSearch, EditText etReceiverPhone, EditText etSearchBarcode,
            EditText etSearchInvoiceNumber, ImageView imageShowScannerForBarcode,
            ImageView imageShowScannerForInvoice, TextView textGeneralSearchCancel,
            TextView textInvoiceNumberSearchCancel, TextView textPackageNumberSearchCancel,
            TextView textReceiverPhoneSearchCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.containerView = containerView;
        this.etGlobalSearch = etGlobalSearch;
        this.etReceiverPhone = etReceiverPhone;
        this.etSearchBarcode = etSearchBarcode;
        this.etSearchInvoiceNumber = etSearchInvoiceNumber;
        this.imageShowScannerForBarcode = imageShowScannerForBarcode;
        this.imageShowScannerForInvoice = imageShowScannerForInvoice;
        this.textGeneralSearchCancel = textGeneralSearchCancel;
        this.textInvoiceNumberSearchCancel = textInvoiceNumberSearchCancel;
        this.textPackageNumberSearchCancel = textPackageNumberSearchCancel;
        this.textReceiverPhoneSearchCancel = textReceiverPhoneSearchCancel;
    }

    /**
     * root may be null, and attachToRoot then has no effect, as with LayoutInflater.inflate.
     */
    @NonNull
    public static BottomSheetAdminPackageSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component explicitly; inflateInternal inflates the bottom sheet layout and returns
     * the binding created for it.
     */
    @Deprecated
    @NonNull
    public static BottomSheetAdminPackageSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetAdminPackageSearchBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_package_search, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is returned detached.
     */
    @NonNull
    public static BottomSheetAdminPackageSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetAdminPackageSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false attach gives a detached tree with no parent layout params.
        return ViewDataBinding.<BottomSheetAdminPackageSearchBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_package_search, null, false, component);
    }

    /**
     * Wraps views already inflated from this layout, using the default component.
     */
    public static BottomSheetAdminPackageSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetAdminPackageSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is a general binding for the layout id, and the cast
        // narrows it to this type.
        return (BottomSheetAdminPackageSearchBinding)bind(component, view, R.layout.bottom_sheet_admin_package_search);
    }
}
