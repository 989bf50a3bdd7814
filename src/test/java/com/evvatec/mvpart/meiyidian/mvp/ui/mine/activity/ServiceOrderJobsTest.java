/*
 * Walks the service order screens for seeded users: the status tabs and search, the details with
 * use counts and redemption records, cancelling, paying, evaluating and contacting the store.
 * serviceTab and details wrap helpers shared with the product order tests, passing in this
 * screen's pager, list and details class. searchIn picks a search type from a popup. A change such
 * as a cancelled or paid order is checked both on screen and through the backend's order status.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.OrderPaymentActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.PaymentCompletedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.clickText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderJobsTest.chatWith;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderJobsTest.confirm;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderJobsTest.fromMineTab;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderJobsTest.payFromBalance;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderJobsTest.qrCode;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My service orders. User 13800000001 has in the seed 1423 (王府井店) and 1426 (西单店)
 * unpaid, 1422 (头皮养护, one use) and 1421 (推拿 x3: six uses, four of them used) in use, 1424 used
 * up and evaluated, 1425 cancelled; user 13800000002 (VIP, 520.50) has 1432 unpaid.
 */
public class ServiceOrderJobsTest extends ShopAppTest {

    /**
     * The tab counts used here show tab 0 holding all six of the user's orders, tab 1 the unpaid
     * ones and tab 2 those in use.
     */
    private static RecyclerView serviceTab(ServiceOrderActivity orders, int tab, int rows) throws InterruptedException {
        return tab(orders, R.id.service_order_vp, tab, R.id.fragment_service_order_rv, rows);
    }

    private static ServiceOrderDetailsActivity details(ServiceOrderActivity orders, int tab, int rows, int position, String shown)
            throws InterruptedException {
        // On the all tab, row 0 is order 1423, row 3 is 1421, row 4 is 1424 and row 5 is the
        // cancelled one.
        return ProductOrderJobsTest.details(orders, row(serviceTab(orders, tab, rows), position), ServiceOrderDetailsActivity.class, shown);
    }

    private static void searchIn(ServiceOrderSearchActivity search, String type) {
        click(search, R.id.service_order_search_type_tv);
        // The type is chosen by its label in the popup the type button opens; picking it runs the
        // search again with the text already in the input.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), type);
    }

    @Test
    public void serviceOrdersByStatusAndSearched() throws Exception {
        ServiceOrderActivity orders = fromMineTab("13800000001", R.id.mine_service_order_use, ServiceOrderActivity.class);
        // Opened from the in-use entry, the pager starts on tab 2 rather than tab 0.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.service_order_vp)).getCurrentItem()); // 消费中
        assertEquals("示例店西单店 | 消费中 | 中式推拿 | 60分钟 | 168.00 | ×3 | 扫码 | 共3件商品  实付: | 504.00 |",
                shows(row(serviceTab(orders, 2, 2), 1)));
        assertTrue(shows(row(serviceTab(orders, 1, 2), 0)).startsWith("示例店王府井店 | 待付款 | 深层清洁面部护理 | 单次 | 198.00 | ×1 | 取消订单 | 付款"));
        // The all tab lists six orders, with the cancelled one last.
        assertEquals("示例店国贸店 | 已取消 | 中式推拿 | 90分钟 | 238.00 | ×1 | 共1件商品  实付: | 238.00 |", shows(row(serviceTab(orders, 0, 6), 5)));

        click(orders, R.id.title_right_im);
        ServiceOrderSearchActivity search = follow(orders, ServiceOrderSearchActivity.class);
        EditText input = search.findViewById(R.id.service_order_search_input_edt);
        input.setText("推拿");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword search matches service names, and three orders contain this one.
        waitFor("the orders of 推拿", () -> items(search, R.id.fragment_service_order_rv) == 3);
        input.setText("王府井");
        // The shop type matches store names, giving the two orders at that store.
        searchIn(search, "商铺");
        waitFor("the orders of 王府井店", () -> items(search, R.id.fragment_service_order_rv) == 2);
        input.setText("1422");
        // By order number, a fragment of the number is enough: 1422 matches a single order.
        searchIn(search, "订单号");
        waitFor("order 202403081422", () -> items(search, R.id.fragment_service_order_rv) == 1);
        ProductOrderJobsTest.details(search, row(search.findViewById(R.id.fragment_service_order_rv), 0),
                ServiceOrderDetailsActivity.class, "202403081422");
    }

