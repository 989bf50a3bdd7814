/*
 * Robolectric tests that drive store search, search results, a store's details page and its review
 * list, starting from the nearby-stores screen opened from home. The helpers build on each other.
 * search types a query and fires the search key. results takes the results screen that was started
 * and waits for a given row count. storePage clicks a nearby row and waits until the details page
 * shows that store and its goods. The tests rely on the base class's follow, waitFor, row and
 * shows helpers and on fixed data, so every expected count and text must match that data.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.NearByStoreActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.NearbyStoreJobsTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MerchantsSettledActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: search stores with a kept history and see the results near me; a store's page and its reviews. */
public class StoreJobsTest extends ShopAppTest {

    /**
     * Typing alone does not search: the screen reacts to the IME_ACTION_SEARCH editor action, so
     * both steps are needed.
     */
    static void search(StoreSearchActivity screen, String words) {
        type(screen, R.id.store_search_input_edt, words);
        ((EditText) screen.findViewById(R.id.store_search_input_edt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static StoreResultsActivity results(StoreSearchActivity screen, int rows) throws InterruptedException {
        // follow picks up the activity the search screen started; the wait then holds until the
        // list's item count equals rows, so callers can read any row right away.
        StoreResultsActivity results = follow(screen, StoreResultsActivity.class);
        waitFor(rows + " results", () -> items(results, R.id.store_results_rv) == rows);
        return results;
    }

    /**
     * Reads the text of the view with this id inside the row at position, e.g. the name or
     * distance of a result.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The store's page, opened from its row among the nearby stores (1 = 王府井店, 2 = 西单店), once loaded. */
    static StoreDetailsActivity storePage(int row, String name) throws InterruptedException {
        NearByStoreActivity nearby = NearbyStoreJobsTest.openFromHome();
        row(nearby.findViewById(R.id.nearby_store_rv), row).performClick();
        StoreDetailsActivity details = follow(nearby, StoreDetailsActivity.class);
        // Waiting for both the matching title and a non-empty product list means the page holds
        // this store's loaded data, not a blank first state.
        waitFor("the page of " + name, () -> name.contentEquals(((TextView) details.findViewById(R.id.title_center_text)).getText())
                && items(details, R.id.store_details_product_rv) > 0);
        return details;
    }

    /** The same page opened again with the intent it had, once loaded. */
    static StoreDetailsActivity reopen(StoreDetailsActivity details) throws InterruptedException {
        // A fresh activity built from the same intent must load everything again, so what it shows
        // reflects what the shop kept rather than the old instance's memory.
        StoreDetailsActivity again = open(StoreDetailsActivity.class, details.getIntent());
        waitFor("the page again", () -> items(again, R.id.store_details_product_rv) > 0);
        return again;
    }

    /** The intent of the screen the activity started last, which must be the given one. */
    static Intent started(android.app.Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the next start; a null here would fail on getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static int collectIcon(StoreDetailsActivity details) {
        // Returns the resource id the title bar's right image was created from, so tests compare
        // it with R.mipmap.icon_sc (not collected) or icon_sc_check (collected).
        return shadowOf(((ImageView) details.findViewById(R.id.title_right_im)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchKeepsTheHistoryAndTheResultsNearMeOpenTheirStore() throws Exception {
        NearByStoreActivity nearby = NearbyStoreJobsTest.openFromHome();
        click(nearby, R.id.fragment_nearby_store_search_ll);
        StoreSearchActivity search = follow(nearby, StoreSearchActivity.class);
        // An empty query must start nothing, and the check below confirms it.
        search(search, ""); // nothing typed: nothing kept, nothing opened
        assertNull(shadowOf(search).getNextStartedActivity());
        search(search, "西单");
        StoreResultsActivity results = results(search, 1);
        RecyclerView list = results.findViewById(R.id.store_results_rv);
        assertEquals("示例店西单店", text(list, 0, R.id.item_store_search_results_name_tv));
        assertEquals("距离2.0km", text(list, 0, R.id.item_store_search_results_distance_tv));
        row(list, 0).performClick();
        // The one result for "西单" opens the details page with storeId "2".
        assertEquals("2", follow(results, StoreDetailsActivity.class).getIntent().getStringExtra("storeId"));

        // The input box on the results screen reopens search, so the second query also runs from a
        // results screen.
        click(results, R.id.store_results_input_tv); // searching again from the results
        StoreSearchActivity again = follow(results, StoreSearchActivity.class);
        search(again, "示例店");
        results = results(again, 4);
        list = results.findViewById(R.id.store_results_rv);
        // The query "示例店" gives four rows; only the first and the last (index 3) are checked.
        assertEquals("示例店前门店", text(list, 0, R.id.item_store_search_results_name_tv));
        assertEquals("示例店国贸店", text(list, 3, R.id.item_store_search_results_name_tv));

        // The search screen opened again from the nearby screen lists the kept queries with the
        // latest first: "示例店" then "西单".
        click(nearby, R.id.fragment_nearby_store_search_ll);
        StoreSearchActivity kept = follow(nearby, StoreSearchActivity.class);
        assertEquals("示例店 | 西单 |", shows(kept.findViewById(R.id.store_search_record_rv)));
        // Tapping the kept "西单" runs that query again and gives the same single result.
        row(kept.findViewById(R.id.store_search_record_rv), 1).performClick();
        assertEquals("示例店西单店", text(results(kept, 1).findViewById(R.id.store_results_rv), 0, R.id.item_store_search_results_name_tv));
    }

    @Test
    public void aStoresPageShowsItsGoodsCollectsNavigatesAndAppliesAsAMerchant() throws Exception {
        loginAs("13800000002");
        StoreDetailsActivity details = storePage(1, "示例店王府井店");
        assertTrue(shows(details), shows(details).contains("4.8分"));
        assertEquals("1.2km", ((TextView) details.findViewById(R.id.store_details_distance_tv)).getText().toString());
        assertEquals("北京市东城区王府井大街88号1层", ((TextView) details.findViewById(R.id.store_details_address_tv)).getText().toString());
        assertEquals(3, items(details, R.id.store_details_product_rv));
        // A logged-in user starts with the store not collected.
        assertEquals(R.mipmap.icon_sc, collectIcon(details));

        click(details, R.id.title_right_im);
        // Collecting shows the toast and switches the icon; both must hold before going on.
        waitFor("the collect", () -> "收藏成功".equals(toast()) && collectIcon(details) == R.mipmap.icon_sc_check);
        // The reopened page shows the checked icon too, so the collect was stored by the shop.
        assertEquals(R.mipmap.icon_sc_check, collectIcon(reopen(details))); // kept by the shop
        click(details, R.id.title_right_im);
        waitFor("the uncollect", () -> "取消收藏成功".equals(toast()) && collectIcon(details) == R.mipmap.icon_sc);
        assertEquals(R.mipmap.icon_sc, collectIcon(reopen(details)));

        RecyclerView goods = details.findViewById(R.id.store_details_product_rv);
        row(goods, 0).performClick();
        // Row 0 is a product and opens ProductDetailsActivity with productId "1"; row 1 is a
        // service and opens ServiceDetailsActivity with productId "5".
        assertEquals("1", started(details, ProductDetailsActivity.class).getStringExtra("productId"));
        row(goods, 1).performClick();
        assertEquals("5", started(details, ServiceDetailsActivity.class).getStringExtra("productId"));

        click(details, R.id.store_details_distance_tv); // no map app: the browser
        Intent route = shadowOf(details).getNextStartedActivity();
        // The route URL starts with the store's coordinates as the "to" value.
        assertTrue(route.getDataString(), route.getDataString().startsWith("http://uri.amap.com/navigation?to=116.4103,39.9139,"));
        click(details, R.id.store_details_merchants_settled_btn);
        assertTrue(shows(follow(details, MerchantsSettledActivity.class)).startsWith("商家入驻"));
    }

    @Test
    public void collectingLoggedOutIsRefused() throws Exception {
        // No login here, so collecting must be refused.
        StoreDetailsActivity details = storePage(2, "示例店西单店");
        click(details, R.id.title_right_im);
        waitFor("the refusal", () -> shows(details).contains("请先登录"));
        assertEquals(R.mipmap.icon_sc, collectIcon(details));

        // Built only through create(), before the store's data has arrived; both taps must do
        // nothing and must not throw.
        StoreDetailsActivity early = Robolectric.buildActivity(StoreDetailsActivity.class, details.getIntent()).create().get();
        early.findViewById(R.id.title_right_im).performClick(); // before the store has come: nothing, and no crash
        early.findViewById(R.id.store_details_distance_tv).performClick();
        assertNull(shadowOf(early).getNextStartedActivity());
    }

    @Test
    public void reviewsFilteredGoodAverageBad() throws Exception {
        StoreDetailsActivity details = storePage(1, "示例店王府井店");
        click(details, R.id.store_details_store_reviews_tv);
        ShopEvaluationActivity reviews = follow(details, ShopEvaluationActivity.class);
        // The unfiltered list holds all four reviews, matching the count in the header.
        waitFor("all reviews", () -> items(reviews, R.id.shop_evaluation_rv) == 4);
        assertEquals("评论 (4)", ((TextView) reviews.findViewById(R.id.shop_evaluation_number_tv)).getText().toString());
        RecyclerView list = reviews.findViewById(R.id.shop_evaluation_rv);
        assertTrue(shows(row(list, 0)), shows(row(list, 0)).startsWith("督导赵老师 | 2024-03-18 18:30:00 | 预约的时间没有兑现"));
        int[] filters = {R.id.shop_evaluation_praise_rb, R.id.shop_evaluation_average_rb, R.id.shop_evaluation_bad_rb};
        String[] first = {"服务很好，环境干净", "一般，等了比较久", "预约的时间没有兑现"};
        int[] rows = {2, 1, 1};
        // Each filter in turn (good, average, bad) must show rows[i] items, and the last row must
        // hold first[i]; e.g. good gives 2 rows, the second "服务很好，环境干净".
        for (int i = 0; i < 3; i++) {
            click(reviews, filters[i]);
            int n = rows[i];
            String last = first[i];
            // n and last are copies taken in each pass because the lambda cannot capture the
            // changing i.
            waitFor(n + " reviews, the oldest " + last, () -> items(reviews, R.id.shop_evaluation_rv) == n
                    && shows(row(list, n - 1)).contains(last));
        }
        // The good filter's label carries its count, here 2.
        assertEquals("好评   2", ((TextView) reviews.findViewById(R.id.shop_evaluation_praise_rb)).getText().toString());
    }
}
