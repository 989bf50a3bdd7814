/*
 * Shows a role's home dashboard: profile, income totals, managed and franchisee counts, and links
 * to detail screens. initData reads the role from the "type" intent extra, labels the screen for
 * that role, hides two rows for newRole and otherRole, and asks the presenter for that role's home
 * data. handleMessage keeps a SupervisorHomeBean from a what-0 message and fills the views through
 * setData. onClick opens detail activities, passing the bean's id under a key chosen by type, and
 * ignores data-row taps until the bean is set. The type string and the bean are the state these
 * methods share.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.supervision.activity;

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
 * The activity is its own click listener, so onClick dispatches on the id of the clicked view for
 * every view registered in initListener.
 */
public class SupervisionMainActivity extends BaseActivity<SupervisionMainPresenter> implements IView, View.OnClickListener {
    /**
     * ButterKnife fills these fields from the ids in the annotations; initData, initListener and
     * setData all use them without null checks.
     */
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.supervision_main_avatar_iv)
    CircleImageView supervision_main_avatar_iv;
    @BindView(R.id.supervision_main_name_tv)
    TextView supervision_main_name_tv;
    @BindView(R.id.supervision_main_phone_tv)
    TextView supervision_main_phone_tv;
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
     * The clickable rows below are the targets registered in initListener, and their ids are the
     * cases onClick switches on.
     */
    @BindView(R.id.supervision_main_day_total_rl)
    LinearLayout supervision_main_day_total_rl;
    @BindView(R.id.supervision_main_total_rl)
    LinearLayout supervision_main_total_rl;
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
    @BindView(R.id.mine_user_identity_tv)
    TextView mine_user_identity_tv;
    @BindView(R.id.supervision_main_supervisory_interest_tv)
    TextView supervision_main_supervisory_interest_tv;
    /**
     * Stays null until a what-0 message delivers the home data; onClick treats null as not yet
     * loaded.
     */
    private SupervisorHomeBean supervisorHomeBean;
    /**
     * This default is replaced in initData by the intent extra when the intent carries "type";
     * if it is absent, this default is kept.
     */
    private String type = "supervisor";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_supervision_main2;
    }

    /**
     * The extra replaces the field default only when it is present, so a missing extra leaves the
     * screen in supervisor mode.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // This title is set before branching, so a type matching none of the four names keeps it.
        // For such a type initData makes no presenter request at all.
        title_center_text.setText("督导");
        title_back_img.setVisibility(View.VISIBLE);
        if (type.equals("supervisor")) {
            title_center_text.setText("督导");
            mine_user_identity_tv.setText("督导");
            supervision_main_supervisory_interest_tv.setText("督导权益");
            // Every branch sends the logged-in user's id with a Message bound to this view. The
            // branches differ only in which presenter request they make.
            mPresenter.supervisorHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        } else if (type.equals("newRole")) {
            // For newRole and otherRole the labels use the role name from the login info. The
            // benefits and evaluation rows are hidden, so their clicks cannot come from the
            // screen.
            title_center_text.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            mine_user_identity_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            supervision_main_supervisory_interest_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName() + "权益");
            supervision_main_supervisory_interest_ll.setVisibility(View.GONE);
            supervision_main_evaluate_number_ll.setVisibility(View.GONE);
            mPresenter.newRoleHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        } else if (type.equals("regionalManager")) {
            title_center_text.setText("片区业务经理");
            mine_user_identity_tv.setText("片区业务经理");
            supervision_main_supervisory_interest_tv.setText("片区业务经理权益");
            mPresenter.regionalManagerHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        } else if (type.equals("otherRole")) {
            title_center_text.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            mine_user_identity_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName());
            supervision_main_supervisory_interest_tv.setText(LoginUserInfoUtil.getLoginUserInfoBean().getOtherRoleName() + "权益");
            supervision_main_supervisory_interest_ll.setVisibility(View.GONE);
            supervision_main_evaluate_number_ll.setVisibility(View.GONE);
            mPresenter.otherRoleHome(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }

        // Listeners are attached after the branch for every type, including unrecognised ones.
        initListener();
    }


    /**
     * Registers this activity as listener for the back icon and seven dashboard rows; each has a
     * matching case in onClick.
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
     * Needs supervisorHomeBean to be set; handleMessage assigns it just before calling this.
     */
    private void setData() {
        // The default user icon is shown while the avatar loads and if the load fails.
        Glide.with(this).load(supervisorHomeBean.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.ic_user).error(R.mipmap.ic_user)).into(supervision_main_avatar_iv);
        supervision_main_name_tv.setText(supervisorHomeBean.getName());
        supervision_main_phone_tv.setText(supervisorHomeBean.getPhone());
        // Amounts get a ¥ prefix and counts a bracketed unit suffix through string concatenation.
        // For example, a day total of 12.5 shows as ¥12.5, and a manage number of 3 shows as 3
        // followed by the unit.
        supervision_main_day_total_tv.setText("¥" + supervisorHomeBean.getDayTotal());
        supervision_main_total_tv.setText("¥" + supervisorHomeBean.getTotal());
        supervision_main_manage_number_tv.setText(supervisorHomeBean.getManageNumber() + "(家)");
        supervision_main_day_alliance_business_tv.setText(supervisorHomeBean.getDayAllianceBusiness() + "(家)");
        supervision_main_total_alliance_business_tv.setText(supervisorHomeBean.getTotalAllianceBusiness() + "(家)");
        supervision_main_evaluate_number_tv.setText(supervisorHomeBean.getEvaluateNumber() + "(次)");
    }

    @Nullable
    @Override
    public SupervisionMainPresenter obtainPresenter() {
        // Builds the presenter with the application component taken from this context; initData
        // reaches it through mPresenter.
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
        // A null message throws before anything is shown; otherwise the text appears in a
        // snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. Its obj is cast to SupervisorHomeBean, so it must hold that type
        // or a ClassCastException is thrown. Other codes are ignored.
        switch (message.what) {
            case 0:
                supervisorHomeBean = (SupervisorHomeBean) message.obj;
                setData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Until the data arrives, only the back icon and the benefits row respond, because they
        // are the only cases that do not read the bean. Every other row returns here rather than
        // dereferencing null.
        if (supervisorHomeBean == null && v.getId() != R.id.title_back_img && v.getId() != R.id.supervision_main_supervisory_interest_ll) {
            return;
        }
        switch (v.getId()) {
            // The key of the id extra follows type: supervisor sends supervisorId, newRole sends
            // newRoleId, regionalManager sends regionalManagerId and otherRole sends
            // otherRoleUserId, each from the matching getter. An unrecognised type opens nothing.
            // The data-row cases below use the same mapping.
            case R.id.supervision_main_day_alliance_business_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, NewFranchiseeActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, NewFranchiseeActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, NewFranchiseeActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, NewFranchiseeActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_day_total_rl:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, TodayIncomeActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // initData hides this row for newRole and otherRole, so taps reach only the supervisor
            // and regionalManager branches.
            case R.id.supervision_main_evaluate_number_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, ReceivedEvaluationActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_manage_number_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, ManageAgentActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, ManageAgentActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, ManageAgentActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, ManageAgentActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // Passes type itself instead of an id, which is why this row works before the bean has
            // loaded.
            case R.id.supervision_main_supervisory_interest_ll:
                startActivity(new Intent(this, SupervisoryInterestActivity.class).putExtra("type", type));
                break;
            case R.id.supervision_main_total_alliance_business_ll:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, ManageFranchiseeActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, ManageFranchiseeActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, ManageFranchiseeActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, ManageFranchiseeActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            case R.id.supervision_main_total_rl:
                if (type.equals("supervisor")) {
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class).putExtra("supervisorId", supervisorHomeBean.getSupervisorId()));
                } else if (type.equals("newRole")) {
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class).putExtra("newRoleId", supervisorHomeBean.getNewRoleId()));
                } else if (type.equals("regionalManager")) {
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class).putExtra("regionalManagerId", supervisorHomeBean.getRegionalManagerId()));
                } else if (type.equals("otherRole")) {
                    startActivity(new Intent(this, AgentCumulativeIncomeActivity.class).putExtra("otherRoleUserId", supervisorHomeBean.getOtherRoleUserId()));
                }
                break;
            // The back icon closes the screen without needing loaded data.
            case R.id.title_back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
