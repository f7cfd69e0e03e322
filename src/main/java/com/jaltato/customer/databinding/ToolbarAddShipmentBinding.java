/*
 * Holds the add-shipment toolbar's root LinearLayout plus its header and cancel text views.
 * inflate creates the layout and passes it to bind. bind looks up each required view by id and
 * either builds the binding or throws an exception that names the first id it could not find.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltato.customer.R;

/**
 * View binding for the add-shipment toolbar: header and cancel button.
 */
public final class ToolbarAddShipmentBinding implements ViewBinding{


    private final LinearLayout rootView;

    @NonNull
    public final TextView textHeader;

    @NonNull
    public final TextView buttonCancel;


    private ToolbarAddShipmentBinding(LinearLayout rootView , TextView textHeader , TextView buttonCancel ) {
        this.rootView = rootView;
        this.textHeader = textHeader;
        this.buttonCancel = buttonCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static ToolbarAddShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ToolbarAddShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards, so the returned root is always the
        // toolbar itself. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.toolbar_add_shipment, parent, false);
        if (attachToParent) {
                    parent.addView(root);
                }
        return bind(root);
    }


    @NonNull
    public static ToolbarAddShipmentBinding bind(@NonNull View rootView) {
        int id;
// id is set before each lookup, so after a break out of the labelled block it holds the missing
// view's id for the error message.
missingId: {
            id = R.id.text_header;
            TextView textHeader = rootView.findViewById(id);
            if (textHeader == null) {
                            break missingId;
                        }

            id = R.id.button_cancel;
            TextView buttonCancel = rootView.findViewById(id);
            if (buttonCancel == null) {
                            break missingId;
                        }

            // The root must be a LinearLayout, or the cast fails.
            return new ToolbarAddShipmentBinding((LinearLayout) rootView, textHeader, buttonCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
