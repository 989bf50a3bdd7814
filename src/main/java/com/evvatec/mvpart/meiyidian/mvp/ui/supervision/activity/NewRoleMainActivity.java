/*
 * Shows a role-specific home dashboard for the logged-in user and sends taps on its rows to detail
 * screens. initData reads the role from the launching intent's "type" extra, labels the title and
 * identity text to match, and asks SupervisionMainPresenter for that role's home data using the
 * login user's id. The reply arrives in handleMessage as a what-0 Message whose obj is a
 * SupervisorHomeBean; it is stored in supervisorHomeBean and drawn by setData. onClick then uses
 * both type and supervisorHomeBean to choose the extra key and id passed to each detail activity,
 * so the detail rows do nothing until the bean has arrived.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupervisorHomeBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.supervision.SupervisionMainPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.AgentCumulativeIncomeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.NewFranchiseeActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.ReceivedEvaluationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity.TodayIncomeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Serves both as the presenter's view (showMessage, handleMessage) and as the one click listener
 * for every registered view, branching on the view id in onClick.
 */
public class NewRoleMainActivity extends BaseActivity<SupervisionMainPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    /**
     * Containers for the three level counts; setData fills only their text views newRoleLevel1Tv
     * to newRoleLevel3Tv, and initListener attaches no click handling to them.
     */
    @BindView(R.id.new_role_level1_ll)
    LinearLayout newRoleLevel1Ll;
    @BindView(R.id.new_role_level2_ll)
    LinearLayout newRoleLevel2Ll;
    @BindView(R.id.new_role_level3_ll)
    LinearLayout newRoleLevel3Ll;
    @BindView(R.id.supervision_main_avatar_iv)
    CircleImageView supervision_main_avatar_iv;
    @BindView(R.id.supervision_main_name_tv)
    TextView supervision_main_name_tv;
    @BindView(R.id.supervision_main_phone_tv)
    TextView supervision_main_phone_tv;

    /**
     * Figure labels written only by setData, so they keep their layout defaults until home data
     * arrives.
     */
    @BindView(R.id.supervision_main_day_total_tv)
    TextView supervision_main_day_total_tv;
    @BindView(R.id.supervision_main_total_tv)
    TextView supervision_main_total_tv;
    @BindView(R.id.supervision_main_manage_number_tv)
    TextView supervision_main_manage_number_tv;
    @BindView(R.id.supervision_main_day_alliance_business_tv)
    TextView supervision_main_day_alliance_business_tv;
    @BindView(R.id.supervision_main_total_alliance_business_tv)
    TextView supervision_main_total_alliance_business_tv;
    @BindView(R.id.supervision_main_evaluate_number_tv)
    TextView supervision_main_evaluate_number_tv;

    /**
     * Tappable rows; initListener attaches this activity to each, and onClick maps each id to a
     * detail screen.
     */
    @BindView(R.id.supervision_main_day_total_rl)
    RelativeLayout supervision_main_day_total_rl;
    @BindView(R.id.supervision_main_total_rl)
    RelativeLayout supervision_main_total_rl;
    @BindView(R.id.supervision_main_manage_number_ll)
    LinearLayout supervision_main_manage_number_ll;
    @BindView(R.id.supervision_main_day_alliance_business_ll)
    LinearLayout supervision_main_day_alliance_business_ll;
    @BindView(R.id.supervision_main_total_alliance_business_ll)
    LinearLayout supervision_main_total_alliance_business_ll;
    @BindView(R.id.supervision_main_evaluate_number_ll)
    LinearLayout supervision_main_evaluate_number_ll;
    @BindView(R.id.supervision_main_supervisory_interest_ll)
    LinearLayout supervision_main_supervisory_interest_ll;
    @BindView(R.id.new_role_level1_tv)
    TextView newRoleLevel1Tv;
    @BindView(R.id.new_role_level2_tv)
    TextView newRoleLevel2Tv;
    @BindView(R.id.new_role_level3_tv)
    TextView newRoleLevel3Tv;
    @BindView(R.id.supervision_main_supervisory_interest_tv)
    TextView supervision_main_supervisory_interest_tv;
    /**
     * Identity label, set in initData to the same role name as the title.
     */
    @BindView(R.id.mine_user_identity_tv)
    TextView mine_user_identity_tv;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_newrole_main;
    }

    /**
     * Null until handleMessage gets a what-0 message; setData and the detail branches of onClick
     * dereference it, which is why onClick returns early while it is null.
     */
    private SupervisorHomeBean supervisorHomeBean;
    /**
     * The launching intent may carry "type" as one of "supervisor", "newRole", "regionalManager"
     * or "otherRole". initData replaces this default only when the intent carries "type".
     */
    private String type="supervisor";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When the extra is absent the default "supervisor" is kept, so a plain launch behaves as
        // the supervisor dashboard.
        if(getIntent().getStringExtra("type")!=null){
            type=getIntent().getStringExtra("type");
        }
        // Set before the branches so that a type matching none of the four values still shows this
        // title; in that case no home request is sent and supervisorHomeBean stays null.
        title_center_text.setText("督导");
        title_back_img.setVisibility(View.VISIBLE);

        // Each branch sets the title, identity label and interest label, then fires exactly one
        // presenter home request keyed by the login user's id; the presenter's reply is expected
        // back through handleMessage.
        if(type.equals("supervisor")){
            title_center_text.setText("督导");
            mine_user_identity_tv.setText("督导");
            supervision_main_supervisory_interest_tv.setText("督导权益");
            //督导-首页
            mPresenter.supervisorHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }else if(type.equals("newRole")){
            // For "newRole" the labels come from the login user's other-role name, e.g. a role
            // name "X" gives the interest label "X权益".
            title_center_text.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            mine_user_identity_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            supervision_main_supervisory_interest_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName()+"权益");
            // The interest and evaluation rows are hidden for this role, though initListener still
            // registers them as click targets.
            supervision_main_supervisory_interest_ll.setVisibility(View.GONE);
            supervision_main_evaluate_number_ll.setVisibility(View.GONE);
            //新角色-首页
            mPresenter.newRoleHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }else if(type.equals("regionalManager")){
            // The regional manager role uses fixed labels rather than a name from the login user
            // info.
            title_center_text.setText("片区业务经理");
            mine_user_identity_tv.setText("片区业务经理");
            supervision_main_supervisory_interest_tv.setText("片区业务经理权益");
            //片区经理-首页
            mPresenter.regionalManagerHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }else if(type.equals("otherRole")){
            // Same labelling and hidden rows as "newRole", but the data comes from a separate
            // presenter request.
            title_center_text.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            mine_user_identity_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            supervision_main_supervisory_interest_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName()+"权益");
            supervision_main_supervisory_interest_ll.setVisibility(View.GONE);
            supervision_main_evaluate_number_ll.setVisibility(View.GONE);
            //其他角色-首页
            mPresenter.otherRoleHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }

        String identityType = LoginUserInfoUtil.getLoginUserInfoBean().getIdentityType();
        switch (identityType){
            case "20":
            case "21":
            case "22":
            case "23":
            case "24":
            case "25":
            case "26":
            case "27":
            case "28":
            case "29":
            case "30":
            case "31":
            case "100":
                break;
        }

        // Listeners are attached after the request is fired; taps that come before the reply are
        // filtered by the null check at the top of onClick.
        initListener();
    }


    /**
     * Registers this activity on the back button and seven dashboard rows; every tap ends up in
     * onClick.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        supervision_main_day_total_rl.setOnClickListener(this);
        supervision_main_total_rl.setOnClickListener(this);
        supervision_main_manage_number_ll.setOnClickListener(this);
        supervision_main_day_alliance_business_ll.setOnClickListener(this);
        supervision_main_total_alliance_business_ll.setOnClickListener(this);
        supervision_main_evaluate_number_ll.setOnClickListener(this);
        supervision_main_supervisory_interest_ll.setOnClickListener(this);
    }

    /**
     * Draws the fetched home data; it must run only after supervisorHomeBean is set, which
     * handleMessage guarantees by assigning the bean just before calling it.
     */
    private void setData() {
        // Glide shows ic_user while the avatar loads and again if loading fails.
        Glide.with(this)
                .load(supervisorHomeBean.getAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_user)
                        .error(R.mipmap.ic_user))
                .into(supervision_main_avatar_iv);
        supervision_main_name_tv.setText(supervisorHomeBean.getName());
        supervision_main_phone_tv.setText(supervisorHomeBean.getPhone());

        // Money figures get a "¥" prefix, e.g. a day total of 12.5 is shown as "¥12.5".
        supervision_main_day_total_tv.setText("¥"+supervisorHomeBean.getDayTotal());
        supervision_main_total_tv.setText("¥"+supervisorHomeBean.getTotal());
        // Counts get a unit suffix: "(家)" for businesses, "(次)" for evaluations.
        supervision_main_manage_number_tv.setText(supervisorHomeBean.getManageNumber()+"(家)");

        supervision_main_day_alliance_business_tv.setText(supervisorHomeBean.getDayAllianceBusiness()+"(家)");
        supervision_main_total_alliance_business_tv.setText(supervisorHomeBean.getTotalAllianceBusiness()+"(家)");
        supervision_main_evaluate_number_tv.setText(supervisorHomeBean.getEvaluateNumber()+"(次)");

        // An empty level string is shown as zero: "" becomes "0(人)", while "7" becomes "7(人)".
        newRoleLevel1Tv.setText((supervisorHomeBean.getLevelOne().length()>0?supervisorHomeBean.getLevelOne():"0")+"(人)");
        newRoleLevel2Tv.setText((supervisorHomeBean.getLevelTwo().length()>0?supervisorHomeBean.getLevelTwo():"0")+"(人)");
        newRoleLevel3Tv.setText((supervisorHomeBean.getLevelThree().length()>0?supervisorHomeBean.getLevelThree():"0")+"(人)");
    }


    @Override
    @Nullable
    public SupervisionMainPresenter obtainPresenter() {
        // Builds the presenter from the application component taken from this context; the base
        // class keeps it as mPresenter, which initData calls.
        return new SupervisionMainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; other codes are ignored. obj is cast without a check, so any
        // other object type under what 0 throws ClassCastException.
        switch (message.what) {
            case 0:
                supervisorHomeBean = (SupervisorHomeBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Until the home data has loaded, only back and the interest row respond, because those
        // two cases do not read supervisorHomeBean.
        if (supervisorHomeBean == null && v.getId() != R.id.title_back_img
                && v.getId() != R.id.supervision_main_supervisory_interest_ll) {
            return;
        }
        // For each detail row the extra key follows type: "supervisorId", "newRoleId" or
        // "regionalManagerId", but "otherRoleUserId" for otherRole. For example, type
        // "regionalManager" tapping today's income opens TodayIncomeActivity with
        // regionalManagerId from the bean. If type matches none of the four, nothing is started.
        switch (v.getId()) {
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.supervision_main_day_total_rl://今日收入
                if(type.equals("supervisor")){
                    startActivity(new Intent(this, TodayIncomeActivity.class)
                            .putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else if(type.equals("newRole")){
                    startActivity(new Intent(this, TodayIncomeActivity.class)
                            .putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else if(type.equals("regionalManager")){
                    startActivity(new Intent(this, TodayIncomeActivity.class)
                            .putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else if(type.equals("otherRole")){
                    startActivity(new Intent(this, TodayIncomeActivity.class)
                            .putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // Same role-to-key mapping as today's income, opening the cumulative income screen.
            case R.id.supervision_main_total_rl://累计收入
                if(type.equals("supervisor")){
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class)
                            .putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else if(type.equals("newRole")){
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class)
                            .putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else if(type.equals("regionalManager")){
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class)
                            .putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else if(type.equals("otherRole")){
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class)
                            .putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // Same mapping, opening the agent management screen.
            case R.id.supervision_main_manage_number_ll://管理代理
                if(type.equals("supervisor")){
                    startActivity(new Intent(this, ManageAgentActivity.class)
                            .putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else if(type.equals("newRole")){
                    startActivity(new Intent(this, ManageAgentActivity.class)
                            .putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else if(type.equals("regionalManager")){
                    startActivity(new Intent(this, ManageAgentActivity.class)
                            .putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else if(type.equals("otherRole")){
                    startActivity(new Intent(this, ManageAgentActivity.class)
                            .putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // Same mapping, opening the screen for businesses added today.
            case R.id.supervision_main_day_alliance_business_ll://今日新增商家
                if(type.equals("supervisor")){
                    startActivity(new Intent(this, NewFranchiseeActivity.class)
                            .putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else if(type.equals("newRole")){
                    startActivity(new Intent(this, NewFranchiseeActivity.class)
                            .putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else if(type.equals("regionalManager")){
                    startActivity(new Intent(this, NewFranchiseeActivity.class)
                            .putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else if(type.equals("otherRole")){
                    startActivity(new Intent(this, NewFranchiseeActivity.class)
                            .putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // Same mapping, opening the business management screen.
            case R.id.supervision_main_total_alliance_business_ll://联盟商管理
                if(type.equals("supervisor")){
                    startActivity(new Intent(this, ManageFranchiseeActivity.class)
                            .putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else if(type.equals("newRole")){
                    startActivity(new Intent(this, ManageFranchiseeActivity.class)
                            .putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else if(type.equals("regionalManager")){
                    startActivity(new Intent(this, ManageFranchiseeActivity.class)
                            .putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else if(type.equals("otherRole")){
                    startActivity(new Intent(this, ManageFranchiseeActivity.class)
                            .putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // Same mapping, opening the received evaluations screen.
            case R.id.supervision_main_evaluate_number_ll://获得评价
                if(type.equals("supervisor")){
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class)
                            .putExtra("supervisorId",supervisorHomeBean.getSupervisorId()));
                }else if(type.equals("newRole")){
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class)
                            .putExtra("newRoleId",supervisorHomeBean.getNewRoleId()));
                }else if(type.equals("regionalManager")){
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class)
                            .putExtra("regionalManagerId",supervisorHomeBean.getRegionalManagerId()));
                }else if(type.equals("otherRole")){
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class)
                            .putExtra("otherRoleUserId",supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // Passes the role type itself rather than an id, so it works before the home data has
            // loaded.
            case R.id.supervision_main_supervisory_interest_ll://督导权益
                startActivity(new Intent(this, SupervisoryInterestActivity.class)
                        .putExtra("type",type));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields to the views of the layout named by initView.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
