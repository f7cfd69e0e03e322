/*
 * Holds typed references to the id'd views of the fragment_add_shipment layout, plus the bindings
 * of its included layouts, so that fragment code reaches views without findViewById. A concrete
 * subclass maps the inflated tree and passes each view through the protected constructor, which
 * stores them. The static inflate and bind overloads create or fetch that subclass through
 * ViewDataBinding with R.layout.fragment_add_shipment. The DropdownListComponentBinding fields and
 * toolbarAddShipment are nested bindings, so their own views sit one level deeper, for example
 * dropdownShipmentType.rvDropdownList.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Binding for the fragment_add_shipment layout. Every field is public final and assigned once, in
 * the constructor.
 */
public abstract class FragmentAddShipmentBinding extends ViewDataBinding {

    /**
     * The fields are in alphabetical order of their names, and the constructor parameters follow
     * the same order, which helps when matching an argument to its field.
     */
    @NonNull
    public final Button buttonCreateShipment;

    @NonNull
    public final ImageView buttonDecreaseShipmentItems;

    /**
     * Typed as plain View, so only View methods such as setOnClickListener and setVisibility are
     * available without a cast; the same holds for every other field declared as View.
     */
    @NonNull
    public final View buttonHideBackupMobile;

    @NonNull
    public final ImageView buttonIncreaseShipmentItems;

    @NonNull
    public final View buttonServiceTypesDropdown;

    @NonNull
    public final View buttonShipmentTypesDropdown;

    @NonNull
    public final View buttonShowBackupMobile;

    /**
     * buttonSwitchSender and the two shipment-item buttons are ImageViews; they take clicks
     * through View.setOnClickListener like any view.
     */
    @NonNull
    public final ImageView buttonSwitchSender;

    @NonNull
    public final LinearLayout containerAddMoreShipments;

    @NonNull
    public final FrameLayout containerCodEditText;

    @NonNull
    public final LinearLayout containerPackageCost;

    @NonNull
    public final LinearLayout containerReceiverPaysCostSwitch;

    @NonNull
    public final LinearLayout containerSwapValues;

    /**
     * An included layout is exposed as its binding rather than as a view; its root comes from
     * getRoot() and its list from rvDropdownList.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownAddressBooks;

    @NonNull
    public final DropdownListComponentBinding dropdownPhoneAddressBooks;

    @NonNull
    public final DropdownListComponentBinding dropdownReceiverAddress;

    @NonNull
    public final DropdownListComponentBinding dropdownServiceType;

    @NonNull
    public final DropdownListComponentBinding dropdownShipmentType;

    /**
     * Fields typed OutlinedFormEditText expose the API of that app view class, while etNotes,
     * etPackageContent and etPrivateNotes are platform EditTexts.
     */
    @NonNull
    public final OutlinedFormEditText etAmountToCollectFromReceiver;

    @NonNull
    public final OutlinedFormEditText etAmountToPayToReceiver;

    @NonNull
    public final OutlinedFormEditText etBackupMobile;

    @NonNull
    public final OutlinedFormEditText etCodValue;

    @NonNull
    public final OutlinedFormEditText etInvoiceNumber;

    /**
     * A platform EditText returns its contents from getText() as an Editable, which the caller
     * turns into a String with toString().
     */
    @NonNull
    public final EditText etNotes;

    @NonNull
    public final EditText etPackageContent;

    @NonNull
    public final EditText etPrivateNotes;

    @NonNull
    public final OutlinedFormEditText etReceiverAddress;

    @NonNull
    public final OutlinedFormEditText etReceiverAddressDescription;

    @NonNull
    public final OutlinedFormEditText etReceiverBusinessName;

    @NonNull
    public final OutlinedFormEditText etReceiverName;

    @NonNull
    public final OutlinedFormEditText etReceiverPhone1;

    @NonNull
    public final OutlinedFormEditText etServiceTypes;

    @NonNull
    public final OutlinedFormEditText etShipmentTypes;

    @NonNull
    public final ImageView imageBarProfile;

    @NonNull
    public final LinearLayout linearLayoutBackupMobileContainer;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    @NonNull
    public final LinearLayout linearLayoutContainerCompanyInformation;

    /**
     * The two RadioButton fields are separate references; whether checking one clears the other
     * depends on their parent in the layout, not on this class.
     */
    @NonNull
    public final RadioButton radioCollectFromReceiver;

