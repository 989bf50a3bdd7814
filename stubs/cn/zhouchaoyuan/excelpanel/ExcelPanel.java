/* Stand-in for ExcelPanel (cn.zhouchaoyuan.excelpanel), which no registry serves: written from the app's calls. */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A table filled by a {@link BaseExcelPanelAdapter}: the column titles on top (after the corner
 * view when there are row titles), then one line per row: its row title and its cells. Rows
 * scroll vertically (a RecyclerView); the whole table scrolls horizontally.
 */
public class ExcelPanel extends FrameLayout {
    private final LinearLayout header;
    private final RecyclerView rows;
    private final RowAdapter rowAdapter = new RowAdapter();
    private BaseExcelPanelAdapter<?, ?, ?> adapter;
    private View topLeftView;
    private final List<RecyclerView.ViewHolder> topHolders = new ArrayList<>();

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExcelPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike the ExcelPanel library, which keeps the row titles fixed on the left while the
        // cells scroll sideways, this stub puts the whole table in one horizontal scroller, so the
        // row titles scroll out of view along with the cells; only the header row stays in place
        // vertically, because it sits outside the row list.
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        table.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        rows.setAdapter(rowAdapter);
        table.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
        scroller.addView(table, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseExcelPanelAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        topLeftView = null;
        topHolders.clear();
        if (adapter != null) {
            adapter.attach(this);
        }
        onDataChanged();
    }

    /** Rebuilds the header and rebinds the rows after the adapter's data changed. */
    void onDataChanged() {
        header.removeAllViews();
        if (adapter != null && adapter.hasColumnTitles()) {
            if (adapter.hasRowTitles()) {
                if (topLeftView == null) {
                    topLeftView = adapter.onCreateTopLeftView();
                }
                if (topLeftView != null) {
                    header.addView(topLeftView);
                }
            }
            int columns = adapter.getColumnCount();
            for (int column = 0; column < columns; column++) {
                if (column == topHolders.size()) {
                    topHolders.add(adapter.onCreateTopViewHolder(header, 0));
                }
                RecyclerView.ViewHolder holder = topHolders.get(column);
                adapter.onBindTopViewHolder(holder, column);
                header.addView(holder.itemView);
            }
        }
        rowAdapter.notifyDataSetChanged();
    }

    /** One line of the table: the row title's view (if any) and the cell views. */
    private static final class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout line;
        RecyclerView.ViewHolder left;
        final List<RecyclerView.ViewHolder> cells = new ArrayList<>();

        RowHolder(LinearLayout line) {
            super(line);
            this.line = line;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.getRowCount();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout line = new LinearLayout(parent.getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(line);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int row) {
            if (adapter.hasRowTitles()) {
                if (holder.left == null) {
                    holder.left = adapter.onCreateLeftViewHolder(holder.line, 0);
                    holder.line.addView(holder.left.itemView, 0);
                }
                if (row < adapter.getRowTitleCount()) {
                    holder.left.itemView.setVisibility(View.VISIBLE);
                    adapter.onBindLeftViewHolder(holder.left, row);
                } else {
                    holder.left.itemView.setVisibility(View.INVISIBLE);
                }
            } else if (holder.left != null) {
                holder.line.removeView(holder.left.itemView);
                holder.left = null;
            }
            int columns = adapter.getColumnCount();
            while (holder.cells.size() < columns) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(holder.line, 0);
                holder.cells.add(cell);
                holder.line.addView(cell.itemView);
            }
            for (int column = 0; column < holder.cells.size(); column++) {
                RecyclerView.ViewHolder cell = holder.cells.get(column);
                if (column < columns) {
                    cell.itemView.setVisibility(View.VISIBLE);
                    adapter.onBindCellViewHolder(cell, row, column);
                } else {
                    cell.itemView.setVisibility(View.GONE);
                }
            }
        }
    }
}
