/*
 * Drives the shop's catalogue screens in tests: announcements, the banner video, categories and
 * their goods, welfare and coupon goods, scoped searches, recommended and matching goods, coupon
 * claiming and the home search history. Each test opens an activity, waits on a condition over its
 * rows or views, then clicks and checks either the rows' names or the extras of the activity it
 * started. Rows are compared through names, which keeps each row's text up to its first " |". Two
 * kinds of state carry across steps within a test: the user set by loginAs, and the search history
 * left by earlier searches.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.home;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.started;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Announcements, banner video, categories, welfare and coupon goods, searches, coupons, matching goods. */
public class CatalogueJobsTest extends ShopAppTest {

    /** The names of the list's rows (each row shows its name first). */
    static String names(Activity activity, int list) {
        // Each name is followed by a comma, so rows shown as "A | x" and "B | y" give "A,B,", and
        // an empty list gives "".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < items(activity, list); i++) {
            // The pipe is escaped because split takes a regex, where a bare "|" would match the
            // empty string. Element 0 is the whole text when the row has no " |".
            names.append(shows(row((RecyclerView) activity.findViewById(list), i)).split(" \\|")[0]).append(",");
        }
        return names.toString();
    }

    /**
     * Sets the query and then fires the keyboard's search action, so the screen's editor-action
     * handler runs as if the user pressed search. An empty text is passed on purpose in some
     * tests.
     */
    static void search(Activity activity, int input, String text) {
        EditText edit = activity.findViewById(input);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Starts a load-more and returns once the layout is back in the None state. Callers then check
     * that the row count has not changed, meaning no second page was appended.
     */
    public static void loadMore(Activity activity, int refresh) throws InterruptedException {
        SmartRefreshLayout layout = activity.findViewById(refresh);
        layout.autoLoadMore();
        waitFor("the next page", () -> layout.getState() == RefreshState.None);
    }

    @Test
    public void announcementsArePagedAndOpeningOneMarksItRead() throws Exception {
        AnnouncementActivity list = open(AnnouncementActivity.class);
        // The announcement list is expected to hold exactly two rows.
        waitFor("the announcements", () -> items(list, R.id.announcement_rv) == 2);
        assertEquals("五一门店营业时间调整,商城App上线啦,", names(list, R.id.announcement_rv));
        RecyclerView rows = list.findViewById(R.id.announcement_rv);
        // A visible read mark on a row means that announcement is still unread.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_notice_is_read_view).getVisibility());
        // A load-more must leave the two rows unchanged, so the list has a single page and no row
        // is added twice.
        loadMore(list, R.id.announcement_srl);
        assertEquals(2, items(list, R.id.announcement_rv));

        // Opening the second announcement and coming back should hide only that row's mark, while
        // the first row keeps its mark.
        row(rows, 1).performClick();
        NoticeDetailsActivity notice = follow(list, NoticeDetailsActivity.class);
        waitFor("the announcement", () -> "商城App上线啦".contentEquals(((TextView) notice.findViewById(R.id.notice_details_title_tv)).getText()));
        assertEquals("2024-03-01 10:00:00", ((TextView) notice.findViewById(R.id.notice_details_time_tv)).getText().toString());
        returnTo(list);
        waitFor("the read mark", () -> row(rows, 1).findViewById(R.id.item_notice_is_read_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_notice_is_read_view).getVisibility());
    }

    @Test
    public void bannerVideoShowsItsTitleAndPlays() throws Exception {
        // The banner id is passed as a String extra, not an int.
        BannerVideoActivity video = open(BannerVideoActivity.class, new Intent().putExtra("bannerId", "5"));
        waitFor("the banner", () -> "面部护理演示".contentEquals(((TextView) video.findViewById(R.id.title_center_text)).getText()));
        StandardGSYVideoPlayer player = video.findViewById(R.id.banner_video_video);
        ((ViewGroup) player).getChildAt(2).performClick();
        assertEquals(View.GONE, ((ViewGroup) player).getChildAt(0).getVisibility());
    }

    /** The goods of the category in this cell of all categories, opened as that screen opens them. */
    private static ClassifiedGoodsActivity category(int position) throws InterruptedException {
        // The list must hold exactly seven cells before the tap. The returned screen gets whatever
        // extras the categories screen puts on its intent.
        MoreCategoriesActivity more = open(MoreCategoriesActivity.class);
        waitFor("the categories", () -> items(more, R.id.more_categories_rv) == 7);
        tap(more, R.id.more_categories_rv, position);
        return follow(more, ClassifiedGoodsActivity.class);
    }

    @Test
    public void categoriesListTheirGoodsSortedAsListOrGrid() throws Exception {
        // Category 0 holds the cleanser and the face mask, listed in that order at first.
        ClassifiedGoodsActivity goods = category(0);
        waitFor("the goods", () -> items(goods, R.id.classified_goods_grid_rv) == 2);
        assertEquals("美妆护肤", ((TextView) goods.findViewById(R.id.classified_goods_title_center_text)).getText().toString());
        assertEquals("氨基酸洁面乳,玻尿酸补水面膜,", names(goods, R.id.classified_goods_grid_rv));
        // Each click on the price control flips the order. The first click puts the face mask
        // first, the second puts the cleanser first. Sorting by sales then puts the face mask
        // first again.
        click(goods, R.id.classified_goods_price_check);
        waitFor("the cheapest first", () -> names(goods, R.id.classified_goods_grid_rv).startsWith("玻尿酸"));
        click(goods, R.id.classified_goods_price_check);
        waitFor("the dearest first", () -> names(goods, R.id.classified_goods_grid_rv).startsWith("氨基酸"));
        click(goods, R.id.classified_goods_sales_volume_tv);
        waitFor("the best sold first", () -> names(goods, R.id.classified_goods_grid_rv).startsWith("玻尿酸"));
        // Switching the display mode shows the list view and hides the grid.
        click(goods, R.id.classified_goods_display_method_check);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.classified_goods_list_rv).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.classified_goods_grid_rv).getVisibility());
        // After a load-more the list keeps the sales order with no duplicate rows.
        loadMore(goods, R.id.classified_goods_srl);
        assertEquals("玻尿酸补水面膜,氨基酸洁面乳,", names(goods, R.id.classified_goods_list_rv));
        tap(goods, R.id.classified_goods_list_rv, 0);
        // The list's first row, the face mask, is opened with product id "1".
        assertEquals("1", started(goods, ProductDetailsActivity.class).getStringExtra("productId"));

        // Cell 3 is a category with no goods, so the empty-state text becomes visible.
        ClassifiedGoodsActivity none = category(3);
        waitFor("the empty category", () -> none.findViewById(R.id.classified_no_product_tv).getVisibility() == View.VISIBLE);
        assertEquals("暂无商品", ((TextView) none.findViewById(R.id.classified_no_product_tv)).getText().toString());
    }

    @Test
    public void allGoodsWelfareZoneAndCouponGoods() throws Exception {
        MainActivity main = home();
        // The home screen's first classification cell opens a goods screen showing all seven
        // goods.
        tap(main, R.id.home_classification_rv, 0);
        ClassifiedGoodsActivity all = follow(main, ClassifiedGoodsActivity.class);
        waitFor("every good", () -> items(all, R.id.classified_goods_grid_rv) == 7);
        click(main, R.id.ll_fuli_goods);
        FuliGoodsActivity welfare = follow(main, FuliGoodsActivity.class);
        waitFor("the welfare goods", () -> items(welfare, R.id.classified_goods_grid_rv) == 3);
        assertEquals("头皮养护,玻尿酸补水面膜,草本洗发水,", names(welfare, R.id.classified_goods_grid_rv));
        tap(welfare, R.id.classified_goods_grid_rv, 0);
        // The first welfare row is opened in the service screen with id "6", so the row's kind
        // decides the target screen.
        assertEquals("6", started(welfare, ServiceDetailsActivity.class).getStringExtra("productId"));

        // Gson fills the coupon from JSON. The id and money then reach the screen through the
        // "couponBean" extra.
        CouponBean coupon = new Gson().fromJson("{\"id\": \"3\", \"money\": \"30\"}", CouponBean.class);
        FuliGoodsActivity couponGoods = open(FuliGoodsActivity.class, new Intent().putExtra("couponBean", coupon));
        waitFor("the coupon's goods", () -> items(couponGoods, R.id.classified_goods_grid_rv) == 3);
        assertEquals("深层清洁面部护理,中式推拿,头皮养护,", names(couponGoods, R.id.classified_goods_grid_rv));
        // The note embeds the coupon's money, 30.
        assertEquals("以下商品可用使用此30元优惠劵", ((TextView) couponGoods.findViewById(R.id.used_coupon_tv_id)).getText().toString());
        click(couponGoods, R.id.classified_goods_search_iv);
        ClassifiedSearchActivity search = follow(couponGoods, ClassifiedSearchActivity.class);
        // The search is limited to this coupon's goods. The face mask is a welfare good but not
        // one of the coupon's goods, so it finds nothing, while the massage is found once.
        search(search, R.id.classified_search_input_edt, "面膜");
        waitFor("no face mask among the coupon's goods", () -> items(search, R.id.activity_classified_rv) == 0);
        search(search, R.id.classified_search_input_edt, "推拿");
        waitFor("the massage", () -> items(search, R.id.activity_classified_rv) == 1);
    }

    @Test
    public void searchWithinACategoryOrTheRecommendedGoods() throws Exception {
        ClassifiedGoodsActivity goods = category(0);
        click(goods, R.id.classified_goods_search_iv);
        ClassifiedSearchActivity search = follow(goods, ClassifiedSearchActivity.class);
        // An empty query is submitted first. The test only requires that the query after it still
        // gives one result.
        search(search, R.id.classified_search_input_edt, "");
        search(search, R.id.classified_search_input_edt, "洁面");
        waitFor("the cleanser", () -> items(search, R.id.activity_classified_rv) == 1);
        assertEquals("氨基酸洁面乳,", names(search, R.id.activity_classified_rv));
        search(search, R.id.classified_search_input_edt, "推拿");
        // The massage exists, but not in category 0, so a search from this category finds nothing.
        waitFor("nothing in this category", () -> items(search, R.id.activity_classified_rv) == 0);
        search(search, R.id.classified_search_input_edt, "面");
        // A single shared character matches both goods of the category.
        waitFor("both", () -> items(search, R.id.activity_classified_rv) == 2);
        // Clearing the query empties the results at once, without any wait.
        click(search, R.id.classified_search_clear_iv);
        assertEquals(0, items(search, R.id.activity_classified_rv));

        // A search opened from the recommended screen is limited to the recommended goods.
        RecommendedProductActivity recommended = open(RecommendedProductActivity.class);
        click(recommended, R.id.recommended_product_search_iv);
        ClassifiedSearchActivity inRecommended = follow(recommended, ClassifiedSearchActivity.class);
        search(inRecommended, R.id.classified_search_input_edt, "护");
        waitFor("the recommended care", () -> items(inRecommended, R.id.activity_classified_rv) == 1);
        assertEquals("深层清洁面部护理,", names(inRecommended, R.id.activity_classified_rv));
        tap(inRecommended, R.id.activity_classified_rv, 0);
        assertEquals("5", started(inRecommended, ServiceDetailsActivity.class).getStringExtra("productId"));
    }

    @Test
    public void recommendedProductsEachOnce() throws Exception {
        RecommendedProductActivity recommended = open(RecommendedProductActivity.class);
        // The wait only needs some rows; the next line then pins the exact four names and their
        // order.
        waitFor("the recommended goods", () -> items(recommended, R.id.recommended_product_rv) > 0);
        assertEquals("玻尿酸补水面膜,氨基酸洁面乳,深层清洁面部护理,中式推拿,", names(recommended, R.id.recommended_product_rv));
        // A load-more keeps four rows, so each recommended good appears once.
        loadMore(recommended, R.id.recommended_product_srl);
        assertEquals(4, items(recommended, R.id.recommended_product_rv));
        // Only the text of the empty-state view is checked here, not whether it is shown.
        assertEquals("暂无商品", ((TextView) recommended.findViewById(R.id.recommended_no_product_tv)).getText().toString()); // shown on none
        // Row 1 is a product and opens product details with id "2". Row 3 is a service and opens
        // service details with id "7".
        tap(recommended, R.id.recommended_product_rv, 1);
        assertEquals("2", started(recommended, ProductDetailsActivity.class).getStringExtra("productId"));
        tap(recommended, R.id.recommended_product_rv, 3);
        assertEquals("7", started(recommended, ServiceDetailsActivity.class).getStringExtra("productId"));
    }

    @Test
    public void claimAnAdsCouponsOneOrAll() throws Exception {
        // The same intent, carrying ad id "2", is reused for every open below.
        Intent fromPopup = new Intent().putExtra("adId", "2");
        CollectCouponsActivity guest = open(CollectCouponsActivity.class, fromPopup);
        waitFor("the ad's coupons", () -> items(guest, R.id.collect_coupons_rv) == 2);
        // With no one logged in, tapping a coupon is expected to start the login screen.
        tap(guest, R.id.collect_coupons_rv, 0);
        started(guest, LoginActivity.class);

        loginAs("13800000001");
        CollectCouponsActivity coupons = open(CollectCouponsActivity.class, fromPopup);
        waitFor("the ad's coupons", () -> items(coupons, R.id.collect_coupons_rv) == 2);
        RecyclerView rows = coupons.findViewById(R.id.collect_coupons_rv);
        // The first coupon shows the unused status, meaning this user already holds it. The second
        // coupon shows the must-use mark.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.item_coupon_unused_status_tv).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.must_used).getVisibility());
        // Claiming a coupon the user already holds gives the refusal toast.
        tap(coupons, R.id.collect_coupons_rv, 0);
        assertEquals("不能重复领取", toast());
        // A successful claim finishes the screen and shows the success toast.
        tap(coupons, R.id.collect_coupons_rv, 1);
        waitFor("the claim", coupons::isFinishing);
        assertEquals("领取成功", toast());
        // Logging in again reloads the user info, from which the coupon count, now 3, is read.
        loginAs("13800000001");
        assertEquals("3", LoginUserInfoUtil.getLoginUserInfoBean().getUserInfoExtend().getCouponNum());

        CollectCouponsActivity again = open(CollectCouponsActivity.class, fromPopup);
        waitFor("the ad's coupons", () -> items(again, R.id.collect_coupons_rv) == 2);
        // Claiming all of them while one is already held shows the refusal text on the screen.
        click(again, R.id.collect_coupons_receive_all_btn);
        waitFor("the refusal", () -> shows(again).contains("不能重复领取"));

        // The second user holds neither coupon, so claiming all of them succeeds and the screen
        // finishes.
        loginAs("13800000002");
        CollectCouponsActivity all = open(CollectCouponsActivity.class, fromPopup);
        waitFor("the ad's coupons", () -> items(all, R.id.collect_coupons_rv) == 2);
        click(all, R.id.collect_coupons_receive_all_btn);
        waitFor("the claim", all::isFinishing);
        loginAs("13800000002");
        assertEquals("4", LoginUserInfoUtil.getLoginUserInfoBean().getUserInfoExtend().getCouponNum()); // and an expired one
    }

    @Test
    public void matchingGoodsOpenAsTheirTypeSays() throws Exception {
        // The ids are given as one comma-separated string; ids 2 and 3 are both products.
        MatchingGoodsActivity matching = open(MatchingGoodsActivity.class, new Intent().putExtra("productIds", "2,3"));
        waitFor("the matching goods", () -> items(matching, R.id.matching_goods_rv) == 2);
        assertEquals("氨基酸洁面乳,草本洗发水,", names(matching, R.id.matching_goods_rv));
        tap(matching, R.id.matching_goods_rv, 1);
        assertEquals("3", started(matching, ProductDetailsActivity.class).getStringExtra("productId"));

        // Ids 5 and 6 are services, so a tapped row opens service details.
        MatchingGoodsActivity services = open(MatchingGoodsActivity.class, new Intent().putExtra("productIds", "5,6"));
        waitFor("the matching services", () -> items(services, R.id.matching_goods_rv) == 2);
        tap(services, R.id.matching_goods_rv, 0);
        assertEquals("5", started(services, ServiceDetailsActivity.class).getStringExtra("productId"));
    }

    @Test
    public void searchFromHomeKeepsAHistoryAndOpensResultsAsTheirTypeSays() throws Exception {
        SearchGoodsActivity search = open(SearchGoodsActivity.class);
        // An empty query must start no activity.
        search(search, R.id.search_goods_input_edt, "");
        assertNull(shadowOf(search).getNextStartedActivity());
        search(search, R.id.search_goods_input_edt, "面膜");
        SearchResultsActivity results = follow(search, SearchResultsActivity.class);
        waitFor("the results", () -> items(results, R.id.search_results_rv) == 1);
        tap(results, R.id.search_results_rv, 0);
        assertEquals("1", started(results, ProductDetailsActivity.class).getStringExtra("productId"));
        // A second search is made from the same search screen, which is still open.
        search(search, R.id.search_goods_input_edt, "护理");
        SearchResultsActivity services = follow(search, SearchResultsActivity.class);
        waitFor("the results", () -> items(services, R.id.search_results_rv) == 1);
        tap(services, R.id.search_results_rv, 0);
        assertEquals("5", started(services, ServiceDetailsActivity.class).getStringExtra("productId"));

        SearchGoodsActivity again = open(SearchGoodsActivity.class);
        // The history lists the newest query first, so the later search comes before the earlier
        // one.
        assertEquals("护理,面膜,", names(again, R.id.search_goods_record_rv));
        tap(again, R.id.search_goods_record_rv, 1);
        // A history row is opened with its text in the "search" extra.
        assertEquals("面膜", started(again, SearchResultsActivity.class).getStringExtra("search"));
        click(again, R.id.search_goods_del_all_history_iv);
        // After the history is deleted, a freshly opened search screen hides the history list.
        assertEquals(View.GONE, open(SearchGoodsActivity.class).findViewById(R.id.search_goods_record_rv).getVisibility());
    }
}
