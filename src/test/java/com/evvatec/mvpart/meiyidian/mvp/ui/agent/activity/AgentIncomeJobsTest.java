/*
 * Checks the agent's two income screens against the test backend. The first is today's list, with
 * its day total, its count and its paging. The second is the cumulative list, narrowed step by
 * step by area, income type and a period picked on year wheels, with the total and count following
 * each filter. Both screens are opened from the loaded console of agent 13800000004 through entry.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.ShopAppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.entry;
import static com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentJobsTest.tapText;
import static com.evvatec.mvpart.meiyidian.mvp.ui.login.activity.LoginJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The agent's incomes: today's, and all of them filtered by area, type and period. */
public class AgentIncomeJobsTest extends ShopAppTest {

    /**
     * Today's date in the pattern the list shows, computed once when the class loads.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The current calendar year plus the offset, as text the wheel shows; an offset of 1 gives
     * next year's number.
     */
    private static String year(int fromNow) {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + fromNow);
    }

    @Test
    public void todaysIncomeListsTodaysRecordsAndPagesPastTheEnd() throws Exception {
        TodayIncomeActivity today = entry(R.id.agent_today_income_rl, TodayIncomeActivity.class);
        waitFor("today's incomes", () -> items(today, R.id.today_income_rv) == 3);
        assertEquals("￥3012.50 3", text(today, R.id.today_income_day_total_tv) + " " + text(today, R.id.today_income_day_number_tv));
        assertEquals("+2000.00 | 新增加盟商：示例店西单店 | " + TODAY + " 11:05:00 |",
                shows(row(today.findViewById(R.id.today_income_rv), 0)));

        SmartRefreshLayout refresh = today.findViewById(R.id.today_income_srl);
        // Asks for a second page, which comes back empty; the layout returns to the None state
        // when loading ends, and the list still holds the three records.
        refresh.autoLoadMore();
        waitFor("the empty second page", () -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        // Refreshing reloads page one and replaces the list instead of appending to it, so the
        // count stays 3.
        refresh.autoRefresh();
        waitFor("the first page again", () -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(3, items(today, R.id.today_income_rv));
    }

    @Test
    public void cumulativeIncomeIsFilteredByAreaTypeAndPeriod() throws Exception {
        AgentCumulativeIncomeActivity income = entry(R.id.agent_cumulative_income_rl, AgentCumulativeIncomeActivity.class);
        waitFor("all incomes", () -> items(income, R.id.agent_cumulative_income_rv) == 6);
        assertEquals("￥7042.50 6", text(income, R.id.agent_cumulative_income_total_tv) + " "
                + text(income, R.id.agent_cumulative_income_total_number_tv));
        // The agent filter row stays hidden on this screen for this login.
        assertFalse(income.findViewById(R.id.agent_cumulative_income_agent_rl).isShown());

        // The area popup exists only after the areas are loaded, so the test waits for it before
        // opening it.
        waitFor("the areas", () -> income.jurisdictionPopupWindow != null);
        click(income, R.id.agent_cumulative_income_region_check);
        RecyclerView areas = popup().getContentView().findViewById(R.id.popupwindow_category_rv);
        assertEquals("东城区 |", shows(row(areas, 0)));
        row(areas, 0).performClick();
        waitFor("the incomes of 东城区", () -> items(income, R.id.agent_cumulative_income_rv) == 3);
        // Three of the six records belong to 东城区, and their sum is 3030.00.
        assertEquals("￥3030.00", text(income, R.id.agent_cumulative_income_total_tv));

        click(income, R.id.agent_cumulative_income_income_type_check);
        popup().getContentView().findViewById(R.id.agent_income_type_new_franchisee_rb).performClick();
        waitFor("the new franchisees' incomes", () -> items(income, R.id.agent_cumulative_income_rv) == 1);
        assertEquals("￥2000.00 1", text(income, R.id.agent_cumulative_income_total_tv) + " "
                + text(income, R.id.agent_cumulative_income_total_number_tv));

        click(income, R.id.agent_cumulative_income_period_check);
        PopupWindow period = popup();
        View wheels = period.getContentView();
        // Sets the start year to next year, then switches to the end wheel and sets this year;
        // dismissing applies the choice, which is refused because the end precedes the start.
        tapText(wheels, year(1));
        wheels.findViewById(R.id.rb_finish).performClick();
        tapText(wheels, year(0));
        period.dismiss();
        assertEquals("结束时间不能早于开始时间", toast());

        // The click shows the same window again, so the views held from the first popup are driven
        // once more.
        click(income, R.id.agent_cumulative_income_period_check);
        wheels.findViewById(R.id.rb_start).performClick();
        tapText(wheels, year(0));
        // Start moves to last year and end to next year; no new-franchisee income of 东城区 falls in
        // that span, so the list and the totals come out empty.
        tapText(wheels, year(-1));
        wheels.findViewById(R.id.rb_finish).performClick();
        tapText(wheels, year(1));
        period.dismiss();
        waitFor("no new franchisee of 东城区 within a year", () -> items(income, R.id.agent_cumulative_income_rv) == 0);
        assertEquals("￥0.00 0", text(income, R.id.agent_cumulative_income_total_tv) + " "
                + text(income, R.id.agent_cumulative_income_total_number_tv));
    }
}
