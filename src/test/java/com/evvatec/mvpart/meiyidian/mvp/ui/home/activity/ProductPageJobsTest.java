/*
 * Tests a product's and a service's detail page: what it shows, the spec popup that sets the SKU
 * and quantity for buy now, collecting, sharing, the full-size pictures, the fullscreen video and
 * the review filters. fromRecommended opens a page the way the recommended list does; popup opens
 * the spec popup and returns once its SKU has loaded; choose taps one value in it. Collect counts
 * are read again by logging in a second time.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.CatalogueJobsTest.names;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.page;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.started;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's or service's page, its spec and quantity choice, collecting, sharing, pictures and reviews. */
public class ProductPageJobsTest extends ShopAppTest {

    /** The detail page of the recommended product in this row, opened as its list opens it. */
    public static <T extends Activity> T fromRecommended(int position, Class<T> screen) throws InterruptedException {
        // The recommended list is expected to hold four rows: two products at 0 and 1, and two
        // services at 2 and 3.
        RecommendedProductActivity list = open(RecommendedProductActivity.class);
        waitFor("the recommended goods", () -> items(list, R.id.recommended_product_rv) == 4);
        tap(list, R.id.recommended_product_rv, position);
        T page = follow(list, screen);
        // The page counts as loaded once its explain text is not empty.
        waitFor("the page", () -> text(page, R.id.explain_tv).length() > 0);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The spec popup the button opens, with its SKU loaded. */
    private static View popup(Activity page, int button) throws InterruptedException {
        click(page, button);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View popup = window.getContentView();
        // Both the loaded SKU and a stock line are needed; before the stock text shows, a choice
        // in the popup is not reliable.
        waitFor("the SKU", () -> ReflectionHelpers.getField(page, "skuBean") != null
                && text(popup, R.id.product_specifications_stock_tv).startsWith("（库存"));
        return popup;
    }

    /** Taps value n of specification row s in the popup. */
    private static void choose(View popup, int s, int n) {
        // s picks the specification row and n picks a value within that row's own list.
        View spec = row((RecyclerView) popup.findViewById(R.id.product_specifications_rv), s);
        row((RecyclerView) spec.findViewById(R.id.item_product_specifications_rv), n).performClick();
    }

    private static int icon(Activity activity, int id) {
        // Compares by the drawable's resource id, so collected and uncollected marks are told
        // apart by their icon.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void productPageShowsTheProductAndItsPicturesFullSize() throws Exception {
        ProductDetailsActivity page = fromRecommended(0, ProductDetailsActivity.class);
        assertEquals("玻尿酸补水面膜", text(page, R.id.product_details_name_tv));
        assertEquals("49.00", text(page, R.id.product_details_vip_price_tv));
        assertEquals("59.00", text(page, R.id.product_details_price_tv));
        assertEquals("美妆护肤", text(page, R.id.product_details_category_tv));
        assertEquals("评论(2)", text(page, R.id.product_details_comments_num_tv));
        assertEquals("补水效果很好，会回购", text(page, R.id.product_details_comments_content_tv));
        // The banner's counter ends in "/3", one per picture.
        assertEquals("/3", text(page, R.id.fragment_product_details_page_num_tv));
        assertEquals(2, items(page, R.id.product_details_matching_product_rv));
        click(page, R.id.product_details_matching_goods_tv);
        // The matching goods screen gets the ids of the page's matching products as one
        // comma-joined string.
        assertEquals("2,3", started(page, MatchingGoodsActivity.class).getStringExtra("productIds"));

        page(page.findViewById(R.id.product_details_banner), 1).findViewById(R.id.product_details_banner_layout_iv).performClick();
        ViewPagerActivity pictures = follow(page, ViewPagerActivity.class);
        ViewPager pager = pictures.findViewById(R.id.view_pager_vp);
        assertEquals(3, pager.getAdapter().getCount());
        // The pictures screen opens at the picture tapped, item 1 of 3.
        assertEquals(1, pager.getCurrentItem());

        ProductDetailsActivity other = fromRecommended(1, ProductDetailsActivity.class);
        assertEquals("氨基酸洁面乳", text(other, R.id.product_details_name_tv));
        assertEquals("一般，洗得干净", text(other, R.id.product_details_comments_content_tv));
    }

    @Test
    public void specAndQuantityChoiceSetsTheSkuThatBuyNowOrders() throws Exception {
        ProductDetailsActivity guest = fromRecommended(0, ProductDetailsActivity.class);
        click(guest, R.id.product_details_buy_rl);
        // A guest's buy is refused with a toast, and the login screen is started.
        assertEquals("用户未登录，请先登录", toast());
        started(guest, LoginActivity.class);

        loginAs("13800000001");
        ProductDetailsActivity page = fromRecommended(0, ProductDetailsActivity.class);
        View popup = popup(page, R.id.product_details_buy_rl);
        // The popup starts on the first SKU, 5片装 at 59.00.
        waitFor("the first SKU's price", () -> "59.00".equals(text(popup, R.id.product_specifications_price_tv)));
        assertEquals("规格 | 5片装 | 10片装 |", shows(popup.findViewById(R.id.product_specifications_rv)));
        assertEquals("1", text(popup, R.id.product_specifications_num_tv));
        choose(popup, 0, 1);
        waitFor("the price of 10片装", () -> "99.00".equals(text(popup, R.id.product_specifications_price_tv)));
        assertEquals("（库存：50）", text(popup, R.id.product_specifications_stock_tv));
        popup.findViewById(R.id.product_specifications_num_add_iv).performClick();
        popup.findViewById(R.id.product_specifications_num_add_iv).performClick();
        popup.findViewById(R.id.product_specifications_num_reduce_iv).performClick();
        // Quantity starts at 1: plus, plus, minus gives 2.
        assertEquals("2", text(popup, R.id.product_specifications_num_tv));
        popup.findViewById(R.id.product_specifications_ok_tv).performClick();
        Intent order = started(page, ConfirmOrderActivity.class);
        assertEquals("0", order.getStringExtra("productType"));
        assertEquals("product", order.getStringExtra("from"));
        assertEquals("1", order.getStringExtra("productId"));
        SkuBean sku = (SkuBean) order.getSerializableExtra("skuBean");
        // The SkuBean sent to the order carries the product id, SKU id, name, value, price and
        // quantity in that order.
        assertEquals("1 102 玻尿酸补水面膜 10片装 99.00 2", String.join(" ", sku.getId(), sku.getSkuId(), sku.getName(),
                sku.getValue(), sku.getPrice(), sku.getNumber()));

        ProductDetailsActivity shampoo = open(ProductDetailsActivity.class, new Intent().putExtra("productId", "3"));
        View sold = popup(shampoo, R.id.product_details_buy_rl);
        choose(sold, 0, 1);
        // Product 3's second size is sold out, and its stock reads 0.
        waitFor("the sold-out size", () -> "（库存：0）".equals(text(sold, R.id.product_specifications_stock_tv)));
        sold.findViewById(R.id.product_specifications_ok_tv).performClick();
        assertEquals("库存不足", toast());
        // Confirming a sold-out size only toasts; no screen is started.
        assertNull(shadowOf(shampoo).getNextStartedActivity());
    }

    @Test
    public void collectUncollectAndShareAProduct() throws Exception {
        loginAs("13800000001");
        ProductDetailsActivity page = fromRecommended(0, ProductDetailsActivity.class);
        // Product 0 is already collected by this user, so its icon starts as collected.
        waitFor("the collected mark", () -> icon(page, R.id.product_details_collect_iv) == R.mipmap.icon_collected);
        click(page, R.id.product_details_collect_iv);
        waitFor("the uncollect", () -> "取消收藏成功".equals(toast()));
        assertEquals(R.mipmap.icon_collect, icon(page, R.id.product_details_collect_iv));
        // Logging in again reloads the user info, whose collect count reflects the uncollect.
        loginAs("13800000001");
        assertEquals("1", LoginUserInfoUtil.getLoginUserInfoBean().getUserInfoExtend().getProductCollectNum());

        ProductDetailsActivity other = fromRecommended(1, ProductDetailsActivity.class);
        waitFor("the uncollected mark", () -> icon(other, R.id.product_details_collect_iv) == R.mipmap.icon_collect);
        // The icon in the title bar collects like the one on the page.
        click(other, R.id.product_details_title_right2_im);
        waitFor("the collect", () -> "收藏成功".equals(toast()));
        loginAs("13800000001");
        // Collecting product 1 takes the count back to 2.
        assertEquals("2", LoginUserInfoUtil.getLoginUserInfoBean().getUserInfoExtend().getProductCollectNum());

        click(other, R.id.product_details_share_iv);
        // The share dialog's WeChat icon shares and toasts on success.
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_img).performClick();
        waitFor("the share's end", () -> "分享成功".equals(toast()));
    }

