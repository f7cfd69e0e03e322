/*
 * Concrete binding for the create-user sheet, using a 22-slot view array filled by mapBindings.
 * Slot 0 is the root LinearLayout, slot 1 is a container found without an id, and slots 2 to 21
 * come from the id table. The private constructor wraps the village, role and hub dropdown slots
 * in DropdownListComponentBinding and passes the nine form fields, two overlays, three switches,
 * switches container and title to the superclass. The only state is a dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class BottomSheetCreateUserBindingImpl extends BottomSheetCreateUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 2 through 21. Slot 1 is left out because the container there is not looked
     * up by id, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are the roots of the dropdown components, which get their own bindings
        // rather than plain view references.
        sViewsWithIds.put(R.id.dropdown_villages, 2);
        sViewsWithIds.put(R.id.dropdown_roles, 3);
        sViewsWithIds.put(R.id.dropdown_hubs, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.et_first_name, 6);
        sViewsWithIds.put(R.id.et_last_name, 7);
        sViewsWithIds.put(R.id.et_email, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.et_address, 10);
        sViewsWithIds.put(R.id.et_address_description, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.et_role, 13);
        sViewsWithIds.put(R.id.role_dropdown_overlay, 14);
        sViewsWithIds.put(R.id.et_hub, 15);
        sViewsWithIds.put(R.id.hub_dropdown_overlay, 16);
        sViewsWithIds.put(R.id.switches_container, 17);
        sViewsWithIds.put(R.id.switch_allow_returning_packages, 18);
        sViewsWithIds.put(R.id.switch_allow_postponing_packages, 19);
        sViewsWithIds.put(R.id.switch_allow_delivering_packages, 20);
        sViewsWithIds.put(R.id.button_done, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetCreateUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 20 id slots plus slot 0 (the root) and slot 1 (the container).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BottomSheetCreateUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the superclass parameters: button_done (21), the container (1), the
        // dropdowns in reverse slot order (4, 3, 2), then the edit texts. Next come the hub
        // overlay (16) before the role overlay (14), the switches in reverse slot order (20, 19,
        // 18), the switches container (17) and the title (5).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[4] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[2]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[10]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[11]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[8]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[6]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[15]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[7]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[9]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[12]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the container from slot 1, which is not located by id; the root's tag
        // is cleared next.
        this.containerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 so that the first rebind pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 0 under the lock shared with
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x1 after invalidateAll, counts as a pending binding.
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
