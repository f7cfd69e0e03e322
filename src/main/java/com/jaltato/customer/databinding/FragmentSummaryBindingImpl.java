/*
 * Binds the summary dashboard layout: a root LinearLayout with five LinearLayout containers
 * holding twelve included entry and subentry layouts, plus a toolbar, a date filter button, a
 * service-level progress bar and text, a pie chart and shipment count texts. The public
 * constructor maps the view tree into a 25-slot array, and the private one hands those slots to
 * the superclass, links every included binding to this one, clears view tags and calls
 * invalidateAll. Pending work is a long bitmask, mDirtyFlags, always read and written under
 * synchronized(this): bits 0 to 11 are set when an included binding reports a whole change, and
 * bit 12 is set by invalidateAll. executeBindings takes and clears the mask, applies the fixed
 * titles, colors and backgrounds only when bit 12 is set, and then always flushes every included
 * binding. Invalidation, pending checks and the lifecycle owner are each forwarded to all twelve
 * included bindings.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

public class FragmentSummaryBindingImpl extends FragmentSummaryBinding  {

    /**
     * Describes which layouts are included inside which container, keyed by slot index; each
     * setIncludes call takes the parent slot, the include tags, the slots the included bindings
     * fill and their layout ids.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 25 must match the slot count passed to mapBindings in the public constructor,
        // so valid slot indices run from 0 to 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Container slot 1 holds two item_dashboard_entry layouts placed in slots 7 and 8;
        // container slot 2 below does the same for slots 9 and 10.
        sIncludes.setIncludes(1, 
            new String[] {"item_dashboard_entry", "item_dashboard_entry"},
            new int[] {7, 8},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_entry, com.jaltato.customer.R.layout.item_dashboard_entry});
        sIncludes.setIncludes(2, 
            new String[] {"item_dashboard_entry", "item_dashboard_entry"},
            new int[] {9, 10},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_entry, com.jaltato.customer.R.layout.item_dashboard_entry});
        // Containers 3, 4 and 5 hold subentry layouts in slots 11 to 13, 14 to 15 and 16 to 18, so
        // the five containers give 2 + 2 + 3 + 2 + 3 = 12 included bindings in all.
        sIncludes.setIncludes(3, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {11, 12, 13},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry, com.jaltato.customer.R.layout.item_dashboard_subentry,
                com.jaltato.customer.R.layout.item_dashboard_subentry});
        sIncludes.setIncludes(4, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {14, 15},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry, com.jaltato.customer.R.layout.item_dashboard_subentry});
        sIncludes.setIncludes(5, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {16, 17, 18},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry, com.jaltato.customer.R.layout.item_dashboard_subentry,
                com.jaltato.customer.R.layout.item_dashboard_subentry});
        // Maps view resource ids to slots 6 and 19 to 24, so mapBindings can place views that
        // carry an id but no binding tag; these views get no values set in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 holds the toolbar view; the private constructor wraps it with
        // ToolbarMainBinding.bind only when the slot is non-null and passes null otherwise.
        sViewsWithIds.put(com.jaltato.customer.R.id.toolbar_main, 6);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_total_shipments_count, 19);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_date_filter, 20);
        sViewsWithIds.put(com.jaltato.customer.R.id.progress_bar_service_level, 21);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_service_level_percentage, 22);
        sViewsWithIds.put(com.jaltato.customer.R.id.chart, 23);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_chart_total_shipments_count, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView5 are the five containers that own the included layouts, taken from
     * slots 1 to 5; like mboundView0 (the root, slot 0) they are kept only so their tags can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the root view tree once and fills a 25-element array from view tags,
     * sIncludes and sViewsWithIds; the private constructor then reads that array by fixed slot
     * index.
     */
    public FragmentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the order of the superclass constructor parameters, so a slot index here
     * must stay in step with sIncludes and sViewsWithIds; a wrong index fails with a
     * ClassCastException or passes the wrong view.
     */
    private FragmentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local field ids this binding observes, matching cases 0 to 11 in
        // onFieldChange and flag bits 0 to 11.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[20]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[23]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[9]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[10]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[12]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[16]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[7]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[13]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[11]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[17]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[14]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[8]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[15]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , bindings[6] != null ? com.jaltato.customer.databinding.ToolbarMainBinding.bind((android.view.View) bindings[6]) : null
            );
        // Each included binding is registered as contained in this one, so a rebind it requests is
        // routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.dashItemCancelledShipments);
        setContainedBinding(this.dashItemCodAtHand);
        setContainedBinding(this.dashItemCodWithCustomer);
        setContainedBinding(this.dashItemDeliveredShipments);
        setContainedBinding(this.dashItemFailedShipments);
        setContainedBinding(this.dashItemFutureCod);
        setContainedBinding(this.dashItemInProgressShipments);
        setContainedBinding(this.dashItemPendingShipments);
        setContainedBinding(this.dashItemPostponedShipments);
        setContainedBinding(this.dashItemProcessedShipments);
        setContainedBinding(this.dashItemReadyCodToDeliver);
        setContainedBinding(this.dashItemReturnedShipments);
        // Slots 0 to 5 are the root and the five containers; clearing their tags removes the
        // layout tags mapBindings used to find them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
        // 0x1000, so the first executeBindings applies the fixed titles, colors and backgrounds.
        invalidateAll();
    }

    /**
     * Marks everything for a full rebind: this binding's own fixed values through bit 12, and
     * every included binding through its own invalidateAll, before requestRebind schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits 0 to 11; executeBindings
                // never tests those bits and flushes every included binding anyway, so no work is
                // lost.
                mDirtyFlags = 0x1000L;
        }
        dashItemFutureCod.invalidateAll();
        dashItemReadyCodToDeliver.invalidateAll();
        dashItemCodAtHand.invalidateAll();
        dashItemCodWithCustomer.invalidateAll();
        dashItemPendingShipments.invalidateAll();
        dashItemDeliveredShipments.invalidateAll();
        dashItemInProgressShipments.invalidateAll();
        dashItemProcessedShipments.invalidateAll();
        dashItemReturnedShipments.invalidateAll();
        dashItemFailedShipments.invalidateAll();
        dashItemPostponedShipments.invalidateAll();
        dashItemCancelledShipments.invalidateAll();
        requestRebind();
    }

    /**
     * Reports whether any work is outstanding, either in this binding's mask or in any included
     * binding, stopping at the first one found.
     */
    @Override
    public boolean hasPendingBindings() {
        // The own mask is read under the same lock the onChange handlers and executeBindings use,
        // so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings are checked in the same order used by invalidateAll and
        // executeBindings; the first with pending work ends the search with true.
        if (dashItemFutureCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemReadyCodToDeliver.hasPendingBindings()) {
            return true;
        }
        if (dashItemCodAtHand.hasPendingBindings()) {
            return true;
        }
        if (dashItemCodWithCustomer.hasPendingBindings()) {
            return true;
        }
        if (dashItemPendingShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemDeliveredShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemInProgressShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemProcessedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemReturnedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemFailedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemPostponedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemCancelledShipments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner, null included, to each included binding after the superclass stores
     * it, so they all observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dashItemFutureCod.setLifecycleOwner(lifecycleOwner);
        dashItemReadyCodToDeliver.setLifecycleOwner(lifecycleOwner);
        dashItemCodAtHand.setLifecycleOwner(lifecycleOwner);
        dashItemCodWithCustomer.setLifecycleOwner(lifecycleOwner);
        dashItemPendingShipments.setLifecycleOwner(lifecycleOwner);
        dashItemDeliveredShipments.setLifecycleOwner(lifecycleOwner);
        dashItemInProgressShipments.setLifecycleOwner(lifecycleOwner);
        dashItemProcessedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemReturnedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemFailedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemPostponedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemCancelledShipments.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field changes; ids 0 to 11 each map to one included binding as
     * given in the flag mapping at the end of the class, and any other id returns false. A true
     * result means a dirty bit was set, which lets the superclass schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDashItemPostponedShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 1 :
                return onChangeDashItemReturnedShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 2 :
                return onChangeDashItemDeliveredShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 3 :
                return onChangeDashItemCodWithCustomer((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 4 :
                return onChangeDashItemInProgressShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 5 :
                return onChangeDashItemPendingShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 6 :
                return onChangeDashItemReadyCodToDeliver((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 7 :
                return onChangeDashItemProcessedShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 8 :
                return onChangeDashItemCancelledShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 9 :
                return onChangeDashItemFutureCod((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 10 :
                return onChangeDashItemCodAtHand((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 11 :
                return onChangeDashItemFailedShipments((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, a change of the whole included binding, by setting bit 0 (0x1); any
     * other fieldId leaves the mask alone and returns false, so no rebind follows.
     */
    private boolean onChangeDashItemPostponedShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemPostponedShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 1, which sets bit 1 (0x2).
     */
    private boolean onChangeDashItemReturnedShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemReturnedShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 2, which sets bit 2 (0x4).
     */
    private boolean onChangeDashItemDeliveredShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemDeliveredShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is an entry binding rather than a subentry one; a whole change sets bit 3
     * (0x8).
     */
    private boolean onChangeDashItemCodWithCustomer(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemCodWithCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 4, which sets bit 4 (0x10).
     */
    private boolean onChangeDashItemInProgressShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemInProgressShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 5, which sets bit 5 (0x20).
     */
    private boolean onChangeDashItemPendingShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemPendingShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 is an entry binding; a whole change sets bit 6 (0x40).
     */
    private boolean onChangeDashItemReadyCodToDeliver(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemReadyCodToDeliver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 7, which sets bit 7 (0x80).
     */
    private boolean onChangeDashItemProcessedShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemProcessedShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 8, which sets bit 8 (0x100).
     */
    private boolean onChangeDashItemCancelledShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemCancelledShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9 is an entry binding; a whole change sets bit 9 (0x200).
     */
    private boolean onChangeDashItemFutureCod(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemFutureCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10 is an entry binding; a whole change sets bit 10 (0x400).
     */
    private boolean onChangeDashItemCodAtHand(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemCodAtHand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 11 sets bit 11 (0x800), the highest bit the onChange handlers use; bit 12 is
     * left to invalidateAll.
     */
    private boolean onChangeDashItemFailedShipments(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemFailedShipments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending work in one pass: first the fixed values from resources when requested, then
     * each included binding's own pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a change that arrives while binding
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 12 guards the fixed values. After invalidateAll the mask is 0x1000, and 0x1000
        // & 0x1000 is non-zero, so the block runs; after only a failed-shipments change the mask
        // is 0x800, 0x800 & 0x1000 is 0, so the block is skipped and only the included bindings
        // are flushed.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Each subentry gets a text color read from the root's resources and a title string;
            // the setters belong to the included binding, which applies them on its next
            // executeBindings.
            this.dashItemCancelledShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontDashboardBrown));
            this.dashItemCancelledShipments.setTitleText(getRoot().getResources().getString(R.string.title_cancelled_shipments));
            // Entry items alternate backgrounds: CodAtHand and FutureCod take the left drawable,
            // while CodWithCustomer and ReadyCodToDeliver take the right one; AppCompatResources
            // loads each drawable with the root view's context.
            this.dashItemCodAtHand.setBackgroundSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_dashboard_item_left));
            this.dashItemCodAtHand.setTextColor(getColorFromResource(getRoot(), R.color.c19));
            this.dashItemCodAtHand.setTitleText(getRoot().getResources().getString(R.string.title_cod_at_hand));
            this.dashItemCodWithCustomer.setBackgroundSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_dashboard_item_right));
            this.dashItemCodWithCustomer.setTextColor(getColorFromResource(getRoot(), R.color.c19));
            this.dashItemCodWithCustomer.setTitleText(getRoot().getResources().getString(R.string.title_cod_with_customer));
            this.dashItemDeliveredShipments.setTextColor(getColorFromResource(getRoot(), R.color.deliveredGreen));
            this.dashItemDeliveredShipments.setTitleText(getRoot().getResources().getString(R.string.title_delivered));
            this.dashItemFailedShipments.setTextColor(getColorFromResource(getRoot(), R.color.selectedBottomBarItemTint));
            this.dashItemFailedShipments.setTitleText(getRoot().getResources().getString(R.string.title_failed));
            this.dashItemFutureCod.setBackgroundSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_dashboard_item_left));
            this.dashItemFutureCod.setTextColor(getColorFromResource(getRoot(), R.color.c19));
            this.dashItemFutureCod.setTitleText(getRoot().getResources().getString(R.string.title_future_cod));
            this.dashItemInProgressShipments.setTextColor(getColorFromResource(getRoot(), R.color.borderCircularProfile));
            this.dashItemInProgressShipments.setTitleText(getRoot().getResources().getString(R.string.title_in_progress));
            this.dashItemPendingShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontDashboardTurquoise));
            this.dashItemPendingShipments.setTitleText(getRoot().getResources().getString(R.string.title_pending_shipments));
            this.dashItemPostponedShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontDashboardBlack));
            this.dashItemPostponedShipments.setTitleText(getRoot().getResources().getString(R.string.title_postponed));
            this.dashItemProcessedShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontCornflowerBlue));
            this.dashItemProcessedShipments.setTitleText(getRoot().getResources().getString(R.string.title_processed));
            this.dashItemReadyCodToDeliver.setBackgroundSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_dashboard_item_right));
            this.dashItemReadyCodToDeliver.setTextColor(getColorFromResource(getRoot(), R.color.c19));
            this.dashItemReadyCodToDeliver.setTitleText(getRoot().getResources().getString(R.string.title_ready_cod_to_deliver));
            this.dashItemReturnedShipments.setTextColor(getColorFromResource(getRoot(), R.color.fontDashboardViolet));
            this.dashItemReturnedShipments.setTitleText(getRoot().getResources().getString(R.string.title_returned_shipments));
        }
        // Runs every included binding's pending work on each pass, whatever the mask holds; this
        // comes after the setters above, so values set in this pass reach the views now rather
        // than on a later frame.
        executeBindingsOn(dashItemFutureCod);
        executeBindingsOn(dashItemReadyCodToDeliver);
        executeBindingsOn(dashItemCodAtHand);
        executeBindingsOn(dashItemCodWithCustomer);
        executeBindingsOn(dashItemPendingShipments);
        executeBindingsOn(dashItemDeliveredShipments);
        executeBindingsOn(dashItemInProgressShipments);
        executeBindingsOn(dashItemProcessedShipments);
        executeBindingsOn(dashItemReturnedShipments);
        executeBindingsOn(dashItemFailedShipments);
        executeBindingsOn(dashItemPostponedShipments);
        executeBindingsOn(dashItemCancelledShipments);
    }

    /**
     * Accepts any variable id and value and stores nothing, returning true; no code in
     * executeBindings reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashItemPostponedShipments
        flag 1 (0x2L): dashItemReturnedShipments
        flag 2 (0x4L): dashItemDeliveredShipments
        flag 3 (0x8L): dashItemCodWithCustomer
        flag 4 (0x10L): dashItemInProgressShipments
        flag 5 (0x20L): dashItemPendingShipments
        flag 6 (0x40L): dashItemReadyCodToDeliver
        flag 7 (0x80L): dashItemProcessedShipments
        flag 8 (0x100L): dashItemCancelledShipments
        flag 9 (0x200L): dashItemFutureCod
        flag 10 (0x400L): dashItemCodAtHand
        flag 11 (0x800L): dashItemFailedShipments
        flag 12 (0x1000L): null
    flag mapping end*/
}
