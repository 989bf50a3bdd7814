/*
 * Tests the material lists: liking, collecting and sharing from the category tabs and from search,
 * and the same actions on a material's detail screen. The Home tab's find button opens
 * MaterialFindActivity with four category tabs; materials() repeats that path and returns once the
 * first tab's list has loaded. The counts that rowOf's rows show are checked after each tap, and a
 * guest's like is checked to open the login screen instead of changing the shop's count.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Materials by category (MaterialFindActivity) and their search (SearchMaterialActivity), with like, collect and share in the lists. */
public class MaterialJobsTest extends FindAppTest {

    /** The row of the list that shows the title. */
    static View rowOf(RecyclerView list, String title) {
        // Scans from the top and returns the first row whose shown text contains the title, so a
        // title that is a prefix of another matches whichever comes first.
        for (int i = 0; i < count(list); i++) {
            if (shows(row(list, i)).contains(title)) {
                return row(list, i);
            }
        }
        // The failure message carries the whole list's text, so a missing row shows what was
        // listed instead.
        throw new AssertionError(title + " is not listed: " + shows(list));
    }

    @Test
    public void materialsByCategoryAreLikedCollectedSharedAndSearched() throws Exception {
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.button_find);
        MaterialFindActivity materials = follow(main, MaterialFindActivity.class);
        // The four category tabs come from the shop, so the pager is empty until they load.
        waitFor("the category tabs", () -> pages(materials.findViewById(R.id.material_find_vp)) == 4);
        RecyclerView recommended = rows(page(materials.findViewById(R.id.material_find_vp), 0), R.id.fragment_search_material_rv, 3);
        assertEquals(3, count(recommended));
        RecyclerView events = rows(page(materials.findViewById(R.id.material_find_vp), 3), R.id.fragment_search_material_rv, 1);
        // Tab 3 lists two materials, one of which is also in the recommended tab.
        assertEquals(2, count(events)); // 门店活动: the anniversary post and the store video

        rowOf(recommended, "补水面膜使用心得").findViewById(R.id.item_search_material_like_ll).performClick();
        // In a row's text the three trailing counts read here as collects, likes and shares; the
        // like takes the middle count from 1 to 2.
        waitFor("the like", () -> shows(rowOf(recommended, "补水面膜使用心得")).contains("| 0 | 2 | 0"));
        rowOf(recommended, "王府井店周年庆").findViewById(R.id.item_search_material_collection_ll).performClick();
        // Collecting the anniversary post moves the first count from 0 to 1.
        waitFor("the collect", () -> shows(rowOf(recommended, "王府井店周年庆")).contains("| 1 | 0 | 3"));
        rowOf(recommended, "王府井店周年庆").findViewById(R.id.transmit_ll).performClick();
        // Sharing adds one to the third count, 3 to 4.
        waitFor("the share", () -> shows(rowOf(recommended, "王府井店周年庆")).contains("| 1 | 0 | 4"));
        // The same post in the events tab shows the new counts too, so both tabs read the same
        // material's data.
        assertTrue(shows(rowOf(events, "王府井店周年庆")).contains("| 1 | 0 | 4"));

        click(materials, R.id.material_find_input_tv);
        // The search box opens the goods search screen first; searching from it opens the material
        // search because it was reached from the materials screen.
        SearchGoodsActivity entry = follow(materials, SearchGoodsActivity.class);
        type(entry, R.id.search_goods_input_edt, "妆");
        ((EditText) entry.findViewById(R.id.search_goods_input_edt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchMaterialActivity search = follow(entry, SearchMaterialActivity.class);
        waitFor("the results", () -> items(search, R.id.search_material_rv) == 2);
        RecyclerView found = search.findViewById(R.id.search_material_rv);
        assertTrue(shows(row(found, 0)).contains("五分钟日常妆"));
        row(found, 0).findViewById(R.id.item_search_material_like_ll).performClick();
        waitFor("the like", () -> shows(row(found, 0)).contains("| 0 | 1 | 0"));
        row(found, 1).performClick();
        // Row 1 of the results is a video, so it opens the video screen with material id 5.
        assertEquals("5", follow(search, VideoDetailsActivity.class).getIntent().getStringExtra("id"));
        row(found, 0).performClick();
        // Row 0 is a picture-and-text material and opens the graphic screen with id 2.
        assertEquals("2", follow(search, GraphicDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    /** Opens MaterialFindActivity from the Home tab, as the user (null: a guest), once its "推荐" list shows. */
    static MaterialFindActivity materials(String phone) throws Exception {
        // A null phone skips the login, so the screen is opened as a guest.
        if (phone != null) {
            loginAs(phone);
        }
        MainActivity main = open(MainActivity.class);
        click(main, R.id.button_find);
        MaterialFindActivity materials = follow(main, MaterialFindActivity.class);
        waitFor("the category tabs", () -> pages(materials.findViewById(R.id.material_find_vp)) == 4);
        // The recommended list is expected to have loaded three rows before this returns.
        rows(page(materials.findViewById(R.id.material_find_vp), 0), R.id.fragment_search_material_rv, 3);
        return materials;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void graphicAndVideoMaterialsAreLikedAndCollected() throws Exception {
        MaterialFindActivity materials = materials("13800000001");
        // findViewById finds the first tab's list, the recommended one, as it is the first with
        // that id in the view tree.
        RecyclerView recommended = materials.findViewById(R.id.fragment_search_material_rv);
        rowOf(recommended, "补水面膜使用心得").performClick();
        GraphicDetailsActivity graphic = follow(materials, GraphicDetailsActivity.class);
        waitFor("the material", () -> "补水面膜使用心得".equals(text(graphic, R.id.graphic_details_title_tv)));
        click(graphic, R.id.item_search_material_like_ll);
        // Liking on the detail screen takes the count from 1 to 2 and toasts.
        waitFor("the like", () -> "2".equals(text(graphic, R.id.item_search_material_like_tv)));
        assertEquals("点赞成功", toast());
        click(graphic, R.id.item_search_material_collection_ll);
        waitFor("the collect", () -> "1".equals(text(graphic, R.id.item_search_material_collection_tv)));
        assertEquals("收藏成功", toast());

        rowOf(recommended, "眼妆教程").performClick();
        VideoDetailsActivity video = follow(materials, VideoDetailsActivity.class);
        waitFor("the video", () -> "1".equals(text(video, R.id.item_search_material_like_tv)));
        // The video was liked by this user beforehand, so tapping like removes the like, 1 to 0.
        click(video, R.id.item_search_material_like_ll); // liked before: the like is taken back
        waitFor("the like taken back", () -> "0".equals(text(video, R.id.item_search_material_like_tv)));
        click(video, R.id.item_search_material_collection_ll);
        waitFor("the collect", () -> "1".equals(text(video, R.id.item_search_material_collection_tv)));
    }

    @Test
    public void guestsLikeOpensTheLogin() throws Exception {
        MaterialFindActivity materials = materials(null);
        RecyclerView recommended = materials.findViewById(R.id.fragment_search_material_rv);
        rowOf(recommended, "补水面膜使用心得").performClick();
        GraphicDetailsActivity graphic = follow(materials, GraphicDetailsActivity.class);
        waitFor("the material", () -> "1".equals(text(graphic, R.id.item_search_material_like_tv)));
        click(graphic, R.id.item_search_material_like_ll);
        // A guest's like opens the login screen instead of sending the like.
        follow(graphic, com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity.class);
        // The stored like count of material 1 is unchanged at 1.
        assertEquals("1", material("1", "likenum"));
    }
}
