/*
 * Binds the admin shipments list screen layout by resolving 14 view slots from the inflated root
 * and handing the toolbar, search and status and date controls, selection bar, refresh layout and
 * list to its superclass. No data flows through it: setVariable stores nothing and onFieldChange
 * observes nothing, so the dirty flag set by invalidateAll is simply cleared by an executeBindings
 * pass that changes no view.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

public class FragmentAdminShipmentsBindingImpl extends FragmentAdminShipmentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so the include table passed to mapBindings is null.
        sIncludes = null;
        // Resource ids map to slots 1 to 13; slot 0 is the root, located without an id. Each
        // number must match the index the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.text_total_shipments_count, 2);
        sViewsWithIds.put(R.id.button_show_search_bar, 3);
        sViewsWithIds.put(R.id.button_show_status_selector, 4);
        sViewsWithIds.put(R.id.button_date_filter, 5);
        // Slots 6 to 11 form the selection bar: its container, the selected count text and the
        // select-all, cancel, change-status and print buttons.
        sViewsWithIds.put(R.id.container_selected_items_controls, 6);
        sViewsWithIds.put(R.id.text_selected_shipments_count, 7);
        sViewsWithIds.put(R.id.button_select_all_shipments, 8);
        sViewsWithIds.put(R.id.button_cancel_selection, 9);
        sViewsWithIds.put(R.id.button_change_status, 10);
        sViewsWithIds.put(R.id.button_print_selected_awbs, 11);
        sViewsWithIds.put(R.id.refresh_layout_shipments, 12);
        sViewsWithIds.put(R.id.rv_shipments, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAdminShipmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed here must stay one above the highest slot 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAdminShipmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the superclass parameter order; a type mismatch in any slot fails here.
        // Slot 1 is wrapped as a ToolbarMainBinding only when present, else null is passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , bindings[1] != null ? com.jaltato.customer.databinding.ToolbarMainBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first, empty, binding pass.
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
        // With no contained bindings, pending work depends on this flag alone.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