    @NonNull
    public final RadioButton radioPayReceiver;

    /**
     * The RecyclerView shows nothing until it has a layout manager and an adapter, and this class
     * sets neither.
     */
    @NonNull
    public final RecyclerView rvParcelTypes;

    @NonNull
    public final View selectorCompany;

    @NonNull
    public final View selectorUser;

    @NonNull
    public final View stretcherShipmentTypesDropdown;

    /**
     * Checked state is read with isChecked and watched with setOnCheckedChangeListener; this
     * binding registers no listener on any of the switches.
     */
    @NonNull
    public final SwitchCompat switchAddOtherPackage;

    @NonNull
    public final SwitchCompat switchContainsHazardousMaterials;

    @NonNull
    public final SwitchCompat switchIsFragile;

    @NonNull
    public final SwitchCompat switchNeedsWrapping;

    @NonNull
    public final SwitchCompat switchReceiverPaysCost;

    @NonNull
    public final TextView textSelectedSenderAddressAddress;

    @NonNull
    public final TextView textSelectedSenderAddressName;

    @NonNull
    public final TextView textShipmentItemsCount;

    @NonNull
    public final TextView textView;

    /**
     * Nested binding of the included toolbar layout, reached the same way as the dropdown fields.
     */
    @NonNull
    public final ToolbarAddShipmentBinding toolbarAddShipment;

    @NonNull
    public final TextView tvPackageCost;

    @NonNull
    public final TextView tvRemainingCharactersForPackageContent;

