/*
 * Concrete binding for item_report_package. Construction fills a ten-slot array: slot 0 is the
 * root, slots 1 to 6 hold the six included property rows, and slots 7 to 9 hold the text views
 * that carry ids. Each row binding is registered as contained and observed as a local field, so a
 * whole-object change in a row sets that row's bit in mDirtyFlags. Bit 0x40 marks a full rebind;
 * when it is set, executeBindings gives every row its icon and sets isCopyVisible on the
 * shipment-id and cod rows. The same pass then runs pending bindings on all six rows, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach all six.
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

public class ItemReportPackageBindingImpl extends ItemReportPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots hold the root, six includes and three views. setIncludes on index 0 places the
        // includes under the root view and puts them into slots 1 to 6 in the order given, all
        // using item_package_property.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        sViewsWithIds = new SparseIntArray();
        // Id-tagged views take slots 7 to 9 after the includes; these indexes must match the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.text_cost_amount, 7);
        sViewsWithIds.put(R.id.text_cod_title, 8);
        sViewsWithIds.put(R.id.text_cod_amount, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReportPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReportPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per row, with ids 0 to 5 matching the onFieldChange cases. The
        // slots follow the parent's alphabetical order: slot 1, the first include, becomes
        // itemDetailShipmentId, slot 2 becomes itemDetailCod, slot 3 itemDetailSender, and so on
        // up to slot 6, itemDetailComment.
        super(bindingComponent, root, 6
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[2]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[6]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[3]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Makes this binding the container of each row, so a row's rebind requests run through
        // this binding rather than on their own.
        setContainedBinding(this.itemDetailCod);
        setContainedBinding(this.itemDetailComment);
        setContainedBinding(this.itemDetailLocation);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailSender);
        setContainedBinding(this.itemDetailShipmentId);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit makes the first executeBindings set every icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any per-row bits and keeps only 0x40,
                // which triggers the icon setup; the rows are then invalidated one by one so their
                // own views rebind too.
                mDirtyFlags = 0x40L;
        }
        itemDetailShipmentId.invalidateAll();
        itemDetailCod.invalidateAll();
        itemDetailSender.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailLocation.invalidateAll();
        itemDetailComment.invalidateAll();
        // requestRebind comes last, so the scheduled pass sees every row already invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The rows are checked after this binding's own flags, and the first row with pending work
        // returns true; a false result needs this binding and all six rows to be clean.
        if (itemDetailShipmentId.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCod.hasPendingBindings()) {
            return true;
        }
        if (itemDetailSender.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailLocation.hasPendingBindings()) {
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
        itemDetailShipmentId.setLifecycleOwner(lifecycleOwner);
        itemDetailCod.setLifecycleOwner(lifecycleOwner);
        itemDetailSender.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
        itemDetailComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the row's index from the constructor order; any id outside 0 to 5
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailShipmentId((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemDetailCod((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemDetailSender((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeItemDetailReceiverName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 4 :
                return onChangeItemDetailLocation((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 5 :
                return onChangeItemDetailComment((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDetailShipmentId(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailShipmentId, int fieldId) {
        // Only a whole-object change, BR._all, sets this row's bit and returns true; any other
        // field id returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCod(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailSender(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailSender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverName(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailReceiverName, int fieldId) {
        // For example, a BR._all change on field 3, itemDetailReceiverName, ORs in 0x8, so
        // mDirtyFlags 0x0 becomes 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailLocation(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailComment(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set while views are updating
        // lands in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit leads to icon setup; no branch tests the per-row bits 0x1 to
        // 0x20.
        if ((dirtyFlags & 0x40L) != 0) {

            this.itemDetailCod.setIsCopyVisible(true);
            // Drawables are resolved against the root view's context through AppCompatResources.
            this.itemDetailCod.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_cod));
            this.itemDetailComment.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_comment));
            this.itemDetailLocation.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
            this.itemDetailReceiverName.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_receiver));
            this.itemDetailSender.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_shipment_sender_info));
            this.itemDetailShipmentId.setIsCopyVisible(true);
            this.itemDetailShipmentId.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
        }
        // These calls run outside the branch, so a row with its own pending changes is updated on
        // every pass, even when only a row bit was set.
        executeBindingsOn(itemDetailShipmentId);
        executeBindingsOn(itemDetailCod);
        executeBindingsOn(itemDetailSender);
        executeBindingsOn(itemDetailReceiverName);
        executeBindingsOn(itemDetailLocation);
        executeBindingsOn(itemDetailComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetailShipmentId
        flag 1 (0x2L): itemDetailCod
        flag 2 (0x4L): itemDetailSender
        flag 3 (0x8L): itemDetailReceiverName
        flag 4 (0x10L): itemDetailLocation
        flag 5 (0x20L): itemDetailComment
        flag 6 (0x40L): null
    flag mapping end*/
}
