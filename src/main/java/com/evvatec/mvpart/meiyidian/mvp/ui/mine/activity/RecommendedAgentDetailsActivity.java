/*
 * Shows the current user's recommended-agent earnings as a paged list in a pull-to-refresh
 * RecyclerView, with a total amount and a count above it. initData requests page 1 with no date
 * bounds, then initTime builds a date picker. Moving the picker's wheels writes startTime or
 * endTime, depending on the radio button checked in the picker layout; its submit button copies
 * that pair into queryStartTime/queryEndTime and reloads page 1. Refresh and load-more reuse the
 * query pair and share the page counter. Responses arrive in handleMessage, which fills mData (the
 * same list the adapter shows) and stops the refresh layout; showMessage also stops it on the
 * error path.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.RecommendedAgentDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter.RecommendedRegisteredAdapter;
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
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 推荐代理商详情
 */
public class RecommendedAgentDetailsActivity extends BaseActivity<RecommendedAgentDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.recommended_agent_details_money_tv)
    TextView recommended_agent_details_money_tv;//推荐代理商总
    @BindView(R.id.recommended_agent_details_number_tv)
    TextView recommended_agent_details_number_tv;//推荐代理商数
    @BindView(R.id.recommended_agent_details_srl)
    SmartRefreshLayout recommended_agent_details_srl;//刷新控件
    @BindView(R.id.recommended_agent_details_rv)
    RecyclerView recommended_agent_details_rv;//列表

    private RecommendedRegisteredAdapter recommendedRegisteredAdapter;//适配器
    private EarningsDetailsBean earningsDetailsBean;//收益详情
    /**
     * The adapter is given this same list instance, so it has to be changed in place with
     * clear/addAll rather than reassigned, or the adapter keeps showing the old list.
     */
    private List<EarningsBean> mData = new ArrayList<>();//时间筛选后总的list数据源

    /**
     * Incremented before a load-more request and decremented again by showMessage or by an empty
     * later page, so it stays on the last page that returned records.
     */
    private int page = 1;//默认进页面是第一页
    private TimePickerView pvTime;//时间筛选器
    /**
     * "1" makes wheel changes write startTime and "2" makes them write endTime; the radio group
     * inside the picker layout switches between the two.
     */
    private String selectType = "1";//设置全局变量 选择时间类型 （条件为开始和结束 默认为开始）
    /**
     * An empty string means no date bound. Once set, the value has the yyyy-MM-dd form produced by
     * the wheel listener. Refresh and load-more use the last submitted pair.
     */
    private String startTime = "";//设置全局变量开始时间
    private String endTime = "";//设置全局变量结束时间
    /**
     * The range sent by the last valid submit, kept apart from startTime/endTime so that moving
     * the wheels without submitting does not change what refresh and load-more request.
     */
    private String queryStartTime = "";
    private String queryEndTime = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recommended_agent_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("推荐代理商详情");
        title_right_text.setText("时间筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(recommended_agent_details_rv, new LinearLayoutManager(this));//收益详情适配器
        recommendedRegisteredAdapter = new RecommendedRegisteredAdapter(mData, this, "2");
        recommended_agent_details_rv.setAdapter(recommendedRegisteredAdapter);

        // startTime and endTime are still empty here, so the first page is requested without date
        // bounds; the result comes back through handleMessage.
        mPresenter.getEarningsDetails(Message.obtain(this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2");//推荐代理商详细数据

        // Only builds the picker; it is shown later from onClick when the title's right text is
        // tapped.
        initTime();//调用方法获取时间选择器
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);

        //下拉刷新上拉加载监听
        recommended_agent_details_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: while page is 2, a pull-up requests page 3; if that request fails or
                // returns no records, the counter goes back to 2.
                page++;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedAgentDetailsActivity.this, "msg"), page + "", queryStartTime, queryEndTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page to 1 makes handleMessage clear mData before adding the response, so
                // a refresh replaces the list instead of appending to it.
                page = 1;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedAgentDetailsActivity.this, "msg"), page + "", queryStartTime, queryEndTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2");
            }
        });
    }

    /**
     * 时间筛选
     */
    private void initTime() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {//加入时间段控制
                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        RadioGroup rg_time = v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = v.findViewById(R.id.rb_finish);

                        // The start button is preselected to match selectType's initial "1"; the
                        // larger text size marks whichever button is active.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);


                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb_start:
                                        selectType = "1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);

                                        // Scrolls the wheels back to the stored start date so
                                        // switching tabs shows what was picked; it parses with the
                                        // same yyyy-MM-dd pattern that onTimeSelectChanged uses to
                                        // write the value.
                                        if (startTime != null && !startTime.equals("")) {//有选择开始时间滚动到开始时间
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());// 把当前时间赋给日历
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                            try {
                                                calendar.setTime(sdf.parse(startTime));
                                                pvTime.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case R.id.rb_finish:
                                        selectType = "2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);

                                        // Same restore as the start branch, using the stored end
                                        // date.
                                        if (endTime != null && !endTime.equals("")) {//有选择结束时间滚动到结束时间
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());// 把当前时间赋给日历
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                            try {
                                                calendar.setTime(sdf.parse(endTime));
                                                pvTime.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        break;
                                }
                            }
                        });

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Submits only when both dates are set; otherwise a toast names
                                // the missing date and the picker stays open. Example: start
                                // picked, end still empty, gives the end-time toast.
                                if (startTime != null && !startTime.equals("")) {
                                    if (endTime != null && !endTime.equals("")) {
                                        // Resets the picker to the start tab and start date so the
                                        // next opening begins there; if the end tab was checked,
                                        // setChecked fires the radio listener, which sets
                                        // selectType back to "1".
                                        rb_start.setChecked(true);
                                        rb_start.setTextSize(15);

                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());// 把当前时间赋给日历
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                        try {
                                            calendar.setTime(sdf.parse(startTime));
                                            pvTime.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        //请求数据
                                        page = 1;
                                        // The query pair changes only here, after both dates are
                                        // present, so later refresh and load-more requests reuse
                                        // this range.
                                        queryStartTime = startTime;
                                        queryEndTime = endTime;
                                        mPresenter.getEarningsDetails(Message.obtain(RecommendedAgentDetailsActivity.this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "2");//推荐代理商详细数据
                                        pvTime.dismiss();
                                    } else {
                                        ArtUtils.makeText(RecommendedAgentDetailsActivity.this, "请选择结束时间");
                                    }
                                } else {
                                    ArtUtils.makeText(RecommendedAgentDetailsActivity.this, "请选择开始时间");
                                }
                            }
                        });

                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // This runs as the wheels move, not only on submit, so the field for the
                        // active tab holds the date last shown on the wheels.
                        switch (selectType) {
                            case "1"://选择开始时间
                                SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
                                startTime = sdfStart.format(date);
                                break;
                            case "2"://选择结束时间
                                SimpleDateFormat sdfFinish = new SimpleDateFormat("yyyy-MM-dd");
                                endTime = sdfFinish.format(date);
                                break;
                        }
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2)
                .isCenterLabel(false)
                .setDividerColor(0xFFE6E6E6)
                .build();
    }

    /**
     * 创建Presenter
     */
    @Nullable
    @Override
    public RecommendedAgentDetailsPresenter obtainPresenter() {
        return new RecommendedAgentDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 消息提示
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // This is the error path: a pending load-more decrements page so that the same page number
        // is requested on the next pull-up, and both finish calls stop indicators that
        // handleMessage would otherwise have ended.
        if (recommended_agent_details_srl.getState() == RefreshState.Loading) {//防止页面刷新或上拉加载卡死
            page--;
            recommended_agent_details_srl.finishLoadMore();
        }
        if (recommended_agent_details_srl.getState() == RefreshState.Refreshing) {//防止页面刷新或上拉加载卡死
            recommended_agent_details_srl.finishRefresh();
        }
    }

    /**
     * 获取页面数据
     *
     * @param msg
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        // Only what == 0 is handled; any other code is ignored.
        switch (msg.what) {
            case 0:
                // Stops whichever gesture, load-more or refresh, triggered this response before
                // the data is applied.
                if (recommended_agent_details_srl.getState() == RefreshState.Loading) {//防止页面刷新或上拉加载卡死
                    recommended_agent_details_srl.finishLoadMore();
                }
                if (recommended_agent_details_srl.getState() == RefreshState.Refreshing) {//防止页面刷新或上拉加载卡死
                    recommended_agent_details_srl.finishRefresh();
                }
                earningsDetailsBean = (EarningsDetailsBean) msg.obj;
                // Page 1 comes from the first load, a refresh or a submit, all of which replace
                // the list; later pages are appended.
                if (page == 1) {//第一页时清空旧数据
                    mData.clear();
                }
                // A null or empty page after the first rolls the counter back. Example: page 4
                // comes back empty, so page becomes 3 and the next pull-up asks for page 4 again
                // instead of moving past it.
                if (earningsDetailsBean.getEarningsDetails().getRecords() != null && earningsDetailsBean.getEarningsDetails().getRecords().size() != 0) {//服务器有数据
                } else {//服务器无数据
                    if (page != 1) {
                        page--;
                    }
                }
                // A null record list adds nothing, but the adapter is still notified so that a
                // cleared first page shows as empty.
                if (earningsDetailsBean.getEarningsDetails().getRecords() != null) {
                    mData.addAll(earningsDetailsBean.getEarningsDetails().getRecords());//保存数据
                }
                recommendedRegisteredAdapter.notifyDataSetChanged();


                // The total and count are overwritten from every response, including appended
                // pages.
                recommended_agent_details_money_tv.setText("¥" + earningsDetailsBean.getInviteNumber().getTotalMoney());
                recommended_agent_details_number_tv.setText(earningsDetailsBean.getInviteNumber().getNumber());
                break;
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img://返回
                this.finish();
                break;
            case R.id.title_right_text://时间筛选
                // The null check covers a tap that arrives before initTime has built the picker.
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
        }
    }
}
