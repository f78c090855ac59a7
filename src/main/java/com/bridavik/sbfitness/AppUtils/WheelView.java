/*
 * Turns a list of strings into a vertical wheel picker that always shows 2·offset+1 rows of fixed
 * height, with the selected item in the middle row. setItems rebuilds the row views and puts blank
 * rows at both ends. Scrolling moves the selection: onScrollChanged maps the scroll position to an
 * item index and restyles the rows. When a touch ends, a check re-posts itself every 50 ms until
 * the scroll position stops changing, then snaps the wheel to the selected row. offset must be set
 * before setItems, because the blank rows and the measured height both depend on it.
 */
package com.bridavik.sbfitness.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: a column of text rows that scrolls, showing `offset` rows above and
 * below the selected one (the middle row). The selection follows the scrolling; when the wheel
 * comes to rest it snaps to the nearest row.
 */
public class WheelView extends ScrollView {

    /**
     * The height of a row in dp; the constructor turns it into pixels once (itemHeight), and all
     * row and scroll arithmetic uses that pixel value.
     */
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int OTHER_COLOR = Color.parseColor("#AAAAAA");

    /**
     * The ScrollView's only child, filled by setItems as offset blank rows, then one row per item,
     * then offset blank rows, so item i is at child index i + offset.
     */
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * An index into items, not into the rows of views; refreshRows adds offset to find the row.
     */
    private int selectedIndex;
    private final int itemHeight;

    // compares the scroll position after a short delay to find out when a fling has ended
    private int lastScrollY;
    private final Runnable scrollEndCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == lastScrollY) {
                snapToSelected();
            } else {
                lastScrollY = getScrollY();
                // While the wheel is still moving, the check re-posts itself every 50 ms; the loop
                // ends only when two reads in a row give the same scroll position.
                postDelayed(this, 50);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        // For example, 40 dp at a density of 3 gives 120 px.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Number of rows shown above and below the selected one. Set it before setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        // blank rows let the first and the last item reach the middle
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        for (String item : items) {
            views.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        // Scroll position 0 puts item 0 in the middle row, because of the leading blank rows, so
        // the selection is reset to match.
        selectedIndex = 0;
        scrollTo(0, 0);
        refreshRows();
        // The measured height depends on offset, so a new layout pass is needed after the rows
        // change.
        requestLayout();
    }

    /**
     * The selected item's text, or "" while the wheel has no items.
     */
    public String getSeletedItem() {
        // With no items, selectedIndex 0 would be out of range for get().
        if (items.isEmpty()) {
            return "";
        }
        return items.get(selectedIndex);
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER);
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.setText(text);
        return row;
    }

    private void refreshRows() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView row = (TextView) views.getChildAt(i);
            // The selected row is shifted past the leading blanks: with offset 2 and selectedIndex
            // 0, child 2 is styled bold and dark.
            boolean selected = i == selectedIndex + offset;
            row.setTextColor(selected ? SELECTED_COLOR : OTHER_COLOR);
            row.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void snapToSelected() {
        // Scrolling to i·itemHeight puts the window top there; the middle row starts offset rows
        // lower, at (i+offset)·itemHeight, which is where item i's row sits.
        int target = selectedIndex * itemHeight;
        if (getScrollY() != target) {
            // The smooth scroll calls onScrollChanged, but the position ends exactly at target, so
            // the selection stays the same.
            smoothScrollTo(0, target);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // exactly the selected row and `offset` rows on each side are visible
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (items.isEmpty()) {
            return;
        }
        // Rounds to the nearest row: with itemHeight 100, t = 149 gives 1 and t = 150 gives 2.
        int index = Math.round((float) t / itemHeight);
        // Clamps so that scrolling into the trailing blank area still selects the last item and
        // never an index past it.
        index = Math.max(0, Math.min(items.size() - 1, index));
        // Rows are restyled only when the index changes, not on every scroll pixel.
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshRows();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            // Drops a check that is still pending from an earlier lift, so only one polling loop
            // runs at a time.
            removeCallbacks(scrollEndCheck);
            postDelayed(scrollEndCheck, 50);
        }
        // The ScrollView still handles every touch itself, including the fling, so the wheel keeps
        // moving after the lift until the check sees it stop.
        return super.onTouchEvent(ev);
    }
}
