/*
 * Shows the regional business manager and the supervisor tied to an agent, with a paged list of
 * evaluation details below them, and opens an evaluation screen for either person. initData reads
 * the agent id, sets up the list and asks the presenter for page 1. Pull-to-refresh, load-more and
 * onRestart ask again through the same getEvaluate call. Replies are read in handleMessage, which
 * ends the spinner, stores the bean and passes it to setData to fill the header and replace or
 * extend the list. The page field is read by every request and moved by load-more, refresh,
 * onRestart, setData and showMessage.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.EvaluationSupervisionPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.EvaluationSupervisionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 评价督导和片区业务经理
 */
public class EvaluationSupervisionActivity extends BaseActivity<EvaluationSupervisionPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    //下拉刷新
    @BindView(R.id.evaluation_supervision_srl)
    SmartRefreshLayout evaluation_supervision_srl;
    @BindView(R.id.evaluation_supervision_manager_iv)
    CircleImageView evaluation_supervision_manager_iv;
    @BindView(R.id.evaluation_business_manager_name_tv)
    TextView evaluation_business_manager_name_tv;
    @BindView(R.id.evaluation_business_manager_tv)
    TextView evaluation_business_manager_tv;
    @BindView(R.id.evaluation_supervision_supervision_iv)
    CircleImageView evaluation_supervision_supervision_iv;
    @BindView(R.id.evaluation_supervision_name_tv)
    TextView evaluation_supervision_name_tv;
    @BindView(R.id.evaluation_supervision_tv)
    TextView evaluation_supervision_tv;
    @BindView(R.id.evaluation_supervision_rv)
    RecyclerView evaluation_supervision_rv;

    /**
     * Built in initData over mData; setData calls notifyDataSetChanged on it after changing mData.
     */
    private EvaluationSupervisionAdapter evaluationSupervisionAdapter;
    /**
     * Rows shown so far: cleared when page is 1 and extended with each reply's evaluation details.
     */
    private List<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> mData = new ArrayList<>();
    /**
     * 1-based page number, sent with each request as a string, e.g. "2" after one load-more.
     */
    private int page = 1;
    /**
     * Replaced in initData by the "agentId" extra, which getStringExtra gives as null when absent;
     * it goes with every request and is passed on as valuatorId.
     */
    private String agentId = "";
    /**
     * Latest reply; null until the first one arrives, which is why onClick checks it before
     * reading the ids.
     */
    private FranchiseeEvaluateDetailsBean franchiseeEvaluateDetailsBean;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_evaluation_supervision;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        agentId = getIntent().getStringExtra("agentId");
        title_center_text.setText("评价督导和片区业务经理");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(evaluation_supervision_rv,new LinearLayoutManager(this));
        evaluationSupervisionAdapter = new EvaluationSupervisionAdapter(mData);
        evaluation_supervision_rv.setAdapter(evaluationSupervisionAdapter);
        // The reply is read in handleMessage, where what 0 carries the bean.
        mPresenter.getEvaluate(Message.obtain(this,"msg"),"" + page,agentId);
        evaluationSupervisionAdapter.notifyDataSetChanged();

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        evaluation_business_manager_tv.setOnClickListener(this);
        evaluation_supervision_tv.setOnClickListener(this);

        //下拉刷新
        evaluation_supervision_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page goes up before the call so the request asks for the next page; setData or
                // showMessage step it back if that page brings nothing.
                page++;
                mPresenter.getEvaluate(Message.obtain(EvaluationSupervisionActivity.this,"msg"),"" + page,agentId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over at page 1, which makes setData clear mData before adding
                // the reply.
                page = 1;
                mPresenter.getEvaluate(Message.obtain(EvaluationSupervisionActivity.this,"msg"),"" + page,agentId);
            }
        });
    }

    private void setData() {
        // A name is shown only when its id is non-null and non-empty; otherwise fixed placeholder
        // text is shown whatever name the bean holds.
        if (franchiseeEvaluateDetailsBean.getRegionalManagerId() != null && !franchiseeEvaluateDetailsBean.getRegionalManagerId().equals("")){
            evaluation_business_manager_name_tv.setText(franchiseeEvaluateDetailsBean.getRegionalManagerName());
        }else{
            evaluation_business_manager_name_tv.setText("暂无片区业务经理");
        }
        if (franchiseeEvaluateDetailsBean.getSupervisorId() != null && !franchiseeEvaluateDetailsBean.getSupervisorId().equals("")){
            evaluation_supervision_name_tv.setText(franchiseeEvaluateDetailsBean.getSupervisorName());
        }else{
            evaluation_supervision_name_tv.setText("暂无督导");
        }

        // Both avatars load regardless of the ids, with ic_user shown while loading and when the
        // load fails.
        Glide.with(this).load(franchiseeEvaluateDetailsBean.getRegionalManagerImg()).apply(new RequestOptions().error(R.mipmap.ic_user).placeholder(R.mipmap.ic_user)).into(evaluation_supervision_manager_iv);
        Glide.with(this).load(franchiseeEvaluateDetailsBean.getSupervisorImg()).apply(new RequestOptions().error(R.mipmap.ic_user).placeholder(R.mipmap.ic_user)).into(evaluation_supervision_supervision_iv);

        // Rows are replaced only for page 1; later pages append.
        if (page ==1){
            mData.clear();
        }
        // An empty or missing list on a later page steps page back, e.g. page 3 empty becomes 2,
        // so the next load-more asks for 3 again; page 1 stays at 1.
        if (franchiseeEvaluateDetailsBean.getEvaluateDetails() == null || franchiseeEvaluateDetailsBean.getEvaluateDetails().size() == 0){
            if (page !=1){
                page -- ;
            }
        }
        // A null list adds nothing, while an empty list on page 1 still leaves mData cleared,
        // emptying the list.
        if (franchiseeEvaluateDetailsBean.getEvaluateDetails() != null){
            mData.addAll(franchiseeEvaluateDetailsBean.getEvaluateDetails());
        }
        evaluationSupervisionAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public EvaluationSupervisionPresenter obtainPresenter() {
        return new EvaluationSupervisionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the text as a snackbar and ends any running load-more or refresh so the layout does
     * not stay stuck in a loading state.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // A load-more that ends here brought no page, so page steps back for the next pull.
        if(evaluation_supervision_srl.getState()== RefreshState.Loading){
            if (page > 1) {
                page--;
            }
            evaluation_supervision_srl.finishLoadMore();
        }
        if(evaluation_supervision_srl.getState()== RefreshState.Refreshing){
            evaluation_supervision_srl.finishRefresh();
        }

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; other codes are ignored.
        switch (message.what) {
            case 0:
                // Spinners are ended before setData so the layout returns to idle whether or not
                // the reply has rows.
                if(evaluation_supervision_srl.getState()== RefreshState.Loading){
                    evaluation_supervision_srl.finishLoadMore();
                }
                if(evaluation_supervision_srl.getState()== RefreshState.Refreshing){
                    evaluation_supervision_srl.finishRefresh();
                }
                // message.obj must be a FranchiseeEvaluateDetailsBean here; setData reads it
                // without a null check.
                franchiseeEvaluateDetailsBean = (FranchiseeEvaluateDetailsBean) message.obj;
                setData();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            // Both evaluation buttons open EvaluationActivity with the chosen person's id and
            // name, this agent as valuatorId and evaluatorStatus "1"; type is "2" for the manager
            // here and "1" for the supervisor below.
            case R.id.evaluation_business_manager_tv:
                // The null check covers taps before the first reply; those get the same toast as a
                // missing id.
                if (franchiseeEvaluateDetailsBean != null && franchiseeEvaluateDetailsBean.getRegionalManagerId() != null && !franchiseeEvaluateDetailsBean.getRegionalManagerId().equals("")){
                    startActivity(new Intent(EvaluationSupervisionActivity.this,
                            EvaluationActivity.class).putExtra("beEvaluatedId",
                            franchiseeEvaluateDetailsBean.getRegionalManagerId())
                            .putExtra("name",franchiseeEvaluateDetailsBean.getRegionalManagerName())
                            .putExtra("valuatorId",agentId)
                            .putExtra("evaluatorStatus","1")
                            .putExtra("type","2"));
                }else{
                    ArtUtils.makeText(this,"暂无片区业务经理");
                }
                break;
            case R.id.evaluation_supervision_tv:
                if (franchiseeEvaluateDetailsBean != null && franchiseeEvaluateDetailsBean.getSupervisorId() != null && !franchiseeEvaluateDetailsBean.getSupervisorId().equals("")){
                    startActivity(new Intent(EvaluationSupervisionActivity.this,
                            EvaluationActivity.class).putExtra("beEvaluatedId",
                            franchiseeEvaluateDetailsBean.getSupervisorId())
                            .putExtra("name",franchiseeEvaluateDetailsBean.getSupervisorName())
                            .putExtra("valuatorId",agentId)
                            .putExtra("evaluatorStatus","1")
                            .putExtra("type","1"));
                }else{
                    ArtUtils.makeText(this,"暂无督导");
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, such as from EvaluationActivity, reloads from page 1, so the
        // list is rebuilt rather than appended.
        page = 1;
        mPresenter.getEvaluate(Message.obtain(this,"msg"),"" + page,agentId);
    }
}
