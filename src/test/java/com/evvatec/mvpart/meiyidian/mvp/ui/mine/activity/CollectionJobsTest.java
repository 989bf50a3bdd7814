/*
 * Checks the three-tab collection screen for one test user: each collected good, store and
 * material opens its details screen, selection mode deletes checked rows, select-all interacts
 * correctly with deselecting a row, a material's share is counted, and a product uncollected on
 * its own page leaves the list. Lists are reached through pageList on the ViewPager, and started
 * screens are checked with started from HomeTabJobsTest, which consumes one intent per call. The
 * delete button and the select-all box sit on the page that holds each list, so they are found
 * through the list's parent.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.GraphicDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.VideoDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My collected goods, stores (with their distance) and materials; open, select, select all, delete; share a material. */
public class CollectionJobsTest extends PersonalAppTest {

    /** Taps the row and returns the intent it started, which must open the screen. */
    private static Intent opens(MyCollectionActivity collection, RecyclerView list, int position, Class<?> screen) {
        // Clicks the whole row, so the row's own listener chooses which details screen to start.
        row(list, position).performClick();
        return started(collection, screen);
    }

    @Test
    public void collectedGoodsStoresAndMaterialsOpenAndAreDeletedAndShared() throws Exception {
        MyCollectionActivity collection = fromMineTab("13800001601", R.id.mine_my_collection_ll, MyCollectionActivity.class);
        ViewPager tabs = collection.findViewById(R.id.my_collection_vp);
        // Row 0 of the goods is a service and row 1 a product, and each opens its own details
        // screen with its id.
        RecyclerView goods = pageList(tabs, 0, R.id.fragment_my_collection_product_rv, 2);
        assertEquals("中式推拿 | 168.00 | 138.00 | 0条评价 | 4.7 |", shows(row(goods, 0)));
        assertEquals("7", opens(collection, goods, 0, ServiceDetailsActivity.class).getStringExtra("productId"));
        assertEquals("2", opens(collection, goods, 1, ProductDetailsActivity.class).getStringExtra("productId"));
        RecyclerView stores = pageList(tabs, 1, R.id.fragment_my_collection_shop_rv, 2);
        // Store rows show their distance from the current location, 5.4 km and 2.0 km for the two
        // stores.
        assertEquals("示例店国贸店 | 北京市朝阳区建国门外大街1号B1层 | 距离5.4km |", shows(row(stores, 0)));
        assertTrue(shows(row(stores, 1)).endsWith("距离2.0km |"));
        assertEquals("4", opens(collection, stores, 0, StoreDetailsActivity.class).getStringExtra("storeId"));
        RecyclerView materials = pageList(tabs, 2, R.id.fragment_my_collection_material_rv, 2);
        assertEquals("7", opens(collection, materials, 0, VideoDetailsActivity.class).getStringExtra("id"));
        assertEquals("3", opens(collection, materials, 1, GraphicDetailsActivity.class).getStringExtra("id"));

        // Turns on selection mode, which the delete button and row checkboxes below rely on.
        click(collection, R.id.title_right_text);
        View goodsPage = (View) goods.getParent();
        // Deleting with nothing selected only shows a toast and removes nothing.
        goodsPage.findViewById(R.id.delete_tv).performClick();
        assertEquals("请选择要删除的对象！", toast());
        row(goods, 1).findViewById(R.id.item_collection_product_check).performClick();
        goodsPage.findViewById(R.id.delete_tv).performClick();
        // Waits for both the success toast and the shorter list, since the deletion goes through a
        // request before the adapter changes.
        waitFor("the deleted goods", () -> "删除成功".equals(toast()) && goods.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(goods, 0)).startsWith("中式推拿"));

        // The share count opens the share dialog; clicking wx_img completes a share, and the row's
        // counters update.
        row(materials, 1).findViewById(R.id.transmit_number_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_img).performClick();
        waitFor("the share counted", () -> shows(row(materials, 1)).startsWith("0 | 1 | 1 | 我的护肤步骤"));
        assertEquals("分享成功", toast());
        row(materials, 0).findViewById(R.id.item_collection_material_check).performClick();
        ((View) materials.getParent()).findViewById(R.id.delete_tv).performClick();
        waitFor("the deleted material", () -> materials.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(materials, 0)).contains("我的护肤步骤"));
    }

    @Test
    public void selectAllThenDeselectingOneKeepsTheOthersAndDeletesThemTogether() throws Exception {
        MyCollectionActivity collection = fromMineTab("13800001601", R.id.mine_my_collection_store_ll, MyCollectionActivity.class);
        RecyclerView stores = pageList(collection.findViewById(R.id.my_collection_vp), 1, R.id.fragment_my_collection_shop_rv, 2);
        click(collection, R.id.title_right_text);
        View page = (View) stores.getParent();
        CheckBox all = page.findViewById(R.id.my_collection_shop_select_all_check);
        // Select-all checks every row; unchecking row 0 must clear the select-all box while row 1
        // stays selected.
        all.performClick();
        row(stores, 0).findViewById(R.id.item_collection_shop_check).performClick();
        assertFalse(all.isChecked());
        // Deletes only the still-selected second store, which leaves the first.
        page.findViewById(R.id.delete_tv).performClick();
        waitFor("one store left", () -> stores.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(stores, 0)).startsWith("示例店国贸店"));
        // Clearing the box first makes the performClick below turn it on, whatever state the
        // deletion left it in.
        all.setChecked(false);
        all.performClick();
        page.findViewById(R.id.delete_tv).performClick();
        waitFor("no store left", () -> stores.getAdapter().getItemCount() == 0);
    }

    @Test
    public void goodsUncollectedOnTheirPageLeaveTheListOnReturn() throws Exception {
        MyCollectionActivity collection = fromMineTab("13800001601", R.id.mine_my_collection_product_ll, MyCollectionActivity.class);
        RecyclerView goods = pageList(collection.findViewById(R.id.my_collection_vp), 0, R.id.fragment_my_collection_product_rv, 2);
        // Row 1 is a product, so its details page opens and the collect icon there uncollects it.
        row(goods, 1).performClick();
        ProductDetailsActivity page = follow(collection, ProductDetailsActivity.class);
        waitFor("the page", () -> "氨基酸洁面乳".equals(text(page, R.id.product_details_name_tv)));
        click(page, R.id.product_details_collect_iv);
        waitFor("the uncollect", () -> "取消收藏成功".equals(toast()));
        // Coming back must reload the list so that the uncollected product is gone.
        returnTo(collection);
        waitFor("the list without it", () -> goods.getAdapter().getItemCount() == 1);
    }
}
