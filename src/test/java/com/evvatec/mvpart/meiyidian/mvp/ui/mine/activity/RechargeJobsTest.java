/*
 * Drives the top-up screen through Robolectric from two starting points: the wallet on the Mine
 * tab, and the balance link on a franchisee payment. Each test logs in, opens a start activity and
 * follows the RechargeActivity it starts. It then types an amount, picks a channel, confirms, and
 * waits for the toast that channel leaves. Afterwards the backend balance is checked to show that
 * no attempt changed it.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Topping up the balance, from the wallet and from a franchisee payment. The top-up order
 * is made at the backend; Alipay's stand-in and WeChat's SDK (no WeChat app here) leave it unpaid.
 */
public class RechargeJobsTest extends ShopAppTest {

    @Test
    public void topUpFromTheWalletIsHandedToWechatAndAlipayAndStaysUnpaid() throws Exception {
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        click(main, R.id.mine_my_purse_rl);
        MyPurseActivity wallet = follow(main, MyPurseActivity.class);
        click(wallet, R.id.my_purse_recharge_tv);
        RechargeActivity recharge = follow(wallet, RechargeActivity.class);

        // Confirming with no amount is refused at once, so the toast is read without a wait; an
        // amount of zero gets further and is refused on screen, hence the wait.
        click(recharge, R.id.recharge_confirm_tv);
        assertEquals("请填写金额", toast());
        type(recharge, R.id.recharge_money_edt, "0");
        click(recharge, R.id.recharge_confirm_tv);
        waitFor("the refusal", () -> shows(recharge).contains("请输入正确的金额"));

        type(recharge, R.id.recharge_money_edt, "50");
        click(recharge, R.id.recharge_confirm_tv);
        // WeChat is the channel already selected when the screen opens, since this confirm reaches
        // it without a radio button being tapped; it answers with the install prompt.
        waitFor("WeChat's answer", () -> "请安装微信完成支付".equals(toast()));
        click(recharge, R.id.recharge_alipay_rb);
        click(recharge, R.id.recharge_confirm_tv);
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        // Neither attempt paid, so the first user's balance in the backend stays at its seeded
        // figure.
        assertEquals("100.00", shop().money("1"));
    }

    @Test
    public void topUpFromAFranchiseePayment() throws Exception {
        loginAs("13800000003");
        // The extras mirror the intent the franchisee screen builds; the sign is passed as an
        // empty string rather than left out.
        FranchiseeOrderPayActivity franchiseePay = open(FranchiseeOrderPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FranchiseeOrderPayActivity.class)
                        .putExtra("gradeId", "1").putExtra("price", "3000").putExtra("sign", "")); // as FranchiseesSettledActivity opens it
        click(franchiseePay, R.id.franchisee_order_pay_balance_recharge_tv);
        RechargeActivity recharge = follow(franchiseePay, RechargeActivity.class);
        type(recharge, R.id.recharge_money_edt, "500");
        click(recharge, R.id.recharge_alipay_rb);
        click(recharge, R.id.recharge_confirm_tv);
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        // A failed 500 top-up leaves the third user's balance unchanged at 3000.00.
        assertEquals("3000.00", shop().money("3"));
    }
}
