/*
 * Shows a franchisee's cumulative earnings: a total, a count and a paged list of earning records
 * that can be filtered by store, date range, income type and inviting agent. initData reads the
 * ids passed in the intent and sends three presenter requests. handleMessage sends each reply by
 * its what code either to setData, which fills the list, or to a builder for the store or agent
 * popup. Every filter change stores its value in a field, resets page to 1 and calls the same
 * getTotalEarningsDetails request, so refresh and load-more reuse the current filters. Four
 * checkboxes open drop-down popups under line_view, and dismissing a popup unchecks the boxes
 * again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MyAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.TotalEarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeCumulativeIncomePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.CumulativeIncomeAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter.MyAllianceBusinessAdapter;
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
 * Implementing IView is what routes presenter replies back here, through handleMessage for data
 * and showMessage for errors or notices.
 */
public class FranchiseeCumulativeIncomeActivity extends BaseActivity<FranchiseeCumulativeIncomePresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.franchisee_cumulative_income_total_tv)
    TextView franchisee_cumulative_income_total_tv;
    @BindView(R.id.franchisee_cumulative_income_number_tv)
    TextView franchisee_cumulative_income_number_tv;
    @BindView(R.id.franchisee_cumulative_income_franchise_store_check)
    CheckBox franchisee_cumulative_income_franchise_store_check;
    @BindView(R.id.franchisee_cumulative_income_period_check)
    CheckBox franchisee_cumulative_income_period_check;
    @BindView(R.id.franchisee_cumulative_income_income_type_check)
    CheckBox franchisee_cumulative_income_income_type_check;
    @BindView(R.id.franchisee_cumulative_income_agent_check)
    CheckBox franchisee_cumulative_income_agent_check;
    @BindView(R.id.franchisee_cumulative_income_agent_rl)
    RelativeLayout franchisee_cumulative_income_agent_rl;
    @BindView(R.id.franchisee_cumulative_income_rv)
    RecyclerView franchisee_cumulative_income_rv;
    @BindView(R.id.franchisee_cumulative_income_srl)
    SmartRefreshLayout franchisee_cumulative_income_srl;

    /**
     * This is the same list instance that cumulativeIncomeAdapter displays, so setData changes it
     * in place and then notifies the adapter.
     */
    private List<TotalEarningsBean> mData = new ArrayList<>();
    private CumulativeIncomeAdapter cumulativeIncomeAdapter;
    /**
     * The 1-based page sent with each earnings request; load-more raises it, and refresh and every
     * filter change set it back to 1.
     */
    private int page = 1;
    /**
     * These four come from the intent extras in initData and do not change afterwards; they go
     * into every request.
     */
    private String allianceBusinessId = "";
    private String myCode = "";
    private String invitaCode = "";
    private String gradeId = "";
    /**
     * Empty until the user picks a store or an agent from a popup; after that, the chosen id is
     * sent with every later earnings request.
     */
    private String myAllianceBusinessId = "";
    private String inviteAgentId = "";
    /**
     * These hold the date range already applied to requests, as opposed to start_time and
     * end_time, which follow the picker wheel before the range is confirmed.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The income type code picked in the income type popup; it stays empty until the first pick.
     */
    private String type = "";
    //筛选弹框
    protected PopupWindow allianceBusinessPopupWindow;
    /**
     * The most recent case 0 reply; setData reads the totals and the new records from it.
     */
    private TotalEarningsDetailsBean totalEarningsDetailsBean;
    /**
     * The index in the store list that currently has its select flag set; a new pick clears the
     * flag at this index first.
     */
    private int mPosition = 0;
    //代理商列表中已选中的位置
    private int inviteAgentPosition = 0;
    //时间筛选弹框
    protected PopupWindow periodPopupWindow;
    //时间选择器（年、月、日）
    TimePickerView pvPeriod;
    /**
     * Chooses which pending date the wheel writes: "1" means start_time and "2" means end_time,
     * switched by the radio tabs inside the picker.
     */
    private String selectTimeType = "1";
    /**
     * These are the pending dates in yyyy-MM-dd form, updated on every wheel change; they only
     * reach startTime and endTime when the period popup closes with a valid range.
     */
    String start_time = "";
    String end_time = "";
    //收益类型筛选弹框
    protected PopupWindow incomeTypePopupWindow;
    //筛选弹框
    protected PopupWindow inviteAgentPopupWindow;
    /**
     * A view made visible while any filter popup is open and hidden again when its checkbox is
     * unchecked.
     */
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisee_cumulative_income;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null for an extra that was not supplied, so any of these four
        // fields can be null from here on.
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        myCode = getIntent().getStringExtra("myCode");
        invitaCode = getIntent().getStringExtra("invitaCode");
        gradeId = getIntent().getStringExtra("gradeId");
        title_center_text.setText("累计收益");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(franchisee_cumulative_income_rv, new LinearLayoutManager(this));
        cumulativeIncomeAdapter = new CumulativeIncomeAdapter(mData, this);
        franchisee_cumulative_income_rv.setAdapter(cumulativeIncomeAdapter);
        // TextUtils.equals treats null as not equal to "1", so a missing gradeId still shows the
        // agent filter row.
        if (!TextUtils.equals("1", gradeId)) {
            franchisee_cumulative_income_agent_rl.setVisibility(View.VISIBLE);
        } else {
            franchisee_cumulative_income_agent_rl.setVisibility(View.GONE);
        }
        // Three requests go out together; their replies come back through handleMessage as what 0
        // (earnings page), 1 (store list) and 2 (agent list).
        mPresenter.getTotalEarningsDetails(Message.obtain(this, "msg"), "" + page, allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
        mPresenter.getByMyAllianceBusiness(Message.obtain(this, "msg"), allianceBusinessId, myCode, invitaCode);
        mPresenter.getInviteAgent(Message.obtain(this, "msg"), myCode);
        // The period and income type popups need no server data, so they are built now, while the
        // store and agent popups are built only when cases 1 and 2 arrive.
        initPeriod();
        initIncomeType();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        // All four checkbox listeners follow one pattern. Until the matching popup exists (the
        // store and agent popups wait for their replies), checking the box shows nothing.
        franchisee_cumulative_income_franchise_store_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (allianceBusinessPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        // Each popup drops down under the view with id line_view, while the matte
                        // covers the content behind it.
                        allianceBusinessPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        // Unchecking a box, including through PoponDismissListener, closes its
                        // popup and hides the matte.
                        allianceBusinessPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });
        franchisee_cumulative_income_period_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
        franchisee_cumulative_income_income_type_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
        franchisee_cumulative_income_agent_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (inviteAgentPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        inviteAgentPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        inviteAgentPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });
        franchisee_cumulative_income_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if the reply is empty or fails, setData
                // or showMessage lowers it again so the next pull asks for the same page.
                page++;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), "" + page, allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes setData clear the list before adding
                // the reply.
                page = 1;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), "" + page, allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
            }
        });
    }

    private void setData() {
        // The total is shown with a yuan sign in front; the count is passed to setText as the bean
        // returns it.
        franchisee_cumulative_income_total_tv.setText("￥" + totalEarningsDetailsBean.getTotal());
        franchisee_cumulative_income_number_tv.setText(totalEarningsDetailsBean.getTotalNumber());
        // Page 1 replaces the list, while any later page is appended below the rows already there.
        if (page == 1) {
            mData.clear();
        }
        // An empty later page is rolled back: if page 3 returns no records, page drops to 2, and
        // the next load-more raises it to 3 again and asks for it once more.
        if (totalEarningsDetailsBean.getTotalEarningsDetails().getRecords().size() == 0) {
            if (page != 1) {
                page--;
            }

        }
        // On an empty page this adds nothing, but the adapter is still notified, which matters
        // after the clear on page 1.
        mData.addAll(totalEarningsDetailsBean.getTotalEarningsDetails().getRecords());
        cumulativeIncomeAdapter.notifyDataSetChanged();

    }

    @Override
    @Nullable
    public FranchiseeCumulativeIncomePresenter obtainPresenter() {
        return new FranchiseeCumulativeIncomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // A load-more that ends here brought no page, so page steps back for the next pull.
        if (franchisee_cumulative_income_srl.getState() == RefreshState.Loading) {
            if (page > 1) {
                page--;
            }
            franchisee_cumulative_income_srl.finishLoadMore();
        }
        // A failed or informative reply can also arrive during a pull-to-refresh; finishing it
        // here stops the header spinner, and page stays as it is.
        if (franchisee_cumulative_income_srl.getState() == RefreshState.Refreshing) {
            franchisee_cumulative_income_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The what codes match the three requests sent in initData; any other code is ignored.
        switch (message.what) {
            case 0:
                // The load or refresh indicator is stopped before the list changes, because
                // setData only updates data and does not touch the refresh layout.
                if (franchisee_cumulative_income_srl.getState() == RefreshState.Loading) {
                    franchisee_cumulative_income_srl.finishLoadMore();
                }
                if (franchisee_cumulative_income_srl.getState() == RefreshState.Refreshing) {
                    franchisee_cumulative_income_srl.finishRefresh();
                }
                totalEarningsDetailsBean = (TotalEarningsDetailsBean) message.obj;
                setData();
                break;
            case 1:
                //查询加盟商的加盟店铺
                List<MyAllianceBusinessBean> myAllianceList = (List<MyAllianceBusinessBean>) message.obj;
                // Each reply builds a new store popup, replacing the earlier one, which the
                // checkbox listener then shows.
                initMyAllianceBusiness(myAllianceList);
                break;
            case 2:
                List<InviteAgentBean> inviteAgentList = (List<InviteAgentBean>) message.obj;
                // This replaces inviteAgentPopupWindow with a new popup built from this reply.
                initInviteAgent(inviteAgentList);
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, in initListener.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    private void initMyAllianceBusiness(List<MyAllianceBusinessBean> myAllianceBusinessList) {
        // The popup is inflated from the shared category layout; setting it focusable lets it take
        // touches and the back key while it is open.
        View statusView = getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        allianceBusinessPopupWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        allianceBusinessPopupWindow.setTouchable(true);
        allianceBusinessPopupWindow.setOutsideTouchable(true);
        // An outside-touchable popup with a background drawable, even one holding no bitmap, is
        // dismissed by a tap outside it.
        allianceBusinessPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dismissal goes through the shared listener, which unchecks the filter boxes so the bar
        // matches the closed popup.
        allianceBusinessPopupWindow.setOnDismissListener(new PoponDismissListener());
        RecyclerView popupwindow_category_rv = statusView.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popupwindow_category_rv, new LinearLayoutManager(this));
        MyAllianceBusinessAdapter myAllianceBusinessAdapter = new MyAllianceBusinessAdapter(myAllianceBusinessList);
        popupwindow_category_rv.setAdapter(myAllianceBusinessAdapter);
        myAllianceBusinessAdapter.notifyDataSetChanged();
        myAllianceBusinessAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The selected row moves by clearing the old index and setting the new one: with
                // mPosition 0, a tap on row 2 clears row 0, marks row 2 and stores 2.
                myAllianceBusinessList.get(mPosition).setSelect(false);
                myAllianceBusinessList.get(position).setSelect(true);
                mPosition = position;
                myAllianceBusinessAdapter.notifyDataSetChanged();
                // The picked store's id becomes a filter on every later request, alongside the
                // fixed allianceBusinessId from the intent.
                myAllianceBusinessId = myAllianceBusinessList.get(position).getAllianceBusinessId();
                page = 1;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), "" + page, allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
                // Closing here runs PoponDismissListener, which unchecks the store checkbox and
                // hides the matte.
                allianceBusinessPopupWindow.dismiss();
            }
        });
    }

    private void initInviteAgent(List<InviteAgentBean> inviteAgentList) {
        View statusView = getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        inviteAgentPopupWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        inviteAgentPopupWindow.setTouchable(true);
        inviteAgentPopupWindow.setOutsideTouchable(true);
        inviteAgentPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        inviteAgentPopupWindow.setOnDismissListener(new PoponDismissListener());
        RecyclerView popupwindow_category_rv = statusView.findViewById(R.id.popupwindow_category_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        popupwindow_category_rv.setLayoutManager(linearLayoutManager);
        // Each row shows only the agent's name on its checkbox; the select flag set in the click
        // handler is stored on the beans, and this convert does not read it.
        BaseQuickAdapter<InviteAgentBean, BaseViewHolder> inviteAgentAdapter = new BaseQuickAdapter<InviteAgentBean, BaseViewHolder>(R.layout.item_classification_screening, inviteAgentList) {

            @Override
            protected void convert(BaseViewHolder helper, InviteAgentBean item) {
                CheckBox checkBox = helper.getView(R.id.item_classification_screening_check);
                checkBox.setText(item.getName());
            }
        };
        popupwindow_category_rv.setAdapter(inviteAgentAdapter);
        inviteAgentAdapter.notifyDataSetChanged();
        inviteAgentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same swap as in the store list, using inviteAgentPosition to find the row to
                // clear.
                inviteAgentList.get(inviteAgentPosition).setSelect(false);
                inviteAgentList.get(position).setSelect(true);
                inviteAgentPosition = position;
                inviteAgentAdapter.notifyDataSetChanged();
                // The agent's id becomes a filter, then the list reloads from page 1 and the popup
                // closes.
                inviteAgentId = inviteAgentList.get(position).getId();
                page = 1;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), "" + page, allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
                inviteAgentPopupWindow.dismiss();
            }
        });
    }

    /*popwindow消失事件*/
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Shared by the store, agent and income type popups; unchecking all four boxes makes
         * whichever one was checked run its listener, which hides the matte.
         */
        @Override
        public void onDismiss() {
            // This restores full window opacity and removes the dim flag through backgroundAlpha.
            backgroundAlpha(1.0f);
            franchisee_cumulative_income_franchise_store_check.setChecked(false);
            franchisee_cumulative_income_period_check.setChecked(false);
            franchisee_cumulative_income_income_type_check.setChecked(false);
            franchisee_cumulative_income_agent_check.setChecked(false);
        }
    }


    private void initPeriod() {
        // The period popup differs from the others: its own dismiss listener both resets the
        // checkbox and decides whether a new date range is applied.
        View statusView = getLayoutInflater().inflate(R.layout.popupwindow_period, null);
        periodPopupWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        periodPopupWindow.setTouchable(true);
        periodPopupWindow.setOutsideTouchable(true);
        periodPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Closing the period popup is what applies the date range. It is applied only when both
        // dates are picked and the start is not later than the end; otherwise a toast is
        // shown and the earlier range stays in use.
        periodPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The window is restored and the box unchecked on every dismissal, whether or not
                // the range is then applied.
                backgroundAlpha(1f);
                franchisee_cumulative_income_period_check.setChecked(false);
                if (start_time == null || start_time.equals("")) {
                    ArtUtils.makeText(FranchiseeCumulativeIncomeActivity.this, "开始时间未选择");
                } else if (end_time == null || end_time.equals("")) {
                    ArtUtils.makeText(FranchiseeCumulativeIncomeActivity.this, "结束时间未选择");

                } else {
                    // The two pending dates are converted through TimeUtil.getTime with the
                    // yyyy-MM-dd pattern and compared as numbers; equal dates pass, so a range of
                    // a single day is accepted.
                    if (Long.parseLong(TimeUtil.getTime(start_time, "yyyy-MM-dd")) <= Long.parseLong(TimeUtil.getTime(end_time, "yyyy-MM-dd"))) {
                        // Only at this point do the pending picks become the range sent with this
                        // request and with later refresh or load-more requests.
                        startTime = start_time;
                        endTime = end_time;
                        try {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            SimpleDateFormat format_PickerView = new SimpleDateFormat("yyyy-MM-dd");
                            // The wheel is moved back to the start date, so a reopened popup shows
                            // the range's start.
                            calendar.setTime(format_PickerView.parse(start_time));
                            if (pvPeriod != null) {
                                pvPeriod.setDate(calendar);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The new range reloads from page 1, which makes setData clear the list
                        // first.
                        page = 1;
                        mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), "" + page, allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
                    } else {
                        ArtUtils.makeText(FranchiseeCumulativeIncomeActivity.this, "结束时间不能早于开始时间");
                    }
                }
            }
        });
        //日期选择
        LinearLayout popupwindow_period_ll = statusView.findViewById(R.id.popupwindow_period_ll);
        // The picker is embedded in popupwindow_period_ll through setDecorView and shows only
        // year, month and day wheels with empty labels. The dates are read from the change
        // listener below as the wheel turns.
        pvPeriod = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_period_options2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout adds two radio tabs, start and end, which decide which pending
                // date the wheel edits.
                RadioGroup rg_time = v.findViewById(R.id.rg_time);
                RadioButton rb_start = v.findViewById(R.id.rb_start);
                RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                // The start tab is active when the picker is first built, matching the initial
                // selectTimeType of "1".
                rb_start.setChecked(true);
                rb_start.setTextSize(15);
                rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_start:
                                // Switching to the start tab makes wheel changes write start_time,
                                // enlarges its label and, if a start date was picked before, turns
                                // the wheel to it.
                                selectTimeType = "1";
                                rb_start.setTextSize(15);
                                rb_finish.setTextSize(14);
                                Calendar calendar;
                                if (start_time != null && !start_time.equals("")) {
                                    try {
                                        calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        SimpleDateFormat format_PickerView = new SimpleDateFormat("yyyy-MM-dd");
                                        calendar.setTime(format_PickerView.parse(start_time));
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(calendar);

                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case R.id.rb_finish:
                                // The end tab works the same way for end_time; if no end date was
                                // picked yet, the wheel stays where it is.
                                selectTimeType = "2";
                                rb_start.setTextSize(14);
                                rb_finish.setTextSize(15);
                                Calendar calendarEnd;
                                if (end_time != null && !end_time.equals("")) {
                                    try {
                                        calendarEnd = Calendar.getInstance();
                                        calendarEnd.setTime(new Date());
                                        SimpleDateFormat format_PickerView = new SimpleDateFormat("yyyy-MM-dd");
                                        calendarEnd.setTime(format_PickerView.parse(end_time));
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(calendarEnd);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // The same yyyy-MM-dd pattern as the parsing elsewhere in this class, so
                        // the pending strings can be parsed back for the wheel and for the range
                        // check.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        switch (selectTimeType) {
                            case "1":
                                // Only the side chosen by the active tab is updated; a date that
                                // is never turned on the wheel stays empty, and the dismiss check
                                // then shows its toast.
                                start_time = format.format(date);
                                break;
                            case "2":
                                end_time = format.format(date);
                                break;
                            default:
                                break;
                        }
                    }
                }).setDecorView(popupwindow_period_ll)
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setDividerColor(0xFFE6E6E6)
                .build();
        // The picker is shown inside its decor view right away, so it is already in place whenever
        // the period popup opens.
        pvPeriod.show(false);
    }


    /*收益类型*/
    private void initIncomeType() {
        // This popup is built once in initData, because its choices are fixed radio buttons in the
        // layout.
        View statusView = getLayoutInflater().inflate(R.layout.popup_windows_income_type, null);
        incomeTypePopupWindow = new PopupWindow(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        incomeTypePopupWindow.setTouchable(true);
        incomeTypePopupWindow.setOutsideTouchable(true);
        incomeTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        incomeTypePopupWindow.setOnDismissListener(new PoponDismissListener());
        RadioGroup popup_windows_income_type_rg = statusView.findViewById(R.id.popup_windows_income_type_rg);
        RadioButton income_type_store_consumption_rb = statusView.findViewById(R.id.income_type_store_consumption_rb);
        RadioButton income_type_franchise_consumption_rb = statusView.findViewById(R.id.income_type_franchise_consumption_rb);
        RadioButton income_type_new_franchisee_rb = statusView.findViewById(R.id.income_type_new_franchisee_rb);
        RadioButton income_type_franchisee_renewal_rb = statusView.findViewById(R.id.income_type_franchisee_renewal_rb);
        RadioButton income_type_complaint_charge_rb = statusView.findViewById(R.id.income_type_complaint_charge_rb);
        RadioButton income_type_subordinate_franchise_consumption_rb = statusView.findViewById(R.id.income_type_subordinate_franchise_consumption_rb);
        // Here a null or empty gradeId also counts as grade 1 and hides the three
        // franchise-related types, unlike the agent row in initData, which treats only "1" that
        // way.
        if (gradeId == null || gradeId.equals("") || gradeId.equals("1")) {
            income_type_franchise_consumption_rb.setVisibility(View.GONE);
            income_type_new_franchisee_rb.setVisibility(View.GONE);
            income_type_franchisee_renewal_rb.setVisibility(View.GONE);
        } else {
            income_type_franchise_consumption_rb.setVisibility(View.VISIBLE);
            income_type_new_franchisee_rb.setVisibility(View.VISIBLE);
            income_type_franchisee_renewal_rb.setVisibility(View.VISIBLE);
        }
        // RadioGroup reports only a change of selection, so tapping the type that is already
        // selected sends no request and leaves the popup open.
        popup_windows_income_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Each button maps to a fixed type code sent to the presenter: 0, 2, 3, 4, 5
                    // or 6 as listed; an id not listed leaves type unchanged but still reloads.
                    case R.id.income_type_store_consumption_rb:
                        type = "0";
                        break;
                    case R.id.income_type_franchise_consumption_rb:
                        type = "2";
                        break;
                    case R.id.income_type_new_franchisee_rb:
                        type = "3";
                        break;
                    case R.id.income_type_franchisee_renewal_rb:
                        type = "4";
                        break;
                    case R.id.income_type_subordinate_franchise_consumption_rb:
                        type = "5";
                        break;
                    case R.id.income_type_complaint_charge_rb:
                        type = "6";
                        break;
                    default:
                        break;
                }
                // Like the other filters, a type change restarts from page 1 with all the other
                // current filter values.
                page = 1;
                mPresenter.getTotalEarningsDetails(Message.obtain(FranchiseeCumulativeIncomeActivity.this, "msg"), "" + page, allianceBusinessId, startTime, endTime, type, myAllianceBusinessId, inviteAgentId);
                // Dismissing runs PoponDismissListener, which unchecks the income type box and
                // hides the matte.
                incomeTypePopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the window's alpha and sets the dim flag to match, then writes the attributes
        // back, since changing lp alone does not update the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Only an alpha of exactly 1 clears FLAG_DIM_BEHIND; any other value, for example 0.5,
        // adds the flag.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

}
