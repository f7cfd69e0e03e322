/*
 * Binds the shipment status sheet in the same way as the profile sheet, but over sixteen views
 * that have IDs: button_reset, cast to TextView; button_done, a Button; and fourteen
 * StatusSelector widgets. mapBindings fills a 17-slot array once in the constructor, with the root
 * LinearLayout at slot 0. The slots are then passed to the parent constructor in its parameter
 * order. No variables or observed fields exist, so the dirty flag, guarded by synchronized(this),
 * is the only state. invalidateAll sets it, and executeBindings clears it without touching any
 * view.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.StatusSelector;

public class BottomSheetShipmentStatusBindingImpl extends BottomSheetShipmentStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_reset, 1);
        sViewsWithIds.put(R.id.selector_all, 2);
        sViewsWithIds.put(R.id.selector_delivered, 3);
        sViewsWithIds.put(R.id.selector_in_progress, 4);
        sViewsWithIds.put(R.id.selector_postponed, 5);
        sViewsWithIds.put(R.id.selector_returned, 6);
        sViewsWithIds.put(R.id.selector_cancelled, 7);
        sViewsWithIds.put(R.id.selector_being_processed, 8);
        sViewsWithIds.put(R.id.selector_pending, 9);
        sViewsWithIds.put(R.id.selector_failed, 10);
        sViewsWithIds.put(R.id.selector_returned_and_received, 11);
        sViewsWithIds.put(R.id.selector_draft, 12);
        sViewsWithIds.put(R.id.selector_brought, 13);
        sViewsWithIds.put(R.id.selector_swapped, 14);
        sViewsWithIds.put(R.id.selector_completed, 15);
        sViewsWithIds.put(R.id.button_done, 16);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomSheetShipmentStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: sixteen ID slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetShipmentStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order. The first argument is
        // slot 16 (button_done), the second is slot 1 (button_reset) and the fourth is slot 8
        // (selector_being_processed). Because fourteen arguments share the StatusSelector type,
        // swapping two of them still compiles.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (TextView) bindings[1]
            , (StatusSelector) bindings[2]
            , (StatusSelector) bindings[8]
            , (StatusSelector) bindings[13]
            , (StatusSelector) bindings[7]
            , (StatusSelector) bindings[15]
            , (StatusSelector) bindings[3]
            , (StatusSelector) bindings[12]
            , (StatusSelector) bindings[10]
            , (StatusSelector) bindings[4]
            , (StatusSelector) bindings[9]
            , (StatusSelector) bindings[5]
            , (StatusSelector) bindings[6]
            , (StatusSelector) bindings[11]
            , (StatusSelector) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setRootTag then stores this binding on root, which lets a later bind() on that view
        // return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at all ones from its initialiser. This call replaces that value with
        // 0x1 and queues a rebind.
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
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId even though no variable is kept, so the caller cannot
        // tell an unknown id from a known one.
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
            // With nothing to push into the views, clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
