/*
 * A clickable chip built in code: a rounded, outlined background around one label. It switches
 * between two looks. Selected has a primary-color fill with white text, and unselected has a white
 * fill with dark text. The statusSelected flag is set with each look, and handleSelection flips
 * between them.
 */
package com.jaltato.customer.utils.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaltato.customer.R;

/**
 * A status chip that is either selected (filled) or not (outlined). The label comes from
 * android:text.
 */
public class StatusSelector extends LinearLayout {
    private final TextView textView;
    private final GradientDrawable shape = new GradientDrawable();
    private boolean statusSelected;

    public StatusSelector(Context context) {
        this(context, null);
    }

    public StatusSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are scaled by density by hand: 10 dp of padding is 20 px at density 2.0, and the
        // stroke is 1 dp rounded.
        int pad = Math.round(10 * density);
        setPadding(pad, pad, pad, pad);
        // Clickable so that it takes taps, but nothing here toggles on click; callers use
        // handleSelection.
        setClickable(true);
        shape.setCornerRadius(16 * density);
        shape.setStroke(Math.round(density), ContextCompat.getColor(context, R.color.colorPrimary));
        setBackground(shape);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        textView.setText(a.getText(0));
        a.recycle();
        addView(textView);
        // Starts unselected, so the flag and the colors agree from construction.
        makeUnselected();
    }

    public TextView getTextView() {
        return textView;
    }

    public void makeSelected() {
        statusSelected = true;
        shape.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        textView.setTextColor(Color.WHITE);
    }

    public void makeUnselected() {
        statusSelected = false;
        shape.setColor(Color.WHITE);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.fontDashboardBlack));
    }

    public boolean isStatusSelected() {
        return statusSelected;
    }

    public void handleSelection() {
        if (statusSelected) {
            makeUnselected();
        } else {
            makeSelected();
        }
    }
}
