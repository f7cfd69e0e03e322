/*
 * Wraps an inflated dropdown_list_component layout, whose root must be a LinearLayout that holds a
 * DropdownListView with the id rv_dropdown_list. Both inflate overloads inflate without attaching
 * and then call bind. bind looks the list up once and throws straight away if it is missing.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltato.customer.utils.customViews.DropdownListView;

import com.jaltato.customer.R;

/**
 * View binding for the dropdown list component: the list that opens under a form field.
 */
public final class DropdownListComponentBinding implements ViewBinding{


    private final LinearLayout rootView;

    @NonNull
    public final DropdownListView rvDropdownList;


    private DropdownListComponentBinding(LinearLayout rootView , DropdownListView rvDropdownList ) {
        this.rootView = rootView;
        this.rvDropdownList = rvDropdownList;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static DropdownListComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static DropdownListComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still gives the root layout params from parent,
        // and it makes inflate return the inflated root instead of parent; attachToParent true
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.dropdown_list_component, parent, false);
        if (attachToParent) {
                    parent.addView(root);
                }
        return bind(root);
    }


    @NonNull
    public static DropdownListComponentBinding bind(@NonNull View rootView) {
        int id;
// The labelled block lets a failed lookup jump to the error path with id still holding the id of
// the missing view.
missingId: {
            id = R.id.rv_dropdown_list;
            DropdownListView rvDropdownList = rootView.findViewById(id);
            if (rvDropdownList == null) {
                            break missingId;
                        }

            // The cast throws a ClassCastException if the root of the layout is not a
            // LinearLayout.
            return new DropdownListComponentBinding((LinearLayout) rootView, rvDropdownList);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
