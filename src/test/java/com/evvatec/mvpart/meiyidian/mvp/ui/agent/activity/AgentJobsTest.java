/*
 * Tests the agent console and the screens behind it against the test backend. It covers the
 * figures on the console's home, the agent id each entry passes on, and the notice and lock shown
 * to an agent whose profile is incomplete or under review. It also covers editing and completing
 * the profile with a map place and pictures, and buying the agent rights from the balance or
 * offline. The static helpers log in, open the console from the Mine tab's badge, follow taps to
 * the next screen, and feed pickers and result-returning screens; AgentIncomeJobsTest reuses entry
 * and tapText.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.FranchiseeOrderPayActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MapActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.PaymentCompletedActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's console, reached from the Mine tab's role badge. */
public class AgentJobsTest extends ShopAppTest {

    /** Logs in as the agent with this phone and opens the console from the Mine tab. */
    static AgentActivity console(String phone) throws Exception {
        return badge(phone, "代理商", AgentActivity.class);
    }

    /** Logs in as the user with this phone and opens the console of the role's badge on the Mine tab. */
    public static <T extends Activity> T badge(String phone, String role, Class<T> console) throws Exception {
        // The badge shows only once the Mine tab has loaded the user, so the wait for its role
        // text comes before tapping it.
        loginAs(phone);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        waitFor("the badge", () -> text(main, R.id.user_type_name).equals(role));
        click(main, R.id.user_type_bg);
        return follow(main, console);
    }

    /** The console of the agent 13800000004, loaded. */
    static AgentActivity home() throws Exception {
        AgentActivity home = console("13800000004");
        // A non-empty agent name marks the console's data as loaded.
        waitFor("the agent's home", () -> text(home, R.id.agent_name_tv).length() > 0);
        return home;
    }

    /** The screen that the entry of the loaded console opens. */
    static <T extends Activity> T entry(int id, Class<T> screen) throws Exception {
        AgentActivity home = home();
        // Each call logs in again and opens a fresh console before tapping.
        click(home, id);
        return follow(home, screen);
    }

    /** Taps the first view under root that shows the text. */
    public static boolean tapText(View root, String text) {
        // The search is depth-first in child order. A matching TextView returns what performClick
        // returns, which is false when it has no click listener, and the search then goes on to
        // the next sibling.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Returns false for a view that is neither a matching TextView nor a group, and for a
        // group whose children all refused the tap.
        return false;
    }

    /** Taps the entry and returns the agent id the screen it opened was given. */
    public static String opens(Activity home, int entry, Class<? extends Activity> screen, String key) {
        click(home, entry);
        // getNextStartedActivity also removes the start it returns from the shadow's record; a
        // missing extra makes the result null.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getStringExtra(key);
    }

    @Test
    public void homeShowsTheAgentsFiguresAndOpensEachScreen() throws Exception {
        AgentActivity home = home();
        assertEquals("北京示例代理有限公司 | 地址:北京市朝阳区建国路93号 | 公司电话：010-65001234 | 今日收益 | ￥3012.50 | 累计收益 | ￥7042.50",
                shows(home).replaceAll(".*资料 \\| (.*) \\| 权益.*", "$1"));
        assertEquals("3(县/区) 2(家) 4(家) 2(次) 2030年06月30日到期", text(home, R.id.agent_manage_number_tv) + " "
                + text(home, R.id.agent_day_alliance_business_tv) + " " + text(home, R.id.agent_total_alliance_business_tv) + " "
                + text(home, R.id.agent_evaluate_number_tv) + " " + text(home, R.id.agent_pastdue_time_tv));

        assertEquals("1", opens(home, R.id.agency_information_ll, AgencyInformationActivity.class, "id"));
        assertEquals("1", opens(home, R.id.agent_responsible_area_ll, ResponsibleAreaActivity.class, "agentId"));
        assertEquals("1", opens(home, R.id.agent_new_franchisee_ll, NewFranchiseeActivity.class, "agentId"));
        assertEquals("1", opens(home, R.id.agent_evaluation_supervision_ll, EvaluationSupervisionActivity.class, "agentId"));
        assertEquals("1", opens(home, R.id.agent_today_income_rl, TodayIncomeActivity.class, "agentId"));
        assertEquals("1", opens(home, R.id.agent_cumulative_income_rl, AgentCumulativeIncomeActivity.class, "agentId"));
        // The rights entry passes its id under rightsInterestsId instead of agentId.
        assertEquals("1", opens(home, R.id.agent_interest_ll, AgentInterestActivity.class, "rightsInterestsId"));
        assertEquals("1", opens(home, R.id.agent_received_evaluation_ll, ReceivedEvaluationActivity.class, "agentId"));
        assertEquals("1", opens(home, R.id.agent_franchisees_number_ll, FranchiseesNumberActivity.class, "agentId"));
    }