    @Test
    public void servicePageChoosesItsDurationCollectsAndBuys() throws Exception {
        loginAs("13800000001");
        ServiceDetailsActivity page = fromRecommended(3, ServiceDetailsActivity.class);
        assertEquals("中式推拿", text(page, R.id.service_details_name_tv));
        // A service combo: 2 services at the 84.00 retail price give the 168.00 shown in the
        // popup.
        assertEquals("此商品为套餐服务，优享单价￥69.00，零售单价￥84.00，包含2次服务", text(page, R.id.service_details_description_tv));
        View popup = popup(page, R.id.service_details_buy_rl);
        assertEquals("168.00", text(popup, R.id.product_specifications_price_tv));
        choose(popup, 0, 1);
        // The 90分钟 duration costs 238.00.
        waitFor("the price of 90分钟", () -> "238.00".equals(text(popup, R.id.product_specifications_price_tv)));
        popup.findViewById(R.id.product_specifications_ok_tv).performClick();
        Intent order = started(page, ConfirmOrderActivity.class);
        // Services are ordered with productType "1", products with "0".
        assertEquals("1", order.getStringExtra("productType"));
        assertEquals("702", ((SkuBean) order.getSerializableExtra("skuBean")).getSkuId());
        click(page, R.id.service_details_collect_iv);
        waitFor("the collect", () -> "收藏成功".equals(toast()));

        ServiceDetailsActivity care = fromRecommended(2, ServiceDetailsActivity.class);
        assertEquals("技师很专业", text(care, R.id.service_details_comments_content_tv));
        click(care, R.id.service_details_title_right2_im);
        waitFor("the uncollect", () -> "取消收藏成功".equals(toast()));
        loginAs("13800000001");
        // After collecting one service and uncollecting the other, the user's count is 2.
        assertEquals("2", LoginUserInfoUtil.getLoginUserInfoBean().getUserInfoExtend().getProductCollectNum());
    }

