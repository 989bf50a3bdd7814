/* Stand-in for ExcelPanel (cn.zhouchaoyuan.excelpanel), which no registry serves: written from the app's calls. */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The data and views of an {@link ExcelPanel} table: row titles (down the left), column titles
 * (along the top) and the cells, one list per row. A subclass creates and binds the views of the
 * cells, the top titles, the left titles and the top-left corner.
 * <p>
 * The table has max(cells.size(), rowTitles.size()) rows and as many columns as the longest of
 * the cell rows and columnTitles. A missing title list (null or empty) leaves that header out
 * (the corner shows only when both are there). Cells past the end of a shorter row are still
 * bound; {@link #getCell} gives null for them.
 *
 * @param <R> row title type
 * @param <C> column title type
 * @param <M> cell type
 */
public abstract class BaseExcelPanelAdapter<R, C, M> {
    protected Context context;
    private List<R> rowTitles;
    private List<C> columnTitles;
    private List<List<M>> cells;
    private ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the whole table (each argument may be null) and shows it. */
    public void setAllData(List<R> rowTitles, List<C> columnTitles, List<List<M>> cells) {
        this.rowTitles = rowTitles;
        this.columnTitles = columnTitles;
        this.cells = cells;
        if (panel != null) {
            panel.onDataChanged();
        }
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    /** The corner above the row titles and left of the column titles. */
    public abstract View onCreateTopLeftView();

    public R getRowTitle(int row) {
        return rowTitles != null && row >= 0 && row < rowTitles.size() ? rowTitles.get(row) : null;
    }

    public C getColumnTitle(int column) {
        return columnTitles != null && column >= 0 && column < columnTitles.size() ? columnTitles.get(column) : null;
    }

    public M getCell(int row, int column) {
        if (cells == null || row < 0 || row >= cells.size()) {
            return null;
        }
        List<M> cellRow = cells.get(row);
        return cellRow != null && column >= 0 && column < cellRow.size() ? cellRow.get(column) : null;
    }

    public int getRowCount() {
        return Math.max(cells == null ? 0 : cells.size(), rowTitles == null ? 0 : rowTitles.size());
    }

    public int getColumnCount() {
        int count = columnTitles == null ? 0 : columnTitles.size();
        if (cells != null) {
            for (List<M> cellRow : cells) {
                if (cellRow != null) {
                    count = Math.max(count, cellRow.size());
                }
            }
        }
        return count;
    }

    boolean hasRowTitles() {
        return rowTitles != null && !rowTitles.isEmpty();
    }

    boolean hasColumnTitles() {
        return columnTitles != null && !columnTitles.isEmpty();
    }

    int getRowTitleCount() {
        return rowTitles == null ? 0 : rowTitles.size();
    }

    void attach(ExcelPanel panel) {
        this.panel = panel;
    }
}
