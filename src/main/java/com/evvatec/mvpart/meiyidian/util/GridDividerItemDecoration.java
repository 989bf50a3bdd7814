/*
 * getItemOffsets splits each gap between neighbouring cells, so every column keeps the same width
 * and every gap is spacing wide.
 */
package com.evvatec.mvpart.meiyidian.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of spacing px between the cells of a grid (one column when the layout manager is not a
 * GridLayoutManager); with includeEdge the outer edges get the same gap.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;

    public GridDividerItemDecoration(Context context, int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // The column is worked out as if every item takes exactly one span.
        int column = position % spanCount;
        if (includeEdge) {
            // With spacing 30 and 3 columns, left/right is 30/10, 20/20 and 10/30, so each inner
            // gap adds up to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With spacing 30 and 3 columns, left/right is 0/20, 10/10 and 20/0, so the outer
            // edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
