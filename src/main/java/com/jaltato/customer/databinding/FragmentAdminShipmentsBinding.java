/*
 * Exposes the id'd views of fragment_admin_shipments as final fields, with the included toolbar
 * held as a nested ToolbarMainBinding. A concrete subclass maps the inflated tree and hands each
 * view to the protected constructor, which stores it. The static inflate and bind overloads go
 * through ViewDataBinding with R.layout.fragment_admin_shipments, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltato.customer.R;

/**
 * Binding for R.layout.fragment_admin_shipments that exposes its views as fields.
 */
public abstract class FragmentAdminShipmentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancelSelection;

  @NonNull
  public final TextView buttonChangeStatus;

  /**
   * buttonDateFilter, buttonPrintSelectedAwbs and buttonShowStatusSelector are FrameLayouts, while
   * the other button fields are TextViews; each takes clicks through View.setOnClickListener.
   */
  @NonNull
  public final FrameLayout buttonDateFilter;

  @NonNull
  public final FrameLayout buttonPrintSelectedAwbs;

  @NonNull
  public final TextView buttonSelectAllShipments;

  @NonNull
  public final TextView buttonShowSearchBar;

  @NonNull
  public final FrameLayout buttonShowStatusSelector;

  @NonNull
  public final LinearLayout containerSelectedItemsControls;

  /**
   * SwipeRefreshLayout reports a pull through setOnRefreshListener and keeps its spinner showing
   * until setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayoutShipments;

  /**
   * The list shows nothing until a layout manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView rvShipments;

  @NonNull
  public final TextView textSelectedShipmentsCount;

  @NonNull
  public final TextView textTotalShipmentsCount;

  /**
   * Nested binding of an included layout; its views are reached through this field.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Parameters are positional, so neighbours of the same type, such as buttonCancelSelection and
   * buttonChangeStatus or textSelectedShipmentsCount and textTotalShipmentsCount, can be swapped
   * in a call and still compile while the wrong view lands in each field. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentAdminShipmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancelSelection, TextView buttonChangeStatus, FrameLayout buttonDateFilter,
      FrameLayout buttonPrintSelectedAwbs, TextView buttonSelectAllShipments,
      TextView buttonShowSearchBar, FrameLayout buttonShowStatusSelector,
      LinearLayout containerSelectedItemsControls, SwipeRefreshLayout refreshLayoutShipments,
      RecyclerView rvShipments, TextView textSelectedShipmentsCount,
      TextView textTotalShipmentsCount, ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelSelection = buttonCancelSelection;
    this.buttonChangeStatus = buttonChangeStatus;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonPrintSelectedAwbs = buttonPrintSelectedAwbs;
    this.buttonSelectAllShipments = buttonSelectAllShipments;
    this.buttonShowSearchBar = buttonShowSearchBar;
    this.buttonShowStatusSelector = buttonShowStatusSelector;
    this.containerSelectedItemsControls = containerSelectedItemsControls;
    this.refreshLayoutShipments = refreshLayoutShipments;
    this.rvShipments = rvShipments;
    this.textSelectedShipmentsCount = textSelectedShipmentsCount;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentAdminShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; the component goes to
    // inflateInternal as given.
    return ViewDataBinding.<FragmentAdminShipmentsBinding>inflateInternal(inflater, R.layout.fragment_admin_shipments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and gets no layout params from a container.
    return ViewDataBinding.<FragmentAdminShipmentsBinding>inflateInternal(inflater, R.layout.fragment_admin_shipments, null, false, component);
  }

  public static FragmentAdminShipmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminShipmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding result to this layout's type.
    return (FragmentAdminShipmentsBinding)bind(component, view, R.layout.fragment_admin_shipments);
  }
}
