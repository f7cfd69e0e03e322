/*
 * Binds the admin add-shipment form layout. It resolves 67 view slots from the inflated root,
 * hands the id-bearing widgets and the toolbar and dropdown sub-bindings to its superclass, and
 * keeps the section containers and five included section headers for itself. The static tables
 * tell the mapping step which slots hold included header layouts and which views are found by
 * resource id. A single dirty bit drives updates: invalidateAll sets it and schedules a rebind,
 * and executeBindings consumes it to push icons and titles into the headers before running each
 * header's own binding. Lifecycle owner and pending-binding checks are forwarded to the same five
 * header bindings.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.jaltato.customer.R;

public class FragmentAdminAddShipmentBindingImpl extends FragmentAdminAddShipmentBinding  {

    /**
     * Describes the header layouts included inside container slots 1, 3 and 7 and the binding
     * slots their child bindings occupy; mapBindings reads it in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots 8 to 66 so the mapping step can place each view
     * found by id. Slots 0 to 7 are the root and section containers and 13 to 17 are the included
     * headers, so none of those appear here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 67 is the total slot count; it must equal the count passed to mapBindings, which is one
        // more than the highest slot 66.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(67);
        // Container slot 1 holds three headers at slots 13, 15 and 16; executeBindings gives them
        // the sender, payment and service-and-order titles through mboundView11, mboundView12 and
        // mboundView13.
        sIncludes.setIncludes(1, 
            new String[] {"item_add_shipment_section_title", "item_add_shipment_section_title", "item_add_shipment_section_title"},
            new int[] {13, 15, 16},
            new int[] {R.layout.item_add_shipment_section_title,
                R.layout.item_add_shipment_section_title,
                R.layout.item_add_shipment_section_title});
        // Container slot 3 holds one header at slot 14, kept as mboundView31 and given the
        // receiver info title.
        sIncludes.setIncludes(3, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {14},
            new int[] {R.layout.item_add_shipment_section_title});
        // Container slot 7 uses the dark header layout at slot 17, kept as mboundView71 and given
        // the package details title.
        sIncludes.setIncludes(7, 
            new String[] {"item_add_shipment_section_title_dark"},
            new int[] {17},
            new int[] {R.layout.item_add_shipment_section_title_dark});
        // Each slot number below must match the index the private constructor reads for that view;
        // changing one side alone casts the wrong view or hands a widget to the wrong parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 is later wrapped by ToolbarAddShipmentBinding.bind, and slots 9 to 12 by
        // DropdownListComponentBinding.bind, rather than passed as plain views.
        sViewsWithIds.put(R.id.toolbar_add_shipment, 8);
        sViewsWithIds.put(R.id.dropdown_customers, 9);
        sViewsWithIds.put(R.id.dropdown_receiver_address, 10);
        sViewsWithIds.put(R.id.dropdown_shipment_type, 11);
        sViewsWithIds.put(R.id.dropdown_service_type, 12);
        // Numbering resumes at 18 because slots 13 to 17 are taken by the included headers.
        sViewsWithIds.put(R.id.container_add_more_shipments, 18);
        sViewsWithIds.put(R.id.switch_add_other_package, 19);
        sViewsWithIds.put(R.id.et_customer, 20);
        sViewsWithIds.put(R.id.selector_company, 21);
        sViewsWithIds.put(R.id.selector_user, 22);
        sViewsWithIds.put(R.id.et_receiver_name, 23);
        sViewsWithIds.put(R.id.et_receiver_phone1, 24);
        sViewsWithIds.put(R.id.button_show_backup_mobile, 25);
        sViewsWithIds.put(R.id.linear_Layout_backup_mobile_container, 26);
        sViewsWithIds.put(R.id.et_backup_mobile, 27);
        sViewsWithIds.put(R.id.button_hide_backup_mobile, 28);
        sViewsWithIds.put(R.id.linear_Layout_container_company_information, 29);
        sViewsWithIds.put(R.id.et_receiver_business_name, 30);
        sViewsWithIds.put(R.id.et_receiver_address, 31);
        sViewsWithIds.put(R.id.et_receiver_address_description, 32);
        sViewsWithIds.put(R.id.et_shipment_types, 33);
        sViewsWithIds.put(R.id.button_shipment_types_dropdown, 34);
        sViewsWithIds.put(R.id.container_cod_edit_text, 35);
        sViewsWithIds.put(R.id.et_cod_value, 36);
        sViewsWithIds.put(R.id.container_receiver_pays_cost_switch, 37);
        sViewsWithIds.put(R.id.switch_receiver_pays_cost, 38);
        sViewsWithIds.put(R.id.stretcher_shipment_types_dropdown, 39);
        sViewsWithIds.put(R.id.container_swap_values, 40);
        sViewsWithIds.put(R.id.radio_collect_from_receiver, 41);
        sViewsWithIds.put(R.id.et_amount_to_collect_from_receiver, 42);
        sViewsWithIds.put(R.id.radio_pay_receiver, 43);
        sViewsWithIds.put(R.id.et_amount_to_pay_to_receiver, 44);
        sViewsWithIds.put(R.id.et_package_cost, 45);
        sViewsWithIds.put(R.id.container_package_cost, 46);
        sViewsWithIds.put(R.id.tv_package_cost, 47);
        sViewsWithIds.put(R.id.et_service_types, 48);
        sViewsWithIds.put(R.id.button_service_types_dropdown, 49);
        sViewsWithIds.put(R.id.et_invoice_number, 50);
        sViewsWithIds.put(R.id.et_expected_delivery_date, 51);
        sViewsWithIds.put(R.id.expected_delivery_date_overlay, 52);
        sViewsWithIds.put(R.id.rv_parcel_types, 53);
        sViewsWithIds.put(R.id.linear_Layout_container, 54);
        sViewsWithIds.put(R.id.button_increase_shipment_items, 55);
        sViewsWithIds.put(R.id.text_shipment_items_count, 56);
        sViewsWithIds.put(R.id.button_decrease_shipment_items, 57);
        sViewsWithIds.put(R.id.text_view, 58);
        sViewsWithIds.put(R.id.et_notes, 59);
        sViewsWithIds.put(R.id.et_package_content, 60);
        sViewsWithIds.put(R.id.tv_remaining_characters_for_package_content, 61);
        sViewsWithIds.put(R.id.et_private_notes, 62);
        sViewsWithIds.put(R.id.switch_is_fragile, 63);
        sViewsWithIds.put(R.id.switch_needs_wrapping, 64);
        sViewsWithIds.put(R.id.switch_contains_hazardous_materials, 65);
        sViewsWithIds.put(R.id.button_create_shipment, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container slots 1 to 7 have no resource id, so they are held here instead of being passed to
     * the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Header binding from slot 13 inside container 1; executeBindings gives it the sender info
     * icon and title.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView11;
    /**
     * Header binding from slot 15 inside container 1; receives the payment icon and title.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView12;
    /**
     * Header binding from slot 16 inside container 1; receives the service and order icon and
     * title.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Header binding from slot 14 inside container 3; receives the receiver info icon and title.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Dark header binding from slot 17 inside container 7; receives the package details icon and
     * title.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding mboundView71;

    /**
     * Used with an already inflated root: mapBindings walks the view tree once, fills an array of
     * 67 entries using the two static tables, and the private constructor unpacks that array.
     */
    public FragmentAdminAddShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below assumes the view in that slot has the listed type, so if a layout change
     * swaps a widget's type, construction fails here with a ClassCastException.
     */
    private FragmentAdminAddShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The 0 is
        // the number of observable fields this binding tracks, which agrees with onFieldChange
        // never reporting a change. Toolbar slot 8 and dropdown slots 9 to 12 are bound only when
        // the view is present; a missing view passes a null sub-binding instead of failing.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[66]
            , (android.widget.ImageView) bindings[57]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[55]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , bindings[9] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[9]) : null
            , bindings[10] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[10]) : null
            , bindings[12] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[12]) : null
            , bindings[11] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[11]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[42]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[44]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[27]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[36]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[20]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[51]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[50]
            , (android.widget.EditText) bindings[59]
            , (android.widget.EditText) bindings[60]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[45]
            , (android.widget.EditText) bindings[62]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[31]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[32]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[30]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[23]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[24]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[48]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[33]
            , (android.view.View) bindings[52]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[39]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[65]
            , (androidx.appcompat.widget.SwitchCompat) bindings[63]
            , (androidx.appcompat.widget.SwitchCompat) bindings[64]
            , (androidx.appcompat.widget.SwitchCompat) bindings[38]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , bindings[8] != null ? com.jaltato.customer.databinding.ToolbarAddShipmentBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[61]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag has served its purpose once the view is in the array, so it is cleared and the
        // container carries no binding tag afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[13];
        // Registering the header as a contained binding ties it to this one so it is set up and
        // executed along with it.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[15];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[16];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[14];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding) bindings[17];
        setContainedBinding(this.mboundView71);
        // Records this binding on the root view so the root can later be resolved back to this
        // instance.
        setRootTag(root);
        // Runs last because it touches all five header fields, which must be assigned first; it
        // replaces the all-ones initial flag value with bit 0 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Marks bit 0 so the next executeBindings reapplies every header icon and title, and
     * invalidates each header so it rebinds too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0 is the only bit executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        // Headers are invalidated outside the lock, so only this binding's own flag write is
        // guarded.
        mboundView11.invalidateAll();
        mboundView31.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView71.invalidateAll();
        // Schedules the rebind pass instead of binding immediately, so the header values are
        // applied on that later pass.
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are set or any of the five headers has queued work;
     * checking stops at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to all five header bindings so they follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Nothing is observed, so no field change can mark this binding dirty; only invalidateAll sets
     * the flag.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable is stored and nothing is marked dirty; every id is reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so the header block below runs without holding the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means an invalidateAll arriving after the
            // copy sets the flag again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // section title icons and texts are constant, so they are set only on the first pass
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: after construction mDirtyFlags is 1, so 1 & 1 is nonzero and all five
            // headers receive values; the flag is then 0, so a later pass skips this block until
            // invalidateAll sets bit 0 again.
            this.mboundView11.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_shipment_sender_info));
            this.mboundView11.setTitleText(getRoot().getResources().getString(R.string.title_sender_info));
            this.mboundView12.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_payment_method));
            this.mboundView12.setTitleText(getRoot().getResources().getString(R.string.title_payment));
            this.mboundView13.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_service));
            this.mboundView13.setTitleText(getRoot().getResources().getString(R.string.title_service_and_order));
            this.mboundView31.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_shipment_receiver_info));
            this.mboundView31.setTitleText(getRoot().getResources().getString(R.string.title_receiver_Info));
            this.mboundView71.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
            this.mboundView71.setTitleText(getRoot().getResources().getString(R.string.title_package_details));
        }
        // Headers execute after their icon and title are set above, so the new values reach their
        // views in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView71);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
