/*
 * Applies the two package-property values to views: copy-button visibility from a boolean and the
 * icon drawable on the row's image view. Each setter stores its value, sets one bit in mDirtyFlags
 * and schedules a rebind; executeBindings then snapshots the bits and updates only the views whose
 * bit, or the invalidate bit 0x4, is set. The same class backs each of the three rows included by
 * ItemCustomerBindingImpl.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

public class ItemPackagePropertyBindingImpl extends ItemPackagePropertyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the value text is found by id, at slot 3; slots 0 to 2 come from tags in the
        // layout.
        sViewsWithIds.put(R.id.text_item, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemPackagePropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 icon image, 2 copy button, 3 value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPackagePropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The copy button comes from tagged slot 2 and has its tag reset below; the value text
        // comes from slot 3, found by id, and keeps its tag.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.buttonCopy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate bit, included in both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // The (boolean) cast unboxes, so a null or non-Boolean value throws; an unknown id returns
        // false.
        if (BR.isCopyVisible == variableId) {
            setIsCopyVisible((boolean) variable);
        }
        else if (BR.itemSrc == variableId) {
            setItemSrc((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No equality check: the same value still sets bit 0x1 and schedules a rebind.
     */
    public void setIsCopyVisible(boolean IsCopyVisible) {
        this.mIsCopyVisible = IsCopyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCopyVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x2; the drawable reaches the image view in the next scheduled pass.
     */
    public void setItemSrc(@Nullable android.graphics.drawable.Drawable ItemSrc) {
        this.mItemSrc = ItemSrc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemSrc);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change id returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCopyVisible = mIsCopyVisible;
        android.graphics.drawable.Drawable itemSrc = mItemSrc;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is isCopyVisible (0x1) plus invalidate (0x4). GONE instead of INVISIBLE
            // means a hidden button takes no space. Example: the first pass has only 0x4 set and
            // the flag is still false, so the button is removed from the layout.
            this.buttonCopy.setVisibility(isCopyVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is itemSrc (0x2) plus invalidate; a null drawable clears the image.
            this.mboundView1.setImageDrawable(itemSrc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCopyVisible
        flag 1 (0x2L): itemSrc
        flag 2 (0x4L): null
    flag mapping end*/
}
