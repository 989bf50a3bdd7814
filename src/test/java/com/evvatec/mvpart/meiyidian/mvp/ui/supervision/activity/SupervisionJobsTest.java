/*
 * Robolectric tests of the role consoles: the supervisor home's figures and entries, other roles'
 * homes, managed agents and franchisees, and the rights text. home logs in, opens the Mine tab,
 * waits for the role badge and taps it to open the console. entry taps an entry and checks that
 * the started intent carries the role's id under the key the screen expects. The key differs by
 * role: "supervisorId", "otherRoleUserId" or "newRoleId". texts joins several TextViews into one
 * string so a whole row of figures can be checked in one assertion. Expected figures are fixed per
 * phone number.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentCumulativeIncomeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.NewFranchiseeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.ReceivedEvaluationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.TodayIncomeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.activity.MainActivity;

import org.junit.Test;

import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.SupplierJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The role homes, the agents and franchisees a role manages, the rights text. */
public class SupervisionJobsTest extends ShopAppTest {

    /** Logs in and opens the role's console as its holder does: the role badge on the Mine tab. */
    public static <T extends Activity> T home(String phone, String badge, Class<T> screen) throws InterruptedException {
        loginAs(phone);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        // Tapping before the badge shows this role's name could open the wrong console, so the
        // wait comes first.
        waitFor("the badge " + badge, () -> text(main, R.id.user_type_name).equals(badge));
        click(main, R.id.user_type_bg);
        return follow(main, screen);
    }

    /** Taps the home's entry and opens the screen it started, which must carry the role's id under the key. */
    public static <T extends Activity> T entry(Activity home, int id, Class<T> screen, String key, String roleId) {
        click(home, id);
        // peekNextStartedActivity reads the intent without removing it, so it is still queued when
        // follow opens the screen.
        Intent next = shadowOf(home).peekNextStartedActivity();
        assertEquals(roleId, next.getStringExtra(key));
        return follow(home, screen);
    }

