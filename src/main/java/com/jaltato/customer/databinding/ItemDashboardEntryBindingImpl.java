/*
 * Applies the three dashboard-entry properties to views: the background drawable to the root
 * layout, the text color to both the title and the value text, and the title string to the title
 * text. Each setter stores its value, sets one bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes a snapshot of the bits and updates only the views whose bit, or the
 * invalidate bit 0x8, is set. No view is looked up by id, so all three array slots come from tags
 * in the layout.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

public class ItemDashboardEntryBindingImpl extends ItemDashboardEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemDashboardEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the title text and 2 the value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDashboardEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is reset to null once it is held in a field.
        this.textValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x8, which every mask in executeBindings includes,
                // so the next pass rewrites all three properties.
                mDirtyFlags = 0x8L;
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
        // An unknown id leaves variableSet false, so the caller can tell the variable was not
        // taken. The (int) cast unboxes, so a null or non-Integer value for textColor throws.
        if (BR.backgroundSrc == variableId) {
            setBackgroundSrc((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((int) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check: setting the same drawable again still sets bit 0x1 and schedules
     * a rebind. notifyPropertyChanged tells listeners on this binding right away, before the
     * scheduled pass updates the views.
     */
    public void setBackgroundSrc(@Nullable android.graphics.drawable.Drawable BackgroundSrc) {
        this.mBackgroundSrc = BackgroundSrc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backgroundSrc);
        super.requestRebind();
    }
    /**
     * Bit 0x2; as with the other setters, the view changes only when the scheduled pass runs.
     */
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }
    /**
     * Bit 0x4; a null title is stored as is and passed on to setText in the next pass.
     */
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change id returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the snapshot, so a value set just before it is applied now, and
        // one set during the pass is applied again in the next one.
        android.graphics.drawable.Drawable backgroundSrc = mBackgroundSrc;
        int textColor = mTextColor;
        java.lang.String titleText = mTitleText;
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 is backgroundSrc (0x1) plus invalidate (0x8). Example: after only
            // setTitleText the snapshot is 0x4, which misses 0x9 and 0xa and hits 0xc, so only the
            // title text is written.
            this.mboundView0.setBackground(backgroundSrc);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa combines textColor (0x2) with invalidate, and one color goes to both texts.
            this.mboundView1.setTextColor(textColor);
            this.textValue.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc is titleText (0x4) plus invalidate; this pass never sets the value text's
            // text, only its color.
            this.mboundView1.setText(titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundSrc
        flag 1 (0x2L): textColor
        flag 2 (0x4L): titleText
        flag 3 (0x8L): null
    flag mapping end*/
}