    @Test
    public void servicePicturesShareAndBackFromItsFullscreenVideo() throws Exception {
        ServiceDetailsActivity care = fromRecommended(2, ServiceDetailsActivity.class);
        page(care.findViewById(R.id.service_details_banner), 1).findViewById(R.id.product_details_banner_layout_iv).performClick();
        ViewPager pictures = follow(care, ViewPagerActivity.class).findViewById(R.id.view_pager_vp);
        // The service's banner has two pictures after its video, so banner page 1 opens picture 0
        // of 2.
        assertEquals(2, pictures.getAdapter().getCount());
        assertEquals(0, pictures.getCurrentItem());
        click(care, R.id.service_details_share_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_img).performClick();
        waitFor("the share's end", () -> "分享成功".equals(toast()));

        ViewGroup player = (ViewGroup) page(care.findViewById(R.id.service_details_banner), 0).findViewById(R.id.product_details_banner_layout_video);
        // Child 3 of the player is tapped to make the video fullscreen.
        player.getChildAt(3).performClick();
        // While fullscreen, back is handled by leaving fullscreen, so onKeyDown returns true.
        assertTrue(care.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Runs the pending main-thread tasks so the exit from fullscreen completes before the next
        // check.
        ShadowLooper.idleMainLooper();
        assertFalse(care.isFinishing());
        // With fullscreen left, a second back closes the page.
        care.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(care.isFinishing());
    }

    @Test
    public void reviewsFilteredGoodMediumBad() throws Exception {
        ProductDetailsActivity page = fromRecommended(0, ProductDetailsActivity.class);
        click(page, R.id.product_details_more_reviews_tv);
        // More reviews switches the page's pager to its second page, the reviews.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.product_details_vp)).getCurrentItem());
        // Product 0 has two reviews: one good and one bad.
        waitFor("the reviews", () -> items(page, R.id.fragment_product_review_rv) == 2);
        assertEquals("评论 (2)", text(page, R.id.product_review_number_tv));
        assertEquals("好评   1", text(page, R.id.product_review_praise_rb));
        assertEquals("差评   1", text(page, R.id.product_review_bad_review_rb));
        click(page, R.id.product_review_bad_review_rb);
        waitFor("the bad review", () -> items(page, R.id.fragment_product_review_rv) == 1);
        assertTrue(shows(row((RecyclerView) page.findViewById(R.id.fragment_product_review_rv), 0)).contains("味道有点重"));
        click(page, R.id.product_review_average_rb);
        // The medium filter has no review for this product.
        waitFor("no medium review", () -> items(page, R.id.fragment_product_review_rv) == 0);
        // Loading more on an empty filter adds nothing.
        CatalogueJobsTest.loadMore(page, R.id.fragment_product_review_srl);
        assertEquals(0, items(page, R.id.fragment_product_review_rv));
        click(page, R.id.product_review_praise_rb);
        // The good filter shows the one good review once the list has names again.
        waitFor("the good review", () -> names(page, R.id.fragment_product_review_rv).length() > 0
                && shows(row((RecyclerView) page.findViewById(R.id.fragment_product_review_rv), 0)).contains("补水效果很好"));

        ProductDetailsActivity cleanser = fromRecommended(1, ProductDetailsActivity.class);
        // The cleanser page has its own medium button that leads to its reviews.
        click(cleanser, R.id.product_details_average_rb);
        click(cleanser, R.id.product_review_average_rb);
        // The cleanser has one medium review, and its filter button counts 1.
        waitFor("the medium review", () -> items(cleanser, R.id.fragment_product_review_rv) == 1
                && "中评   1".equals(text(cleanser, R.id.product_review_average_rb)));
    }
}
