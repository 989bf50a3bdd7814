/*
 * Drives the main screen's Home tab under Robolectric and checks what it shows and which screen
 * each entry starts. The static helpers are public so other tests can reuse them: home waits until
 * the three product lists have rows, started takes the next intent recorded on the activity's
 * shadow, and page and clickText search view trees for a banner page or a text to click. Tests
 * that set the location system properties rely on locationBack clearing them after every test, so
 * a location set by one test does not carry into the next.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.AnnouncementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.BannerVideoActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ClassifiedGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.CollectCouponsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.FuliGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MaterialFindActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MessageActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.MoreCategoriesActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.NoticeDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.RecommendedProductActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.SearchGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.NearByStoreActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab, its sections from the shop, its entries, the district picker and refresh. */
public class HomeTabJobsTest extends ShopAppTest {

    /**
     * Runs after each test, failing ones included, so the latitude and longitude set mid-test are
     * always removed.
     */
    @After
    public void locationBack() {
        System.clearProperty("shop.location.latitude");
        System.clearProperty("shop.location.longitude");
    }

    /**
     * The list data arrives asynchronously, so counts or rows read before all three lists are
     * filled would come back empty.
     */
    public static MainActivity home() throws InterruptedException {
        MainActivity main = open(MainActivity.class);
        waitFor("the home page", () -> items(main, R.id.recommended_product_rv) > 0 && items(main, R.id.fuli_product_rv) > 0
                && items(main, R.id.store_product_rv) > 0);
        return main;
    }

