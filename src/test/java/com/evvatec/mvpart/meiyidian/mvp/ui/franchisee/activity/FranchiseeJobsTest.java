/*
 * Exercises the franchisee console end to end under Robolectric. console logs a phone in and opens
 * FranchiseeMainActivity from the Mine tab's role badge, waiting until the rights line ends with
 * "到期" so the home data has loaded; entry does the same for one fixed franchisee and follows the
 * screen one tile opens. Scanner flows set the code under CaptureActivity.PROPERTY_CONTENT for one
 * scan, answer the capture screen and then check dialogs, toasts and shop().orderStatus. Date
 * pickers are driven through "Wheel" views found by class name and moved by tapping neighbouring
 * children. Every backend step is awaited with waitFor before the next one.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgencyInformationNextActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.FranchiseeInformationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.MembersSoldNumberActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.ShippingStatisticsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.TodayIncomeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.FranchiseeOrderPayActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.PaymentCompletedActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.badge;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.opens;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.payFromBalance;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.pick;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.pickPlace;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.tapText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentTeamJobsTest.evaluate;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentTeamJobsTest.rows;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The franchisee's console, reached from the Mine tab's role badge. */
public class FranchiseeJobsTest extends ShopAppTest {

    /** Logs in as the franchisee with this phone and opens the console from the Mine tab. */
    static FranchiseeMainActivity console(String phone) throws Exception {
        // badge finds the Mine tab's role badge labelled "加盟商" and follows the console it opens.
        FranchiseeMainActivity home = badge(phone, "加盟商", FranchiseeMainActivity.class);
        // The rights line ends with "到期" only once the home data has arrived, so callers get a
        // loaded console.
        waitFor("the franchisee's home", () -> text(home, R.id.franchisee_main_franchisee_rights_tv).endsWith("到期"));
        return home;
    }

    /** The screen that the entry of the loaded console of 13800000003 opens. */
    public static <T extends Activity> T entry(int id, Class<T> screen) throws Exception {
        // This franchisee has a completed, approved profile, so every tile opens.
        FranchiseeMainActivity home = console("13800000003");
        click(home, id);
        return follow(home, screen);
    }

    /** Taps the button that opens the scanner, which reads the code. */
    static void scan(Activity screen, Runnable button, String code) {
        // Clearing earlier starts leaves the capture screen this button starts as the next started
        // activity.
        shadowOf(screen).clearNextStartedActivities();
        // The property is set before the button runs and cleared in finally, so a failing scan
        // cannot leave a code behind for the next one.
        System.setProperty(CaptureActivity.PROPERTY_CONTENT, code);
        try {
            button.run();
            answer(screen, CaptureActivity.class);
        } finally {
            System.clearProperty(CaptureActivity.PROPERTY_CONTENT);
        }
    }

    /** Enters the uses in the count dialog that a service package's scan opened. */
    static void uses(String count) {
        // The uses dialog must be the newest dialog when this is called, since it is found with
        // getLatestDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_service_scan_times_edt)).setText(count);
        dialog.findViewById(R.id.dialog_service_scan_ok_btn).performClick();
    }

