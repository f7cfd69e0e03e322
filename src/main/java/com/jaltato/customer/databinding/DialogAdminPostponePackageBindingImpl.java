/*
 * Binds a dialog layout's views by id and passes them to the parent constructor, which keeps them
 * as fields. The class also keeps a single dirty flag. No variables or observed fields exist, so a
 * rebind only clears that flag. Construction runs in a fixed order: mapBindings fills the array,
 * the parent stores the views, then invalidateAll requests the first rebind.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class DialogAdminPostponePackageBindingImpl extends DialogAdminPostponePackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the bindings array. Slot 0 is left for the root, so the ids fill
        // slots 1 to 7, and the count of 8 passed to mapBindings must cover the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_driver, 1);
        sViewsWithIds.put(R.id.dropdown_drivers, 2);
        sViewsWithIds.put(R.id.et_postpone_date, 3);
        sViewsWithIds.put(R.id.delivery_date_overlay, 4);
        sViewsWithIds.put(R.id.et_notes, 5);
        sViewsWithIds.put(R.id.button_cancel, 6);
        sViewsWithIds.put(R.id.button_done, 7);
    }

    public DialogAdminPostponePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAdminPostponePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the dropdown's root view. It is wrapped with
        // DropdownListComponentBinding.bind only when the view was found; otherwise null is passed
        // on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            , bindings[2] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[2]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[1]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[5]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[3]
            );
        // The root container's tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.containerView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind right after construction, so hasPendingBindings
        // reports true until executeBindings runs.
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
        // No expressions are bound, so executing only resets the dirty flag under the lock, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
