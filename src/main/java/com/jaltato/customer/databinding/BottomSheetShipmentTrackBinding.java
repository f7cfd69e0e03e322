/*
 * Exposes the bottom_sheet_shipment_track layout through fifteen final fields. Eleven are nested
 * ItemPackagePropertyBinding objects for detail rows, which are reached through their own bindings
 * rather than as plain views. The others are two LinearLayout containers, a
 * ShapeLocationBubbleBinding and the RecyclerView rvTrackNodes. Static inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to overloads that take one. Those
 * overloads let ViewDataBinding create the binding from R.layout.bottom_sheet_shipment_track. The
 * protected constructor sets every field once.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;

@SuppressWarnings("unchecked")
public abstract class BottomSheetShipmentTrackBinding extends ViewDataBinding {
    /**
     * This field is a nested binding rather than a view, so the row's widgets are reached through
     * its own fields.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemDetailCod;

    /**
     * This container is held separately from itemDetailCod, so the container and the row binding
     * inside it are two distinct references.
     */
    @NonNull
    public final LinearLayout itemDetailCodContainer;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailComment;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailCreatedDate;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailInvoice;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailLocation;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailMoney;

    @NonNull
    public final LinearLayout itemDetailMoneyContainer;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverName;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverPhone;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailShipmentId;

    @NonNull
    public final ItemPackagePropertyBinding itemPackageContent;

    @NonNull
    public final ItemPackagePropertyBinding itemPrivateNotes;

    @NonNull
    public final ShapeLocationBubbleBinding locationBubble;

    /**
     * This class only keeps the reference and sets no adapter on it, so a caller must supply one
     * before any rows can appear.
     */
    @NonNull
    public final RecyclerView rvTrackNodes;

    /**
     * All parameters are positional, and eleven of them share the type ItemPackagePropertyBinding,
     * so passing two rows in swapped order compiles but wires the wrong row to a field.
     */
    protected BottomSheetShipmentTrackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ItemPackagePropertyBinding itemDetailCod,
            LinearLayout itemDetailCodContainer, ItemPackagePropertyBinding itemDetailComment,
            ItemPackagePropertyBinding itemDetailCreatedDate,
            ItemPackagePropertyBinding itemDetailInvoice,
            ItemPackagePropertyBinding itemDetailLocation,
            ItemPackagePropertyBinding itemDetailMoney, LinearLayout itemDetailMoneyContainer,
            ItemPackagePropertyBinding itemDetailReceiverName,
            ItemPackagePropertyBinding itemDetailReceiverPhone,
            ItemPackagePropertyBinding itemDetailShipmentId,
            ItemPackagePropertyBinding itemPackageContent,
            ItemPackagePropertyBinding itemPrivateNotes, ShapeLocationBubbleBinding locationBubble,
            RecyclerView rvTrackNodes) {
        // _localFieldCount is passed through unchanged so that ViewDataBinding can size its
        // tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDetailCod = itemDetailCod;
        this.itemDetailCodContainer = itemDetailCodContainer;
        this.itemDetailComment = itemDetailComment;
        this.itemDetailCreatedDate = itemDetailCreatedDate;
        this.itemDetailInvoice = itemDetailInvoice;
        this.itemDetailLocation = itemDetailLocation;
        this.itemDetailMoney = itemDetailMoney;
        this.itemDetailMoneyContainer = itemDetailMoneyContainer;
        this.itemDetailReceiverName = itemDetailReceiverName;
        this.itemDetailReceiverPhone = itemDetailReceiverPhone;
        this.itemDetailShipmentId = itemDetailShipmentId;
        this.itemPackageContent = itemPackageContent;
        this.itemPrivateNotes = itemPrivateNotes;
        this.locationBubble = locationBubble;
        this.rvTrackNodes = rvTrackNodes;
    }

    @NonNull
    public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater's rules: true adds the tree to root, and false uses
        // root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here decides which binding class is created, so the result can be
        // typed as this class.
        return ViewDataBinding.<BottomSheetShipmentTrackBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_track, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the inflated root carries no parent-derived layout parameters until it
        // is added somewhere.
        return ViewDataBinding.<BottomSheetShipmentTrackBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_track, null, false, component);
    }

    public static BottomSheetShipmentTrackBinding bind(@NonNull View view) {
        // Binds to a view that was inflated earlier instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetShipmentTrackBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid only when view is the root of an inflated bottom_sheet_shipment_track
        // layout.
        return (BottomSheetShipmentTrackBinding)bind(component, view, R.layout.bottom_sheet_shipment_track);
    }
}
