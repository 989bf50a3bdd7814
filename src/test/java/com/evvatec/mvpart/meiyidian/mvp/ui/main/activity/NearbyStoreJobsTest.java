/*
 * Checks the nearby-store screen opened from the Home tab's "more", with its store list, district
 * banner, navigation link and district picker. openFromHome is the shared entry: it waits for the
 * home strip, follows the start, drains the home's earlier starts and waits for four stores and
 * two banner pages. names flattens the list for order checks, afterBannerTap clicks a banner page
 * and returns the intent it starts, and tap/find click a view found by its text. Started
 * activities are read from the Robolectric shadow queue, so each test consumes intents in the
 * order they were started.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MerchantsSettledActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.evvatec.mvpart.meiyidian.chat_tx.ChatJobsTest.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: browse the stores near the location fix, with the district's banner (NearByStoreActivity from the Home tab). */
public class NearbyStoreJobsTest extends ShopAppTest {

    /** The Home tab's "more" beside its store strip, once the home has its fix; waits for the stores and the banner. */
    public static NearByStoreActivity openFromHome() throws InterruptedException {
        MainActivity main = open(MainActivity.class);
        // The store strip is filled only after the home has its data, and "more" is clicked only
        // then.
        waitFor("the home store strip", () -> items(main, R.id.store_product_rv) > 0);
        click(main, R.id.home_store_more);
        NearByStoreActivity nearby = follow(main, NearByStoreActivity.class);
        // Empties the queue so later getNextStartedActivity calls on main do not return an intent
        // started earlier.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home started before (its permission request)
        }
        // Both the list of four stores and a two-page banner must be there before tests read rows
        // or tap pages.
        waitFor("the nearby stores and the district's banners", () -> items(nearby, R.id.nearby_store_rv) == 4
                && pages(nearby.findViewById(R.id.nearby_store_banner)) == 2);
        return nearby;
    }

    static String names(NearByStoreActivity nearby) {
        // Reads rows up to the count items returns for this id, so the string covers the rows
        // present at the time of the call.
        RecyclerView list = nearby.findViewById(R.id.nearby_store_rv);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < items(nearby, R.id.nearby_store_rv); i++) {
            names.append(((TextView) row(list, i).findViewById(R.id.item_nearby_store_name_tv)).getText()).append(' ');
        }
        // Names are joined with single spaces and the trailing space is trimmed, giving e.g. "a b
        // c d" for four rows.
        return names.toString().trim();
    }

    /** Taps the banner's page at the index; the screen it opens, once the product is looked up. */
    static Intent afterBannerTap(NearByStoreActivity nearby, int index) throws InterruptedException {
        // The banner's ViewPager is its first child; instantiateItem produces the page view for
        // that index so it can be clicked without swiping.
        ViewPager pager = (ViewPager) ((ViewGroup) nearby.findViewById(R.id.nearby_store_banner)).getChildAt(0);
        ((View) pager.getAdapter().instantiateItem(pager, index)).performClick();
        // The banner's link is resolved before anything starts, so the test polls for the start.
        waitFor("the banner's product", () -> shadowOf(nearby).peekNextStartedActivity() != null);
        return shadowOf(nearby).getNextStartedActivity();
    }

    @Test
    public void storesNearestFirstWithTheDistrictBannerOpeningItsProductAndNavigation() throws Exception {
        NearByStoreActivity nearby = openFromHome();
        assertEquals("示例店前门店 示例店王府井店 示例店西单店 示例店国贸店", names(nearby));
        assertEquals("东城区", ((TextView) nearby.findViewById(R.id.location_tv)).getText().toString());
        RecyclerView list = nearby.findViewById(R.id.nearby_store_rv);
        // The row text is the assertion message, so a failure shows what the first row showed.
        assertTrue(shows(row(list, 0)), shows(row(list, 0)).contains("1.1km | 暂无"));
        assertTrue(shows(row(list, 1)).contains("4.8分"));

        Intent link = afterBannerTap(nearby, 0); // 附近好店 links to a page
        UserAgreementActivity page = open(UserAgreementActivity.class, link);
        waitFor("the banner's page", () -> shadowOf((WebView) page.findViewById(R.id.user_agreement_web)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) page.findViewById(R.id.user_agreement_web)).getLastLoadedUrl();
        // The banner page's URL is the backend base URL plus the share path for product 5.
        assertEquals(backend.baseUrl() + "v1/share/shareProduct/5", url);
        // Fetches the URL directly to prove the backend serves that product's page.
        assertTrue(fetch(url).contains("<h3>深层清洁面部护理</h3>"));

        Intent product = afterBannerTap(nearby, 1); // 东城补水季 names product 1
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("productId"));

        row(list, 3).findViewById(R.id.item_nearby_store_distance_tv).performClick(); // no map app: the browser
        Intent route = shadowOf(nearby).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route link carries longitude, latitude and the URI-encoded address of the fourth
        // store; the message prints the full link.
        assertTrue(route.getDataString(), route.getDataString().startsWith("http://uri.amap.com/navigation?to=116.4605,39.9088," + Uri.encode("北京市朝阳区建国门外大街1号")));

        click(nearby, R.id.top_bg);
        assertTrue(shows(follow(nearby, MerchantsSettledActivity.class)).startsWith("商家入驻"));
    }

    @Test
    public void anotherDistrictPickedGetsItsBannerAndLoadingPastTheLastPageKeepsTheList() throws Exception {
        NearByStoreActivity nearby = openFromHome();
        ViewPager pager = (ViewPager) ((ViewGroup) nearby.findViewById(R.id.nearby_store_banner)).getChildAt(0);
        // The adapter before the pick is kept so the wait can tell the banner was rebuilt for the
        // new district.
        Object banners = pager.getAdapter();
        click(nearby, R.id.location_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Clicks run in this order; each tap searches the whole dialog again, so the repeated name
        // is found among the views shown at that moment.
        for (String place : new String[]{"北京市", "北京市", "朝阳区", "完成"}) {
            tap(picker.getWindow().getDecorView(), place);
        }
        waitFor("the banner of 朝阳区", () -> "朝阳区".equals(((TextView) nearby.findViewById(R.id.location_tv)).getText().toString())
                && pager.getAdapter() != banners && pages(nearby.findViewById(R.id.nearby_store_banner)) == 2 && !picker.isShowing());
        Intent service = afterBannerTap(nearby, 1); // 朝阳推拿节 names service 7
        assertEquals(ServiceDetailsActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("7", service.getStringExtra("productId"));

        SmartRefreshLayout refresh = nearby.findViewById(R.id.nearby_store_srl);
        // autoLoadMore returns whether loading started; the state returns to None once the empty
        // page 2 has been handled.
        assertTrue(refresh.autoLoadMore()); // page 2 is empty: the four stay, once each
        waitFor("the empty page 2", () -> refresh.getState() == RefreshState.None);
        // The same four names in the same order show the empty page neither cleared nor duplicated
        // rows.
        assertEquals("示例店前门店 示例店王府井店 示例店西单店 示例店国贸店", names(nearby));
    }

    /** Clicks the last visible view under root that shows this text (the address picker's rows have no ids). */
    public static void tap(View root, String text) {
        // Fails with the missing text in the message instead of throwing a null pointer on click.
        View hit = find(root, text);
        assertTrue("no " + text, hit != null);
        hit.performClick();
    }

    private static View find(View view, String text) {
        View hit = null;
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            hit = view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View h = find(((ViewGroup) view).getChildAt(i), text);
                // Searches depth-first and lets a later match replace an earlier one, so the last
                // matching view in child order is returned.
                hit = h != null ? h : hit;
            }
        }
        return hit;
    }
}
