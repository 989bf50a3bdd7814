/*
 * Adapter for an excel-style panel whose cells, row titles and column titles are all plain
 * strings, each drawn in a TextView made by createCell. Every create method returns a new cell,
 * and every bind method only sets that cell's text from the base adapter's data. The view type
 * argument is therefore ignored, and all four regions share one look.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;

import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter;

import me.jessyan.art.utils.ArtUtils;

/**
 * The sales table of SalesDetailsActivity: every cell, row title and column title is a string
 * shown in a fixed-width text cell, so the columns line up. SalesDetailsActivity gives only the
 * cells (setAllData(null, null, details)).
 */
public class CustomAdapter extends BaseExcelPanelAdapter<String, String, String> {

    public CustomAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(createCell());
    }

    /**
     * verticalPosition picks the row and horizontalPosition the column, so getCell(2, 0) is the
     * first column of the third row.
     */
    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition) {
        ((TextHolder) holder).text.setText(getCell(verticalPosition, horizontalPosition));
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(createCell());
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).text.setText(getColumnTitle(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(createCell());
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextHolder) holder).text.setText(getRowTitle(position));
    }

    /**
     * The top-left corner gets a blank cell with no text, sized like the rest so the title row and
     * title column stay aligned with it.
     */
    @Override
    public View onCreateTopLeftView() {
        return createCell();
    }

    /**
     * Width 90dp and height 40dp are converted to pixels for the screen density, so at a density
     * of 2 a cell is 180 by 80 pixels.
     */
    private TextView createCell() {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ArtUtils.dip2px(context, 90), ArtUtils.dip2px(context, 40)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        return textView;
    }

    /**
     * Keeps the cell as a typed field so bind methods can set text without a lookup. The cast in
     * each bind relies on every holder being created by this adapter.
     */
    private static class TextHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TextHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
