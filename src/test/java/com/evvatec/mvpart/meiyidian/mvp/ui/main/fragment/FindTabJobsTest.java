/*
 * Exercises the Find tab on MainActivity: listing image and video posts per category, searching,
 * opening a post, deleting, and starting new image or video posts. findList picks a list fragment
 * by page (0 for images, 1 for videos, as the row ids show) and category tab, and rows returns its
 * RecyclerView for a given row id and count. The category switch is timed against
 * backend.lastServed so the search result is read only after the reload has been served.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.AddImageActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.AddVideoActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.ImageDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Find tab (FindFragment) with its image and video pages. */
public class FindTabJobsTest extends FindAppTest {

    @Test
    public void findTabListsPostsByCategorySearchesOpensDeletesAndOffersNewPosts() throws Exception {
        MainActivity main = findTab("13800000001");
        RecyclerView all = rows(findList(main, 0, 0), R.id.recycle_image, 4);
        TabLayout tabs = page(main.findViewById(R.id.material_find_vp), 0).getView().findViewById(R.id.tab_layout);
        assertEquals("全部 | 护肤心得 | 美妆教程 | 门店活动 |", shows(tabs));
        // Four rows means the user's own refused post is listed alongside passed ones.
        assertEquals(4, count(all)); // the passed posts and my refused one, newest first
        assertTrue(shows(row(all, 0)).contains("王府井店周年庆"));
        // The status view of the refused post opens a dialog with the refusal reason.
        row(all, 1).findViewById(R.id.image_status).performClick();
        assertEquals("图片不清晰，请重新上传", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(3, count(rows(findList(main, 1, 0), R.id.recycle_video, 3)));

        long selected = System.nanoTime();
        tabs.getTabAt(1).select(); // the page reloads its category, which must land before the search's answer
        // The timestamp is taken before selecting, so only a request served after the switch
        // satisfies the wait.
        waitFor("the category's reload", () -> backend.lastServed() > selected);
        Fragment skinCare = findList(main, 0, 1);
        RecyclerView care = rows(skinCare, R.id.recycle_image, 2);
        type(main, R.id.search_goods_input_edt, "面膜");
        // The search narrows the two skin-care posts to one.
        waitFor("the search", () -> count(care) == 1);
        assertTrue(shows(row(care, 0)).contains("补水面膜使用心得"));

        row(care, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));
        // The opened post passes both an id and a couponId extra, here both "1".
        assertEquals("1", open.getStringExtra("couponId"));

        row(all, 1).findViewById(R.id.image_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor("the deletion", () -> "删除成功".equals(toast()));
        // Deleting the user's own post drops the list from four rows to three.
        assertEquals(3, count(all));

        click(main, R.id.iv_find_add);
        // The popup reference taken after the first click is clicked again after the second click.
        PopupWindow add = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        add.getContentView().findViewById(R.id.buttonAddImage).performClick();
        follow(main, AddImageActivity.class);
        click(main, R.id.iv_find_add);
        add.getContentView().findViewById(R.id.buttonAddVadio).performClick();
        follow(main, AddVideoActivity.class);
    }

    @Test
    public void anotherUsersPostIsNotDeleted() throws Exception {
        MainActivity main = findTab("13800000001");
        Fragment all = findList(main, 0, 0);
        RecyclerView list = rows(all, R.id.recycle_image, 4);
        assertTrue(shows(row(list, 3)).contains("补水面膜使用心得"));
        // Row 3 belongs to another user, so the backend refuses the deletion.
        row(list, 3).findViewById(R.id.image_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor("the refusal", () -> shows(main).contains("只能删除自己发布的素材"));
        ((SmartRefreshLayout) all.getView().findViewById(R.id.fragment_search_material_srl)).autoRefresh();
        // A refresh still returns four rows, so the refused deletion removed nothing.
        waitFor("the list again", () -> count(list) == 4);
    }
}
