/*
 * Holds final references to the views of the shipments layout and offers static factories to
 * create it; a subclass fills the references once through the constructor after resolving them.
 * Inflate overloads without a component use DataBindingUtil's default one and end in
 * ViewDataBinding.inflateInternal with the shipments layout id. Bind wraps a view tree that
 * already exists. Among the views are two LinearLayout groups, a swipe refresh wrapper with its
 * RecyclerView, an EditText and a nested toolbar binding.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class FragmentShipmentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancelSearch;

  @NonNull
  public final TextView buttonCancelSelection;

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
  public final LinearLayout containerSearchControls;

  @NonNull
  public final LinearLayout containerSelectedItemsControls;

  @NonNull
  public final EditText etSearchShipments;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutShipments;

  @NonNull
  public final RecyclerView rvShipments;

  @NonNull
  public final TextView textSelectedShipmentsCount;

  @NonNull
  public final TextView textTotalShipmentsCount;

  /**
   * Included toolbar, held as its own binding so its views are reached through it.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Arguments follow the fields' alphabetical order; with six TextViews and three FrameLayouts
   * among them, a swapped pair still compiles but stores the wrong view.
   */
  protected FragmentShipmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancelSearch, TextView buttonCancelSelection, FrameLayout buttonDateFilter,
      FrameLayout buttonPrintSelectedAwbs, TextView buttonSelectAllShipments,
      TextView buttonShowSearchBar, FrameLayout buttonShowStatusSelector,
      LinearLayout containerSearchControls, LinearLayout containerSelectedItemsControls,
      EditText etSearchShipments, SwipeRefreshLayout refreshLayoutShipments,
      RecyclerView rvShipments, TextView textSelectedShipmentsCount,
      TextView textTotalShipmentsCount, ToolbarMainBinding toolbarMain) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelSearch = buttonCancelSearch;
    this.buttonCancelSelection = buttonCancelSelection;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonPrintSelectedAwbs = buttonPrintSelectedAwbs;
    this.buttonSelectAllShipments = buttonSelectAllShipments;
    this.buttonShowSearchBar = buttonShowSearchBar;
    this.buttonShowStatusSelector = buttonShowStatusSelector;
    this.containerSearchControls = containerSearchControls;
    this.containerSelectedItemsControls = containerSelectedItemsControls;
    this.etSearchShipments = etSearchShipments;
    this.refreshLayoutShipments = refreshLayoutShipments;
    this.rvShipments = rvShipments;
    this.textSelectedShipmentsCount = textSelectedShipmentsCount;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the shipments layout id; root gives layout parameters and adopts the view only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentShipmentsBinding>inflateInternal(inflater, R.layout.fragment_shipments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false together means no layout parameters from a container are applied.
    return ViewDataBinding.<FragmentShipmentsBinding>inflateInternal(inflater, R.layout.fragment_shipments, null, false, component);
  }

  public static FragmentShipmentsBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShipmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the shipments layout.
    return (FragmentShipmentsBinding)bind(component, view, R.layout.fragment_shipments);
  }
}
