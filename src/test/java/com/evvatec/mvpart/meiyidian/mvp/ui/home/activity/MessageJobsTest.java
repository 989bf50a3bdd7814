/*
 * Tests the message centre, reached from the Mine tab: its four tabs, the unread badges on the tab
 * titles, what each message opens and the swipe menu that deletes one. badges walks the tab
 * indicator's views; opens taps a row and returns the intent it started; messages opens the centre
 * for a user. Reopening the centre after the actions checks that reading and deleting stick in the
 * shop.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyUserInfoActivityActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.PersonalAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.TransactionDetailsActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.junit.Test;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre's four tabs with their unread badges; opening, deleting and reading messages. */
public class MessageJobsTest extends PersonalAppTest {

    /** How many of the tabs under the view show an unread badge. */
    private static int badges(View view) {
        // A title view counts as badged when it holds more than one child.
        if (view instanceof BadgePagerTitleView) {
            return ((ViewGroup) view).getChildCount() > 1 ? 1 : 0;
        }
        int n = 0;
        // The loop walks into every child of a view group; for any other view the condition fails
        // at once and it counts 0.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += badges(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    /** Taps the row and returns the intent it started, which must open the screen. */
    private static Intent opens(MessageActivity messages, RecyclerView list, int position, Class<?> screen) {
        row(list, position).performClick();
        return started(messages, screen);
    }

    private static MessageActivity messages(String phone) throws InterruptedException {
        return fromMineTab(phone, R.id.title_right_rl, MessageActivity.class);
    }

    @Test
    public void eachTabListsItsMessagesWithTheirDotsAndOpensTheirScreens() throws Exception {
        MessageActivity messages = messages("13800000001");
        // The first tab is the one shown and the other three carry a badge.
        waitFor("the badges of the other tabs", () -> badges(messages.findViewById(R.id.message_mi)) == 3);
        ViewPager tabs = messages.findViewById(R.id.message_vp);
        RecyclerView notices = pageList(tabs, 0, R.id.notice_rv, 2);
        assertEquals("会员日活动预告 | 2024-03-08 09:00:00 | 每月8日会员日全场会员价再享九折 |", shows(row(notices, 0)));
        // The dot on the first notice shows that it is unread.
        assertEquals(View.VISIBLE, row(notices, 0).findViewById(R.id.item_notice_is_read_view).getVisibility());
        row(notices, 0).performClick();
        MessageDetailsActivity notice = follow(messages, MessageDetailsActivity.class);
        waitFor("the notice", () -> "会员日活动预告".equals(text(notice, R.id.message_details_title_tv)));
        // The notice's HTML body is loaded into the web view as data, not from a link.
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.message_details_content_web)).getLastLoadDataWithBaseURL().data.contains("<p>每月8日会员日"));

        RecyclerView orders = pageList(tabs, 1, R.id.order_rv, 2);
        Intent order = opens(messages, orders, 0, ServiceOrderDetailsActivity.class);
        // The first order message is a service order, which opens its own detail screen with
        // delivery mode 0.
        assertEquals("5001 0", order.getStringExtra("orderId") + " " + order.getStringExtra("modeDistribution"));
        row(orders, 1).performClick();
        // Tapping the goods order can first fire an intent with no component, a permission request
        // from the Home tab; such intents are consumed so the next one is looked at.
        waitFor("the goods order's delivery", () -> { // passing over the Home tab's request of a permission
            Intent next = shadowOf(messages).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(messages).getNextStartedActivity();
            }
            return next != null && next.getComponent() != null;
        });
        Intent goods = started(messages, ProductOrderDetailsActivity.class);
        // The goods order opens the goods order screen with delivery mode 2.
        assertEquals("1401 2", goods.getStringExtra("orderId") + " " + goods.getStringExtra("modeDistribution"));
        RecyclerView rewards = pageList(tabs, 2, R.id.reward_rv, 3);
        assertEquals(View.VISIBLE, row(rewards, 0).findViewById(R.id.item_reward_point_view).getVisibility());
        // Row 0's dot shows and row 2's is gone, so only unread rewards have one.
        assertEquals(View.GONE, row(rewards, 2).findViewById(R.id.item_reward_point_view).getVisibility());
        Intent reward = opens(messages, rewards, 0, TransactionDetailsActivity.class);
        assertEquals("3002 8", reward.getStringExtra("userConsumptionId") + " " + reward.getStringExtra("type"));
        Intent registration = opens(messages, rewards, 1, TransactionDetailsActivity.class);
        // The registration reward has a userConsumptionId that is not a plain number, and type 5.
        assertEquals("w1 5", registration.getStringExtra("userConsumptionId") + " " + registration.getStringExtra("type"));
        RecyclerView audits = pageList(tabs, 3, R.id.review_rv, 2);
        // The first audit message opens the user info screen; the second, a withdrawal, opens its
        // transaction.
        assertEquals("1", opens(messages, audits, 0, MyUserInfoActivityActivity.class).getStringExtra("id"));
        Intent withdrawal = opens(messages, audits, 1, TransactionDetailsActivity.class);
        assertEquals("4001 3", withdrawal.getStringExtra("userConsumptionId") + " " + withdrawal.getStringExtra("type"));

        MessageActivity again = messages("13800000001");
        RecyclerView read = pageList(again.findViewById(R.id.message_vp), 0, R.id.notice_rv, 2);
        // Reopened after every tab was visited, no tab has a badge left and the notice opened
        // above shows as read.
        assertEquals(0, badges(again.findViewById(R.id.message_mi)));
        assertEquals(View.GONE, row(read, 0).findViewById(R.id.item_notice_is_read_view).getVisibility());
    }

    @Test
    public void swipedAwayMessagesAreDeletedForGood() throws Exception {
        MessageActivity messages = messages("13800000001");
        ViewPager tabs = messages.findViewById(R.id.message_vp);
        SwipeMenuRecyclerView rewards = (SwipeMenuRecyclerView) pageList(tabs, 2, R.id.reward_rv, 3);
        // The row's right-hand menu is opened first and its item 0, the delete, is tapped next.
        rewards.smoothOpenRightMenu(1);
        rewards.clickMenuItem(1, SwipeMenuRecyclerView.RIGHT_DIRECTION, 0);
        // The list drops from three rows to two once the shop confirms with a toast.
        waitFor("the deleted reward", () -> "删除成功".equals(toast()) && rewards.getAdapter().getItemCount() == 2);
        SwipeMenuRecyclerView notices = (SwipeMenuRecyclerView) pageList(tabs, 0, R.id.notice_rv, 2);
        // The notice is deleted by tapping its menu item directly, without opening the menu first.
        notices.clickMenuItem(0, SwipeMenuRecyclerView.RIGHT_DIRECTION, 0);
        waitFor("the deleted notice", () -> notices.getAdapter().getItemCount() == 1);

        MessageActivity again = messages("13800000001");
        RecyclerView left = pageList(again.findViewById(R.id.message_vp), 2, R.id.reward_rv, 2);
        // Reopened, the rewards tab still lists only two: the deleted one stays gone.
        assertEquals("推荐消费奖励到账 | 2024-03-21 10:00:00 | 好友消费，奖励9.90元 |", shows(row(left, 0)));
        assertTrue(shows(row(left, 1)).startsWith("邀请奖励到账"));
    }
}
