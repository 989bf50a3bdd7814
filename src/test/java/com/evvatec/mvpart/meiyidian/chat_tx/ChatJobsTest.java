/*
 * Drives the chat screen end to end under Robolectric against the test backend. It opens the chat
 * from product, service, help-centre, store, publisher and commenter screens, checks the peer name
 * in the title bar, sends texts and goods links, and follows a link to its web page. Each
 * ChatActivity controller it opens is kept in chats so it can be destroyed when the test leaves it
 * or ends. messages reads the conversation oldest first, as row texts joined by " | " with a
 * trailing " |".
 */
package com.evvatec.mvpart.meiyidian.chat_tx;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.FindUserInfoActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.find.FindVideoDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.SkipGoodsConnectActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.HelpCenterActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyUserInfoActivityActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SettingCenterActivity;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.count;
import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.find;
import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.findList;
import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.findTab;
import static com.evvatec.mvpart.meiyidian.mvp.ui.find.FindAppTest.rows;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ProductPageJobsTest.fromRecommended;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.clickText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.started;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SettingsJobsTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with customer service about goods, from the help centre, with a store and with a user from their pages. */
public class ChatJobsTest extends ShopAppTest {

    /**
     * Controllers still alive; close removes the one it destroys, so destroyChats does not destroy
     * it a second time.
     */
    private final List<ActivityController<ChatActivity>> chats = new ArrayList<>();

    @After
    public void destroyChats() {
        for (ActivityController<ChatActivity> chat : chats) {
            chat.destroy();
        }
    }

    /** The chat the screen started, opened with its intent. */
    private ChatActivity chat(Activity from) {
        // Builds the activity from the intent the source screen started and runs it to resumed
        // with setup, so the test holds its controller.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, started(from, ChatActivity.class)).setup();
        chats.add(chat);
        return chat.get();
    }

    /** Leaves the chat by the back button of its title bar; Android then destroys it. */
    private void close(ChatActivity chat) {
        // The method returns right after remove, so the loop's iterator is not advanced over the
        // changed list.
        clickText(panel(chat), "返回");
        assertTrue(chat.isFinishing());
        for (ActivityController<ChatActivity> c : chats) {
            if (c.get() == chat) {
                chats.remove(c);
                c.destroy();
                return;
            }
        }
    }

    private static C2CChatPanel panel(ChatActivity chat) {
        return chat.findViewById(R.id.chat_panel);
    }

    private static String title(ChatActivity chat) {
        return panel(chat).getTitleBar().getCenterTitle().getText().toString();
    }

    /** The conversation shown, oldest first. */
    private static String messages(ChatActivity chat) {
        RecyclerView list = find(panel(chat), ChatListView.class, null);
        int count = list.getAdapter().getItemCount();
        // An empty conversation skips the row lookup and yields the empty string, as the commenter
        // chat shows; otherwise the last row is fetched through row before the texts are
        // collected.
        if (count > 0) {
            row(list, count - 1);
        }
        return shows(list);
    }

    private static void send(ChatActivity chat, String text) {
        find(panel(chat), EditText.class, null).setText(text);
        clickText(panel(chat), "发送");
    }

