/*
 * Exercises the Find tab's detail screens end to end under Robolectric: an image post opened from
 * the first list's grid and a video post opened from the second, each checked against the
 * backend's fixture data. imagePost chains findTab, a row click and follow, then polls until the
 * screen's bean and comment adapter exist, so later assertions read a loaded screen. Each test
 * clicks one control at a time and waits on the visible text, or on a backend value read through
 * material, that the click should change, because replies land asynchronously on the main looper.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyUserInfoActivityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reading an image post (ImageDetailsActivity) and watching a video post (FindVideoDetailsActivity), with their comment screens. */
public class PostDetailsJobsTest extends FindAppTest {

    /**
     * Casts the view to TextView and copies its current text, so an id that is missing from the
     * layout or names a non-text view fails with an exception rather than a mismatched assertion.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The Find tab's image post in the "全部" list at the row, opened as the user. */
    static ImageDetailsActivity imagePost(String phone, int row) throws Exception {
        MainActivity main = findTab(phone);
        // findList(main, 0, 0) picks the first list of the first tab, and rows is given 3 because
        // that list starts with three posts; the row index then selects which post opens.
        row(rows(findList(main, 0, 0), R.id.recycle_image, 3), row).performClick();
        ImageDetailsActivity post = follow(main, ImageDetailsActivity.class);
        // Both conditions are needed: the title and coupon read from bean, while the comment
        // assertions read the comment list's adapter, and each is filled by its own reply.
        waitFor("the post", () -> post.bean != null && ((RecyclerView) post.findViewById(R.id.recycle_view)).getAdapter() != null);
        return post;
    }

    @Test
    public void imagePostIsCommentedRepliedFollowedCollectedAndItsCouponClaimed() throws Exception {
        ImageDetailsActivity post = imagePost("13800000004", 2);
        assertEquals("补水面膜使用心得", text(post, R.id.title_center_text));
        // The title counts top-level comments only, so it reads 1 even though the thread below
        // already carries two replies.
        assertEquals("评论 (1)", text(post, R.id.tvCommentTitle));
        RecyclerView comments = post.findViewById(R.id.recycle_view);
        String thread = shows(row(comments, 0));
        assertTrue(thread, thread.contains("看起来不错") && thread.contains("查看更多回复(2)") && thread.contains("真的好用"));

        // Sending with an empty field is refused with a prompt toast, before any text is typed.
        click(post, R.id.sendButton);
        assertEquals("请先输入评论", toast());
        type(post, R.id.edComment, "已经下单了");
        click(post, R.id.sendButton);
        // A new comment is inserted at row 0, so the count goes from 1 to 2 and the older comment
        // with its replies moves to row 1, which is why the thread is opened from row 1 next.
        waitFor("the comment", () -> count(comments) == 2);
        assertEquals("评论成功", toast());
        assertTrue(shows(row(comments, 0)).contains("已经下单了"));

        own(row(comments, 1), R.id.llCommentItem).performClick();
        // The reply dialog is reached through the activity's dialog field; its title "2条回复"
        // matches the two replies counted in the thread preview.
        CommentDialog replies = post.dialog;
        waitFor("the thread", () -> "2条回复".equals(((TextView) replies.findViewById(R.id.tvTitle)).getText().toString()));
        replies.findViewById(R.id.itemDianZan).performClick();
        // The like is checked on the dialog's own counter, which reads 2 once the like reply has
        // been applied.
        waitFor("the comment's like", () -> "2".equals(((TextView) replies.findViewById(R.id.tvCommentCollectNum)).getText().toString()));
        ((EditText) replies.findViewById(R.id.edComment)).setText("我也想试试");
        replies.findViewById(R.id.sendButton).performClick();
        // The reply count moves from 2 to 3, confirming the reply went to this thread and not to
        // the post.
        waitFor("the reply", () -> "3条回复".equals(((TextView) replies.findViewById(R.id.tvTitle)).getText().toString()));
        // Leaving through the dialog's back button before the post's own controls are clicked
        // keeps those clicks on the activity.
        replies.findViewById(R.id.imgBack).performClick();

        click(post, R.id.tv_guanzhu);
        waitFor("the follow", () -> "已关注".equals(text(post, R.id.tv_guanzhu)));
        // The second tap undoes the first, so the follow state ends where it started and other
        // tests can rely on it.
        click(post, R.id.tv_guanzhu);
        waitFor("the unfollow", () -> "关注".equals(text(post, R.id.tv_guanzhu)));
        click(post, R.id.itemCollect);
        // The collect state is read from the bean's ifCollect flag, "1" meaning collected, not
        // from a view.
        waitFor("the collect", () -> "1".equals(post.bean.getIfCollect()));

        // Runs the main looper's tasks that fall due within ten seconds, after which the coupon
        // row is expected to be visible.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, post.findViewById(R.id.llHasYouHui).getVisibility());
        assertEquals("10元", text(post, R.id.tv_price));
        click(post, R.id.llHasYouHui);
        waitFor("the coupon", () -> "已领取".equals(text(post, R.id.tv_coupon)));
        assertEquals("领取成功，可去个人中心优惠券查看", toast());
        // Reads the backend's stored collectnum for material "1", confirming the collect above
        // reached the server and not only the screen.
        assertEquals("1", material("1", "collectnum"));
    }

