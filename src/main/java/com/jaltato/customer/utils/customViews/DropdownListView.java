/*
 * A RecyclerView that stays hidden until it is given a row count. It then grows to fit up to four
 * rows and scrolls the rest. It also holds the chosen DropdownItem so callers can read it back.
 */
package com.jaltato.customer.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.data.model.DropdownItem;

/**
 * The suggestions list under a form field. It stays collapsed until expand is called and then
 * shows up to MAX_VISIBLE_ITEMS rows, scrolling the rest.
 */
public class DropdownListView extends RecyclerView {
    private static final int MAX_VISIBLE_ITEMS = 4;
    private static final int ITEM_HEIGHT_DP = 48;
    private DropdownItem selectedItem;

    public DropdownListView(Context context) {
        this(context, null);
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public DropdownItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(DropdownItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void expand(int itemsCount) {
        // No rows hides the list instead of sizing it to zero height.
        if (itemsCount == 0) {
            collapse();
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // Height is rows × 48 dp × density: with 6 items at density 2.0, min(6, 4) × 48 × 2 = 384
        // px, and the other two rows scroll.
        params.height = Math.round(Math.min(itemsCount, MAX_VISIBLE_ITEMS) * ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setLayoutParams(params);
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
