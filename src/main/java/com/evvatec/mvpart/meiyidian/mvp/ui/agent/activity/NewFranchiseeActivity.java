/*
 * Shows a paged list of today's new or renewed franchisees for one person, whose id arrives
 * through the launching Intent under one of five keys. initData reads the ids, builds the adapter
 * over the shared mData list and requests page 1. The refresh layout's listener then asks for page
 * 1 again on pull-to-refresh, or for the next page on load-more. Each presenter answer comes back
 * through handleMessage, which stores it in newFranchiseeBean and calls setData. The page field is
 * shared by all three paths and decides whether a response replaces or extends the list.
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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.NewFranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.NewFranchiseeDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.NewFranchiseePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.NewFranchiseeAdapter;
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

/**
 * Acts as the presenter's view: the framework asks it for its layout, presenter and data setup,
 * and hands results back through handleMessage.
 */
public class NewFranchiseeActivity extends BaseActivity<NewFranchiseePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.new_franchisee_srl)
    SmartRefreshLayout new_franchisee_srl;
    @BindView(R.id.new_franchisee_number_tv)
    TextView new_franchisee_number_tv;
    @BindView(R.id.new_franchisee_rv)
    RecyclerView new_franchisee_rv;
    private NewFranchiseeAdapter newFranchiseeAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    private List<NewFranchiseeDetailsBean> mData = new ArrayList<>();
    /**
     * Each id counts as set only when it is neither null nor empty; any id that is set gets its
     * own request.
     */
    private String agentId = "";
    private String supervisorId = "";//主管ID
    private String newRoleId = "";
    private String otherRoleUserId = "";
    private String regionalManagerId = "";
    /**
     * One-based page number: load-more raises it, refresh sets it back to 1, and setData lowers it
     * again after an empty later page.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_franchisee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null for a missing extra, which replaces the "" default; that is
        // why every check below tests for null as well as empty.
        agentId = getIntent().getStringExtra("agentId");
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");
        title_center_text.setText("今日新增/续费加盟商");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(new_franchisee_rv, new LinearLayoutManager(this));
        // The adapter's flag is true only when otherRoleUserId is non-null and non-empty.
        newFranchiseeAdapter = new NewFranchiseeAdapter(mData, this, otherRoleUserId != null ? !otherRoleUserId.equals("") : false);
        new_franchisee_rv.setAdapter(newFranchiseeAdapter);

        // The checks are independent, so if more than one id is set, one request per id goes out
        // for the same page and each response passes through setData.
        if (agentId != null && !agentId.equals("")) {
            mPresenter.getDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, agentId);
        }
        if (supervisorId != null && !supervisorId.equals("")) {
            mPresenter.getSupervisorDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, supervisorId);
        }
        if (newRoleId != null && !newRoleId.equals("")) {
            mPresenter.getNewRoleDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, newRoleId);
        }
        if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
            mPresenter.getOtherRoleDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, otherRoleUserId);
        }

        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            mPresenter.getRegionalManagerDayAllianceBusinessDetails(Message.obtain(this, "msg"), "" + page, regionalManagerId);
        }

        // The refresh and load-more listeners are attached only after the first page-1 requests
        // have been sent.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        new_franchisee_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the requests so that they ask for the next page;
                // setData undoes this if that page comes back empty.
                page += 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, agentId);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getSupervisorDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, supervisorId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getNewRoleDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, newRoleId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getOtherRoleDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, otherRoleUserId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getRegionalManagerDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, regionalManagerId);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear the list before adding, so a refresh replaces
                // the rows instead of appending duplicates.
                page = 1;
                if (agentId != null && !agentId.equals("")) {
                    mPresenter.getDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, agentId);
                }
                if (supervisorId != null && !supervisorId.equals("")) {
                    mPresenter.getSupervisorDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, supervisorId);
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getNewRoleDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, newRoleId);
                }
                if (otherRoleUserId != null && !otherRoleUserId.equals("")) {
                    mPresenter.getOtherRoleDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, otherRoleUserId);
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getRegionalManagerDayAllianceBusinessDetails(Message.obtain(NewFranchiseeActivity.this, "msg"), "" + page, regionalManagerId);
                }
            }
        });

    }

    /**
     * Needs newFranchiseeBean to hold the latest response, which handleMessage sets just before
     * calling this.
     */
    private void setData() {
        new_franchisee_number_tv.setText(newFranchiseeBean.getDayAllianceBusiness());
        // A page-1 response replaces the list, while later pages are appended to it.
        if (page == 1) {
            mData.clear();
        }

        // An empty later page undoes the increment, so load-more retries the same number: if page
        // 3 is empty, page goes back to 2, and the next load-more asks for 3 again.
        if (newFranchiseeBean.getDayAllianceBusinessDetails().getRecords() == null || newFranchiseeBean.getDayAllianceBusinessDetails().getRecords().size() == 0) {
            if (page != 1) {
                page -= 1;
            }
        }

        // Null records add nothing, but the adapter is still notified, so the cleared list from a
        // page-1 response is shown.
        if (newFranchiseeBean.getDayAllianceBusinessDetails().getRecords() != null) {
            mData.addAll(newFranchiseeBean.getDayAllianceBusinessDetails().getRecords());
        }
        newFranchiseeAdapter.notifyDataSetChanged();
    }

    @Override
    @Nullable
    public NewFranchiseePresenter obtainPresenter() {
        return new NewFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }

    /**
     * Holds the most recent presenter response, overwritten on each message with what 0.
     */
    private NewFranchiseeBean newFranchiseeBean;

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled; any other value is ignored without finishing the refresh or
        // load-more animation.
        switch (message.what) {
            case 0:
                // Whichever animation the layout is running is finished before the data is
                // applied, so the spinner stops even when the page is empty.
                if (new_franchisee_srl.getState() == RefreshState.Loading) {
                    new_franchisee_srl.finishLoadMore();
                }
                if (new_franchisee_srl.getState() == RefreshState.Refreshing) {
                    new_franchisee_srl.finishRefresh();
                }
                newFranchiseeBean = (NewFranchiseeBean) message.obj;
                setData();
                break;
        }
    }

    /**
     * Only the back image is registered with this listener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
