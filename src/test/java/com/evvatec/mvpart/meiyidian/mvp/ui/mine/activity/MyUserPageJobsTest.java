/*
 * Checks a user's page in two roles: the logged-in user's own page, reached from the Mine tab
 * avatar, and another publisher's page, reached from a video in the find list. The first test
 * opens the editor, shows why an image was refused, opens the one video and deletes it. The second
 * follows the publisher, gets a refusal on a second follow, and starts a chat. counts joins the
 * three counter texts so one assertion can check them all.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.FindVideoDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's home page (MyUserInfoActivityActivity): my own (edit, my videos) and a publisher's (follow, chat). */
public class MyUserPageJobsTest extends FindAppTest {

    @Test
    public void myPageOpensTheEditorShowsWhyAPostWasRefusedAndOpensAndDeletesMyVideo() throws Exception {
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        click(main, R.id.mine_user_avatar_iv);
        MyUserInfoActivityActivity me = follow(main, MyUserInfoActivityActivity.class);
        waitFor("my page", () -> "普通用户小美".equals(((TextView) me.findViewById(R.id.user_name)).getText().toString()));
        ViewPager tabs = me.findViewById(R.id.viewPager);
        RecyclerView videos = rows(page(tabs, 0), R.id.recycle_video, 1);
        RecyclerView images = rows(page(tabs, 1), R.id.recycle_image, 4);

        click(me, R.id.user_edit);
        // The editor receives the user's id as a string extra.
        assertEquals("1", follow(me, PersonalInformationActivity.class).getIntent().getStringExtra("id"));

        View refused = row(images, 1);
        assertTrue(shows(refused).contains("我的护肤步骤"));
        // The status marker on the refused image opens a dialog with the refusal reason. The
        // dialog is dismissed so that the later getLatestDialog call finds the delete confirmation
        // instead.
        refused.findViewById(R.id.image_status).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("图片不清晰，请重新上传", ((TextView) reason.findViewById(R.id.content_tv)).getText().toString());
        reason.dismiss();

        row(videos, 0).findViewById(R.id.fragment_item).performClick();
        // The started intent is read straight from the shadow, which consumes it, and then its
        // class and id are checked.
        Intent open = shadowOf(me).getNextStartedActivity();
        assertEquals(FindVideoDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("6", open.getStringExtra("id"));
        row(videos, 0).findViewById(R.id.delete_img_onClick).performClick();
        // The deletion only happens after the confirm button in the dialog is clicked, and
        // afterwards the video list is empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor("the deletion", () -> "删除成功".equals(toast()));
        assertEquals(0, count(videos));
    }

    /** The page's likes, fans and follows. */
    public static String counts(android.app.Activity page) {
        return ((TextView) page.findViewById(R.id.tvZan)).getText() + " " + ((TextView) page.findViewById(R.id.tvFs)).getText()
                + " " + ((TextView) page.findViewById(R.id.tvGz)).getText();
    }

    @Test
    public void publishersPageIsFollowedOnceAndHandsOffToTheChat() throws Exception {
        MainActivity main = findTab("13800000004");
        // Opens row 1 of the video list in the find tab, a video whose publisher is not the
        // logged-in user.
        row(rows(findList(main, 1, 0), R.id.recycle_video, 3), 1).performClick();
        FindVideoDetailsActivity video = follow(main, FindVideoDetailsActivity.class);
        waitFor("the video", () -> "1".equals(((TextView) video.findViewById(R.id.tvLikeNum)).getText().toString()));
        click(video, R.id.iv_find_user);
        MyUserInfoActivityActivity user = follow(video, MyUserInfoActivityActivity.class);
        waitFor("the page", () -> "优享会员小丽".equals(((TextView) user.findViewById(R.id.user_name)).getText().toString()));
        // On someone else's page the edit button is hidden.
        assertEquals(View.GONE, user.findViewById(R.id.user_edit).getVisibility());
        assertEquals("2 0 0", counts(user));

        // The first tap follows the publisher; the refusal text checked below comes from the
        // second tap.
        click(user, R.id.hu_guanzhu);
        click(user, R.id.hu_guanzhu); // a second time: already followed
        waitFor("the refusal", () -> shows(user).contains("已关注该用户"));
        // Returning makes the page resume and reload its counts, so the fans go from 0 to 1 while
        // the likes stay at 2.
        returnTo(user);
        waitFor("the new fan", () -> counts(user).equals("2 1 0"));

        click(user, R.id.buttonSx);
        Intent chat = shadowOf(user).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the publisher's chat account in the INTENT_DATA extra.
        assertEquals("xyq_user_pro_2", chat.getStringExtra("INTENT_DATA"));
    }
}
