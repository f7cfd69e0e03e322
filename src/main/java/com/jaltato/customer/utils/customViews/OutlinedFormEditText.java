/*
 * A form field built in code as a vertical stack: a small label above a rounded outlined box. The
 * box holds the text input, a currency suffix that starts hidden and a trailing icon button.
 * Callers read and write the text through this wrapper or the exposed EditText. The stroke marks
 * the field valid or invalid, and enabling or disabling input also changes the box's fill.
 */
package com.jaltato.customer.utils.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaltato.customer.R;

/**
 * A labelled text field in an outlined box. The label comes from android:hint and the icon of the
 * form button from android:src.
 */
public class OutlinedFormEditText extends LinearLayout {
    private final TextView textView;
    private final EditText editText;
    private final TextView currencyTextView;
    private final FrameLayout formButton;
    private final ImageView iconImageView;
    /**
     * One drawable is the box background: makeValid and makeInvalid change its stroke, and
     * enableInput and disableInput change its fill.
     */
    private final GradientDrawable outline = new GradientDrawable();

    public OutlinedFormEditText(Context context) {
        this(context, null);
    }

    public OutlinedFormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Base spacing of 8 dp; the label uses half of it above and below.
        int pad = dp(8);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(0, pad / 2, 0, pad / 2);
        addView(textView);

        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, 0, pad, 0);
        outline.setCornerRadius(dp(6));
        box.setBackground(outline);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // The EditText's own background is removed so that only the outline box frames it.
        editText.setBackground(null);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 gives the input all the box width the currency and icon leave.
        box.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        currencyTextView = new TextView(context);
        currencyTextView.setText(R.string.currency);
        currencyTextView.setPadding(pad, 0, pad, 0);
        // Hidden until setCurrency; no method here hides it again.
        currencyTextView.setVisibility(GONE);
        box.addView(currencyTextView);

        formButton = new FrameLayout(context);
        iconImageView = new ImageView(context);
        formButton.addView(iconImageView);
        box.addView(formButton);

        // Values are read by index into this array: 0 is android:src and 1 is android:hint. A
        // missing attribute gives a null drawable or text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src, android.R.attr.hint});
        iconImageView.setImageDrawable(a.getDrawable(0));
        textView.setText(a.getText(1));
        // The TypedArray goes back to the framework's pool and must not be read after this.
        a.recycle();

        // The field starts enabled and valid, with a white fill and a 1 dp grey stroke.
        enableInput();
        makeValid();
    }

    /**
     * Converts dp to pixels for this screen, rounded: 8 dp at density 2.0 is 16 px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public View getFormButton() {
        return formButton;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Checks raw length, so text made only of spaces does not count as empty.
     */
    public boolean isEmpty() {
        return editText.getText().length() == 0;
    }

    public void makeValid() {
        outline.setStroke(dp(1), ContextCompat.getColor(getContext(), R.color.grey_past));
    }

    public void makeInvalid() {
        // A 2 dp stroke in the failure color marks the field; makeValid sets it back to 1 dp grey.
        outline.setStroke(dp(2), ContextCompat.getColor(getContext(), R.color.status_failed));
    }

    public void enableInput() {
        editText.setEnabled(true);
        outline.setColor(Color.WHITE);
    }

    public void disableInput() {
        editText.setEnabled(false);
        outline.setColor(Color.LTGRAY);
    }

    public void setCurrency() {
        currencyTextView.setVisibility(VISIBLE);
    }

    public void clearEditTextFocus() {
        editText.clearFocus();
    }
}
