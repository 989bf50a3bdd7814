/*
 * Shows a franchisee's agent and supervisor with their photos, a paged list of evaluations and an
 * HTML explanation, and opens an evaluation screen for either person. initData reads the
 * franchisee id from the intent and connects the adapter to mData. It then asks the presenter for
 * page 1 of the details and for the explanation. Replies arrive in handleMessage: what 0 carries
 * the details and what 1 the explanation. Refresh resets page to 1, load-more increments it, and
 * setData rolls it back when a later page comes back empty. onRestart reloads page 1 and the
 * explanation.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.FranchiseeEvaluateDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.EvaluationAgentPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.EvaluationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.EvaluationSupervisionAdapter;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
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

public class EvaluationAgentActivity extends BaseActivity<EvaluationAgentPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.evaluation_agent_agent_name_iv)
    CircleImageView evaluation_agent_agent_name_iv;
    @BindView(R.id.evaluation_agent_agent_name_tv)
    TextView evaluation_agent_agent_name_tv;
    @BindView(R.id.evaluation_agent_tv)
    TextView evaluation_agent_tv;
    @BindView(R.id.evaluation_agent_supervision_name_iv)
    CircleImageView evaluation_agent_supervision_name_iv;
    @BindView(R.id.evaluation_agent_supervision_name_tv)
    TextView evaluation_agent_supervision_name_tv;
    @BindView(R.id.evaluation_supervision_tv)
    TextView evaluation_supervision_tv;
    @BindView(R.id.evaluation_agent_description_web)
    WebView evaluation_agent_description_web;
    @BindView(R.id.evaluation_agent_rv)
    RecyclerView evaluation_agent_rv;
    @BindView(R.id.evaluation_agent_srl)
    SmartRefreshLayout evaluation_agent_srl;

    /**
     * Built over mData itself, so in-place changes to that list show after notifyDataSetChanged.
     */
    private EvaluationSupervisionAdapter evaluationSupervisionAdapter;
    /**
     * The latest details reply. It stays null until the first one arrives, which is why onClick
     * checks it.
     */
    private FranchiseeEvaluateDetailsBean franchiseeEvaluateDetailsBean;
    /**
     * Backing list shared with the adapter. setData mutates it in place, and assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<FranchiseeEvaluateDetailsBean.FranchiseeEvaluateDetails> mData = new ArrayList<>();
    /**
     * One-based page number of the last details request. It is sent as a string, for example "2".
     */
    private int page = 1;
    /**
     * Read from the intent extra. It is sent with every details request and passed on as the
     * evaluator id.
     */
    private String allianceBusinessId;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_evaluation_agent;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        title_center_text.setText("评价代理商和督导");
        title_back_img.setVisibility(View.VISIBLE);
        // Configures the list with a vertical LinearLayoutManager before the adapter is attached.
        ArtUtils.configRecyclerView(evaluation_agent_rv, new LinearLayoutManager(this));
        evaluationSupervisionAdapter = new EvaluationSupervisionAdapter(mData);
        evaluation_agent_rv.setAdapter(evaluationSupervisionAdapter);
        // Each request gets its own Message addressed to this view, and the replies are handled in
        // handleMessage.
        mPresenter.getEvaluateDetails(Message.obtain(this, "msg"), "" + page, allianceBusinessId);
        // The explanation request is separate from paging. Its code "19" is passed through
        // unchanged.
        mPresenter.getExplain(Message.obtain(this, "msg"), "19");
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        evaluation_agent_tv.setOnClickListener(this);
        evaluation_supervision_tv.setOnClickListener(this);
        evaluation_agent_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If that page comes back empty,
                // setData steps it back, so the next load-more asks for the same page again.
                page++;
                mPresenter.getEvaluateDetails(Message.obtain(EvaluationAgentActivity.this, "msg"), "" + page, allianceBusinessId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes setData clear mData before adding the new items.
                page = 1;
                mPresenter.getEvaluateDetails(Message.obtain(EvaluationAgentActivity.this, "msg"), "" + page, allianceBusinessId);
            }
        });
    }

    /**
     * Called only from handleMessage case 0, after franchiseeEvaluateDetailsBean has been set. It
     * stops the running pull animation, fills in names and photos, then merges the page into
     * mData.
     */
    private void setData() {
        // Whichever of refresh or load-more is active is finished, so the spinner stops once data
        // arrives.
        if (evaluation_agent_srl.getState() == RefreshState.Refreshing) {
            evaluation_agent_srl.finishRefresh();
        }
        if (evaluation_agent_srl.getState() == RefreshState.Loading) {
            evaluation_agent_srl.finishLoadMore();
        }
        // A null or empty agent id means there is no agent, and placeholder text replaces the
        // name. onClick applies the same rule.
        if (franchiseeEvaluateDetailsBean.getAgentId() == null || franchiseeEvaluateDetailsBean.getAgentId().equals("")) {
            evaluation_agent_agent_name_tv.setText("暂无代理商");
        }else{
            evaluation_agent_agent_name_tv.setText(franchiseeEvaluateDetailsBean.getAgentName());
        }
        if (franchiseeEvaluateDetailsBean.getSupervisorId() == null || franchiseeEvaluateDetailsBean.getSupervisorId().equals("")) {
            evaluation_agent_supervision_name_tv.setText("暂无督导");
        }else{
            evaluation_agent_supervision_name_tv.setText(franchiseeEvaluateDetailsBean.getSupervisorName());
        }
        // Glide shows ic_user while the photo loads and when loading fails.
        Glide.with(this).load(franchiseeEvaluateDetailsBean.getAgentImg()).apply(
                new RequestOptions()
                        .error(R.mipmap.ic_user)
                        .placeholder(R.mipmap.ic_user)).into(evaluation_agent_agent_name_iv);
        Glide.with(this).load(franchiseeEvaluateDetailsBean.getSupervisorImg()).apply(
                new RequestOptions()
                        .error(R.mipmap.ic_user)
                        .placeholder(R.mipmap.ic_user)).into(evaluation_agent_supervision_name_iv);

        // Page 1 replaces the list, and later pages append. For example, refreshing with 10 old
        // items and 5 new ones leaves 5.
        if (page == 1) {
            mData.clear();
        }
        // An empty later page undoes the increment. For example, with page 3 empty, page goes back
        // to 2 and the next load-more asks for 3 again. Page 1 stays 1.
        if (franchiseeEvaluateDetailsBean.getEvaluateDetails() == null || franchiseeEvaluateDetailsBean.getEvaluateDetails().size() == 0) {
            if (page != 1) {
                page--;
            }
        }
        // A null list adds nothing, but the adapter is still notified below.
        if (franchiseeEvaluateDetailsBean.getEvaluateDetails() != null) {
            mData.addAll(franchiseeEvaluateDetailsBean.getEvaluateDetails());
        }
        evaluationSupervisionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is checked for null, then shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what selects the payload type. Values other than 0 and 1 are ignored.
        switch (message.what) {
            case 0:
                // Stored so that onClick uses the ids from the latest reply.
                franchiseeEvaluateDetailsBean = (FranchiseeEvaluateDetailsBean) message.obj;
                setData();
                break;
            case 1:
                // The content is decoded, wrapped by SystemManager.getHtmlData and loaded into the
                // WebView. replaceAll takes a regex, but none of these patterns holds a special
                // character, so each matches literally, including the variants with a space after
                // "&".
                AnnouncementBean announcementBean = (AnnouncementBean) message.obj;
                // Longer forms go first. If "nbsp;" ran before "&nbsp;", each entity would leave a
                // stray "&". "&amp;" is turned into "&".
                String contents = announcementBean.getContent()
                        .replaceAll("&amp;", "&")
                        .replaceAll("&quot;", "\"")    //手动替换
                        .replaceAll("& lt;", "<")
                        .replaceAll("&lt;", "<")
                        .replaceAll("& gt;", ">")
                        .replaceAll("&gt;", ">")
                        .replaceAll(" gt;", ">")
                        .replaceAll(" lt;", "<")
                        .replaceAll("&nbsp;", " ")
                        .replaceAll("nbsp;", " ");
                String htmlData = SystemManager.getHtmlData(contents);
                // Loads with no base URL. Concatenating with "" means a null htmlData shows the
                // text "null" instead of failing.
                evaluation_agent_description_web.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
                break;
        }
    }

    @Nullable
    @Override
    public EvaluationAgentPresenter obtainPresenter() {
        // The presenter gets the app component taken from this context.
        return new EvaluationAgentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in initListener send clicks here.
        switch (v.getId()) {
            case R.id.evaluation_agent_tv:
                // Before the first details reply arrives, a tap does nothing.
                if (franchiseeEvaluateDetailsBean == null) break;
                if (franchiseeEvaluateDetailsBean.getAgentId() == null || franchiseeEvaluateDetailsBean.getAgentId().equals("")) {
                    ArtUtils.makeText(this, "暂无代理商");
                }else{
                    // The agent branch differs from the supervisor branch only in the id, the name
                    // and type "0".
                    startActivity(new Intent(this, EvaluationActivity.class)
                            .putExtra("beEvaluatedId", franchiseeEvaluateDetailsBean.getAgentId())//被评价人ID
                            .putExtra("name", franchiseeEvaluateDetailsBean.getAgentName())//被评价人姓名
                            .putExtra("valuatorId", allianceBusinessId)//评价人ID
                            .putExtra("evaluatorStatus", "0")//评价人 0，加盟商  1 代理商 2 督导
                            .putExtra("type", "0"));//被评价人 0，代理商  1 督导
                }
                break;
            case R.id.evaluation_supervision_tv:
                if (franchiseeEvaluateDetailsBean == null) break;
                if (franchiseeEvaluateDetailsBean.getSupervisorId() == null || franchiseeEvaluateDetailsBean.getSupervisorId().equals("")) {
                    ArtUtils.makeText(this,"暂无督导");
                }else{
                    // Same extras as the agent branch, except the supervisor's id and name and
                    // type "1".
                    startActivity(new Intent(this, EvaluationActivity.class)
                            .putExtra("beEvaluatedId", franchiseeEvaluateDetailsBean.getSupervisorId())//被评价人ID
                            .putExtra("name", franchiseeEvaluateDetailsBean.getSupervisorName())//被评价人姓名
                            .putExtra("valuatorId", allianceBusinessId)//评价人ID
                            .putExtra("evaluatorStatus", "0")//评价人 0，加盟商  1 代理商 2 督导
                            .putExtra("type", "1"));//被评价人 0，代理商  1 督导
                }

                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * Returning after the activity was stopped, for example from the evaluation screen it opens,
     * reloads from page 1. setData then clears mData, so a new evaluation shows up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        mPresenter.getEvaluateDetails(Message.obtain(this, "msg"), "" + page, allianceBusinessId);
        mPresenter.getExplain(Message.obtain(this, "msg"), "19");
    }
}
