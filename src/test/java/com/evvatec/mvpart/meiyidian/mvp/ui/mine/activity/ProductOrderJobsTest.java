/*
 * Robolectric tests that drive a user's product-order screens against a seeded backend and check
 * both the screen text and the backend state read through shop(). Each test opens the order screen
 * from a Mine-tab entry, waits until a status tab's list holds an exact number of rows, then opens
 * an order's details, acts on it, or opens the screens it leads to. The helpers build on one
 * another: fromMineTab follows the activity the tab entry starts, goodsTab narrows tab to the
 * goods-order ids, and details taps a row and waits for the opened screen to show the expected
 * order. Actions inside one test change the backend, so each later row count depends on the steps
 * before it. Dialogs and popups are always read as the latest one shown, so each must be read
 * straight after the tap that opens it.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.ShopEvaluationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.OrderPaymentActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.PaymentCompletedActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RatingBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.time.Duration;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.count;
import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.galleryHolds;
import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.page;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest.checkOut;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest.pickStore;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest.submit;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.clickText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My product orders: the lists by status and the search, an order's details, acting
 * on it, its shipment, its evaluation, its store. User 13800000001 has eleven goods orders in the
 * seed: 1409 and 1410 unpaid, 1407 and 1408 to ship, 1401 (platform delivery, 顺丰), 1402 (pick-up)
 * and 1403 (platform delivery, 圆通) shipped, 1404 (store delivery) and 1405 (platform) received,
 * 1406 evaluated (with a complaint the platform answered), 1411 cancelled.
 */
public class ProductOrderJobsTest extends ShopAppTest {

    /** Logs in and taps the Mine tab's entry, which must open the screen. */
    public static <T extends Activity> T fromMineTab(String phone, int entry, Class<T> screen) throws Exception {
        // Logging in must come before MainActivity is opened, so the Mine tab's entries act for
        // this user. The private overload skips this step because the coupon test has already
        // logged in during checkout.
        loginAs(phone);
        return fromMineTab(entry, screen);
    }

