/*
 * Shows an agent's home dashboard. It asks AgentPresenter for the logged-in user's agent summary,
 * receives the result in handleMessage, and setData fills the profile, income, count and expiry
 * views from the AgentHomeBean. The status string in that bean drives both what is shown (the
 * detail panel or a status message) and what taps do in onClick, where only status "1" opens the
 * sub-screens with the agent id. Until the first result arrives, agentHomeBean is null and taps
 * take a separate path. The same request runs again in onRestart, so the data is refreshed after
 * the activity is restarted.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.AgentHomeBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.AgentPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AgentActivity extends BaseActivity<AgentPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.agent_msg_ll)
    LinearLayout agent_msg_ll;
    @BindView(R.id.agent_no_msg_tv)
    TextView agent_no_msg_tv;
    @BindView(R.id.agent_responsible_area_ll)
    LinearLayout agent_responsible_area_ll;
    @BindView(R.id.agency_information_ll)
    LinearLayout agency_information_ll;
    @BindView(R.id.agent_store_images_iv)
    CircleImageView agent_store_images_iv;
    @BindView(R.id.agent_name_tv)
    TextView agent_name_tv;
    @BindView(R.id.agent_company_site_tv)
    TextView agent_company_site_tv;
    @BindView(R.id.agent_company_phone_tv)
    TextView agent_company_phone_tv;
    @BindView(R.id.agent_today_income_rl)
    LinearLayout agent_today_income_rl;
    @BindView(R.id.agent_day_total_tv)
    TextView agent_day_total_tv;
    @BindView(R.id.agent_cumulative_income_rl)
    LinearLayout agent_cumulative_income_rl;
    @BindView(R.id.agent_total_tv)
    TextView agent_total_tv;
    @BindView(R.id.agent_interest_ll)
    LinearLayout agent_interest_ll;
    @BindView(R.id.agent_received_evaluation_ll)
    LinearLayout agent_received_evaluation_ll;
    @BindView(R.id.agent_franchisees_number_ll)
    LinearLayout agent_franchisees_number_ll;
    @BindView(R.id.agent_evaluation_supervision_ll)
    LinearLayout agent_evaluation_supervision_ll;
    @BindView(R.id.agent_new_franchisee_ll)
    LinearLayout agent_new_franchisee_ll;
    @BindView(R.id.agent_manage_number_tv)
    TextView agent_manage_number_tv;
    @BindView(R.id.agent_day_alliance_business_tv)
    TextView agent_day_alliance_business_tv;
    @BindView(R.id.agent_total_alliance_business_tv)
    TextView agent_total_alliance_business_tv;
    @BindView(R.id.agent_evaluate_number_tv)
    TextView agent_evaluate_number_tv;
    @BindView(R.id.agent_pastdue_time_tv)
    TextView agent_pastdue_time_tv;

    /**
     * Last summary received from the presenter. It is null until the first what == 0 message and
     * is replaced on every later one; onClick branches first on whether it is null.
     */
    private AgentHomeBean agentHomeBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that the @BindView fields map to. initData writes to bound views, so the binding
        // must already be in place when it runs.
        return R.layout.activity_agent2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("代理商");
        title_back_img.setVisibility(View.VISIBLE);

        // Requests the dashboard for the logged-in user's id. The result is delivered to
        // handleMessage as message.obj rather than returned here.
        mPresenter.agentHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());

        // Listeners are attached before any data has arrived, which is why onClick must cope with
        // a null agentHomeBean.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        agent_responsible_area_ll.setOnClickListener(this);
        agency_information_ll.setOnClickListener(this);
        agent_today_income_rl.setOnClickListener(this);
        agent_cumulative_income_rl.setOnClickListener(this);
        agent_interest_ll.setOnClickListener(this);
        agent_received_evaluation_ll.setOnClickListener(this);
        agent_franchisees_number_ll.setOnClickListener(this);
        agent_evaluation_supervision_ll.setOnClickListener(this);
        agent_new_franchisee_ll.setOnClickListener(this);
    }

    private void setData() {
        // Only the first comma-separated entry is used as the picture, e.g. "a.jpg,b.jpg" gives
        // "a.jpg". Splitting an empty string yields one empty entry, not an empty array, so imgUrl
        // can still end up "".
        String[] images = agentHomeBean.getStoreImages().split(",");
        String imgUrl = "";
        if (images != null && images.length != 0) {
            imgUrl = images[0];
        }

        // Centre-crops into the circular view and uses the same drawable both while loading and
        // when the load fails, for example on an empty URL.
        Glide.with(this).load(imgUrl).apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_zhanwei)
                .error(R.mipmap.img_zhanwei)).into(agent_store_images_iv);

        agent_name_tv.setText(agentHomeBean.getName());
        agent_company_site_tv.setText("地址:" + agentHomeBean.getCompanySite());
        agent_company_phone_tv.setText("公司电话：" + agentHomeBean.getCompanyPhone());

        // Amounts are shown exactly as the bean returns them, with a ￥ prefix; no number
        // formatting is applied here.
        agent_day_total_tv.setText("￥" + agentHomeBean.getDayTotal());
        agent_total_tv.setText("￥" + agentHomeBean.getTotal());

        agent_manage_number_tv.setText(agentHomeBean.getManageNumber() + "(县/区)");
        agent_day_alliance_business_tv.setText(agentHomeBean.getDayAllianceBusiness() + "(家)");
        agent_total_alliance_business_tv.setText(agentHomeBean.getTotalAllianceBusiness() + "(家)");
        agent_evaluate_number_tv.setText(agentHomeBean.getEvaluateNumber() + "(次)");

        // Parses the expiry with the pattern yyyy-MM-dd HH:mm:ss and reformats it as year, month
        // and day only, so the time of day is dropped from the display.
        String pastdueTime = TimeUtil.timeToStr(TimeUtil.getTime(agentHomeBean.getPastdueTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日");
        agent_pastdue_time_tv.setText(pastdueTime + "到期");

        // The status chooses between the message text and the detail panel. "0", "2" and "3" hide
        // agent_msg_ll and show a message; any other value, "1" included, reaches default and
        // shows the panel. Java tries every case label before default, so the default label's
        // position in the middle does not change which branch matches.
        switch (agentHomeBean.getStatus()) {
            case "0": // 0待审核
                agent_no_msg_tv.setText("代理商信息正在审核中...");
                agent_no_msg_tv.setVisibility(View.VISIBLE);
                agent_msg_ll.setVisibility(View.GONE);
                break;
            default: // 1 审核通过
                agent_no_msg_tv.setVisibility(View.GONE);
                agent_msg_ll.setVisibility(View.VISIBLE);
                break;
            case "2": // 2审核失败
                agent_no_msg_tv.setText("代理商信息审核已驳回，请重新提交！");
                agent_no_msg_tv.setVisibility(View.VISIBLE);
                agent_msg_ll.setVisibility(View.GONE);
                break;
            case "3": // 3去完善资料
                agent_no_msg_tv.setText("去完善代理商资料");
                agent_no_msg_tv.setVisibility(View.VISIBLE);
                agent_msg_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public @Nullable
    AgentPresenter obtainPresenter() {
        // Builds the presenter from the app-wide component taken from this context. This is the
        // presenter that initData and onRestart call through mPresenter.
        return new AgentPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled, and its obj must be an AgentHomeBean or the cast throws. Any
        // other code is ignored and leaves the screen unchanged.
        switch (message.what) {
            case 0:
                agentHomeBean = (AgentHomeBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // While no summary has loaded, the null branch at the bottom decides what a tap does;
        // otherwise the status string decides.
        if (agentHomeBean != null) {
            // Only status "1" unlocks navigation. Every sub-screen receives the agent id, and the
            // interest screen also receives the rights-interests id. A status that is not "1",
            // "0", "2" or "3" goes to the else branch, where only the back button acts.
            if (agentHomeBean.getStatus().equals("1")) {
                // 资料审核已通过
                switch (v.getId()) {
                    case R.id.title_back_img:
                        finish();
                        break;
                    case R.id.agency_information_ll:
                        startActivity(new Intent(AgentActivity.this, AgencyInformationActivity.class).putExtra("id", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_responsible_area_ll:
                        startActivity(new Intent(AgentActivity.this, ResponsibleAreaActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_new_franchisee_ll:
                        startActivity(new Intent(AgentActivity.this, NewFranchiseeActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_evaluation_supervision_ll:
                        startActivity(new Intent(AgentActivity.this, EvaluationSupervisionActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_today_income_rl:
                        startActivity(new Intent(AgentActivity.this, TodayIncomeActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_cumulative_income_rl:
                        startActivity(new Intent(AgentActivity.this, AgentCumulativeIncomeActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_interest_ll:
                        startActivity(new Intent(AgentActivity.this, AgentInterestActivity.class).putExtra("rightsInterestsId", agentHomeBean.getRightsInterestsId()).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_received_evaluation_ll:
                        startActivity(new Intent(AgentActivity.this, ReceivedEvaluationActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                    case R.id.agent_franchisees_number_ll:
                        startActivity(new Intent(AgentActivity.this, FranchiseesNumberActivity.class).putExtra("agentId", agentHomeBean.getAgentId()));
                        break;
                }
            } else {
                switch (v.getId()) {
                    case R.id.agency_information_ll:
                        // 资料审核未通过
                        switch (agentHomeBean.getStatus()) {
                            case "0": // 0待审核
                                ArtUtils.makeText(this, "资料待审核！");
                                break;
                            case "2": // 2审核失败
                                startActivity(new Intent(AgentActivity.this, AgencyInformationActivity.class).putExtra("id", agentHomeBean.getAgentId()));
                                break;
                            case "3": // 3去完善资料
                                startActivity(new Intent(AgentActivity.this, AgencyInformationActivity.class).putExtra("id", agentHomeBean.getAgentId()));
                                break;
                        }
                        break;
                    case R.id.title_back_img:
                        finish();
                        break;
                    default:
                        // 资料审核未通过
                        switch (agentHomeBean.getStatus()) {
                            case "0": // 0待审核
                                ArtUtils.makeText(this, "资料待审核！");
                                break;
                            case "2": // 2审核失败
                                ArtUtils.makeText(this, "代理商信息审核已驳回，请重新提交！");
                                break;
                            case "3": // 3去完善资料
                                ArtUtils.makeText(this, "请完善代理商资料！");
                                break;
                        }
                        break;
                }
            }
        } else {
            // With no data yet, back still works and the information row opens the form without an
            // id. All other rows ask the user to complete the agent information.
            switch (v.getId()) {
                case R.id.title_back_img:
                    finish();
                    break;
                case R.id.agency_information_ll:
                    // no agent data loaded yet, so there is no id to pass
                    startActivity(new Intent(AgentActivity.this, AgencyInformationActivity.class));
                    break;
                default:
                    ArtUtils.makeText(this, "请完善代理商资料！");
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the initData request each time the activity comes back after being stopped, so
        // the dashboard shows the current data on return.
        mPresenter.agentHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

}
