/*
 * Drives the order-confirmation screen end to end, through the cart, a product page and the
 * new-user gift pack, and checks the totals the screen shows as the store, delivery mode, address
 * and coupon change. The static helpers checkOut, pickStore and submit chain together: checkOut
 * opens the cart, ticks rows and lands on ConfirmOrderActivity once the 20 coupon is applied;
 * pickStore fills in the store, which submitting requires; submit then follows the order to
 * OrderPaymentActivity. Screens hand their choice back to the confirm screen through result, so
 * each pick must finish before the next screen is opened. giftOrder does the same for the gift
 * pack.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.AddressListActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.CouponNewActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreSearchActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.OrderPaymentActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.PaymentCompletedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static com.evvatec.mvpart.meiyidian.mvp.ui.shopping_cart.CartJobsTest.productPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order confirmation: defaults, store, address, coupon and delivery with the freight
 * and totals; orders from the cart, a service combo and the new-user gift pack; a zero amount.
 * User 13800000001 has 100.00, coupons of 10 (masks) and 20 (all goods), a default address near
 * the city centre and one 8 km north-west.
 */
public class ConfirmOrderJobsTest extends ShopAppTest {

    /**
     * Reads the current text of a TextView on the confirm screen; a cast failure here means the id
     * does not point at a TextView.
     */
    private static String text(ConfirmOrderActivity confirm, int id) {
        return ((TextView) confirm.findViewById(id)).getText().toString();
    }

