/*
 * Binds a user-type bottom sheet with no variables, includes or observed fields: it only locates
 * eight views by id into slots 1 to 8, with slot 0 as the root LinearLayout. Its only state is a
 * one-bit dirty mask that invalidateAll sets and executeBindings clears without touching any view.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

public class BottomSheetUserTypeBindingImpl extends BottomSheetUserTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings finds every view through the id table alone.
        sIncludes = null;
        // Slot numbers here must match the casts in the constructor; for example, button_done maps
        // to slot 8, which is passed as the Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.linear_layout_customer, 2);
        sViewsWithIds.put(R.id.radio_button_customer, 3);
        sViewsWithIds.put(R.id.text_customer_radio_button, 4);
        sViewsWithIds.put(R.id.linear_layout_user, 5);
        sViewsWithIds.put(R.id.radio_button_user, 6);
        sViewsWithIds.put(R.id.text_employee_radio_button, 7);
        sViewsWithIds.put(R.id.button_done, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetUserTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetUserTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local field ids, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only clears the mask; afterwards hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
