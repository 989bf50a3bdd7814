/*
 * Exercises VIP memberships: the VIP tab and its plans, a type's benefits page, buying with or
 * without gift goods, coupons, My VIPs, purchase records and auto-renewal. Each test checks screen
 * text, the extras passed between screens and the shop's balances afterwards. The static helpers
 * build on each other: start logs in and settles the app, loaded opens the VIP tab and waits for
 * its plans, vipTab combines them, and benefitsPage, monthOrder and gifts continue from a loaded
 * tab to the order screen. The two dropped-answer tests tear screens down while requests are in
 * flight and check for crashes with noCrashWhileAnswersCome, which swaps the thread's
 * uncaught-exception handler and restores it. Several tests poll MyVIPActivity.bankCardBeans, a
 * static list that outlives a single screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.FuliGoodsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.VIPFragment;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.BankCardAddInputCardActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.BankCardAddInputPhoneActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.CouponActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MemberPurchaseRecordActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyMembershipBenefitsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.MyVIPActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderActivity;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.clickText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderJobsTest.balancePayment;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderJobsTest.payFromBalance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * VIP memberships: the VIP tab and a type's benefits page, buying a plan with or without gift
 * goods, auto-renewal. Types 优享会员 (plans 11: 29.90 a month, 12: 299.00 a year) and 尊享会员
 * (21: 59.90, 22: 599.00); 13800000002 holds 优享会员 until 2030-03-01, 13800000003 尊享会员 with
 * auto-renewal from her card.
 */
public class VipJobsTest extends ShopAppTest {

