/*
 * Shows the earnings detail screen for recommended registrations, with totals at the top, a paged
 * list of records, and a date-range picker opened from the title bar. initData binds the adapter
 * to mData, requests page 1 with empty dates, builds the picker and then wires the listeners.
 * handleMessage treats what 0 as a page of records and fills the list and totals, while
 * showMessage shows a text and closes any pending load-more or refresh. The refresh callbacks, the
 * picker callbacks and these two handlers all share page, the date strings and selectType.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.RecommendedRegisteredDetailsPresenter;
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
 * 推荐注册用户收益详情
 */
public class RecommendedRegisteredDetailsActivity extends BaseActivity<RecommendedRegisteredDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.recommended_registered_details_money_tv)
    TextView recommended_registered_details_money_tv;
    @BindView(R.id.recommended_registered_details_number_tv)
    TextView recommended_registered_details_number_tv;
    @BindView(R.id.recommended_registered_vip_number_tv)
    TextView recommended_registered_vip_number_tv;
    @BindView(R.id.recommended_registered_details_srl)
    SmartRefreshLayout recommended_registered_details_srl;
    @BindView(R.id.recommended_registered_details_rv)
    RecyclerView recommended_registered_details_rv;

    /**
     * Holds the most recent response and is replaced on each what-0 message.
     */
    private EarningsDetailsBean earningsDetailsBean;

    /**
     * The adapter was built with this exact list, so it is only changed in place (cleared and
     * appended) and never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<EarningsBean> mData = new ArrayList<>();
    private RecommendedRegisteredAdapter recommendedRegisteredAdapter;
    /**
     * The 1-based page last requested. Load-more increments it before sending, and the handlers
     * step it back when that page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Says which end of the range the wheel is editing: "1" is the start and "2" is the end. The
     * radio group sets it and the wheel change listener reads it.
     */
    private String selectType = "1";
    /**
     * Passed to the adapter and to the initial, refresh and load-more requests.
     */
    private String type = "0";
    private TimePickerView pvTime;
    /**
     * Both dates are "yyyy-MM-dd" strings, and an empty string means not chosen yet. They hold the
     * wheel's values; refresh and load-more use the last submitted pair, so until a date is
     * submitted the list loads with empty dates.
     */
    private String startTime = "";
    private String endTime = "";
    private String queryStartTime = "";
    private String queryEndTime = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recommended_registered_details; //返回当前的布局资源Id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("推荐注册用户详情");
        title_right_text.setText("时间筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(recommended_registered_details_rv, new LinearLayoutManager(this));
        recommendedRegisteredAdapter = new RecommendedRegisteredAdapter(mData, this, type);
        recommended_registered_details_rv.setAdapter(recommendedRegisteredAdapter);

        //加载数据
        mPresenter.getEarningsDetails(Message.obtain(this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), type);

        //时间筛选
        initTime();

        // Listeners are attached after initTime so that pvTime exists by the time the title text
        // can be tapped.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        //刷新
        recommended_registered_details_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //加载
                page++;
                // Sends the incremented page with the last submitted range. If showMessage arrives
                // during this load, it steps page back again.
                mPresenter.getEarningsDetails(Message.obtain(RecommendedRegisteredDetailsActivity.this, "msg"), page + "", queryStartTime, queryEndTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新
                page = 1;
                // Restarts at page 1, so handleMessage clears mData before adding the new records
                // instead of appending them.
                mPresenter.getEarningsDetails(Message.obtain(RecommendedRegisteredDetailsActivity.this, "msg"), page + "", queryStartTime, queryEndTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), type);
            }
        });
    }

    /**
     * 时间筛选
     */
    private void initTime() {
        // The selection is not read here. Dates are recorded as the wheel scrolls through the
        // change listener below and are confirmed by the layout's own tv_finish button.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies the confirm button and the start and end
                        // radio buttons that decide which date the wheel edits.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);

                        // Opens on the start tab to match selectType's initial "1". The active tab
                        // is drawn at size 15 and the other at 14.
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
                                        // Switching tabs moves the wheel to that end's saved date
                                        // so it can be seen and changed. If nothing is saved yet,
                                        // the wheel stays where it was.
                                        if (startTime != null && !startTime.equals("")) {
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(new Date());
                                                SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
                                                // A malformed string throws ParseException, and the
                                                // wheel is then left unchanged.
                                                calendar.setTime(sdfStart.parse(startTime));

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
                                        if (endTime != null && !endTime.equals("")) {
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(new Date());
                                                SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
                                                calendar.setTime(sdfStart.parse(endTime));

                                                pvTime.setDate(calendar);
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

                        //监听确定选择按钮
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both ends must be set, otherwise a toast names the missing one
                                // and the picker stays open. A date only counts once the wheel has
                                // scrolled on its tab, so submitting without moving the wheel on
                                // the end tab leaves endTime empty.
                                if (startTime != null && !startTime.equals("")) {
                                    if (endTime != null && !endTime.equals("")) {
                                        // Returns the picker to the start tab and start date, so
                                        // the next opening begins there. setChecked fires
                                        // onCheckedChanged only if the tab actually changes, so
                                        // setDate is called here as well.
                                        rb_start.setChecked(true);
                                        rb_start.setTextSize(15);
                                        try {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());
                                            SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
                                            calendar.setTime(sdfStart.parse(startTime));
                                            pvTime.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        //开始加载数据
                                        page = 1;
                                        // Copies the pair so that later refresh and load-more keep
                                        // using this range, even if the wheel is moved afterwards
                                        // without submitting.
                                        queryStartTime = startTime;
                                        queryEndTime = endTime;
                                        mPresenter.getEarningsDetails(Message.obtain(RecommendedRegisteredDetailsActivity.this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");

                                        pvTime.dismiss();
                                    } else {
                                        ArtUtils.makeText(RecommendedRegisteredDetailsActivity.this, "请选择结束时间");
                                    }
                                } else {//未选择开始时间
                                    ArtUtils.makeText(RecommendedRegisteredDetailsActivity.this, "请选择开始时间");
                                }
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Formats the wheel's date as "yyyy-MM-dd" and stores it in whichever end
                        // selectType names.
                        switch (selectType) {
                            case "1":
                                SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
                                startTime = sdfStart.format(date);
                                break;
                            case "2":
                                SimpleDateFormat sdfFinish = new SimpleDateFormat("yyyy-MM-dd");
                                endTime = sdfFinish.format(date);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false)
                .setDividerColor(0xFFE6E6E6)
                .build();
    }

    @Override
    @Nullable
    public RecommendedRegisteredDetailsPresenter obtainPresenter() {
        // Builds the presenter from the application component taken from this context.
        return new RecommendedRegisteredDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A message during load-more means that page was not delivered. page is stepped back, but
        // not below 1, so the next pull asks for the same page again. For example, if page 3
        // fails, page returns to 2 and the next pull requests 3.
        if (recommended_registered_details_srl.getState() == RefreshState.Loading) {
            if (page != 1) {
                page--;
            }
            recommended_registered_details_srl.finishLoadMore();
        }
        // Also closes a pending refresh so its header stops spinning.
        if (recommended_registered_details_srl.getState() == RefreshState.Refreshing) {
            recommended_registered_details_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. Its obj is cast to EarningsDetailsBean, so any other type would
        // throw here.
        switch (message.what) {
            case 0:
                // Closes the footer or header first so progress stops even when the page is empty.
                if (recommended_registered_details_srl.getState() == RefreshState.Loading) {
                    recommended_registered_details_srl.finishLoadMore();
                }
                if (recommended_registered_details_srl.getState() == RefreshState.Refreshing) {
                    recommended_registered_details_srl.finishRefresh();
                }

                earningsDetailsBean = (EarningsDetailsBean) message.obj;

                // Page 1 (initial load, refresh or submit) replaces the list, and later pages
                // append to it.
                if (page == 1) {
                    mData.clear();
                }
                // An empty later page steps page back so the next load-more retries it rather than
                // skipping ahead. For example, if page 4 is empty, page becomes 3 and the next
                // pull asks for 4 again. An empty page 1 just leaves the list empty.
                if (earningsDetailsBean.getEarningsDetails().getRecords() == null || earningsDetailsBean.getEarningsDetails().getRecords().size() == 0) {
                    if (page != 1) {
                        page -= 1;
                    }
                }
                if (earningsDetailsBean.getEarningsDetails().getRecords() != null) {
                    mData.addAll(earningsDetailsBean.getEarningsDetails().getRecords());
                }

                // A full redraw, because the list may have been cleared as well as appended.
                recommendedRegisteredAdapter.notifyDataSetChanged();

                // The header totals are taken from every response, so they follow the latest
                // request's range.
                recommended_registered_details_money_tv.setText("¥" + earningsDetailsBean.getInviteNumber().getTotalMoney());
                recommended_registered_details_number_tv.setText(earningsDetailsBean.getInviteNumber().getNumber());
                recommended_registered_vip_number_tv.setText("已有" + earningsDetailsBean.getInviteNumber().getVipNumber() + "人成为VIP");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the filter text are registered with this listener.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // Guards against a tap before initTime has built the picker.
                if(pvTime!=null){
                    pvTime.show();
                }
                break;
        }
    }
}
