/*
 * Connects the add-shipment form's views to Java references using the Android Data Binding
 * library. Two static tables assign each view, and each included layout, to a slot in a 67-element
 * array. The public constructor fills that array from the view tree with mapBindings. The private
 * constructor passes most slots to the superclass and keeps the container layouts and the five
 * included section-title bindings itself. A single dirty bit drives the only value binding: the
 * first executeBindings gives each section title a fixed icon and string, and after that each pass
 * only runs the included bindings.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

public class FragmentAddShipmentBindingImpl extends FragmentAddShipmentBinding {

    /**
     * The include table is sized to the 67 binding slots. Each setIncludes call names a container
     * slot, the include tags found inside it, the slots those includes fill and their layout
     * resources.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(67);
        // Container slot 1 holds three copies of the section-title layout, in slots 13, 15 and 16.
        // executeBindings labels them sender info, payment, and service and order.
        sIncludes.setIncludes(1, 
            new String[] {"item_add_shipment_section_title", "item_add_shipment_section_title", "item_add_shipment_section_title"},
            new int[] {13, 15, 16},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title,
                com.jaltato.customer.R.layout.item_add_shipment_section_title,
                com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Container slot 2 holds one section-title include, in slot 14, which is later labelled
        // receiver info.
        sIncludes.setIncludes(2, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {14},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Container slot 6 holds the dark title variant, in slot 17, which is later labelled
        // package details.
        sIncludes.setIncludes(6, 
            new String[] {"item_add_shipment_section_title_dark"},
            new int[] {17},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title_dark});
        // Maps view ids to slots 7 through 66, leaving 13 to 17 to the includes. mapBindings puts
        // a view found under one of these ids into the matching slot, so any index changed here
        // must be changed in the private constructor's reads too.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 12 hold the roots of the toolbar and five dropdown layouts. The private
        // constructor wraps these with their own binding classes instead of casting them.
        sViewsWithIds.put(R.id.toolbar_add_shipment, 7);
        sViewsWithIds.put(R.id.dropdown_address_books, 8);
        sViewsWithIds.put(R.id.dropdown_phone_address_books, 9);
        sViewsWithIds.put(R.id.dropdown_receiver_address, 10);
        sViewsWithIds.put(R.id.dropdown_shipment_type, 11);
        sViewsWithIds.put(R.id.dropdown_service_type, 12);
        sViewsWithIds.put(R.id.container_add_more_shipments, 18);
        sViewsWithIds.put(R.id.switch_add_other_package, 19);
        sViewsWithIds.put(R.id.image_bar_profile, 20);
        sViewsWithIds.put(R.id.text_selected_sender_address_name, 21);
        sViewsWithIds.put(R.id.text_selected_sender_address_address, 22);
        sViewsWithIds.put(R.id.button_switch_sender, 23);
        sViewsWithIds.put(R.id.selector_company, 24);
        sViewsWithIds.put(R.id.selector_user, 25);
        sViewsWithIds.put(R.id.et_receiver_name, 26);
        sViewsWithIds.put(R.id.et_receiver_phone1, 27);
        sViewsWithIds.put(R.id.button_show_backup_mobile, 28);
        sViewsWithIds.put(R.id.linear_Layout_backup_mobile_container, 29);
        sViewsWithIds.put(R.id.et_backup_mobile, 30);
        sViewsWithIds.put(R.id.button_hide_backup_mobile, 31);
        sViewsWithIds.put(R.id.linear_Layout_container_company_information, 32);
        sViewsWithIds.put(R.id.et_receiver_business_name, 33);
        sViewsWithIds.put(R.id.et_receiver_address, 34);
        sViewsWithIds.put(R.id.et_receiver_address_description, 35);
        sViewsWithIds.put(R.id.et_shipment_types, 36);
        sViewsWithIds.put(R.id.button_shipment_types_dropdown, 37);
        sViewsWithIds.put(R.id.container_cod_edit_text, 38);
        sViewsWithIds.put(R.id.et_cod_value, 39);
        sViewsWithIds.put(R.id.container_receiver_pays_cost_switch, 40);
        sViewsWithIds.put(R.id.switch_receiver_pays_cost, 41);
        sViewsWithIds.put(R.id.stretcher_shipment_types_dropdown, 42);
        sViewsWithIds.put(R.id.container_swap_values, 43);
        sViewsWithIds.put(R.id.radio_collect_from_receiver, 44);
        sViewsWithIds.put(R.id.et_amount_to_collect_from_receiver, 45);
        sViewsWithIds.put(R.id.radio_pay_receiver, 46);
        sViewsWithIds.put(R.id.et_amount_to_pay_to_receiver, 47);
        sViewsWithIds.put(R.id.container_package_cost, 48);
        sViewsWithIds.put(R.id.tv_package_cost, 49);
        sViewsWithIds.put(R.id.et_service_types, 50);
        sViewsWithIds.put(R.id.button_service_types_dropdown, 51);
        sViewsWithIds.put(R.id.et_invoice_number, 52);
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
        // The highest slot, 66, is why both mapBindings and IncludedLayouts are sized 67.
        sViewsWithIds.put(R.id.button_create_shipment, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are the container layouts at slots 1 to 6. Only 1, 2 and 6 host includes, but each is
     * captured so the constructor can clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Section-title bindings from slots 13, 15 and 16, all inside container slot 1. The digits in
     * the field names follow container and position, not slot number.
     */
    @Nullable
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView11;
    @Nullable
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView12;
    @Nullable
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The one section-title include inside container slot 2, taken from slot 14.
     */
    @Nullable
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * The dark section-title include inside container slot 6, taken from slot 17.
     */
    @Nullable
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding mboundView61;

    /**
     * mapBindings walks root and fills a 67-slot array, guided by sIncludes and sViewsWithIds. The
     * private constructor then unpacks that array.
     */
    public FragmentAddShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because this binding observes no fields, which is why
     * onFieldChange returns false. The remaining arguments are slots given in the order the
     * superclass constructor declares them. Reordering either side would hand the wrong view to a
     * field or make a cast fail.
     */
    private FragmentAddShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots that hold include roots (7 to 12) are wrapped with that layout's bind method, and
        // null is passed when mapBindings found no view there. All other slots are cast directly.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[66]
            , (android.widget.ImageView) bindings[57]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[55]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , bindings[8] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[8]) : null
            , bindings[9] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[9]) : null
            , bindings[10] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[10]) : null
            , bindings[12] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[12]) : null
            , bindings[11] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[11]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[45]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[47]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[30]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[39]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[52]
            , (android.widget.EditText) bindings[59]
            , (android.widget.EditText) bindings[60]
            , (android.widget.EditText) bindings[62]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[34]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[35]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[33]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[26]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[27]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[50]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[36]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[42]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[65]
            , (androidx.appcompat.widget.SwitchCompat) bindings[63]
            , (androidx.appcompat.widget.SwitchCompat) bindings[64]
            , (androidx.appcompat.widget.SwitchCompat) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , bindings[7] != null ? com.jaltato.customer.databinding.ToolbarAddShipmentBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[61]
            );
        // Each container's tag is cleared once the container is held in a field. The tag was only
        // needed for mapBindings to find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding registers the include as a child of this binding, so the child's
        // rebind requests go through this one.
        this.mboundView11 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[13];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[15];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[16];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[14];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding) bindings[17];
        setContainedBinding(this.mboundView61);
        // setRootTag attaches this binding to the root, so looking up the root's binding later
        // returns this instance. invalidateAll then schedules the first pass, which fills in the
        // section titles.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites mDirtyFlags with the single bit 0x1, the only bit executeBindings tests, then
     * marks every include dirty and requests a rebind. The lock keeps this write from interleaving
     * with executeBindings' read-and-clear of the same field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView61.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flag is set or any of the five includes reports pending
     * work. It checks its own flag first and stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing: the value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Sets the owner here, then forwards it to all five includes so they observe the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every call, since with zero local fields no observable is registered here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so an invalidateAll that arrives during the
     * pass sets a fresh bit for the next pass instead of being lost. Example: after construction
     * the flags read 0x1, so all five icons and titles are set. A later pass triggered only by a
     * child finds 0 and goes straight to the includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView11.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_shipment_sender_info));
            this.mboundView11.setTitleText(getRoot().getResources().getString(R.string.title_sender_info));
            this.mboundView12.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_payment_method));
            this.mboundView12.setTitleText(getRoot().getResources().getString(R.string.title_payment));
            this.mboundView13.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_service));
            this.mboundView13.setTitleText(getRoot().getResources().getString(R.string.title_service_and_order));
            this.mboundView21.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_add_shipment_receiver_info));
            this.mboundView21.setTitleText(getRoot().getResources().getString(R.string.title_receiver_Info));
            this.mboundView61.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
            this.mboundView61.setTitleText(getRoot().getResources().getString(R.string.title_package_details));
        }
        // Runs each include's pending work after its icon and title were assigned above, so those
        // values reach the include's views in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView61);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
