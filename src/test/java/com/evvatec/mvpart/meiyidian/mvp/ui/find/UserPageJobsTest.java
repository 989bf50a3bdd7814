/*
 * Opens a commenter's public page from a video's comment dialog and checks its profile, counters,
 * both works tabs and the hand-off to chat. The test follows the video post and taps the avatar in
 * the dialog's only comment row, then waits on the loaded name before reading counts, age and
 * works. It also checks that refreshing the works tab does not refetch, and that the message
 * button starts ChatActivity with the chat id extra.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.Period;

import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyUserPageJobsTest.counts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's public page (FindUserInfoActivity), opened from a comment's avatar. */
public class UserPageJobsTest extends FindAppTest {

    /** A phone tall enough that the works' pager under the profile gets a height to show the three-column grid. */
    @Test
    @Config(qualifiers = "h800dp")
    public void commentersPageShowsTheirWorksAndHandsOffToTheChat() throws Exception {
        MainActivity main = findTab("13800000004");
        row(rows(findList(main, 1, 0), R.id.recycle_video, 3), 1).performClick();
        FindVideoDetailsActivity video = follow(main, FindVideoDetailsActivity.class);
        click(video, R.id.imgPl);
        // The comment list lives inside the dialog the comment button opened, so it is looked up
        // on the dialog, not on the activity.
        RecyclerView comments = video.dialog.findViewById(R.id.recyclerView);
        waitFor("the comments", () -> count(comments) == 1);
        row(comments, 0).findViewById(R.id.imgCommentAvater).performClick();
        FindUserInfoActivity user = follow(video, FindUserInfoActivity.class);
        // The page receives the commenter's id "3" as its "id" extra.
        assertEquals("3", user.getIntent().getStringExtra("id"));

        waitFor("the page", () -> "加盟商王店长".equals(((TextView) user.findViewById(R.id.tvName)).getText().toString()));
        // counts comes from the Mine page tests; the string's last two numbers are the fans and
        // follows shown.
        assertTrue(counts(user), counts(user).endsWith(" 1 0")); // one fan, no follows
        String shown = shows(user);
        // The expected age is computed with Period from the fixture's birth date to today, so the
        // asserted text changes with the run date rather than being fixed.
        assertEquals(shown, true, shown.contains(Period.between(LocalDate.of(1985, 3, 12), LocalDate.now()).getYears() + "岁") && shown.contains("门店环境") && shown.contains("北京市东城区"));
        // Page 0 of the works pager lists one video and page 1 two images.
        assertEquals(1, count(page(user.findViewById(R.id.material_find_vp), 0).getView().findViewById(R.id.recycle_video)));
        assertEquals(2, count(page(user.findViewById(R.id.material_find_vp), 1).getView().findViewById(R.id.recycle_image)));
        RecyclerView works = page(user.findViewById(R.id.material_find_vp), 0).getView().findViewById(R.id.recycle_video);
        ((SmartRefreshLayout) page(user.findViewById(R.id.material_find_vp), 0).getView()
                .findViewById(R.id.fragment_search_material_srl)).autoRefresh(); // the page's own works are not fetched again
        // Idling, waiting 300 ms and idling again gives any refresh request time to start, get its
        // reply and be applied before the count is read.
        ShadowLooper.idleMainLooper(); // a request would start here
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, count(works));

        click(user, R.id.buttonSx);
        Intent chat = shadowOf(user).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the user's chat id under the INTENT_DATA extra.
        assertEquals("xyq_user_pro_3", chat.getStringExtra("INTENT_DATA"));
    }
}
