/*
 * Tests for a supplier's console and the screens it opens: earnings, rights, shipments and the
 * sales table. console() logs in through the Mine tab's role badge. The tests then follow each
 * screen from the console or from the list above it. rows(), table() and find() turn RecyclerViews
 * into lines of text for comparison. pick() opens a date filter, taps a bound and confirms it. All
 * figures are those of supplier 13800000007.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.SalesDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity.SupervisionJobsTest;

import org.junit.Test;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The supplier's console, its shipment statistics, earnings and rights. */
public class SupplierJobsTest extends ShopAppTest {

    /** Logs in and opens the console as the supplier does: the role badge on the Mine tab. */
    public static SupplierActivity console(String phone) throws InterruptedException {
        // home takes the badge text to tap and the screen class that badge opens.
        return SupervisionJobsTest.home(phone, "供应商", SupplierActivity.class);
    }

    /** The texts of each row of the list, one line each. */
    public static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        // Rows are counted from the adapter, not from the views currently laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The trailing " |" that shows leaves after the last text is removed, so "a | b |"
            // becomes "a | b". Each row ends in "\n", so an empty list gives "".
            text.append(shows(row(list, i)).replaceAll(" \\|$", "")).append("\n");
        }
        return text.toString();
    }

    /**
     * open is the button that shows the picker and bound is the field to set (start or end).
     * tv_finish confirms the date the picker shows.
     */
    private static void pick(android.app.Activity screen, int open, int bound) {
        click(screen, open);
        click(screen, bound);
        click(screen, R.id.tv_finish);
    }

    @Test
    public void consoleShowsTheSupplierTodaysAndAllEarningsAndRights() throws Exception {
        SupplierActivity console = console("13800000007");
        // All three figures are checked together, since they may arrive in any order.
        waitFor("the supplier's figures", () -> text(console, R.id.tv_total_money).equals("￥ 553.50")
                && text(console, R.id.tv_today_money).equals("￥ 165.50") && text(console, R.id.tv_account).equals("79"));
        assertEquals("周氏美妆供应链有限公司 | 地址:北京市通州区新华大街66号 | 公司电话：010-81500007 |", shows(console.findViewById(R.id.ll_supplier_is_info)));
        // The no-info placeholder stays hidden once the supplier's details are shown.
        assertTrue(!console.findViewById(R.id.tv_supplier_no_info).isShown());

        // Each detail screen is opened from the console, which stays the launcher for follow.
        click(console, R.id.ll_supplier_profit);
        SupplierProfitActivity rights = follow(console, SupplierProfitActivity.class);
        waitFor("the rights", () -> text(rights, R.id.tv_service).startsWith("供应商可在平台供货"));

        click(console, R.id.ll_today_profit);
        TodayProfitActivity today = follow(console, TodayProfitActivity.class);
        // The wait needs both the adapter and the count, since the count text can appear before
        // the list is bound.
        waitFor("today's earnings", () -> today.<RecyclerView>findViewById(R.id.recycle_view).getAdapter() != null
                && text(today, R.id.tv_supplier_today_count).equals("2"));
        assertEquals("￥165.50", text(today, R.id.tv_supplier_today_profit));
        assertTrue(rows(today.findViewById(R.id.recycle_view)).startsWith("示例店西单店 进货 草本洗发水"));

        click(console, R.id.ll_total_profit);
        TotalProfitActivity total = follow(console, TotalProfitActivity.class);
        RecyclerView list = total.findViewById(R.id.recycle_view);
        // There are 4 records in total worth 553.50; today's 2 of them make up the 165.50 above.
        waitFor("all earnings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
                && text(total, R.id.tv_supplier_today_count).equals("4"));
        assertEquals("￥553.50", text(total, R.id.tv_supplier_today_profit));
        // Setting the start to today narrows the 4 records to the 2 of today.
        pick(total, R.id.title_right_im, R.id.tv_start_time); // from today on
        waitFor("the earnings from today", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(rows(list).contains("+120.00"));
    }

    @Test
    public void shipmentsFilteredByCategoryAndDayOpenTheSalesTable() throws Exception {
        SupplierActivity console = console("13800000007");
        waitFor("the supplier", () -> text(console, R.id.tv_account).equals("79"));
        click(console, R.id.ll_Shipment_account);
        ShipmentAccountActivity shipments = follow(console, ShipmentAccountActivity.class);
        RecyclerView list = shipments.findViewById(R.id.recycle_view);
        // The three goods ship 65 + 12 + 15 = 92, and their gifts 9 + 0 + 4 = 13 match the
        // description line.
        waitFor("the shipments", () -> list.getAdapter().getItemCount() == 3 && text(shipments, R.id.tv_account_number).equals("92"));
        assertEquals("（其中13是赠送给会员）", text(shipments, R.id.tv_dedcriprion));
        assertEquals("玻尿酸补水面膜 | 65 | 其中9是赠送给会员 | 分类：美妆护肤\n氨基酸洁面乳 | 12 | 其中0是赠送给会员 | 分类：美妆护肤\n"
                + "草本洗发水 | 15 | 其中4是赠送给会员 | 分类：个护清洁\n", rows(list));

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = shipments.findViewById(R.id.fragment_search_material_srl);
        // autoLoadMore requests page 2; the state returns to None when loading ends, and the count
        // stays 3 because that page is empty.
        refresh.autoLoadMore();
        waitFor("page 2, empty", () -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(3, list.getAdapter().getItemCount());

        click(shipments, R.id.ll_category); // a filter shows its first page
        RecyclerView categories = shipments.findViewById(R.id.recycle_category);
        // There are 7 categories. Row 1 (个护清洁) leaves only the shampoo, and row 0 (美妆护肤) leaves
        // the two beauty goods.
        waitFor("the categories", () -> categories.getAdapter().getItemCount() == 7);
        row(categories, 1).findViewById(R.id.ll_view).performClick();
        waitFor("the care goods", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).startsWith("草本洗发水"));
        click(shipments, R.id.ll_category);
        row(categories, 0).findViewById(R.id.ll_view).performClick();
        waitFor("the beauty goods", () -> list.getAdapter().getItemCount() == 2);
        pick(shipments, R.id.ll_sell_time, R.id.tv_start_time); // shipped from today on
        // Of the beauty goods, only the mask shipped today: 20 units, 3 of them gifts.
        waitFor("today's shipments", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("玻尿酸补水面膜 | 20 | 其中3是赠送给会员 | 分类：美妆护肤\n", rows(list));

        row(list, 0).findViewById(R.id.ll_view).performClick();
        SalesDetailsActivity sales = follow(shipments, SalesDetailsActivity.class);
        // The sales table has a header and four data rows, so it shows five lines.
        waitFor("the sales table", () -> table(sales).split("\n").length == 5);
        assertEquals("玻尿酸补水面膜 | 17 | 其中3是赠送给会员 | 分类:美妆护肤", text(sales, R.id.sales_details_title_tv)
                + " | " + text(sales, R.id.sales_details_sale_number_tv) + " | "
                + text(sales, R.id.sales_details_vip_number_tv) + " | " + text(sales, R.id.sales_details_category_tv));
        assertTrue(table(sales).startsWith("日期 | 门店 | 出货数 | 赠送会员\n2024-03-10 | 示例店王府井店 | 30 | 5\n"));
    }

    /** The rows of the sales table (an ExcelPanel), one line each. */
    public static String table(android.app.Activity sales) {
        // The ExcelPanel keeps its rows in a nested RecyclerView. The result is "" when there is
        // none or it is still empty, so waits can poll this safely.
        RecyclerView rows = find(sales.findViewById(R.id.content_container));
        return rows == null || rows.getAdapter().getItemCount() == 0 ? "" : rows(rows);
    }

    /**
     * This is a depth-first search: the view itself first, then each child in order. The loop
     * condition ends at once for views that are not groups, so they return null.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
