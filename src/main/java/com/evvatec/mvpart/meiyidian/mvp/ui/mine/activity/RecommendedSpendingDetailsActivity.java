/*
 * Shows a paged list of recommended-user spending records with totals, filtered by a date range
 * and a direct or indirect recommendation type. initData connects the RecyclerView to mData, asks
 * for the first page, then builds the date picker, the type popup and the listeners. Every request
 * goes through mPresenter.getEarningsDetails with the page, the dates, the logged-in user id, type
 * and recommendType. Results arrive in handleMessage; showMessage rolls the page back and stops
 * the refresh layout. Refresh, load-more and the type popup all share the page counter, the
 * submitted dates and recommendType, so each one reuses whatever the last submit or choice set.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningsDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.RecommendedSpendingDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.main.adapter.RecommendedRegisteredAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 推荐用户消费详情
 */
public class RecommendedSpendingDetailsActivity extends BaseActivity<RecommendedSpendingDetailsPresenter> implements IView, View.OnClickListener {
    //==============================================================================================
    //==============================================布局组件===========================================
    //==============================================================================================
    @BindView(R.id.recommended_spending_details_category_check)
    CheckBox recommended_spending_details_category_check;                //类型筛选
    @BindView(R.id.recommended_spending_details_time_check)
    CheckBox recommended_spending_details_time_check;                    //时间筛选
    @BindView(R.id.recommended_spending_details_money_tv)
    TextView recommended_spending_details_money_tv;                      //金额
    @BindView(R.id.recommended_spending_details_number_tv)
    TextView recommended_spending_details_number_tv;                     //人数
    @BindView(R.id.recommended_spending_details_vip_number_tv)
    TextView recommended_spending_details_vip_number_tv;                 //vip
    @BindView(R.id.recommended_spending_details_srl)
    SmartRefreshLayout recommended_spending_details_srl;                 //刷新
    @BindView(R.id.recommended_spending_details_rv)
    RecyclerView recommended_spending_details_rv;                        //列表
    /**
     * This view is shown while the type popup is open, and it is hidden again only through the
     * unchecked branch of the category checkbox listener.
     */
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;                                            //类型筛选遮罩

    @BindView(R.id.title_back_img)
    ImageView title_back_img;                     //返回按钮
    @BindView(R.id.title_center_text)
    TextView title_center_text;                    //标题

