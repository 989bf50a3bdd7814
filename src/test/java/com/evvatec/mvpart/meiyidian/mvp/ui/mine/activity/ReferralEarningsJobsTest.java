/*
 * Checks the referral earnings overview and its four detail lists against seeded earnings,
 * narrowing them with the date-range picker dialog. pickDates finds the wheel row through the
 * dialog's view tree, and turn steps each wheel one item at a time until its middle item shows the
 * wanted number. details opens a list from a freshly loaded overview, and row reads one list row's
 * shown text. Screens load asynchronously, so each check waits for the backend's answer before
 * asserting.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The referral earnings overview with a date range, and the four detail lists, paged and filtered by dates. */
public class ReferralEarningsJobsTest extends PersonalAppTest {

    /** Turns the picker's wheel (0 year, 1 month, 2 day) to the value, a step at a time as a user taps it. */
    private static void turn(ViewGroup wheels, int wheel, int value) {
        // Each wheel is a group: child 2 is read as the shown value, and children 0 and 4 are
        // tapped to step down or up.
        ViewGroup w = (ViewGroup) wheels.getChildAt(wheel);
        int shown;
        // One click per pass until the shown text parses to the value; for example, a month wheel
        // at 5 asked for 3 taps child 0 twice. The loop has no bound, so the value must be one the
        // wheel can show.
        while ((shown = Integer.parseInt(((TextView) w.getChildAt(2)).getText().toString())) != value) {
            w.getChildAt(shown < value ? 4 : 0).performClick();
        }
    }