    /** Taps the Mine tab's entry, which must open the screen. */
    private static <T extends Activity> T fromMineTab(int entry, Class<T> screen) {
        // A new MainActivity is opened on every call, so the activities started in an earlier call
        // do not affect this one.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        click(main, entry);
        // The activity the entry started is taken as the requested screen, and it comes off main's
        // queue of started activities first.
        T opened = follow(main, screen);
        // getNextStartedActivity removes each intent it returns, so this empty loop drains every
        // other activity main started. Without it, the next started-activity check on main could
        // pick up a stale intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Home tab's location permission request
        }
        return opened;
    }

    /** The list of the order screen's tab, once it shows this many orders. */
    public static RecyclerView tab(Activity orders, int pager, int tab, int list, int rows) throws InterruptedException {
        // page is given the pager and returns the fragment at the tab's index, whose view may not
        // be created yet.
        Fragment fragment = page(orders.findViewById(pager), tab);
        // The wait ends only on an exact count. A list that has too many or too few rows never
        // ends it, so the count also acts as an assertion about the orders in that tab.
        waitFor(rows + " orders in tab " + tab, () -> fragment.getView() != null && count(fragment.getView().findViewById(list)) == rows);
        // The view is read again after the wait, because before the wait it can still be null.
        return fragment.getView().findViewById(list);
    }

    /**
     * Tab indexes as these tests use them: 0 all, 1 unpaid, 2 to ship, 3 shipped, 4 received, 5
     * evaluated, 6 cancelled. For example, tab 1 holds the two seeded unpaid orders.
     */
    private static RecyclerView goodsTab(ProductOrderActivity orders, int tab, int rows) throws InterruptedException {
        return tab(orders, R.id.product_order_vp, tab, R.id.fragment_product_order_rv, rows);
    }

    /** Opens an order's details by tapping the first line of its row, as the user does. */
    public static <T extends Activity> T details(Activity from, View row, Class<T> screen, String shown) throws InterruptedException {
        row((RecyclerView) row.findViewById(R.id.item_product_order_rv), 0).performClick();
        T details = follow(from, screen);
        // follow only checks the class of the opened screen. Waiting for the given text also ties
        // the screen to the intended order and lets its data finish loading.
        waitFor("the order's details", () -> shows(details).contains(shown));
        return details;
    }

    /** The goods order's details, from the tab's row. */
    private static ProductOrderDetailsActivity details(ProductOrderActivity orders, int tab, int rows, int position, String shown)
            throws InterruptedException {
        // position counts rows in the tab's list. For example, tab 0 with 11 rows at position 6 is
        // the platform-delivered order 1401.
        return details(orders, row(goodsTab(orders, tab, rows), position), ProductOrderDetailsActivity.class, shown);
    }

    /** Taps the confirm button of the dialog shown last. */
    public static void confirm() {
        // This must come straight after the tap that showed the confirmation dialog, because any
        // later dialog would become the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.determine_tv).performClick();
    }

    /** What the QR code in the dialog shown last says. */
    public static String qrCode() throws Exception {
        // The image is read from the latest dialog, so the QR dialog must be the last one shown.
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qr_code_iv);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One int per pixel. A 300 by 300 code, for example, needs 90000 entries, and a stride of
        // width lays the rows out back to back.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // zxing takes the packed ARGB pixels as its luminance source. The hybrid binarizer turns
        // them into black and white before the QR reader decodes them, and decode throws if it
        // finds no readable code.
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Places an unpaid order of one SKU for pick-up, as a product page's "buy now" does. */
    private static void orderAdd(String userId, String productId, String skuId, String storeId) throws Exception {
        // The order is created directly on the backend, without going through any screen, so the
        // lists later load it like a seeded order.
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "api/v1/order/orderAdd").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            // Every field is sent as a string. The quantity is fixed at 1, and modeDistribution
            // "0" is the pick-up mode named in the method's comment.
            out.write(("{\"userId\":\"" + userId + "\",\"productId\":\"" + productId + "\",\"skuId\":\"" + skuId
                    + "\",\"number\":\"1\",\"allianceBusinessId\":\"" + storeId + "\",\"modeDistribution\":\"0\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request. If the backend rejects the order, the test fails here
        // rather than at a later row count.
        assertEquals(200, post.getResponseCode());
        // Closing the response stream finishes the exchange, so the connection can be released
        // before the next call.
        post.getInputStream().close();
    }

    /** Confirms a payment from the balance on the payment screen and types the password 123456. */
    public static void balancePayment(OrderPaymentActivity pay) throws InterruptedException {
        // The balance option must be selected before confirming. Otherwise the confirm button acts
        // on a different payment method.
        click(pay, R.id.order_payment_balance_rb);
        click(pay, R.id.order_payment_confirm_payment_btn);
        // The password pad is a PopupWindow, so the application's shadow is polled until it has
        // recorded one.
        waitFor("the password pad", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each digit key is found by its label text on the pad and tapped in order, which enters
        // the six-digit password.
        for (char digit : "123456".toCharArray()) {
            clickText(pad, String.valueOf(digit));
        }
    }

    /** Pays on the payment screen from the balance with the password 123456; answers the payment result. */
    public static PaymentCompletedActivity payFromBalance(OrderPaymentActivity pay) throws InterruptedException {
        balancePayment(pay);
        // The payment is checked asynchronously, so the result screen is started later. peek
        // leaves the intent in the queue for follow to consume.
        waitFor("the payment result", () -> shadowOf(pay).peekNextStartedActivity() != null);
        return follow(pay, PaymentCompletedActivity.class);
    }

    /** Sets the rating bar to this many stars, as a tap on that star does. */
    public static void rate(RatingBar bar, int stars) {
        // A star plus its gap is 20dp, converted to pixels with the screen density. At density 2,
        // for example, the step is 40px.
        float step = 20 * bar.getResources().getDisplayMetrics().density; // a star and the gap after it
        // x is the middle of the target star: for 3 stars at a 40px step, 2.5 times 40 gives
        // 100px. Only an ACTION_UP event is sent, at y 1.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (stars - 0.5f) * step, 1, 0));
    }

    /** The goods lines of the cart, as its page shows them. */
    private static String cart() throws InterruptedException {
        // The cart screen is opened on its own with the page extra "0", so it shows the goods
        // lines as the backend now holds them.
        ShoppingCartActivity cart = open(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class).putExtra("page", "0"));
        RecyclerView goods = cart.findViewById(R.id.shopping_cart_child_rv);
        // Here any non-empty cart ends the wait, unlike the exact counts used for the order tabs.
        waitFor("the cart", () -> count(goods) > 0);
        StringBuilder lines = new StringBuilder();
        // Rows are joined with a space, so a contains check can match one whole line of goods.
        for (int i = 0; i < count(goods); i++) {
            lines.append(shows(row(goods, i))).append(" ");
        }
        return lines.toString();
    }

    @Test
    public void productOrdersByStatusPagedFromTheMineTab() throws Exception {
        // Ten extra unpaid pick-up orders of product 4 are added for user 1 at store 3. This
        // raises the all tab from 11 to 21 orders and the unpaid tab from 2 to 12.
        for (int i = 0; i < 10; i++) {
            orderAdd("1", "4", "401", "3");
        }
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_pull, ProductOrderActivity.class);
        // The "pull" entry opens the order screen on tab 3, the orders waiting to be received.
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.product_order_vp)).getCurrentItem()); // 待收货
        // A shipped order's row offers both scanning the code and confirming receipt.
        assertTrue(shows(row(goodsTab(orders, 3, 3), 0)).startsWith("示例店前门店 | 待收货 | 有机红枣 | 500g | 29.90 | ×2 | 扫码 | 确认收货 | 共2件商品  实付: | 69.80"));

        // Only 20 of the 21 orders show at first, so the list loads orders in pages of 20. The
        // newest added unpaid order comes first.
        RecyclerView all = goodsTab(orders, 0, 20);
        assertTrue(shows(row(all, 0)).startsWith("示例店前门店 | 待付款 | 有机红枣 | 500g | 29.90 | ×1 | 取消订单 | 付款 | 共1件商品"));
        ((SmartRefreshLayout) page(orders.findViewById(R.id.product_order_vp), 0).getView().findViewById(R.id.fragment_product_order_srl)).autoLoadMore();
        // autoLoadMore brings in the one remaining order, the seeded cancelled order, as row 20.
        waitFor("the second page", () -> count(all) == 21);
        assertEquals("示例店西单店 | 已取消 | 草本洗发水 | 400ml | 45.00 | ×1 | 共1件商品  实付: | 45.00 |", shows(row(all, 20)));

        // 2 seeded unpaid orders plus the 10 added ones give 12.
        goodsTab(orders, 1, 12);
        assertTrue(shows(row(goodsTab(orders, 2, 2), 1)).startsWith("示例店王府井店 | 待发货 | 玻尿酸补水面膜 | 5片装 | 59.00 | ×1 | 再次购买"));
        assertTrue(shows(row(goodsTab(orders, 4, 2), 1)).contains("氨基酸洁面乳 | 100ml | 79.00 | ×1 | 玻尿酸补水面膜 | 10片装 | 99.00 | ×1 | 评价 | 共2件商品  实付: | 162.00"));
        assertEquals("示例店王府井店 | 玻尿酸补水面膜 | 5片装 | 59.00 | ×1 | 再次购买 | 共1件商品  实付: | 59.00 |", shows(row(goodsTab(orders, 5, 1), 0)));
        // The cancelled tab holds only order 1411.
        goodsTab(orders, 6, 1);
    }

    /** Chooses what the search looks in (商品, 商铺, 订单号) in the type menu. */
    private static void searchIn(ProductOrderSearchActivity search, String type) {
        // The type menu is a popup, so the choice is tapped by its text inside the latest popup
        // window.
        click(search, R.id.product_order_search_type_tv);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), type);
    }

    @Test
    public void productOrdersSearchedByProductShopOrOrderNumber() throws Exception {
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_rl, ProductOrderActivity.class);
        click(orders, R.id.title_right_im);
        ProductOrderSearchActivity search = follow(orders, ProductOrderSearchActivity.class);
        EditText input = search.findViewById(R.id.product_order_search_input_edt);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // nothing typed: nothing searched
        input.setText("面膜");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Four of the user's orders contain a face-mask product.
        waitFor("the orders of 面膜", () -> items(search, R.id.fragment_product_order_rv) == 4);
        assertTrue(shows(row(search.findViewById(R.id.fragment_product_order_rv), 0)).startsWith("示例店王府井店 | 待发货 | 玻尿酸补水面膜"));

        input.setText("西单");
        // No search action follows here. The wait relies on choosing a type re-running the search
        // with the text already typed.
        searchIn(search, "商铺");
        waitFor("the orders of 西单店", () -> items(search, R.id.fragment_product_order_rv) == 3);
        input.setText("1403");
        searchIn(search, "订单号");
        // With the type set to order number, "1403" matches one order.
        waitFor("order 202403131403", () -> items(search, R.id.fragment_product_order_rv) == 1);
        input.setText("会员卡");
        // The type stays on order number, so text that is in no order number finds nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no order", () -> items(search, R.id.fragment_product_order_rv) == 0);

        input.setText("1403");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("order 202403131403", () -> items(search, R.id.fragment_product_order_rv) == 1);
        // A row in the search results opens the same details screen as a row in the order tabs.
        details(search, row(search.findViewById(R.id.fragment_product_order_rv), 0), ProductOrderDetailsActivity.class, "202403131403");
    }

    @Test
    public void productOrderDetailsShowDeliveryStoreAddressMoneyAndTimes() throws Exception {
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_rl, ProductOrderActivity.class);
        // Platform delivery: 59.00 × 2 = 118.00 plus 10.00 freight, with no discount, gives
        // 128.00.
        ProductOrderDetailsActivity platform = details(orders, 0, 11, 6, "202403101401");
        assertEquals("订单详情 | 待收货 | 您的订单正在配送中~ | 平台配送 | 小美 | 13800000001 | 东长安街1号 | 美益点 | ￥118.00 | ￥10.00"
                + " | 扫码 | 确认收货 | 查看物流 | 玻尿酸补水面膜 | 5片装 | 59.00 | ×2 | -￥0.00 | 128.00 | 202403101401 | 联系卖家"
                + " | 2024-03-10 10:00:00 | 2024-03-10 10:05:00 | 2024-03-10 14:00:00 | 投诉 | 拨打电话 |", shows(platform));

        // Store delivery: 79.00 + 99.00 = 178.00, plus 4.00 freight, minus the 20.00 discount,
        // gives 162.00.
        ProductOrderDetailsActivity store = details(orders, 0, 11, 8, "202403051404");
        assertEquals("订单详情 | 交易成功 | 订单已签收，赏个评价吧~ | 店铺配送 | 门店 | 示例店王府井店 | 北京市东城区王府井大街88号1层"
                + " | 小美 | 13800000001 | 东长安街1号 | 示例店王府井店 | ￥178.00 | ￥4.00 | 评价 | 氨基酸洁面乳 | 100ml | 79.00 | ×1"
                + " | 玻尿酸补水面膜 | 10片装 | 99.00 | ×1 | -￥20.00 | 162.00 | 202403051404 | 联系卖家 | 2024-03-05 10:00:00"
                + " | 2024-03-05 10:01:00 | 2024-03-05 11:00:00 | 2024-03-05 12:00:00 | 投诉 | 拨打电话 |", shows(store));

        // Tab 1 with its two unpaid orders. Position 0 is order 1409, which is for pick-up.
        ProductOrderDetailsActivity unpaid = details(orders, 1, 2, 0, "202406011409");
        assertTrue(shows(unpaid).startsWith("订单详情 | 待付款 | 店铺自提 | 门店 | 示例店王府井店 | 北京市东城区王府井大街88号1层"));
        // The remaining-time line appears only after the main looper has run for one second, so
        // the countdown must have been scheduled on that looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(unpaid).contains("待付款剩余时间: "));
    }

    @Test
    public void cancelAnUnpaidOrderFromTheListAndPayAnotherFromItsDetails() throws Exception {
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_pay, ProductOrderActivity.class);
        View first = row(goodsTab(orders, 1, 2), 0);
        // The cancel button on the first unpaid row, order 1409, opens the confirmation dialog.
        first.findViewById(R.id.item_product_order_cancel_order_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick(); // not yet
        // Because the earlier cancel button dismissed the dialog, the tap is repeated to show it
        // again.
        first.findViewById(R.id.item_product_order_cancel_order_tv).performClick();
        confirm();
        waitFor("the cancelled order", () -> "订单已取消".equals(toast()));
        goodsTab(orders, 1, 1);
        // Backend status "6" is the one these tests expect for a cancelled order, so the
        // cancellation reached the server as well as the list.
        assertEquals("6", shop().orderStatus("1409"));
        goodsTab(orders, 6, 2);

        // The one order left unpaid is 1410, and it is paid from its details screen.
        ProductOrderDetailsActivity details = details(orders, 1, 1, 0, "202406011410");
        click(details, R.id.product_order_details_pay_tv);
        OrderPaymentActivity pay = follow(details, OrderPaymentActivity.class);
        // The payment screen gets the order id, its price and the screen it came from through
        // intent extras.
        assertEquals("1410", pay.getIntent().getStringExtra("orderId"));
        assertEquals("39.90", pay.getIntent().getStringExtra("price"));
        assertEquals("orderDetails", pay.getIntent().getStringExtra("from"));
        // The balance starts at 100.00, so it covers the 39.90 price.
        waitFor("the balance", () -> shows(pay).contains("余额（￥100.00）"));
        payFromBalance(pay);
        assertEquals("1", shop().orderStatus("1410"));
        // 100.00 − 39.90 = 60.10 is left in user 1's balance.
        assertEquals("60.10", shop().money("1"));
        // Returning to the details screen makes it show the order's new status, which the wait
        // then checks.
        returnTo(details);
        waitFor("the paid order", () -> shows(details).contains("待发货"));
        returnTo(orders);
        // With both unpaid orders handled, the unpaid tab is empty.
        goodsTab(orders, 1, 0);
    }

    @Test
    public void confirmReceiptFromTheListAndFromTheDetails() throws Exception {
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_pull, ProductOrderActivity.class);
        // The first shipped row is order 1403. Confirming receipt moves it to backend status "4".
        row(goodsTab(orders, 3, 3), 0).findViewById(R.id.item_product_order_confirm_receipt_tv).performClick();
        confirm();
        waitFor("the receipt", () -> "订单已确认".equals(toast()));
        goodsTab(orders, 3, 2);
        assertEquals("4", shop().orderStatus("1403"));

        // With 1403 gone, position 1 of the two shipped orders left is order 1401.
        ProductOrderDetailsActivity details = details(orders, 3, 2, 1, "202403101401");
        click(details, R.id.product_order_details_confirm_receipt_tv);
        confirm();
        waitFor("the received order", () -> shows(details).contains("交易成功 | 订单已签收，赏个评价吧~"));
        assertEquals("4", shop().orderStatus("1401"));
        // The received tab now holds the two seeded orders plus the two confirmed here.
        goodsTab(orders, 4, 4);
    }

    @Test
    public void pickUpQrCodeHoldsTheOrderNumber() throws Exception {
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_pull, ProductOrderActivity.class);
        // Row 1 of the shipped tab is the pick-up order 1402. The scan button's dialog encodes its
        // order number.
        row(goodsTab(orders, 3, 3), 1).findViewById(R.id.item_product_order_scan_code_tv).performClick();
        assertEquals("202403121402", qrCode());

        ProductOrderDetailsActivity details = details(orders, 3, 3, 2, "202403101401");
        click(details, R.id.product_order_details_scan_code_tv);
        // The same order's code is checked twice: once from the details screen's scan button and
        // once from its code image.
        assertEquals("202403101401", qrCode());
        ShadowDialog.getLatestDialog().dismiss();
        click(details, R.id.product_order_details_qr_code_iv);
        assertEquals("202403101401", qrCode());
    }

    @Test
    public void buyAgainPutsEveryLineBackInTheCart() throws Exception {
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_push, ProductOrderActivity.class);
        // The first to-ship row's buy-again button puts its lines back in the cart.
        row(goodsTab(orders, 2, 2), 0).findViewById(R.id.item_product_order_buy_again_tv).performClick(); // 洗发水 x2
        waitFor("the lines in the cart", () -> "加入购物车成功".equals(toast()));
        assertTrue(cart().contains("草本洗发水 | 45.00 | 2 | 400ml"));

        ProductOrderDetailsActivity done = details(orders, 5, 1, 0, "202403011406"); // 面膜 5片装 x1
        click(done, R.id.product_order_details_buy_again_tv);
        // The details screen and the list confirm buy-again with different toast texts.
        waitFor("the line in the cart", () -> "已加入购物车".equals(toast()));
        // This order's one mask line appears in the cart at quantity 3 after it is added.
        assertTrue(cart().contains("玻尿酸补水面膜 | 59.00 | 3 | 5片装"));
    }

    @Test
    public void remindTheSellerAndFileAComplaintThenReadTheAnswer() throws Exception {
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_push, ProductOrderActivity.class);
        // Position 1 of the to-ship tab is order 1407.
        ProductOrderDetailsActivity details = details(orders, 2, 2, 1, "202403151407");
        click(details, R.id.product_order_details_reminders_tv);
        waitFor("the reminder", () -> "催单成功，等待商家发货".equals(toast()));

        click(details, R.id.product_order_details_complaint_tv);
        Dialog form = ShadowDialog.getLatestDialog();
        // An empty reason is refused with a toast, and the form stays open.
        form.findViewById(R.id.dialog_complaint_sure_tv).performClick();
        assertEquals("请填写投诉原因", toast());
        ((EditText) form.findViewById(R.id.dialog_complaint_edt)).setText("三天了还没发货");
        form.findViewById(R.id.dialog_complaint_sure_tv).performClick();
        // Once the complaint is filed, the button's text changes, and the next tap shows the
        // complaint instead of the form.
        waitFor("the complaint", () -> shows(details).contains("查看投诉"));
        assertEquals("投诉成功，等待平台处理", toast());
        click(details, R.id.product_order_details_complaint_tv);
        // The new dialog is told apart from the form by identity, because both are read as the
        // latest dialog.
        waitFor("the complaint shown", () -> ShadowDialog.getLatestDialog() != form);
        assertEquals("三天了还没发货 |", shows(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        ProductOrderDetailsActivity answered = details(orders, 5, 1, 0, "202403011406");
        // The latest dialog is saved before the tap, so the wait can recognise the answer dialog
        // as a new one.
        Dialog mine = ShadowDialog.getLatestDialog();
        click(answered, R.id.product_order_details_complaint_tv);
        waitFor("the complaint shown", () -> ShadowDialog.getLatestDialog() != mine);
        // A complaint the platform has answered shows both the reason and the reply.
        assertEquals("门店自提排队太久 | 门店已致歉，高峰时段请提前预约 |", shows(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void trackTheShipmentOfTwoOrders() throws Exception {
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_pull, ProductOrderActivity.class);
        // Order 1401 has three trace entries, listed newest first under its tracking number.
        ProductOrderDetailsActivity sf = details(orders, 3, 3, 2, "202403101401");
        click(sf, R.id.product_order_details_view_logistics_tv);
        ViewLogisticsActivity trace = follow(sf, ViewLogisticsActivity.class);
        waitFor("the trace", () -> items(trace, R.id.view_logistics_rv) == 3);
        assertEquals("查看物流 | SF1400000001 | 顺丰速运 | 快件正在派送中 | 2024-03-11 09:30:00 | 快件已到达北京东城营业部"
                + " | 2024-03-10 21:10:00 | 商家已发货，顺丰速运已揽件 | 2024-03-10 14:00:00 |", shows(trace));

        // Order 1403, at position 0, has a trace with two entries.
        ProductOrderDetailsActivity yt = details(orders, 3, 3, 0, "202403131403");
        click(yt, R.id.product_order_details_view_logistics_tv);
        ViewLogisticsActivity second = follow(yt, ViewLogisticsActivity.class);
        waitFor("the trace", () -> items(second, R.id.view_logistics_rv) == 2);
        assertTrue(shows(second).startsWith("查看物流 | YT1400000003 | 圆通速递 | 快件已到达北京转运中心"));
    }

    @Test
    public void evaluateWithStarsTextAndPicturesThenViewTheReview() throws Exception {
        // Two pictures are placed in the gallery for the picture picker to return.
        galleryHolds("photo1.png", "photo2.png");
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_recommend, ProductOrderActivity.class);
        // Position 1 of the received tab is order 1404, which was delivered by the store, so the
        // screen also asks for a store evaluation.
        ProductOrderDetailsActivity received = details(orders, 4, 2, 1, "202403051404"); // store delivery
        click(received, R.id.product_order_details_evaluation_tv);
        ProductEvaluationActivity evaluation = follow(received, ProductEvaluationActivity.class);
        // Submitting with no product text is refused with a toast.
        click(evaluation, R.id.product_evaluation_submit_btn);
        assertEquals("请填写商品评价内容", toast());
        // The product grade gets 3 stars and the service quality 2 stars. In the review these show
        // as 中评 and 差评.
        rate(evaluation.findViewById(R.id.product_evaluation_grade_rating), 3);
        rate(evaluation.findViewById(R.id.product_evaluation_service_quality_rtb), 2);
        type(evaluation, R.id.product_evaluation_evaluste_content_edt, "洁面乳很温和");
        type(evaluation, R.id.product_evaluation_evaluation_content_edt, "送货很快");
        // Tapping tile 0 of each picture list opens the picker, and answer returns the gallery's
        // pictures to the evaluation screen.
        row(evaluation.findViewById(R.id.product_evaluation_product_rv), 0).performClick();
        answer(evaluation, PictureSelectorActivity.class);
        row(evaluation.findViewById(R.id.product_evaluation_shop_rv), 0).performClick();
        answer(evaluation, PictureSelectorActivity.class);
        assertEquals(3, items(evaluation, R.id.product_evaluation_product_rv)); // two pictures and the add tile
        click(evaluation, R.id.product_evaluation_submit_btn);
        waitFor("the evaluation", evaluation::isFinishing);
        assertEquals("商品评价成功", toast());
        // Backend status "5" is the one the tests expect for an evaluated order.
        assertEquals("5", shop().orderStatus("1404"));

        returnTo(received);
        waitFor("the evaluated order", () -> shows(received).contains("交易成功，订单已评价"));
        click(received, R.id.product_order_details_view_reviews_tv);
        ViewReviewsActivity review = follow(received, ViewReviewsActivity.class);
        waitFor("the review", () -> items(review, R.id.activity_view_reviews_shop_rv) == 2);
        // Ratings left untouched show as 好评 next to the two that were set.
        assertEquals("查看评价 | 中评 | 洁面乳很温和 | 好评 | 好评 | 差评 | 好评 | 送货很快 |", shows(review));
        assertEquals(2, items(review, R.id.activity_view_reviews_product_rv));

        // The received tab is left with order 1405, which used platform delivery.
        row(goodsTab(orders, 4, 1), 0).findViewById(R.id.item_product_order_evaluation_tv).performClick(); // platform delivery
        // The evaluation screen is started asynchronously, so the test waits before following it.
        waitFor("the evaluation screen", () -> shadowOf(orders).peekNextStartedActivity() != null);
        ProductEvaluationActivity second = follow(orders, ProductEvaluationActivity.class);
        // For platform delivery the store-evaluation section is hidden, so only the product text
        // is needed.
        assertEquals(View.GONE, second.findViewById(R.id.product_evaluation_store_evaluation_ll).getVisibility());
        type(second, R.id.product_evaluation_evaluste_content_edt, "红枣很甜");
        click(second, R.id.product_evaluation_submit_btn);
        waitFor("the evaluation", second::isFinishing);
        // The evaluated tab now holds 1406, 1404 and 1405, with 1405 first.
        goodsTab(orders, 5, 3);
        ProductOrderDetailsActivity done = details(orders, 5, 3, 0, "202403061405");
        click(done, R.id.product_order_details_view_reviews_tv);
        ViewReviewsActivity only = follow(done, ViewReviewsActivity.class);
        waitFor("the review", () -> shows(only).contains("红枣很甜"));
        assertEquals("查看评价 | 好评 | 红枣很甜 |", shows(only));

        StoreDetailsActivity store = open(StoreDetailsActivity.class, new Intent().putExtra("storeId", "1"));
        waitFor("the store", () -> items(store, R.id.store_details_product_rv) > 0);
        click(store, R.id.store_details_store_reviews_tv);
        ShopEvaluationActivity reviews = follow(store, ShopEvaluationActivity.class);
        // The store's five reviews include the two written in this test.
        waitFor("the store's reviews", () -> items(reviews, R.id.shop_evaluation_rv) == 5);
        click(reviews, R.id.shop_evaluation_praise_rb); // (5 + 5 + 2 + 5) / 4 stars: a good one
        // Three reviews are good ones, and the store review written here comes first.
        waitFor("the good ones", () -> items(reviews, R.id.shop_evaluation_rv) == 3
                && shows(row(reviews.findViewById(R.id.shop_evaluation_rv), 0)).contains("送货很快"));
    }

    /** Opens the chat the screen started, which must come to show the name of the one chatted with as its title. */
    public static void chatWith(Activity from, String name) throws InterruptedException {
        // started gives the intent that the screen started for a chat, and open builds the chat
        // activity from it.
        ChatActivity chat = open(ChatActivity.class, started(from, ChatActivity.class));
        C2CChatPanel panel = chat.findViewById(R.id.chat_panel);
        // The title is set once the chat has loaded, so the test polls for it rather than reading
        // it once.
        waitFor("the chat with " + name, () -> panel.getTitleBar().getCenterTitle().getText().toString().equals(name));
    }

    @Test
    public void contactCallOrOpenTheStoreFromTheOrderDetails() throws Exception {
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_push, ProductOrderActivity.class);
        // Order 1407 was delivered by the store, so chat, phone and store all point to that store.
        ProductOrderDetailsActivity delivered = details(orders, 2, 2, 1, "202403151407");
        click(delivered, R.id.product_order_details_contact_seller_rl);
        chatWith(delivered, "示例店王府井店");
        click(delivered, R.id.product_order_details_call_phone_rl);
        // Calling starts an activity whose data is a tel: URI with the store's number.
        assertEquals("tel:010-65120001", shadowOf(delivered).getNextStartedActivity().getDataString());
        click(delivered, R.id.product_order_details_store_rl);
        StoreDetailsActivity store = follow(delivered, StoreDetailsActivity.class);
        waitFor("the store's page", () -> shows(store).contains("北京市东城区王府井大街88号"));

        // Order 1408 is for pick-up at store 2, so its store link carries storeId "2".
        ProductOrderDetailsActivity pickUp = details(orders, 2, 2, 0, "202403161408");
        click(pickUp, R.id.product_order_details_contact_seller_rl);
        chatWith(pickUp, "示例店西单店");
        click(pickUp, R.id.product_order_details_store_rl);
        assertEquals("2", follow(pickUp, StoreDetailsActivity.class).getIntent().getStringExtra("storeId"));

        ProductOrderDetailsActivity platform = details(orders, 3, 3, 2, "202403101401");
        // The test waits until the serviceMessageBean field is set before tapping call. For this
        // platform-delivered order, the number dialed is the service line rather than a store's.
        waitFor("the service phone", () -> ReflectionHelpers.getField(platform, "serviceMessageBean") != null);
        click(platform, R.id.product_order_details_call_phone_rl);
        assertEquals("tel:400-800-1234", shadowOf(platform).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancellingGivesTheCouponBackAndAnOrderIsCancelledOnce() throws Exception {
        loginAs("13800000001");
        // 29.90 less the 20.00 coupon leaves 9.90 to pay.
        ConfirmOrderActivity confirm = checkOut("0", 1); // 有机红枣 less the 20 coupon
        pickStore(confirm, 0);
        // submit returns the payment screen, and its intent carries the id of the order that was
        // just placed.
        String orderId = submit(confirm).getIntent().getStringExtra("orderId");

        ProductOrderActivity orders = fromMineTab(R.id.mine_product_order_pay, ProductOrderActivity.class);
        // The new unpaid order is added to the two seeded ones, making three. Its details are
        // opened first and left open.
        ProductOrderDetailsActivity details = details(orders, 1, 3, 0, "-￥20.00 | 9.90");
        // The order is cancelled from the list while its details screen is still open.
        row(goodsTab(orders, 1, 3), 0).findViewById(R.id.item_product_order_cancel_order_tv).performClick();
        confirm();
        waitFor("the cancelled order", () -> "订单已取消".equals(toast()));
        click(details, R.id.product_order_details_cancel_order_tv); // still shown on this screen
        confirm();
        // The second cancel is refused by the backend, because the order is no longer unpaid.
        waitFor("the refusal", () -> shows(details).contains("只能取消待付款的订单"));
        assertEquals("6", shop().orderStatus(orderId));
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        // The Mine tab's coupon count goes back to 2 once the cancelled order's coupon is
        // returned.
        waitFor("the coupon given back", () -> ((TextView) main.findViewById(R.id.mine_coupon_tv)).getText().toString().equals("2"));
    }
}
