/*
 * Exposes the id'd views of fragment_admin_reports as final fields, including the included toolbar
 * as a nested ToolbarMainBinding and a DotsIndicator from the dotsindicator library. The protected
 * constructor stores the views that a concrete subclass passes in after mapping the tree. The
 * static inflate and bind overloads route through ViewDataBinding with
 * R.layout.fragment_admin_reports, and they supply DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltato.customer.R;
import com.mazenrashed.dotsindicator.DotsIndicator;

/**
 * Binding for R.layout.fragment_admin_reports that exposes its views as fields.
 */
public abstract class FragmentAdminReportsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancelSearch;

  /**
   * buttonDateFilter is a FrameLayout, the arrows are ImageViews and the other button fields are
   * TextViews; each takes clicks through View.setOnClickListener.
   */
  @NonNull
  public final FrameLayout buttonDateFilter;

  @NonNull
  public final ImageView buttonLeftArrow;

  @NonNull
  public final ImageView buttonRightArrow;

  @NonNull
  public final TextView buttonShowSearchBar;

  @NonNull
  public final LinearLayout containerSearchControls;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final EditText etSearchReports;

  /**
   * SwipeRefreshLayout reports a pull through setOnRefreshListener and keeps its spinner showing
   * until setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayoutReports;

  /**
   * The list shows nothing until a layout manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView rvReportPackages;

  @NonNull
  public final TextView textReportTypeHeader;

  @NonNull
  public final TextView textTotalReportsCount;

  /**
   * Nested binding of an included layout; its views are reached through this field, not through
   * the fields above.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Parameters are positional, so neighbours of the same type, such as buttonLeftArrow and
   * buttonRightArrow or textReportTypeHeader and textTotalReportsCount, can be swapped in a call
   * and still compile while the wrong view lands in each field.
   */
  protected FragmentAdminReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancelSearch, FrameLayout buttonDateFilter, ImageView buttonLeftArrow,
      ImageView buttonRightArrow, TextView buttonShowSearchBar,
      LinearLayout containerSearchControls, DotsIndicator dotsIndicator, EditText etSearchReports,
      SwipeRefreshLayout refreshLayoutReports, RecyclerView rvReportPackages,
      TextView textReportTypeHeader, TextView textTotalReportsCount,
      ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelSearch = buttonCancelSearch;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonLeftArrow = buttonLeftArrow;
    this.buttonRightArrow = buttonRightArrow;
    this.buttonShowSearchBar = buttonShowSearchBar;
    this.containerSearchControls = containerSearchControls;
    this.dotsIndicator = dotsIndicator;
    this.etSearchReports = etSearchReports;
    this.refreshLayoutReports = refreshLayoutReports;
    this.rvReportPackages = rvReportPackages;
    this.textReportTypeHeader = textReportTypeHeader;
    this.textTotalReportsCount = textTotalReportsCount;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentAdminReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; the component goes to
    // inflateInternal as given.
    return ViewDataBinding.<FragmentAdminReportsBinding>inflateInternal(inflater, R.layout.fragment_admin_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and gets no layout params from a container.
    return ViewDataBinding.<FragmentAdminReportsBinding>inflateInternal(inflater, R.layout.fragment_admin_reports, null, false, component);
  }

  public static FragmentAdminReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminReportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding result to this layout's type.
    return (FragmentAdminReportsBinding)bind(component, view, R.layout.fragment_admin_reports);
  }
}