    /** The app's start as the user (its settings offer card payment). */
    static MainActivity start(String phone) throws Exception {
        // Logging in first means the main screen's requests run as this user.
        loginAs(phone);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The settings load asynchronously into MyApplication; later payment screens depend on
        // them being present.
        waitFor("the app's settings", () -> MyApplication.bankQuickPay == 1);
        // Each call removes one queued intent, so the loop leaves the queue empty for the caller's
        // own follow calls.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Home tab's location permission request
        }
        return main;
    }

    /** My VIPs, from the Mine tab, with its rows loaded. */
    static MyVIPActivity myVips(MainActivity main, int rows) throws Exception {
        // The My VIPs entry sits on the Mine tab, so that tab is opened first.
        click(main, R.id.main_mine_tv);
        click(main, R.id.mine_vip_ll);
        MyVIPActivity mine = follow(main, MyVIPActivity.class);
        // rows is the expected number of memberships; the wait polls until the list's count
        // matches it.
        waitFor("my VIPs", () -> ShopAppTest.items(mine, R.id.my_vip_rv) == rows);
        return mine;
    }

    /** The app's start as the user, then the VIP tab with the first type's plans. */
    static View vipTab(String phone) throws Exception {
        MainActivity main = start(phone);
        return loaded(main);
    }

    /** The VIP tab, shown and loaded. */
    static View loaded(MainActivity main) throws Exception {
        click(main, R.id.main_vip_tv);
        // Finds the VIP fragment by type among the attached fragments; get() throws if none is
        // attached, failing the test.
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VIPFragment).findFirst().get().getView();
        // The two rows are the first type's plans, a year and a month.
        waitFor("the plans", () -> items(tab, R.id.recycle_view) == 2);
        return tab;
    }

    /**
     * Returns 0 while the list has no adapter yet, so polling before the data arrives counts as
     * not loaded instead of throwing.
     */
    static int items(View view, int id) {
        RecyclerView list = view.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Casts to TextView, so passing the id of another kind of view throws ClassCastException.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The benefits page of the type in this row of the VIP tab, with its plans loaded. */
    static MemberBenefitsActivity benefitsPage(View tab, int type) throws Exception {
        // type is the row index in the tab's type list, 0 for the first type; the row's buy button
        // opens its benefits page.
        row(tab.findViewById(R.id.vip_rv), type).findViewById(R.id.item_vip_buy_btn).performClick();
        // The tab's context is the main activity, which is the one that started the benefits page.
        MemberBenefitsActivity benefits = follow(main(tab), MemberBenefitsActivity.class);
        waitFor("the plans", () -> ShopAppTest.items(benefits, R.id.recycle_view) == 2);
        return benefits;
    }

    /** The chosen plan's equity as the VIP tab holds it ("1": gifts come with it). */
    static String ifVip(View tab) {
        // Reads the fragment's private field by reflection, so renaming that field breaks this
        // helper only at run time.
        return ReflectionHelpers.getField(main(tab).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VIPFragment).findFirst().get(), "ifVip");
    }

    static MainActivity main(View view) {
        // Works only for views whose context is MainActivity itself; any other context throws
        // ClassCastException.
        return (MainActivity) view.getContext();
    }

    @Test
    public void vipTabShowsTheTypesAndPlansAndPaysTheChosenPlan() throws Exception {
        View tab = vipTab("13800000001");
        assertTrue(shows(tab.findViewById(R.id.MagicIndicator_vip_type)).startsWith("优享会员 | 尊享会员"));
        RecyclerView plans = tab.findViewById(R.id.recycle_view);
        // 24.92 is 299.00 spread over 12 months, 24.9166..., rounded to two places.
        assertEquals("年卡 | 299.00 | （折合¥24.92元/月） | 开通即送100元大礼包 |", shows(row(plans, 0)));
        assertTrue(shows(row(plans, 1)).startsWith("月卡 | 29.90"));
        // The year, the first row, is chosen by default, so the pay button names its price.
        assertEquals("¥299.00购买年卡", text(tab, R.id.member_benefits_renewal_pay_tv));
        assertEquals(2, items(tab, R.id.vip_rv));

        clickText(tab.findViewById(R.id.MagicIndicator_vip_type), "尊享会员");
        waitFor("尊享会员's plans", () -> shows(tab.findViewById(R.id.recycle_view)).contains("599.00"));
        row(tab.findViewById(R.id.recycle_view), 1).performClick();
        assertEquals("¥59.90购买月卡", text(tab, R.id.member_benefits_renewal_pay_tv));
        click(main(tab), R.id.member_benefits_renewal_pay_tv);
        // Without the agreement ticked, paying stays on the tab and shows a prompt.
        assertTrue(shows(main(tab)).contains("请勾选查看协议内容"));

        ((CheckBox) tab.findViewById(R.id.vip_argment_ckb)).setChecked(true);
        click(main(tab), R.id.member_benefits_renewal_pay_tv);
        ConfirmOrderActivity confirm = follow(main(tab), ConfirmOrderActivity.class);
        Intent extras = confirm.getIntent();
        // Joining the extras into one string makes a mismatch show all of them at once; validity
        // is an int extra read with 0 as default.
        assertEquals("21 2 59.90 2 1 1", extras.getStringExtra("vipId") + " " + extras.getStringExtra("vipTypeId") + " "
                + extras.getStringExtra("price") + " " + extras.getStringExtra("type") + " "
                + extras.getStringExtra("automaticRenewal") + " " + extras.getIntExtra("validity", 0));
    }

    /**
     * 优享会员 for a month (29.90 less the best coupon, 20) with the 头皮养护 service at a store; the
     * first gift is out of stock. The membership renews itself from her card.
     */
    @Test
    public void monthWithGiftsIsOrderedPaidFromTheBalanceAndHeld() throws Exception {
        View tab = vipTab("13800000001");
        row(tab.findViewById(R.id.recycle_view), 1).performClick();
        // The equity flag must read "1" before paying, so the order screen opens with a gift
        // combination required.
        waitFor("the equity", () -> "1".equals(ifVip(tab)));
        ((CheckBox) tab.findViewById(R.id.vip_argment_ckb)).setChecked(true);
        click(main(tab), R.id.member_benefits_renewal_pay_tv);
        ConfirmOrderActivity confirm = follow(main(tab), ConfirmOrderActivity.class);
        View page = confirm.getWindow().getDecorView();
        // The best coupon of 20 brings the 29.90 month down to the 9.90 checked next.
        waitFor("the best coupon", () -> text(page, R.id.confirm_order_coupon_tv).equals("-￥20"));
        assertEquals("9.90", text(page, R.id.confirm_order_total_price_tv));
        click(confirm, R.id.confirm_order_ok_rl);
        // Confirming without a gift combination is refused with a toast and no new screen.
        assertEquals("请选择赠送组合", toast());

        click(confirm, R.id.confirm_order_vip_order_ll);
        ChooseCombinationActivity gifts = follow(confirm, ChooseCombinationActivity.class);
        waitFor("the gifts", () -> ShopAppTest.items(gifts, R.id.choose_combination_rv) == 3);
        click(gifts, R.id.choose_combination_ok_btn); // 洗护小样: none left
        waitFor("the stock check", () -> "草本洗发水库存不足".equals(toast()));
        // Row 2 is picked instead, whose combination is in stock.
        row(gifts.findViewById(R.id.choose_combination_rv), 2).performClick();
        click(gifts, R.id.choose_combination_ok_btn);
        waitFor("the gifts chosen", gifts::isFinishing);
        // result hands the finished gift screen's result back to the order screen.
        result(confirm, gifts);
        // The price shows the gifts' value of 128.0 while the total to pay stays 9.90, so the
        // gifts add nothing to the payment.
        assertEquals("￥128.0 9.90", text(page, R.id.confirm_order_price_tv) + " " + text(page, R.id.confirm_order_total_price_tv));
        ConfirmOrderJobsTest.pickStore(confirm, 0);
        OrderPaymentActivity pay = ConfirmOrderJobsTest.submit(confirm);
        assertTrue(shows(pay).contains("128.00"));
        assertTrue(shows(pay).contains("确定付款（￥9.90）"));

        PaymentCompletedActivity done = payFromBalance(pay);
        // 100.00 less the 9.90 paid leaves 90.10.
        assertEquals("90.10", shop().money("1"));
        waitFor("the profile state", () -> shows(done).contains("查看"));
        click(done, R.id.payment_completed_other_tv);
        MyVIPActivity mine = follow(done, MyVIPActivity.class);
        waitFor("my VIPs", () -> ShopAppTest.items(mine, R.id.my_vip_rv) == 1);
        // The month runs from today to one month later; My VIPs shows dates with dots and the
        // records with dashes, so both forms are built from these values.
        String until = LocalDate.now().plusMonths(1).toString();
        assertEquals("优享会员 | 29.9-299.0 | 权益 | (有效期：" + LocalDate.now().toString().replace("-", ".") + "-"
                + until.replace("-", ".") + ") | 自动续费 | 已开启 |", shows(row(mine.findViewById(R.id.my_vip_rv), 0)));

        click(mine, R.id.title_right_text);
        MemberPurchaseRecordActivity records = follow(mine, MemberPurchaseRecordActivity.class);
        waitFor("the record", () -> ShopAppTest.items(records, R.id.member_purchase_record_rv) == 1);
        View record = row(records.findViewById(R.id.member_purchase_record_rv), 0);
        // startsWith skips the purchase time, which changes with each run.
        assertTrue(shows(record).startsWith("优享会员 | 有效期：" + LocalDate.now() + "-" + until + " | 购买时间："));
        // 9.90 paid after the 20.00 coupon is taken off the 29.90 month.
        assertTrue(shows(record).endsWith("查看服务订单 | 9.90 | (用券抵扣20.00元) |"));
        record.findViewById(R.id.item_member_purchase_record_order_tv).performClick();
        follow(records, ServiceOrderActivity.class);
        click(main(tab), R.id.main_mine_tv);
        // The Mine tab's identity label changes to the member type once the profile reloads.
        waitFor("a VIP user", () -> text(tab.getRootView(), R.id.mine_user_identity_tv).equals("优享用户"));
    }

    /** The order for a month of the VIP tab's second type, opened with the agreement ticked. */
    static ConfirmOrderActivity monthOrder(String phone) throws Exception {
        // Follows the month test's steps up to the order screen, waiting for the equity flag so
        // the gift combination is required there too.
        View tab = vipTab(phone);
        row(tab.findViewById(R.id.recycle_view), 1).performClick();
        waitFor("the equity", () -> "1".equals(ifVip(tab)));
        ((CheckBox) tab.findViewById(R.id.vip_argment_ckb)).setChecked(true);
        click(main(tab), R.id.member_benefits_renewal_pay_tv);
        return follow(main(tab), ConfirmOrderActivity.class);
    }

    /** Picks the gift combination at the row of the month's three and comes back to the order. */
    static void gifts(ConfirmOrderActivity confirm, int row) throws Exception {
        click(confirm, R.id.confirm_order_vip_order_ll);
        ChooseCombinationActivity gifts = follow(confirm, ChooseCombinationActivity.class);
        // A month offers three combinations; row chooses one of them by index.
        waitFor("the gifts", () -> ShopAppTest.items(gifts, R.id.choose_combination_rv) == 3);
        row(gifts.findViewById(R.id.choose_combination_rv), row).performClick();
        click(gifts, R.id.choose_combination_ok_btn);
        // Waiting for the screen to finish shows the choice was accepted, not refused for stock,
        // before its result is delivered.
        waitFor("the gifts chosen", gifts::isFinishing);
        result(confirm, gifts);
    }

    /** The same month's gifts sent by the platform: the payment carries the freight once (128.00 - 20.00 + 10.00). */
    @Test
    public void monthWithGiftsDeliveredByThePlatformPaysItsFreightOnce() throws Exception {
        ConfirmOrderActivity confirm = monthOrder("13800000001");
        View page = confirm.getWindow().getDecorView();
        gifts(confirm, 2);
        // After the gifts are chosen, the best coupon brings the total back to 9.90.
        waitFor("the best coupon", () -> text(page, R.id.confirm_order_total_price_tv).equals("9.90"));
        ConfirmOrderJobsTest.pickStore(confirm, 0);
        // Platform delivery adds 10.00 freight: 9.90 + 10.00 = 19.90.
        click(confirm, R.id.confirm_order_delivery_method_rb3);
        waitFor("the freight", () -> text(page, R.id.confirm_order_total_price_tv).equals("19.90"));
        OrderPaymentActivity pay = ConfirmOrderJobsTest.submit(confirm);
        // The message argument prints the whole screen text when either part is missing.
        assertTrue(shows(pay), shows(pay).contains("118.00") && shows(pay).contains("确定付款（￥19.90）"));
    }

    /** The VIP tab's answer that comes after its screen is gone reaches no view, nor crashes the app. */
    @Test
    public void vipTabAnswerAfterItsScreenIsGoneIsDropped() throws Exception {
        loginAs("13800000001");
        // The activity is built by hand so its lifecycle can be driven step by step.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = loaded(screen.get());
        screen.pause().resume(); // back on the tab, which asks for the types again
        screen.pause().stop().destroy(); // and gone before the answer is handled
        // The pending answer then arrives for a screen that no longer has live views.
        noCrashWhileAnswersCome();
    }

    /** The benefits page's answers that come after the user has left it reach no view, nor crash the app. */
    @Test
    public void benefitsPageAnswersAfterItIsLeftAreDropped() throws Exception {
        View tab = vipTab("13800000001");
        row(tab.findViewById(R.id.vip_rv), 0).findViewById(R.id.item_vip_buy_btn).performClick();
        // The intent is taken without following it, so the page is built and destroyed at once,
        // before any of its requests return.
        Intent page = shadowOf(main(tab)).getNextStartedActivity();
        Robolectric.buildActivity(MemberBenefitsActivity.class, page).setup().pause().stop().destroy();
        noCrashWhileAnswersCome();
    }

    /**
     * Idles the main looper until the JSON answers (OkGo) are in and for as long as the others may
     * take, and asserts that none of them crashed the app (RxJava hands a crash to the thread's
     * handler).
     */
    static void noCrashWhileAnswersCome() throws InterruptedException {
        // Collects exceptions that reach the test thread's uncaught-exception handler instead of
        // letting them end the thread.
        List<Throwable> crashes = new ArrayList<>();
        // Saved so the finally block can restore it, even if the wait below fails.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // OkGo's client reports no running calls once every JSON answer is in.
            waitFor("the JSON answers", () -> OkGo.client().dispatcher().runningCallsCount() == 0);
            // Then idles the main looper every 25 ms for up to 1000 ms, 40 rounds, so queued
            // callbacks run; the loop stops early at the first crash.
            for (int waited = 0; waited < 1000 && crashes.isEmpty(); waited += 25) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Comparing the list's text with "[]" makes a failure message list the crashes themselves.
        assertEquals("[]", crashes.toString());
    }

    /** A type's page from the VIP tab and from My VIPs: a member renews; buying it anew is not offered. */
    @Test
    public void benefitsPageOfATypeFromTheVipTabAndFromMyVips() throws Exception {
        View tab = vipTab("13800000002");
        MemberBenefitsActivity benefits = benefitsPage(tab, 0);
        View page = benefits.getWindow().getDecorView();
        // Name, validity, tips and button text are checked together; a current member sees the
        // renewal label.
        assertEquals("优享会员 (有效期：2024.03.01—2030.03.01) 购买优享会员，能够享受以下服务 立即续费",
                text(page, R.id.member_benefits_name_tv) + " " + text(page, R.id.member_benefits_time_tv) + " "
                        + text(page, R.id.member_benefits_tips_tv) + " " + text(page, R.id.member_benefits_renewal_pay_tv));
        assertTrue(shows(row(benefits.findViewById(R.id.recycle_view), 1)).startsWith("连续包月 | ¥29.90/月"));
        click(benefits, R.id.member_benefits_buy_rl); // already a member
        // null means the buy area started no screen.
        assertEquals(null, shadowOf(benefits).getNextStartedActivity());

        row(benefits.findViewById(R.id.recycle_view), 1).performClick();
        click(benefits, R.id.member_benefits_renewal_pay_tv);
        // Without the agreement ticked, renewal shows a prompt and stays on the page.
        assertTrue(shows(benefits).contains("请勾选查看协议内容"));
        ((CheckBox) benefits.findViewById(R.id.member_agreement_check)).setChecked(true);
        click(benefits, R.id.member_benefits_renewal_pay_tv);
        Intent order = follow(benefits, ConfirmOrderActivity.class).getIntent();
        // Renewing the month passes plan 11 of type 1 at 29.90.
        assertEquals("11 1 1 29.90", order.getStringExtra("vipId") + " " + order.getStringExtra("vipTypeId") + " "
                + order.getStringExtra("vipType") + " " + order.getStringExtra("price"));

        MyVIPActivity mine = myVips(main(tab), 1);
        // The row's equity link opens the same benefits page for the held type.
        row(mine.findViewById(R.id.my_vip_rv), 0).findViewById(R.id.item_my_vip_equity_tv).performClick();
        MemberBenefitsActivity again = follow(mine, MemberBenefitsActivity.class);
        waitFor("the plans", () -> ShopAppTest.items(again, R.id.recycle_view) == 2);
        assertEquals("优享会员", text(again.getWindow().getDecorView(), R.id.member_benefits_name_tv));
    }

    /**
     * 尊享会员 for a month without goods, from its benefits page: skipping the coupon, then taking the
     * one of 10 (59.90 less 10); the coupon is used up.
     */
    @Test
    public void monthWithoutGoodsIsPaidWithACouponAndHeld() throws Exception {
        View tab = vipTab("13800000001");
        MemberBenefitsActivity benefits = benefitsPage(tab, 1);
        // Row 1, the month, is chosen before buying.
        row(benefits.findViewById(R.id.recycle_view), 1).performClick();
        click(benefits, R.id.member_benefits_buy_rl);
        MemberPurchaseNoCommodityActivity buy = follow(benefits, MemberPurchaseNoCommodityActivity.class);
        View page = buy.getWindow().getDecorView();
        // Price and payment start equal, since no coupon is applied yet.
        assertEquals("￥59.90 59.90", text(page, R.id.member_purchase_no_commodity_price_tv) + " "
                + text(page, R.id.member_purchase_no_commodity_payment_tv));

        click(buy, R.id.member_purchase_no_commodity_coupon_ll);
        CouponActivity coupons = follow(buy, CouponActivity.class);
        waitFor("my coupons", () -> ShopAppTest.items(coupons, R.id.coupon_unused_rv) == 2);
        click(coupons, R.id.coupon_unused_ok_tv); // 不使用优惠券
        result(buy, coupons);
        // Skipping coupons leaves the payment at the full 59.90.
        assertEquals("59.90", text(page, R.id.member_purchase_no_commodity_payment_tv));
        click(buy, R.id.member_purchase_no_commodity_coupon_ll);
        CouponActivity again = follow(buy, CouponActivity.class);
        waitFor("my coupons", () -> ShopAppTest.items(again, R.id.coupon_unused_rv) == 2);
        row(again.findViewById(R.id.coupon_unused_rv), 0).performClick(); // 10
        result(buy, again);
        // The coupon of 10 takes 59.90 down to 49.90.
        assertEquals("-￥10 49.90", text(page, R.id.member_purchase_no_commodity_coupon_tv) + " "
                + text(page, R.id.member_purchase_no_commodity_payment_tv));

        click(buy, R.id.no_commodity_confirm_purchase_rl);
        // The payment screen opens only after an answer, so the test waits before following it.
        waitFor("the payment screen", () -> shadowOf(buy).peekNextStartedActivity() != null);
        OrderPaymentActivity pay = follow(buy, OrderPaymentActivity.class);
        assertTrue(shows(pay).contains("确定付款（￥49.90）"));
        payFromBalance(pay);
        // 100.00 less 49.90 leaves 50.10.
        assertEquals("50.10", shop().money("1"));

        click(main(tab), R.id.main_mine_tv);
        click(main(tab), R.id.mine_coupon_rl);
        CouponActivity mine = follow(main(tab), CouponActivity.class);
        // Of the two coupons, the used one moves to the used list, leaving one unused.
        waitFor("the used coupon", () -> ShopAppTest.items(mine, R.id.coupon_used_rv) == 1 && ShopAppTest.items(mine, R.id.coupon_unused_rv) == 1);
        // A new benefits page from the same intent reflects the purchase, so its button now offers
        // renewal.
        MemberBenefitsActivity held = open(MemberBenefitsActivity.class, benefits.getIntent());
        waitFor("the membership", () -> text(held.getWindow().getDecorView(), R.id.member_benefits_renewal_pay_tv).equals("立即续费"));
    }

    /**
     * Auto-renewal of 13800000003's 尊享会员: off, then on from her card (the agreement first), then
     * from the balance; 13800000002 has no card and is asked to bind one.
     */
    @Test
    public void autoRenewalTurnsOffAndOnWithACardOrTheBalance() throws Exception {
        MyVIPActivity mine = myVips(start("13800000003"), 1);
        // The list is static; waiting for exactly one card shows this user's cards have loaded.
        waitFor("her cards", () -> MyVIPActivity.bankCardBeans.size() == 1);
        assertTrue(shows(mine).contains("已开启"));
        row(mine.findViewById(R.id.my_vip_rv), 0).findViewById(R.id.item_my_vip_auto_ll).performClick();
        AutoRenewalActivity on = follow(mine, AutoRenewalActivity.class);
        click(on, R.id.auto_pay_cancle);
        // Cancelling asks for confirmation in a dialog; cancel_tv goes ahead with it, as the
        // screen then finishes.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.cancel_tv).performClick();
        waitFor("the renewal cancelled", on::isFinishing);

        returnTo(mine);
        waitFor("renewal off", () -> shows(mine).contains("未开启"));
        row(mine.findViewById(R.id.my_vip_rv), 0).findViewById(R.id.item_my_vip_auto_ll).performClick();
        AutoRenewalActivity off = follow(mine, AutoRenewalActivity.class);
        // The renewal screen names the user's card as the payment source once it loads.
        waitFor("her card", () -> text(off.getWindow().getDecorView(), R.id.auto_pay_type_name).equals("中国银行(1234)"));
        click(off, R.id.auto_pay_comfirm);
        // Turning renewal on is refused until the agreement is ticked.
        assertTrue(shows(off).contains("请先阅读并同意用户协议之后再进行开通"));
        ((CheckBox) off.findViewById(R.id.auto_pay_user_agreement_cb)).setChecked(true);
        click(off, R.id.auto_pay_comfirm);
        waitFor("the renewal on", off::isFinishing);
        returnTo(mine);
        waitFor("renewal on", () -> shows(mine).contains("已开启"));

        // Reopened with the same extras to switch the source while renewal is on.
        AutoRenewalActivity balance = open(AutoRenewalActivity.class, off.getIntent());
        waitFor("her card", () -> text(balance.getWindow().getDecorView(), R.id.auto_pay_type_name).equals("中国银行(1234)"));
        click(balance, R.id.auto_pay_type);
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pay_type_lst);
        // The popup offers three payment sources; position 1 is the balance, as the next assertion
        // shows.
        assertEquals(3, choices.getAdapter().getCount());
        choices.performItemClick(null, 1, 1);
        assertEquals("账户余额", text(balance.getWindow().getDecorView(), R.id.auto_pay_type_name));
        ((CheckBox) balance.findViewById(R.id.auto_pay_user_agreement_cb)).setChecked(true);
        click(balance, R.id.auto_pay_comfirm);
        waitFor("the renewal from the balance", balance::isFinishing);

        MyVIPActivity noCard = myVips(start("13800000002"), 1);
        // The static card list carries over from the previous user, so waiting for it to empty
        // shows this user's empty list has loaded.
        waitFor("no cards", () -> MyVIPActivity.bankCardBeans.isEmpty());
        row(noCard.findViewById(R.id.my_vip_rv), 0).findViewById(R.id.item_my_vip_auto_ll).performClick();
        // With no card, a dialog offers to bind one; confirming opens the card form, tagged as
        // coming from My VIPs.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertEquals("MyVipActivity", follow(noCard, BankCardAddInputCardActivity.class).getIntent().getStringExtra("from"));
    }

    /**
     * 13800000002 renews 优享会员 for a year with the 补水礼盒 picked up (299.00 less her coupon of
     * 10): it runs a year longer and, bought for a year, does not renew itself; her records list it.
     */
    @Test
    public void yearWithGiftGoodsExtendsTheMembershipAndIsInTheRecords() throws Exception {
        View tab = vipTab("13800000002");
        waitFor("the equity", () -> "1".equals(ifVip(tab)));
        ((CheckBox) tab.findViewById(R.id.vip_argment_ckb)).setChecked(true);
        click(main(tab), R.id.member_benefits_renewal_pay_tv);
        ConfirmOrderActivity confirm = follow(main(tab), ConfirmOrderActivity.class);
        // 299.00 less the coupon of 10 gives 289.00.
        waitFor("the best coupon", () -> text(confirm.getWindow().getDecorView(), R.id.confirm_order_total_price_tv).equals("289.00"));
        click(confirm, R.id.confirm_order_vip_order_ll);
        ChooseCombinationActivity gifts = follow(confirm, ChooseCombinationActivity.class);
        // A year offers two combinations; the selection is confirmed without tapping a row.
        waitFor("the gifts", () -> ShopAppTest.items(gifts, R.id.choose_combination_rv) == 2);
        click(gifts, R.id.choose_combination_ok_btn);
        waitFor("the gifts chosen", gifts::isFinishing);
        result(confirm, gifts);
        ConfirmOrderJobsTest.pickStore(confirm, 0);
        PaymentCompletedActivity done = payFromBalance(ConfirmOrderJobsTest.submit(confirm));
        assertEquals("231.50", shop().money("2"));

        waitFor("the profile state", () -> shows(done).contains("查看"));
        click(done, R.id.payment_completed_other_tv);
        MyVIPActivity mine = follow(done, MyVIPActivity.class);
        waitFor("my VIPs", () -> ShopAppTest.items(mine, R.id.my_vip_rv) == 1);
        // Bought for a year, it does not renew itself, so auto-renewal reads off while the
        // validity gains a year.
        assertTrue(shows(mine).contains("(有效期：2024.03.01-2031.03.01) | 自动续费 | 未开启"));
        click(mine, R.id.title_right_text);
        MemberPurchaseRecordActivity records = follow(mine, MemberPurchaseRecordActivity.class);
        waitFor("the record", () -> ShopAppTest.items(records, R.id.member_purchase_record_rv) == 1);
        View record = row(records.findViewById(R.id.member_purchase_record_rv), 0);
        // The record covers only the added year, starting where the old membership ended.
        assertTrue(shows(record).startsWith("优享会员 | 有效期：2030-03-01-2031-03-01"));
        SmartRefreshLayout refresh = records.findViewById(R.id.member_purchase_record_srl);
        refresh.autoLoadMore();
        // Loading more returns an empty second page; the state goes back to None when done.
        waitFor("the empty second page", () -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitFor("the first page again", () -> refresh.getState() == RefreshState.None);
        // After refreshing the list still holds one row, so paging neither duplicates nor drops
        // the record.
        assertEquals(1, ShopAppTest.items(records, R.id.member_purchase_record_rv));
        row(records.findViewById(R.id.member_purchase_record_rv), 0).findViewById(R.id.item_member_purchase_record_order_tv).performClick();
        // This record's order link opens product orders, where the month test's record opened
        // service orders.
        follow(records, ProductOrderActivity.class);
    }

    /** Without a membership My VIPs offer one on the VIP tab; the benefits page leads to the (empty) records. */
    @Test
    public void withoutAMembershipMyVipsLeadToTheVipTab() throws Exception {
        MainActivity main = start("13800000001");
        MyVIPActivity mine = myVips(main, 0);
        // With no membership the list is hidden.
        waitFor("no membership", () -> mine.findViewById(R.id.my_vip_rv).getVisibility() == View.GONE);
        click(mine, R.id.my_vip_to_pay_tv);
        // The button finishes My VIPs at once, leaving the VIP tab shown beneath.
        assertTrue(mine.isFinishing());
        assertTrue(main.findViewById(R.id.vip_rv).isShown());

        MyMembershipBenefitsActivity benefits = open(MyMembershipBenefitsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMembershipBenefitsActivity.class)); // nothing in the app opens it
        click(benefits, R.id.title_right_text);
        MemberPurchaseRecordActivity records = follow(benefits, MemberPurchaseRecordActivity.class);
        waitFor("no records", () -> ShopAppTest.items(records, R.id.member_purchase_record_rv) == 0);
    }

    /** 13800000002's coupons from the Mine tab: one to use (opening its goods), none used, one expired. */
    @Test
    public void myCouponsByUnusedUsedAndExpired() throws Exception {
        MainActivity main = start("13800000002");
        click(main, R.id.main_mine_tv);
        click(main, R.id.mine_coupon_rl);
        CouponActivity coupons = follow(main, CouponActivity.class);
        // Waits on the unused and expired lists; the used list is checked to be empty afterwards.
        waitFor("my coupons", () -> ShopAppTest.items(coupons, R.id.coupon_unused_rv) == 1
                && ShopAppTest.items(coupons, R.id.coupon_expired_rv) == 1);
        assertEquals(0, ShopAppTest.items(coupons, R.id.coupon_used_rv));
        assertTrue(shows(row(coupons.findViewById(R.id.coupon_expired_rv), 0)).contains("年末专享"));
        clickText(coupons.findViewById(R.id.coupon_mi), "已失效");
        // The pager counts from 0, so the expired tab is page 2.
        assertEquals(2, ((ViewPager) coupons.findViewById(R.id.coupon_vp)).getCurrentItem());
        row(coupons.findViewById(R.id.coupon_unused_rv), 0).performClick();
        // Tapping an unused coupon opens its goods with the coupon passed as a serializable extra.
        assertEquals("1", ((CouponBean) follow(coupons, FuliGoodsActivity.class).getIntent().getSerializableExtra("couponBean")).getId());
    }

    /**
     * A month that renews itself needs a card: 13800000002 has none, binds one from the order
     * (工商银行, two steps) and, back on it, orders and pays; the membership renews from that card.
     */
    @Test
    public void renewingMonthNeedsACardBoundFromTheOrder() throws Exception {
        ConfirmOrderActivity confirm = monthOrder("13800000002");
        // 29.90 less the coupon of 10 gives 19.90.
        waitFor("the best coupon", () -> text(confirm.getWindow().getDecorView(), R.id.confirm_order_total_price_tv).equals("19.90"));
        gifts(confirm, 1); // 红枣礼包
        ConfirmOrderJobsTest.pickStore(confirm, 0);
        // Confirming a self-renewing month without a bound card opens a dialog instead of payment.
        click(confirm, R.id.confirm_order_ok_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick(); // bind a card
        BankCardAddInputCardActivity card = follow(confirm, BankCardAddInputCardActivity.class);
        type(card, R.id.bank_card_add_name, "李小丽");
        type(card, R.id.bank_card_add_cardid, "4270200011113333");
        type(card, R.id.bank_card_add_idcard, "110102199008080000");
        click(card, R.id.bank_card_add_next);
        BankCardAddInputPhoneActivity phone = follow(card, BankCardAddInputPhoneActivity.class);
        // Waits for the list of three banks and for a bank name to show.
        waitFor("the banks", () -> ((java.util.List<?>) ReflectionHelpers.getField(phone, "bankMessageBeans")).size() == 3 && shows(phone).contains("工商银行"));
        type(phone, R.id.bank_card_add_phonenum, "13800000002");
        click(phone, R.id.bank_card_add_getCheckCode);
        waitFor("the code sent", () -> shop().lastCaptcha("13800000002") != null);
        // The code the shop last sent to this phone is typed back.
        type(phone, R.id.bank_card_add_checkCode, shop().lastCaptcha("13800000002"));
        click(phone, R.id.bank_card_add_comfirm);
        waitFor("the card bound", phone::isFinishing);

        returnTo(confirm);
        // The order screen's card id starts as an empty string; waiting until it is non-empty
        // shows the new card reached the order.
        waitFor("the card on the order", () -> !"".equals(ReflectionHelpers.getField(confirm, "bandCardId")));
        PaymentCompletedActivity done = payFromBalance(ConfirmOrderJobsTest.submit(confirm));
        waitFor("the profile state", () -> shows(done).contains("查看"));
        click(done, R.id.payment_completed_other_tv);
        MyVIPActivity mine = follow(done, MyVIPActivity.class);
        // Renewal reads on, paid from the card just bound.
        waitFor("my VIPs", () -> shows(mine).contains("已开启"));
    }

    /** A year of 优享会员 (299.00) is more than 13800000001's balance: the order stays unpaid and gives no membership. */
    @Test
    public void unpaidOrderGivesNoMembership() throws Exception {
        View tab = vipTab("13800000001");
        MemberBenefitsActivity benefits = benefitsPage(tab, 0);
        // Without a membership the button offers a purchase rather than renewal.
        assertEquals("立即购买", text(benefits.getWindow().getDecorView(), R.id.member_benefits_renewal_pay_tv));
        click(benefits, R.id.member_benefits_buy_rl); // the year, chosen first
        MemberPurchaseNoCommodityActivity buy = follow(benefits, MemberPurchaseNoCommodityActivity.class);
        click(buy, R.id.no_commodity_confirm_purchase_rl);
        waitFor("the payment screen", () -> shadowOf(buy).peekNextStartedActivity() != null);
        OrderPaymentActivity pay = follow(buy, OrderPaymentActivity.class);
        // The 299.00 year exceeds the 100.00 balance.
        balancePayment(pay);
        waitFor("the refusal", () -> shows(pay).contains("余额不足"));
        // The refused payment leaves the balance at 100.00.
        assertEquals("100.00", shop().money("1"));
        MemberBenefitsActivity again = open(MemberBenefitsActivity.class, benefits.getIntent());
        waitFor("the plans", () -> ShopAppTest.items(again, R.id.recycle_view) == 2);
        // Still no membership, so the reopened page again offers a purchase.
        assertEquals("立即购买", text(again.getWindow().getDecorView(), R.id.member_benefits_renewal_pay_tv));
    }
}
