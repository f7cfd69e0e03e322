/*
 * Exposes the views of the reports layout as final typed fields and builds that holder by
 * inflating the layout or binding an existing view tree. The plain inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones, which hand ViewDataBinding the
 * reports layout id. A subclass constructor receives the resolved views and stores each once.
 * Besides stock widgets, the holder reaches a dots indicator from an external library and a nested
 * toolbar binding.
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

public abstract class FragmentReportsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancelSearch;

  @NonNull
  public final FrameLayout buttonDateFilter;

  @NonNull
  public final ImageView buttonLeftArrow;

  @NonNull
  public final FrameLayout buttonPrintExcel;

  @NonNull
  public final FrameLayout buttonPrintPdf;

  @NonNull
  public final ImageView buttonRightArrow;

  @NonNull
  public final TextView buttonShowSearchBar;

  @NonNull
  public final LinearLayout containerSearchControls;

  /**
   * Widget from the dotsindicator library; the view found in the layout must be of this class.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final EditText etSearchReports;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutReports;

  @NonNull
  public final RecyclerView rvReportPackages;

  @NonNull
  public final TextView textCodSum;

  @NonNull
  public final TextView textCostSum;

  @NonNull
  public final TextView textReportTypeHeader;

  /**
   * Nested binding for the included toolbar, reached through its own fields rather than as a view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Parameters follow the fields' alphabetical order, so a subclass must pass views in exactly
   * this sequence; swapping two arguments of the same type still compiles but binds the wrong
   * view.
   */
  protected FragmentReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancelSearch, FrameLayout buttonDateFilter, ImageView buttonLeftArrow,
      FrameLayout buttonPrintExcel, FrameLayout buttonPrintPdf, ImageView buttonRightArrow,
      TextView buttonShowSearchBar, LinearLayout containerSearchControls,
      DotsIndicator dotsIndicator, EditText etSearchReports,
      SwipeRefreshLayout refreshLayoutReports, RecyclerView rvReportPackages, TextView textCodSum,
      TextView textCostSum, TextView textReportTypeHeader, ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelSearch = buttonCancelSearch;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonLeftArrow = buttonLeftArrow;
    this.buttonPrintExcel = buttonPrintExcel;
    this.buttonPrintPdf = buttonPrintPdf;
    this.buttonRightArrow = buttonRightArrow;
    this.buttonShowSearchBar = buttonShowSearchBar;
    this.containerSearchControls = containerSearchControls;
    this.dotsIndicator = dotsIndicator;
    this.etSearchReports = etSearchReports;
    this.refreshLayoutReports = refreshLayoutReports;
    this.rvReportPackages = rvReportPackages;
    this.textCodSum = textCodSum;
    this.textCostSum = textCostSum;
    this.textReportTypeHeader = textReportTypeHeader;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true the inflated view also becomes its
    // child.
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters and stays
    // detached.
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
  }

  public static FragmentReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast assumes that view came from the reports
    // layout.
    return (FragmentReportsBinding)bind(component, view, R.layout.fragment_reports);
  }
}
