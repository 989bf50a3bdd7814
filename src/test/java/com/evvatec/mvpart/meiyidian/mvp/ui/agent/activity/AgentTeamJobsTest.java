/*
 * Drives the agent's team screens through the UI: the supervision screen where the agent reads and
 * writes evaluations of its superiors, the evaluations it received, its area with districts, its
 * franchisees filtered by district, and today's new franchisees. Each test enters from the agent
 * home, waits for the backend's data to appear, then compares row texts. rows joins each row's
 * shows text with newlines, and evaluate is shared by both superiors. evaluate must start on the
 * supervision screen, whose buttons open EvaluationActivity.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.entry;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.home;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's superiors, evaluations, area and franchisees. */
public class AgentTeamJobsTest extends ShopAppTest {

    /** The texts of the list's rows, one per line. */
    public static String rows(Activity screen, int list) {
        // Reads every adapter item through row, so the rows must already be loaded. An empty
        // adapter gives the empty string, and each row ends in a newline, which is why the
        // expected strings end in a newline too.
        RecyclerView rows = screen.findViewById(list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            text.append(shows(row(rows, i))).append('\n');
        }
        return text.toString();
    }

    /** Writes an evaluation from the button of the supervision screen, first with nothing written. */
    public static void evaluate(Activity screen, int button, String content) throws Exception {
        click(screen, button);
        EvaluationActivity evaluation = follow(screen, EvaluationActivity.class);
        // Submitting before typing checks the empty-content toast; only the second submit, after
        // typing, should finish the screen.
        click(evaluation, R.id.evaluation_submit_btn);
        assertEquals("请填写评论内容", toast());
        type(evaluation, R.id.evaluation_content_edt, content);
        click(evaluation, R.id.evaluation_submit_btn);
        // The evaluation screen finishing is the sign the request went through, and the success
        // toast is read only after that.
        waitFor("the evaluation sent", evaluation::isFinishing);
        assertEquals("评论成功", toast());
    }

