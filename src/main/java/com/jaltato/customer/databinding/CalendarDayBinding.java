/*
 * Holds the two child views of the calendar day layout, a text view and a background view under a
 * FrameLayout root. Both inflate overloads delegate to bind, which throws NullPointerException
 * naming the first id it cannot find.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltato.customer.R;

public final class CalendarDayBinding implements ViewBinding{

    private final FrameLayout rootView;

    @NonNull
    public final TextView exFourDayText;

    @NonNull
    public final View exFourRoundBgView;


    private CalendarDayBinding(FrameLayout rootView , TextView exFourDayText , View exFourRoundBgView ) {
        this.rootView = rootView;
        this.exFourDayText = exFourDayText;
        this.exFourRoundBgView = exFourRoundBgView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        	// Inflates with attachToParent false and adds the view by hand, so passing true with a
        	// null parent throws NullPointerException at addView.
        	View root = inflater.inflate(R.layout.calendar_day, parent, false);
        if (attachToParent) {
                    parent.addView(root);
                }
        return bind(root);
    }


    @NonNull
    public static CalendarDayBinding bind(@NonNull View rootView) {
        

        
        int id;
// The labeled block lets each failed lookup break out with id still holding the id just searched
// for; reaching its end means both views were found.
missingId: {
            id = R.id.exFourDayText;
            TextView exFourDayText = rootView.findViewById(id);
            if (exFourDayText == null) {
                            break missingId;
                        }

            id = R.id.exFourRoundBgView;
            View exFourRoundBgView = rootView.findViewById(id);
            if (exFourRoundBgView == null) {
                            break missingId;
                        }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new CalendarDayBinding(((FrameLayout) rootView), exFourDayText, exFourRoundBgView);
        }
        // For example, if exFourRoundBgView is absent, id here is R.id.exFourRoundBgView, and its
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
