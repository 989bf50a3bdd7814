/*
 * Robolectric tests that drive the settle-in flow through the app's own screens. grades() logs in
 * and opens the grade list from the Mine tab. order() picks a grade tab and a term and follows the
 * app to the order's payment screen, where each test pays. follow is handed the screen that
 * started the next one, so every step must run in the order the app starts its screens. The first
 * test pays from the balance after a refused password and checks the new role. The second runs
 * short of balance and sends an offline transfer instead.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.PaymentCompletedActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.payFromBalance;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.tapText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settling in: the grades compared, a term chosen, the order paid; the user then holds the role. */
public class SettleInJobsTest extends ShopAppTest {

    /** The settle-in grades, opened from the Mine tab of the logged-in user. */
    private static MerchantsSettledActivity grades(String phone) throws Exception {
        // The login comes before MainActivity opens, so the Mine tab shows this user's entries.
        loginAs(phone);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        click(main, R.id.mine_merchants_settled_ll);
        MerchantsSettledActivity grades = follow(main, MerchantsSettledActivity.class);
        // The first tab's button price proves the grades have loaded, so the caller's tab taps act
        // on real data.
        waitFor("the grades", () -> text(grades, R.id.item_merchants_settled_normal_btn).equals("立即入驻（¥3000.00）"));
        return grades;
    }

    /** Settles in with the grade's tab, for the term's radio button, and opens the payment screen of the order. */
    private static FranchiseeOrderPayActivity order(MerchantsSettledActivity grades, String tab, int term, String price) throws Exception {
        // tapText reports whether a tab with that text was found, so a misspelt grade fails here
        // and not later.
        assertTrue(tapText(grades.findViewById(R.id.MagicIndicator_merchants_type), tab));
        click(grades, R.id.item_merchants_settled_normal_btn);
        FranchiseesSettledActivity settle = follow(grades, FranchiseesSettledActivity.class);
        // The settle screen is ready once its type label repeats the chosen tab.
        waitFor("the grade's rights", () -> text(settle, R.id.franchisees_settled_franchisee_type_tv).equals(tab));
        // term is a radio button id, and price must be what selecting it shows; for example,
        // order_halfyear_rb on 加盟商 gives 1500.00.
        click(settle, term);
        assertEquals(price, text(settle, R.id.franchisees_settled_price_tv));
        shadowOf(settle).clearNextStartedActivities(); // what the Mine tab started meanwhile
        click(settle, R.id.franchisees_settled_buy_now_tv);
        // Because the started-activity queue was cleared just before, the first entry that appears
        // is the one the buy button starts.
        waitFor("the order", () -> shadowOf(settle).peekNextStartedActivity() != null);
        FranchiseeOrderPayActivity pay = follow(settle, FranchiseeOrderPayActivity.class);
        // The order carries the same price to the payment screen.
        assertEquals(price, text(pay, R.id.franchisee_order_pay_price_tv));
        return pay;
    }