    @Test
    public void serviceOrderDetailsShowTheUsesLeftAndTheRecords() throws Exception {
        ServiceOrderActivity orders = fromMineTab("13800000001", R.id.mine_service_order_ll, ServiceOrderActivity.class);
        ServiceOrderDetailsActivity inUse = details(orders, 0, 6, 3, "202403021421");
        // The counts read total, used and left, so 6 − 4 = 2; only the first two redemption
        // records show before the see-more link.
        assertTrue(shows(inUse).contains("消费中 | 您的订单已付款，快去线下享受服务吧！ | 投诉 | 评价 | 扫码 | 6次 | 4次 | 2次"
                + " | 2024-03-03 15:00:00 | 验劵：1次 | 2024-03-09 15:00:00 | 验劵：2次 | 查看更多 | 202403021421"));
        // Expanded, all three records show: 1 + 2 + 1 = 4 uses, matching the used count.
        click(inUse, R.id.service_order_details_check_more_tv);
        assertEquals(3, items(inUse, R.id.service_order_details_expenses_record_rv));
        assertTrue(shows(inUse).contains("验劵：2次 | 2024-03-16 15:00:00 | 验劵：1次 | 202403021421"));
        click(inUse, R.id.service_order_details_qr_code_iv);
        // The order's QR code holds its order number.
        assertEquals("202403021421", qrCode());

        ServiceOrderDetailsActivity usedUp = details(orders, 0, 6, 4, "202402251424");
        // A used-up order offers buying again and viewing the review in place of scanning, with 0
        // uses left.
        assertTrue(shows(usedUp).contains("交易成功 | 订单已经交易成功 | 投诉 | 再次购买 | 查看评价 | 1次 | 1次 | 0次 | 2024-02-26 15:00:00 | 验劵：1次"));
    }

    @Test
    public void cancelOrPayAServiceOrderFromTheListOrItsDetails() throws Exception {
        ServiceOrderActivity orders = fromMineTab("13800000001", R.id.mine_service_order_pay, ServiceOrderActivity.class);
        // Cancelling from the list goes through the confirm dialog; the unpaid tab then drops to
        // one row, and the backend gives 1423 status 6.
        row(serviceTab(orders, 1, 2), 0).findViewById(R.id.item_product_order_cancel_order_tv).performClick();
        confirm();
        waitFor("the cancelled order", () -> "订单已取消".equals(toast()));
        serviceTab(orders, 1, 1);
        assertEquals("6", shop().orderStatus("1423"));

        // The remaining unpaid order, 1426, now sits at row 0.
        ServiceOrderDetailsActivity details = details(orders, 1, 1, 0, "202406011426");
        click(details, R.id.service_order_details_pay_tv);
        OrderPaymentActivity pay = follow(details, OrderPaymentActivity.class);
        // The payment screen gets the product type and the order's price as string extras.
        assertEquals("1", pay.getIntent().getStringExtra("productType"));
        assertEquals("168.00", pay.getIntent().getStringExtra("price"));
        // The details screen is still there beneath the payment screen, so it can cancel 1426
        // directly; it switches in place to the cancelled state.
        click(details, R.id.service_order_details_cancel_order_tv);
        confirm();
        waitFor("the cancelled order", () -> shows(details).contains("已取消 | 订单已取消"));
        assertEquals("6", shop().orderStatus("1426"));

        ServiceOrderActivity vip = fromMineTab("13800000002", R.id.mine_service_order_pay, ServiceOrderActivity.class);
        row(serviceTab(vip, 1, 1), 0).findViewById(R.id.item_product_order_pay_tv).performClick();
        OrderPaymentActivity fromList = follow(vip, OrderPaymentActivity.class);
        // The balance line loads asynchronously, so it is waited for.
        waitFor("the balance", () -> shows(fromList).contains("余额（￥520.50）"));
        PaymentCompletedActivity done = payFromBalance(fromList);
        // Paying from the balance moves the order to status 4 and takes 520.50 − 362.50 = 158.00.
        assertEquals("4", shop().orderStatus("1432"));
        assertEquals("362.50", shop().money("2"));
        click(done, R.id.payment_completed_other_tv); // 查看订单: the service orders, not a product order's details
        follow(done, ServiceOrderActivity.class);
    }

