/*
 * Concrete login binding: it finds the layout's views once, hands them to ActivityLoginBinding,
 * and follows the dirty-flag protocol of ViewDataBinding. It holds no variables or observed
 * fields, so setVariable stores nothing, onFieldChange never reports a change, and executeBindings
 * only clears the flag. Construction ends with invalidateAll, which schedules a single pass after
 * which nothing is pending.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * No included layouts are data-bound here, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // start at 1, and 12 ids need 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_language, 1);
        sViewsWithIds.put(R.id.image_view_company_logo, 2);
        sViewsWithIds.put(R.id.text_company_name, 3);
        sViewsWithIds.put(R.id.textView_login_title, 4);
        sViewsWithIds.put(R.id.et_username, 5);
        sViewsWithIds.put(R.id.et_email, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.textView_change_password, 8);
        sViewsWithIds.put(R.id.button_login, 9);
        sViewsWithIds.put(R.id.textView_create_new_user, 10);
        sViewsWithIds.put(R.id.et_track_barcode, 11);
        sViewsWithIds.put(R.id.jaltato_logo_container, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an Object[13] by the slots above, before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast into the parent's alphabetical parameter order, so buttonLogin comes from
        // slot 9, which is R.id.button_login; 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[6]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root ScrollView; its tag is cleared, and setRootTag then stores this
        // binding on the root so a later lookup on that view finds it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, leaving the flags at 0x1 and a rebind requested, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, which the caller and the binding pass may touch
        // from different threads.
        synchronized(this) {
                // One bit is enough: with no variables there is nothing finer to mark dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that
            // invalidateAll replaces with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view receives a value here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
