package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.CatalogueJobsTest.loadMore;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.weChatAnswers;
import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.clickText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SettingsJobsTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet (job 1), bank cards (job 2), the Alipay account (job 3) and withdrawals (job 4).
 * 13800000001 has 100.00, a 招商银行 card and, this month, twenty-one records (1509.50 out,
 * 10.00 in; the oldest an invitation reward), and two in 2024; 13800000003 has 3000.00 and the
 * Alipay account of 王店长.
 */
public class WalletJobsTest extends ShopAppTest {

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** The app's start (its settings offer bank cards), then the wallet from the Mine tab. */
    static MyPurseActivity wallet(String phone) throws Exception {
        loginAs(phone);
        MainActivity main = open(MainActivity.class);
        waitFor("the app's settings", () -> MyApplication.bankQuickPay == 1);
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
        row((RecyclerView) screen.findViewById(list), position).performClick();
        TransactionDetailsActivity details = follow(screen, TransactionDetailsActivity.class);
        waitFor("the details", () -> shows(details).contains(shown));
        return shows(details);
    }

    @Test
    public void theWalletShowsBalanceMonthRecordsAndCardsAndOpensEachKindOfRecord() throws Exception {
        MyPurseActivity wallet = wallet("13800000001");
        waitFor("the wallet", () -> text(wallet, R.id.my_purse_balance_tv).equals("100.00")
                && text(wallet, R.id.my_bank_card_withdraw_count).equals("1张"));
        assertEquals("￥1509.50 ￥10.00", text(wallet, R.id.my_purse_expend_tv) + " " + text(wallet, R.id.my_purse_income_tv));
        assertEquals(20, items(wallet, R.id.my_purse_rv));
        assertEquals("购买套餐 | 交易单号:8800000021 | " + TODAY + " 00:00:21 | -128.00 |", row(wallet, R.id.my_purse_rv, 0));

        assertTrue(details(wallet, R.id.my_purse_rv, 0, "-128.00").contains("购买套餐 | " + TODAY + " 00:00:21 | 8800000021 | 付款方式 | 微信"));
        assertTrue(details(wallet, R.id.my_purse_rv, 1, "-29.90").contains("购买商品 | " + TODAY + " 00:00:20 | 8800000020 | 付款方式 | 余额"));
        assertTrue(details(wallet, R.id.my_purse_rv, 3, "-99.00").contains("购买vip | " + TODAY + " 00:00:18 | 8800000018 | 付款方式 | 支付宝"));
    }

    @Test
    public void allOfTheMonthsRecordsArePaged() throws Exception {
        MyPurseActivity wallet = wallet("13800000001");
        click(wallet, R.id.my_purse_list);
        MyTransactionsActivity records = follow(wallet, MyTransactionsActivity.class);
        waitFor("the first page", () -> items(records, R.id.my_purse_rv) == 20);
        loadMore(records, R.id.my_purse_srl);
        waitFor("the second page", () -> items(records, R.id.my_purse_rv) == 21);
        assertEquals("推荐用户注册 | 交易单号:8800000001 | " + TODAY + " 00:00:01 | +10.00 |", row(records, R.id.my_purse_rv, 20));
        assertTrue(details(records, R.id.my_purse_rv, 20, "+10.00").contains("推荐用户注册 | " + TODAY + " 00:00:01 | 8800000001"));
        loadMore(records, R.id.my_purse_srl);
        assertEquals(21, items(records, R.id.my_purse_rv));
    }

    /** Confirms the date the picker opened with (today), after moving its year by the step. */
    private static void pick(DetailScreeningActivity filter, int field, int yearStep) {
        click(filter, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        if (yearStep != 0) {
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

        click(filter, R.id.detail_screening_ok_tv);
        assertEquals("请至少选择一项条件", toast());
        click(filter, R.id.end_time_tv);
        assertEquals("请选择开始时间", toast());
        pick(filter, R.id.start_time_tv, 1);
        assertEquals("开始时间不得大于当前时间", toast());
        pick(filter, R.id.start_time_tv, 0);
        pick(filter, R.id.end_time_tv, 0);
        clickText(filter.findViewById(R.id.lineBreakLayout), "购买VIP");
        clickText(filter.findViewById(R.id.lineBreakLayout), "推荐用户注册");
        click(filter, R.id.detail_screening_ok_tv);
        ScreeningResultActivity vip = follow(filter, ScreeningResultActivity.class);
        waitFor("this month's VIP purchases and rewards", () -> items(vip, R.id.screening_result_rv) == 6);
        assertEquals(TODAY + " 至 " + TODAY + " 购买vip,推荐用户注册 ￥495.00 ￥10.00", text(vip, R.id.screening_result_time_tv) + " "
                + text(vip, R.id.screening_result_type_tv) + " " + text(vip, R.id.screening_result_expend_tv) + " "
                + text(vip, R.id.screening_result_income_tv));

        click(filter, R.id.detail_screening_reset_tv);
        type(filter, R.id.detail_screening_order_number_edt, "2024030810022");
        click(filter, R.id.detail_screening_ok_tv);
        ScreeningResultActivity old = follow(filter, ScreeningResultActivity.class);
        waitFor("the order of 2024", () -> items(old, R.id.screening_result_rv) == 1);
        assertEquals("购买商品 | 交易单号:2024030810022 | 2024-03-08 15:20:00 | -59.00 |", row(old, R.id.screening_result_rv, 0));
        assertEquals("暂无数据 暂无数据", text(old, R.id.screening_result_time_tv) + " " + text(old, R.id.screening_result_type_tv));
        assertTrue(details(old, R.id.screening_result_rv, 0, "-59.00").contains("购买商品 | 2024-03-08 15:20:00"));
    }
}
