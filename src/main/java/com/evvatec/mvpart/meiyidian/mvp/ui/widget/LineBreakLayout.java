/*
 * Wraps child labels into rows like words in a paragraph. setLables builds one styled TextView per
 * string, with a tap listener only when not read-only, and mark keeps each label's selected state,
 * frame and text color in step. onMeasure and onLayout walk the visible children with the same
 * wrap rule, so the size reported matches where children are placed. Label styling and the 8dp gap
 * are fixed in code.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows text labels in rows, starting a new row when the next label does not fit. Labels set as
 * read-only are plain tags; otherwise each label toggles on a tap and getSelectedLables returns
 * the selected ones in the order they are shown.
 */
public class LineBreakLayout extends ViewGroup {

    /**
     * Frame and text color of an unselected label; SELECTED_COLOR is used for both once a label is
     * selected.
     */
    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF786BB0;

    /**
     * Gap in pixels between labels in a row and between rows.
     */
    private final int spacing;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted here, after super, because dp needs the view's resources.
        spacing = dp(8);
    }

    /**
     * Replaces the labels (clearing the selection). readOnly: true shows plain tags, false makes
     * each label selectable.
     */
    public void setLables(List<String> lables, boolean readOnly) {
        // Old labels go first, so a null list leaves the layout empty.
        removeAllViews();
        if (lables == null) {
            return;
        }
        for (String text : lables) {
            final TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(13);
            label.setPadding(dp(10), dp(5), dp(10), dp(5));
            // Every new label starts unselected with the normal frame, so setLables drops any
            // earlier selection.
            mark(label, false);
            if (!readOnly) {
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips the state; label is final so the listener acts on its own
                        // label.
                        mark(label, !label.isSelected());
                    }
                });
            }
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Walks children in order, so the result follows the on-screen order, not the order of taps.
     */
    public List<String> getSelectedLables() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only TextView children are read; other child views are skipped.
            if (child.isSelected() && child instanceof TextView) {
                selected.add(((TextView) child).getText().toString());
            }
        }
        return selected;
    }

    private void mark(TextView label, boolean selected) {
        label.setSelected(selected);
        int color = selected ? SELECTED_COLOR : NORMAL_COLOR;
        // A new drawable per call keeps labels from sharing one frame.
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(3));
        // At least 1px so the stroke never vanishes on low-density screens.
        frame.setStroke(Math.max(1, dp(1)), color);
        // Selected labels get a fill of the selected color at low alpha; unselected ones are
        // transparent.
        frame.setColor(selected ? 0x1A786BB0 : 0x00000000);
        label.setBackgroundDrawable(frame);
        label.setTextColor(color);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 3dp at density 1.5 is 4.5 + 0.5, giving 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, nothing ever wraps and everything sits in one row.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild takes this layout's padding off the parent specs.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps a label wider than the row on its own row instead of leaving an empty
            // one. E.g. available 200, widths 80, spacing 10: x goes 90, then 180; the third label
            // gives 260 > 200 and wraps.
            if (x > 0 && x + w > available) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing gap, so it is taken off; the example above gives widest 170.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row has not been added in the loop, so its height is added here with the
        // padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats onMeasure's wrap rule on the final width; the two must stay identical or labels
        // land outside the measured rows.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > available) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
