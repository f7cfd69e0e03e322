/*
 * Gives the admin summary screen a typed handle on its layout, with one final field for each view
 * or nested row binding that screen code works with. The fields are filled once, through the
 * protected constructor, by a concrete subclass that resolves them from the view tree. The static
 * inflate overloads build a new tree from R.layout.fragment_admin_summary, and the bind overloads
 * wrap a tree that already exists. Each overload without a component forwards to its
 * component-taking twin with DataBindingUtil's default component, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * The class is abstract so that a concrete binding can supply the constructor arguments from the
 * mapped views, while callers only ever hold this type.
 */
public abstract class FragmentAdminSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonDateFilter;

  @NonNull
  public final PieChartView chart;

  /**
   * Twelve dashboard rows are held as nested bindings rather than views: eight use the sub-entry
   * layout and four use the entry layout. A row's own views and setters are reached through these
   * objects.
   */
  @NonNull
  public final ItemDashboardSubentryBinding dashItemDelivered;

  @NonNull
  public final ItemDashboardEntryBinding dashItemExportedCod;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemFailed;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemInHub;

  @NonNull
  public final ItemDashboardEntryBinding dashItemNotReceivedCod;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemOutForDelivery;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemPendingPickup;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemPendingReturn;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemReadyForDispatch;

  @NonNull
  public final ItemDashboardEntryBinding dashItemReceivedCod;

  @NonNull
  public final ItemDashboardEntryBinding dashItemSortedCod;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemSubmittedPackages;

  /**
   * The progress bar and the two shipment-count text views are plain views that screen code fills
   * directly; nothing in this binding writes to them.
   */
  @NonNull
  public final ProgressBar progressBarServiceLevel;

  @NonNull
  public final TextView textChartTotalShipmentsCount;

  @NonNull
  public final TextView textServiceLevelPercentage;

  @NonNull
  public final TextView textTotalShipmentsCount;

  /**
   * The toolbar is held as its own binding object, so its inner views are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * The constructor only stores references. _localFieldCount tells the base class how many
   * observable local slots to track, and the subclass passes one per nested dashboard row.
   */
  protected FragmentAdminSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonDateFilter, PieChartView chart, ItemDashboardSubentryBinding dashItemDelivered,
      ItemDashboardEntryBinding dashItemExportedCod, ItemDashboardSubentryBinding dashItemFailed,
      ItemDashboardSubentryBinding dashItemInHub, ItemDashboardEntryBinding dashItemNotReceivedCod,
      ItemDashboardSubentryBinding dashItemOutForDelivery,
      ItemDashboardSubentryBinding dashItemPendingPickup,
      ItemDashboardSubentryBinding dashItemPendingReturn,
      ItemDashboardSubentryBinding dashItemReadyForDispatch,
      ItemDashboardEntryBinding dashItemReceivedCod, ItemDashboardEntryBinding dashItemSortedCod,
      ItemDashboardSubentryBinding dashItemSubmittedPackages, ProgressBar progressBarServiceLevel,
      TextView textChartTotalShipmentsCount, TextView textServiceLevelPercentage,
      TextView textTotalShipmentsCount, ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDateFilter = buttonDateFilter;
    this.chart = chart;
    this.dashItemDelivered = dashItemDelivered;
    this.dashItemExportedCod = dashItemExportedCod;
    this.dashItemFailed = dashItemFailed;
    this.dashItemInHub = dashItemInHub;
    this.dashItemNotReceivedCod = dashItemNotReceivedCod;
    this.dashItemOutForDelivery = dashItemOutForDelivery;
    this.dashItemPendingPickup = dashItemPendingPickup;
    this.dashItemPendingReturn = dashItemPendingReturn;
    this.dashItemReadyForDispatch = dashItemReadyForDispatch;
    this.dashItemReceivedCod = dashItemReceivedCod;
    this.dashItemSortedCod = dashItemSortedCod;
    this.dashItemSubmittedPackages = dashItemSubmittedPackages;
    this.progressBarServiceLevel = progressBarServiceLevel;
    this.textChartTotalShipmentsCount = textChartTotalShipmentsCount;
    this.textServiceLevelPercentage = textServiceLevelPercentage;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component. With attachToRoot false, root only supplies
    // layout parameters, as with a plain LayoutInflater call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminSummaryBinding>inflateInternal(inflater, R.layout.fragment_admin_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and its root layout parameters are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminSummaryBinding>inflateInternal(inflater, R.layout.fragment_admin_summary, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from fragment_admin_summary, so the view passed in
   * should be the root of that layout.
   */
  public static FragmentAdminSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is given this layout id, and its result is cast to this binding type.
    return (FragmentAdminSummaryBinding)bind(component, view, R.layout.fragment_admin_summary);
  }
}
