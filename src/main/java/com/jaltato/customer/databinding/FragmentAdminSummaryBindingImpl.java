/*
 * Binds the admin summary layout to its fields. A static slot table gives each view and included
 * row an index, mapBindings fills a 25-entry array from that table, and the private constructor
 * passes those slots up to FragmentAdminSummaryBinding. After construction a 13-bit dirty mask
 * drives updates: invalidateAll sets the top bit and schedules a pass, and onFieldChange sets one
 * low bit per row. executeBindings snapshots and clears the mask, writes fixed titles, colors and
 * backgrounds into the rows only when the top bit was set, and then runs each row's own bindings.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach all twelve
 * rows in the same order.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.BR;

public class FragmentAdminSummaryBindingImpl extends FragmentAdminSummaryBinding {

    /**
     * Lists which slots hold nested layouts. For each container slot from 1 to 5 it gives the
     * included layout names, the slots their bindings land in and the layout ids; its size of 25
     * matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // For example, container slot 1 holds two entry rows whose bindings go to slots 7 and 8,
        // and the private constructor reads those back as dashItemReceivedCod and
        // dashItemSortedCod.
        sIncludes.setIncludes(1, 
            new String[] {"item_dashboard_entry", "item_dashboard_entry"},
            new int[] {7, 8},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_entry, com.jaltato.customer.R.layout.item_dashboard_entry});
        sIncludes.setIncludes(2, 
            new String[] {"item_dashboard_entry", "item_dashboard_entry"},
            new int[] {9, 10},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_entry, com.jaltato.customer.R.layout.item_dashboard_entry});
        // Container slot 3 holds three sub-entry rows in slots 11, 12 and 13. These become
        // dashItemPendingPickup, dashItemReadyForDispatch and dashItemSubmittedPackages.
        sIncludes.setIncludes(3, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {11, 12, 13},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry, com.jaltato.customer.R.layout.item_dashboard_subentry, com.jaltato.customer.R.layout.item_dashboard_subentry});
        sIncludes.setIncludes(4, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {14, 15},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry, com.jaltato.customer.R.layout.item_dashboard_subentry});
        // Container slot 5 holds slots 16, 17 and 18, which become dashItemDelivered,
        // dashItemFailed and dashItemPendingReturn.
        sIncludes.setIncludes(5, 
            new String[] {"item_dashboard_subentry", "item_dashboard_subentry", "item_dashboard_subentry"},
            new int[] {16, 17, 18},
            new int[] {com.jaltato.customer.R.layout.item_dashboard_subentry, com.jaltato.customer.R.layout.item_dashboard_subentry, com.jaltato.customer.R.layout.item_dashboard_subentry});
        // These views are located by resource id and placed at fixed slots 6 and 19 to 24. The
        // toolbar at slot 6 therefore comes back as a plain view and is wrapped into its own
        // binding in the private constructor.
        sViewsWithIds = new SparseIntArray();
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
     * Container views at slots 1 to 5 each hold the included rows listed in sIncludes. They are
     * kept here so the constructor can reach them, and it clears their tags.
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

    public FragmentAdminSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 25-entry array. Tagged views and included
        // bindings go into their own slots, id-only views go into the slots given by
        // sViewsWithIds, and any entry it does not find stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAdminSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by the tables above, not by argument order; for example,
        // the third argument, dashItemDelivered, comes from slot 16. The value 12 is the number of
        // observed local fields, one for each row, and matches the cases in onFieldChange.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[20]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[23]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[16]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[9]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[17]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[14]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[10]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[15]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[11]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[12]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[7]
            , (com.jaltato.customer.databinding.ItemDashboardEntryBinding) bindings[8]
            , (com.jaltato.customer.databinding.ItemDashboardSubentryBinding) bindings[13]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , bindings[6] != null ? ToolbarMainBinding.bind((View) bindings[6]) : null
            );
        // Each row is registered as contained in this binding, so a rebind that a row requests is
        // routed through this one. This has to come after super has assigned the fields it reads.
        setContainedBinding(this.dashItemDelivered);
        setContainedBinding(this.dashItemExportedCod);
        setContainedBinding(this.dashItemFailed);
        setContainedBinding(this.dashItemInHub);
        setContainedBinding(this.dashItemNotReceivedCod);
        setContainedBinding(this.dashItemOutForDelivery);
        setContainedBinding(this.dashItemPendingPickup);
        setContainedBinding(this.dashItemPendingReturn);
        setContainedBinding(this.dashItemReadyForDispatch);
        setContainedBinding(this.dashItemReceivedCod);
        setContainedBinding(this.dashItemSortedCod);
        setContainedBinding(this.dashItemSubmittedPackages);
        // Clearing each tag removes the marker that mapBindings used to find the view, which
        // leaves the view tag free for other uses.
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
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of building another.
        setRootTag(root);
        // Starts the first pass, which is the one that writes titles and colors into the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        dashItemReceivedCod.invalidateAll();
        dashItemSortedCod.invalidateAll();
        dashItemExportedCod.invalidateAll();
        dashItemNotReceivedCod.invalidateAll();
        dashItemPendingPickup.invalidateAll();
        dashItemReadyForDispatch.invalidateAll();
        dashItemSubmittedPackages.invalidateAll();
        dashItemInHub.invalidateAll();
        dashItemOutForDelivery.invalidateAll();
        dashItemDelivered.invalidateAll();
        dashItemFailed.invalidateAll();
        dashItemPendingReturn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dashItemReceivedCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemSortedCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemExportedCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemNotReceivedCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemPendingPickup.hasPendingBindings()) {
            return true;
        }
        if (dashItemReadyForDispatch.hasPendingBindings()) {
            return true;
        }
        if (dashItemSubmittedPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemInHub.hasPendingBindings()) {
            return true;
        }
        if (dashItemOutForDelivery.hasPendingBindings()) {
            return true;
        }
        if (dashItemDelivered.hasPendingBindings()) {
            return true;
        }
        if (dashItemFailed.hasPendingBindings()) {
            return true;
        }
        if (dashItemPendingReturn.hasPendingBindings()) {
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
        dashItemReceivedCod.setLifecycleOwner(lifecycleOwner);
        dashItemSortedCod.setLifecycleOwner(lifecycleOwner);
        dashItemExportedCod.setLifecycleOwner(lifecycleOwner);
        dashItemNotReceivedCod.setLifecycleOwner(lifecycleOwner);
        dashItemPendingPickup.setLifecycleOwner(lifecycleOwner);
        dashItemReadyForDispatch.setLifecycleOwner(lifecycleOwner);
        dashItemSubmittedPackages.setLifecycleOwner(lifecycleOwner);
        dashItemInHub.setLifecycleOwner(lifecycleOwner);
        dashItemOutForDelivery.setLifecycleOwner(lifecycleOwner);
        dashItemDelivered.setLifecycleOwner(lifecycleOwner);
        dashItemFailed.setLifecycleOwner(lifecycleOwner);
        dashItemPendingReturn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDashItemReceivedCod((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 1 :
                return onChangeDashItemPendingReturn((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 2 :
                return onChangeDashItemNotReceivedCod((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 3 :
                return onChangeDashItemFailed((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 4 :
                return onChangeDashItemSortedCod((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 5 :
                return onChangeDashItemInHub((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 6 :
                return onChangeDashItemExportedCod((com.jaltato.customer.databinding.ItemDashboardEntryBinding) object, fieldId);
            case 7 :
                return onChangeDashItemOutForDelivery((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 8 :
                return onChangeDashItemPendingPickup((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 9 :
                return onChangeDashItemSubmittedPackages((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 10 :
                return onChangeDashItemReadyForDispatch((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
            case 11 :
                return onChangeDashItemDelivered((com.jaltato.customer.databinding.ItemDashboardSubentryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change reported as BR._all counts here: it sets this row's bit 0x1 under
     * the lock and returns true, while any specific field id returns false. The eleven handlers
     * below follow the same pattern, each with its own bit.
     */
    private boolean onChangeDashItemReceivedCod(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemReceivedCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemPendingReturn(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemPendingReturn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemNotReceivedCod(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemNotReceivedCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemFailed(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemFailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemSortedCod(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemSortedCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemInHub(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemInHub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemExportedCod(com.jaltato.customer.databinding.ItemDashboardEntryBinding DashItemExportedCod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to dashItemOutForDelivery, matching case 7 in onFieldChange.
     */
    private boolean onChangeDashItemOutForDelivery(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemOutForDelivery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemPendingPickup(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemPendingPickup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemSubmittedPackages(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemSubmittedPackages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashItemReadyForDispatch(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemReadyForDispatch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 is the highest per-row bit. The next bit, 0x1000, is reserved for invalidate-all, so
     * no per-row bit can trigger the resource writes in executeBindings.
     */
    private boolean onChangeDashItemDelivered(com.jaltato.customer.databinding.ItemDashboardSubentryBinding DashItemDelivered, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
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
        // Only the invalidate-all bit leads to resource writes. Each row gets its title string and
        // text color, and the four COD entries also get a background. For example, after
        // invalidateAll the snapshot is 0x1000, so 0x1000 & 0x1000 is non-zero and every row is
        // set. If only onChangeDashItemFailed ran, the snapshot is 0x8 and this block is skipped,
        // although the bit was still cleared above.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.dashItemDelivered.setTextColor(getColorFromResource(getRoot(), com.jaltato.customer.R.color.status_delivered));
                this.dashItemDelivered.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_delivered));
            // The COD entries pair up by container. Exported and received use the left background,
            // not-received and sorted use the right one, and all four have white text; the
            // sub-entries keep their default background and take a status color instead.
            this.dashItemExportedCod.setBackgroundSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.background_dashboard_item_left));
            this.dashItemExportedCod.setTextColor(getColorFromResource(getRoot(), android.R.color.white));
                this.dashItemExportedCod.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_exported_cod));
            this.dashItemFailed.setTextColor(getColorFromResource(getRoot(), com.jaltato.customer.R.color.status_failed));
                this.dashItemFailed.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_failed));
            this.dashItemInHub.setTextColor(getColorFromResource(getRoot(), com.jaltato.customer.R.color.status_in_hub));
                this.dashItemInHub.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_in_hub));
            this.dashItemNotReceivedCod.setBackgroundSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.background_dashboard_item_right));
            this.dashItemNotReceivedCod.setTextColor(getColorFromResource(getRoot(), android.R.color.white));
                this.dashItemNotReceivedCod.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_not_received_cod));
            this.dashItemOutForDelivery.setTextColor(getColorFromResource(getRoot(), com.jaltato.customer.R.color.status_out_for_delivery));
                this.dashItemOutForDelivery.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_out_for_delivery));
            this.dashItemPendingPickup.setTextColor(getColorFromResource(getRoot(), com.jaltato.customer.R.color.status_pending_pickup));
                this.dashItemPendingPickup.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_pending_pickup));
            this.dashItemPendingReturn.setTextColor(getColorFromResource(getRoot(), com.jaltato.customer.R.color.status_pending_return));
                this.dashItemPendingReturn.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_pending_return));
            this.dashItemReadyForDispatch.setTextColor(getColorFromResource(getRoot(), com.jaltato.customer.R.color.status_ready_for_dispatch));
                this.dashItemReadyForDispatch.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_ready_for_dispatch));
            this.dashItemReceivedCod.setBackgroundSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.background_dashboard_item_left));
            this.dashItemReceivedCod.setTextColor(getColorFromResource(getRoot(), android.R.color.white));
                this.dashItemReceivedCod.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_received_cod));
            this.dashItemSortedCod.setBackgroundSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.background_dashboard_item_right));
            this.dashItemSortedCod.setTextColor(getColorFromResource(getRoot(), android.R.color.white));
                this.dashItemSortedCod.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_sorted_cod));
            this.dashItemSubmittedPackages.setTextColor(getColorFromResource(getRoot(), com.jaltato.customer.R.color.status_submitted));
                this.dashItemSubmittedPackages.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_submitted_packages));
        }
        // Each row then flushes its own pending bindings in this same pass, whether or not this
        // binding had dirty bits, so values set on the rows above appear without waiting for the
        // rows' own scheduled pass.
        executeBindingsOn(dashItemReceivedCod);
        executeBindingsOn(dashItemSortedCod);
        executeBindingsOn(dashItemExportedCod);
        executeBindingsOn(dashItemNotReceivedCod);
        executeBindingsOn(dashItemPendingPickup);
        executeBindingsOn(dashItemReadyForDispatch);
        executeBindingsOn(dashItemSubmittedPackages);
        executeBindingsOn(dashItemInHub);
        executeBindingsOn(dashItemOutForDelivery);
        executeBindingsOn(dashItemDelivered);
        executeBindingsOn(dashItemFailed);
        executeBindingsOn(dashItemPendingReturn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dash_item_received_cod
        flag 1 (0x2L): dash_item_pending_return
        flag 2 (0x4L): dash_item_not_received_cod
        flag 3 (0x8L): dash_item_failed
        flag 4 (0x10L): dash_item_sorted_cod
        flag 5 (0x20L): dash_item_in_hub
        flag 6 (0x40L): dash_item_exported_cod
        flag 7 (0x80L): dash_item_out_for_delivery
        flag 8 (0x100L): dash_item_pending_pickup
        flag 9 (0x200L): dash_item_submitted_packages
        flag 10 (0x400L): dash_item_ready_for_dispatch
        flag 11 (0x800L): dash_item_delivered
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
