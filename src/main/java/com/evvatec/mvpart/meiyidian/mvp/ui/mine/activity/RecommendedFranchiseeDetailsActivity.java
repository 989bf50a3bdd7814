/*
 * Shows a paged list of earnings records for the logged-in user, under a header with a total money
 * amount and a number, and lets the user filter it by a start and end date. Every fetch goes
 * through the presenter's getEarningsDetails with a page number, a date pair, the user id and "1".
 * A successful result comes back to handleMessage with what 0; a failed one reaches showMessage.
 * The first load, pull-to-refresh, load-more and the picker's submit button all share the page
 * counter, the mData list and the submitted date pair.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.RecommendedFranchiseeDetailsPresenter;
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
 * Serves as the MVP view for the presenter and as the click handler for the back image and the
 * filter text in the title bar.
 */
public class RecommendedFranchiseeDetailsActivity extends BaseActivity<RecommendedFranchiseeDetailsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @BindView(R.id.recommended_franchisee_details_money_tv)
    TextView recommended_franchisee_details_money_tv;
    @BindView(R.id.recommended_franchisee_details_number_tv)
    TextView recommended_franchisee_details_number_tv;
    @BindView(R.id.recommended_franchisee_details_srl)
    SmartRefreshLayout recommended_franchisee_details_srl;
    @BindView(R.id.recommended_franchisee_details_rv)
    RecyclerView recommended_franchisee_details_rv;

    /**
     * Built over mData in initData; handleMessage changes that list in place and then calls
     * notifyDataSetChanged instead of assigning a new list.
     */
    private RecommendedRegisteredAdapter recommendedRegisteredAdapter;
    private TimePickerView pvTime;
    private List<EarningsBean> mData = new ArrayList<>();
    private EarningsDetailsBean earningsDetailsBean;
    /**
     * Counts from 1. Load-more raises it before sending the request, and showMessage or
     * handleMessage lowers it again when that request fails or brings back no records.
     */
    private int page = 1;
    /**
     * Tells onTimeSelectChanged which date to write. Only "1" and "2" are handled, and any other
     * value would make wheel moves change nothing.
     */
    private String selectType = "1";//上次选择了开始时间-1，上次选择了结束时间-2
    /**
     * Both dates stay empty until the picker wheel moves while that tab is active. The submit
     * button refuses to run while either is empty. Refresh and load-more use the last submitted
     * pair.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * These hold the last pair accepted by the submit button. They differ from startTime and
     * endTime, which change whenever the wheel moves, so a refresh after the user spins the wheel
     * without submitting still uses the old filter.
     */
    private String queryStartTime = "";
    private String queryEndTime = "";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recommended_franchisee_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("推荐加盟商详情");
        title_right_text.setText("时间筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this,R.color.color_666666));
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(recommended_franchisee_details_rv,new LinearLayoutManager(this));
        recommendedRegisteredAdapter = new RecommendedRegisteredAdapter(mData,this,"1");
        recommended_franchisee_details_rv.setAdapter(recommendedRegisteredAdapter);
        // First load uses page 1 with both dates empty. Every call passes the award type "1" as
        // the last argument.
        mPresenter.getEarningsDetails(Message.obtain(this,"msg"),page+"",startTime,endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
        // onClick shows the picker only when pvTime is not null, so the filter button does nothing
        // until this call has built it.
        initTime();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        recommended_franchisee_details_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page. If the request fails or the page is empty, the counter
                // is lowered again so that the same page is asked for next time.
                page++;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedFranchiseeDetailsActivity.this,"msg"),page+"",queryStartTime,queryEndTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page back at 1, handleMessage clears mData before adding the new records,
                // so the list is replaced instead of appended to.
                page = 1;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedFranchiseeDetailsActivity.this,"msg"),page+"",queryStartTime,queryEndTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
            }
        });

    }
    private void initTime() {
        // The picked dates are not read here; they are captured by the change listener and the
        // custom submit button below.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                        final RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                        final RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);
                        // The start tab is active when the layout is built, which matches the
                        // initial selectType of "1". Text size 15 marks the active tab and 14 the
                        // inactive one.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId){
                                    case R.id.rb_start:
                                        //上次选择了开始时间
                                        selectType = "1";
                                        rb_start.setTextSize(15);
                                        rb_finish.setTextSize(14);
                                        //初始化时间
                                        if (startTime != null && !startTime.equals("")){
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(new Date());
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                calendar.setTime(sdf.parse(startTime));
                                                pvTime.setDate(calendar);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        break;
                                    case R.id.rb_finish:
                                        //初始化时间
                                        selectType = "2";
                                        rb_start.setTextSize(14);
                                        rb_finish.setTextSize(15);
                                        // Does the same for the end date. When the end date is
                                        // still empty, the wheel keeps showing the start date
                                        // until it is moved.
                                        if (endTime != null && ! endTime.equals("")){
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(new Date());
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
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

                        //确定按钮
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both dates must be set before a query is sent; the first empty
                                // one produces a toast and the dialog stays open.
                                if (startTime != null && ! startTime.equals("")){

                                }else {
                                    ArtUtils.makeText(RecommendedFranchiseeDetailsActivity.this,"请选择开始时间");
                                    return;
                                }
                                if (endTime != null && ! endTime.equals("")){

                                }else {
                                    ArtUtils.makeText(RecommendedFranchiseeDetailsActivity.this,"请选择结束时间");
                                    return;
                                }

                                // Resets the dialog to the start tab for its next opening. If the
                                // end tab was active, this fires onCheckedChanged, which sets
                                // selectType back to "1" so the next wheel move edits the start
                                // date.
                                rb_start.setChecked(true);
                                rb_start.setTextSize(15);
                                try {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(new Date());
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    calendar.setTime(sdf.parse(startTime));
                                    pvTime.setDate(calendar);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Setting the page and the query pair before the request means
                                // that later refreshes and load-mores reuse this filter, and that
                                // handleMessage replaces the old rows.
                                page = 1;
                                queryStartTime = startTime;
                                queryEndTime = endTime;
                                mPresenter.getEarningsDetails(Message.obtain(RecommendedFranchiseeDetailsActivity.this,"msg"),page+"",startTime,endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Formats the date as yyyy-MM-dd, the same pattern the tab switch and the
                        // submit button parse, so the stored string can be read back into the
                        // wheel.
                        switch (selectType){
                            case "1":
                                //选择的是开始时间
                                SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
                                startTime = sdfStart.format(date);

                                break;
                            case "2":
                                //选择的是结束时间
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
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .setDividerColor(0xFFE6E6E6)
                .build();

    }
    @Nullable
    @Override
    public RecommendedFranchiseeDetailsPresenter obtainPresenter() {
        return new RecommendedFranchiseeDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Handles the failure path. Besides showing the text, it closes whichever refresh or
        // load-more animation is still running.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // A failed load-more gives back its page increment. For example, if page 3 fails the
        // counter returns to 2, and the next load-more asks for 3 again. The check against 1 keeps
        // the page from dropping below 1.
        if (recommended_franchisee_details_srl.getState() == RefreshState.Loading){
            if (page != 1) {
                page--;
            }
            recommended_franchisee_details_srl.finishLoadMore();
        }
        if (recommended_franchisee_details_srl.getState() == RefreshState.Refreshing){
            recommended_franchisee_details_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0, the successful earnings response, is handled; any other value is ignored.
        switch (message.what){
            case 0:
                // Stops the refresh or load-more animation before the data is applied, whichever
                // of the two started this request.
                if (recommended_franchisee_details_srl.getState() == RefreshState.Loading){
                    recommended_franchisee_details_srl.finishLoadMore();
                }
                if (recommended_franchisee_details_srl.getState() == RefreshState.Refreshing){
                    recommended_franchisee_details_srl.finishRefresh();
                }
                earningsDetailsBean = (EarningsDetailsBean) message.obj;
                if (page == 1){
                    mData.clear();
                }
                // An empty page after the first one means there is no more data, so the increment
                // is undone. For example, if page 4 comes back empty the counter returns to 3.
                // Null records also skip the addAll below.
                if (earningsDetailsBean.getEarningsDetails().getRecords() == null || earningsDetailsBean.getEarningsDetails().getRecords().size() == 0){
                    if (page != 1){
                        page--;
                    }
                }
                if (earningsDetailsBean.getEarningsDetails().getRecords() != null){
                    mData.addAll(earningsDetailsBean.getEarningsDetails().getRecords());
                }
                recommendedRegisteredAdapter.notifyDataSetChanged();
                // The header is rewritten from the invite figures on every successful response,
                // including appended pages.
                recommended_franchisee_details_money_tv.setText("¥"+earningsDetailsBean.getInviteNumber().getTotalMoney());
                recommended_franchisee_details_number_tv.setText(earningsDetailsBean.getInviteNumber().getNumber());
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // pvTime is created in initTime during initData.
                if(pvTime!=null){
                    pvTime.show();
                }
                break;
        }
    }
}