    /** ConfirmOrderActivity as the cart page opens it, with the rows at these positions chosen. */
    public static ConfirmOrderActivity checkOut(String page, int... positions) throws Exception {
        // The "page" extra picks the cart's tab; "0" is the goods list and any other value is the
        // service list, which also decides the buy button clicked below.
        ShoppingCartActivity cart = open(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class).putExtra("page", page));
        int list = "0".equals(page) ? R.id.shopping_cart_child_rv : R.id.shopping_cart_service_rv;
        // Each tab must hold exactly two rows before any are ticked, so the positions passed in
        // must be 0 or 1.
        waitFor("the cart", () -> items(cart, list) == 2);
        // Each position is clicked once; passing the same position twice would tick and then
        // untick that row.
        for (int position : positions) {
            row(cart.findViewById(list), position).performClick();
        }
        click(cart, "0".equals(page) ? R.id.shopping_cart_child_buy_rl : R.id.shopping_cart_service_buy_rl);
        ConfirmOrderActivity confirm = follow(cart, ConfirmOrderActivity.class);
        // Returning only after "-￥20" shows means every caller starts from totals that already
        // have the 20 coupon taken off, as the screen picks the best coupon by itself.
        waitFor("the best coupon", () -> text(confirm, R.id.confirm_order_coupon_tv).equals("-￥20"));
        return confirm;
    }

    /** Submits the order and opens the payment screen that it leads to. */
    public static OrderPaymentActivity submit(ConfirmOrderActivity confirm) throws Exception {
        click(confirm, R.id.confirm_order_ok_rl);
        // The payment screen is started only after the shop answers the submit, so the test waits
        // for a started activity before following it.
        waitFor("the payment screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        return follow(confirm, OrderPaymentActivity.class);
    }

    /** Picks the store at the position of ChooseStoreActivity's list (nearest first). */
    public static void pickStore(ConfirmOrderActivity confirm, int position) throws Exception {
        // ChooseStoreActivity is expected to list four stores near the user; a smaller list would
        // stall the wait below.
        click(confirm, R.id.confirm_order_store_rl);
        ChooseStoreActivity stores = follow(confirm, ChooseStoreActivity.class);
        waitFor("the stores near me", () -> items(stores, R.id.choose_store_rv) == 4);
        row(stores.findViewById(R.id.choose_store_rv), position).performClick();
        // The picked store reaches the confirm screen only once the store list's result is
        // delivered to it.
        result(confirm, stores);
    }

    /** The 配送方式 popup, opened from its check box. */
    private static View delivery(ConfirmOrderActivity confirm) {
        // Each call clicks the check box again, so every call opens a new popup and returns the
        // latest one.
        click(confirm, R.id.confirm_order_delivery_method_check);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void cartOrderWithStoreAddressCouponAndDeliveryChosenOpensPaymentWithItsSign() throws Exception {
        loginAs("13800000001");
        ConfirmOrderActivity confirm = checkOut("0", 0, 1);
        waitFor("the default address", () -> "小美".equals(text(confirm, R.id.confirm_order_store_address_name_tv)));
        // Goods price of rows 0 and 1 together; 147.90 less the auto-applied 20 coupon gives the
        // 127.90 payable below.
        assertEquals("￥147.90", text(confirm, R.id.confirm_order_price_tv));
        assertEquals("127.90", text(confirm, R.id.confirm_order_total_price_tv));
        // Submitting with no store chosen is refused with a toast and starts no screen.
        click(confirm, R.id.confirm_order_ok_rl);
        assertEquals("请选择店铺", toast());

        click(confirm, R.id.confirm_order_store_rl);
        ChooseStoreActivity stores = follow(confirm, ChooseStoreActivity.class);
        waitFor("the stores near me", () -> items(stores, R.id.choose_store_rv) == 4);
        View nearest = row(stores.findViewById(R.id.choose_store_rv), 0);
        assertTrue(shows(nearest).startsWith("示例店前门店 | 北京市东城区前门大街18号 | 1.1km"));
        nearest.findViewById(R.id.item_choose_store_distance_tv).performClick(); // no map app here: the web route
        // With no map app, the distance tap opens the web route, whose link carries the store's
        // longitude and latitude.
        assertTrue(shadowOf(stores).getNextStartedActivity().getDataString().startsWith("http://uri.amap.com/navigation?to=116.398,39.899"));
        // The search box on the store list opens its own search screen; its result replaces the
        // list with the one matching store.
        click(stores, R.id.choose_store_search_input_edt);
        StoreSearchActivity search = follow(stores, StoreSearchActivity.class);
        type(search, R.id.store_search_input_edt, "国贸");
        ((EditText) search.findViewById(R.id.store_search_input_edt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        result(stores, search);
        waitFor("the store searched for", () -> items(stores, R.id.choose_store_rv) == 1);
        row(stores.findViewById(R.id.choose_store_rv), 0).performClick();
        result(confirm, stores);
        assertEquals("示例店国贸店", text(confirm, R.id.confirm_order_store_store_name_tv));

        ((RadioButton) confirm.findViewById(R.id.confirm_order_delivery_method_rb2)).setChecked(true); // 门店配送, 5 km
        waitFor("the store's freight", () -> text(confirm, R.id.confirm_order_shipping_tv).equals("¥8.00"));
        // 127.90 plus the store's 8.00 freight gives 135.90.
        assertEquals("135.90", text(confirm, R.id.confirm_order_total_price_tv));

        click(confirm, R.id.confirm_order_address_rl);
        AddressListActivity addresses = follow(confirm, AddressListActivity.class);
        waitFor("the addresses", () -> items(addresses, R.id.address_list_rv) == 2);
        // Row 1 is the address 8 km away, past the 5 km reach of store delivery, so the tips line
        // shows.
        row(addresses.findViewById(R.id.address_list_rv), 1).performClick();
        result(confirm, addresses);
        waitFor("out of the store's reach", () -> confirm.findViewById(R.id.confirm_order_tips_tv).getVisibility() == View.VISIBLE);
        click(confirm, R.id.confirm_order_ok_rl);
        // Out of reach, submitting is refused even with a store and address both set.
        assertEquals("超出配送距离，请替换店铺或收货地址", toast());

        ((RadioButton) confirm.findViewById(R.id.confirm_order_delivery_method_rb3)).setChecked(true); // 平台配送
        // Platform delivery has no distance limit here and costs 10.00: 127.90 + 10.00 = 137.90.
        waitFor("the platform's freight", () -> text(confirm, R.id.confirm_order_total_price_tv).equals("137.90"));

        click(confirm, R.id.confirm_order_coupon_rl);
        CouponNewActivity coupons = follow(confirm, CouponNewActivity.class);
        waitFor("the coupons", () -> items(coupons, R.id.recycle_view) == 2);
        // Choosing a coupon by hand replaces the auto-applied 20 one.
        row(coupons.findViewById(R.id.recycle_view), 0).performClick(); // 10 off masks
        click(coupons, R.id.coupon_unused_ok_tv);
        result(confirm, coupons);
        assertEquals("-￥10", text(confirm, R.id.confirm_order_coupon_tv));
        // 147.90 less 10 plus 10 freight gives 147.90 again.
        assertEquals("147.90", text(confirm, R.id.confirm_order_total_price_tv));

        OrderPaymentActivity pay = submit(confirm);
        String orderId = pay.getIntent().getStringExtra("orderId");
        // A freshly submitted order has status "0" in the shop, unlike the "2" of the zero-amount
        // order further down.
        assertEquals("0", shop().orderStatus(orderId));
        // The payment screen receives a non-empty sign extra from the submit.
        assertTrue(pay.getIntent().getStringExtra("sign").length() > 0);
        assertTrue(shows(pay).contains("确定付款（￥147.90）"));
    }

    @Test
    public void serviceComboFromTheCartNeedsAStore() throws Exception {
        loginAs("13800000001");
        // Page "1" is the service tab; row 0 is a combo, and it too needs a store before it can be
        // submitted.
        ConfirmOrderActivity confirm = checkOut("1", 0);
        click(confirm, R.id.confirm_order_ok_rl);
        assertEquals("请选择店铺", toast());
        pickStore(confirm, 0);
        OrderPaymentActivity pay = submit(confirm);
        assertEquals("0", shop().orderStatus(pay.getIntent().getStringExtra("orderId")));
        // The combo's amount after the 20 coupon.
        assertTrue(shows(pay).contains("确定付款（￥178.00）"));
    }

    /** Buy now on a product page: one SKU, 2 x 99.00 less the 20 coupon. */
    @Test
    public void oneSkuOrderFromTheProductPage() throws Exception {
        loginAs("13800000001");
        ProductDetailsActivity mask = productPage(0, ProductDetailsActivity.class);
        click(mask, R.id.product_details_buy_rl);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // skuBean is read by reflection, as the popup's choices work only once the product's SKU
        // has loaded.
        waitFor("the SKU", () -> ReflectionHelpers.getField(mask, "skuBean") != null);
        View spec = row((RecyclerView) popup.findViewById(R.id.product_specifications_rv), 0);
        row((RecyclerView) spec.findViewById(R.id.item_product_specifications_rv), 1).performClick(); // 10片装
        waitFor("the price of 10片装", () -> "99.00".equals(((TextView) popup.findViewById(R.id.product_specifications_price_tv)).getText().toString()));
        // One tap on the plus button takes the quantity from 1 to 2, so 2 x 99.00 = 198.00 less 20
        // gives 178.00.
        popup.findViewById(R.id.product_specifications_num_add_iv).performClick();
        popup.findViewById(R.id.product_specifications_ok_tv).performClick();
        ConfirmOrderActivity confirm = follow(mask, ConfirmOrderActivity.class);
        waitFor("the best coupon", () -> text(confirm, R.id.confirm_order_total_price_tv).equals("178.00"));
        // Store 1 in the nearest-first list; it matters only for the delivery modes below.
        pickStore(confirm, 1);
        ((RadioButton) confirm.findViewById(R.id.confirm_order_delivery_method_rb3)).setChecked(true); // 平台配送
        waitFor("the platform's freight", () -> text(confirm, R.id.confirm_order_total_price_tv).equals("188.00"));
        ((RadioButton) confirm.findViewById(R.id.confirm_order_delivery_method_rb1)).setChecked(true); // back to 店铺自提
        // Switching back to 店铺自提 drops the 10.00 freight at once, with no wait.
        assertEquals("178.00", text(confirm, R.id.confirm_order_total_price_tv));
        ((RadioButton) delivery(confirm).findViewById(R.id.delivery_method_platform_delivery_rb)).setChecked(true); // the popup's 平台配送
        waitFor("the platform's freight", () -> text(confirm, R.id.confirm_order_total_price_tv).equals("188.00"));
        ((RadioButton) delivery(confirm).findViewById(R.id.delivery_method_shop_mention_rb)).setChecked(true); // and its 到店自提
        assertEquals("178.00", text(confirm, R.id.confirm_order_total_price_tv));
        OrderPaymentActivity pay = submit(confirm);
        assertEquals("0", shop().orderStatus(pay.getIntent().getStringExtra("orderId")));
        assertTrue(shows(pay).contains("确定付款（￥178.00）"));
    }

    /** The shop refuses a coupon that does not fit the goods (with its own text) until it is cleared. */
    @Test
    public void couponThatDoesNotFitTheGoodsIsRefusedUntilCleared() throws Exception {
        loginAs("13800000001");
        // Row 1 alone is 29.90 of 有机红枣, which the masks coupon does not cover.
        ConfirmOrderActivity confirm = checkOut("0", 1); // 有机红枣
        pickStore(confirm, 0);
        click(confirm, R.id.confirm_order_coupon_rl);
        CouponNewActivity coupons = follow(confirm, CouponNewActivity.class);
        waitFor("the coupons", () -> items(coupons, R.id.recycle_view) == 2);
        row(coupons.findViewById(R.id.recycle_view), 0).performClick(); // 10 off masks
        click(coupons, R.id.coupon_unused_ok_tv);
        result(confirm, coupons);
        click(confirm, R.id.confirm_order_ok_rl);
        // The screen accepts the coupon; only the shop refuses it when the order is submitted.
        waitFor("the refusal", () -> "优惠券不可用".equals(toast()));

        click(confirm, R.id.confirm_order_coupon_rl);
        CouponNewActivity again = follow(confirm, CouponNewActivity.class);
        // Leaving the coupon list by its back button returns with no coupon, which clears the one
        // that was refused.
        click(again, R.id.title_back_img); // no coupon
        result(confirm, again);
        // With no coupon the full 29.90 is payable.
        assertEquals("29.90", text(confirm, R.id.confirm_order_total_price_tv));
        assertTrue(shows(submit(confirm)).contains("确定付款（￥29.90）"));
    }

    /** The new-user gift pack (NewUserSpreeActivity, opened as the Home tab's ad opens it) with these items chosen, ordered from a store. */
    private static ConfirmOrderActivity giftOrder(int... positions) throws Exception {
        loginAs("13800000001");
        NewUserSpreeActivity gifts = open(NewUserSpreeActivity.class);
        // The gift pack is expected to hold three items: two priced ones and the free one.
        waitFor("the gift pack", () -> items(gifts, R.id.new_user_spree_rv) == 3);
        click(gifts, R.id.new_user_spree_buy_now_btn);
        // Buying with nothing ticked is refused, so every caller sees this toast before its
        // positions are ticked.
        assertEquals("请选择大礼包", toast());
        for (int position : positions) {
            row(gifts.findViewById(R.id.new_user_spree_rv), position).performClick();
        }
        click(gifts, R.id.new_user_spree_buy_now_btn);
        ConfirmOrderActivity confirm = follow(gifts, ConfirmOrderActivity.class);
        // The 20 coupon is applied here too before the store is picked.
        waitFor("the best coupon", () -> text(confirm, R.id.confirm_order_coupon_tv).equals("-￥20"));
        pickStore(confirm, 0);
        return confirm;
    }

    /** 19.90 + 9.90 less the 20 coupon. */
    @Test
    public void giftPackOrderOpensPayment() throws Exception {
        ConfirmOrderActivity confirm = giftOrder(0, 1);
        // 19.90 + 9.90 = 29.80, less 20 gives 9.80.
        assertEquals("9.80", text(confirm, R.id.confirm_order_total_price_tv));
        OrderPaymentActivity pay = submit(confirm);
        assertEquals("0", shop().orderStatus(pay.getIntent().getStringExtra("orderId")));
    }

    /** The free item of the gift pack: nothing to pay, so the order pays itself. */
    @Test
    public void zeroAmountOrderPaysItself() throws Exception {
        ConfirmOrderActivity confirm = giftOrder(2);
        // The free item has nothing to pay, and the coupon cannot take the total below 0.
        assertEquals("0", text(confirm, R.id.confirm_order_total_price_tv));
        click(confirm, R.id.confirm_order_ok_rl);
        // A zero total skips the payment screen and goes straight to the result screen.
        waitFor("the payment result", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        PaymentCompletedActivity done = follow(confirm, PaymentCompletedActivity.class);
        assertTrue(shows(done).contains("支付完成"));
        // The order is marked "2" without any payment step, where submitted orders elsewhere stay
        // "0".
        assertEquals("2", shop().orderStatus(done.getIntent().getStringExtra("orderId")));
    }
}
