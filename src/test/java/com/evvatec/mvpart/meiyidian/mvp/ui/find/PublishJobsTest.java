/*
 * Exercises publishing from the Find tab's "+" button: fromAddButton taps the icon, takes the
 * newest popup window the shadow application recorded, taps one of its buttons and follows the
 * screen that starts. Each test first notes a list of three posts, prepares the gallery with
 * galleryHolds so the picture selector returns known files, fills and submits the publish screen,
 * then refreshes the list and expects a fourth row at the top. Refusals for missing fields are
 * checked by toast before the valid submit.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.ViewPagerActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an image post (AddImageActivity) and a video post (AddVideoActivity) from the Find tab's "+". */
public class PublishJobsTest extends FindAppTest {

    private static <T extends android.app.Activity> T fromAddButton(MainActivity main, int button, Class<T> screen) {
        click(main, R.id.iv_find_add);
        // The popup must be read right after the click, since getLatestPopupWindow returns
        // whichever popup was shown last.
        PopupWindow add = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        add.getContentView().findViewById(button).performClick();
        return follow(main, screen);
    }

    @Test
    public void imagePostWithTwoPicturesIsUploadedAndListedAsWaitingForTheAudit() throws Exception {
        MainActivity main = findTab("13800000002");
        Fragment all = findList(main, 0, 0);
        RecyclerView list = rows(all, R.id.recycle_image, 3);
        // The gallery is filled before the publish screen opens, so the selector answered below
        // returns these two files.
        galleryHolds("a.png", "b.png");
        AddImageActivity add = fromAddButton(main, R.id.buttonAddImage, AddImageActivity.class);

        RecyclerView grid = add.findViewById(R.id.recycle_view);
        // On an empty grid row 0 is the cell that opens the picture selector; answering it with
        // the two gallery files uploads them.
        row(grid, 0).findViewById(R.id.select_picture_iv).performClick();
        answer(add, PictureSelectorActivity.class);
        // Two uploaded pictures give a grid of three cells.
        waitFor("two uploaded pictures", () -> count(grid) == 3);
        row(grid, 1).findViewById(R.id.select_picture_iv).performClick();
        // The viewer receives the pictures as one comma-separated "imgs" extra, so two pictures
        // split into two URLs, each served from the backend's upload path.
        String[] shown = follow(add, ViewPagerActivity.class).getIntent().getStringExtra("imgs").split(",");
        assertEquals(2, shown.length);
        assertTrue(shown[1], shown[1].startsWith(backend.baseUrl() + "img/upload"));
        click(add, R.id.tv_submit);
        // Submitting with no title is refused with a toast, so the category and content checks
        // below never run on this tap.
        assertEquals("请输入标题", toast());

        type(add, R.id.et_title, "晒晒新买的口红");
        click(add, R.id.itemFl);
        // The category row opens a picker whose entry is chosen by its text; the chosen name is
        // then shown in the category field.
        pick("美妆教程");
        assertEquals("美妆教程", ((android.widget.TextView) add.findViewById(R.id.et_catedory)).getText().toString());
        type(add, R.id.et_content, "颜色很正");
        click(add, R.id.tv_submit);
        // The publish screen finishing is the sign the submit was accepted.
        waitFor("the post", add::isFinishing);
        assertEquals("素材已成功提交审核", toast());

        ((SmartRefreshLayout) all.getView().findViewById(R.id.fragment_search_material_srl)).autoRefresh();
        // After an explicit refresh the list holds four posts, the new one first.
        waitFor("the new post", () -> count(list) == 4);
        String newest = shows(row(list, 0));
        // A fresh post is listed with the "审核中" status rather than as published.
        assertTrue(newest, newest.contains("晒晒新买的口红") && newest.contains("审核中"));
    }

    @Test
    public void videoPostIsUploadedAndListedAfterAMissingVideoIsRefused() throws Exception {
        MainActivity main = findTab("13800000002");
        RecyclerView videos = rows(findList(main, 1, 0), R.id.recycle_video, 3);
        galleryHolds("clip.mp4");
        AddVideoActivity add = fromAddButton(main, R.id.buttonAddVadio, AddVideoActivity.class);

        click(add, R.id.itemFl);
        pick("护肤心得");
        type(add, R.id.et_content, "夜间护肤流程");
        click(add, R.id.tv_submit);
        // With category and content filled but no video, the submit is refused with "请选择视频".
        assertEquals("请选择视频", toast());

        click(add, R.id.iv_video);
        answer(add, PictureSelectorActivity.class);
        // videoBean is set once the picked clip has been uploaded, and only then is the submit
        // expected to succeed.
        waitFor("the uploaded video", () -> add.videoBean != null);
        click(add, R.id.tv_submit);
        waitFor("the post", add::isFinishing);

        ((SmartRefreshLayout) findList(main, 1, 0).getView().findViewById(R.id.fragment_search_material_srl)).autoRefresh();
        waitFor("the new video", () -> count(videos) == 4);
        // The refreshed video list grows from three to four and shows the new post's text in row
        // 0.
        assertTrue(shows(row(videos, 0)).contains("夜间护肤流程"));
    }
}