    @Test
    public void evaluateAServiceOrderThenOnlyItsReviewIsOffered() throws Exception {
        ServiceOrderActivity orders = fromMineTab("13800000001", R.id.mine_service_order_use, ServiceOrderActivity.class);
        // Row 0 of the in-use tab is 1422, the single-use order.
        ServiceOrderDetailsActivity details = details(orders, 2, 2, 0, "202403081422");
        click(details, R.id.service_order_details_evaluation_tv);
        ProductEvaluationActivity evaluation = follow(details, ProductEvaluationActivity.class);
        type(evaluation, R.id.product_evaluation_evaluste_content_edt, "头皮很舒服");
        click(evaluation, R.id.product_evaluation_submit_btn);
        // Both texts are required: with only the product review filled, submitting is refused with
        // a toast asking for the shop review.
        assertEquals("请填写商铺评价内容", toast());
        type(evaluation, R.id.product_evaluation_evaluation_content_edt, "技师很耐心");
        click(evaluation, R.id.product_evaluation_submit_btn);
        waitFor("the evaluation", evaluation::isFinishing);

        returnTo(details);
        // Back on the details, the screen reloads and swaps the evaluate button for the
        // view-reviews one.
        waitFor("the evaluated order", () -> details.findViewById(R.id.service_order_details_view_reviews_tv).isShown());
        assertEquals(View.GONE, details.findViewById(R.id.service_order_details_evaluation_tv).getVisibility());
        assertEquals("4", shop().orderStatus("1422"));
        click(details, R.id.service_order_details_view_reviews_tv);
        ViewReviewsActivity review = follow(details, ViewReviewsActivity.class);
        waitFor("the review", () -> shows(review).contains("技师很耐心"));
        // Besides the two texts, the review shows every rating as good; the ratings were never
        // touched here, so these are their starting values.
        assertEquals("查看评价 | 好评 | 头皮很舒服 | 好评 | 好评 | 好评 | 好评 | 技师很耐心 |", shows(review));
    }

    @Test
    public void contactCallOrOpenTheStoreFromTheServiceOrderDetails() throws Exception {
        ServiceOrderActivity orders = fromMineTab("13800000001", R.id.mine_service_order_ll, ServiceOrderActivity.class);
        ServiceOrderDetailsActivity xidan = details(orders, 0, 6, 3, "202403021421");
        click(xidan, R.id.service_order_details_contact_seller_rl);
        // Contacting the seller opens a chat with the store named on the order.
        chatWith(xidan, "示例店西单店");
        click(xidan, R.id.service_order_details_class_phone_rl);
        // The phone row starts an activity whose data is the store's number as a tel: URI.
        assertEquals("tel:010-66020002", shadowOf(xidan).getNextStartedActivity().getDataString());
        click(xidan, R.id.service_order_details_store_ll);
        // The store link passes the store id as a string extra, which is 2 for this order.
        assertEquals("2", follow(xidan, StoreDetailsActivity.class).getIntent().getStringExtra("storeId"));

        // An unpaid order at another store offers the same contact, and chats with that store.
        ServiceOrderDetailsActivity wangfujing = details(orders, 0, 6, 0, "202406011423");
        click(wangfujing, R.id.service_order_details_contact_seller_rl);
        chatWith(wangfujing, "示例店王府井店");
    }
}
