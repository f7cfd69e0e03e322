/*
 * Keeps a section-title row (a LinearLayout holding an ImageView and a TextView) in step with two
 * variables: a drawable and a title string. Each setter stores its value, sets a dirty bit under
 * the object lock and calls requestRebind. executeBindings later copies and clears the bits, then
 * pushes only the changed values to the views. The constructor's invalidateAll sets the
 * full-refresh bit, so the first pass writes both views.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

public class ItemAddShipmentSectionTitleDarkBindingImpl extends ItemAddShipmentSectionTitleDarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no includes and no views picked out by id,
        // so mapBindings locates the three bound views on its own.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAddShipmentSectionTitleDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array mapBindings fills: slot 0 is the root layout, 1 the image
        // and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddShipmentSectionTitleDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once the view is held in a field; setRootTag below then tags the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Must come after the view fields are assigned, because the pass it schedules writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: after invalidation only bit 0x4 stands, and it is part of both
                // masks in executeBindings, so both views are written.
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
        // Any id other than itemSrc or titleText makes this return false, telling the caller the
        // variable does not belong to this layout.
        if (BR.itemSrc == variableId) {
            setItemSrc((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSrc(@Nullable android.graphics.drawable.Drawable ItemSrc) {
        this.mItemSrc = ItemSrc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding, such as a containing binding, which variable changed.
        notifyPropertyChanged(BR.itemSrc);
        super.requestRebind();
    }
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so every change report is declined and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setter that runs during the view update sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemSrc = mItemSrc;
        java.lang.String titleText = mTitleText;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setImageDrawable(itemSrc);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setText(titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSrc
        flag 1 (0x2L): titleText
        flag 2 (0x4L): null
    flag mapping end*/
}