    @Test
    public void theAgentEvaluatesItsSupervisorAndRegionalManager() throws Exception {
        AgentActivity home = home();
        click(home, R.id.agent_evaluation_supervision_ll);
        EvaluationSupervisionActivity screen = follow(home, EvaluationSupervisionActivity.class);
        // The superiors' names come from the backend, so the test waits on the supervisor's name
        // before reading the manager and the one existing evaluation row.
        waitFor("the superiors", () -> text(screen, R.id.evaluation_supervision_name_tv).equals("督导赵老师"));
        assertEquals("片区经理孙经理", text(screen, R.id.evaluation_business_manager_name_tv));
        assertEquals("督导指导及时，很专业 | 督导赵老师(督导) | 2024-05-10 10:00:00 |\n", rows(screen, R.id.evaluation_supervision_rv));

        evaluate(screen, R.id.evaluation_supervision_tv, "督导每周到店指导");
        evaluate(screen, R.id.evaluation_business_manager_tv, "片区经理协调及时");
        // Returning to the supervision screen lets it reload. Three rows are the one existing
        // evaluation plus the two just written.
        returnTo(screen);
        waitFor("the new evaluations", () -> items(screen, R.id.evaluation_supervision_rv) == 3);
        // New evaluations carry the current day, so the expectation uses today's date and a
        // wildcard for the time. Newest comes first, so the manager's evaluation precedes the
        // supervisor's, and because matches takes a regex, pipes and parentheses are escaped.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(rows(screen, R.id.evaluation_supervision_rv).matches("片区经理协调及时 \\| 片区经理孙经理\\(片区业务经理\\) \\| " + today + " .*\n"
                + "督导每周到店指导 \\| 督导赵老师\\(督导\\) \\| " + today + " .*\n督导指导及时，很专业 .*\n"));
    }

    @Test
    public void receivedEvaluationsShowTheirCountTimesAndExplanation() throws Exception {
        ReceivedEvaluationActivity received = entry(R.id.agent_received_evaluation_ll, ReceivedEvaluationActivity.class);
        waitFor("the evaluations", () -> items(received, R.id.received_evaluation_rv) == 2);
        assertEquals("2", text(received, R.id.received_evaluation_number_tv));
        // Each received row shows only its time, newest first.
        assertEquals("2024-06-02 10:00:00 |\n2024-05-12 10:00:00 |\n", rows(received, R.id.received_evaluation_rv));
        WebView explanation = received.findViewById(R.id.received_evaluation_description_web);
        // The explanation is HTML loaded into a WebView. The Robolectric shadow records the last
        // loadDataWithBaseURL call, so the test waits for it before searching its data.
        waitFor("the explanation", () -> shadowOf(explanation).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(explanation).getLastLoadDataWithBaseURL().data.contains("<p>加盟商每次接受服务后可评价其代理商。</p>"));
    }

    @Test
    public void theAreaShowsItsDistrictsAndItsFranchiseesFilteredByDistrict() throws Exception {
        AgentActivity home = home();
        click(home, R.id.agent_responsible_area_ll);
        ResponsibleAreaActivity area = follow(home, ResponsibleAreaActivity.class);
        waitFor("the area", () -> items(area, R.id.responsible_area_rv) == 1);
        assertEquals("3", text(area, R.id.responsible_area_number_tv));
        RecyclerView city = area.findViewById(R.id.responsible_area_rv);
        // Clicking the row's check expands the city, so its three districts, each with an amount
        // and a count, join the row's text.
        row(city, 0).findViewById(R.id.item_responsible_area_check).performClick();
        assertEquals("北京市(3个区) | 东城区 | ¥3030.00 | 2 | 朝阳区 | ¥2012.50 | 1 | 西城区 | ¥2000.00 | 1 |", shows(row(city, 0)));

        // The franchisees screen is opened from the home activity, not from the area screen.
        click(home, R.id.agent_franchisees_number_ll);
        FranchiseesNumberActivity franchisees = follow(home, FranchiseesNumberActivity.class);
        waitFor("the franchisees", () -> items(franchisees, R.id.franchisees_number_rv) == 4);
        assertEquals("4", text(franchisees, R.id.franchisees_number_tv));
        assertEquals("示例店西单店 | 北京市西城区 | 加盟有效期: 2030年12月31日到期 | 出货统计 | 隶属代理商: 北京示例代理有限公司 | 会员销售 |",
                shows(row(franchisees.findViewById(R.id.franchisees_number_rv), 0)));
        // The district popup only exists once the data has loaded. Clicking the title's right text
        // before that would show no popup.
        waitFor("the districts", () -> franchisees.jurisdictionPopupWindow != null);
        click(franchisees, R.id.title_right_text);
        // The application shadow's latest popup window is the district chooser; its row 0 is the
        // first district.
        RecyclerView districts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popupwindow_category_rv);
        row(districts, 0).performClick();
        // The first district's count in the area row was 2, and filtering to it leaves the same 2
        // franchisees.
        waitFor("the franchisees of 东城区", () -> items(franchisees, R.id.franchisees_number_rv) == 2);
        assertEquals("2", text(franchisees, R.id.franchisees_number_tv));
        assertTrue(rows(franchisees, R.id.franchisees_number_rv).matches("示例店前门店 .*\n示例店王府井店 \\| 北京市东城区 .*\n"));
    }

    @Test
    public void todaysNewAndRenewedFranchiseesAreListed() throws Exception {
        NewFranchiseeActivity today = entry(R.id.agent_new_franchisee_ll, NewFranchiseeActivity.class);
        waitFor("today's franchisees", () -> items(today, R.id.new_franchisee_rv) == 2);
        // Today's franchisees are stamped with the current day, and the later time (11:00) is
        // listed before the earlier one (09:30).
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("2", text(today, R.id.new_franchisee_number_tv));
        assertEquals("示例店西单店加盟商 | 北京市西城区 新增加盟 | 北京示例代理有限公司 | " + day + " 11:00:00 |\n"
                + "加盟商王店长加盟商 | 北京市东城区 续费 | 北京示例代理有限公司 | " + day + " 09:30:00 |\n", rows(today, R.id.new_franchisee_rv));
    }
}
