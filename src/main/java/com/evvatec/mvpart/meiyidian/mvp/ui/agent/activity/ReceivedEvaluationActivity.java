/*
 * Shows the evaluations a user has received in one of several roles as a paged list under a
 * pull-to-refresh layout, plus an HTML explanation in a WebView. initData reads the role ids from
 * the intent. For each non-empty id it asks the presenter for page 1 of that role's evaluations
 * and, for three of the roles, an explanation text. The presenter replies through handleMessage:
 * what 0 carries an EvaluateDetailsBena that setData merges into mData, and what 1 carries an
 * AnnouncementBean whose content is unescaped and loaded into the WebView. The refresh listener
 * resets or advances the shared page counter before each new request, and showMessage closes a
 * pending refresh or load-more when a text message arrives instead of data.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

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

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateAgentBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EvaluateDetailsBena;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.ReceivedEvaluationPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.ReceivedEvaluationAdaoter;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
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
 * 收到的评价界面
 */
public class ReceivedEvaluationActivity extends BaseActivity<ReceivedEvaluationPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.received_evaluation_srl)
    SmartRefreshLayout received_evaluation_srl;
    @BindView(R.id.received_evaluation_number_tv)
    TextView received_evaluation_number_tv;
    @BindView(R.id.received_evaluation_description_web)
    WebView received_evaluation_description_web;
    @BindView(R.id.received_evaluation_rv)
    RecyclerView received_evaluation_rv;
    /**
     * The adapter is built over this very list object, so changes here followed by
     * notifyDataSetChanged reach the screen; assigning a new list to the field would leave the
     * adapter showing the old one.
     */
    private List<EvaluateAgentBean> mData = new ArrayList<>();
    private String agentId = "";//代理商角色接收评价
    private String supervisorId = "";//督导角色接收评价
    /**
     * Like the ids above, this starts as "" but is overwritten in initData by getStringExtra,
     * which gives null for a missing extra; that is why every role check tests both null and "".
     */
    private String newRoleId = "";
    private String otherRoleUserId = "";
    private String regionalManagerId = "";
    /**
     * Holds the latest evaluation response; setData reads it, so it must be assigned before
     * setData runs.
     */
    private EvaluateDetailsBena evaluateDetailsBena;
    private ReceivedEvaluationAdaoter receivedEvaluationAdaoter;
    /**
     * A 1-based page number sent to the presenter as a string; onRefresh resets it, onLoadMore
     * raises it, and setData and showMessage lower it again when a later page brings nothing.
     */
    private int page = 1;//当前页码

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_received_evaluation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        agentId = getIntent().getStringExtra("agentId");
        supervisorId = getIntent().getStringExtra("supervisorId");
        newRoleId = getIntent().getStringExtra("newRoleId");
        otherRoleUserId = getIntent().getStringExtra("otherRoleUserId");
        regionalManagerId = getIntent().getStringExtra("regionalManagerId");
        title_center_text.setText("收到的评价");
        title_back_img.setVisibility(View.VISIBLE);
        //初始化RecyclerView
        ArtUtils.configRecyclerView(received_evaluation_rv, new LinearLayoutManager(this));
        receivedEvaluationAdaoter = new ReceivedEvaluationAdaoter(mData);
        received_evaluation_rv.setAdapter(receivedEvaluationAdaoter);
        // The role branches are independent: if several ids are present, each sends its own
        // request and all results land in the same list through case 0. For example, agentId "5"
        // with no supervisorId sends one details request for page "1" and one explanation request
        // with "20".
        if (agentId != null && !agentId.equals(""))//代理商角色接收评价
        {
            // page + "" turns the int into the string form the presenter takes, so 1 becomes "1".
            mPresenter.getEvaluateDetails(Message.obtain(this, "msg"), agentId, page + "");
            mPresenter.getExplain(Message.obtain(this, "msg"), "20");//20 代理商收到评价说明
        }
        if (supervisorId != null && !supervisorId.equals(""))//督导角色接收评价
        {
            mPresenter.getEvaluateDetailsSupervisor(Message.obtain(this, "msg"), supervisorId, page + "");
            mPresenter.getExplain(Message.obtain(this, "msg"), "21");//21 督导收到评价说明
        }
        // This role requests details only, so no explanation is loaded into the WebView for it.
        if (newRoleId != null && !newRoleId.equals("")) {
            mPresenter.getEvaluateDetailsNewRole(Message.obtain(this, "msg"), newRoleId, page + "");
        }
        if (regionalManagerId != null && !regionalManagerId.equals("")) {
            mPresenter.getEvaluateDetailsRegionalManager(Message.obtain(this, "msg"), regionalManagerId, page + "");
            mPresenter.getExplain(Message.obtain(this, "msg"), "22");
        }
        initListener();
    }

    /**
     * Runs at the end of initData, after the adapter is attached, and registers the back button
     * and the pull-to-refresh and load-more callbacks.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        received_evaluation_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request so that it names the next page: after
                // page 1 is shown, a pull-up asks for "2". If that page comes back empty or fails,
                // setData or showMessage takes the counter back to 1.
                page++;
                if (agentId != null && !agentId.equals(""))//代理商角色接收评价
                {
                    mPresenter.getEvaluateDetails(Message.obtain(ReceivedEvaluationActivity.this, "msg"), agentId, page + "");
                }
                if (supervisorId != null && !supervisorId.equals(""))//督导角色接收评价
                {
                    mPresenter.getEvaluateDetailsSupervisor(Message.obtain(ReceivedEvaluationActivity.this, "msg"), supervisorId, page + "");
                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getEvaluateDetailsNewRole(Message.obtain(ReceivedEvaluationActivity.this, "msg"), newRoleId, page + "");
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getEvaluateDetailsRegionalManager(Message.obtain(ReceivedEvaluationActivity.this, "msg"), regionalManagerId, page + "");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData clear mData before adding the fresh first page, so
                // a refresh replaces the list instead of appending to it.
                page = 1;
                if (agentId != null && !agentId.equals(""))//代理商角色接收评价
                {
                    mPresenter.getEvaluateDetails(Message.obtain(ReceivedEvaluationActivity.this, "msg"), agentId, page + "");
                }
                if (supervisorId != null && !supervisorId.equals(""))//督导角色接收评价
                {
                    mPresenter.getEvaluateDetailsSupervisor(Message.obtain(ReceivedEvaluationActivity.this, "msg"), supervisorId, page + "");

                }
                if (newRoleId != null && !newRoleId.equals("")) {
                    mPresenter.getEvaluateDetailsNewRole(Message.obtain(ReceivedEvaluationActivity.this, "msg"), newRoleId, page + "");
                }
                if (regionalManagerId != null && !regionalManagerId.equals("")) {
                    mPresenter.getEvaluateDetailsRegionalManager(Message.obtain(ReceivedEvaluationActivity.this, "msg"), regionalManagerId, page + "");
                }
            }
        });
    }

    /**
     * Updates the count text, clears the list for page 1, undoes the page increase when a later
     * page is empty, and then appends the records. Example: page 3 returns no records, page
     * becomes 2, nothing is added, and the next pull-up asks for 3 again.
     */
    private void setData() {
        received_evaluation_number_tv.setText(evaluateDetailsBena.getEvaluateNumber());
        if (page == 1) {
            mData.clear();
        }
        if (evaluateDetailsBena.getEvaluateDetails().getRecords() == null || evaluateDetailsBena.getEvaluateDetails().getRecords().size() == 0) {
            if (page != 1) {
                page = page - 1;
            }
        }
        // Kept as a separate null test because ArrayList.addAll(null) throws NullPointerException,
        // while an empty list simply adds nothing.
        if (evaluateDetailsBena.getEvaluateDetails().getRecords() != null) {
            mData.addAll(evaluateDetailsBena.getEvaluateDetails().getRecords());
        }
        receivedEvaluationAdaoter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public ReceivedEvaluationPresenter obtainPresenter() {
        // The presenter gets the app component taken from this activity's context.
        return new ReceivedEvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        if (received_evaluation_srl.getState() == RefreshState.Loading) {
            // The page > 1 guard keeps the counter from going below 1 when the failed request was
            // a first-page load.
            if (page > 1) {
                page--;
            }
            received_evaluation_srl.finishLoadMore();
        }
        // The state is read again after the load-more branch. A refresh in progress is only closed
        // here, because its page was already set to 1.
        if (received_evaluation_srl.getState() == RefreshState.Refreshing) {
            received_evaluation_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what codes 0 (evaluation details) and 1 (explanation) are handled; any other code
        // is ignored.
        switch (message.what) {
            case 0://获取评价详情
                // Both spinners are closed before setData, so the layout returns to idle whichever
                // gesture started the request.
                if (received_evaluation_srl.getState() == RefreshState.Loading) {
                    received_evaluation_srl.finishLoadMore();
                }
                if (received_evaluation_srl.getState() == RefreshState.Refreshing) {
                    received_evaluation_srl.finishRefresh();
                }
                // The cast relies on the presenter sending an EvaluateDetailsBena with what 0; any
                // other object would throw ClassCastException.
                evaluateDetailsBena = (EvaluateDetailsBena) message.obj;
                setData();
                break;
            case 1://获取说明
                AnnouncementBean explain = (AnnouncementBean) message.obj;
                String text = explain.getContent();
                // Entities are undone one by one before the text is wrapped as HTML. "& lt;" and
                // "& gt;" must be replaced before the bare " lt;" and " gt;" forms, and "&nbsp;"
                // before "nbsp;", otherwise a stray "&" would be left in the text. "&amp;" is
                // turned into "&".
                text = text.replaceAll("&amp;", "&");
                // None of these patterns contains a regex metacharacter, so replaceAll acts as a
                // literal replace here; a new pattern with characters such as "." or "(" would
                // need quoting.
                text = text.replaceAll("&quot;", "\"");
                text = text.replaceAll("& lt;", "<");
                text = text.replaceAll("&lt;", "<");
                text = text.replaceAll("& gt;", ">");
                text = text.replaceAll("&gt;", ">");
                text = text.replaceAll(" gt;", ">");
                text = text.replaceAll(" lt;", "<");
                text = text.replaceAll("&nbsp;", " ");
                text = text.replaceAll("nbsp;", " ");
                String s = SystemManager.getHtmlData(text);
                // With a null base URL the WebView uses about:blank as the base, so relative links
                // in the explanation have nothing to resolve against.
                received_evaluation_description_web.loadDataWithBaseURL(null, s + "", "text/html", "utf-8", null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title back image is handled, and it closes this screen with finish.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
