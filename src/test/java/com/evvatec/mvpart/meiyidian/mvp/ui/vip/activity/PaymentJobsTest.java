/*
 * Drives the order payment screen end to end under Robolectric and checks the shop's recorded
 * order status and balance after each attempt. orderToPay logs in, lets the app load its settings,
 * checks out the cart's item at a store and lands on OrderPaymentActivity. It records that screen
 * and its order id in the fields, so payFromBalanceWith and paidWithBalance work only after it has
 * run. Each test then pays by balance, by card or by the third-party options and checks where the
 * result screen's buttons lead. The last test opens PaymentCompletedActivity directly with
 * prepared extras and logs in as two different accounts to compare its button.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeProductOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.InvitationCodeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeJobsTest.entry;
import static com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeJobsTest.tab;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest.checkOut;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest.pickStore;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest.submit;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order and the payment result. The order is 有机红枣 from the cart of
 * 13800000001 (29.90 less the 20 coupon: 9.90); she has 100.00, the payment password 123456 and a
 * 招商银行 card.
 */
public class PaymentJobsTest extends ShopAppTest {

    /**
     * Set by orderToPay and read by the helpers and tests that call it; it stays null in a test
     * that never calls orderToPay.
     */
    private OrderPaymentActivity pay;
    /**
     * Read from the payment screen's intent extra, so the shop is queried about exactly the order
     * that screen pays.
     */
    private String orderId;

