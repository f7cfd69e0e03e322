/*
 * Binds a shipment-tracking bottom sheet: five LinearLayout containers hold thirteen included
 * layouts (a location bubble, a package icon and eleven property rows), and a RecyclerView is
 * found by id. The public constructor maps the twenty view slots described by the static tables.
 * The private constructor then registers each include as a contained binding, clears view tags and
 * calls invalidateAll. All rebind state is the mDirtyFlags bit mask, updated under the lock on
 * this: onFieldChange sets one low bit per observed child, invalidateAll sets bit 12 (0x1000), and
 * executeBindings takes and clears the mask. A full refresh gives each property row its icon and
 * copy-visible flag, then runs every child's pending bindings.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

public class BottomSheetShipmentTrackBindingImpl extends BottomSheetShipmentTrackBinding  {

    /**
     * Shared by every instance, filled once in the static block below and read by mapBindings in
     * the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that sit outside every include to their slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table of 20 entries, slots 0 to 19, matching the count given to mapBindings.
        // Container 1 gets the location bubble in slot 6, container 2 gets the package icon in
        // slot 7, container 3 gets nine property rows, and containers 4 and 5 get one property row
        // each in slots 13 and 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"shape_location_bubble"},
            new int[] {6},
            new int[] {R.layout.shape_location_bubble});
        sIncludes.setIncludes(2, 
            new String[] {"icon_circular_package"},
            new int[] {7},
            new int[] {R.layout.icon_circular_package});
        // The three arrays are parallel: the k-th name, slot and layout id describe one include.
        // The slot list 8, 9, 10, 11, 12, 15, 16, 17, 18 must stay aligned with the nine layout
        // ids, and it skips 13 and 14 because containers 4 and 5 claim them.
        sIncludes.setIncludes(3, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {8, 9, 10, 11, 12, 15, 16, 17, 18},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        sIncludes.setIncludes(4, 
            new String[] {"item_package_property"},
            new int[] {13},
            new int[] {R.layout.item_package_property});
        sIncludes.setIncludes(5, 
            new String[] {"item_package_property"},
            new int[] {14},
            new int[] {R.layout.item_package_property});
        sViewsWithIds = new android.util.SparseIntArray();
        // The track-node list is not inside any include, so it is located by id instead; slot 19
        // is the last of the 20.
        sViewsWithIds.put(R.id.rv_track_nodes, 19);
    }
    /**
     * Root view in slot 0; used here only to have its tag cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Containers 1, 2 and 3 are held in this class rather than passed to the superclass, and are
     * likewise used only for tag clearing.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Binding of the package-icon include in slot 7. It has no local field id in onFieldChange, so
     * its changes set no bit in this mask, yet it is still invalidated, checked, given the
     * lifecycle owner and executed with the others.
     */
    @NonNull
    private final com.jaltato.customer.databinding.IconCircularPackageBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * Builds the 20-entry slot array from the inflated root using both static tables, then hands
     * it to the private constructor.
     */
    public BottomSheetShipmentTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BottomSheetShipmentTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 matches the local field ids 0 to 11 handled by onFieldChange. Each argument is
        // cast from the slot the static tables assign: for example, slot 14 is the single row
        // inside container 5, and slot 5 is that container itself. Any change to the tables needs
        // the same change here.
        super(bindingComponent, root, 12
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[16]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[11]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[15]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[12]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[10]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[9]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[8]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[17]
            , (com.jaltato.customer.databinding.ShapeLocationBubbleBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        // Each include is registered as a contained binding of this one; each plain container has
        // its tag cleared now that the view is held in a field.
        setContainedBinding(this.itemDetailCod);
        this.itemDetailCodContainer.setTag(null);
        setContainedBinding(this.itemDetailComment);
        setContainedBinding(this.itemDetailCreatedDate);
        setContainedBinding(this.itemDetailInvoice);
        setContainedBinding(this.itemDetailLocation);
        setContainedBinding(this.itemDetailMoney);
        this.itemDetailMoneyContainer.setTag(null);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailReceiverPhone);
        setContainedBinding(this.itemDetailShipmentId);
        setContainedBinding(this.itemPackageContent);
        setContainedBinding(this.itemPrivateNotes);
        setContainedBinding(this.locationBubble);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.jaltato.customer.databinding.IconCircularPackageBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1000 and schedules the first rebind. This call
        // must stay after every child field is assigned, mboundView21 included, because
        // invalidateAll calls into each of them and would throw NullPointerException on an
        // unassigned one.
        invalidateAll();
    }

    /**
     * The mask is set to exactly 0x1000, discarding any per-child bits because a full refresh
     * covers them. Each child is then invalidated outside the lock, and requestRebind schedules
     * executeBindings rather than running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        locationBubble.invalidateAll();
        mboundView21.invalidateAll();
        itemDetailShipmentId.invalidateAll();
        itemDetailReceiverPhone.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailCreatedDate.invalidateAll();
        itemDetailLocation.invalidateAll();
        itemDetailMoney.invalidateAll();
        itemDetailCod.invalidateAll();
        itemDetailInvoice.invalidateAll();
        itemDetailComment.invalidateAll();
        itemPrivateNotes.invalidateAll();
        itemPackageContent.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this mask is non-zero or any child has pending work. The own mask is read
     * under the lock and the children afterwards without it, stopping at the first child that
     * answers true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationBubble.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (itemDetailShipmentId.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverPhone.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCreatedDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailLocation.hasPendingBindings()) {
            return true;
        }
        if (itemDetailMoney.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCod.hasPendingBindings()) {
            return true;
        }
        if (itemDetailInvoice.hasPendingBindings()) {
            return true;
        }
        if (itemDetailComment.hasPendingBindings()) {
            return true;
        }
        if (itemPrivateNotes.hasPendingBindings()) {
            return true;
        }
        if (itemPackageContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner, which may be null, first to this binding and then to all thirteen
     * included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        locationBubble.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        itemDetailShipmentId.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
        itemDetailMoney.setLifecycleOwner(lifecycleOwner);
        itemDetailCod.setLifecycleOwner(lifecycleOwner);
        itemDetailInvoice.setLifecycleOwner(lifecycleOwner);
        itemDetailComment.setLifecycleOwner(lifecycleOwner);
        itemPrivateNotes.setLifecycleOwner(lifecycleOwner);
        itemPackageContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed child, by its local field id 0 to 11, to a handler that
     * sets that child's bit; any other id returns false. The id order follows the flag mapping
     * below, so the switch and that mapping must change together.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailLocation((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemPackageContent((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemDetailCreatedDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeLocationBubble((com.jaltato.customer.databinding.ShapeLocationBubbleBinding) object, fieldId);
            case 4 :
                return onChangeItemDetailMoney((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 5 :
                return onChangeItemDetailShipmentId((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 6 :
                return onChangeItemDetailInvoice((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 7 :
                return onChangeItemDetailComment((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 8 :
                return onChangeItemDetailReceiverPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 9 :
                return onChangeItemDetailCod((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 10 :
                return onChangeItemPrivateNotes((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 11 :
                return onChangeItemDetailReceiverName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit (0x1 here) and returns true; any other fieldId returns false and
     * leaves the mask alone. The eleven handlers below repeat this pattern, each with its own bit
     * from 0x2 to 0x800.
     */
    private boolean onChangeItemDetailLocation(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPackageContent(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPackageContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCreatedDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCreatedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the location bubble, whose type differs from the property rows; its bit is
     * 0x8.
     */
    private boolean onChangeLocationBubble(com.jaltato.customer.databinding.ShapeLocationBubbleBinding LocationBubble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailMoney(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailShipmentId(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailShipmentId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailInvoice(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailInvoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailComment(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCod(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPrivateNotes(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPrivateNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800, the highest per-child bit, one position below the 0x1000 full-refresh bit.
     */
    private boolean onChangeItemDetailReceiverName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a change arriving while binding runs sets a
     * fresh bit and keeps hasPendingBindings true for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x1000 bit from invalidateAll reaches these setters. For example, after
        // invalidateAll the mask is 0x1000 and the test passes. If only itemDetailMoney reported a
        // change, the mask is 0x10, and 0x10 & 0x1000 is 0, so no icon or flag is set again.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Each property row gets a fixed icon loaded with this root's context and a
            // copy-visible flag; only the receiver-phone and shipment-id rows get true.
            this.itemDetailCod.setIsCopyVisible(false);
            this.itemDetailCod.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_cod));
            this.itemDetailComment.setIsCopyVisible(false);
            this.itemDetailComment.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_comment));
            this.itemDetailCreatedDate.setIsCopyVisible(false);
            this.itemDetailCreatedDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_date));
            this.itemDetailInvoice.setIsCopyVisible(false);
            this.itemDetailInvoice.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_invoice));
            this.itemDetailLocation.setIsCopyVisible(false);
            this.itemDetailLocation.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
            this.itemDetailMoney.setIsCopyVisible(false);
            this.itemDetailMoney.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_money));
            this.itemDetailReceiverName.setIsCopyVisible(false);
            this.itemDetailReceiverName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_receiver));
            this.itemDetailReceiverPhone.setIsCopyVisible(true);
            this.itemDetailReceiverPhone.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
            this.itemDetailShipmentId.setIsCopyVisible(true);
            this.itemDetailShipmentId.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
            this.itemPackageContent.setIsCopyVisible(false);
            this.itemPackageContent.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_package_content));
            this.itemPrivateNotes.setIsCopyVisible(false);
            this.itemPrivateNotes.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_private_notes));
        }
        // Runs after the setters above, so each child applies in this same pass the values it was
        // just given. All thirteen children are executed whether or not bit 0x1000 was set.
        executeBindingsOn(locationBubble);
        executeBindingsOn(mboundView21);
        executeBindingsOn(itemDetailShipmentId);
        executeBindingsOn(itemDetailReceiverPhone);
        executeBindingsOn(itemDetailReceiverName);
        executeBindingsOn(itemDetailCreatedDate);
        executeBindingsOn(itemDetailLocation);
        executeBindingsOn(itemDetailMoney);
        executeBindingsOn(itemDetailCod);
        executeBindingsOn(itemDetailInvoice);
        executeBindingsOn(itemDetailComment);
        executeBindingsOn(itemPrivateNotes);
        executeBindingsOn(itemPackageContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetailLocation
        flag 1 (0x2L): itemPackageContent
        flag 2 (0x4L): itemDetailCreatedDate
        flag 3 (0x8L): locationBubble
        flag 4 (0x10L): itemDetailMoney
        flag 5 (0x20L): itemDetailShipmentId
        flag 6 (0x40L): itemDetailInvoice
        flag 7 (0x80L): itemDetailComment
        flag 8 (0x100L): itemDetailReceiverPhone
        flag 9 (0x200L): itemDetailCod
        flag 10 (0x400L): itemPrivateNotes
        flag 11 (0x800L): itemDetailReceiverName
    */

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }


}
