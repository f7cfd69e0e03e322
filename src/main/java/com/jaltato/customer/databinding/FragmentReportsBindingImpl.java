/*
 * Binds the reports screen layout by collecting its views into the fields of
 * FragmentReportsBinding, including the included toolbar and a DotsIndicator from an external
 * library. The id table, the slot array from mapBindings and the constructor's cast list must stay
 * in step. Each id owns one slot, and each slot is cast to the type that the superclass parameter
 * at that position expects. Once the fields are set, the root is tagged and invalidateAll
 * schedules a rebind. That rebind only clears the dirty flag, since no values are pushed into the
 * views.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class FragmentReportsBindingImpl extends FragmentReportsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 16 and the root takes slot 0, so mapBindings gets 17 slots;
        // adding a view needs a new id here, a larger count and a new constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.button_show_search_bar, 2);
        sViewsWithIds.put(R.id.button_date_filter, 3);
        sViewsWithIds.put(R.id.button_print_pdf, 4);
        sViewsWithIds.put(R.id.button_print_excel, 5);
        sViewsWithIds.put(R.id.container_search_controls, 6);
        sViewsWithIds.put(R.id.et_search_reports, 7);
        sViewsWithIds.put(R.id.button_cancel_search, 8);
        sViewsWithIds.put(R.id.button_left_arrow, 9);
        sViewsWithIds.put(R.id.text_report_type_header, 10);
        sViewsWithIds.put(R.id.dots_indicator, 11);
        sViewsWithIds.put(R.id.button_right_arrow, 12);
        sViewsWithIds.put(R.id.text_cod_sum, 13);
        sViewsWithIds.put(R.id.text_cost_sum, 14);
        sViewsWithIds.put(R.id.refresh_layout_reports, 15);
        sViewsWithIds.put(R.id.rv_report_packages, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order mirrors the superclass parameters: slot 8, the cancel-search text, comes
        // first, and slot 10, the header, comes last before the toolbar. A mismatch shows up as a
        // ClassCastException or as a field holding the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mazenrashed.dotsindicator.DotsIndicator) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , bindings[1] != null ? com.jaltato.customer.databinding.ToolbarMainBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so the first pass goes through executeBindings.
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
            // Read under the same lock that invalidateAll and executeBindings use, so a flag
            // written on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id without storing it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the rebind does; nothing in the layout takes values from
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
