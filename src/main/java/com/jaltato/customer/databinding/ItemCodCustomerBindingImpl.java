/*
 * Binds a COD customer row whose only dynamic content is the icon of its two included property
 * rows. The constructor maps nine views, links both children with setContainedBinding and calls
 * invalidateAll, which sets bit 0x4 and invalidates the children. executeBindings loads the two
 * icons when bit 0x4 is present, then runs each child's pending bindings. A child reporting
 * BR._all sets bit 0x1 or 0x2 and returns true, so another pass is scheduled.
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

public class ItemCodCustomerBindingImpl extends ItemCodCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the customer name row, 2 the location row, and 3 to 8 the
        // views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_package_property", "item_package_property"},
            new int[] {1, 2},
            new int[] {R.layout.item_package_property, R.layout.item_package_property});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_total_cod_without_cost, 3);
        sViewsWithIds.put(R.id.text_cost, 4);
        sViewsWithIds.put(R.id.text_total_received_cod, 5);
        sViewsWithIds.put(R.id.text_total_packages_number, 6);
        sViewsWithIds.put(R.id.button_print_pdf, 7);
        sViewsWithIds.put(R.id.textViewOptions, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCodCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCodCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per child, matching cases 0 and 1 of onFieldChange. The arguments
        // follow the parent's parameter order rather than slot order, so buttonPrintPdf takes slot
        // 7 and textCost takes slot 4.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[1]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        // Children forward their rebind requests here, so one scheduled pass updates the whole
        // row.
        setContainedBinding(this.itemDetailCustomerName);
        setContainedBinding(this.itemDetailLocation);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, since it invalidates the child bindings assigned just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces bits 0x1 and 0x2, but the children are invalidated directly
                // afterwards, so their updates still run.
                mDirtyFlags = 0x4L;
        }
        itemDetailCustomerName.invalidateAll();
        itemDetailLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either child has work, and stops at the first that does.
        if (itemDetailCustomerName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailLocation.hasPendingBindings()) {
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
        // The same owner goes to both children.
        super.setLifecycleOwner(lifecycleOwner);
        itemDetailCustomerName.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailCustomerName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemDetailLocation((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDetailCustomerName(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailCustomerName, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and asks for a rebind; a single-field
        // report returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailLocation(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemDetailLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4, so both icons load. After only a
        // child change the flags are 0x1 or 0x2, bit 0x4 is clear, and the icons stay as they
        // were.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemDetailCustomerName.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_receiver));
            this.itemDetailLocation.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
        }
        // Runs the children after their icons are set, so the new drawables appear in this pass.
        executeBindingsOn(itemDetailCustomerName);
        executeBindingsOn(itemDetailLocation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetailCustomerName
        flag 1 (0x2L): itemDetailLocation
        flag 2 (0x4L): null
    flag mapping end*/
}