    @Test
    public void anAgentToCompleteSeesTheNoticeAndOnlyItsProfileOpens() throws Exception {
        AgentActivity home = console("13800000041");
        waitFor("the notice", () -> text(home, R.id.agent_no_msg_tv).equals("去完善代理商资料"));
        assertFalse(home.findViewById(R.id.agent_msg_ll).isShown());
        // Clears the starts recorded so far, so the null check below sees only what the
        // today-income tap started.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.agent_today_income_rl);
        assertEquals("请完善代理商资料！", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // The profile entry stays open for an incomplete agent and passes its id, 2.
        assertEquals("2", opens(home, R.id.agency_information_ll, AgencyInformationActivity.class, "id"));
    }

    /** Picks the first place MapActivity lists (opened by tapping the site view) and hands it back to the profile form. */
    public static void pickPlace(Activity info, int site) throws Exception {
        click(info, site);
        MapActivity map = follow(info, MapActivity.class);
        RecyclerView places = map.findViewById(R.id.map_address_rv);
        // The places arrive asynchronously, so the first row is tapped only after the list has
        // items.
        waitFor("the places near the fix", () -> places.getAdapter().getItemCount() > 0);
        row(places, 0).performClick();
        assertTrue(map.isFinishing());
        // Robolectric does not hand a finished activity's result back on its own. This delivers
        // the map's result code and intent to the profile form as an activity result, keyed by the
        // intent the map was started with.
        shadowOf(info).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** Picks the pictures (files it writes) in PictureSelector, opened by tapping the view. */
    public static void pick(Activity screen, View view, String... names) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            // Each picture is a real 8 by 8 PNG in the app's files directory, so the path points
            // at a decodable image.
            File picture = new File(screen.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(picture.getPath());
        }
        // The paths reach PictureSelectorActivity through a JVM system property, joined by commas.
        // The finally clears it even when the pick fails, so no later pick inherits these paths.
        System.setProperty(PictureSelectorActivity.PROPERTY_PATHS, String.join(",", paths));
        try {
            view.performClick();
            answer(screen, PictureSelectorActivity.class);
        } finally {
            System.clearProperty(PictureSelectorActivity.PROPERTY_PATHS);
        }
    }

    /** Picks the business licence and both sides of the ID card (each uploaded as it is picked). */
    static void pickPapers(Activity next) throws Exception {
        for (int id : new int[]{R.id.agency_information_next_business_license_iv, R.id.agency_information_next_id_card_front_iv,
                R.id.agency_information_next_id_card_reverse_iv}) {
            pick(next, next.findViewById(id), "card" + id + ".png");
            // The latest dialog right after the pick is taken as the upload's loading dialog;
            // waiting for it to close keeps the three uploads one after another.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor("the upload", () -> !loading.isShowing());
        }
    }

    @Test
    public void anApprovedAgentEditsItsProfileWithAPlacePickedOnTheMap() throws Exception {
        AgencyInformationActivity info = entry(R.id.agency_information_ll, AgencyInformationActivity.class);
        waitFor("the profile", () -> text(info, R.id.agency_information_name_edt).equals("北京示例代理有限公司"));
        assertEquals("李总 北京市朝阳区建国路93号 负责北京东城、西城、朝阳的加盟商发展与服务。", text(info, R.id.agency_information_legal_person_edt)
                + " " + text(info, R.id.agency_information_company_site_tv) + " " + text(info, R.id.agency_information_store_introduce_edt));
        // An approved agent's legal person is locked, while the company phone stays editable.
        assertFalse(info.findViewById(R.id.agency_information_legal_person_edt).isFocusable());
        assertTrue(info.findViewById(R.id.agency_information_company_phone_edt).isFocusable());

        type(info, R.id.agency_information_company_phone_edt, "12345");
        click(info, R.id.agency_information_next_btn);
        // "12345" fails the phone format check, so the form stays and shows this toast.
        assertEquals("请填写正确格式公司电话", toast());
        type(info, R.id.agency_information_company_phone_edt, "010-65009999");
        pickPlace(info, R.id.agency_information_company_site_ll);
        // The first place on the map fills the site with its district address.
        assertEquals("北京市东城区", text(info, R.id.agency_information_company_site_tv));
        click(info, R.id.agency_information_next_btn);
        AgencyInformationNextActivity next = follow(info, AgencyInformationNextActivity.class);
        // The second step already holds three items for the approved agent, so it can be submitted
        // unchanged.
        assertEquals(3, items(next, R.id.agency_information_next_rv));
        click(next, R.id.agency_information_next_submit_btn);
        waitFor("the saved profile", next::isFinishing);
        assertEquals("修改成功", toast());
        // Saving finishes both steps of the form, and the console is started again from the second
        // step.
        assertTrue(info.isFinishing());

        AgentActivity updated = follow(next, AgentActivity.class);
        waitFor("the new phone", () -> text(updated, R.id.agent_company_phone_tv).equals("公司电话：010-65009999"));
        assertEquals("地址:北京市东城区", text(updated, R.id.agent_company_site_tv));
    }

    @Test
    public void aNewAgentCompletesItsProfileWithPicturesAndAwaitsReview() throws Exception {
        AgentActivity home = console("13800000041");
        waitFor("the notice", () -> text(home, R.id.agent_no_msg_tv).equals("去完善代理商资料"));
        click(home, R.id.agency_information_ll);
        AgencyInformationActivity info = follow(home, AgencyInformationActivity.class);
        waitFor("the tip", () -> text(info, R.id.agency_information_tips_tv).equals("完善资料之后，才能够享受代理商的权益，请尽快完善！"));
        type(info, R.id.agency_information_name_edt, "海淀示例代理有限公司");
        click(info, R.id.agency_information_next_btn);
        // With only the name typed, the next step is refused and the missing legal person is
        // named.
        assertEquals("请填写公司法人姓名", toast());
        type(info, R.id.agency_information_legal_person_edt, "陈总");
        type(info, R.id.agency_information_legal_person_id_edt, "110108198704040011");
        type(info, R.id.agency_information_company_phone_edt, "010-62001234");
        pickPlace(info, R.id.agency_information_company_site_ll);
        type(info, R.id.agency_information_company_address_edt, "中关村大街1号");
        type(info, R.id.agency_information_store_introduce_edt, "负责海淀区的加盟商");
        click(info, R.id.agency_information_next_btn);
        AgencyInformationNextActivity next = follow(info, AgencyInformationNextActivity.class);
        RecyclerView pictures = next.findViewById(R.id.agency_information_next_rv);
        click(next, R.id.agency_information_next_submit_btn);
        // Submitting with no company pictures is refused first.
        assertEquals("请选择店铺图片", toast());

        pick(next, row(pictures, 0), "company1.png", "company2.png");
        // Two picked pictures give three items in the list.
        assertEquals(3, items(next, R.id.agency_information_next_rv));
        pickPapers(next);
        click(next, R.id.agency_information_next_submit_btn);
        waitFor("the completed profile", next::isFinishing);
        assertEquals("完善代理商信息成功，请等待审核", toast());

        AgentActivity reviewed = follow(next, AgentActivity.class);
        // A completed but unreviewed profile shows the review notice, and the profile entry is
        // refused until review.
        waitFor("the review notice", () -> text(reviewed, R.id.agent_no_msg_tv).equals("代理商信息正在审核中..."));
        click(reviewed, R.id.agency_information_ll);
        assertEquals("资料待审核！", toast());
    }

    /** Confirms the balance payment and types the password on the pad that opens. */
    public static void payFromBalance(FranchiseeOrderPayActivity pay, String password) throws Exception {
        click(pay, R.id.franchisee_order_pay_confirm_rl);
        // The pad is a popup window, and each digit of the password is tapped on it. No confirm is
        // tapped after the digits, so callers wait for the payment outcome once the pad has all of
        // them.
        waitFor("the password pad", () -> popup() != null && popup().isShowing());
        for (char digit : password.toCharArray()) {
            tapText(popup().getContentView(), String.valueOf(digit));
        }
    }

    /** Orders the rights and opens the payment screen the order leads to. */
    private static ActivityController<FranchiseeOrderPayActivity> buy(AgentInterestActivity rights) throws Exception {
        click(rights, R.id.agent_interest_buy_now_tv);
        // peek leaves the start in the record while polling. The wait ends only when the started
        // intent carries the order's sign extra, and getNextStartedActivity then takes that same
        // intent.
        waitFor("the order", () -> shadowOf(rights).peekNextStartedActivity() != null
                && shadowOf(rights).peekNextStartedActivity().hasExtra("sign"));
        // The payment screen is built from that intent and run to resumed; the controller is
        // returned so the test can stop and destroy it.
        return Robolectric.buildActivity(FranchiseeOrderPayActivity.class, shadowOf(rights).getNextStartedActivity()).setup();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theAgentSeesItsRightsAndRenewsThemFromItsBalance() throws Exception {
        AgentInterestActivity rights = entry(R.id.agent_interest_ll, AgentInterestActivity.class);
        waitFor("the rights", () -> text(rights, R.id.agent_interest_price_tv).equals("5000.00"));
        assertEquals("(有效期:2024.01.01-2030.06.30)", text(rights, R.id.agent_interest_validity_period_tv));
        assertTrue(shadowOf((WebView) rights.findViewById(R.id.agent_interest_content_web)).getLastLoadDataWithBaseURL().data.contains("有效期一年"));

        ActivityController<FranchiseeOrderPayActivity> payScreen = buy(rights);
        FranchiseeOrderPayActivity pay = payScreen.get();
        // A balance of 8800.00 covers the 5000.00 price.
        waitFor("the balance", () -> text(pay, R.id.franchisee_order_pay_balance_rb).equals("余额（8800.00）"));
        assertEquals("5000.00", text(pay, R.id.franchisee_order_pay_price_tv));
        payFromBalance(pay, "111111");
        // A wrong password is refused on the same screen, which stays open for a second try.
        waitFor("the refused password", () -> shows(pay).contains("支付密码错误"));
        assertFalse(pay.isFinishing());
        payFromBalance(pay, "123456");
        waitFor("the payment", pay::isFinishing);
        payScreen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the message's bar goes
        // The rights purchase passes an empty gradeId to the completion screen.
        assertEquals("", follow(pay, PaymentCompletedActivity.class).getIntent().getStringExtra("gradeId"));
        AgentActivity renewed = open(AgentActivity.class);
        // The paid rights push the expiry one year later than the console showed before.
        waitFor("a year more", () -> text(renewed, R.id.agent_pastdue_time_tv).equals("2031年06月30日到期"));

        FranchiseeOrderPayActivity again = buy(rights).get();
        // 8800.00 - 5000.00 leaves 3800.00, which is short of the 5000.00 price, so the next
        // balance payment is refused.
        waitFor("the balance left", () -> text(again, R.id.franchisee_order_pay_balance_rb).equals("余额（3800.00）"));
        payFromBalance(again, "123456");
        waitFor("the refused payment", () -> shows(again).contains("余额不足"));
        // Choosing offline payment shows the bank to pay into and lets the order go out without
        // the balance.
        click(again, R.id.franchisee_order_pay_off_line_rb);
        assertTrue(again.findViewById(R.id.franchisee_order_pay_bank_rl).isShown());
        assertEquals("银行：中国银行北京王府井支行", text(again, R.id.franchisee_order_pay_bank_tv));
        click(again, R.id.franchisee_order_pay_confirm_rl);
        waitFor("the offline payment sent", again::isFinishing);
        // The offline order also ends on the completion screen.
        follow(again, PaymentCompletedActivity.class);
    }
}
