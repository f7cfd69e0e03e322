/*
 * Holds typed references to the notifications bottom sheet: a list of notifications, an
 * unread-count label and a mark-all-as-read control. The protected constructor stores the three
 * views once in final fields. The static inflate and bind factories return a concrete instance for
 * R.layout.bottom_sheet_notifications. The overloads without a component delegate with
 * DataBindingUtil's default component.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;

public abstract class BottomSheetNotificationsBinding extends ViewDataBinding {
    /**
     * This is typed as a TextView, not a Button, so only TextView methods are available on it
     * without a cast.
     */
    @NonNull
    public final TextView buttonMarkAllAsRead;

    /**
     * The binding gives only the RecyclerView itself. The layout manager and adapter have to be
     * attached elsewhere before any notifications appear.
     */
    @NonNull
    public final RecyclerView rvNotifications;

    @NonNull
    public final TextView textUnreadNotificationsCount;

    /**
     * Arguments follow the alphabetical field order. buttonMarkAllAsRead and
     * textUnreadNotificationsCount are both TextViews, so swapping them would still compile.
     */
    protected BottomSheetNotificationsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView buttonMarkAllAsRead, RecyclerView rvNotifications,
            TextView textUnreadNotificationsCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMarkAllAsRead = buttonMarkAllAsRead;
        this.rvNotifications = rvNotifications;
        this.textUnreadNotificationsCount = textUnreadNotificationsCount;
    }

    @NonNull
    public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters. With true, the inflated
        // view is added to it.
        return ViewDataBinding.<BottomSheetNotificationsBinding>inflateInternal(inflater, R.layout.bottom_sheet_notifications, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates bottom_sheet_notifications with no parent container.
        return ViewDataBinding.<BottomSheetNotificationsBinding>inflateInternal(inflater, R.layout.bottom_sheet_notifications, null, false, component);
    }

    /**
     * Attaches to an existing view tree. The deprecated overload casts the result to this type, so
     * the view must come from bottom_sheet_notifications.
     */
    public static BottomSheetNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetNotificationsBinding)bind(component, view, R.layout.bottom_sheet_notifications);
    }
}
