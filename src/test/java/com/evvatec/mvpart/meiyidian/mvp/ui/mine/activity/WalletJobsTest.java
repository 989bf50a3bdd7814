/*
 * Tests for the wallet: the balance and month records, paging and filters, bank cards, the Alipay
 * binding and withdrawals. wallet() logs in and waits for the app's settings. It then empties the
 * queue of started activities so that follow finds the wallet. row() and details() read a list row
 * and open its transaction details. pick(), bindAlipay() and withdrawAs() drive the date dialog,
 * the SMS binding and the withdrawal's name dialog. The codes those steps need are read back from
 * shop(). The expected amounts come from the seeded data in the class comment.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.OrderPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.CatalogueJobsTest.loadMore;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest.checkOut;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest.pickStore;
import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderJobsTest.submit;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.weChatAnswers;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.clickText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SettingsJobsTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet, bank cards, the Alipay account and withdrawals.
 * 13800000001 has 100.00, a 招商银行 card and, this month, twenty-one records (1509.50 out,
 * 10.00 in; the oldest an invitation reward), and two in 2024; 13800000003 has 3000.00 and the
 * Alipay account of 王店长.
 */
public class WalletJobsTest extends ShopAppTest {

    /**
     * This is computed once when the class loads, in the same yyyy-MM-dd form the records show.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** The app's start (its settings offer bank cards), then the wallet from the Mine tab. */
    static MyPurseActivity wallet(String phone) throws Exception {
        loginAs(phone);
        MainActivity main = open(MainActivity.class);
        // bankQuickPay turning 1 shows the settings have arrived, so the wallet offers its bank
        // card entry.
        waitFor("the app's settings", () -> MyApplication.bankQuickPay == 1);
        // getNextStartedActivity removes each entry, so the loop ends with an empty queue and the
        // next follow sees only the wallet.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Home tab's location permission request
        }
        click(main, R.id.main_mine_tv);
        click(main, R.id.mine_my_purse_rl);
        return follow(main, MyPurseActivity.class);
    }

    private static String row(android.app.Activity screen, int list, int position) {
        return shows(row((RecyclerView) screen.findViewById(list), position));
    }

    /** Opens the record in the row and waits for its details. */
    private static String details(android.app.Activity screen, int list, int position, String shown) throws Exception {
        // The click starts the details screen. The wait holds until the expected amount appears,
        // and the whole text is returned for the caller's own checks.
        row((RecyclerView) screen.findViewById(list), position).performClick();
        TransactionDetailsActivity details = follow(screen, TransactionDetailsActivity.class);
        waitFor("the details", () -> shows(details).contains(shown));
        return shows(details);
    }

    @Test
    public void theWalletShowsBalanceMonthRecordsAndCardsAndOpensEachKindOfRecord() throws Exception {
        MyPurseActivity wallet = wallet("13800000001");
        // The balance and the card count are checked in one wait, since both must have loaded.
        waitFor("the wallet", () -> text(wallet, R.id.my_purse_balance_tv).equals("100.00")
                && text(wallet, R.id.my_bank_card_withdraw_count).equals("1张"));
        assertEquals("￥1509.50 ￥10.00", text(wallet, R.id.my_purse_expend_tv) + " " + text(wallet, R.id.my_purse_income_tv));
        // The month has 21 records, but the wallet's list holds only the first 20.
        assertEquals(20, items(wallet, R.id.my_purse_rv));
        // Records are newest first, so row 0 is record 21 from 00:00:21.
        assertEquals("购买套餐 | 交易单号:8800000021 | " + TODAY + " 00:00:21 | -128.00 |", row(wallet, R.id.my_purse_rv, 0));

        // Rows 0, 1 and 3 cover the three payment methods: WeChat, balance and Alipay.
        assertTrue(details(wallet, R.id.my_purse_rv, 0, "-128.00").contains("购买套餐 | " + TODAY + " 00:00:21 | 8800000021 | 付款方式 | 微信"));
        assertTrue(details(wallet, R.id.my_purse_rv, 1, "-29.90").contains("购买商品 | " + TODAY + " 00:00:20 | 8800000020 | 付款方式 | 余额"));
        assertTrue(details(wallet, R.id.my_purse_rv, 3, "-99.00").contains("购买vip | " + TODAY + " 00:00:18 | 8800000018 | 付款方式 | 支付宝"));
    }

    /** A payment's record: 有机红枣 from the cart (9.90 after the coupon), paid from the balance. */
    @Test
    public void aBalancePaymentIsTheWalletsNewestRecord() throws Exception {
        MyPurseActivity wallet = wallet("13800000001");
        ConfirmOrderActivity confirm = checkOut("0", 1);
        pickStore(confirm, 0);
        OrderPaymentActivity pay = submit(confirm);
        // The balance option shows 100.00 before any payment.
        waitFor("the balance", () -> shows(pay).contains("余额（￥100.00）"));
        click(pay, R.id.order_payment_balance_rb);
        click(pay, R.id.order_payment_confirm_payment_btn);
        // The password pad is a popup window; each digit is tapped by its text.
        waitFor("the password pad", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        for (char digit : "123456".toCharArray()) {
            clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), String.valueOf(digit));
        }
        // The payment is done when the pay screen starts its next activity.
        waitFor("the payment", () -> shadowOf(pay).peekNextStartedActivity() != null);

        returnTo(wallet);
        // 100.00 − 9.90 = 90.10.
        waitFor("the payment's record", () -> text(wallet, R.id.my_purse_balance_tv).equals("90.10"));
        // The order number and time are generated, so they are matched with \d+ and .*.
        assertTrue(row(wallet, R.id.my_purse_rv, 0).matches("购买商品 \\| 交易单号:\\d+ \\| .* \\| -9.90 \\|"));
        // 1509.50 + 9.90 = 1519.40 of expenses this month.
        assertEquals("￥1519.40", text(wallet, R.id.my_purse_expend_tv));
        assertTrue(details(wallet, R.id.my_purse_rv, 0, "-9.90").contains("付款方式 | 余额"));
    }

    @Test
    public void allOfTheMonthsRecordsArePaged() throws Exception {
        MyPurseActivity wallet = wallet("13800000001");
        click(wallet, R.id.my_purse_list);
        MyTransactionsActivity records = follow(wallet, MyTransactionsActivity.class);
        // Pages hold 20 records, so 21 records show as 20 and then 21.
        waitFor("the first page", () -> items(records, R.id.my_purse_rv) == 20);
        loadMore(records, R.id.my_purse_srl);
        waitFor("the second page", () -> items(records, R.id.my_purse_rv) == 21);
        // The last row, index 20, is the oldest record: the +10.00 invitation reward.
        assertEquals("推荐用户注册 | 交易单号:8800000001 | " + TODAY + " 00:00:01 | +10.00 |", row(records, R.id.my_purse_rv, 20));
        assertTrue(details(records, R.id.my_purse_rv, 20, "+10.00").contains("推荐用户注册 | " + TODAY + " 00:00:01 | 8800000001"));
        // A further load adds nothing once all 21 are shown.
        loadMore(records, R.id.my_purse_srl);
        assertEquals(21, items(records, R.id.my_purse_rv));
    }

    /** Confirms the date the picker opened with (today), after moving its year by the step. */
    private static void pick(DetailScreeningActivity filter, int field, int yearStep) {
        click(filter, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        if (yearStep != 0) {
            // With a step of 0, no year is tapped and today is confirmed.
            clickText(picker.getWindow().getDecorView(), (Calendar.getInstance().get(Calendar.YEAR) + yearStep) + "年");
        }
        clickText(picker.getWindow().getDecorView(), "确认");
    }

    @Test
    public void recordsAreFilteredByTypeDatesAndOrderNumber() throws Exception {
        MyPurseActivity wallet = wallet("13800000001");
        click(wallet, R.id.my_purse_list);
        MyTransactionsActivity records = follow(wallet, MyTransactionsActivity.class);
        click(records, R.id.title_right_text);
        DetailScreeningActivity filter = follow(records, DetailScreeningActivity.class);

        // These checks run in order: no condition at all, an end date before any start date, then
        // a start date next year. Each gives its own toast.
        click(filter, R.id.detail_screening_ok_tv);
        assertEquals("请至少选择一项条件", toast());
        click(filter, R.id.end_time_tv);
        assertEquals("请选择开始时间", toast());
        pick(filter, R.id.start_time_tv, 1);
        assertEquals("开始时间不得大于当前时间", toast());
        // Both dates are set to today, which fits this month's records.
        pick(filter, R.id.start_time_tv, 0);
        pick(filter, R.id.end_time_tv, 0);
        // Each tap toggles one type in the lineBreakLayout.
        clickText(filter.findViewById(R.id.lineBreakLayout), "购买VIP");
        clickText(filter.findViewById(R.id.lineBreakLayout), "推荐用户注册");
        click(filter, R.id.detail_screening_ok_tv);
        ScreeningResultActivity vip = follow(filter, ScreeningResultActivity.class);
        // Six records match: VIP purchases worth 495.00 and the 10.00 reward.
        waitFor("this month's VIP purchases and rewards", () -> items(vip, R.id.screening_result_rv) == 6);
        assertEquals(TODAY + " 至 " + TODAY + " 购买vip,推荐用户注册 ￥495.00 ￥10.00", text(vip, R.id.screening_result_time_tv) + " "
                + text(vip, R.id.screening_result_type_tv) + " " + text(vip, R.id.screening_result_expend_tv) + " "
                + text(vip, R.id.screening_result_income_tv));

        // After reset, only the order number is given. The 2024 order is found without dates or
        // types, so both header texts show 暂无数据.
        click(filter, R.id.detail_screening_reset_tv);
        type(filter, R.id.detail_screening_order_number_edt, "2024030810022");
        click(filter, R.id.detail_screening_ok_tv);
        ScreeningResultActivity old = follow(filter, ScreeningResultActivity.class);
        waitFor("the order of 2024", () -> items(old, R.id.screening_result_rv) == 1);
        assertEquals("购买商品 | 交易单号:2024030810022 | 2024-03-08 15:20:00 | -59.00 |", row(old, R.id.screening_result_rv, 0));
        assertEquals("暂无数据 暂无数据", text(old, R.id.screening_result_time_tv) + " " + text(old, R.id.screening_result_type_tv));
        assertTrue(details(old, R.id.screening_result_rv, 0, "-59.00").contains("购买商品 | 2024-03-08 15:20:00"));
    }

    @Test
    public void addABankCardInTwoStepsAndUnbindOne() throws Exception {
        MyPurseActivity wallet = wallet("13800000001");
        click(wallet, R.id.my_bank_card_withdraw_tv);
        BankCardActivity cards = follow(wallet, BankCardActivity.class);
        // The list shows the one bound card plus the add row, which is at index 1.
        waitFor("the card and the add row", () -> items(cards, R.id.my_bankcard_rv) == 2);
        assertEquals("招商银行 | 储蓄卡 | 5678 |", row(cards, R.id.my_bankcard_rv, 0));

        row((RecyclerView) cards.findViewById(R.id.my_bankcard_rv), 1).performClick();
        BankCardAddInputCardActivity card = follow(cards, BankCardAddInputCardActivity.class);
        assertEquals("BankCardActivity", card.getIntent().getStringExtra("from"));
        type(card, R.id.bank_card_add_name, "张小美");
        type(card, R.id.bank_card_add_cardid, "6011000011112222");
        // The 14-digit ID number is refused on the spot; the 18-digit one below is accepted.
        type(card, R.id.bank_card_add_idcard, "11010519950501");
        click(card, R.id.bank_card_add_next);
        assertTrue(shows(card).contains("请输入正确身份证号后再试"));
        type(card, R.id.bank_card_add_idcard, "110105199505012345");
        click(card, R.id.bank_card_add_next);
        BankCardAddInputPhoneActivity unknown = follow(card, BankCardAddInputPhoneActivity.class);
        // The card number 6011… names no supported bank. The phone screen says so and then blocks
        // the code request.
        waitFor("the refused card number", () -> shows(unknown).contains("暂不支持该银行卡"));
        type(unknown, R.id.bank_card_add_phonenum, "13912345678");
        click(unknown, R.id.bank_card_add_getCheckCode);
        assertTrue(shows(unknown).contains("请输入正确发卡银行后再试！"));
        click(unknown, R.id.title_back_img);

        row((RecyclerView) cards.findViewById(R.id.my_bankcard_rv), 1).performClick();
        BankCardAddInputCardActivity again = follow(cards, BankCardAddInputCardActivity.class);
        type(again, R.id.bank_card_add_name, "张小美");
        type(again, R.id.bank_card_add_cardid, "4270200011112222");
        type(again, R.id.bank_card_add_idcard, "110105199505012345");
        click(again, R.id.bank_card_add_next);
        BankCardAddInputPhoneActivity phone = follow(again, BankCardAddInputPhoneActivity.class);
        // 4270… resolves to an ICBC credit card, and the list later shows its last four digits,
        // 2222.
        waitFor("the bank of the card", () -> text(phone, R.id.bank_card_add_bankname).equals("工商银行")
                && text(phone, R.id.bank_card_add_banktype).equals("信用卡"));
        waitFor("the banks", () -> phone.bankMessageBeans.size() == 3);
        type(phone, R.id.bank_card_add_phonenum, "13912345678");
        click(phone, R.id.bank_card_add_getCheckCode);
        waitFor("the code sent", () -> shop().lastCaptcha("13912345678") != null);
        String code = shop().lastCaptcha("13912345678");
        // The wrong code differs from the sent one in its first digit; for example, 934512 gives
        // 000000.
        type(phone, R.id.bank_card_add_checkCode, code.charAt(0) == '9' ? "000000" : "999999");
        click(phone, R.id.bank_card_add_comfirm);
        waitFor("the wrong code", () -> shows(phone).contains("验证码错误"));
        type(phone, R.id.bank_card_add_checkCode, code);
        click(phone, R.id.bank_card_add_comfirm);
        waitFor("the card bound", phone::isFinishing);

        returnTo(cards);
        // Two cards plus the add row make three items, with the new card at index 1.
        waitFor("the new card", () -> items(cards, R.id.my_bankcard_rv) == 3);
        assertEquals("工商银行 | 信用卡 | 2222 |", row(cards, R.id.my_bankcard_rv, 1));
        // Tapping the old card opens a popup with the unbind button, and then a confirm dialog.
        row((RecyclerView) cards.findViewById(R.id.my_bankcard_rv), 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_unbind_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_tv).performClick();
        waitFor("the card unbound", () -> items(cards, R.id.my_bankcard_rv) == 2);
        // With the 招商银行 card gone, the ICBC card moves to index 0.
        assertEquals("工商银行 | 信用卡 | 2222 |", row(cards, R.id.my_bankcard_rv, 0));
    }

    /** A code of six digits other than the one sent. */
    private static String wrong(String code) {
        // For example, "912345" gives "000000" and "123456" gives "999999", so the first digit
        // always differs.
        return code.charAt(0) == '9' ? "000000" : "999999";
    }

    /** Binds the Alipay account on the binding screen opened from the account screen, after the mistakes given. */
    private static void bindAlipay(AlipayAccountActivity account, String name, String alipay) throws Exception {
        // The same view opens the binding screen both for the first binding and for a change.
        click(account, R.id.alipay_account_change_tv);
        AlipayAccountBindingActivity binding = follow(account, AlipayAccountBindingActivity.class);
        assertEquals("138****0001", text(binding, R.id.phone_tv));
        click(binding, R.id.get_code_tv);
        waitFor("the code", () -> "验证码已发送".equals(toast()));
        String code = shop().lastCaptcha("13800000001");
        type(binding, R.id.code_edt, wrong(code));
        type(binding, R.id.alipay_edt, alipay);
        // With the name still empty, the app refuses before the code is checked. The wrong code is
        // then refused, and finally the right code is accepted.
        click(binding, R.id.submit_tv);
        assertEquals("请输入真实姓名", toast());
        type(binding, R.id.name_edt, name);
        click(binding, R.id.submit_tv);
        waitFor("the wrong code", () -> shows(binding).contains("验证码错误"));
        type(binding, R.id.code_edt, code);
        click(binding, R.id.submit_tv);
        // The wait needs both the closed screen and the success toast.
        waitFor("the binding", () -> binding.isFinishing() && "支付宝账号绑定成功".equals(toast()));
        returnTo(account);
        waitFor("the bound account", () -> text(account, R.id.alipay_account_account_tv).equals(alipay));
    }

    @Test
    public void bindAndChangeTheAlipayAccountWithAnSmsCode() throws Exception {
        SettingCenterActivity settings = settings("13800000001");
        click(settings, R.id.setting_alipay_account_ll);
        AlipayAccountActivity account = follow(settings, AlipayAccountActivity.class);
        waitFor("no account yet", () -> text(account, R.id.alipay_account_change_tv).equals("去绑定"));
        // The account details stay GONE until an account is bound.
        assertEquals(View.GONE, account.findViewById(R.id.alipay_account_msg_ll).getVisibility());

        bindAlipay(account, "张小美", "xiaomei@example.com");
        assertEquals("张小美 去修改绑定", text(account, R.id.alipay_account_name_tv) + " " + text(account, R.id.alipay_account_change_tv));
        // The second call changes the account, through the same view that now reads 去修改绑定.
        bindAlipay(account, "张小美", "13700001111");

        // at the next login the user has the account; the payment password row still opens its screen
        SettingCenterActivity again = settings("13800000001");
        // After the new login, the user returned by LoginJobsTest.user() carries the changed
        // account.
        assertEquals("13700001111", LoginJobsTest.user().getAliAccount());
        click(again, R.id.setting_center_pay_password_ll);
        // The payment password screen is opened with type "1".
        assertEquals("1", follow(again, PaymentPasswordManagementActivity.class).getIntent().getStringExtra("type"));
    }

    /** Enters the name in the withdrawal's name dialog; WeChat then answers the authorization with the code. */
    private static void withdrawAs(WithdrawActivity withdraw, int confirm, String name, String weChatCode) {
        // The confirm button opens the name dialog; once it is accepted, WeChat's answer is fed in
        // with the given code.
        click(withdraw, confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_edt)).setText(name);
        dialog.findViewById(R.id.determine_tv).performClick();
        weChatAnswers(weChatCode);
    }

    @Test
    public void withdrawToAlipayAndToWeChatLowersTheBalance() throws Exception {
        MyPurseActivity wallet = wallet("13800000003");
        click(wallet, R.id.my_purse_withdraw_tv);
        WithdrawActivity withdraw = follow(wallet, WithdrawActivity.class);
        // This waits until the withdrawal data has loaded.
        waitFor("the withdrawal data", () -> text(withdraw, R.id.tv_wx_authorization).startsWith("点击授权提现"));
        click(withdraw, R.id.wx_authorization);
        // wx-openid-0002 belongs to another account and is refused; wx-openid-0003 is accepted.
        weChatAnswers("wx-openid-0002");
        waitFor("the refused WeChat", () -> shows(withdraw).contains("该微信已绑定其他账号"));
        click(withdraw, R.id.wx_authorization);
        weChatAnswers("wx-openid-0003");
        waitFor("the authorized WeChat", () -> text(withdraw, R.id.tv_wx_authorization).startsWith("授权成功"));
        click(withdraw, R.id.withdraw_alipay_rb);
        assertEquals("王店长 wang.dianzhang@example.com", text(withdraw, R.id.withdraw_alipay_name_tv) + " "
                + text(withdraw, R.id.withdraw_alipay_account_tv));
        // Entering "-" or "." still leaves a fee of 0 and an arrival of 0.
        type(withdraw, R.id.withdraw_money_edt, "-");
        type(withdraw, R.id.withdraw_money_edt, ".");
        assertEquals("0元 0元", text(withdraw, R.id.withdraw_handling_fee_tv) + " " + text(withdraw, R.id.withdraw_actual_arrival_tv));
        click(withdraw, R.id.withdraw_alipay_confirm_tv);
        assertEquals("请填写金额", toast());
        // 5000 is more than the 3000.00 available, so the field is set to 3000.00, with a fee of
        // 30.0 and an arrival of 2970.0.
        type(withdraw, R.id.withdraw_money_edt, "5000");
        assertEquals("提现金额大于可提现金额", toast());
        assertEquals("3000.00 30.0元 2970.0元", text(withdraw, R.id.withdraw_money_edt) + " "
                + text(withdraw, R.id.withdraw_handling_fee_tv) + " " + text(withdraw, R.id.withdraw_actual_arrival_tv));
        type(withdraw, R.id.withdraw_money_edt, "200");
        // For 200, the fee shown is 3 and the arrival 197.0.
        assertEquals("3元 197.0元", text(withdraw, R.id.withdraw_handling_fee_tv) + " " + text(withdraw, R.id.withdraw_actual_arrival_tv));

        // The app refuses the empty name and leaves its dialog open, so it is dismissed next.
        withdrawAs(withdraw, R.id.withdraw_alipay_confirm_tv, "", "wx-code-3");
        assertEquals("请输入正确姓名之后再试", toast());
        ShadowDialog.getLatestDialog().dismiss();
        withdrawAs(withdraw, R.id.withdraw_alipay_confirm_tv, "王小二", "wx-code-3");
        // The server refuses a name that does not match the Alipay account holder.
        waitFor("the refused name", () -> shows(withdraw).contains("姓名与支付宝实名不符"));
        withdrawAs(withdraw, R.id.withdraw_alipay_confirm_tv, "王店长", "wx-code-3");
        waitFor("the withdrawal", () -> "提现成功".equals(toast()));
        // 3000.00 − 200 = 2800.00 in the shop.
        assertEquals("2800.00", shop().money("3"));
        WithdrawSuccessActivity done = follow(withdraw, WithdrawSuccessActivity.class);
        click(done, R.id.withdraw_success_details_tv);
        TransactionDetailsActivity details = follow(done, TransactionDetailsActivity.class);
        waitFor("the withdrawal's details", () -> shows(details).contains("-200.00 | 提现"));
        // The details show the Alipay method and the 3.00 fee.
        assertTrue(shows(details).contains("提现方式 | 支付宝 | 3.00元"));

        returnTo(withdraw);
        click(withdraw, R.id.withdraw_wechat_rb);
        type(withdraw, R.id.withdraw_money_edt, "600");
        // For 600, the fee is 6.0 and 600 − 6.0 = 594.0 arrives.
        assertEquals("6.0元 594.0元", text(withdraw, R.id.withdraw_handling_fee_tv) + " " + text(withdraw, R.id.withdraw_actual_arrival_tv));
        withdrawAs(withdraw, R.id.withdraw_wx_confirm_tv, "王店长", "wx-openid-0003");
        waitFor("the second withdrawal", () -> shadowOf(withdraw).peekNextStartedActivity() != null);
        WithdrawSuccessActivity second = follow(withdraw, WithdrawSuccessActivity.class);
        click(second, R.id.withdraw_success_return_wallet_tv);
        MyPurseActivity after = follow(second, MyPurseActivity.class);
        // 2800.00 − 600 = 2200.00. The two withdrawals are the only records, together 800.00 of
        // expenses.
        waitFor("the lower balance", () -> text(after, R.id.my_purse_balance_tv).equals("2200.00") && items(after, R.id.my_purse_rv) == 2);
        assertTrue(row(after, R.id.my_purse_rv, 0).matches("提现 \\| 交易单号:\\d+ \\| .* \\| -600.00 \\|"));
        assertTrue(row(after, R.id.my_purse_rv, 1).endsWith("-200.00 |"));
        assertEquals("￥800.00", text(after, R.id.my_purse_expend_tv));

        // Only create() runs on this new screen, so the radio click comes before any withdrawal
        // data.
        WithdrawActivity early = Robolectric.buildActivity(WithdrawActivity.class, withdraw.getIntent()).create().get();
        early.findViewById(R.id.withdraw_alipay_rb).performClick(); // before the data has come: nothing yet, and no crash
    }
}
