/*
 * Links the user list item layout to four included property rows. Once after creation or a full
 * invalidation, it gives each row its icon and a copy-visibility setting. The constructor maps the
 * tree into a 10-slot array, hands the slots to the base class, registers the rows as contained
 * bindings and calls invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings forward to all four rows. A single mDirtyFlags long under synchronized(this)
 * uses bits 0x1 to 0x8 for row changes and 0x10 for the setup step.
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

public class ItemUserBindingImpl extends ItemUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the one LinearLayout that hosts all four item_package_property includes, which
        // land in slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property,
                R.layout.item_package_property});
        // The plain views with ids take slots 6 to 9. With slot 0 for the root, this fills all 10
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_name, 6);
        sViewsWithIds.put(R.id.text_user_role, 7);
        sViewsWithIds.put(R.id.text_user_hub, 8);
        sViewsWithIds.put(R.id.textViewOptions, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must match the IncludedLayouts size, because the private constructor reads
        // indices up to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches local field ids 0 to 3 in onFieldChange, one per row. Slots are passed in
        // the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 4
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[2]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        // Registering the rows as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.itemUserBarcode);
        setContainedBinding(this.itemUserEmail);
        setContainedBinding(this.itemUserLocation);
        setContainedBinding(this.itemUserPhone);
        // The root FrameLayout and the row container have no base-class field, so they are held
        // here and their tags cleared. setRootTag stores this binding on the root so it can be
        // retrieved from that view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, so the first executeBindings configures
        // the four rows.
        invalidateAll();
    }

    /**
     * Assigning 0x10 drops any pending row bits. This is harmless because executeBindings runs
     * every row on each pass. After that, each row is invalidated and one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        itemUserEmail.invalidateAll();
        itemUserPhone.invalidateAll();
        itemUserBarcode.invalidateAll();
        itemUserLocation.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's flags are non-zero or any row still has pending work; the rows are
     * queried outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemUserEmail.hasPendingBindings()) {
            return true;
        }
        if (itemUserPhone.hasPendingBindings()) {
            return true;
        }
        if (itemUserBarcode.hasPendingBindings()) {
            return true;
        }
        if (itemUserLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each row, so the rows follow the same lifecycle as this item.
        super.setLifecycleOwner(lifecycleOwner);
        itemUserEmail.setLifecycleOwner(lifecycleOwner);
        itemUserPhone.setLifecycleOwner(lifecycleOwner);
        itemUserBarcode.setLifecycleOwner(lifecycleOwner);
        itemUserLocation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids map to rows in flag-bit order: 0 location, 1 phone, 2 barcode, 3 email. Any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemUserLocation((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemUserPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemUserBarcode((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeItemUserEmail((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when the whole row reports a change through BR._all. Returning true asks
     * the base class to schedule a rebind; single-property changes return false and stay with the
     * row. The next three handlers do the same with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeItemUserLocation(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemUserLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUserPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemUserPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUserBarcode(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemUserBarcode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUserEmail(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemUserEmail, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change during binding triggers another
        // pass. Only 0x10 is tested; the row bits only keep hasPendingBindings true until this
        // runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The barcode and phone rows show the copy action, while email and location explicitly
            // hide it. Each invalidateAll sets 0x10, so all four values and icons are written
            // again on the next pass.
            this.itemUserBarcode.setIsCopyVisible(true);
            this.itemUserBarcode.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_barcode));
            this.itemUserEmail.setIsCopyVisible(false);
            this.itemUserEmail.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_email));
            this.itemUserLocation.setIsCopyVisible(false);
            this.itemUserLocation.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
            this.itemUserPhone.setIsCopyVisible(true);
            this.itemUserPhone.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
        }
        // Each row's pending bindings run synchronously on every pass, whether or not the setup
        // block above ran.
        executeBindingsOn(itemUserEmail);
        executeBindingsOn(itemUserPhone);
        executeBindingsOn(itemUserBarcode);
        executeBindingsOn(itemUserLocation);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemUserLocation
        flag 1 (0x2L): itemUserPhone
        flag 2 (0x4L): itemUserBarcode
        flag 3 (0x8L): itemUserEmail
        flag 4 (0x10L): null
    flag mapping end*/
}
