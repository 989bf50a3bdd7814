/*
 * Measures a ListView to the summed height of its leading rows, the count set through
 * setFixItemCount, and otherwise leaves measuring to ListView.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView exactly as tall as its first fixItemCount rows (and the dividers between them), so it
 * can sit in a wrap-content popup; further rows scroll. With a count of 0 it is a plain ListView.
 */
public class FixItemListView extends ListView {

    /**
     * Number of leading rows the height is sized to; 0 or less keeps ListView's own measuring.
     */
    private int fixItemCount;

    public FixItemListView(Context context) {
        super(context);
    }

    public FixItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFixItemCount(int count) {
        fixItemCount = count;
        // requestLayout makes a new count take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ListAdapter adapter = getAdapter();
        if (fixItemCount > 0 && adapter != null && adapter.getCount() > 0) {
            int rows = Math.min(fixItemCount, adapter.getCount());
            // Rows are measured at the list's inner width exactly, or with no width limit when the
            // list itself has none.
            int childWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthMeasureSpec)
                    - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
            // Dividers sit only between rows, so there are rows - 1; e.g. three 48px rows, 2px
            // dividers and no padding give 4 + 144 = 148.
            int height = getPaddingTop() + getPaddingBottom() + getDividerHeight() * (rows - 1);
            for (int i = 0; i < rows; i++) {
                // A fresh row from the adapter, with no recycled view, measured at its natural
                // height.
                View row = adapter.getView(i, null, this);
                row.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height += row.getMeasuredHeight();
            }
            // An AT_MOST limit clips the sum (148 under a limit of 120 becomes 120); an EXACTLY
            // height from the parent is replaced by the sum.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