    /** The screen the activity started last, which must be this one. */
    public static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // exactly one start; a second call after a single click sees null and fails the assertion
        // below.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        // Only the component class is compared, and the intent is returned so the caller can check
        // its extras.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    public static void tap(Activity activity, int list, int position) {
        // Clicks the view row gives for that adapter position, which fires the item's own click
        // listener.
        row((RecyclerView) activity.findViewById(list), position).performClick();
    }

    /** The shown page n of a banner (a ConvenientBanner holds one ViewPager). */
    public static View page(View banner, int n) {
        // Robolectric lays nothing out by itself, so the pager is measured and laid out at a fixed
        // 1080 by 600 before its pages are searched; without this every child would sit at left 0
        // and the match below could not tell pages apart.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        pager.setCurrentItem(n, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 600);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the scroll offset: after
            // setCurrentItem(2) without animation, scrollX lands on 2160, where the third page of
            // a 1080-wide pager starts.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test rather than handing back a page that is not on screen.
        throw new AssertionError("no page " + n);
    }

    /** Clicks the first text view with exactly this text under the view (or its clickable parent). */
    public static void clickText(View view, String text) {
        // The search is depth-first, so the first matching view in layout order is the one
        // clicked.
        View found = findText(view, text);
        assertNotNull("no \"" + text + "\" shown", found);
        // Climbs to the nearest clickable ancestor, because the click listener may sit on a
        // container rather than on the label itself.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        // Drains the main looper so that work posted by the click, such as dialog or label
        // updates, runs before the caller checks the screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null when nothing under the view has exactly this text; clickText turns that into an
     * assertion failure.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeTabShowsTheShopAndTheUsersUnreadDot() throws Exception {
        // This user has unread messages and a coupon popup. The second half checks that both the
        // nearest store and the unread dot follow the login and the location.
        loginAs("13800000001");
        MainActivity main = home();
        assertEquals(4, pages(main.findViewById(R.id.home_banner)));
        assertEquals("全部 | 美妆护肤 | 个护清洁 | 食品饮料 | 家居日用 | 美容服务 | 美发服务 | 更多 |",
                shows(main.findViewById(R.id.home_classification_rv)));
        assertEquals(4, items(main, R.id.recommended_product_rv));
        assertEquals(3, items(main, R.id.fuli_product_rv));
        assertTrue(shows(main.findViewById(R.id.fragment_home_page_ad)).startsWith("五一门店营业时间调整"));
        assertTrue(shows(row((RecyclerView) main.findViewById(R.id.store_product_rv), 0)).startsWith("示例店前门店"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.title_right_red_point_iv).getVisibility());
        // The popup is the last dialog shown. Page 1 of its banner is the coupon ad, and clicking
        // its image must start the coupon screen with adId 2.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(3, pages(popup.findViewById(R.id.layout_home_popup_banner)));
        assertTrue(shows(page(popup.findViewById(R.id.layout_home_popup_banner), 1)).startsWith("恭喜您获得优惠券"));
        page(popup.findViewById(R.id.layout_home_popup_banner), 1).findViewById(R.id.layout_home_popup_banner_iv).performClick();
        assertEquals("2", started(main, CollectCouponsActivity.class).getStringExtra("adId"));
        main.finish();

        // an agent with no messages, located near another store
        System.setProperty("shop.location.latitude", "39.9088");
        System.setProperty("shop.location.longitude", "116.4605");
        loginAs("13800000004");
        MainActivity other = home();
        assertTrue(shows(row((RecyclerView) other.findViewById(R.id.store_product_rv), 0)).startsWith("示例店国贸店"));
        assertEquals(View.GONE, other.findViewById(R.id.title_right_red_point_iv).getVisibility());
    }

    @Test
    public void eachHomeEntryOpensItsScreen() throws Exception {
        // Each tap is followed by started, which consumes that one intent, so every entry's start
        // is checked on its own.
        MainActivity main = home();
        tap(main, R.id.home_classification_rv, 1);
        assertEquals("美妆护肤", ((CategoryBean) started(main, ClassifiedGoodsActivity.class).getSerializableExtra("category")).getName());
        // Position 7 is the eighth and last label in the category list, the more entry, so it
        // opens the full category screen rather than a category's goods.
        tap(main, R.id.home_classification_rv, 7);
        started(main, MoreCategoriesActivity.class);
        tap(main, R.id.recommended_product_rv, 0);
        assertEquals("1", started(main, ProductDetailsActivity.class).getStringExtra("productId"));
        // Row 2 of the recommended list is a service, so it opens service details rather than
        // product details.
        tap(main, R.id.recommended_product_rv, 2);
        assertEquals("5", started(main, ServiceDetailsActivity.class).getStringExtra("productId"));
        tap(main, R.id.fuli_product_rv, 0);
        assertEquals("6", started(main, ServiceDetailsActivity.class).getStringExtra("productId"));
        tap(main, R.id.store_product_rv, 0);
        assertEquals("3", started(main, StoreDetailsActivity.class).getStringExtra("storeId"));

        View banner = main.findViewById(R.id.home_banner);
        // The four banner pages carry four link kinds: an agreement page, a product, a service and
        // a video.
        page(banner, 0).performClick();
        assertEquals("1", started(main, UserAgreementActivity.class).getStringExtra("bannerId"));
        page(banner, 1).performClick();
        assertEquals("1", started(main, ProductDetailsActivity.class).getStringExtra("productId"));
        page(banner, 2).performClick();
        assertEquals("5", started(main, ServiceDetailsActivity.class).getStringExtra("productId"));
        page(banner, 3).performClick();
        assertEquals("5", started(main, BannerVideoActivity.class).getStringExtra("bannerId"));

        ViewGroup marquee = main.findViewById(R.id.fragment_home_page_ad);
        marquee.getChildAt(0).findViewById(R.id.item_home_page_ad_tv).performClick();
        assertEquals("2", started(main, NoticeDetailsActivity.class).getStringExtra("id"));
        click(main, R.id.home_search_ll);
        started(main, SearchGoodsActivity.class);
        click(main, R.id.home_recommended_product_ll);
        started(main, RecommendedProductActivity.class);
        click(main, R.id.home_page_announcement_tv);
        started(main, AnnouncementActivity.class);
        click(main, R.id.button_find);
        started(main, MaterialFindActivity.class);
        click(main, R.id.ll_fuli_goods);
        assertEquals("全部", ((CategoryBean) started(main, FuliGoodsActivity.class).getSerializableExtra("category")).getName());
        click(main, R.id.home_store_more);
        // The nearby-store screen receives, as a string, the latitude the home page used.
        assertEquals("39.9087", started(main, NearByStoreActivity.class).getStringExtra("latitude"));
        // While logged out, the message icon leads to login. After loginAs on the same activity it
        // must open messages instead, so the choice is made at click time.
        click(main, R.id.title_right_rl);
        started(main, LoginActivity.class);
        click(main, R.id.ll_goto_vip);
        // The member entry switches to another fragment inside MainActivity instead of starting an
        // activity, so the check looks for a visible VIPFragment.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VIPFragment && f.isVisible()));

        loginAs("13800000001");
        click(main, R.id.title_right_rl);
        started(main, MessageActivity.class);
    }

    @Test
    public void districtPickerRelabelsTheLocationAndPullRefreshesTheHomePage() throws Exception {
        MainActivity main = home();
        TextView location = main.findViewById(R.id.home_positioning_tv);
        assertEquals("东城区", location.getText().toString());
        // After the reset, getLatestDialog below can only return the picker opened by the next
        // click, not a dialog shown while the home page loaded.
        ShadowDialog.reset();
        click(main, R.id.home_positioning_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Picks province, city and district in that order and then confirms; the label must take
        // the district name and the picker must close.
        clickText(root, "广东省");
        clickText(root, "深圳市");
        clickText(root, "南山区");
        clickText(root, "完成");
        assertEquals("南山区", location.getText().toString());
        assertTrue(!picker.isShowing());

        click(main, R.id.home_positioning_tv);
        // Reopening the picker and tapping a district alone sets the label back, without going
        // through province and city or confirming.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "东城区");
        assertEquals("东城区", location.getText().toString());

        SmartRefreshLayout refresh = main.findViewById(R.id.fragment_home_srl);
        // autoRefresh starts a pull-to-refresh as if the list had been dragged. The wait ends when
        // the layout is back in RefreshState.None, and the category list must then again hold its
        // eight entries.
        refresh.autoRefresh();
        waitFor("the refreshed home page", () -> refresh.getState() == RefreshState.None);
        assertEquals(8, items(main, R.id.home_classification_rv));
    }
}