    @Test
    public void aUserComparesTheGradesAndSettlesInAsAFranchiseeForHalfAYearFromTheBalance() throws Exception {
        MerchantsSettledActivity grades = grades("13800000033");
        // These are the joined texts of the indicator's four tabs, in display order.
        assertEquals("加盟商 | 形象店 | 合伙人 | 代理商 |", shows(grades.findViewById(R.id.MagicIndicator_merchants_type)));
        assertTrue(tapText(grades.findViewById(R.id.MagicIndicator_merchants_type), "合伙人"));
        assertEquals("合伙人：形象店的收益，另享平台分红 立即入驻（¥10000.00）", text(grades, R.id.item_merchants_settled_content_tv)
                + " " + text(grades, R.id.item_merchants_settled_normal_btn));

        // The franchisee grade for half a year costs 1500.00 against this user's balance of
        // 10000.00.
        FranchiseeOrderPayActivity pay = order(grades, "加盟商", R.id.order_halfyear_rb, "1500.00");
        waitFor("the balance", () -> text(pay, R.id.franchisee_order_pay_balance_rb).equals("余额（10000.00）"));
        // A wrong password goes first; it must be refused without touching the balance.
        payFromBalance(pay, "654321");
        waitFor("the refused password", () -> shows(pay).contains("支付密码错误"));
        payFromBalance(pay, "123456");
        waitFor("the payment", pay::isFinishing);
        // 10000.00 − 1500.00 = 8500.00 in the shop's record for user 33, so the refused attempt
        // took nothing.
        assertEquals("8500.00", shop().money("33"));

        PaymentCompletedActivity done = follow(pay, PaymentCompletedActivity.class);
        // The private datumBean field is read by reflection; the button text is checked only after
        // it is set.
        waitFor("the profile state", () -> ReflectionHelpers.getField(done, "datumBean") != null);
        assertEquals("完善资料", text(done, R.id.payment_completed_other_tv));
        click(done, R.id.payment_completed_other_tv);
        FranchiseeInformationActivity profile = follow(done, FranchiseeInformationActivity.class);
        waitFor("the empty profile", () -> text(profile, R.id.franchisee_information_tips_tv).equals("完善资料之后，才能够享受加盟商的权益，请尽快完善！"));

        // A fresh MainActivity reloads the user, so the Mine tab shows the new franchisee badge.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        waitFor("the franchisee's badge", () -> text(main, R.id.mine_user_identity_tv).equals("加盟商"));
        click(main, R.id.mine_merchants_settled_ll);
        MerchantsSettledActivity again = follow(main, MerchantsSettledActivity.class);
        waitFor("the grades", () -> text(again, R.id.item_merchants_settled_normal_btn).equals("立即入驻（¥3000.00）"));
        click(again, R.id.item_merchants_settled_normal_btn);
        FranchiseesSettledActivity settled = follow(again, FranchiseesSettledActivity.class);
        click(settled, R.id.franchisees_settled_buy_now_tv);
        // A user who has already settled in is refused with a toast rather than sent to a new
        // order.
        assertEquals("你已经完成商家入驻", toast());
    }

    @Test
    public void aVipSettlesInAsAnAgentForAYearByOfflineTransferAndAwaitsReview() throws Exception {
        // An agent for a year costs 5000.00, far above this VIP's balance of 520.50.
        FranchiseeOrderPayActivity pay = order(grades("13800000002"), "代理商", R.id.order_year_rb, "5000.00");
        waitFor("the balance", () -> text(pay, R.id.franchisee_order_pay_balance_rb).equals("余额（520.50）"));
        payFromBalance(pay, "123456");
        // 520.50 < 5000.00, so the balance payment is refused.
        waitFor("the refused payment", () -> shows(pay).contains("余额不足"));
        click(pay, R.id.franchisee_order_pay_off_line_rb);
        // Choosing offline transfer reveals the bank account that the transfer is sent to.
        assertEquals("账号：6216600000000000001", text(pay, R.id.franchisee_order_pay_bank_number_tv));
        click(pay, R.id.franchisee_order_pay_confirm_rl);
        waitFor("the transfer sent", pay::isFinishing);
        // The balance stays at 520.50 because an offline transfer moves no money in the shop.
        assertEquals("520.50", shop().money("2"));

        PaymentCompletedActivity done = follow(pay, PaymentCompletedActivity.class);
        waitFor("the agent's record", () -> text(done, R.id.payment_completed_other_tv).equals("查看"));
        click(done, R.id.payment_completed_other_tv);
        AgentActivity agent = follow(done, AgentActivity.class);
        // Until review ends, the agent screen shows only the review notice and hides the agent's
        // details.
        waitFor("the review", () -> text(agent, R.id.agent_no_msg_tv).equals("代理商信息正在审核中..."));
        assertFalse(agent.findViewById(R.id.agent_msg_ll).isShown());
    }
}
