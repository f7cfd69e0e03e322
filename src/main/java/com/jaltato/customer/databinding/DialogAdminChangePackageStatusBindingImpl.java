/*
 * Concrete binding for dialog_admin_change_package_status. A static table gives each of 42 view
 * ids a slot, mapBindings walks the inflated tree to fill a 43-slot array, and the private
 * constructor casts the slots into the superclass's alphabetical parameter order. Six slots hold
 * the roots of included dropdown layouts, each wrapped with DropdownListComponentBinding.bind
 * before being passed up. The layout has no variables or expressions, so the dirty flag only
 * tracks whether a rebind is pending. invalidateAll sets it and schedules one, and executeBindings
 * clears it without changing any view.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class DialogAdminChangePackageStatusBindingImpl extends DialogAdminChangePackageStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 42 in the order listed, and slot 0 is the root ScrollView. Adding an
        // id means picking a new slot and raising the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_view, 1);
        sViewsWithIds.put(R.id.et_status, 2);
        sViewsWithIds.put(R.id.status_dropdown_overlay, 3);
        sViewsWithIds.put(R.id.dropdown_statuses, 4);
        sViewsWithIds.put(R.id.et_driver, 5);
        sViewsWithIds.put(R.id.dropdown_drivers, 6);
        sViewsWithIds.put(R.id.container_et_hub_dropdown, 7);
        sViewsWithIds.put(R.id.et_hub, 8);
        sViewsWithIds.put(R.id.hub_dropdown_overlay, 9);
        sViewsWithIds.put(R.id.dropdown_hubs, 10);
        sViewsWithIds.put(R.id.container_et_shelf, 11);
        sViewsWithIds.put(R.id.et_shelf, 12);
        sViewsWithIds.put(R.id.shelf_dropdown_overlay, 13);
        sViewsWithIds.put(R.id.dropdown_shelves, 14);
        sViewsWithIds.put(R.id.container_switch_is_shipment_failed, 15);
        sViewsWithIds.put(R.id.switch_is_shipment_failed, 16);
        sViewsWithIds.put(R.id.et_number_of_attempts, 17);
        sViewsWithIds.put(R.id.container_switch_delivered_to_sender, 18);
        sViewsWithIds.put(R.id.switch_delivered_to_sender, 19);
        sViewsWithIds.put(R.id.container_date_picker, 20);
        sViewsWithIds.put(R.id.et_date, 21);
        sViewsWithIds.put(R.id.date_overlay, 22);
        sViewsWithIds.put(R.id.container_switch_receiver_pays_cost, 23);
        sViewsWithIds.put(R.id.switch_receiver_pays_cost, 24);
        sViewsWithIds.put(R.id.container_hub_driver_radio_buttons, 25);
        sViewsWithIds.put(R.id.linear_layout_hub, 26);
        sViewsWithIds.put(R.id.radio_button_hub, 27);
        sViewsWithIds.put(R.id.linear_layout_driver, 28);
        sViewsWithIds.put(R.id.radio_button_driver, 29);
        sViewsWithIds.put(R.id.container_et_hub_radio_group, 30);
        sViewsWithIds.put(R.id.et_hub_radio_group, 31);
        sViewsWithIds.put(R.id.radio_hub_dropdown_overlay, 32);
        sViewsWithIds.put(R.id.dropdown_hubs_radio, 33);
        sViewsWithIds.put(R.id.et_driver_radio_group, 34);
        sViewsWithIds.put(R.id.dropdown_drivers_radio, 35);
        sViewsWithIds.put(R.id.container_reasons_list, 36);
        sViewsWithIds.put(R.id.text_reasons_title, 37);
        sViewsWithIds.put(R.id.container_rv_reasons_list, 38);
        sViewsWithIds.put(R.id.rv_rejection_reasons, 39);
        sViewsWithIds.put(R.id.et_failure_reason_notes, 40);
        sViewsWithIds.put(R.id.button_cancel, 41);
        sViewsWithIds.put(R.id.button_done, 42);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogAdminChangePackageStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 43, covering slots 0 to 42; slot 42 (button_done) is the highest
        // index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private DialogAdminChangePackageStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: button_cancel maps to slot 41, so bindings[41] is the first view argument and
        // becomes buttonCancel; container_date_picker at slot 20 is the third argument and becomes
        // containerDatePicker. A dropdown slot that is null in the array is passed on as null
        // instead of a binding.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[42]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[22]
            , bindings[6] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[6]) : null
            , bindings[35] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[35]) : null
            , bindings[10] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[10]) : null
            , bindings[33] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[33]) : null
            , bindings[14] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[14]) : null
            , bindings[4] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[4]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[21]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[5]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[34]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[40]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[8]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[31]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[17]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[12]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[27]
            , (android.view.View) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (android.widget.TextView) bindings[37]
            );
        // Clears the plain tag on the root ScrollView after mapBindings has read it; setRootTag
        // then records this binding on root so a later bind of the same view can return it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables that would need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a
        // caller on another thread sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; with no expressions, no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
