/*
 * Follows a supervisor into one managed franchisee and checks its sales screens. These are the
 * shipping statistics, whose category and period filters narrow the list and whose rows open a
 * sales table and then product or service details, and the memberships sold, one tab per level.
 * franchiseeLink logs in as the supervisor, opens the franchisee list, checks that the fifth row
 * is the expected store and clicks the given link on it. Each test follows from that list to the
 * screen the link opens and waits for the backend's data to fill its lists.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity.ManageFranchiseeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity.SupervisionJobsTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity.SupervisionMainActivity;

import org.junit.Test;

import java.util.Calendar;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.NearbyStoreJobsTest.tap;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SupplierJobsTest.rows;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SupplierJobsTest.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A managed franchisee's sales: its shipping statistics, one product's sales table, the memberships it sold. */
public class FranchiseeSalesJobsTest extends ShopAppTest {

    /** The supervisor's franchisees, and the link of the row of 示例店王府井店 (the last, the oldest). */
    private static ManageFranchiseeActivity franchiseeLink(int link) throws InterruptedException {
        // Logs in by phone with the supervisor role through SupervisionJobsTest.home.
        SupervisionMainActivity home = SupervisionJobsTest.home("13800000005", "督导", SupervisionMainActivity.class);
        // The total franchisee figure of 5 on the home screen is why the list below is expected to
        // hold five rows.
        waitFor("the figures", () -> text(home, R.id.supervision_main_total_alliance_business_tv).equals("5(家)"));
        click(home, R.id.supervision_main_total_alliance_business_ll);
        ManageFranchiseeActivity franchisees = follow(home, ManageFranchiseeActivity.class);
        RecyclerView list = franchisees.findViewById(R.id.franchisees_number_rv);
        waitFor("the franchisees", () -> list.getAdapter().getItemCount() == 5);
        // Index 4 is the last of the five rows. The name check guards that order, so the link
        // clicked belongs to the intended store.
        View wangfujing = row(list, 4);
        assertEquals("示例店王府井店", ((TextView) wangfujing.findViewById(R.id.item_franchisees_number_name_tv)).getText().toString());
        wangfujing.findViewById(link).performClick();
        // Returns the list activity, since the screen opened by the click is started from it and
        // callers follow from there.
        return franchisees;
    }

