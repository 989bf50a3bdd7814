/*
 * Shows a paged list of the franchisees below the current one, keyed by the code passed in the
 * intent, and opens the superior franchisee screen from the title bar. initData reads the intent
 * extras, fills the title bar, wires the adapter to the shared mData list and asks the presenter
 * for page 1. Pull-to-refresh and load-more request further pages through the same presenter call.
 * Replies arrive in handleMessage, which stops the indicator and hands the bean to setData, while
 * showMessage ends the indicator when only a message comes back.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SubordinateAllianceBusinessBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SubordinateFranchiseeBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.SubordinateFranchiseePresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter.SubordinateFranchiseeAdapter;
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
 * 下级加盟商
 */
public class SubordinateFranchiseeActivity extends BaseActivity<SubordinateFranchiseePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.subordinate_franchisee_srl)
    SmartRefreshLayout subordinate_franchisee_srl;
    @BindView(R.id.subordinate_franchisee_code_tv)
    TextView subordinate_franchisee_code_tv;
    @BindView(R.id.subordinate_franchisee_new_tv)
    TextView subordinate_franchisee_new_tv;
    @BindView(R.id.subordinate_franchisee_rv)
    RecyclerView subordinate_franchisee_rv;
    /**
     * Last reply from the presenter; handleMessage sets it just before calling setData, which
     * reads it without a null check.
     */
    private SubordinateAllianceBusinessBean subordinateAllianceBusinessBean;
    private SubordinateFranchiseeAdapter subordinateFranchiseeAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place and never replaced,
     * so the adapter always sees the same list.
     */
    private List<SubordinateFranchiseeBean> mData = new ArrayList<>();
    /**
     * Franchisee code sent with every page request and shown in the header.
     */
    private String code = "";
    /**
     * Forwarded under the code key when the superior screen is opened.
     */
    private String invitaCode = "";
    /**
     * One-based number of the last page requested; refresh resets it to 1 and load-more adds one.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subordinate_franchisee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when an extra is absent, which replaces the empty defaults.
        code = getIntent().getStringExtra("code");
        invitaCode = getIntent().getStringExtra("invitaCode");
        title_center_text.setText("下级加盟商");
        title_back_img.setVisibility(View.VISIBLE);
        title_right_text.setText("上级加盟商");
        title_right_text.setTextSize(14);
        title_right_text.setTextColor(ContextCompat.getColor(this,R.color.color_999999));
        title_right_text.setVisibility(View.VISIBLE);
        subordinate_franchisee_code_tv.setText("加盟商码："+code);
        ArtUtils.configRecyclerView(subordinate_franchisee_rv, new LinearLayoutManager(this));
        subordinateFranchiseeAdapter = new SubordinateFranchiseeAdapter(mData, this);
        subordinate_franchisee_rv.setAdapter(subordinateFranchiseeAdapter);
        mPresenter.subordinateAllianceBusiness(Message.obtain(this, "msg"),page+"",code);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        subordinate_franchisee_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request so the presenter receives the next page; setData or
                // showMessage step it back if that page is empty or fails.
                page++;
                mPresenter.subordinateAllianceBusiness(Message.obtain(SubordinateFranchiseeActivity.this, "msg"),page+"",code);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page, so setData clears mData before adding the reply and the
                // list is replaced rather than appended.
                page=1;
                mPresenter.subordinateAllianceBusiness(Message.obtain(SubordinateFranchiseeActivity.this, "msg"),page+"",code);
            }
        });
    }

    /**
     * On page 1 the list is replaced, on later pages the reply is appended. An empty or null page
     * after the first moves page back by one, e.g. page 3 empty becomes 2, so the next load-more
     * asks for 3 again.
     */
    private void setData(){
        subordinate_franchisee_new_tv.setText(subordinateAllianceBusinessBean.getSubordinateNumber());
        if (page==1){
            mData.clear();
        }
        if (subordinateAllianceBusinessBean.getSubordinateAllianceBusiness()==null||subordinateAllianceBusinessBean.getSubordinateAllianceBusiness().size()==0){
            if (page!=1){
                page--;
            }
        }
        if (subordinateAllianceBusinessBean.getSubordinateAllianceBusiness()!=null){
            mData.addAll(subordinateAllianceBusinessBean.getSubordinateAllianceBusiness());
        }
        subordinateFranchiseeAdapter.notifyDataSetChanged();
    }
    @Nullable
    @Override
    public SubordinateFranchiseePresenter obtainPresenter() {
        return new SubordinateFranchiseePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Ends a pending load-more or refresh here too, so a request that reports only a message
        // does not leave the indicator running.
        // A load-more that ends here brought no page, so page steps back for the next pull.
        if (subordinate_franchisee_srl.getState() == RefreshState.Loading) {
            if (page > 1) {
                page--;
            }
            subordinate_franchisee_srl.finishLoadMore();
        }
        if (subordinate_franchisee_srl.getState() == RefreshState.Refreshing) {
            subordinate_franchisee_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Stops whichever indicator started this request before the reply is applied.
                if (subordinate_franchisee_srl.getState() == RefreshState.Loading) {
                    subordinate_franchisee_srl.finishLoadMore();
                }
                if (subordinate_franchisee_srl.getState() == RefreshState.Refreshing) {
                    subordinate_franchisee_srl.finishRefresh();
                }
                // Only what 0 is acted on, and obj is cast without a check, so the presenter must
                // put a SubordinateAllianceBusinessBean there.
                subordinateAllianceBusinessBean = (SubordinateAllianceBusinessBean) message.obj;
                setData();
                break;
            default:
                break;
        }

    }
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // SuperiorFranchiseeActivity reads this extra as the code it looks up.
                startActivity(new Intent(this,SuperiorFranchiseeActivity.class).putExtra("code",invitaCode));
                break;
        }
    }
}
