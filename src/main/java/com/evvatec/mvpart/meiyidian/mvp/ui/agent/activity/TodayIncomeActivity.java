/*
 * Shows a day's earnings total, a record count and a paged list of earnings records for whichever
 * role ids arrive in the launching intent. initData reads six ids and asks TodayIncomePresenter
 * for page 1 once for each non-empty id. Pull-to-refresh resets page to 1, and load-more advances
 * it, with the same per-id requests. Replies come back through handleMessage, which stores the
 * bean and hands it to setData to render. The page counter and the mData list are shared by the
 * listeners, setData and showMessage, and together they decide whether a reply replaces or extends
 * the list.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DayEarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.TodayIncomePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.TodayIncomeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class TodayIncomeActivity extends BaseActivity<TodayIncomePresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.today_income_srl)
    SmartRefreshLayout today_income_srl;
    @BindView(R.id.today_income_day_total_tv)
    TextView today_income_day_total_tv;
    @BindView(R.id.today_income_day_number_tv)
    TextView today_income_day_number_tv;
    @BindView(R.id.today_income_rv)
    RecyclerView today_income_rv;

    /**
     * Last reply from the presenter; null until the first message with what 0 arrives, and setData
     * assumes it is set.
     */
    private DayEarningsDetailsBean dayEarningsDetailsBean;
    /**
     * The adapter is given this same list instance, so setData edits it in place and only notifies
     * the adapter, never replacing the reference.
     */
    private List<DayEarningsBean> mData = new ArrayList<>();
    private TodayIncomeAdapter todayIncomeAdapter;
    /*关联的ID*/
    private String allianceBusinessId = "";
    /**
     * These start as "" but initData overwrites them with getStringExtra, which yields null for an
     * absent extra; every use therefore checks both null and empty.
     */
    private String agentId = "";
    private String supervisorId = "";
    private String newRoleId = "";
    private String regionalManagerId = "";
    private String otherRoleUserId = "";

    /**
     * 1-based page number, sent to the presenter as a string: page 2 becomes "2".
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_today_income;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any of the six ids may be missing from the intent and come back null.
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        agentId = getIntent().getStringExtra("agentId");
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        title_center_text.setText("今日收益");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(today_income_rv,new LinearLayoutManager(this));
        // The adapter reads mData directly, which is why setData can refresh the list by mutating
        // mData.
        todayIncomeAdapter = new TodayIncomeAdapter(mData,this);
        today_income_rv.setAdapter(todayIncomeAdapter);
        // Every non-empty id sends its own request. If the caller passes two ids, two page-1
        // requests go out and each reply passes separately through setData.
        if(allianceBusinessId != null && !allianceBusinessId.equals("")){
            mPresenter.getDayEarningsDetails(Message.obtain(this, "msg"),page+"",allianceBusinessId);
        }
        if(agentId != null && !agentId.equals("")){
            mPresenter.agentDayEarningsDetails(Message.obtain(this, "msg"),page+"",agentId);
        }
        if(supervisorId != null && !supervisorId.equals("")){
            mPresenter.SupervisorDayEarningsDetails(Message.obtain(this, "msg"),page+"",supervisorId);
        }
        if(newRoleId != null && !newRoleId.equals("")){
            mPresenter.NewRoleDayEarningsDetails(Message.obtain(this, "msg"),page+"",newRoleId);
        }
        if(otherRoleUserId != null && !otherRoleUserId.equals("")){
            mPresenter.OtherRoleDayEarningsDetails(Message.obtain(this, "msg"),page+"",otherRoleUserId);
        }
        if(regionalManagerId != null && !regionalManagerId.equals("")){
            mPresenter.RegionalManagerDayEarningsDetails(Message.obtain(this, "msg"),page+"",regionalManagerId);
        }
        // Listeners are attached only after the first requests have been sent, so the initial load
        // does not go through onRefresh.
        initListener();
    }

    /**
     * Wires the back icon and the refresh layout. Both swipe callbacks repeat the per-id dispatch
     * from initData and differ only in how they move page first.
     */
    private void initListener(){
        title_back_img.setOnClickListener(this);
        today_income_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//刷新、上拉加载监听
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before sending, so after the first load the next pull asks for
                // "2". setData or showMessage step it back if that page brings nothing.
                page++;
                if(allianceBusinessId != null && !allianceBusinessId.equals("")){
                    mPresenter.getDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",allianceBusinessId);
                }
                if(agentId != null && !agentId.equals("")){
                    mPresenter.agentDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",agentId);
                }
                if(supervisorId != null && !supervisorId.equals("")){
                    mPresenter.SupervisorDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",supervisorId);
                }
                if(newRoleId != null && !newRoleId.equals("")){
                    mPresenter.NewRoleDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",newRoleId);
                }
                if(otherRoleUserId != null && !otherRoleUserId.equals("")){
                    mPresenter.OtherRoleDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",otherRoleUserId);
                }
                if(regionalManagerId != null && !regionalManagerId.equals("")){
                    mPresenter.RegionalManagerDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",regionalManagerId);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData before adding, so a refresh replaces
                // the list instead of appending to it.
                page = 1;
                if(allianceBusinessId != null && !allianceBusinessId.equals("")){
                    mPresenter.getDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",allianceBusinessId);
                }
                if(agentId != null && !agentId.equals("")){
                    mPresenter.agentDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",agentId);
                }
                if(supervisorId != null && !supervisorId.equals("")){
                    mPresenter.SupervisorDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",supervisorId);
                }
                if(newRoleId != null && !newRoleId.equals("")){
                    mPresenter.NewRoleDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",newRoleId);
                }
                if(otherRoleUserId != null && !otherRoleUserId.equals("")){
                    mPresenter.OtherRoleDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",otherRoleUserId);
                }
                if(regionalManagerId != null && !regionalManagerId.equals("")){
                    mPresenter.RegionalManagerDayEarningsDetails(Message.obtain(TodayIncomeActivity.this, "msg"),page+"",regionalManagerId);
                }
            }
        });
    }

    /**
     * Renders dayEarningsDetailsBean: the header texts are always overwritten, and the records
     * either replace the list (page 1) or are appended (later pages).
     */
    private void setData(){
        // The day total is shown after a yuan sign, so a total of 35.00 reads "￥35.00".
        today_income_day_total_tv.setText("￥"+dayEarningsDetailsBean.getDayTotal());
        today_income_day_number_tv.setText(dayEarningsDetailsBean.getDayNumber());
        // Only page 1 clears the list; later pages append to what is already shown.
        if(page == 1)
            mData.clear();
        // An empty later page means there is nothing more, so page steps back. For example, if
        // page 3 returns no records, page becomes 2 and the next pull asks for 3 again. The addAll
        // below then adds nothing.
        if(dayEarningsDetailsBean.getDayEarningsDetails().getRecords().size() == 0 && page != 1)
            page--;
        mData.addAll(dayEarningsDetailsBean.getDayEarningsDetails().getRecords());
        todayIncomeAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public TodayIncomePresenter obtainPresenter() {
        // Builds the presenter from the app component held by the application context.
        return new TodayIncomePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A shown message also ends a pending load-more or refresh, so the indicator does not stay
        // spinning.
        // A load-more that ends here brought no page, so page steps back for the next pull.
        if(today_income_srl.getState() == RefreshState.Loading){
            if(page > 1)
                page--;
            today_income_srl.finishLoadMore();
        }
        // A refresh that ends here needs no page change, because onRefresh already set page to 1.
        if(today_income_srl.getState() == RefreshState.Refreshing)
            today_income_srl.finishRefresh();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and its obj is cast to DayEarningsDetailsBean. Any other what
        // value is ignored and leaves the indicators running.
        if(message.what == 0){
            // The indicators are closed before rendering, so a reply from either swipe gesture
            // stops its own spinner.
            if(today_income_srl.getState() == RefreshState.Loading)
                today_income_srl.finishLoadMore();
            if(today_income_srl.getState() == RefreshState.Refreshing)
                today_income_srl.finishRefresh();
            dayEarningsDetailsBean = (DayEarningsDetailsBean)message.obj;
            setData();
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view that registers this listener; tapping it closes the
        // screen.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
