/*
 * Holds the main toolbar's root LinearLayout and five child views: a profile image, the header,
 * the notification bell and options text views, and the barcode-tracking EditText. inflate builds
 * the layout and passes its root to bind. bind resolves each child by id in a fixed order and
 * constructs the binding only when all five are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltato.customer.R;

/**
 * View binding for the main toolbar: profile image, header, notifications and options buttons, and the tracking field.
 */
public final class ToolbarMainBinding implements ViewBinding{


    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageBarProfile;

    @NonNull
    public final TextView textHeader;

    @NonNull
    public final TextView imageNotificationBell;

    @NonNull
    public final TextView buttonOptions;

    @NonNull
    public final EditText etTrackBarcode;


    private ToolbarMainBinding(LinearLayout rootView , ImageView imageBarProfile , TextView textHeader , TextView imageNotificationBell , TextView buttonOptions , EditText etTrackBarcode ) {
        this.rootView = rootView;
        this.imageBarProfile = imageBarProfile;
        this.textHeader = textHeader;
        this.imageNotificationBell = imageNotificationBell;
        this.buttonOptions = buttonOptions;
        this.etTrackBarcode = etTrackBarcode;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // During inflation the parent only supplies layout parameters. When attachToParent is true
        // it must be non-null, because the view is then added to it by hand.
        View root = inflater.inflate(R.layout.toolbar_main, parent, false);
        if (attachToParent) {
                    parent.addView(root);
                }
        return bind(root);
    }


    @NonNull
    public static ToolbarMainBinding bind(@NonNull View rootView) {
        int id;
// Lookups run in declaration order and stop at the first miss. If both the header and the bell
// were absent, only the header's name would be reported.
missingId: {
            id = R.id.image_bar_profile;
            ImageView imageBarProfile = rootView.findViewById(id);
            if (imageBarProfile == null) {
                            break missingId;
                        }

            id = R.id.text_header;
            TextView textHeader = rootView.findViewById(id);
            if (textHeader == null) {
                            break missingId;
                        }

            id = R.id.image_notification_bell;
            TextView imageNotificationBell = rootView.findViewById(id);
            if (imageNotificationBell == null) {
                            break missingId;
                        }

            id = R.id.button_options;
            TextView buttonOptions = rootView.findViewById(id);
            if (buttonOptions == null) {
                            break missingId;
                        }

            id = R.id.et_track_barcode;
            EditText etTrackBarcode = rootView.findViewById(id);
            if (etTrackBarcode == null) {
                            break missingId;
                        }

            // The root must be a LinearLayout for this cast to succeed.
            return new ToolbarMainBinding((LinearLayout) rootView, imageBarProfile, textHeader, imageNotificationBell, buttonOptions, etTrackBarcode);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