    /**
     * Parameters are positional, and many neighbours share a type, such as the run of
     * OutlinedFormEditText from etAmountToCollectFromReceiver to etInvoiceNumber, so two arguments
     * swapped in a call still compile but wire the wrong view to a field. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected FragmentAddShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount
     , Button buttonCreateShipment, ImageView buttonDecreaseShipmentItems, View buttonHideBackupMobile, ImageView buttonIncreaseShipmentItems, View buttonServiceTypesDropdown, View buttonShipmentTypesDropdown, View buttonShowBackupMobile, ImageView buttonSwitchSender, LinearLayout containerAddMoreShipments, FrameLayout containerCodEditText, LinearLayout containerPackageCost, LinearLayout containerReceiverPaysCostSwitch, LinearLayout containerSwapValues, DropdownListComponentBinding dropdownAddressBooks, DropdownListComponentBinding dropdownPhoneAddressBooks, DropdownListComponentBinding dropdownReceiverAddress, DropdownListComponentBinding dropdownServiceType, DropdownListComponentBinding dropdownShipmentType, OutlinedFormEditText etAmountToCollectFromReceiver, OutlinedFormEditText etAmountToPayToReceiver, OutlinedFormEditText etBackupMobile, OutlinedFormEditText etCodValue, OutlinedFormEditText etInvoiceNumber, EditText etNotes, EditText etPackageContent, EditText etPrivateNotes, OutlinedFormEditText etReceiverAddress, OutlinedFormEditText etReceiverAddressDescription, OutlinedFormEditText etReceiverBusinessName, OutlinedFormEditText etReceiverName, OutlinedFormEditText etReceiverPhone1, OutlinedFormEditText etServiceTypes, OutlinedFormEditText etShipmentTypes, ImageView imageBarProfile, LinearLayout linearLayoutBackupMobileContainer, LinearLayout linearLayoutContainer, LinearLayout linearLayoutContainerCompanyInformation, RadioButton radioCollectFromReceiver, RadioButton radioPayReceiver, RecyclerView rvParcelTypes, View selectorCompany, View selectorUser, View stretcherShipmentTypesDropdown, SwitchCompat switchAddOtherPackage, SwitchCompat switchContainsHazardousMaterials, SwitchCompat switchIsFragile, SwitchCompat switchNeedsWrapping, SwitchCompat switchReceiverPaysCost, TextView textSelectedSenderAddressAddress, TextView textSelectedSenderAddressName, TextView textShipmentItemsCount, TextView textView, ToolbarAddShipmentBinding toolbarAddShipment, TextView tvPackageCost, TextView tvRemainingCharactersForPackageContent) {
        // Java requires super first, so while the ViewDataBinding constructor runs, all of these
        // final fields are still null.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCreateShipment = buttonCreateShipment;
        this.buttonDecreaseShipmentItems = buttonDecreaseShipmentItems;
        this.buttonHideBackupMobile = buttonHideBackupMobile;
        this.buttonIncreaseShipmentItems = buttonIncreaseShipmentItems;
        this.buttonServiceTypesDropdown = buttonServiceTypesDropdown;
        this.buttonShipmentTypesDropdown = buttonShipmentTypesDropdown;
        this.buttonShowBackupMobile = buttonShowBackupMobile;
        this.buttonSwitchSender = buttonSwitchSender;
        this.containerAddMoreShipments = containerAddMoreShipments;
        this.containerCodEditText = containerCodEditText;
        this.containerPackageCost = containerPackageCost;
        this.containerReceiverPaysCostSwitch = containerReceiverPaysCostSwitch;
        this.containerSwapValues = containerSwapValues;
        this.dropdownAddressBooks = dropdownAddressBooks;
        this.dropdownPhoneAddressBooks = dropdownPhoneAddressBooks;
        this.dropdownReceiverAddress = dropdownReceiverAddress;
        this.dropdownServiceType = dropdownServiceType;
        this.dropdownShipmentType = dropdownShipmentType;
        this.etAmountToCollectFromReceiver = etAmountToCollectFromReceiver;
        this.etAmountToPayToReceiver = etAmountToPayToReceiver;
        this.etBackupMobile = etBackupMobile;
        this.etCodValue = etCodValue;
        this.etInvoiceNumber = etInvoiceNumber;
        this.etNotes = etNotes;
        this.etPackageContent = etPackageContent;
        this.etPrivateNotes = etPrivateNotes;
        this.etReceiverAddress = etReceiverAddress;
        this.etReceiverAddressDescription = etReceiverAddressDescription;
        this.etReceiverBusinessName = etReceiverBusinessName;
        this.etReceiverName = etReceiverName;
        this.etReceiverPhone1 = etReceiverPhone1;
        this.etServiceTypes = etServiceTypes;
        this.etShipmentTypes = etShipmentTypes;
        this.imageBarProfile = imageBarProfile;
        this.linearLayoutBackupMobileContainer = linearLayoutBackupMobileContainer;
        this.linearLayoutContainer = linearLayoutContainer;
        this.linearLayoutContainerCompanyInformation = linearLayoutContainerCompanyInformation;
        this.radioCollectFromReceiver = radioCollectFromReceiver;
        this.radioPayReceiver = radioPayReceiver;
        this.rvParcelTypes = rvParcelTypes;
        this.selectorCompany = selectorCompany;
        this.selectorUser = selectorUser;
        this.stretcherShipmentTypesDropdown = stretcherShipmentTypesDropdown;
        this.switchAddOtherPackage = switchAddOtherPackage;
        this.switchContainsHazardousMaterials = switchContainsHazardousMaterials;
        this.switchIsFragile = switchIsFragile;
        this.switchNeedsWrapping = switchNeedsWrapping;
        this.switchReceiverPaysCost = switchReceiverPaysCost;
        this.textSelectedSenderAddressAddress = textSelectedSenderAddressAddress;
        this.textSelectedSenderAddressName = textSelectedSenderAddressName;
        this.textShipmentItemsCount = textShipmentItemsCount;
        this.textView = textView;
        this.toolbarAddShipment = toolbarAddShipment;
        this.tvPackageCost = tvPackageCost;
        this.tvRemainingCharactersForPackageContent = tvRemainingCharactersForPackageContent;
    }

    /**
     * Uses the default component; passing attachToRoot true adds the new tree to root.
     */
    @NonNull
    public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component explicitly; inflateInternal builds the concrete binding for
     * R.layout.fragment_add_shipment.
     */
    @NonNull
    @Deprecated
    public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_add_shipment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is detached and the caller must attach it.
     */
    @NonNull
    public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_add_shipment, null, false, component);
    }

    /**
     * Gets the binding for a view already inflated from this layout, using the default component.
     */
    public static FragmentAddShipmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddShipmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind returns a ViewDataBinding; the cast narrows it to this layout's type.
        return (FragmentAddShipmentBinding)bind(component, view, R.layout.fragment_add_shipment);
    }
}
