/*
 * Opens MainActivity on its Mine tab and checks the header texts and counts, and the screen behind
 * each entry, first logged out and then for logged-in users of different roles. opens clicks a
 * view and compares only the simple class name of the started screen, which is why screens are
 * given as strings here. The role test keeps one MainActivity across two logins and waits for the
 * tab to reload the new user's role.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import org.junit.Test;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: the user's header, role badge and counts, the message dot, and where each entry leads. */
public class MineTabJobsTest extends ShopAppTest {

    /** Taps the view and returns the intent it started, which must open the named screen. */
    private static Intent opens(Activity main, int id, String screen) {
        click(main, id);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Removes everything up to the last dot, so a name ending in "activity.CouponActivity"
        // becomes "CouponActivity". If the click started nothing, next is null and the test fails
        // here.
        assertEquals(screen, next.getComponent().getClassName().replaceAll(".*\\.", ""));
        return next;
    }

    private static MainActivity mineTab() {
        MainActivity main = open(MainActivity.class);
        // Switching to the tab triggers loads that finish later, so the tests wait before reading
        // the header.
        click(main, R.id.main_mine_tv);
        return main;
    }

    @Test
    public void mineTabShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
        MainActivity loggedOut = mineTab();
        assertEquals("未登录", text(loggedOut, R.id.mine_user_name_tv));
        // While logged out, the purse entry leads to login and shows a toast asking the user to
        // log in first.
        opens(loggedOut, R.id.mine_my_purse_rl, "LoginActivity");
        assertEquals("未登录，请先登录", toast());

        loginAs("13800000001");
        MainActivity main = mineTab();
        // Waits until both the name and the dot show, so neither is read before its data has
        // arrived.
        waitFor("the user and the message dot", () -> text(main, R.id.mine_user_name_tv).equals("普通用户小美")
                && main.findViewById(R.id.title_right_red_point_iv).getVisibility() == View.VISIBLE);
        assertEquals("邀请码：MYD001 | 普通用户", text(main, R.id.mine_invitation_code_tv) + " | " + text(main, R.id.mine_user_identity_tv));
        assertEquals("¥100.00 2 1 2", text(main, R.id.mine_my_purse_tv) + " " + text(main, R.id.mine_coupon_tv) + " "
                + text(main, R.id.mine_my_collection_store_tv) + " " + text(main, R.id.mine_my_collection_product_tv));

        assertEquals("3", opens(main, R.id.mine_coupon_rl, "CouponActivity").getStringExtra("type"));
        // getIntExtra falls back to 0 here, so a result of 1 proves the tab extra was actually
        // set.
        assertEquals(1, opens(main, R.id.mine_my_collection_store_ll, "MyCollectionActivity").getIntExtra("tab", 0));
        assertEquals(1, opens(main, R.id.mine_product_order_pay, "ProductOrderActivity").getIntExtra("tab", 0));
        assertEquals(2, opens(main, R.id.mine_service_order_use, "ServiceOrderActivity").getIntExtra("tab", 0));
        assertEquals("1", opens(main, R.id.mine_user_avatar_iv, "MyUserInfoActivityActivity").getStringExtra("id"));
        opens(main, R.id.mine_my_purse_rl, "MyPurseActivity");
        opens(main, R.id.mine_address_ll, "AddressListActivity");
        opens(main, R.id.mine_invitation_code_ll, "InvitationCodeActivity");
        opens(main, R.id.mine_merchants_settled_ll, "MerchantsSettledActivity");
        opens(main, R.id.mine_setting_center_ll, "SettingCenterActivity");
        opens(main, R.id.title_right_rl, "MessageActivity");
        // Once messages have been opened, the dot must be hidden.
        assertEquals(View.GONE, main.findViewById(R.id.title_right_red_point_iv).getVisibility());
        click(main, R.id.mine_vip_open);
        // The member button stays inside MainActivity, so the check is that the member list is now
        // on screen.
        assertTrue(main.findViewById(R.id.vip_rv).isShown());
    }

    @Test
    public void roleBadgeOpensTheConsoleOfTheUsersRole() throws Exception {
        loginAs("13800000003");
        MainActivity main = mineTab();
        waitFor("the franchisee", () -> text(main, R.id.mine_user_identity_tv).equals("加盟商（股东）"));
        assertEquals("加盟商", text(main, R.id.user_type_name));
        opens(main, R.id.user_type_bg, "FranchiseeMainActivity");

        // Logs in again without reopening the tab; the same activity must pick up the new role,
        // and its badge then opens a different console with type newRole.
        loginAs("13800000008");
        waitFor("the new role", () -> text(main, R.id.mine_user_identity_tv).equals("运营专员"));
        assertEquals("newRole", opens(main, R.id.user_type_bg, "NewRoleMainActivity").getStringExtra("type"));
    }
}