    @Test
    public void shareOfAnImagePostIsCountedWithoutMarkingItCollected() throws Exception {
        // Row 0 of the same list is a different post, whose title is checked first so the share
        // counts against the right material.
        ImageDetailsActivity post = imagePost("13800000004", 0);
        assertEquals("王府井店周年庆", text(post, R.id.title_center_text));
        click(post, R.id.title_right_im);
        // The share dialog is the newest dialog shown, and wx_img is the share target tapped in
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_img).performClick();
        // material can throw IOException, which a waitFor lambda cannot declare, so it is rethrown
        // as an AssertionError to fail the test.
        waitFor("the share", () -> {
            try {
                return "4".equals(material("4", "transpondnum"));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // The short sleep plus a looper idle lets the share reply be applied on the main thread
        // before ifCollect is read; checking earlier could read "0" before the reply arrived and
        // pass for the wrong reason.
        Thread.sleep(200); // the reply on its way back
        ShadowLooper.idleMainLooper();
        assertEquals("0", post.bean.getIfCollect());
        // Collecting still works after a share and moves the flag from "0" to "1".
        click(post, R.id.itemCollect);
        waitFor("the collect", () -> "1".equals(post.bean.getIfCollect()));
    }

    @Test
    public void videoPostIsLikedCommentedSharedItsCouponClaimedAndItsPublisherOpened() throws Exception {
        MainActivity main = findTab("13800000004");
        // findList(main, 1, 0) is the second tab's list of video posts, three rows long; row 1 is
        // opened.
        row(rows(findList(main, 1, 0), R.id.recycle_video, 3), 1).performClick();
        FindVideoDetailsActivity video = follow(main, FindVideoDetailsActivity.class);
        // The like counter reading "1" is used as the sign that the video's data has loaded.
        waitFor("the video", () -> "1".equals(text(video, R.id.tvLikeNum)));
        assertEquals("@优享会员小丽", text(video, R.id.tvName));
        assertEquals("眼妆教程", text(video, R.id.tvContent));

        click(video, R.id.imgLike);
        // Each tap toggles the like, so the count goes 1, 2, back to 1.
        waitFor("the like", () -> "2".equals(text(video, R.id.tvLikeNum)));
        click(video, R.id.imgLike);
        waitFor("the like taken back", () -> "1".equals(text(video, R.id.tvLikeNum)));

        click(video, R.id.imgPl);
        CommentForVadioDialog comments = video.dialog;
        // The comment dialog's title counts comments, "1条评论", and goes to "2条评论" after the new one
        // is sent.
        waitFor("the comments", () -> "1条评论".equals(((TextView) comments.findViewById(R.id.tvTitle)).getText().toString()));
        comments.findViewById(R.id.sendButton).performClick();
        assertEquals("请先输入评论", toast());
        ((EditText) comments.findViewById(R.id.edComment)).setText("跟着画了一遍");
        comments.findViewById(R.id.sendButton).performClick();
        waitFor("the comment", () -> "2条评论".equals(((TextView) comments.findViewById(R.id.tvTitle)).getText().toString()));
        comments.findViewById(R.id.imgBack).performClick();

        click(video, R.id.imgShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_img).performClick();
        // The share counter goes from empty or zero to "1" once the qq_img target's reply is
        // applied, with a success toast.
        waitFor("the share count", () -> "1".equals(text(video, R.id.tvShare)));
        assertEquals("分享成功", toast());

        // Runs the delayed main-looper tasks before the coupon row is tapped, as for the image
        // post.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        click(video, R.id.llHasYouHui);
        waitFor("the coupon", () -> "已领取".equals(text(video, R.id.tv_coupon)));
        assertEquals("30元", text(video, R.id.tv_price));

        click(video, R.id.iv_find_user);
        // Tapping the publisher's avatar opens the user page with the publisher's id "2" as its
        // "id" extra.
        assertEquals("2", follow(video, MyUserInfoActivityActivity.class).getIntent().getStringExtra("id"));
    }
}
