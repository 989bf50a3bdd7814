package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.count;
import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.galleryHolds;
import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.page;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.clickText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My product orders (jobs 1-5, 7): the lists by status and the search, an order's details, acting
 * on it, its shipment, its evaluation, its store. User 13800000001 has eleven goods orders in the
 * seed: 1409 and 1410 unpaid, 1407 and 1408 to ship, 1401 (platform delivery, 顺丰), 1402 (pick-up)
 * and 1403 (platform delivery, 圆通) shipped, 1404 (store delivery) and 1405 (platform) received,
 * 1406 evaluated (with a complaint the platform answered), 1411 cancelled.
 */
public class ProductOrderJobsTest extends ShopAppTest {

    /** Logs in and taps the Mine tab's entry, which must open the screen. */
    public static <T extends Activity> T fromMineTab(String phone, int entry, Class<T> screen) throws Exception {
        loginAs(phone);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        click(main, entry);
        return follow(main, screen);
    }

    /** The list of the order screen's tab, once it shows this many orders. */
    public static RecyclerView tab(Activity orders, int pager, int tab, int list, int rows) throws InterruptedException {
        Fragment fragment = page(orders.findViewById(pager), tab);
        waitFor(rows + " orders in tab " + tab, () -> fragment.getView() != null && count(fragment.getView().findViewById(list)) == rows);
        return fragment.getView().findViewById(list);
    }

    private static RecyclerView goodsTab(ProductOrderActivity orders, int tab, int rows) throws InterruptedException {
        return tab(orders, R.id.product_order_vp, tab, R.id.fragment_product_order_rv, rows);
    }

    /** Opens an order's details by tapping the first line of its row, as the user does. */
    public static <T extends Activity> T details(Activity from, View row, Class<T> screen, String shown) throws InterruptedException {
        row((RecyclerView) row.findViewById(R.id.item_product_order_rv), 0).performClick();
        T details = follow(from, screen);
        waitFor("the order's details", () -> shows(details).contains(shown));
        return details;
    }

    /** The goods order's details, from the tab's row. */
    private static ProductOrderDetailsActivity details(ProductOrderActivity orders, int tab, int rows, int position, String shown)
            throws InterruptedException {
        return details(orders, row(goodsTab(orders, tab, rows), position), ProductOrderDetailsActivity.class, shown);
    }

    /** Taps the confirm button of the dialog shown last. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.determine_tv).performClick();
    }

    /** What the QR code in the dialog shown last says. */
    public static String qrCode() throws Exception {
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qr_code_iv);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Places an unpaid order of one SKU for pick-up, as a product page's "buy now" does. */
    private static void orderAdd(String userId, String productId, String skuId, String storeId) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "api/v1/order/orderAdd").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"userId\":\"" + userId + "\",\"productId\":\"" + productId + "\",\"skuId\":\"" + skuId
                    + "\",\"number\":\"1\",\"allianceBusinessId\":\"" + storeId + "\",\"modeDistribution\":\"0\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        post.getInputStream().close();
    }

    /** Sets the rating bar to this many stars, as a tap on that star does. */
    public static void rate(RatingBar bar, int stars) {
        float step = 20 * bar.getResources().getDisplayMetrics().density; // a star and the gap after it
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (stars - 0.5f) * step, 1, 0));
    }

    /** The goods lines of the cart, as its page shows them. */
    private static String cart() throws InterruptedException {
        ShoppingCartActivity cart = open(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class).putExtra("page", "0"));
        RecyclerView goods = cart.findViewById(R.id.shopping_cart_child_rv);
        waitFor("the cart", () -> count(goods) > 0);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < count(goods); i++) {
            lines.append(shows(row(goods, i))).append(" ");
        }
        return lines.toString();
    }

    @Test
    public void productOrdersByStatusPagedFromTheMineTab() throws Exception {
        for (int i = 0; i < 10; i++) {
            orderAdd("1", "4", "401", "3");
        }
        ProductOrderActivity orders = fromMineTab("13800000001", R.id.mine_product_order_pull, ProductOrderActivity.class);
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.product_order_vp)).getCurrentItem()); // 待收货
        assertTrue(shows(row(goodsTab(orders, 3, 3), 0)).startsWith("示例店前门店 | 待收货 | 有机红枣 | 500g | 29.90 | ×2 | 扫码 | 确认收货 | 共2件商品  实付: | 69.80"));

        RecyclerView all = goodsTab(orders, 0, 20);
        assertTrue(shows(row(all, 0)).startsWith("示例店前门店 | 待付款 | 有机红枣 | 500g | 29.90 | ×1 | 取消订单 | 付款 | 共1件商品"));
        ((SmartRefreshLayout) page(orders.findViewById(R.id.product_order_vp), 0).getView().findViewById(R.id.fragment_product_order_srl)).autoLoadMore();
        waitFor("the second page", () -> count(all) == 21);
        assertEquals("示例店西单店 | 已取消 | 草本洗发水 | 400ml | 45.00 | ×1 | 共1件商品  实付: | 45.00 |", shows(row(all, 20)));

        goodsTab(orders, 1, 12);
        assertTrue(shows(row(goodsTab(orders, 2, 2), 1)).startsWith("示例店王府井店 | 待发货 | 玻尿酸补水面膜 | 5片装 | 59.00 | ×1 | 再次购买"));
        assertTrue(shows(row(goodsTab(orders, 4, 2), 1)).contains("氨基酸洁面乳 | 100ml | 79.00 | ×1 | 玻尿酸补水面膜 | 10片装 | 99.00 | ×1 | 评价 | 共2件商品  实付: | 162.00"));
        assertEquals("示例店王府井店 | 玻尿酸补水面膜 | 5片装 | 59.00 | ×1 | 再次购买 | 共1件商品  实付: | 59.00 |", shows(row(goodsTab(orders, 5, 1), 0)));
        goodsTab(orders, 6, 1);
    }
}