    //==============================================================================================
    //============================================变量========================================
    //==============================================================================================
    private TimePickerView pvTime;
    private RecommendedRegisteredAdapter recommendedRegisteredAdapter;
    private PopupWindow recommendedTypePopupWindow;
    private EarningsDetailsBean earningsDetailsBean;
    /**
     * mData is the list handed to the adapter. handleMessage clears it when page is 1, appends
     * each page of records that comes back, then notifies the adapter.
     */
    private List<EarningsBean> mData = new ArrayList<>();
    /**
     * page is the page of the last request. onLoadMore raises it before asking, and it drops back
     * by one when that page comes back empty or fails, but never below 1.
     */
    private int page = 1;                                                //页码
    /**
     * The picker's radio group sets this value, and onTimeSelectChanged reads it to decide whether
     * a wheel change goes into startTime or endTime.
     */
    private String selectType = "1";                                    //时间选择 1：开始时间、2：结束时间
    /**
     * This is "3" in the shown code, and it is passed to the adapter and to every request.
     */
    private String type = "3";                                          //收益类型
    /**
     * The value is written only by wheel changes while the start button is selected, in yyyy-MM-dd
     * form. It stays empty until then, and submit refuses an empty value.
     */
    private String startTime = "";                                       //开始时间
    private String endTime = "";                                        //结束时间
    /** The last submitted dates, used by refresh, load-more and the type popup. */
    private String queryStartTime = "";
    private String queryEndTime = "";
    /**
     * This stays empty until a popup choice is made, so requests made before that send an empty
     * value.
     */
    private String recommendType = "";                                  //直推/间推 0：直推、1：间推


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen; the bound views are looked up in this
        // layout.
        return R.layout.activity_recommended_spending_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置中心标题
        title_center_text.setText("推荐用户消费详情");
        //显示返回按钮
        title_back_img.setVisibility(View.VISIBLE);
        //设置列表控件
        ArtUtils.configRecyclerView(recommended_spending_details_rv, new LinearLayoutManager(this));
        // The adapter receives mData and type; handleMessage later changes mData and calls
        // notifyDataSetChanged.
        recommendedRegisteredAdapter = new RecommendedRegisteredAdapter(mData, this, type);
        recommended_spending_details_rv.setAdapter(recommendedRegisteredAdapter);
        //请求数据
        mPresenter.getEarningsDetails(Message.obtain(this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), type, recommendType);
        //时间弹框
        initTime();
        //直/间推弹框
        initRecommendedType();
        //监听
        initListener();

    }

    /**
     * 点击监听
     */
    private void initListener() {
        //返回
        title_back_img.setOnClickListener(this);
        //类型筛选
        recommended_spending_details_category_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (recommendedTypePopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        recommendedTypePopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        // This branch also runs when PoponDismissListener unchecks the box after
                        // the popup closes by another route, such as an outside touch or a type
                        // choice, so the matte is hidden on those closes too.
                        recommendedTypePopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });

        //时间筛选
        recommended_spending_details_time_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check opens the picker. The picker's dismiss listener unchecks the box
                // afterwards, and that unchecked call does nothing here.
                if (pvTime != null && isChecked) {
                    pvTime.show();
                }
            }
        });

        //刷新
        recommended_spending_details_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; showMessage or an empty result lowers it
                // again.
                page++;
                // Load-more uses the submitted query dates, not the wheel values, so wheel changes
                // that were never submitted do not reach paging.
                mPresenter.getEarningsDetails(Message.obtain(RecommendedSpendingDetailsActivity.this, "msg"), page + "", queryStartTime, queryEndTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), type, recommendType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before adding the new records.
                page = 1;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedSpendingDetailsActivity.this, "msg"), page + "", queryStartTime, queryEndTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), type, recommendType);
            }
        });
    }

    /**
     * 配置时间选择弹框
     */
    private void initTime() {
        //初始化Dialog
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_period_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final RadioGroup rg_time = (RadioGroup) v.findViewById(R.id.rg_time);
                final RadioButton rb_start = (RadioButton) v.findViewById(R.id.rb_start);
                final RadioButton rb_finish = (RadioButton) v.findViewById(R.id.rb_finish);
                // Start is selected first, which matches the default selectType of "1"; the larger
                // text size marks the active button.
                rb_start.setChecked(true);
                rb_start.setTextSize(15);

                // Switching buttons sends later wheel changes to startTime or endTime through
                // selectType; the active button gets size 15 and the other gets 14.
                rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_start:
                                selectType = "1";
                                rb_start.setTextSize(15);
                                rb_finish.setTextSize(14);
                                break;
                            case R.id.rb_finish:
                                selectType = "2";
                                rb_start.setTextSize(14);
                                rb_finish.setTextSize(15);
                                break;
                        }
                    }
                });

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // startTime and endTime are filled only by onTimeSelectChanged, so a bound
                        // whose wheel was never scrolled stays empty and the submit stops here
                        // with a toast.
                        if (startTime == null || startTime.equals("")) {
                            ArtUtils.makeText(RecommendedSpendingDetailsActivity.this, "请选择开始时间");
                            return;
                        }
                        if (endTime == null || endTime.equals("")) {
                            ArtUtils.makeText(RecommendedSpendingDetailsActivity.this, "请选择结束时间");
                            return;
                        }
                        // If end was selected, checking start fires the radio group listener,
                        // which sets selectType back to "1" for the next opening.
                        rb_start.setChecked(true);
                        rb_start.setTextSize(15);
                        Calendar calendar = Calendar.getInstance();
                        try {
                            // The picker is moved to the submitted start date. On a parse error
                            // the stack trace is printed and the request still goes ahead.
                            calendar.setTime(new Date());
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            calendar.setTime(sdf.parse(startTime));
                            pvTime.setDate(calendar);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //获取数据
                        page = 1;
                        // The wheel dates are copied into the query fields only here, and refresh,
                        // load-more and the type popup reuse those fields.
                        queryStartTime = startTime;
                        queryEndTime = endTime;
                        mPresenter.getEarningsDetails(Message.obtain(RecommendedSpendingDetailsActivity.this, "msg"), page + "", startTime, endTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), type, recommendType);
                        // Dismissing fires the picker's dismiss listener, which unchecks the time
                        // checkbox.
                        pvTime.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Each wheel change overwrites only one bound, chosen by selectType. With the end
                // button selected, a change writes endTime and leaves startTime as it was.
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
        }).setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFFE6E6E6)
                .build();

        //关闭弹框监听
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                //关闭时取消时间筛选选中
                recommended_spending_details_time_check.setChecked(false);
            }
        });
    }

    @Nullable
    @Override
    public RecommendedSpendingDetailsPresenter obtainPresenter() {
        // The presenter is built from the application component obtained through this context.
        return new RecommendedSpendingDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Besides showing the text, this rolls paging back. If a load-more is in progress, the
        // page raised in onLoadMore drops by one: a failed request for page 3 leaves page at 2, so
        // the next load-more asks for 3 again.
        if (recommended_spending_details_srl.getState() == RefreshState.Loading) {
            if (page != 1) {
                page--;
            }
            recommended_spending_details_srl.finishLoadMore();
        }
        // A refresh only needs to be stopped here, because page is already 1.
        if (recommended_spending_details_srl.getState() == RefreshState.Refreshing) {
            recommended_spending_details_srl.finishRefresh();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what value 0 is handled; any other message is ignored.
        switch (message.what) {
            //明细数据
            case 0:
                // The loading or refreshing state is stopped before the data is applied, whatever
                // the response holds.
                if (recommended_spending_details_srl.getState() == RefreshState.Loading) {
                    recommended_spending_details_srl.finishLoadMore();
                }
                if (recommended_spending_details_srl.getState() == RefreshState.Refreshing) {
                    recommended_spending_details_srl.finishRefresh();
                }
                earningsDetailsBean = (EarningsDetailsBean) message.obj;
                // Page 1 replaces the list, which covers the first load and every refresh, submit
                // or type reload; later pages append.
                if (page == 1) {
                    mData.clear();
                }
                // An empty later page rolls page back. With pages 1 and 2 loaded, load-more asks
                // for 3 and gets nothing, so page returns to 2 and the next load-more asks for 3
                // again.
                if (earningsDetailsBean.getEarningsDetails().getRecords() == null || earningsDetailsBean.getEarningsDetails().getRecords().size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                // A null records list adds nothing, so the list keeps any earlier pages.
                if (earningsDetailsBean.getEarningsDetails().getRecords() != null) {
                    mData.addAll(earningsDetailsBean.getEarningsDetails().getRecords());
                }
                recommendedRegisteredAdapter.notifyDataSetChanged();
                // The totals come from inviteNumber and are rewritten on every response, including
                // empty later pages.
                recommended_spending_details_money_tv               //金额
                        .setText("¥" + earningsDetailsBean.getInviteNumber().getTotalMoney());
                recommended_spending_details_number_tv              //人数
                        .setText(earningsDetailsBean.getInviteNumber().getNumber());
                recommended_spending_details_vip_number_tv          //VIP人数
                        .setText("已有" + earningsDetailsBean.getInviteNumber().getVipNumber() + "人成为VIP");
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Only title_back_img is registered with this listener in the shown code.
        switch (v.getId()) {
            //返回
            case R.id.title_back_img:
                finish();
                break;
        }
    }


    /**
     * 直/间推
     */
    private void initRecommendedType() {
        //条件弹框
        View statusView = getLayoutInflater().inflate(R.layout.popupwindows_recommended_type, null);
        recommendedTypePopupWindow = new PopupWindow(statusView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        recommendedTypePopupWindow.setTouchable(true);
        recommendedTypePopupWindow.setOutsideTouchable(true);
        // A background drawable is set, even though it wraps no bitmap, so that outside touches
        // can close the popup.
        recommendedTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // On close, PoponDismissListener restores the window alpha and unchecks the category box,
        // which hides the matte.
        recommendedTypePopupWindow.setOnDismissListener(new PoponDismissListener());
        RadioGroup recommended_type_rg = (RadioGroup) statusView.findViewById(R.id.recommended_type_rg);
        recommended_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener fires only when the checked id changes, so picking the button that
                // is already checked neither reloads nor closes the popup.
                switch (checkedId) {
                    case R.id.recommended_type_direct_rb:
                        recommendType = "0";
                        break;
                    case R.id.recommended_type_indirect_rb:
                        recommendType = "1";
                        break;
                }
                // Any direct or indirect choice reloads from page 1 with the submitted date range.
                page = 1;
                mPresenter.getEarningsDetails(Message.obtain(RecommendedSpendingDetailsActivity.this, "msg"), page + "", queryStartTime, queryEndTime, LoginUserInfoUtil.getLoginUserInfoBean().getId(), type, recommendType);
                // Closing runs PoponDismissListener, which unchecks the category box and so hides
                // the matte.
                recommendedTypePopupWindow.dismiss();
            }
        });

    }


    /**
     * 直/间推弹框关闭事件
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // This resets the window to fully opaque with no dimming. Unchecking the box then runs
            // its else branch, which hides the matte and calls dismiss on the popup that has
            // already closed.
            backgroundAlpha(1f);//设置屏幕透明度
            recommended_spending_details_category_check.setChecked(false);
        }

    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Any value other than exactly 1 turns on FLAG_DIM_BEHIND; the shown code calls this only
        // with 1f, which clears it.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed alpha and flags take effect only once the attributes are set back on the
        // window.
        getWindow().setAttributes(lp);
    }
}