    /** The app's start (its settings offer card payment), then the order from the cart. */
    private void orderToPay() throws Exception {
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class);
        // The settings arrive asynchronously into a static field of MyApplication; waiting here
        // means the payment screen later opens with them already loaded.
        waitFor("the app's settings", () -> MyApplication.bankQuickPay == 1);
        // Each getNextStartedActivity call removes one queued intent, so the loop empties the
        // queue and a later follow sees only intents started by this test's own clicks.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Home tab's location permission request
        }
        ConfirmOrderActivity confirm = checkOut("0", 1);
        pickStore(confirm, 1); // 示例店王府井店, the store of 13800000003
        // submit returns the payment screen opened from the confirmed order.
        pay = submit(confirm);
        orderId = pay.getIntent().getStringExtra("orderId");
        // The balance label appears once the shop has answered, so the screen has its data before
        // any click; 100.00 is the starting balance the later assertions subtract from.
        waitFor("the balance", () -> shows(pay).contains("余额（￥100.00）"));
    }

    /** Confirms a balance payment and types the password into PopEnterPassword. */
    private void payFromBalanceWith(String password) throws Exception {
        click(pay, R.id.order_payment_confirm_payment_btn);
        // Requires both a popup and that it is showing, since the latest popup window may exist
        // before it is displayed.
        waitFor("the password pad", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each character is tapped as a key label on the pad, so the password may contain only
        // characters the pad shows; "123456" gives six taps.
        for (char digit : password.toCharArray()) {
            clickText(pad, String.valueOf(digit));
        }
    }

    private PaymentCompletedActivity paidWithBalance() throws Exception {
        orderToPay();
        click(pay, R.id.order_payment_balance_rb);
        payFromBalanceWith("123456");
        // peek rather than get leaves the started intent in the queue for follow to consume.
        waitFor("the payment result", () -> shadowOf(pay).peekNextStartedActivity() != null);
        return follow(pay, PaymentCompletedActivity.class);
    }

    @Test
    public void balancePaymentNeedsThePaymentPasswordAndLowersTheBalance() throws Exception {
        orderToPay();
        click(pay, R.id.order_payment_balance_rb);
        payFromBalanceWith("111111");
        // A wrong password leaves the order at status "0", and the screen stays usable, which the
        // second attempt below relies on.
        waitFor("the refusal", () -> shows(pay).contains("支付密码错误"));
        assertEquals("0", shop().orderStatus(orderId));

        payFromBalanceWith("123456");
        waitFor("the payment result", () -> shadowOf(pay).peekNextStartedActivity() != null);
        follow(pay, PaymentCompletedActivity.class);
        assertEquals("2", shop().orderStatus(orderId));
        // 100.00 minus the 9.90 paid gives 90.10.
        assertEquals("90.10", shop().money("1"));

        FranchiseeProductOrderActivity store = entry(R.id.franchisee_main_dfh_rl, FranchiseeProductOrderActivity.class);
        RecyclerView toShip = tab(store, R.id.franchisee_product_order_vp, 1, R.id.fragment_franchisee_product_order_rv);
        // The list loads asynchronously, so the wait polls until both the count of 2 and the
        // ordered item's name are present.
        waitFor("the paid order among the store's orders to ship", () -> toShip.getAdapter().getItemCount() == 2
                && shows(toShip).contains("有机红枣"));
    }

    @Test
    public void cardPaymentWithTheSmsCode() throws Exception {
        orderToPay();
        RadioGroup methods = pay.findViewById(R.id.order_payment_payment_rg);
        // The bank card row is added only after the user's cards load, bringing the group to four
        // children with the card at index 3.
        waitFor("the bank card", () -> methods.getChildCount() == 4);
        assertEquals("招商银行(5678)", ((TextView) methods.getChildAt(3)).getText().toString());
        methods.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.bank_card_pay_checkCode_rl).getVisibility());
        click(pay, R.id.bank_card_pay_getCheckCode);
        waitFor("the code sent", () -> shop().lastCaptcha("13800000001") != null);
        String code = shop().lastCaptcha("13800000001");

        // Keeps the first five characters and flips the sixth between 0 and 1, so the typed code
        // always differs from the sent one; for example 482910 becomes 482911.
        type(pay, R.id.bank_card_pay_checkCode, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(pay, R.id.order_payment_confirm_payment_btn);
        waitFor("the refusal", () -> shows(pay).contains("验证码错误"));
        type(pay, R.id.bank_card_pay_checkCode, code);
        click(pay, R.id.order_payment_confirm_payment_btn);
        waitFor("the payment result", () -> shadowOf(pay).peekNextStartedActivity() != null);
        follow(pay, PaymentCompletedActivity.class);
        assertEquals("2", shop().orderStatus(orderId));
        // A card payment leaves the balance untouched at 100.00.
        assertEquals("100.00", shop().money("1"));
    }

    /** Alipay's stand-in answers unpaid; WeChat's SDK finds no WeChat app. */
    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        orderToPay();
        click(pay, R.id.order_payment_alipay_rb);
        click(pay, R.id.order_payment_confirm_payment_btn);
        // toast() reads the latest toast text, so each wait ends on the message of its own
        // attempt.
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        click(pay, R.id.order_payment_wechat_rb);
        click(pay, R.id.order_payment_confirm_payment_btn);
        waitFor("WeChat's answer", () -> "请安装微信完成支付".equals(toast()));
        // Neither failed attempt changes the order status or the balance.
        assertEquals("0", shop().orderStatus(orderId));
        assertEquals("100.00", shop().money("1"));
    }

    @Test
    public void paymentResultLeadsToTheOrderTheInviteAndHome() throws Exception {
        PaymentCompletedActivity done = paidWithBalance();
        // The screen's buttons depend on an answer stored in this private field, so the test waits
        // for it by reflection before reading the text.
        waitFor("the service settings", () -> ReflectionHelpers.getField(done, "serviceMessageBean") != null);
        assertTrue(shows(done).contains("支付完成"));
        // Matching "9.9" accepts the paid amount whether it is shown as 9.9 or 9.90.
        assertTrue(shows(done).contains("9.9"));
        click(done, R.id.payment_completed_other_tv); // 查看订单
        assertEquals(orderId, follow(done, ProductOrderDetailsActivity.class).getIntent().getStringExtra("orderId"));

        // Each button leaves the screen, so a fresh instance with the same extras is opened for
        // each of the other two buttons.
        PaymentCompletedActivity again = open(PaymentCompletedActivity.class, done.getIntent());
        click(again, R.id.payment_completed_recommend_iv);
        follow(again, InvitationCodeActivity.class);
        PaymentCompletedActivity third = open(PaymentCompletedActivity.class, done.getIntent());
        click(third, R.id.payment_completed_ok_tv);
        follow(third, MainActivity.class);
    }

    /** After a franchisee payment (FranchiseeOrderPayActivity's extras) the button follows the store's profile. */
    @Test
    public void paymentResultOffersToCompleteTheProfileUntilItIsDone() throws Exception {
        // The extras copy those a franchisee payment passes, so the result screen can be tested
        // without making a payment first.
        Intent franchisee = new Intent(RuntimeEnvironment.getApplication(), PaymentCompletedActivity.class)
                .putExtra("gradeId", "1").putExtra("price", "3000").putExtra("type", "0");
        loginAs("13800000031");
        PaymentCompletedActivity done = open(PaymentCompletedActivity.class, franchisee);
        // datumBean is set once the profile state arrives; before that the other button has no
        // destination to check.
        waitFor("the profile state", () -> ReflectionHelpers.getField(done, "datumBean") != null);
        assertTrue(shows(done).contains("完善资料"));
        click(done, R.id.payment_completed_other_tv);
        assertEquals("6", follow(done, FranchiseeInformationActivity.class).getIntent().getStringExtra("id"));

        // The same intent under a second account, whose profile is complete, shows 查看 and leads to
        // the store's main screen instead of the profile form.
        loginAs("13800000003");
        PaymentCompletedActivity owner = open(PaymentCompletedActivity.class, franchisee);
        waitFor("the profile state", () -> shows(owner).contains("查看"));
        click(owner, R.id.payment_completed_other_tv);
        follow(owner, FranchiseeMainActivity.class);
    }
}
