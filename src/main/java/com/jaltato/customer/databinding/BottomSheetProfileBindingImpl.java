/*
 * Concrete binding for the profile sheet. The constructor walks the inflated tree once with
 * mapBindings, which uses sViewsWithIds to put each view that has an ID into a fixed array slot,
 * and passes those slots to the parent constructor. The layout declares no variables or observed
 * fields, so the only state is mDirtyFlags, read and written under synchronized(this).
 * invalidateAll sets that flag and requests a rebind. executeBindings then only clears it, which
 * makes hasPendingBindings return false again.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class BottomSheetProfileBindingImpl extends BottomSheetProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_company_name, 1);
        sViewsWithIds.put(R.id.text_location, 2);
        sViewsWithIds.put(R.id.text_company_mobile, 3);
        sViewsWithIds.put(R.id.button_call_us, 4);
        sViewsWithIds.put(R.id.jaltato_logo_container, 5);
        sViewsWithIds.put(R.id.text_app_version, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomSheetProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: six ID slots plus the root in slot 0. It must grow
        // whenever sViewsWithIds gains an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, button_call_us is mapped to 4, so
        // bindings[4] is passed as buttonCallUs.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setRootTag then records this binding on root, so a later bind() on the same view can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers run before this body, so mDirtyFlags is all ones at first.
        // invalidateAll narrows it to 0x1 and schedules the first (empty) binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because there are no variables to track separately.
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
        // Every variableId is reported as set, even though nothing is stored.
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