    /** Opens the screen's date picker (by the view), picks the start and end days (y, m, d each) and confirms. */
    private static void pickDates(Activity screen, int opener, int... days) {
        click(screen, opener);
        // The latest dialog is the one the opener click just showed.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The confirm button's parent is the header panel, and the panel's parent holds the wheel
        // row as child 1.
        View panel = (View) picker.findViewById(R.id.tv_finish).getParent();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) panel.getParent()).getChildAt(1); // the row below the panel
        // Pass 0 fills the start day from days[0..2] and pass 1 the end day from days[3..5], each
        // after its radio button selects which end the wheels edit.
        for (int end = 0; end < 2; end++) {
            picker.findViewById(end == 0 ? R.id.rb_start : R.id.rb_finish).performClick();
            for (int wheel = 0; wheel < 3; wheel++) {
                turn(wheels, wheel, days[end * 3 + wheel]);
            }
        }
        picker.findViewById(R.id.tv_finish).performClick();
    }

    /** A detail list, opened from the overview as the Mine tab opens it. */
    private static <T extends Activity> T details(int row, Class<T> screen) throws InterruptedException {
        // Each call logs in again and opens a new overview, so the returned list shares no screen
        // with an earlier call.
        RevenueStatisticsActivity overview = fromMineTab("13800000001", R.id.mine_revenue_statistics_ll, RevenueStatisticsActivity.class);
        click(overview, row);
        return follow(overview, screen);
    }

    private static String row(Activity screen, int list, int position) {
        // Reads the shown text of the row at that position in the list with the given id.
        return shows(row((RecyclerView) screen.findViewById(list), position));
    }

    @Test
    public void overviewNarrowedToMarchThenEachDetailListOpens() throws Exception {
        RevenueStatisticsActivity overview = fromMineTab("13800000001", R.id.mine_revenue_statistics_ll, RevenueStatisticsActivity.class);
        // The total is the sum of the four categories below: 20.00 + 600.00 + 1000.00 + 162.80 =
        // 1782.80.
        waitFor("the earnings", () -> "1782.80".equals(text(overview, R.id.revenue_statistics_total_revenue_tv)));
        assertEquals("¥20.00 4 ¥600.00 1 ¥1000.00 1 ¥162.80 3", text(overview, R.id.revenue_statistics_money_registration_tv)
                + " " + text(overview, R.id.revenue_statistics_number_registration_tv)
                + " " + text(overview, R.id.revenue_statistics_money_franchisee_tv) + " " + text(overview, R.id.revenue_statistics_number_franchisee_tv)
                + " " + text(overview, R.id.revenue_statistics_money_agent_tv) + " " + text(overview, R.id.revenue_statistics_number_agent_tv)
                + " " + text(overview, R.id.revenue_statistics_money_spending_tv) + " " + text(overview, R.id.revenue_statistics_number_spending_tv));

        click(overview, R.id.title_right_text);
        // Confirming the untouched picker is refused with a toast asking for a start time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择开始时间", toast());
        // For March the total falls to 53.00, which is registrations 5.00 plus spending 48.00; the
        // franchisee and agent rows hide because they have nothing in range.
        pickDates(overview, R.id.title_right_text, 2024, 3, 1, 2024, 3, 31);
        waitFor("March's earnings", () -> "53.00".equals(text(overview, R.id.revenue_statistics_total_revenue_tv)));
        assertEquals(View.GONE, overview.findViewById(R.id.recommended_franchisee_rl).getVisibility());
        assertEquals(View.GONE, overview.findViewById(R.id.recommended_agent_rl).getVisibility());
        assertEquals("¥5.00 ¥48.00", text(overview, R.id.revenue_statistics_money_registration_tv) + " "
                + text(overview, R.id.revenue_statistics_money_spending_tv));

        // The detail list does not take the overview's range: it shows all four registrations and
        // the full 20.00.
        click(overview, R.id.recommended_user_registration_rl);
        RecommendedRegisteredDetailsActivity registered = follow(overview, RecommendedRegisteredDetailsActivity.class);
        waitFor("the registrations", () -> items(registered, R.id.recommended_registered_details_rv) == 4);
        assertEquals("¥20.00 4 已有1人成为VIP", text(registered, R.id.recommended_registered_details_money_tv) + " "
                + text(registered, R.id.recommended_registered_details_number_tv) + " " + text(registered, R.id.recommended_registered_vip_number_tv));
        assertEquals("新用户小张 | 推荐用户注册奖励 | 2024-03-20 10:00:00 | +5.00 |", row(registered, R.id.recommended_registered_details_rv, 0));
        RecyclerView rows = registered.findViewById(R.id.recommended_registered_details_rv);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.item_recommended_registered_vip_tv).getVisibility());
        // Only the fourth registrant's row shows the VIP mark, which agrees with the one VIP in
        // the header.
        assertEquals(View.VISIBLE, row(rows, 3).findViewById(R.id.item_recommended_registered_vip_tv).getVisibility());

        // Each detail screen is started from the same overview, which stays the activity that
        // follow reads from.
        click(overview, R.id.recommended_franchisee_rl);
        RecommendedFranchiseeDetailsActivity franchisees = follow(overview, RecommendedFranchiseeDetailsActivity.class);
        waitFor("the franchisees", () -> items(franchisees, R.id.recommended_franchisee_details_rv) == 2);
        assertEquals("加盟商刘店长 | 推荐加盟商奖励 | 2024-04-12 10:00:00 | +300.00 |", row(franchisees, R.id.recommended_franchisee_details_rv, 0));
        click(overview, R.id.recommended_agent_rl);
        RecommendedAgentDetailsActivity agents = follow(overview, RecommendedAgentDetailsActivity.class);
        waitFor("the agents", () -> items(agents, R.id.recommended_agent_details_rv) == 2);
        assertEquals("¥1000.00", text(agents, R.id.recommended_agent_details_money_tv));
        click(overview, R.id.recommended_user_spending_rl);
        RecommendedSpendingDetailsActivity spending = follow(overview, RecommendedSpendingDetailsActivity.class);
        // Spending is paged, and the first page holds 20 of its rows.
        waitFor("the spending", () -> items(spending, R.id.recommended_spending_details_rv) == 20);
        assertEquals("新用户小何 | 间接推荐用户消费奖励 | 2024-04-23 12:00:00 | +4.20 |", row(spending, R.id.recommended_spending_details_rv, 0));
    }

    @Test
    public void franchiseeAndAgentListsFilterTheirOwnTypeByDates() throws Exception {
        RecommendedFranchiseeDetailsActivity franchisees = details(R.id.recommended_franchisee_rl, RecommendedFranchiseeDetailsActivity.class);
        waitFor("the franchisees", () -> items(franchisees, R.id.recommended_franchisee_details_rv) == 2);
        // Two franchisee earnings in all, one of them in April and worth 300.00.
        pickDates(franchisees, R.id.title_right_text, 2024, 4, 1, 2024, 4, 30);
        waitFor("April's franchisee", () -> items(franchisees, R.id.recommended_franchisee_details_rv) == 1);
        assertEquals("¥300.00", text(franchisees, R.id.recommended_franchisee_details_money_tv));

        RecommendedAgentDetailsActivity agents = details(R.id.recommended_agent_rl, RecommendedAgentDetailsActivity.class);
        waitFor("the agents", () -> items(agents, R.id.recommended_agent_details_rv) == 2);
        // Of the agents' 1000.00, the February range keeps the single 800.00 entry.
        pickDates(agents, R.id.title_right_text, 2024, 2, 1, 2024, 2, 29);
        waitFor("February's agent", () -> "¥800.00".equals(text(agents, R.id.recommended_agent_details_money_tv)));
        assertEquals(1, items(agents, R.id.recommended_agent_details_rv));
        // A start later than the end is refused on screen, and the list keeps its February result.
        pickDates(agents, R.id.title_right_text, 2024, 3, 1, 2024, 2, 1);
        waitFor("the refused range", () -> shows(agents).contains("开始时间不能晚于结束时间"));
        assertEquals(1, items(agents, R.id.recommended_agent_details_rv));
    }

    @Test
    public void spendingListPagesAndSplitsDirectFromIndirect() throws Exception {
        RecommendedSpendingDetailsActivity spending = details(R.id.recommended_user_spending_rl, RecommendedSpendingDetailsActivity.class);
        waitFor("the first page", () -> items(spending, R.id.recommended_spending_details_rv) == 20);
        SmartRefreshLayout refresh = spending.findViewById(R.id.recommended_spending_details_srl);
        // autoLoadMore triggers the same load as pulling up; the second page brings the last 2
        // rows, making 22.
        refresh.autoLoadMore();
        waitFor("the second page", () -> items(spending, R.id.recommended_spending_details_rv) == 22);
        // A third load finds nothing more, and the layout settles back to idle with the count
        // unchanged.
        refresh.autoLoadMore();
        waitFor("no third page", () -> refresh.getState() == RefreshState.None);
        assertEquals(22, items(spending, R.id.recommended_spending_details_rv));
        assertEquals("¥162.80 3 已有1人成为VIP", text(spending, R.id.recommended_spending_details_money_tv) + " "
                + text(spending, R.id.recommended_spending_details_number_tv) + " " + text(spending, R.id.recommended_spending_details_vip_number_tv));

        ((CheckBox) spending.findViewById(R.id.recommended_spending_details_category_check)).setChecked(true);
        // Checking the category box shows a popup window; it is found as the application's latest
        // popup, and its indirect option is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recommended_type_indirect_rb).performClick();
        // Indirect spending alone is 4 rows: 10.80 from one referred user, none of them VIP.
        waitFor("the indirect spending", () -> items(spending, R.id.recommended_spending_details_rv) == 4);
        assertEquals("¥10.80 1 已有0人成为VIP", text(spending, R.id.recommended_spending_details_money_tv) + " "
                + text(spending, R.id.recommended_spending_details_number_tv) + " " + text(spending, R.id.recommended_spending_details_vip_number_tv));
        // The date filter applies on top of the indirect type; this screen opens its picker from
        // its own time checkbox rather than the title.
        pickDates(spending, R.id.recommended_spending_details_time_check, 2024, 4, 1, 2024, 4, 15);
        waitFor("the first half of April", () -> items(spending, R.id.recommended_spending_details_rv) == 2);
    }
}
