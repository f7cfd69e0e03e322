/*
 * Typed holder for the views that the dialog_admin_change_package_status layout identifies, each
 * kept as a public final field. The fields cover buttons, FrameLayout and LinearLayout containers,
 * plain overlay Views, OutlinedFormEditText fields, SwitchCompat toggles, RadioButtons, a
 * RecyclerView and a TextView. Six fields are DropdownListComponentBinding objects for included
 * dropdown layouts rather than views. Every static inflate or bind method ends in ViewDataBinding
 * with R.layout.dialog_admin_change_package_status, and a subclass fills all fields through the
 * protected constructor. The class keeps no state beyond these references.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class DialogAdminChangePackageStatusBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final FrameLayout containerDatePicker;

    @NonNull
    public final FrameLayout containerEtHubDropdown;

    @NonNull
    public final LinearLayout containerEtHubRadioGroup;

    @NonNull
    public final FrameLayout containerEtShelf;

    @NonNull
    public final LinearLayout containerHubDriverRadioButtons;

    @NonNull
    public final LinearLayout containerReasonsList;

    @NonNull
    public final LinearLayout containerRvReasonsList;

    @NonNull
    public final LinearLayout containerSwitchDeliveredToSender;

    @NonNull
    public final LinearLayout containerSwitchIsShipmentFailed;

    @NonNull
    public final LinearLayout containerSwitchReceiverPaysCost;

    @NonNull
    public final LinearLayout containerView;

    /**
     * Typed only as View, so callers get no widget-specific methods from it; the same holds for
     * the other overlay fields.
     */
    @NonNull
    public final View dateOverlay;

    /**
     * A nested binding rather than a view: the dropdown's inner views are reached through its own
     * fields. The same applies to the five other dropdown fields.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownDrivers;

    @NonNull
    public final DropdownListComponentBinding dropdownDriversRadio;

    @NonNull
    public final DropdownListComponentBinding dropdownHubs;

    @NonNull
    public final DropdownListComponentBinding dropdownHubsRadio;

    @NonNull
    public final DropdownListComponentBinding dropdownShelves;

    @NonNull
    public final DropdownListComponentBinding dropdownStatuses;

    /**
     * A custom OutlinedFormEditText, not a platform EditText, so its text and state API comes from
     * that class. The same holds for the eight other et fields.
     */
    @NonNull
    public final OutlinedFormEditText etDate;

    @NonNull
    public final OutlinedFormEditText etDriver;

    @NonNull
    public final OutlinedFormEditText etDriverRadioGroup;

    @NonNull
    public final OutlinedFormEditText etFailureReasonNotes;

    @NonNull
    public final OutlinedFormEditText etHub;

    @NonNull
    public final OutlinedFormEditText etHubRadioGroup;

    @NonNull
    public final OutlinedFormEditText etNumberOfAttempts;

    @NonNull
    public final OutlinedFormEditText etShelf;

    @NonNull
    public final OutlinedFormEditText etStatus;

    @NonNull
    public final View hubDropdownOverlay;

    @NonNull
    public final LinearLayout linearLayoutDriver;

    @NonNull
    public final LinearLayout linearLayoutHub;

    @NonNull
    public final RadioButton radioButtonDriver;

    @NonNull
    public final RadioButton radioButtonHub;

    @NonNull
    public final View radioHubDropdownOverlay;

    /**
     * Nothing in this binding sets an adapter or layout manager on this RecyclerView, so the
     * caller must set both before any rows can appear.
     */
    @NonNull
    public final RecyclerView rvRejectionReasons;

    @NonNull
    public final View shelfDropdownOverlay;

    @NonNull
    public final View statusDropdownOverlay;

    /**
     * The checked states of this switch and the two below are tied to no binding variable, so
     * callers read and set them directly.
     */
    @NonNull
    public final SwitchCompat switchDeliveredToSender;

    @NonNull
    public final SwitchCompat switchIsShipmentFailed;

    @NonNull
    public final SwitchCompat switchReceiverPaysCost;

    @NonNull
    public final TextView textReasonsTitle;

    /**
     * Parameters run in alphabetical order of field name, not in layout order, and a subclass
     * passes the views by position. Many share a type: ten LinearLayouts, nine
     * OutlinedFormEditTexts, six dropdown bindings, five Views, three FrameLayouts, three switches
     * and two each of Buttons and RadioButtons. An argument swapped within one of these groups
     * still compiles but puts the wrong view in a field. In total 42 views and bindings are taken.
     */
    protected DialogAdminChangePackageStatusBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button buttonCancel, Button buttonDone,
            FrameLayout containerDatePicker, FrameLayout containerEtHubDropdown,
            LinearLayout containerEtHubRadioGroup, FrameLayout containerEtShelf,
            LinearLayout containerHubDriverRadioButtons, LinearLayout containerReasonsList,
            LinearLayout containerRvReasonsList, LinearLayout containerSwitchDeliveredToSender,
            LinearLayout containerSwitchIsShipmentFailed,
            LinearLayout containerSwitchReceiverPaysCost, LinearLayout containerView,
            View dateOverlay, DropdownListComponentBinding dropdownDrivers,
            DropdownListComponentBinding dropdownDriversRadio,
            DropdownListComponentBinding dropdownHubs,
            DropdownListComponentBinding dropdownHubsRadio,
            DropdownListComponentBinding dropdownShelves,
            DropdownListComponentBinding dropdownStatuses, OutlinedFormEditText etDate,
            OutlinedFormEditText etDriver, OutlinedFormEditText etDriverRadioGroup,
            OutlinedFormEditText etFailureReasonNotes, OutlinedFormEditText etHub,
            OutlinedFormEditText etHubRadioGroup, OutlinedFormEditText etNumberOfAttempts,
            OutlinedFormEditText etShelf, OutlinedFormEditText etStatus, View hubDropdownOverlay,
            LinearLayout linearLayoutDriver, LinearLayout linearLayoutHub,
            RadioButton radioButtonDriver, RadioButton radioButtonHub, View radioHubDropdownOverlay,
            RecyclerView rvRejectionReasons, View shelfDropdownOverlay, View statusDropdownOverlay,
            SwitchCompat switchDeliveredToSender, SwitchCompat switchIsShipmentFailed,
            SwitchCompat switchReceiverPaysCost, TextView textReasonsTitle) {
        // _localFieldCount goes to ViewDataBinding unchanged, and the assignments below only copy
        // references.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.containerDatePicker = containerDatePicker;
        this.containerEtHubDropdown = containerEtHubDropdown;
        this.containerEtHubRadioGroup = containerEtHubRadioGroup;
        this.containerEtShelf = containerEtShelf;
        this.containerHubDriverRadioButtons = containerHubDriverRadioButtons;
        this.containerReasonsList = containerReasonsList;
        this.containerRvReasonsList = containerRvReasonsList;
        this.containerSwitchDeliveredToSender = containerSwitchDeliveredToSender;
        this.containerSwitchIsShipmentFailed = containerSwitchIsShipmentFailed;
        this.containerSwitchReceiverPaysCost = containerSwitchReceiverPaysCost;
        this.containerView = containerView;
        this.dateOverlay = dateOverlay;
        this.dropdownDrivers = dropdownDrivers;
        this.dropdownDriversRadio = dropdownDriversRadio;
        this.dropdownHubs = dropdownHubs;
        this.dropdownHubsRadio = dropdownHubsRadio;
        this.dropdownShelves = dropdownShelves;
        this.dropdownStatuses = dropdownStatuses;
        this.etDate = etDate;
        this.etDriver = etDriver;
        this.etDriverRadioGroup = etDriverRadioGroup;
        this.etFailureReasonNotes = etFailureReasonNotes;
        this.etHub = etHub;
        this.etHubRadioGroup = etHubRadioGroup;
        this.etNumberOfAttempts = etNumberOfAttempts;
        this.etShelf = etShelf;
        this.etStatus = etStatus;
        this.hubDropdownOverlay = hubDropdownOverlay;
        this.linearLayoutDriver = linearLayoutDriver;
        this.linearLayoutHub = linearLayoutHub;
        this.radioButtonDriver = radioButtonDriver;
        this.radioButtonHub = radioButtonHub;
        this.radioHubDropdownOverlay = radioHubDropdownOverlay;
        this.rvRejectionReasons = rvRejectionReasons;
        this.shelfDropdownOverlay = shelfDropdownOverlay;
        this.statusDropdownOverlay = statusDropdownOverlay;
        this.switchDeliveredToSender = switchDeliveredToSender;
        this.switchIsShipmentFailed = switchIsShipmentFailed;
        this.switchReceiverPaysCost = switchReceiverPaysCost;
        this.textReasonsTitle = textReasonsTitle;
    }

    /**
     * Uses DataBindingUtil's default component; prefer this over the deprecated overload with an
     * explicit component.
     */
    @NonNull
    public static DialogAdminChangePackageStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding whose fields point into the newly inflated tree; when attachToRoot is
     * true, that tree is also added to root.
     */
    @Deprecated
    @NonNull
    public static DialogAdminChangePackageStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAdminChangePackageStatusBinding>inflateInternal(inflater, R.layout.dialog_admin_change_package_status, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument form with no parent, using the default component.
     */
    @NonNull
    public static DialogAdminChangePackageStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToRoot false, the root is returned detached and the caller must
     * place it in a dialog or container.
     */
    @Deprecated
    @NonNull
    public static DialogAdminChangePackageStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogAdminChangePackageStatusBinding>inflateInternal(inflater, R.layout.dialog_admin_change_package_status, null, false, component);
    }

    /**
     * The view must be the root of an already inflated dialog_admin_change_package_status tree;
     * the cast below relies on that.
     */
    public static DialogAdminChangePackageStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAdminChangePackageStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAdminChangePackageStatusBinding)bind(component, view, R.layout.dialog_admin_change_package_status);
    }
}
