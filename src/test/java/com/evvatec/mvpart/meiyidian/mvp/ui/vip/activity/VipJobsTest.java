package com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.app.MyApplication;
import com.evvatec.mvpart.meiyidian.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.VIPFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.evvatec.mvpart.meiyidian.mvp.ui.main.fragment.HomeTabJobsTest.clickText;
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

    /** The app's start as the user, then the VIP tab with the first type's plans. */
    static View vipTab(String phone) throws Exception {
        loginAs(phone);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor("the app's settings", () -> MyApplication.bankQuickPay == 1);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the Home tab's location permission request
        }
        click(main, R.id.main_vip_tv);
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VIPFragment).findFirst().get().getView();
        waitFor("the plans", () -> items(tab, R.id.recycle_view) == 2);
        return tab;
    }

    static int items(View view, int id) {
        RecyclerView list = view.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static MainActivity main(View view) {
        return (MainActivity) view.getContext();
    }

    @Test
    public void vipTabShowsTheTypesAndPlansAndPaysTheChosenPlan() throws Exception {
        View tab = vipTab("13800000001");
        assertTrue(shows(tab.findViewById(R.id.MagicIndicator_vip_type)).startsWith("优享会员 | 尊享会员"));
        RecyclerView plans = tab.findViewById(R.id.recycle_view);
        assertEquals("年卡 | 299.00 | （折合¥24.92元/月） | 开通即送100元大礼包 |", shows(row(plans, 0)));
        assertTrue(shows(row(plans, 1)).startsWith("月卡 | 29.90"));
        assertEquals("¥299.00购买年卡", text(tab, R.id.member_benefits_renewal_pay_tv));
        assertEquals(2, items(tab, R.id.vip_rv));

        clickText(tab.findViewById(R.id.MagicIndicator_vip_type), "尊享会员");
        waitFor("尊享会员's plans", () -> shows(tab.findViewById(R.id.recycle_view)).contains("599.00"));
        row(tab.findViewById(R.id.recycle_view), 1).performClick();
        assertEquals("¥59.90购买月卡", text(tab, R.id.member_benefits_renewal_pay_tv));
        click(main(tab), R.id.member_benefits_renewal_pay_tv);
        assertTrue(shows(main(tab)).contains("请勾选查看协议内容"));

        ((CheckBox) tab.findViewById(R.id.vip_argment_ckb)).setChecked(true);
        click(main(tab), R.id.member_benefits_renewal_pay_tv);
        ConfirmOrderActivity confirm = follow(main(tab), ConfirmOrderActivity.class);
        Intent extras = confirm.getIntent();
        assertEquals("21 2 59.90 2 1 1", extras.getStringExtra("vipId") + " " + extras.getStringExtra("vipTypeId") + " "
                + extras.getStringExtra("price") + " " + extras.getStringExtra("type") + " "
                + extras.getStringExtra("automaticRenewal") + " " + extras.getIntExtra("validity", 0));
        assertEquals("0", extras.getStringExtra("ifVip")); // no gifts come with plan 21
    }
}