    /** The order list of the tab (the pager's fragment at the index). */
    public static RecyclerView tab(FragmentActivity screen, int pager, int index, int list) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager view id>:<index>", so
        // pager is the ViewPager's id; a page not created yet gives null and a
        // NullPointerException.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + index);
        return page.getView().findViewById(list);
    }

    /** Searches the text (IME action) in the search field. */
    static void search(Activity screen, int field, String text) {
        EditText input = screen.findViewById(field);
        input.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH fires the field's editor action listener
        // as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void homeShowsTheStoreCardAndTotalsAndOpensEachScreen() throws Exception {
        FranchiseeMainActivity home = console("13800000003");
        // The four store fields are joined with " | " so one assertion reports every mismatch
        // together.
        assertEquals("示例店王府井店 | 营业时间：09:00-21:00 | 配送时间：30分钟 | 地址：北京市东城区王府井大街88号1层", text(home, R.id.franchisee_main_store_name_tv)
                + " | " + text(home, R.id.franchisee_main_business_hours_tv) + " | " + text(home, R.id.franchisee_main_delivery_time_tv)
                + " | " + text(home, R.id.franchisee_main_store_site_tv));
        assertEquals("￥88.00 ￥179.00 1683.00 0(次) 2(家) 2028年03月01日到期", text(home, R.id.franchisee_main_day_total_tv) + " "
                + text(home, R.id.franchisee_main_total_tv) + " " + text(home, R.id.franchisee_main_cumulative_sales_tv) + " "
                + text(home, R.id.franchisee_main_vip_number_tv) + " " + text(home, R.id.franchisee_main_subordinate_franchisee_tv) + " "
                + text(home, R.id.franchisee_main_franchisee_rights_tv));

        // opens returns the named extra of the screen a tile starts, so each line checks both the
        // target and the id or code passed on.
        assertEquals("1", opens(home, R.id.franchisee_main_information_ll, FranchiseeInformationActivity.class, "id"));
        assertEquals("1", opens(home, R.id.franchisee_main_today_income_rl, TodayIncomeActivity.class, "allianceBusinessId"));
        assertEquals("MYD032", opens(home, R.id.franchisee_main_cumulative_income_rl, FranchiseeCumulativeIncomeActivity.class, "invitaCode"));
        // The product order tile passes no "type" extra, while the to-review tile below passes
        // "3", so the same screen opens on different tabs.
        assertNull(opens(home, R.id.franchisee_main_product_order_tv, FranchiseeProductOrderActivity.class, "type"));
        assertEquals("3", opens(home, R.id.franchisee_main_dpj_rl, FranchiseeProductOrderActivity.class, "type"));
        assertEquals("2", opens(home, R.id.franchisee_main_service_ywc_rl, FranchiseeServiceOrderActivity.class, "type"));
        assertEquals("MYD003", opens(home, R.id.franchisee_main_subordinate_franchisee_ll, SubordinateFranchiseeActivity.class, "code"));
        assertEquals("1", opens(home, R.id.franchisee_main_cumulative_sales_ll, ShippingStatisticsActivity.class, "type"));
        assertEquals("1", opens(home, R.id.franchisee_main_evaluation_agent_ll, EvaluationAgentActivity.class, "allianceBusinessId"));
        assertEquals("1", opens(home, R.id.franchisee_main_members_sold_number_ll, MembersSoldNumberActivity.class, "allianceBusinessId"));
        assertEquals("2", opens(home, R.id.franchisee_main_franchisee_rights_ll, FranchiseeRightsActivity.class, "rightsInterestsId"));

        click(home, R.id.franchisee_main_today_income_rl);
        TodayIncomeActivity today = follow(home, TodayIncomeActivity.class);
        // Today's income lists one entry, and its day total ￥88.00 matches the home card's day
        // total.
        waitFor("today's income", () -> items(today, R.id.today_income_rv) == 1);
        assertEquals("￥88.00 1", text(today, R.id.today_income_day_total_tv) + " " + text(today, R.id.today_income_day_number_tv));
    }

    @Test
    public void aFranchiseeToCompleteSeesTheNoticeAndOnlyItsProfileOpens() throws Exception {
        // This franchisee has not completed its profile, so the home shows a completion notice and
        // hides the message block.
        FranchiseeMainActivity home = console("13800000031");
        assertEquals("去完善加盟商资料", text(home, R.id.franchisee_main_no_msg_tv));
        assertFalse(home.findViewById(R.id.franchisee_main_msg_ll).isShown());
        // Features other than the profile are refused with a toast and start no screen.
        assertEquals("请完善加盟商资料！", opensNothing(home, R.id.franchisee_main_scan_code_tv));
        // The profile tile still opens, with this franchisee's id "6".
        assertEquals("6", opens(home, R.id.franchisee_main_information_ll, FranchiseeInformationActivity.class, "id"));
    }

    @Test
    public void scanningACustomersCodeConfirmsGoodsAndEntersAServicePackagesUses() throws Exception {
        FranchiseeMainActivity home = console("13800000003");
        Runnable scanButton = () -> click(home, R.id.franchisee_main_scan_code_tv);
        // A product order's code opens a confirm dialog; confirming moves order 1401 to status
        // "4".
        scan(home, scanButton, "202403101401");
        waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_product_scan_ok_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_product_scan_ok_btn).performClick();
        waitFor("the received goods", () -> "4".equals(shop().orderStatus("1401")));
        waitFor("the message", () -> "扫码验券成功".equals(toast()));

        scan(home, scanButton, "20240312506");
        waitFor("the uses dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_service_scan_msg_tv) != null);
        // The package allows 5 uses with 3 spent, so 2 remain.
        assertEquals("总共5次，已使用3次，剩余2次", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_service_scan_msg_tv)).getText().toString());
        // 3 uses exceed the 2 remaining and are refused; the dialog stays the newest, so the next
        // uses call enters 2 into it.
        uses("3");
        assertEquals("服务次数不足，请重新填写", toast());
        uses("2");
        // Using exactly the 2 remaining uses the package up and sets order 506 to status "5".
        waitFor("the package used up", () -> "5".equals(shop().orderStatus("506")));

        scan(home, scanButton, "20240312506");
        // Scanning the same package again is refused once it is used up.
        waitFor("the used-up package", () -> "服务次数已用完".equals(toast()));
        scan(home, scanButton, "202403121402");
        // A code belonging to another store's order fails verification, and an unknown code
        // reports that the order does not exist.
        waitFor("another store's order", () -> "验证失败".equals(toast()));
        scan(home, scanButton, "20240612999");
        waitFor("a wrong code", () -> "订单不存在".equals(toast()));
    }

    @Test
    public void productOrdersByTabAreShippedAndOpenTheirDetails() throws Exception {
        // The to-ship tile opens the product orders on tab 1, which is asserted below.
        FranchiseeProductOrderActivity orders = entry(R.id.franchisee_main_dfh_rl, FranchiseeProductOrderActivity.class);
        RecyclerView all = tab(orders, R.id.franchisee_product_order_vp, 0, R.id.fragment_franchisee_product_order_rv);
        RecyclerView toShip = tab(orders, R.id.franchisee_product_order_vp, 1, R.id.fragment_franchisee_product_order_rv);
        RecyclerView toReceive = tab(orders, R.id.franchisee_product_order_vp, 2, R.id.fragment_franchisee_product_order_rv);
        // The three tabs start with 6, 1 and 1 orders.
        waitFor("the tabs", () -> all.getAdapter().getItemCount() == 6 && toShip.getAdapter().getItemCount() == 1
                && toReceive.getAdapter().getItemCount() == 1);
        assertEquals(1, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.franchisee_product_order_vp)).getCurrentItem());
        assertEquals("共1件商品  实付: | 83.00 | 示例店王府井店 | 待发货 | 氨基酸洁面乳 | 100ml | 79.00 | ×1 | 确认发货 |", shows(row(toShip, 0)));
        // An unpaid order's row ends after its quantity, without any action button.
        assertTrue(shows(row(all, 0)).endsWith("| 待付款 | 氨基酸洁面乳 | 100ml | 79.00 | ×1 |")); // no buttons
        assertTrue(shows(row(all, 4)).endsWith("| 99.00 | ×1 |"));
        assertTrue(shows(row(all, 5)).endsWith("| ×1 | 查看评价 |"));
        row(all, 0).performClick();
        FranchiseeOrderProductDetailsActivity unpaid = follow(orders, FranchiseeOrderProductDetailsActivity.class);
        waitFor("the unpaid order", () -> text(unpaid, R.id.franchisee_order_product_details_status_tv).equals("待付款"));
        assertFalse(unpaid.findViewById(R.id.franchisee_order_product_details_confirm_delivery_tv).isShown());

        row(toShip, 0).findViewById(R.id.item_franchisee_product_order_confirm_delivery_tv).performClick();
        // Shipping moves the order out of the to-ship tab and into the to-receive tab: 1 and 1
        // become 0 and 2.
        waitFor("the shipped order", () -> toShip.getAdapter().getItemCount() == 0 && toReceive.getAdapter().getItemCount() == 2);
        assertEquals("发货成功", toast());
        assertEquals("3", shop().orderStatus("502"));

        row(toReceive, 0).performClick();
        // Row 0 of the to-receive tab is the order just shipped; its number ends in 502.
        FranchiseeOrderProductDetailsActivity details = follow(orders, FranchiseeOrderProductDetailsActivity.class);
        waitFor("the details", () -> text(details, R.id.franchisee_order_product_details_status_tv).equals("待收货"));
        assertEquals("20240611502 店铺配送 小丽 83.00", text(details, R.id.franchisee_order_product_details_order_number_tv) + " "
                + text(details, R.id.franchisee_order_product_details_delivery_method_tv) + " "
                + text(details, R.id.franchisee_order_product_details_user_name_tv) + " "
                + text(details, R.id.franchisee_order_product_details_real_pay_tv));
    }

    /** Picks the search category in the popup the category button opens. */
    static void category(Activity search, int button, String name) {
        click(search, button);
        // tapText reports whether a view with the name was found and tapped, so a missing category
        // fails here.
        assertTrue(tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name));
    }

    @Test
    public void productOrdersAreSearchedByNameOrNumberAndShippedAndRedeemedFromTheResults() throws Exception {
        FranchiseeProductOrderActivity orders = entry(R.id.franchisee_main_product_order_tv, FranchiseeProductOrderActivity.class);
        click(orders, R.id.title_right_im);
        FranchiseeProductOrderSearchActivity search = follow(orders, FranchiseeProductOrderSearchActivity.class);
        covered(orders);
        RecyclerView results = search.findViewById(R.id.fragment_product_order_rv);
        search(search, R.id.product_order_search_input_edt, "面膜");
        // Searching by the product name finds four orders.
        waitFor("the goods found", () -> items(search, R.id.fragment_product_order_rv) == 4);
        row(results, 0).findViewById(R.id.item_franchisee_product_order_confirm_delivery_tv).performClick();
        // After shipping from a result, the search list reloads and row 0 shows "待收货", with order
        // 1407 at status "3".
        waitFor("the search shown again", () -> shows(row(results, 0)).contains("待收货"));
        assertEquals("3", shop().orderStatus("1407"));

        // The scan button on the result row scans order 1407's own code, moving it to status "4"
        // and the row to "待评价".
        scan(search, () -> row(results, 0).findViewById(R.id.item_franchisee_product_order_scan_code_tv).performClick(), "202403151407");
        waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_product_scan_ok_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_product_scan_ok_btn).performClick();
        waitFor("the received goods", () -> shows(row(results, 0)).contains("待评价"));
        assertEquals("4", shop().orderStatus("1407"));

        category(search, R.id.product_order_search_type_tv, "订单号");
        search(search, R.id.product_order_search_input_edt, "999");
        waitFor("no order", () -> items(search, R.id.fragment_product_order_rv) == 0);
        // Search by order number matches part of a number: "03101401" is inside 202403101401, the
        // order scanned in the earlier test, so one order is found, while "999" finds none.
        search(search, R.id.product_order_search_input_edt, "03101401");
        waitFor("the order found", () -> items(search, R.id.fragment_product_order_rv) == 1);
    }

    @Test
    public void servicePackagesByTabShowTheirUsesAndAreRedeemedFromTheirDetails() throws Exception {
        FranchiseeServiceOrderActivity orders = entry(R.id.franchisee_main_xfz_rl, FranchiseeServiceOrderActivity.class);
        RecyclerView all = tab(orders, R.id.franchisee_service_order_vp, 0, R.id.fragment_franchisee_service_order_rv);
        RecyclerView inUse = tab(orders, R.id.franchisee_service_order_vp, 1, R.id.fragment_franchisee_service_order_rv);
        RecyclerView done = tab(orders, R.id.franchisee_service_order_vp, 2, R.id.fragment_franchisee_service_order_rv);
        // The service tabs start with 4, 1 and 1 packages.
        waitFor("the tabs", () -> all.getAdapter().getItemCount() == 4 && inUse.getAdapter().getItemCount() == 1
                && done.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(inUse, 0)).contains("消费中"));

        row(inUse, 0).performClick();
        FranchiseeOrderServiceDetailsActivity details = follow(orders, FranchiseeOrderServiceDetailsActivity.class);
        waitFor("the details", () -> text(details, R.id.franchisee_order_service_details_status_tv).equals("消费中"));
        assertEquals("5次 3次 2次", text(details, R.id.franchisee_order_service_details_all_num_tv) + " "
                + text(details, R.id.franchisee_order_service_details_used_tv) + " " + text(details, R.id.franchisee_order_service_details_last_num_tv));
        // The details show two expense records at first and all three after "check more" is
        // tapped.
        assertEquals(2, items(details, R.id.franchisee_order_service_details_expenses_record_rv));
        click(details, R.id.franchisee_order_service_details_check_more_tv);
        assertEquals(3, items(details, R.id.franchisee_order_service_details_expenses_record_rv));

        // Scanning order 1424's code from the details is refused as used up, and the details stay
        // open.
        scan(details, () -> click(details, R.id.franchisee_order_service_details_scan_code_tv), "202402251424");
        waitFor("the used-up package", () -> "服务次数已用完".equals(toast()));
        scan(details, () -> click(details, R.id.franchisee_order_service_details_scan_code_tv), "20240312506");
        waitFor("the uses dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_service_scan_times_edt) != null);
        uses("1");
        // One more use on the 5-use package gives 3+1 = 4 used and 5-4 = 1 left.
        waitFor("a use more", () -> text(details, R.id.franchisee_order_service_details_used_tv).equals("4次"));
        assertEquals("1次", text(details, R.id.franchisee_order_service_details_last_num_tv));
    }

    @Test
    public void servicePackagesAreSearchedAndRedeemedFromTheResults() throws Exception {
        FranchiseeServiceOrderActivity orders = entry(R.id.franchisee_main_service_order_tv, FranchiseeServiceOrderActivity.class);
        click(orders, R.id.title_right_im);
        FranchiseeServiceOrderSearchActivity search = follow(orders, FranchiseeServiceOrderSearchActivity.class);
        covered(orders);
        RecyclerView results = search.findViewById(R.id.fragment_service_order_rv);
        search(search, R.id.service_order_search_input_edt, "推拿");
        // No package matches "推拿", while "清洁" matches four.
        waitFor("no package", () -> items(search, R.id.fragment_service_order_rv) == 0);
        search(search, R.id.service_order_search_input_edt, "清洁");
        waitFor("the packages found", () -> items(search, R.id.fragment_service_order_rv) == 4);

        assertTrue(shows(row(results, 2)).contains("消费中"));
        // Row 2 is the in-use package 506, scanned from the result row's own scan button.
        scan(search, () -> row(results, 2).findViewById(R.id.item_franchisee_product_order_scan_code_tv).performClick(), "20240312506");
        waitFor("the uses dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_service_scan_times_edt) != null);
        uses("2");
        waitFor("the package used up", () -> "5".equals(shop().orderStatus("506")));
        // the search keeps its own filter, not the scanned code: the four packages, that one used up
        waitFor("the search shown again", () -> items(search, R.id.fragment_service_order_rv) == 4
                && !shows(row(results, 2)).contains("消费中"));
    }

    /** The picker's wheels (year ... second, those shown) under the view, in order. */
    static List<ViewGroup> wheels(View view) {
        // Walks the view tree depth first, so wheels come back in child order; the search stops at
        // a Wheel and never looks inside it.
        List<ViewGroup> wheels = new ArrayList<>();
        // Wheels are recognised by their class's simple name "Wheel".
        if (view.getClass().getSimpleName().equals("Wheel")) {
            wheels.add((ViewGroup) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return wheels;
    }

    /** Turns the wheel one value on (or back, at its end), as a tap on the next value does. */
    static void turn(ViewGroup wheel) {
        // Child 2 of a wheel holds the current value, child 0 the previous and child 4 the next;
        // an empty child 4 marks the end, so child 0 is tapped instead.
        TextView next = (TextView) wheel.getChildAt(4);
        (next.length() > 0 ? next : wheel.getChildAt(0)).performClick();
    }

    /** Picks a start and an end time in the period picker (its dialog) that the row opens, and confirms. */
    static void pickPeriod(Activity screen, int row) {
        // The row opens the picker dialog, and its decor view holds the wheels.
        click(screen, row);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first wheel is turned on the start side; rb_finish switches to the end side, where
        // the second wheel is turned, and tv_finish confirms both.
        turn(wheels(picker).get(0));
        picker.findViewById(R.id.rb_finish).performClick();
        turn(wheels(picker).get(1));
        picker.findViewById(R.id.tv_finish).performClick();
    }

    @Test
    public void aNewFranchiseeCompletesItsProfileWithAPlaceAndPicturesAndAwaitsReview() throws Exception {
        FranchiseeMainActivity home = console("13800000031");
        click(home, R.id.franchisee_main_information_ll);
        FranchiseeInformationActivity info = follow(home, FranchiseeInformationActivity.class);
        waitFor("the tip", () -> text(info, R.id.franchisee_information_tips_tv).equals("完善资料之后，才能够享受加盟商的权益，请尽快完善！"));
        type(info, R.id.franchisee_information_store_name_edt, "示例店东单店");
        type(info, R.id.franchisee_information_user_name_edt, "刘店长");
        type(info, R.id.franchisee_information_id_card_edt, "110101199010100022");
        // Tapping next with the business hours still empty is refused with a toast.
        click(info, R.id.franchisee_information_next_btn);
        assertEquals("请选择营业时间", toast());
        pickPeriod(info, R.id.franchisee_information_business_hours_ll);
        pickPeriod(info, R.id.franchisee_information_delivery_time_ll);
        // Each picked period is shown as "HH:MM-HH:MM".
        assertTrue(text(info, R.id.franchisee_information_delivery_time_tv).matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        type(info, R.id.franchisee_information_store_phone_edt, "010-65130031");
        pickPlace(info, R.id.franchisee_information_city_ll);
        assertEquals("北京市东城区", text(info, R.id.franchisee_information_city_tv));
        type(info, R.id.franchisee_information_address_edt, "东单北大街1号");
        type(info, R.id.franchisee_information_invitation_code_edt, "MYD003");
        type(info, R.id.franchisee_information_introduction_edt, "东单店：面部护理");
        click(info, R.id.franchisee_information_next_btn);

        AgencyInformationNextActivity next = follow(info, AgencyInformationNextActivity.class);
        // The first cell of the store picture grid is given a picture through pick.
        pick(next, row(next.findViewById(R.id.agency_information_next_rv), 0), "store1.png");
        // The business licence and both sides of the ID card are uploaded one at a time.
        for (int id : new int[]{R.id.agency_information_next_business_license_iv, R.id.agency_information_next_id_card_front_iv,
                R.id.agency_information_next_id_card_reverse_iv}) {
            // The view id in the file name gives each of the three pictures its own name.
            pick(next, next.findViewById(id), "card" + id + ".png");
            Dialog loading = ShadowDialog.getLatestDialog();
            // The loading dialog shown for each upload must close before the next picture is
            // picked, so uploads do not overlap.
            waitFor("the upload", () -> !loading.isShowing());
        }
        click(next, R.id.agency_information_next_submit_btn);
        // The second screen finishing means the profile was submitted; the first profile screen
        // finishes with it.
        waitFor("the completed profile", next::isFinishing);
        assertEquals("完善加盟商信息成功，请等待审核", toast());
        assertTrue(info.isFinishing());

        // Submitting starts a fresh console that shows the review notice and the new store name.
        FranchiseeMainActivity reviewed = follow(next, FranchiseeMainActivity.class);
        waitFor("the review notice", () -> text(reviewed, R.id.franchisee_main_no_msg_tv).equals("加盟商信息正在审核中..."));
        assertEquals("示例店东单店", text(reviewed, R.id.franchisee_main_store_name_tv));
        click(reviewed, R.id.franchisee_main_information_ll);
        // While the profile awaits review the profile tile is refused with a toast.
        assertEquals("资料待审核！", toast());
    }

    @Test
    public void anApprovedFranchiseeChangesItsStorePhone() throws Exception {
        FranchiseeInformationActivity info = entry(R.id.franchisee_main_information_ll, FranchiseeInformationActivity.class);
        // The approved profile loads with its saved values, which fill the fields.
        waitFor("the profile", () -> text(info, R.id.franchisee_information_store_name_edt).equals("示例店王府井店"));
        assertEquals("王店长 09:00-21:00 MYD032", text(info, R.id.franchisee_information_user_name_edt) + " "
                + text(info, R.id.franchisee_information_business_hours_tv) + " " + text(info, R.id.franchisee_information_invitation_code_edt));
        // Fields such as the owner's name cannot be focused once the franchisee is approved.
        assertFalse(info.findViewById(R.id.franchisee_information_user_name_edt).isFocusable());
        type(info, R.id.franchisee_information_store_phone_edt, "010");
        click(info, R.id.franchisee_information_next_btn);
        // "010" is refused as a store phone format; a full number with its area code passes.
        assertEquals("请填写正确格式店铺电话", toast());
        type(info, R.id.franchisee_information_store_phone_edt, "010-65129999");
        click(info, R.id.franchisee_information_next_btn);
        AgencyInformationNextActivity next = follow(info, AgencyInformationNextActivity.class);
        // The pictures screen already shows the three saved pictures, so it can be submitted
        // unchanged.
        assertEquals(3, items(next, R.id.agency_information_next_rv));
        click(next, R.id.agency_information_next_submit_btn);
        waitFor("the saved profile", next::isFinishing);
        assertEquals("修改成功", toast());
        FranchiseeMainActivity home = follow(next, FranchiseeMainActivity.class);
        waitFor("the home", () -> text(home, R.id.franchisee_main_store_name_tv).equals("示例店王府井店"));
        // The store details screen fetches store "1" again and shows the new phone, confirming the
        // change was saved on the backend.
        StoreDetailsActivity store = open(StoreDetailsActivity.class, new Intent().putExtra("storeId", "1"));
        waitFor("the store's new phone", () -> shows(store).contains("010-65129999"));
    }

    /** Turns the wheel until it shows the value. */
    static void turnTo(ViewGroup wheel, String value) {
        // At most 400 taps are made; if the value never shows, the loop just ends without failing.
        for (int i = 0; i < 400 && !((TextView) wheel.getChildAt(2)).getText().toString().equals(value); i++) {
            // The comparison is numeric, so "06" counts as 6, while the stop test compares text
            // and needs the wheel's zero-padded form.
            int current = Integer.parseInt(((TextView) wheel.getChildAt(2)).getText().toString());
            // A higher current value taps the previous child and a lower one the next: from "03"
            // to "06" that is three taps on child 4.
            wheel.getChildAt(current > Integer.parseInt(value) ? 0 : 4).performClick();
        }
    }

    /** Picks the dates (year, month, day) on the period popup's wheels; unchecking the box applies them. */
    static void period(FranchiseeCumulativeIncomeActivity income, String[] start, String[] end) {
        CompoundButton box = income.findViewById(R.id.franchisee_cumulative_income_period_check);
        // Checking the box shows the period popup, whose private periodPopupWindow field is read
        // by reflection.
        box.setChecked(true);
        View picker = ((PopupWindow) ReflectionHelpers.getField(income, "periodPopupWindow")).getContentView();
        for (String[] date : new String[][]{start, end}) {
            // start and end are compared by reference, so the end side is chosen correctly even
            // when both dates hold equal values.
            picker.findViewById(date == start ? R.id.rb_start : R.id.rb_finish).performClick();
            // Wheels 0 to 2 are year, month and day; they are turned day first, then month, then
            // year.
            for (int i = 2; i >= 0; i--) {
                turnTo(wheels(picker).get(i), date[i]);
            }
        }
        // Unchecking the box applies the picked period.
        box.setChecked(false);
    }

    /** Checks the filter's box and taps the row of the list its popup shows. */
    static void filter(Activity income, int box, String popup, int row) {
        ((CompoundButton) income.findViewById(box)).setChecked(true);
        // The popup is read from the activity's private field with the given name, so it must
        // exist before the box is checked.
        RecyclerView list = ((PopupWindow) ReflectionHelpers.getField(income, popup)).getContentView()
                .findViewById(R.id.popupwindow_category_rv);
        // The row index selects the list's entry; 1 is the second.
        row(list, row).performClick();
    }

    @Test
    public void cumulativeIncomeIsFilteredByDatesStoreInvitingAgentAndType() throws Exception {
        FranchiseeMainActivity home = console("13800000032");
        click(home, R.id.franchisee_main_cumulative_income_rl);
        FranchiseeCumulativeIncomeActivity income = follow(home, FranchiseeCumulativeIncomeActivity.class);
        // The filter popups are created after the data loads, so the test also waits until both
        // fields are non-null before using them.
        waitFor("all incomes", () -> text(income, R.id.franchisee_cumulative_income_total_tv).equals("￥883.00")
                && items(income, R.id.franchisee_cumulative_income_rv) == 5
                && ReflectionHelpers.getField(income, "allianceBusinessPopupWindow") != null
                && ReflectionHelpers.getField(income, "inviteAgentPopupWindow") != null);

        period(income, new String[]{"2024", "06", "01"}, new String[]{"2024", "05", "01"});
        // A period ending before it starts is refused with a toast.
        assertEquals("结束时间不能早于开始时间", toast());
        period(income, new String[]{"2024", "01", "01"}, new String[]{"2024", "12", "01"});
        // The 2024 incomes total ￥523.00, a single day ￥500.00, and the year again ￥523.00,
        // showing that narrowing then widening the period recomputes the total.
        waitFor("the year's incomes", () -> text(income, R.id.franchisee_cumulative_income_total_tv).equals("￥523.00"));
        period(income, new String[]{"2024", "07", "01"}, new String[]{"2024", "07", "01"}); // the wheels again, one day
        waitFor("the day's incomes", () -> text(income, R.id.franchisee_cumulative_income_total_tv).equals("￥500.00"));
        period(income, new String[]{"2024", "01", "01"}, new String[]{"2024", "12", "01"});
        waitFor("the year's incomes again", () -> text(income, R.id.franchisee_cumulative_income_total_tv).equals("￥523.00"));

        filter(income, R.id.franchisee_cumulative_income_franchise_store_check, "allianceBusinessPopupWindow", 1);
        // The second store entry narrows the total to ￥508.00, and the second inviting agent to
        // ￥500.00 with one row.
        waitFor("the subordinate store's incomes", () -> text(income, R.id.franchisee_cumulative_income_total_tv).equals("￥508.00"));
        filter(income, R.id.franchisee_cumulative_income_agent_check, "inviteAgentPopupWindow", 1);
        waitFor("what the agent brought", () -> text(income, R.id.franchisee_cumulative_income_total_tv).equals("￥500.00"));
        assertEquals("+500.00 | 新增加盟商：示例店中关村店 | 2024-07-01 10:10:00 |\n", rows(income, R.id.franchisee_cumulative_income_rv));

        ((CompoundButton) income.findViewById(R.id.franchisee_cumulative_income_income_type_check)).setChecked(true);
        // This popup is read by reflection and its entry is tapped by text.
        tapText(((PopupWindow) ReflectionHelpers.getField(income, "incomeTypePopupWindow")).getContentView(), "门店消费");
        // No income of this type exists in the current filter, so the count is "0" and the list is
        // empty.
        waitFor("no store consumption", () -> text(income, R.id.franchisee_cumulative_income_number_tv).equals("0"));
        assertEquals(0, items(income, R.id.franchisee_cumulative_income_rv));
    }

    @Test
    public void theFranchiseeSeesItsRightsAndRenewsThemFromItsBalance() throws Exception {
        FranchiseeRightsActivity rights = entry(R.id.franchisee_main_franchisee_rights_ll, FranchiseeRightsActivity.class);
        // The initial fee of 3000.00 marks the rights as loaded.
        waitFor("the rights", () -> text(rights, R.id.franchisee_rights_initial_fee_tv).equals("3000.00"));
        assertEquals("(有效期:2024.03.01-2028.03.01)", text(rights, R.id.franchisee_rights_validity_period_tv));
        // Any screens started earlier are cleared so the pay screen is the next started activity.
        shadowOf(rights).clearNextStartedActivities(); // what the Mine tab started meanwhile
        click(rights, R.id.franchisee_rights_buy_now_tv);
        waitFor("the order", () -> shadowOf(rights).peekNextStartedActivity() != null);
        FranchiseeOrderPayActivity pay = follow(rights, FranchiseeOrderPayActivity.class);
        waitFor("the balance", () -> text(pay, R.id.franchisee_order_pay_balance_rb).equals("余额（3000.00）"));
        payFromBalance(pay, "111111");
        // A wrong payment password is refused on the pay screen, which stays open for a second
        // try.
        waitFor("the refused password", () -> shows(pay).contains("支付密码错误"));
        payFromBalance(pay, "123456");
        waitFor("the payment", pay::isFinishing);
        // The balance of 3000.00 pays the 3000.00 fee, leaving "0.00".
        assertEquals("0.00", shop().money("3"));

        PaymentCompletedActivity done = follow(pay, PaymentCompletedActivity.class);
        // The completion screen's "查看" link opens the console again.
        waitFor("the franchisee's record", () -> text(done, R.id.payment_completed_other_tv).equals("查看"));
        click(done, R.id.payment_completed_other_tv);
        FranchiseeMainActivity home = follow(done, FranchiseeMainActivity.class);
        // The renewal moves the expiry year on by one.
        waitFor("a year more", () -> text(home, R.id.franchisee_main_franchisee_rights_tv).equals("2029年03月01日到期"));
    }

    @Test
    public void subordinatesAreListedAndTheSuperiorOpens() throws Exception {
        SubordinateFranchiseeActivity subordinates = entry(R.id.franchisee_main_subordinate_franchisee_ll, SubordinateFranchiseeActivity.class);
        waitFor("the subordinates", () -> items(subordinates, R.id.subordinate_franchisee_rv) == 2);
        // The subordinate header shows this franchisee's code and 2 new subordinates, and two rows
        // follow.
        assertEquals("加盟商码：MYD003 2", text(subordinates, R.id.subordinate_franchisee_code_tv) + " "
                + text(subordinates, R.id.subordinate_franchisee_new_tv));
        assertEquals("示例店西单店 | 北京市北京市西城区 | 加盟有效期:2030.12.31到期 |\n示例店前门店 | 北京市北京市东城区 | 加盟有效期:2029.05.20到期 |\n",
                rows(subordinates, R.id.subordinate_franchisee_rv));
        click(subordinates, R.id.title_right_text);
        SuperiorFranchiseeActivity superior = follow(subordinates, SuperiorFranchiseeActivity.class);
        // The superior screen shows the superior store's name and code.
        waitFor("the superior", () -> text(superior, R.id.superior_franchisee_name_tv).equals("示例店国贸店"));
        assertEquals("加盟商码:MYD032", text(superior, R.id.superior_franchisee_time_tv));

        // The superior franchisee has subordinates of its own but no superior, so its superior
        // screen shows the empty notice.
        FranchiseeMainActivity partner = console("13800000032");
        click(partner, R.id.franchisee_main_subordinate_franchisee_ll);
        SubordinateFranchiseeActivity own = follow(partner, SubordinateFranchiseeActivity.class);
        waitFor("the partner's subordinates", () -> rows(own, R.id.subordinate_franchisee_rv).startsWith("示例店中关村店"));
        click(own, R.id.title_right_text);
        SuperiorFranchiseeActivity none = follow(own, SuperiorFranchiseeActivity.class);
        waitFor("no superior", () -> shows(none).contains("暂无上级加盟商"));
    }

    @Test
    public void theFranchiseeEvaluatesItsAgentAndSupervisorAndSeesWhatItWrote() throws Exception {
        EvaluationAgentActivity evaluations = entry(R.id.franchisee_main_evaluation_agent_ll, EvaluationAgentActivity.class);
        waitFor("the agent and supervisor", () -> text(evaluations, R.id.evaluation_agent_supervision_name_tv).equals("督导赵老师"));
        assertEquals("北京示例代理有限公司", text(evaluations, R.id.evaluation_agent_agent_name_tv));
        // One evaluation already exists before the two new ones are written.
        assertEquals("代理商服务周到 | 北京示例代理有限公司(代理商) | 2024-05-12 10:00:00 |\n", rows(evaluations, R.id.evaluation_agent_rv));

        evaluate(evaluations, R.id.evaluation_agent_tv, "代理商开业支持到位");
        evaluate(evaluations, R.id.evaluation_supervision_tv, "督导到店培训很用心");
        // returnTo brings the evaluations screen back so it reloads its list.
        returnTo(evaluations);
        waitFor("what it wrote", () -> items(evaluations, R.id.evaluation_agent_rv) == 3);
        // The list grows from 1 to 3 and the newest, the supervisor's evaluation, comes first.
        assertTrue(rows(evaluations, R.id.evaluation_agent_rv).startsWith("督导到店培训很用心 | 督导赵老师(督导) | "));

        FranchiseeMainActivity newcomer = console("13800000031");
        // A franchisee with an incomplete profile cannot open the evaluations.
        assertEquals("请完善加盟商资料！", opensNothing(newcomer, R.id.franchisee_main_evaluation_agent_ll));
    }

    /** Taps the entry, which opens nothing, and returns the message shown. */
    static String opensNothing(Activity screen, int entry) {
        // Clearing first means a null next start below proves this tap started nothing.
        shadowOf(screen).clearNextStartedActivities();
        click(screen, entry);
        assertNull(shadowOf(screen).getNextStartedActivity());
        return toast();
    }
}
