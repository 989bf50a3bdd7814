/*
 * Shows the logged-in user's invite earnings as a total plus up to four category rows, each
 * visible only when the returned data contains that category's type. initData styles the title
 * bar, requests earnings for the current startTime and endTime strings, builds the date picker,
 * and registers the click handlers. A message with what 0 carries the earnings bean into
 * handleMessage, which stores it and calls setData to fill the rows. The picker's wheel writes
 * startTime or endTime, chosen by selectType. Its finish button re-requests earnings for that
 * range. onRestart repeats the request with the same range, so the figures refresh whenever the
 * screen is shown again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.InviteEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.RevenueStatisticsPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 收益统计
 */
public class RevenueStatisticsActivity extends BaseActivity<RevenueStatisticsPresenter>
        implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.title_right_text)
    TextView title_right_text;

    /**
     * Receives totalRevenue exactly as the bean returns it, with no "¥" prefix; only the category
     * money fields get the prefix.
     */
    @BindView(R.id.revenue_statistics_total_revenue_tv)
    TextView revenue_statistics_total_revenue_tv;

    /**
     * Each of the four rows is hidden by setData unless the data has the matching type, and a
     * click on it opens that category's detail screen.
     */
    @BindView(R.id.recommended_user_registration_rl)
    RelativeLayout recommended_user_registration_rl;
    @BindView(R.id.revenue_statistics_money_registration_tv)
    TextView revenue_statistics_money_registration_tv;
    @BindView(R.id.revenue_statistics_number_registration_tv)
    TextView revenue_statistics_number_registration_tv;
    @BindView(R.id.recommended_franchisee_rl)
    RelativeLayout recommended_franchisee_rl;
    @BindView(R.id.revenue_statistics_money_franchisee_tv)
    TextView revenue_statistics_money_franchisee_tv;
    @BindView(R.id.revenue_statistics_number_franchisee_tv)
    TextView revenue_statistics_number_franchisee_tv;
    @BindView(R.id.recommended_agent_rl)
    RelativeLayout recommended_agent_rl;
    @BindView(R.id.revenue_statistics_money_agent_tv)
    TextView revenue_statistics_money_agent_tv;
    @BindView(R.id.revenue_statistics_number_agent_tv)
    TextView revenue_statistics_number_agent_tv;
    @BindView(R.id.recommended_user_spending_rl)
    RelativeLayout recommended_user_spending_rl;
    @BindView(R.id.revenue_statistics_money_spending_tv)
    TextView revenue_statistics_money_spending_tv;
    @BindView(R.id.revenue_statistics_number_spending_tv)
    TextView revenue_statistics_number_spending_tv;

    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;

    /**
     * Latest result stored by handleMessage; it is null until the first response arrives, and
     * setData dereferences it without checking.
     */
    private InviteEarningsBean inviteEarningsBean;

    //时间选择器
    private TimePickerView pvTime;
    //选择的时间类型（开始还是结束）
    private String selectType = "1";
    //选择的开始时间
    private String startTime = "";
    //选择的结束时间
    private String endTime = "";

    /**
     * Binds every BindView field to its view in the layout; until this runs the fields are null,
     * and initData, setData and onClick all read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Every id bound to a field must exist in this layout, because the binding lookup treats
        // each one as required.
        return R.layout.activity_revenue_statistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The title bar becomes transparent with a white back arrow and a white "time filter"
        // label on the right; both are made visible because the shared title layout may hide them.
        titleBgLl.setBackgroundColor(Color.TRANSPARENT);
        title_right_text.setText("时间筛选");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.white));
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        title_back_img.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_back_white_24dp));
        // 获取邀请收益
        mPresenter.getInviteEarnings(Message.obtain(this, "msg"),
                LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime);

        // The earnings request above goes out with both dates still empty, the unfiltered range.
        // The picker is built afterwards, and only its listeners change startTime and endTime from
        // then on.
        initTime();
        initListener();
    }

    /**
     * Sends clicks on the back arrow, the filter label and all four rows to this activity's
     * onClick, which dispatches on the view id.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        recommended_user_registration_rl.setOnClickListener(this);
        recommended_franchisee_rl.setOnClickListener(this);
        recommended_agent_rl.setOnClickListener(this);
        recommended_user_spending_rl.setOnClickListener(this);
    }

    /**
     * Sets the total, hides all four rows, then re-shows only the rows whose type occurs in the
     * list. Hiding first stops a category missing from a newer, date-filtered response from
     * keeping old figures on screen. For example, a list with types "0" and "3" leaves the
     * registration and spending rows visible and the franchisee and agent rows gone. Types other
     * than "0" to "3" are ignored. If a type repeats, its last entry wins. An empty list shows
     * only the total.
     */
    private void setData() {
        revenue_statistics_total_revenue_tv.setText(inviteEarningsBean.getTotalRevenue());

        recommended_user_registration_rl.setVisibility(View.GONE);
        recommended_franchisee_rl.setVisibility(View.GONE);
        recommended_agent_rl.setVisibility(View.GONE);
        recommended_user_spending_rl.setVisibility(View.GONE);

        for (int i = 0; i < inviteEarningsBean.getInviteEarnings().size(); i++) {
            switch (inviteEarningsBean.getInviteEarnings().get(i).getType()) {
                case "0"://推荐好友注册
                    // Money is shown with a "¥" prefix; the count is passed to setText unchanged.
                    revenue_statistics_money_registration_tv.setText("¥" + inviteEarningsBean.getInviteEarnings().get(i).getTotalMoney());
                    revenue_statistics_number_registration_tv.setText(inviteEarningsBean.getInviteEarnings().get(i).getNumber());
                    recommended_user_registration_rl.setVisibility(View.VISIBLE);
                    break;
                // Types "1", "2" and "3" map to the franchisee, agent and spending rows, the same
                // rows onClick sends to their detail screens.
                case "1":
                    revenue_statistics_money_franchisee_tv.setText("¥" + inviteEarningsBean.getInviteEarnings().get(i).getTotalMoney());
                    revenue_statistics_number_franchisee_tv.setText(inviteEarningsBean.getInviteEarnings().get(i).getNumber());
                    recommended_franchisee_rl.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    revenue_statistics_money_agent_tv.setText("¥" + inviteEarningsBean.getInviteEarnings().get(i).getTotalMoney());
                    revenue_statistics_number_agent_tv.setText(inviteEarningsBean.getInviteEarnings().get(i).getNumber());
                    recommended_agent_rl.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    revenue_statistics_money_spending_tv.setText("¥" + inviteEarningsBean.getInviteEarnings().get(i).getTotalMoney());
                    revenue_statistics_number_spending_tv.setText(inviteEarningsBean.getInviteEarnings().get(i).getNumber());
                    recommended_user_spending_rl.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }

    /**
     * Builds a picker with only the year, month and day wheels enabled and a custom layout holding
     * start and finish tabs plus a finish button. Dates are captured on every wheel change by the
     * change listener, not when the picker's own select callback runs.
     */
    private void initTime() {
        pvTime = new TimePickerBuilder(RevenueStatisticsActivity.this, new
                OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                    }
                })


                .setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void customLayout(View v) {
                        // The ids tv_finish, rg_time, rb_start and rb_finish must exist in
                        // pickerview_period_options. rb_start_ and finalRb_start both refer to the
                        // same button as rb_start.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);

                        final RadioGroup rg_time = v.findViewById(R.id.rg_time);
                        RadioButton rb_start = v.findViewById(R.id.rb_start);
                        final RadioButton rb_start_ = rb_start;
                        final RadioButton rb_finish = v.findViewById(R.id.rb_finish);
                        final RadioButton finalRb_start = rb_start;
                        // The start tab is checked when the picker is built, so selectType starts
                        // at "1". The checked tab uses 15sp text and the other uses 14sp.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15f);
                        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @SuppressLint("SimpleDateFormat")
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Switching tabs sets selectType, which decides which field the
                                // wheel change listener writes. If that field already holds a
                                // date, the wheels jump to it. Switching alone does not store the
                                // wheel's current date: endTime stays empty until the wheel moves
                                // while the finish tab is checked, and the finish button then asks
                                // for an end time. Parsing uses yyyy-MM-dd, the same pattern the
                                // change listener writes. A ParseException is only printed, and
                                // the wheels stay where they are.
                                switch (checkedId) {
                                    case R.id.rb_start:
                                        selectType = "1";
                                        rb_start_.setTextSize(15f);
                                        rb_finish.setTextSize(14f);
                                        //将已选的日期设置到选择器
                                        if (startTime != null && !startTime.equals("")) {
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                // The current time set here is overwritten by the
                                                // parsed date on the next line; if parsing throws,
                                                // the calendar is discarded and setDate is never
                                                // reached.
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
                                        selectType = "2";
                                        rb_start_.setTextSize(14f);
                                        rb_finish.setTextSize(15f);
                                        //将已选的日期设置到选择器
                                        if (endTime != null && !endTime.equals("")) {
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
                        // The start date is checked before the end date, so with both empty the
                        // user is asked for the start time first. Once both are set, the start tab
                        // is re-checked and the wheels are moved back to startTime, so the next
                        // time the picker opens it edits the start date. Then the earnings are
                        // re-requested for the range and the picker is dismissed.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("SimpleDateFormat")
                            @Override
                            public void onClick(View v) {
                                if (startTime != null && !startTime.equals("")) {
                                    if (endTime != null && !endTime.equals("")) {
                                        //用于点击后再次选择开始时间时，自动选到开始而不是结束
                                        finalRb_start.setChecked(true);
                                        finalRb_start.setTextSize(15f);
                                        try {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(new Date());

                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            calendar.setTime(sdf.parse(startTime));
                                            pvTime.setDate(calendar);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        mPresenter.getInviteEarnings(Message.obtain(RevenueStatisticsActivity.this, "msg"),
                                                LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime);

                                        pvTime.dismiss();
                                    } else {
                                        ArtUtils.makeText(RevenueStatisticsActivity.this, "请选择结束时间");
                                    }
                                } else {
                                    ArtUtils.makeText(RevenueStatisticsActivity.this, "请选择开始时间");
                                }
                            }
                        });


                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel movement formats the date as yyyy-MM-dd into the field chosen
                        // by selectType. For example, with selectType "2" a wheel change replaces
                        // endTime and leaves startTime as it was. These strings are what the
                        // presenter receives and what the tab switch parses back into the wheels.
                        switch (selectType) {
                            case "1":
                                SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
                                startTime = sdfStart.format(date);
                                break;
                            case "2":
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
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false)
                .setDividerColor(0xffe6e6e6)
                .build();
    }

    @Nullable
    @Override
    public RevenueStatisticsPresenter obtainPresenter() {
        // Supplies the presenter that handles getInviteEarnings, built from the app component
        // taken from this context.
        return new RevenueStatisticsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown while an earnings request is in flight.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the presenter's text as a snackbar; a null message is rejected by checkNotNull
        // before display.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled, and its obj must be an InviteEarningsBean, or the cast throws.
        // Any other code is ignored and leaves the current figures in place.
        switch (message.what) {
            case 0:
                inviteEarningsBean = (InviteEarningsBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The detail screens are started with no extras, so they do not receive the date range
        // chosen here. The filter label opens the picker only when initTime has already built it.
        Intent intent;
        switch (v.getId()) {
            case R.id.recommended_user_registration_rl://推荐用户注册
                intent = new Intent(this, RecommendedRegisteredDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.recommended_franchisee_rl://推荐加盟商
                intent = new Intent(this, RecommendedFranchiseeDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.recommended_agent_rl://推荐代理商
                intent = new Intent(this, RecommendedAgentDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.recommended_user_spending_rl://推荐用户消费
                intent = new Intent(this, RecommendedSpendingDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text://筛选
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Each time the activity returns after being stopped, for example on coming back from a
        // detail screen, the earnings are fetched again with the current range, so the filter
        // chosen earlier stays in effect.
        super.onRestart();
        // 获取邀请收益
        mPresenter.getInviteEarnings(Message.obtain(RevenueStatisticsActivity.this, "msg"),
                LoginUserInfoUtil.getLoginUserInfoBean().getId(), startTime, endTime);
    }
}
