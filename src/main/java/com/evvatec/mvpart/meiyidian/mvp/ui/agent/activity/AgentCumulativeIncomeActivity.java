/*
 * Shows a paged list of cumulative earnings, with a total amount and a count, for whichever role
 * id the launching intent carried, and lets the user filter it by region, agent, date range and
 * income type. initData reads the role ids, fires the matching presenter requests and builds the
 * period and income-type popups up front. The presenter answers through handleMessage, where what
 * 0 fills the list, 1 builds the agent popup and 2 builds the region popup. The filter fields and
 * page are shared by every handler. Each filter change resets page to 1 and resends the earnings
 * request for the role ids that are set, while the four checkboxes open and close the popups over
 * a dimming matte view.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.JurisdictionBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ManageAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.AgentCumulativeIncomePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.CumulativeIncomeAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.adapter.JurisdictionAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.supervision.adapter.SelectAgentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Implements IView so the presenter can return results through handleMessage and showMessage, and
 * OnClickListener so the title back image can close the screen.
 */
public class AgentCumulativeIncomeActivity extends BaseActivity<AgentCumulativeIncomePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.agent_cumulative_income_agent_rl)
    RelativeLayout agent_cumulative_income_agent_rl;
    @BindView(R.id.agent_cumulative_income_total_tv)
    TextView agent_cumulative_income_total_tv;
    @BindView(R.id.agent_cumulative_income_total_number_tv)
    TextView agent_cumulative_income_total_number_tv;
    @BindView(R.id.agent_cumulative_income_region_check)
    CheckBox agent_cumulative_income_region_check;
    @BindView(R.id.agent_cumulative_income_agent_check)
    CheckBox agent_cumulative_income_agent_check;
    @BindView(R.id.agent_cumulative_income_period_check)
    CheckBox agent_cumulative_income_period_check;
    @BindView(R.id.agent_cumulative_income_income_type_check)
    CheckBox agent_cumulative_income_income_type_check;
    /**
     * Hosts both pull-to-refresh and load-more; its state (Refreshing or Loading) is read in
     * handleMessage and showMessage to decide which indicator to finish.
     */
    @BindView(R.id.agent_cumulative_income_srl)
    SmartRefreshLayout agent_cumulative_income_srl;
    @BindView(R.id.agent_cumulative_income_rv)
    RecyclerView agent_cumulative_income_rv;
    /**
     * Overlay made visible whenever a filter checkbox opens its popup and hidden again when that
     * box is unchecked, so it covers the list only while a popup is showing.
     */
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;

    /**
     * Wraps mData; setData mutates that list and then calls notifyDataSetChanged on this adapter,
     * so the two must keep referring to the same list.
     */
    private CumulativeIncomeAdapter cumulativeIncomeAdapter;
    /**
     * Rows shown in the list, accumulated across pages: cleared when a page 1 result arrives and
     * appended to for later pages.
     */
    private List<TotalEarningsBean> mData = new ArrayList<>();
    /**
     * Latest earnings response from what 0; setData reads the total, count and records from it, so
     * it must be assigned before setData runs.
     */
    private TotalEarningsDetailsBean totalEarningsDetailsBean;
    /**
     * One-based page number sent to every earnings request as a string (page + ""); raised by
     * load-more, reset to 1 by refresh and by every filter change.
     */
    private int page = 1;
    /**
     * Role ids read from the intent; each non-empty one selects its own set of presenter calls,
     * and all five are checked everywhere a request is sent.
     */
    private String agentId = "";
    private String supervisorId = "";
    private String newRoleId = "";
    private String otherRoleUserId = "";
    private String regionalManagerId = "";
    /**
     * Applied date range in yyyy-MM-dd form, sent with every earnings request; it stays empty
     * until the period popup is dismissed with a valid start and end.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Income type filter sent with the requests: empty until a radio button is picked, then "1",
     * "2" or "0" depending on the button.
     */
    private String type = "";
    /**
     * Agent chosen in the agent popup; passed to every role request except the agentId one, and
     * empty until an agent row is clicked.
     */
    private String selectAgentId = "";
    /**
     * Region chosen in the region popup, taken from the selected JurisdictionBean's city; empty
     * until a row is clicked.
     */
    private String earningsArea = "";
    /**
     * Index of the agent row currently marked selected; starting at 0 means the first click always
     * clears the select flag on row 0 before marking the clicked row.
     */
    private int mPosition = 0;
    /**
     * Same bookkeeping as mPosition, but for rows of jurisdictionList in the region popup.
     */
    private int mPositionJurisdiction = 0;
    private ManageAgentBean manageAgentBean;
    /**
     * Backing list for the region popup, filled from the string list carried by what 2.
     */
    private List<JurisdictionBean> jurisdictionList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agent_cumulative_income;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra gives null for a missing extra, which overwrites the empty defaults; that
        // is why every role check below tests both null and empty.
        agentId = getIntent().getStringExtra("agentId");
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");
        title_center_text.setText("累计收益");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(agent_cumulative_income_rv, new LinearLayoutManager(this));
        cumulativeIncomeAdapter = new CumulativeIncomeAdapter(mData, this);
        agent_cumulative_income_rv.setAdapter(cumulativeIncomeAdapter);

        // The agent-only path hides the agent filter row, and its earnings request takes no
        // selectAgentId; it still loads the region list for the region popup.
        if (agentId != null && !agentId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.GONE);
            mPresenter.getTotalEarningsDetails(Message.obtain(this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
            mPresenter.agentJurisdiction(Message.obtain(this, "msg"), agentId);
        }

        // Each non-agent role shows the agent filter row and issues three calls: the first
        // earnings page, the agent list that later builds agentPopupWindow, and the region list
        // that builds jurisdictionPopupWindow.
        if (supervisorId != null && !supervisorId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
            mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
            mPresenter.getManageAgent(Message.obtain(this, "msg"), supervisorId);
            mPresenter.supervisorJurisdiction(Message.obtain(this, "msg"), supervisorId);
        }
        if (newRoleId != null && !newRoleId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
            mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
            mPresenter.getManageAgentNewRole(Message.obtain(this, "msg"), newRoleId);
            mPresenter.newRoleJurisdiction(Message.obtain(this, "msg"), newRoleId);
        }
        if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
            mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
            mPresenter.getManageAgentRole(Message.obtain(this, "msg"), otherRoleUserId);
            mPresenter.otherRoleJurisdiction(Message.obtain(this, "msg"), otherRoleUserId);
        }
        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
            mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
            mPresenter.getManageAgentRegionalManager(Message.obtain(this, "msg"), regionalManagerId);
            mPresenter.regionalManagerJurisdiction(Message.obtain(this, "msg"), regionalManagerId);
        }
        // The period and income-type popups need no server data, so they are built here; the agent
        // and region popups wait for their lists to arrive in handleMessage.
        initPeriod();
        initIncomeType();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        // Both callbacks resend the earnings request with the current filters and differ only in
        // page: load-more moves to the next page, refresh returns to page 1 so setData replaces
        // the list.
        agent_cumulative_income_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent; if that page comes back empty, setData
                // steps it back, and if the request fails showMessage does. For example, page 3
                // with no records returns to 2, so the next pull asks for page 3 again.
                page++;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData before adding the fresh records.
                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }
            }
        });
        //地区
        agent_cumulative_income_region_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The region popup exists only after what 2 has arrived, so until then toggling
                // this box does nothing.
                if (jurisdictionPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        jurisdictionPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        jurisdictionPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });

        //代理商
        agent_cumulative_income_agent_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The agent popup is created only when what 1 delivers the agent list; before
                // that, checking this box has no effect.
                if (agentPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        agentPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        agentPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });

        //期间
        agent_cumulative_income_period_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // periodPopupWindow is created in initData, so this null check only guards against
                // a call before initPeriod runs.
                if (periodPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        periodPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        periodPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });

        //收益类型
        agent_cumulative_income_income_type_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set in initIncomeType during initData, so in practice this popup is present once
                // the listener is attached.
                if (incomeTypePopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        incomeTypePopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        incomeTypePopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Shows the header totals from the latest response, then merges its records into mData
     * according to page.
     */
    private void setData() {
        // The total is shown with a currency sign prefixed, and the count is shown as returned.
        agent_cumulative_income_total_tv.setText("￥" + totalEarningsDetailsBean.getTotal());
        agent_cumulative_income_total_number_tv.setText(totalEarningsDetailsBean.getTotalNumber());
        // A first-page result replaces the list; later pages append to it.
        if (page == 1) {
            mData.clear();
        }
        // An empty later page means load-more went past the end, so page is stepped back. For
        // example, page 4 with zero records becomes 3, and the next load-more requests page 4
        // again instead of 5.
        if (totalEarningsDetailsBean.getTotalEarningsDetails().getRecords().size() == 0) {
            if (page != 1) {
                page--;
            }
        }
        // Appending an empty record list still runs notifyDataSetChanged, which redraws a list
        // that may have been cleared above.
        mData.addAll(totalEarningsDetailsBean.getTotalEarningsDetails().getRecords());
        cumulativeIncomeAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public AgentCumulativeIncomePresenter obtainPresenter() {
        // Builds the presenter from the app component held by the application context.
        return new AgentCumulativeIncomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Besides showing the text, this is where failed requests end the refresh and load-more
        // indicators.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // Error messages also end the indicators. Without this, a failed request would leave the
        // refresh header or load-more footer spinning.
        // A load-more that ends here brought no page, so page steps back for the next pull.
        if (agent_cumulative_income_srl.getState() == RefreshState.Loading) {
            if (page > 1) {
                page--;
            }
            agent_cumulative_income_srl.finishLoadMore();
        }
        if (agent_cumulative_income_srl.getState() == RefreshState.Refreshing) {
            agent_cumulative_income_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what identifies the reply: 0 is an earnings page, 1 the agent list, 2 the region list;
        // other values are ignored.
        switch (message.what) {
            case 0:
                // The matching indicator is finished before the data is applied, whether the reply
                // came from a pull gesture or from a filter change.
                if (agent_cumulative_income_srl.getState() == RefreshState.Loading) {
                    agent_cumulative_income_srl.finishLoadMore();
                }
                if (agent_cumulative_income_srl.getState() == RefreshState.Refreshing) {
                    agent_cumulative_income_srl.finishRefresh();
                }
                // The cast relies on what 0 always carrying a TotalEarningsDetailsBean.
                totalEarningsDetailsBean = (TotalEarningsDetailsBean) message.obj;
                setData();
                break;
            //代理商列表
            case 1:
                manageAgentBean = (ManageAgentBean) message.obj;
                // The agent popup is built from this list each time what 1 arrives, replacing any
                // earlier popup.
                initAgent();
                break;
            //管辖区域
            case 2:
                // Unchecked cast; each string becomes a region row in initJurisdiction.
                List<String> earningsAreaList = (List<String>) message.obj;
                initJurisdiction(earningsAreaList);
                break;

        }

    }

    @Override
    public void onClick(View v) {
        // Only the title back image is registered with this listener, in initListener.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;

        }
    }

    /**
     * The four filter popups toggled by the checkboxes. The agent and region popups stay null
     * until their lists arrive, which the checkbox listeners check.
     */
    protected PopupWindow jurisdictionPopupWindow, incomeTypePopupWindow, agentPopupWindow, periodPopupWindow;

    /**
     * Builds the date-range popup. A time picker is embedded in it, and its wheels write pending
     * start_time and end_time as they move; the range is applied only when the popup is dismissed.
     */
    private void initPeriod() {
        //加载布局
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent because the view becomes the PopupWindow's content.
        View statusView = layoutInflater.inflate(R.layout.popupwindow_period, null);
        //创建
        periodPopupWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置
        periodPopupWindow.setTouchable(true);
        periodPopupWindow.setOutsideTouchable(true);
        periodPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //监听
        periodPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景透明度
                backgroundAlpha(1f);
                //箭头向下
                agent_cumulative_income_period_check.setChecked(false);
                // Checks run in order: start picked, end picked, start not after end. Any failure
                // shows a toast and leaves startTime and endTime as they were.
                if (start_time != null && !start_time.equals("")) {
                    if (end_time != null && !end_time.equals("")) {
                        // Picking the same day for start and end is accepted as a one-day range.
                        if (Long.parseLong(TimeUtil.getTime(start_time, "yyyy-MM-dd")) <= Long.parseLong(TimeUtil.getTime(end_time, "yyyy-MM-dd"))) {
                            // Copies the pending picks into the applied filter fields that every
                            // later request sends.
                            startTime = start_time;
                            endTime = end_time;
                            try {
                                // Moves the picker wheels back to the applied start date, so the
                                // popup reopens showing it; a parse failure only prints the stack
                                // trace.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                calendar.setTime(sdf.parse(start_time));
                                if (pvPeriod != null) {
                                    pvPeriod.setDate(calendar);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // A new range starts from the first page, so setData replaces the
                            // list.
                            page = 1;
                            if (agentId != null && !agentId.equals("")) {
                                mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                            }
                            if (supervisorId != null && !supervisorId.equals("")) {
                                mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                            }
                            if (newRoleId != null && !newRoleId.equals("")) {
                                mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                            }
                            if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                                agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                                mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                            }
                            if (regionalManagerId != null && !regionalManagerId.equals("")) {
                                mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                            }
                        } else {
                            // Reached when the end date is before the start date; nothing is
                            // requested.
                            ArtUtils.makeText(AgentCumulativeIncomeActivity.this, "结束时间不能早于开始时间");
                        }
                    } else {
                        ArtUtils.makeText(AgentCumulativeIncomeActivity.this, "结束时间未选择");
                    }
                } else {
                    ArtUtils.makeText(AgentCumulativeIncomeActivity.this, "开始时间未选择");
                }
            }
        });

        // The picker below is drawn into this layout inside the popup instead of its own dialog.
        LinearLayout popupwindow_period_ll = (LinearLayout) statusView.findViewById(R.id.popupwindow_period_ll);
        //时间选择器
        pvPeriod = new TimePickerBuilder(AgentCumulativeIncomeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setLayoutRes(R.layout.pickerview_period_options2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // A custom header with a start/end radio pair chooses which pending date the
                // wheels edit, through selectTimeType.
                RadioGroup rg_time = v.findViewById(R.id.rg_time);
                RadioButton rb_start = v.findViewById(R.id.rb_start);
                RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                // Starting on the start tab matches selectTimeType's initial "1".
                rb_start.setChecked(true);
                rb_start.setTextSize(15);
                rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            //开始时间
                            case R.id.rb_start:
                                // Wheel changes now go to start_time; the larger text size marks
                                // the active tab.
                                selectTimeType = "1";
                                rb_start.setTextSize(15);
                                rb_finish.setTextSize(14);
                                // Restores the wheels to the start date picked earlier, so each
                                // tab shows its own date; if none was picked the wheels keep their
                                // position.
                                if (start_time != null && !start_time.equals("")) {
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        calendar.setTime(sdf.parse(start_time));
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(calendar);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            //结束时间
                            case R.id.rb_finish:
                                // Wheel changes now go to end_time, and the wheels move to any end
                                // date picked earlier.
                                selectTimeType = "2";
                                rb_start.setTextSize(14);
                                rb_finish.setTextSize(15);
                                if (end_time != null && !end_time.equals("")) {
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        calendar.setTime(sdf.parse(end_time));
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(calendar);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;

                        }


                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Each wheel change is formatted as yyyy-MM-dd and stored in start_time or
                // end_time according to selectTimeType; values other than "1" and "2" are ignored.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                switch (selectTimeType) {
                    case "1":
                        start_time = dateFormat.format(date);
                        break;

                    case "2":
                        end_time = dateFormat.format(date);
                        break;
                }
            }
        }).setDecorView(popupwindow_period_ll).setContentTextSize(16).setTitleSize(12).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "").setLineSpacingMultiplier(2.5f).isCenterLabel(false).setDividerColor(0xFFE6E6E6)
                .build();

        // Shows the picker inside its decor view without animation, so it is already in place
        // whenever the period popup opens.
        pvPeriod.show(false);

    }

    /**
     * Pending picks from the wheels in yyyy-MM-dd form; they become the applied startTime and
     * endTime only after the period popup's dismiss check passes.
     */
    String start_time = "";
    String end_time = "";
    TimePickerView pvPeriod;
    /**
     * "1" routes wheel changes to start_time and "2" to end_time; the radio buttons in the picker
     * header switch it.
     */
    private String selectTimeType = "1";

    /**
     * Builds the income-type popup. Picking a radio button sets type, reloads page 1 for every
     * role id that is set, and closes the popup.
     */
    private void initIncomeType() {
        //加载布局
        LayoutInflater layoutInflater = getLayoutInflater();
        View statusView = layoutInflater.inflate(R.layout.popup_windows_agent_income_type, null);
        //创建
        incomeTypePopupWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置
        incomeTypePopupWindow.setTouchable(true);
        incomeTypePopupWindow.setOutsideTouchable(true);
        incomeTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //监听
        incomeTypePopupWindow.setOnDismissListener(new PoponDismissListener());

        RadioGroup popup_windows_agent_income_type_rg = (RadioGroup) statusView.findViewById(R.id.popup_windows_agent_income_type_rg);
        popup_windows_agent_income_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to the type code sent to the server; an unmatched id leaves
                // type unchanged but still triggers the reload.
                switch (checkedId) {
                    case R.id.agent_income_type_new_franchisee_rb:
                        type = "1";
                        break;
                    case R.id.agent_income_type_franchisee_renewal_rb:
                        type = "2";
                        break;
                    case R.id.agent_income_type_regional_consumption_rb:
                        type = "0";
                        break;
                }
                // The filter changed, so the list restarts from page 1.
                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                // Dismissing runs PoponDismissListener, which unchecks the boxes and so hides the
                // matte.
                incomeTypePopupWindow.dismiss();
            }
        });
    }

    /**
     * Called from handleMessage for what 1. It builds the agent popup over manageAgentBean's agent
     * details, and a row click makes that agent the filter.
     */
    private void initAgent() {
        //加载布局
        LayoutInflater layoutInflater = getLayoutInflater();
        View statusView = layoutInflater.inflate(R.layout.popupwindow_category, null);
        //创建
        agentPopupWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置
        agentPopupWindow.setTouchable(true);
        agentPopupWindow.setOutsideTouchable(true);
        agentPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //监听
        agentPopupWindow.setOnDismissListener(new PoponDismissListener());

        RecyclerView popupwindow_category_rv = (RecyclerView) statusView.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popupwindow_category_rv, new LinearLayoutManager(this));
        // The adapter shows the agent details list directly, so setSelect changes on its items
        // show up after notifyDataSetChanged.
        SelectAgentAdapter selectAgentAdapter = new SelectAgentAdapter(manageAgentBean.getAgentDetails());
        popupwindow_category_rv.setAdapter(selectAgentAdapter);
        selectAgentAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Clears the previous selection, then marks the clicked row, so only one row is
                // flagged at a time; mPosition then tracks the new row.
                manageAgentBean.getAgentDetails().get(mPosition).setSelect(false);
                manageAgentBean.getAgentDetails().get(position).setSelect(true);
                mPosition = position;
                selectAgentAdapter.notifyDataSetChanged();

                // The chosen agent id is sent by every role request below from now on, until
                // another agent is picked.
                selectAgentId = manageAgentBean.getAgentDetails().get(position).getAgentId();
                page = 1;
                // The agentId path is left out here because its request takes no agent filter, and
                // that path hides the agent row anyway.
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }

                // Closing the popup runs PoponDismissListener, which unchecks the agent box and
                // hides the matte.
                agentPopupWindow.dismiss();

            }
        });

    }

    /**
     * Called from handleMessage for what 2. It turns each area string into a JurisdictionBean row,
     * builds the region popup, and makes a clicked row the region filter.
     */
    private void initJurisdiction(List<String> earningsAreaList) {
        // Rows are appended in the order received; jurisdictionList is not cleared here.
        for (int i = 0; i < earningsAreaList.size(); i++) {
            jurisdictionList.add(new JurisdictionBean(earningsAreaList.get(i)));
        }
        //加载布局
        LayoutInflater layoutInflater = getLayoutInflater();
        View statusView = layoutInflater.inflate(R.layout.popupwindow_category, null);
        //创建
        jurisdictionPopupWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置
        jurisdictionPopupWindow.setTouchable(true);
        jurisdictionPopupWindow.setOutsideTouchable(true);
        jurisdictionPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //监听
        jurisdictionPopupWindow.setOnDismissListener(new PoponDismissListener());

        RecyclerView popupwindow_category_rv = (RecyclerView) statusView.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popupwindow_category_rv, new LinearLayoutManager(this));
        JurisdictionAdapter jurisdictionAdapter = new JurisdictionAdapter(jurisdictionList);
        popupwindow_category_rv.setAdapter(jurisdictionAdapter);
        jurisdictionAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Single-selection bookkeeping: unflag the row at mPositionJurisdiction, flag the
                // clicked one, remember its index.
                jurisdictionList.get(mPositionJurisdiction).setSelect(false);
                jurisdictionList.get(position).setSelect(true);
                mPositionJurisdiction = position;
                jurisdictionAdapter.notifyDataSetChanged();

                // The row's city becomes earningsArea, which every earnings request sends from now
                // on.
                earningsArea = jurisdictionList.get(position).getCity();
                // A new region starts from page 1, so the list is replaced rather than appended.
                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getTotalEarningsDetails(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", agentId, startTime, endTime, type, earningsArea);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getTotalEarningsDetailsSupervisor(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", supervisorId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getTotalEarningsDetailsNewRole(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", newRoleId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    agent_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
                    mPresenter.getTotalEarningsDetailsotherRoleEarnings(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", otherRoleUserId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getTotalEarningsDetailsRegionalManager(Message.obtain(AgentCumulativeIncomeActivity.this, "msg"), page + "", regionalManagerId, startTime, endTime, type, earningsArea, selectAgentId);
                }
                // Closing the popup runs PoponDismissListener, which clears the checkbox and the
                // matte.
                jurisdictionPopupWindow.dismiss();
            }
        });

    }


    /**
     * Dismiss handler shared by the region, agent and income-type popups. Unchecking a box that
     * was checked fires its listener, whose unchecked branch dismisses that box's popup and hides
     * confirm_order_matte, so an outside tap also clears the overlay.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            //恢复背景透明度
            backgroundAlpha(1f);
            //箭头向下
            agent_cumulative_income_region_check.setChecked(false);
            agent_cumulative_income_period_check.setChecked(false);
            agent_cumulative_income_income_type_check.setChecked(false);
            agent_cumulative_income_agent_check.setChecked(false);
        }

    }

    /**
     * Sets the window's alpha and turns FLAG_DIM_BEHIND off for 1f and on for any other value.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are written back to the window.
        getWindow().setAttributes(lp);
    }
}
