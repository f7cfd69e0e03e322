/*
 * Wraps a layout whose root is itself the header TextView, so bind performs no lookups and
 * exFourHeaderText is the root under a second name.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltato.customer.R;

import java.util.Objects;

public final class CalendarHeaderBinding implements ViewBinding{


    private final TextView rootView;

    @NonNull
    public final TextView exFourHeaderText;


    private CalendarHeaderBinding(TextView rootView , TextView exFourHeaderText ) {
        this.rootView = rootView;
        this.exFourHeaderText = exFourHeaderText;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }


    @NonNull
    public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.calendar_header, parent, false);
        if (attachToParent) {
                    parent.addView(root);
                }
        return bind(root);
    }


    @NonNull
    public static CalendarHeaderBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", rather
        // than later at the cast.
        Objects.requireNonNull(rootView, "rootView");
        
        // A root that is not a TextView throws ClassCastException; no missing-id exception can
        // occur because nothing is searched for.
        TextView exFourHeaderText = (TextView) rootView;

        

        return new CalendarHeaderBinding(((TextView) rootView), exFourHeaderText);
    }
}
