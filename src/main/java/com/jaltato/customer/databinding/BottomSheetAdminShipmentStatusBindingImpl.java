/*
 * Concrete binding for the admin shipment-status sheet, built on one array of view slots. A static
 * table maps twenty-seven view ids to slots 1 through 27, and slot 0 holds the root LinearLayout.
 * The public constructor has mapBindings walk the view tree and fill a 28-slot array, then the
 * private constructor casts each slot into the superclass field at its position. The layout has no
 * variables or observables, so the dirty-flag cycle is the only state. invalidateAll marks bit 0,
 * requestRebind schedules a pass, and executeBindings only clears the flag without touching any
 * view.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class BottomSheetAdminShipmentStatusBindingImpl extends BottomSheetAdminShipmentStatusBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot index. Every index must be unique, greater than 0 (slot 0 is
     * the root) and below the array size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_reset, 1);
        sViewsWithIds.put(R.id.selector_all, 2);
        sViewsWithIds.put(R.id.selector_delivered_to_recipient, 3);
        sViewsWithIds.put(R.id.selector_postponed_delivery, 4);
        sViewsWithIds.put(R.id.selector_pending_customer_care_approval, 5);
        sViewsWithIds.put(R.id.selector_returned_by_recipient, 6);
        sViewsWithIds.put(R.id.selector_delayed, 7);
        sViewsWithIds.put(R.id.selector_cancelled, 8);
        sViewsWithIds.put(R.id.selector_completed, 9);
        sViewsWithIds.put(R.id.selector_failed, 10);
        sViewsWithIds.put(R.id.selector_draft, 11);
        sViewsWithIds.put(R.id.selector_assigned_to_driver_and_pending_approval, 12);
        sViewsWithIds.put(R.id.selector_rejected_by_driver_and_pending_mangement, 13);
        sViewsWithIds.put(R.id.selector_accepted_by_driver_and_pending_pickup, 14);
        sViewsWithIds.put(R.id.selector_scanned_by_driver_and_in_car, 15);
        sViewsWithIds.put(R.id.selector_scanned_by_handler_and_unloaded, 16);
        sViewsWithIds.put(R.id.selector_moved_to_shelf_and_out_of_handler_custody, 17);
        sViewsWithIds.put(R.id.selector_cod_received_by_accountant, 18);
        sViewsWithIds.put(R.id.selector_cod_sorted_by_accountant, 19);
        sViewsWithIds.put(R.id.selector_cod_out_of_accountant_custody, 20);
        sViewsWithIds.put(R.id.selector_approved_by_customer_care_and_waiting_for_dispatcher, 21);
        sViewsWithIds.put(R.id.selector_opened_issue_and_waiting_for_management, 22);
        sViewsWithIds.put(R.id.selector_transferred_out, 23);
        sViewsWithIds.put(R.id.selector_partially_delivered, 24);
        sViewsWithIds.put(R.id.selector_brought, 25);
        sViewsWithIds.put(R.id.selector_swapped, 26);
        sViewsWithIds.put(R.id.button_done, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetAdminShipmentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the 27 id slots plus slot 0 for the root, so adding a view to sViewsWithIds means
        // raising this size, or the new index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BottomSheetAdminShipmentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 for the local field count because nothing observable is bound. The casts must
        // follow the superclass parameter order: bindings[27] (button_done) comes first, then
        // bindings[1] (button_reset), then the selectors in alphabetical order of their field
        // names.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[14]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[2]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[21]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[12]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[25]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[8]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[20]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[18]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[19]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[9]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[7]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[3]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[11]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[10]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[17]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[22]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[24]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[5]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[4]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[13]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[6]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[15]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[16]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[26]
            , (com.jaltato.customer.utils.customViews.StatusSelector) bindings[23]
            );
        // Slot 0 is the layout root; if the root element stopped being a LinearLayout, this cast
        // would throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on to identify the root, before setRootTag stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind pass, so hasPendingBindings reports true until executeBindings
        // runs.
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
