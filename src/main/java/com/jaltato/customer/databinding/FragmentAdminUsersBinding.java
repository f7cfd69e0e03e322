/*
 * Gives typed access to the views of the fragment_admin_users layout. It creates the binding
 * either by inflating that layout or by attaching to a view that is already inflated. Every
 * inflate and bind variant ends in a ViewDataBinding call keyed by R.layout.fragment_admin_users,
 * and the concrete subclass that call returns fills the final view fields through the protected
 * constructor. The shorter inflate overloads and the one-argument bind take DataBindingUtil's
 * default component and pass it to their deprecated counterparts, which accept an explicit
 * component.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaltato.customer.R;

/**
 * Binding for R.layout.fragment_admin_users that exposes its views as fields.
 */
public abstract class FragmentAdminUsersBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancelSearch;

  @NonNull
  public final TextView buttonShowSearchBar;

  @NonNull
  public final LinearLayout buttonUserType;

  @NonNull
  public final LinearLayout containerNewCustomersSwitch;

  @NonNull
  public final LinearLayout containerSearchControls;

  @NonNull
  public final EditText etSearchShipments;

  @NonNull
  public final FloatingActionButton fabAddUser;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutUsers;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final SwitchCompat switchNewRequests;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textHeader;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Called only by the concrete subclass, which passes each view it has already found in the
   * inflated tree; _localFieldCount is the number of observable fields that subclass tracks, and
   * it is handed on to ViewDataBinding unchanged.
   */
  protected FragmentAdminUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancelSearch, TextView buttonShowSearchBar, LinearLayout buttonUserType,
      LinearLayout containerNewCustomersSwitch, LinearLayout containerSearchControls,
      EditText etSearchShipments, FloatingActionButton fabAddUser,
      SwipeRefreshLayout refreshLayoutUsers, RecyclerView rvUsers, SwitchCompat switchNewRequests,
      TextView textCount, TextView textHeader, ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelSearch = buttonCancelSearch;
    this.buttonShowSearchBar = buttonShowSearchBar;
    this.buttonUserType = buttonUserType;
    this.containerNewCustomersSwitch = containerNewCustomersSwitch;
    this.containerSearchControls = containerSearchControls;
    this.etSearchShipments = etSearchShipments;
    this.fabAddUser = fabAddUser;
    this.refreshLayoutUsers = refreshLayoutUsers;
    this.rvUsers = rvUsers;
    this.switchNewRequests = switchNewRequests;
    this.textCount = textCount;
    this.textHeader = textHeader;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentAdminUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root; the
    // binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to the binding class registered for this layout id, so the layout id and the
    // declared return type must stay in step.
    return ViewDataBinding.<FragmentAdminUsersBinding>inflateInternal(inflater, R.layout.fragment_admin_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdminUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdminUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentAdminUsersBinding>inflateInternal(inflater, R.layout.fragment_admin_users, null, false, component);
  }

  public static FragmentAdminUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view instead of inflating; the cast assumes the view
    // was inflated from fragment_admin_users.
    return (FragmentAdminUsersBinding)bind(component, view, R.layout.fragment_admin_users);
  }
}