    @Test
    public void shippingStatisticsByCategoryAndDatesOpenEachProductsSalesTable() throws Exception {
        ShippingStatisticsActivity shipping = follow(franchiseeLink(R.id.item_franchisees_number_shipping_statistics_tv),
                ShippingStatisticsActivity.class);
        RecyclerView list = shipping.findViewById(R.id.shipping_statistics_rv);
        // The test also waits for categoryPopupWindow, because the category filter clicks later
        // read its content view.
        waitFor("the shipments", () -> list.getAdapter().getItemCount() == 3 && shipping.categoryPopupWindow != null);
        // Title, cumulative total and the count given to members are joined with spaces into one
        // string.
        assertEquals("加盟商出货统计 70 （其中10是赠送给会员）", text(shipping, R.id.title_center_text) + " "
                + text(shipping, R.id.shipping_statistics_cumulative_sales_tv) + " " + text(shipping, R.id.shipping_statistics_vip_number_tv));

        // Row 2 is a service and row 0 a product. Both open SalesDetailsActivity, but its goods
        // link leads to ServiceDetailsActivity or ProductDetailsActivity accordingly.
        row(list, 2).performClick(); // a service
        SalesDetailsActivity service = follow(shipping, SalesDetailsActivity.class);
        // A table has a header line plus one line per sale, so 2 lines means one sale and, further
        // on, 3 lines means two.
        waitFor("the service's sales", () -> table(service).split("\n").length == 2);
        assertEquals("深层清洁面部护理 8 其中2是赠送给会员", text(service, R.id.sales_details_title_tv) + " "
                + text(service, R.id.sales_details_sale_number_tv) + " " + text(service, R.id.sales_details_vip_number_tv));
        click(service, R.id.goods_ll);
        // The details screen receives the item's id as the productId string extra.
        assertEquals("5", follow(service, ServiceDetailsActivity.class).getIntent().getStringExtra("productId"));
        row(list, 0).performClick(); // a product
        SalesDetailsActivity product = follow(shipping, SalesDetailsActivity.class);
        waitFor("the product's sales", () -> table(product).split("\n").length == 3);
        assertTrue(table(product).startsWith("日期 | 门店 | 出货数 | 赠送会员\n2024-03-10 | 示例店王府井店 | 30 | 5\n"));
        assertEquals("分类:美妆护肤 50", text(product, R.id.sales_details_category_tv) + " " + text(product, R.id.sales_details_sale_number_tv));
        click(product, R.id.goods_ll);
        assertEquals("1", follow(product, ProductDetailsActivity.class).getIntent().getStringExtra("productId"));

        click(shipping, R.id.shipping_statistics_category_check);
        // Row 4 of the category popup narrows the list to the single service row.
        row(shipping.categoryPopupWindow.getContentView().findViewById(R.id.popupwindow_category_rv), 4).performClick(); // 美容服务
        waitFor("the beauty services", () -> list.getAdapter().getItemCount() == 1);
        click(shipping, R.id.shipping_statistics_category_check);
        row(shipping.categoryPopupWindow.getContentView().findViewById(R.id.popupwindow_category_rv), 0).performClick(); // 美妆护肤
        // With row 0's category, the two product rows remain, and their 62 is the unfiltered 70
        // less the service's 8.
        waitFor("the beauty goods", () -> list.getAdapter().getItemCount() == 2 && text(shipping, R.id.shipping_statistics_cumulative_sales_tv).equals("62"));

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The period popup's content view is kept so the year choices and the finish tab can be
        // tapped while it shows.
        View period = shipping.periodPopupWindow.getContentView();
        click(shipping, R.id.shipping_statistics_time_check);
        // Choosing only a start year and closing the popup is rejected with the missing end-time
        // toast.
        tap(period, (year - 1) + "年"); // from a year ago
        click(shipping, R.id.shipping_statistics_time_check);
        assertEquals("结束时间未选择", toast());
        click(shipping, R.id.shipping_statistics_time_check);
        // The finish tab must be selected before tapping the current year sets the end of the
        // period.
        period.findViewById(R.id.rb_finish).performClick();
        tap(period, year + "年"); // until today
        click(shipping, R.id.shipping_statistics_time_check);
        // From last year up to today, the product list shrinks to one row with 20 sold.
        waitFor("this year's beauty goods", () -> list.getAdapter().getItemCount() == 1
                && text(shipping, R.id.shipping_statistics_cumulative_sales_tv).equals("20"));
        assertTrue(rows(list).startsWith("玻尿酸补水面膜"));
    }

    @Test
    public void membershipsSoldOneTabPerLevelWithItsSales() throws Exception {
        MembersSoldNumberActivity sold = follow(franchiseeLink(R.id.item_franchisees_number_members_sold_number_tv),
                MembersSoldNumberActivity.class);
        // pages counts the pager's pages, one per membership level, here two.
        waitFor("a tab per level", () -> pages(sold.findViewById(R.id.members_sold_number_vp)) == 2);
        assertEquals("优享会员(2) | 尊享会员(1) |", shows(sold.findViewById(R.id.members_sold_number_mi)));
        // The fragment manager's fragments are taken in tab order, first level first, to reach
        // each tab's own list.
        java.util.List<Fragment> tabs = sold.getSupportFragmentManager().getFragments();
        RecyclerView first = tabs.get(0).getView().findViewById(R.id.members_sold_number_rv);
        RecyclerView second = tabs.get(1).getView().findViewById(R.id.members_sold_number_rv);
        waitFor("each level's sales", () -> first.getAdapter().getItemCount() == 2 && second.getAdapter().getItemCount() == 1);
        // Each row shows the price, the buyer and the level bought, and the time, newest first.
        assertEquals("+99.00 | 普通用户小美 开通优享会员 | 2024-04-01 12:00:00\n+99.00 | 优享会员小丽 开通优享会员 | 2024-03-05 10:00:00\n", rows(first));
        assertTrue(rows(second).startsWith("+299.00 | 运营专员吴 开通尊享会员"));
    }
}