    /** The page served at the url. */
    public static String fetch(String url) throws IOException {
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the whole body
            // as one token; the try closes the stream.
            return page.useDelimiter("\\A").next();
        }
    }

    @Test
    public void contactServiceFromAProductAndAServicePageSendsTheGoodsLinkAndOpensIt() throws Exception {
        ProductDetailsActivity guest = fromRecommended(0, ProductDetailsActivity.class);
        click(guest, R.id.product_details_center_tv);
        // Without a login, the contact button shows this toast and starts the login screen instead
        // of a chat.
        assertEquals("用户未登录，请先登录", toast());
        started(guest, LoginActivity.class);

        // loginAs signs in before the product page is opened again, so the new page sees the
        // logged-in user.
        loginAs("13800000001");
        ProductDetailsActivity product = fromRecommended(0, ProductDetailsActivity.class);
        click(product, R.id.product_details_center_tv);
        ChatActivity chat = chat(product);
        waitFor("the service's name", () -> title(chat).equals("美益点客服"));
        assertTrue(shows(panel(chat)).contains("玻尿酸补水面膜 | ¥59.00 | 发送链接"));
        clickText(panel(chat), "发送链接");
        // The link message carries the name, the price and the share url of product 1, each on its
        // own line.
        String mask = "玻尿酸补水面膜\n¥59.00\n" + backend.baseUrl() + "v1/share/shareProduct/1";
        assertEquals(mask + " |", messages(chat));
        // Tapping the message text in the first row opens the goods page built from that url.
        find(row(find(panel(chat), ChatListView.class, null), 0), TextView.class, null).performClick();
        SkipGoodsConnectActivity page = follow(chat, SkipGoodsConnectActivity.class);
        assertEquals("商品详情", ((TextView) page.findViewById(R.id.title_center_text)).getText().toString());
        String link = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "v1/share/shareProduct/1", link);
        // fetch reads the real page from the test backend, so this checks that the link points at
        // the right product.
        assertTrue(fetch(link).contains("<h3>玻尿酸补水面膜</h3><p>¥59.00 会员价 ¥49.00</p>"));
        close(chat);

        ServiceDetailsActivity service = fromRecommended(2, ServiceDetailsActivity.class);
        click(service, R.id.service_details_center_tv);
        ChatActivity second = chat(service);
        clickText(panel(second), "发送链接");
        String care = "深层清洁面部护理\n¥198.00\n" + backend.baseUrl() + "v1/share/shareProduct/5";
        // The second service chat shows the first link too: both goods pages reach the same
        // service conversation, and its history carries over after the first chat was closed.
        assertEquals(mask + " | " + care + " |", messages(second));
        clickText(panel(second), "深层清洁面部护理");
        page = follow(second, SkipGoodsConnectActivity.class);
        link = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(fetch(link).contains("<h3>深层清洁面部护理</h3>"));
    }

    @Test
    public void chatWithServiceFromTheHelpCentreAndWithAStoreShowsTheirNamesAndTheTextsInOrder() throws Exception {
        SettingCenterActivity settings = settings("13800000002");
        click(settings, R.id.setting_help_center_ll);
        HelpCenterActivity help = follow(settings, HelpCenterActivity.class);
        click(help, R.id.help_center_service_center_rl);
        ChatActivity chat = chat(help);
        waitFor("the service's name", () -> title(chat).equals("美益点客服"));
        // A blank text sends nothing; only the two later texts appear.
        send(chat, " ");
        send(chat, "你好");
        send(chat, "请问怎么退货？");
        assertEquals("你好 | 请问怎么退货？ |", messages(chat));
        close(chat);
        click(help, R.id.help_center_service_center_rl);
        // Reopening the service chat from the help centre shows the same two texts, so the history
        // outlives the closed screen.
        assertEquals("你好 | 请问怎么退货？ |", messages(chat(help)));

        // a store, as an order's details screen opens the chat with the order's shopImId
        ChatActivity.startC2CChat(help, "xyq_shop_pro_2");
        // startC2CChat starts the chat from help, and chat builds it from that started intent.
        ChatActivity store = chat(help);
        waitFor("the store's name", () -> title(store).equals("示例店西单店"));
        send(store, "今天营业到几点？");
        assertEquals("今天营业到几点？ |", messages(store));
    }

    @Test
    public void chatWithAUserFromEitherOfTheirPagesShowsTheirName() throws Exception {
        MainActivity main = findTab("13800000004");
        // Taps the video at row 1 of the find list and waits until its like count shows 1, which
        // marks the details as loaded.
        row(rows(findList(main, 1, 0), R.id.recycle_video, 3), 1).performClick();
        FindVideoDetailsActivity video = follow(main, FindVideoDetailsActivity.class);
        waitFor("the video", () -> "1".equals(((TextView) video.findViewById(R.id.tvLikeNum)).getText().toString()));
        click(video, R.id.iv_find_user);
        MyUserInfoActivityActivity publisher = follow(video, MyUserInfoActivityActivity.class);
        waitFor("the publisher's page", () -> shows(publisher).contains("优享会员小丽"));
        click(publisher, R.id.buttonSx);
        ChatActivity chat = chat(publisher);
        waitFor("the publisher's name", () -> title(chat).equals("优享会员小丽"));
        send(chat, "请问这个眼妆用的什么眼影？");
        assertEquals("请问这个眼妆用的什么眼影？ |", messages(chat));
        close(chat);

        click(video, R.id.imgPl);
        // The comments open in a dialog, so the list is found in the latest dialog rather than in
        // the activity.
        RecyclerView comments = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        waitFor("the comments", () -> count(comments) == 1);
        row(comments, 0).findViewById(R.id.imgCommentAvater).performClick();
        FindUserInfoActivity commenter = follow(video, FindUserInfoActivity.class);
        waitFor("the commenter's page", () -> shows(commenter).contains("加盟商王店长"));
        click(commenter, R.id.buttonSx);
        ChatActivity other = chat(commenter);
        waitFor("the commenter's name", () -> title(other).equals("加盟商王店长"));
        // A peer who was never written to has an empty conversation.
        assertEquals("", messages(other));
    }
}
