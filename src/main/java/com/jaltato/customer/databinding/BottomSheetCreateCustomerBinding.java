/*
 * Holds typed references to the views of the create-customer bottom sheet, with static factories
 * that either inflate that layout or attach to a view that is already inflated. Every field is
 * final and is set once in the protected constructor, which a concrete subclass calls after it has
 * found each view. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads call inflateInternal or bind
 * with R.layout.bottom_sheet_create_customer. The three dropdown fields are bindings of included
 * layouts, not plain views.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * The class is abstract, so usable instances come only from the inflate and bind factories below,
 * never from direct construction.
 */
public abstract class BottomSheetCreateCustomerBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDone;

    @NonNull
    public final LinearLayout containerSwitchAddDraftPickups;

    @NonNull
    public final LinearLayout containerSwitchAllowLoginWithoutAttachment;

    @NonNull
    public final LinearLayout containerView;

    /**
     * This is the binding of an included layout. The dropdown's inner views are reached through
     * this object, and the same holds for dropdownPricingLists and dropdownVillages.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownPaymentMethods;

    @NonNull
    public final DropdownListComponentBinding dropdownPricingLists;

    @NonNull
    public final DropdownListComponentBinding dropdownVillages;

    @NonNull
    public final OutlinedFormEditText etAddress;

    @NonNull
    public final OutlinedFormEditText etAddressDescription;

    @NonNull
    public final OutlinedFormEditText etBankAccount;

    @NonNull
    public final OutlinedFormEditText etBusinessName;

    @NonNull
    public final OutlinedFormEditText etEmail;

    @NonNull
    public final OutlinedFormEditText etFirstName;

    @NonNull
    public final OutlinedFormEditText etLastName;

    @NonNull
    public final OutlinedFormEditText etPassword;

    @NonNull
    public final OutlinedFormEditText etPaymentMethod;

    @NonNull
    public final OutlinedFormEditText etPhone;

    @NonNull
    public final OutlinedFormEditText etPricingList;

    @NonNull
    public final OutlinedFormEditText etRegistrationNumber;

    @NonNull
    public final View paymentMethodDropdownOverlay;

    @NonNull
    public final View pricingListDropdownOverlay;

    @NonNull
    public final SwitchCompat switchAddDraftPickups;

    @NonNull
    public final SwitchCompat switchAllowApprovingPackages;

    @NonNull
    public final SwitchCompat switchAllowLoginWithoutAttachments;

    @NonNull
    public final SwitchCompat switchShowSenderAddress;

    @NonNull
    public final LinearLayout switchesContainer;

    @NonNull
    public final TextView textTitle;

    /**
     * Parameters follow the same alphabetical order as the fields. Many share the
     * OutlinedFormEditText or SwitchCompat type, so passing two of them in swapped order would
     * still compile but would wire the wrong widget to a field.
     */
    protected BottomSheetCreateCustomerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonDone, LinearLayout containerSwitchAddDraftPickups,
            LinearLayout containerSwitchAllowLoginWithoutAttachment, LinearLayout containerView,
            DropdownListComponentBinding dropdownPaymentMethods,
            DropdownListComponentBinding dropdownPricingLists,
            DropdownListComponentBinding dropdownVillages, OutlinedFormEditText etAddress,
            OutlinedFormEditText etAddressDescription, OutlinedFormEditText etBankAccount,
            OutlinedFormEditText etBusinessName, OutlinedFormEditText etEmail,
            OutlinedFormEditText etFirstName, OutlinedFormEditText etLastName,
            OutlinedFormEditText etPassword, OutlinedFormEditText etPaymentMethod,
            OutlinedFormEditText etPhone, OutlinedFormEditText etPricingList,
            OutlinedFormEditText etRegistrationNumber, View paymentMethodDropdownOverlay,
            View pricingListDropdownOverlay, SwitchCompat switchAddDraftPickups,
            SwitchCompat switchAllowApprovingPackages,
            SwitchCompat switchAllowLoginWithoutAttachments, SwitchCompat switchShowSenderAddress,
            LinearLayout switchesContainer, TextView textTitle) {
        // _localFieldCount tells the base class how many observable fields it has to track. The
        // constructor assigns all views only after this call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.containerSwitchAddDraftPickups = containerSwitchAddDraftPickups;
        this.containerSwitchAllowLoginWithoutAttachment = containerSwitchAllowLoginWithoutAttachment;
        this.containerView = containerView;
        this.dropdownPaymentMethods = dropdownPaymentMethods;
        this.dropdownPricingLists = dropdownPricingLists;
        this.dropdownVillages = dropdownVillages;
        this.etAddress = etAddress;
        this.etAddressDescription = etAddressDescription;
        this.etBankAccount = etBankAccount;
        this.etBusinessName = etBusinessName;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPassword = etPassword;
        this.etPaymentMethod = etPaymentMethod;
        this.etPhone = etPhone;
        this.etPricingList = etPricingList;
        this.etRegistrationNumber = etRegistrationNumber;
        this.paymentMethodDropdownOverlay = paymentMethodDropdownOverlay;
        this.pricingListDropdownOverlay = pricingListDropdownOverlay;
        this.switchAddDraftPickups = switchAddDraftPickups;
        this.switchAllowApprovingPackages = switchAllowApprovingPackages;
        this.switchAllowLoginWithoutAttachments = switchAllowLoginWithoutAttachments;
        this.switchShowSenderAddress = switchShowSenderAddress;
        this.switchesContainer = switchesContainer;
        this.textTitle = textTitle;
    }

    /**
     * If attachToRoot is false, root only supplies layout parameters and the returned root view
     * has no parent. If it is true, the view is added to root.
     */
    @NonNull
    public static BottomSheetCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set as the default, which can be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this factory always inflates bottom_sheet_create_customer,
        // whatever the caller's context.
        return ViewDataBinding.<BottomSheetCreateCustomerBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_customer, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so layout parameters from the XML root are not
        // applied until the view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This passes null and false, the same case as the two-argument inflate with no parent.
        return ViewDataBinding.<BottomSheetCreateCustomerBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_customer, null, false, component);
    }

    /**
     * Use this when the view tree already exists, for example a view that was inflated separately;
     * no new views are created.
     */
    public static BottomSheetCreateCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetCreateCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from bottom_sheet_create_customer.
        return (BottomSheetCreateCustomerBinding)bind(component, view, R.layout.bottom_sheet_create_customer);
    }
}
