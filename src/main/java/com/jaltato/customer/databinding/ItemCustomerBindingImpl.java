/*
 * Binds a customer row whose root linear layout holds three copies of one included property
 * layout, used for email, phone and location, next to plain views for the name, business name, an
 * options icon and a verify button. The constructor maps the inflated views into an eight-slot
 * array, nests the three included bindings under this one and starts a first bind. executeBindings
 * writes fixed icons and copy-button visibility into the children only while the invalidate flag
 * 0x8 is set, then runs each child's pending bindings in the same pass. Child changes reported
 * through onFieldChange set flags 0x1 to 0x4 in mDirtyFlags, always under the lock on this
 * instance.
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

public class ItemCustomerBindingImpl extends ItemCustomerBinding {

    /**
     * Describes the include tags found under the root, slot 0: three inclusions of the same
     * layout, placed at slots 4, 5 and 6 of the eight-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_package_property", "item_package_property", "item_package_property"},
            new int[] {4, 5, 6},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        // Views found by id rather than by tag; each id maps to its array slot, so slots 1, 2, 3
        // and 7 here must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_name, 1);
        sViewsWithIds.put(R.id.textViewOptions, 2);
        sViewsWithIds.put(R.id.text_business_name, 3);
        sViewsWithIds.put(R.id.button_verify_customer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Fills the eight-slot array (root, four id views, three includes) before delegating, because
     * the this(...) call has to receive the array as an argument.
     */
    public ItemCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields the base class tracks, one for each included
        // binding, which onFieldChange receives as ids 0, 1 and 2. Each slot is cast to the type
        // the superclass constructor expects, so moving a slot in the static block without
        // changing its cast here gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[6]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Marks the three included bindings as nested in this one, so a rebind request from a
        // child goes to this binding rather than being scheduled on its own.
        setContainedBinding(this.itemUserEmail);
        setContainedBinding(this.itemUserLocation);
        setContainedBinding(this.itemUserPhone);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, because invalidateAll calls into the three children
        // and schedules a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending child flags 0x1 to 0x4 are dropped and only
                // 0x8 is left, the one flag that makes executeBindings set the children's icons.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so their own variables, including values set on
        // them earlier, are written again in the next pass.
        itemUserEmail.invalidateAll();
        itemUserPhone.invalidateAll();
        itemUserLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; after that each child is asked in turn, and the
        // first one with pending work ends the search.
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
        if (itemUserLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled here; variableSet stays true, so the method returns true for
        // any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to each included binding, so values observed inside the
        // children follow this row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemUserEmail.setLifecycleOwner(lifecycleOwner);
        itemUserPhone.setLifecycleOwner(lifecycleOwner);
        itemUserLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order in which the includes were registered: 0 email, 1
        // phone, 2 location. Any other id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUserEmail((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemUserPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemUserLocation((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUserEmail(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemUserEmail, int fieldId) {
        // Only a whole-binding change, fieldId equal to BR._all, sets bit 0x1 and returns true; a
        // change to a single property of the child returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUserPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemUserPhone, int fieldId) {
        // Same rule as for email, with bit 0x2 for the phone child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUserLocation(com.jaltato.customer.databinding.ItemPackagePropertyBinding itemUserLocation, int fieldId) {
        // Same rule again, with bit 0x4 for the location child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter or child change that arrives
        // while views are being updated sets bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate flag leads here, so these values are applied on the first bind and
        // after each invalidateAll, never on a child change alone. Email and location never get
        // setIsCopyVisible, so their copy buttons keep the default false and stay hidden.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemUserEmail.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_email));
            this.itemUserLocation.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
            this.itemUserPhone.setIsCopyVisible(true);
            this.itemUserPhone.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
        }
        // Each child's pending bindings run now, in this pass and whatever the flags were, so the
        // icons set above appear without waiting for the children's own scheduling.
        executeBindingsOn(itemUserEmail);
        executeBindingsOn(itemUserPhone);
        executeBindingsOn(itemUserLocation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemUserEmail
        flag 1 (0x2L): itemUserPhone
        flag 2 (0x4L): itemUserLocation
        flag 3 (0x8L): null
    flag mapping end*/
}
