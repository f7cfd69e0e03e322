/*
 * Collects typed handles to the summary layout's views: a pie chart from the hellocharts library,
 * a progress bar, several text counters, a date filter group and a nested toolbar binding. It also
 * holds twelve nested bindings for included dashboard rows. Those rows come in two binding types,
 * eight ItemDashboardSubentryBinding and four ItemDashboardEntryBinding, and callers reach each
 * row's own views through its binding. The factories inflate the summary layout or bind an
 * existing tree, and a subclass constructor stores every resolved reference once.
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

public abstract class FragmentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonDateFilter;

  /**
   * PieChartView comes from lecho.lib.hellocharts; the layout must declare this class for the view
   * to be stored here.
   */
  @NonNull
  public final PieChartView chart;

  /**
   * Each dashItem field is a binding of an included layout, not a View; its root and children are
   * reached through it.
   */
  @NonNull
  public final ItemDashboardSubentryBinding dashItemCancelledShipments;

  /**
   * This field and three others use ItemDashboardEntryBinding, while the remaining eight dashItem
   * fields use the subentry binding, so each include's layout must match its field type.
   */
  @NonNull
  public final ItemDashboardEntryBinding dashItemCodAtHand;

  @NonNull
  public final ItemDashboardEntryBinding dashItemCodWithCustomer;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemDeliveredShipments;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemFailedShipments;

  @NonNull
  public final ItemDashboardEntryBinding dashItemFutureCod;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemInProgressShipments;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemPendingShipments;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemPostponedShipments;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemProcessedShipments;

  @NonNull
  public final ItemDashboardEntryBinding dashItemReadyCodToDeliver;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemReturnedShipments;

  @NonNull
  public final ProgressBar progressBarServiceLevel;

  @NonNull
  public final TextView textChartTotalShipmentsCount;

  @NonNull
  public final TextView textServiceLevelPercentage;

  @NonNull
  public final TextView textTotalShipmentsCount;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Arguments follow the fields' alphabetical order; with eight subentry and four entry bindings
   * of the same types, a swapped pair still compiles but binds the wrong row.
   */
  protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonDateFilter, PieChartView chart,
      ItemDashboardSubentryBinding dashItemCancelledShipments,
      ItemDashboardEntryBinding dashItemCodAtHand,
      ItemDashboardEntryBinding dashItemCodWithCustomer,
      ItemDashboardSubentryBinding dashItemDeliveredShipments,
      ItemDashboardSubentryBinding dashItemFailedShipments,
      ItemDashboardEntryBinding dashItemFutureCod,
      ItemDashboardSubentryBinding dashItemInProgressShipments,
      ItemDashboardSubentryBinding dashItemPendingShipments,
      ItemDashboardSubentryBinding dashItemPostponedShipments,
      ItemDashboardSubentryBinding dashItemProcessedShipments,
      ItemDashboardEntryBinding dashItemReadyCodToDeliver,
      ItemDashboardSubentryBinding dashItemReturnedShipments, ProgressBar progressBarServiceLevel,
      TextView textChartTotalShipmentsCount, TextView textServiceLevelPercentage,
      TextView textTotalShipmentsCount, ToolbarMainBinding toolbarMain) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDateFilter = buttonDateFilter;
    this.chart = chart;
    this.dashItemCancelledShipments = dashItemCancelledShipments;
    this.dashItemCodAtHand = dashItemCodAtHand;
    this.dashItemCodWithCustomer = dashItemCodWithCustomer;
    this.dashItemDeliveredShipments = dashItemDeliveredShipments;
    this.dashItemFailedShipments = dashItemFailedShipments;
    this.dashItemFutureCod = dashItemFutureCod;
    this.dashItemInProgressShipments = dashItemInProgressShipments;
    this.dashItemPendingShipments = dashItemPendingShipments;
    this.dashItemPostponedShipments = dashItemPostponedShipments;
    this.dashItemProcessedShipments = dashItemProcessedShipments;
    this.dashItemReadyCodToDeliver = dashItemReadyCodToDeliver;
    this.dashItemReturnedShipments = dashItemReturnedShipments;
    this.progressBarServiceLevel = progressBarServiceLevel;
    this.textChartTotalShipmentsCount = textChartTotalShipmentsCount;
    this.textServiceLevelPercentage = textServiceLevelPercentage;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the summary layout; root gives layout parameters and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the inflated root is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, null, false, component);
  }

  public static FragmentSummaryBinding bind(@NonNull View view) {
    // Binds a tree already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the summary layout.
    return (FragmentSummaryBinding)bind(component, view, R.layout.fragment_summary);
  }
}