    /**
     * The separator goes only between values: ids whose texts are "督导" and "督导权益" give "督导 督导权益".
     */
    public static String texts(Activity screen, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() == 0 ? "" : " ").append(text(screen, id));
        }
        return s.toString();
    }

    private static int count(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        // Lists without an adapter yet count as 0, so waitFor conditions can run before the screen
        // has set up its list.
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    /**
     * FIGURES follow the same order as the expected string: name, today's total, overall total,
     * managed agents, today's franchisees, all franchisees, evaluations.
     */
    private static final int[] FIGURES = {R.id.supervision_main_name_tv, R.id.supervision_main_day_total_tv, R.id.supervision_main_total_tv,
            R.id.supervision_main_manage_number_tv, R.id.supervision_main_day_alliance_business_tv,
            R.id.supervision_main_total_alliance_business_tv, R.id.supervision_main_evaluate_number_tv};

    @Test
    public void supervisorHomeShowsItsFiguresAndEachEntryOpensItsScreen() throws Exception {
        SupervisionMainActivity home = home("13800000005", "督导", SupervisionMainActivity.class);
        // The overall total is filled from the loaded data, so once it shows, the other figures
        // are read.
        waitFor("the figures", () -> text(home, R.id.supervision_main_total_tv).equals("¥142.80"));
        assertEquals("督导赵老师 ¥80.00 ¥142.80 2(家) 2(家) 5(家) 2(次)", texts(home, FIGURES));
        assertEquals("督导 督导权益", texts(home, R.id.title_center_text, R.id.supervision_main_supervisory_interest_tv));

        // Each supervisor entry carries supervisorId "1"; the list counts and sums are then
        // checked against the home's figures, e.g. today ¥80.00 over 2 incomes.
        TodayIncomeActivity today = entry(home, R.id.supervision_main_day_total_rl, TodayIncomeActivity.class, "supervisorId", "1");
        waitFor("today's incomes", () -> count(today, R.id.today_income_rv) == 2);
        assertEquals("￥80.00 2", texts(today, R.id.today_income_day_total_tv, R.id.today_income_day_number_tv));
        AgentCumulativeIncomeActivity all = entry(home, R.id.supervision_main_total_rl, AgentCumulativeIncomeActivity.class, "supervisorId", "1");
        waitFor("all incomes", () -> count(all, R.id.agent_cumulative_income_rv) == 4);
        assertEquals("￥142.80 4", texts(all, R.id.agent_cumulative_income_total_tv, R.id.agent_cumulative_income_total_number_tv));
        NewFranchiseeActivity news = entry(home, R.id.supervision_main_day_alliance_business_ll, NewFranchiseeActivity.class, "supervisorId", "1");
        waitFor("today's franchisees", () -> count(news, R.id.new_franchisee_rv) == 2);
        assertTrue(rows(news.findViewById(R.id.new_franchisee_rv)).contains("北京市西城区 新增加盟"));
        ReceivedEvaluationActivity received = entry(home, R.id.supervision_main_evaluate_number_ll, ReceivedEvaluationActivity.class, "supervisorId", "1");
        waitFor("the evaluations", () -> count(received, R.id.received_evaluation_rv) == 2);
        entry(home, R.id.supervision_main_manage_number_ll, ManageAgentActivity.class, "supervisorId", "1");
        entry(home, R.id.supervision_main_total_alliance_business_ll, ManageFranchiseeActivity.class, "supervisorId", "1");
        // The rights entry passes the role type "supervisor" rather than an id.
        entry(home, R.id.supervision_main_supervisory_interest_ll, SupervisoryInterestActivity.class, "type", "supervisor");
    }

    @Test
    public void otherRolesHomesHideRightsAndEvaluationsAndTheNewRoleCountsItsMembers() throws Exception {
        SupervisionMainActivity other = home("13800000091", "城市合伙人", SupervisionMainActivity.class);
        waitFor("the other role's figures", () -> text(other, R.id.supervision_main_total_tv).equals("¥23.00"));
        assertEquals("城市合伙人 城市合伙人 ¥0.00 2(家) 2(家) 5(家)", texts(other, R.id.title_center_text, R.id.mine_user_identity_tv,
                R.id.supervision_main_day_total_tv, R.id.supervision_main_manage_number_tv,
                R.id.supervision_main_day_alliance_business_tv, R.id.supervision_main_total_alliance_business_tv));
        // isShown is false for both entries, which other roles' homes do not show.
        assertTrue(!other.findViewById(R.id.supervision_main_supervisory_interest_ll).isShown()
                && !other.findViewById(R.id.supervision_main_evaluate_number_ll).isShown());
        // This role's entries carry its user id "91" under "otherRoleUserId".
        entry(other, R.id.supervision_main_manage_number_ll, ManageAgentActivity.class, "otherRoleUserId", "91");

        SupervisionMainActivity adviser = home("13800000092", "区域顾问", SupervisionMainActivity.class);
        waitFor("the adviser's figures", () -> text(adviser, R.id.supervision_main_total_tv).equals("¥15.00"));
        // The adviser's entries carry "newRoleId" = "2".
        entry(adviser, R.id.supervision_main_total_alliance_business_ll, ManageFranchiseeActivity.class, "newRoleId", "2");

        NewRoleMainActivity newRole = home("13800000008", "运营专员", NewRoleMainActivity.class);
        waitFor("the new role's figures", () -> text(newRole, R.id.supervision_main_total_tv).equals("¥10.00"));
        // The new role's home adds three level counts in people before the agent and franchisee
        // counts.
        assertEquals("1(人) 1(人) 1(人) 1(家) 4(家)", texts(newRole, R.id.new_role_level1_tv, R.id.new_role_level2_tv,
                R.id.new_role_level3_tv, R.id.supervision_main_manage_number_tv, R.id.supervision_main_total_alliance_business_tv));
        entry(newRole, R.id.supervision_main_day_total_rl, TodayIncomeActivity.class, "newRoleId", "1");
    }

    @Test
    public void managedAgentsWithTheirIncomesFranchiseesAndDistricts() throws Exception {
        SupervisionMainActivity home = home("13800000005", "督导", SupervisionMainActivity.class);
        // The agent count shows "2(家)", so the managed-agent list can be expected to hold two
        // rows.
        waitFor("the figures", () -> text(home, R.id.supervision_main_manage_number_tv).equals("2(家)"));
        ManageAgentActivity agents = entry(home, R.id.supervision_main_manage_number_ll, ManageAgentActivity.class, "supervisorId", "1");
        waitFor("the agents", () -> count(agents, R.id.manage_agent_rv) == 2);
        assertEquals("2", text(agents, R.id.manage_agent_number_tv));
        // The second agent has no name, so its row starts with the income label.
        assertEquals("北京示例代理有限公司 | 累计收益 | ¥7042.50 | 加盟商(家) | 4 | 负责区域(个) | 3\n"
                + "累计收益 | ¥0.00 | 加盟商(家) | 1 | 负责区域(个) | 1\n", rows(agents.findViewById(R.id.manage_agent_rv))); // the new agent has no name yet
    }

    /** The rows' franchisee names, comma-joined. */
    static String names(Activity screen) {
        // Every name is followed by a comma, so one row gives "name," and an empty list gives "".
        StringBuilder s = new StringBuilder();
        RecyclerView list = screen.findViewById(R.id.franchisees_number_rv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            s.append(rowText(row(list, i), R.id.item_franchisees_number_name_tv)).append(",");
        }
        return s.toString();
    }

    private static String rowText(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks the row of the filter popup (the check box opens it). */
    private static void filter(ManageFranchiseeActivity screen, int check, android.widget.PopupWindow popup, int position) {
        // Clicking the check box must show the popup before its row can be picked.
        click(screen, check);
        assertTrue(popup.isShowing());
        row(popup.getContentView().findViewById(R.id.popupwindow_category_rv), position).performClick();
    }

    @Test
    public void managedFranchiseesFilteredByDistrictAndAgentAndPaged() throws Exception {
        SupervisionMainActivity home = home("13800000005", "督导", SupervisionMainActivity.class);
        waitFor("the figures", () -> text(home, R.id.supervision_main_total_alliance_business_tv).equals("5(家)"));
        ManageFranchiseeActivity franchisees = entry(home, R.id.supervision_main_total_alliance_business_ll,
                ManageFranchiseeActivity.class, "supervisorId", "1");
        // Both popups are set up later, after their data loads, so filter must wait until they are
        // non-null.
        waitFor("the franchisees and both filters", () -> count(franchisees, R.id.franchisees_number_rv) == 5
                && franchisees.agentPopupWindow != null && franchisees.jurisdictionPopupWindow != null);
        assertEquals("示例店西单店,示例店中关村店,示例店国贸店,示例店前门店,示例店王府井店,", names(franchisees));
        View first = row(franchisees.findViewById(R.id.franchisees_number_rv), 0);
        assertEquals("隶属代理商: 北京示例代理有限公司 | 北京市西城区 | 加盟有效期: 2030年12月31日到期", rowText(first, R.id.item_franchisees_number_agent_tv)
                + " | " + rowText(first, R.id.item_franchisees_number_address_tv) + " | " + rowText(first, R.id.item_franchisees_number_time_tv));

        // The district filter leaves the two stores of 东城区.
        filter(franchisees, R.id.manage_franchisee_area_check, franchisees.jurisdictionPopupWindow, 0); // 东城区
        waitFor("the franchisees of 东城区", () -> count(franchisees, R.id.franchisees_number_rv) == 2);
        assertEquals("示例店前门店,示例店王府井店, 2", names(franchisees) + " " + text(franchisees, R.id.franchisees_number_tv));
        // The agent filter combines with the district filter and leaves none; the count label
        // reads "0".
        filter(franchisees, R.id.manage_franchisee_agent_check, franchisees.agentPopupWindow, 1); // the agent of 海淀区, none in 东城区
        waitFor("no franchisee of the agent of 海淀区 in 东城区", () -> count(franchisees, R.id.franchisees_number_rv) == 0);
        assertEquals("0", text(franchisees, R.id.franchisees_number_tv));
        // Changing the district while the agent filter stays gives the one store of 海淀区.
        filter(franchisees, R.id.manage_franchisee_area_check, franchisees.jurisdictionPopupWindow, 3); // 海淀区
        waitFor("the franchisee of the agent of 海淀区 in 海淀区", () -> names(franchisees).equals("示例店中关村店,"));

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = franchisees.findViewById(R.id.manage_franchisee_srl);
        // Loading more asks for page 2; the layout's state returning to None marks the load as
        // done, and the list is unchanged because that page is empty.
        refresh.autoLoadMore();
        waitFor("page 2, empty", () -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals("示例店中关村店,", names(franchisees));
    }

    @Test
    public void rightsTextOfTheSupervisorAndOfTheRegionalManager() throws Exception {
        SupervisionMainActivity supervisor = home("13800000005", "督导", SupervisionMainActivity.class);
        SupervisoryInterestActivity rights = entry(supervisor, R.id.supervision_main_supervisory_interest_ll,
                SupervisoryInterestActivity.class, "type", "supervisor");
        WebView content = rights.findViewById(R.id.supervisory_interest_content_web);
        // The wait holds until loadDataWithBaseURL has been called on the WebView, whose HTML is
        // then checked.
        waitFor("the supervisor's rights", () -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<p>督导按所管理代理商区域内的加盟与续费获得收益。</p>"));
        assertEquals("督导权益 督导经理", texts(rights, R.id.title_center_text, R.id.supervisory_interest_type_tv));

        SupervisionMainActivity manager = home("13800000006", "片区经理", SupervisionMainActivity.class);
        waitFor("the regional manager's figures", () -> text(manager, R.id.supervision_main_total_tv).equals("¥25.60"));
        // The regional manager's home shows "片区业务经理" as its title and "0(次)" evaluations.
        assertEquals("片区业务经理 ¥20.00 4(家) 2(家) 0(次)", texts(manager, R.id.title_center_text, R.id.supervision_main_day_total_tv,
                R.id.supervision_main_total_alliance_business_tv, R.id.supervision_main_day_alliance_business_tv,
                R.id.supervision_main_evaluate_number_tv));
        // The regional manager's rights entry passes type "regionalManager", and the page loads
        // that role's text.
        SupervisoryInterestActivity managerRights = entry(manager, R.id.supervision_main_supervisory_interest_ll,
                SupervisoryInterestActivity.class, "type", "regionalManager");
        WebView managerContent = managerRights.findViewById(R.id.supervisory_interest_content_web);
        waitFor("the regional manager's rights", () -> shadowOf(managerContent).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(managerContent).getLastLoadDataWithBaseURL().data.contains("片区业务经理按片区内的加盟、续费与消费获得收益。"));
        assertEquals("片区业务经理权益", text(managerRights, R.id.title_center_text));
    }
}
