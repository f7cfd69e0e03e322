/*
 * Concrete binding for the create-customer sheet, using the same slot-array scheme. Slot 0 is the
 * root LinearLayout, and slot 1 has no id entry but is cleared of its tag as containerView. The
 * other twenty-six slots come from the id table. The three dropdown slots are wrapped in their own
 * DropdownListComponentBinding, while the form fields, overlays, switches and containers are
 * passed on as plain casts. The layout has no variables, so a rebind only resets the dirty flag.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class BottomSheetCreateCustomerBindingImpl extends BottomSheetCreateCustomerBinding  {

    /**
     * Null: the dropdowns are bound by hand in the constructor rather than through an include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to a unique slot; slot 0 is the root and slot 1 is left out because that view
     * is not located by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 hold the roots of the village, pricing-list and payment-method dropdowns,
        // which the constructor wraps in DropdownListComponentBinding instances.
        sViewsWithIds.put(R.id.dropdown_villages, 2);
        sViewsWithIds.put(R.id.dropdown_pricing_lists, 3);
        sViewsWithIds.put(R.id.dropdown_payment_methods, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.et_first_name, 6);
        sViewsWithIds.put(R.id.et_last_name, 7);
        sViewsWithIds.put(R.id.et_business_name, 8);
        sViewsWithIds.put(R.id.et_registration_number, 9);
        sViewsWithIds.put(R.id.et_email, 10);
        sViewsWithIds.put(R.id.et_password, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.et_address, 13);
        sViewsWithIds.put(R.id.et_address_description, 14);
        sViewsWithIds.put(R.id.et_pricing_list, 15);
        sViewsWithIds.put(R.id.pricing_list_dropdown_overlay, 16);
        sViewsWithIds.put(R.id.et_payment_method, 17);
        sViewsWithIds.put(R.id.payment_method_dropdown_overlay, 18);
        sViewsWithIds.put(R.id.et_bank_account, 19);
        sViewsWithIds.put(R.id.switches_container, 20);
        sViewsWithIds.put(R.id.container_switch_allow_login_without_attachment, 21);
        sViewsWithIds.put(R.id.switch_allow_login_without_attachments, 22);
        sViewsWithIds.put(R.id.container_switch_add_draft_pickups, 23);
        sViewsWithIds.put(R.id.switch_add_draft_pickups, 24);
        sViewsWithIds.put(R.id.switch_show_sender_address, 25);
        sViewsWithIds.put(R.id.switch_allow_approving_packages, 26);
        sViewsWithIds.put(R.id.button_done, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetCreateCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers slots 0 to 27: the root, the unnamed slot 1, and the twenty-six ids in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BottomSheetCreateCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: button_done (27), the two switch containers
        // (23, 21), the slot-1 container, then the three dropdowns in reverse slot order (4, 3,
        // 2). After those come twelve OutlinedFormEditText fields, the two overlay Views (18, 16),
        // four SwitchCompat views, the switches container (20) and the title (5).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[4] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[2]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[13]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[14]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[19]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[8]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[10]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[6]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[7]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[11]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[17]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[12]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[15]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[9]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the slot-1 container's tag, as is done for the root below, since that view is not
        // located by id.
        this.containerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind; hasPendingBindings stays true until executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
