/*
 * Concrete binding for item_shipment_failure_note. Construction fills a five-slot array with the
 * root and four included property rows. Each row binding is contained and observed as a local
 * field, so a whole-object change in a row sets that row's bit in mDirtyFlags. Bit 0x10 marks a
 * full rebind, on which executeBindings gives each row its icon. Every pass then runs pending
 * bindings on all four rows, and invalidateAll, hasPendingBindings and setLifecycleOwner are
 * forwarded to each row as well.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

public class ItemShipmentFailureNoteBindingImpl extends ItemShipmentFailureNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots for the root and four includes; setIncludes on index 0 places the rows under
        // the root in slots 1 to 4, in the order given.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        // No views are looked up by id; everything beyond the root comes from the includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemShipmentFailureNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShipmentFailureNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per row. In alphabetical parent order, slot 1, the first include,
        // becomes itemDetailNoteDate, slot 2 itemDetailAuthor, slot 3 itemDetailDriverName and
        // slot 4 itemDetailComment. That matches local field ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[2]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[3]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[1]
            );
        // Makes this binding the container of each row, so a row's rebind requests run through
        // this binding.
        setContainedBinding(this.itemDetailAuthor);
        setContainedBinding(this.itemDetailComment);
        setContainedBinding(this.itemDetailDriverName);
        setContainedBinding(this.itemDetailNoteDate);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment keeps only the full-rebind bit and drops per-row bits; the rows are
                // then invalidated one by one, and requestRebind comes last.
                mDirtyFlags = 0x10L;
        }
        itemDetailNoteDate.invalidateAll();
        itemDetailAuthor.invalidateAll();
        itemDetailDriverName.invalidateAll();
        itemDetailComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A false result needs this binding's flags and all four rows to be clean; the first row
        // with pending work returns true.
        if (itemDetailNoteDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailAuthor.hasPendingBindings()) {
            return true;
        }
        if (itemDetailDriverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each row gets the same owner as this binding.
        itemDetailNoteDate.setLifecycleOwner(lifecycleOwner);
        itemDetailAuthor.setLifecycleOwner(lifecycleOwner);
        itemDetailDriverName.setLifecycleOwner(lifecycleOwner);
        itemDetailComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the constructor order; any id outside 0 to 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailNoteDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemDetailAuthor((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemDetailDriverName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeItemDetailComment((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDetailNoteDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailNoteDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailAuthor(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailAuthor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailDriverName(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailDriverName, int fieldId) {
        // For example, a BR._all change on field 2, itemDetailDriverName, ORs in 0x4; any other
        // field id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailComment(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set during the pass is kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the full-rebind bit sets icons, and both the author and driver-name rows get
            // the same receiver drawable.
            this.itemDetailAuthor.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_receiver));
            this.itemDetailComment.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_comment));
            this.itemDetailDriverName.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_receiver));
            this.itemDetailNoteDate.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_date));
        }
        // These calls run on every pass, outside the branch, so rows with their own pending
        // changes are updated even when 0x10 is clear.
        executeBindingsOn(itemDetailNoteDate);
        executeBindingsOn(itemDetailAuthor);
        executeBindingsOn(itemDetailDriverName);
        executeBindingsOn(itemDetailComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetailNoteDate
        flag 1 (0x2L): itemDetailAuthor
        flag 2 (0x4L): itemDetailDriverName
        flag 3 (0x8L): itemDetailComment
        flag 4 (0x10L): null
    flag mapping end*/
}
