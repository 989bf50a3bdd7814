/*
 * Shows shipping statistics for one alliance business: a cumulative-sales header and a product
 * list, filtered by category and date range. initData reads the intent, asks the presenter for the
 * figures and the category list, and builds the period popup. Results come back through
 * handleMessage, which fills the list or builds the category popup. The two checkboxes open and
 * close these popups. Each popup's dismiss listener unchecks the boxes, and any filter change
 * queries again with the full set of allianceBusinessId, categoryId, startTime and endTime.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CumulativeSalesBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CumulativeSalesDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.agent.ShippingStatisticsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.agent.adapter.ShippingStatisticsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.adapter.ClassificationScreeningAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ShippingStatisticsActivity extends BaseActivity<ShippingStatisticsPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.shipping_statistics_category_check)
    CheckBox shipping_statistics_category_check;
    @BindView(R.id.shipping_statistics_time_check)
    CheckBox shipping_statistics_time_check;
    @BindView(R.id.shipping_statistics_cumulative_sales_tv)
    TextView shipping_statistics_cumulative_sales_tv;
    @BindView(R.id.shipping_statistics_vip_number_tv)
    TextView shipping_statistics_vip_number_tv;
    @BindView(R.id.shipping_statistics_rv)
    RecyclerView shipping_statistics_rv;
    /**
     * Backed by mData, the same list setData clears and refills, so notifyDataSetChanged alone
     * redraws the rows.
     */
    private ShippingStatisticsAdapter shippingStatisticsAdapter;
    private List<CumulativeSalesBean> mData = new ArrayList<>();
    private CumulativeSalesDetailsBean cumulativeSalesDetailsBean;
    /**
     * These four values are the applied filter sent with every getCumulativeSalesDetails call; the
     * "" defaults go out with the first query in initData.
     */
    private String allianceBusinessId = "";
    private String categoryId = "";
    private String startTime = "";
    private String endTime = "";

    private String type="";
    protected PopupWindow periodPopupWindow;
    protected PopupWindow categoryPopupWindow;
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;
    /**
     * Index of the category currently marked selected; the category click handler clears this
     * index before marking the tapped one.
     */
    private int mPosition = 0;
    TimePickerView pvPeriod;
    /**
     * "1" sends picker wheel changes to start_time and "2" sends them to end_time; the radio group
     * in the picker layout switches it.
     */
    private String selectTimeType = "1";
    /**
     * Pending dates in yyyy-MM-dd form, written as the wheels turn; they reach startTime/endTime
     * only after the period popup's dismiss check passes.
     */
    String start_time = "";
    String end_time = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shipping_statistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        type=getIntent().getStringExtra("type");
        title_center_text.setText("加盟商出货统计");
        title_back_img.setVisibility(View.VISIBLE);
        // type "1" shows the own-statistics title and any other value shows the franchisee title,
        // replacing the text set two lines up.
        if(type.equals("1")){
            title_center_text.setText("我的出货统计");
        }else {
            title_center_text.setText("加盟商出货统计");
        }
        ArtUtils.configRecyclerView(shipping_statistics_rv, new LinearLayoutManager(this));
        shippingStatisticsAdapter = new ShippingStatisticsAdapter(mData, this);
        shipping_statistics_rv.setAdapter(shippingStatisticsAdapter);

        // Both requests share the same message target; handleMessage tells the replies apart by
        // message.what.
        mPresenter.getCumulativeSalesDetails(Message.obtain(this, "msg"),
                allianceBusinessId, categoryId, startTime, endTime);
        mPresenter.getAllCategory(Message.obtain(this, "msg"));

        shippingStatisticsAdapter.notifyDataSetChanged();
        // The period popup is built here, so it exists before either checkbox fires; the category
        // popup is built only once the category list arrives.
        initPeriod();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        shippingStatisticsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Opens the detail screen for the tapped row, passing the business id and that
                // product's id taken from mData at the same position.
                startActivity(new Intent(ShippingStatisticsActivity.this,SalesDetailsActivity.class)
                        .putExtra("allianceBusinessId",allianceBusinessId)
                        .putExtra("productId",mData.get(position).getId()));
            }
        });
        shipping_statistics_category_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stays null until the category reply reaches handleMessage, so toggling this box
                // before then does nothing.
                if (categoryPopupWindow != null) {
                    if (isChecked) {
                        // The matte view is shown with the popup and hidden when the box is
                        // unchecked, which the popups' dismiss listeners do.
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        categoryPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        categoryPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });
        shipping_statistics_time_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (periodPopupWindow != null) {
                    if (isChecked) {
                        confirm_order_matte.setVisibility(View.VISIBLE);
                        periodPopupWindow.showAsDropDown(findViewById(R.id.line_view));
                    } else {
                        periodPopupWindow.dismiss();
                        confirm_order_matte.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Replaces the list contents and both header texts with the latest cumulativeSalesDetailsBean,
     * which handleMessage sets just before calling this.
     */
    private void setData() {
        mData.clear();
        shipping_statistics_cumulative_sales_tv.setText(cumulativeSalesDetailsBean.getCumulativeSales());
        shipping_statistics_vip_number_tv.setText("（其中" + cumulativeSalesDetailsBean.getAmountGiving() + "是赠送给会员）");
        mData.addAll(cumulativeSalesDetailsBean.getCumulativeSalesDetails());
        shippingStatisticsAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public ShippingStatisticsPresenter obtainPresenter() {
        return new ShippingStatisticsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries a CumulativeSalesDetailsBean and what 1 a List<CategoryBean>; other codes
        // are ignored.
        switch (message.what) {
            case 0:
                cumulativeSalesDetailsBean = (CumulativeSalesDetailsBean) message.obj;
                setData();
                break;
            case 1:
                List<CategoryBean> categoryList = (List<CategoryBean>) message.obj;
                initCategory(categoryList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                ShippingStatisticsActivity.this.finish();
                break;
        }
    }

    /**
     * Called on each category reply, building a new popup each time. Tapping a row selects it,
     * stores its id in categoryId, queries again with the current dates and closes the popup.
     */
    private void initCategory(List<CategoryBean> categoryList) {

        View statusView = getLayoutInflater().inflate(R.layout.popupwindow_category, null);
        categoryPopupWindow = new PopupWindow(statusView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        categoryPopupWindow.setTouchable(true);
        categoryPopupWindow.setOutsideTouchable(true);
        categoryPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The shared dismiss listener unchecks both checkboxes, and their listeners then hide the
        // matte view.
        categoryPopupWindow.setOnDismissListener(new ShippingStatisticsActivity.PoponDismissListener());

        RecyclerView popupwindow_category_rv = (RecyclerView) statusView.findViewById(R.id.popupwindow_category_rv);
        ArtUtils.configRecyclerView(popupwindow_category_rv, new LinearLayoutManager(this));
        ClassificationScreeningAdapter classificationScreeningAdapter = new ClassificationScreeningAdapter(categoryList);
        popupwindow_category_rv.setAdapter(classificationScreeningAdapter);
        classificationScreeningAdapter.notifyDataSetChanged();

        classificationScreeningAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Moves the selected mark. If mPosition is 0 and row 2 is tapped, row 0 is unset,
                // row 2 is set, and mPosition becomes 2.
                categoryList.get(mPosition).setSelect(false);
                categoryList.get(position).setSelect(true);
                mPosition = position;
                classificationScreeningAdapter.notifyDataSetChanged();

                categoryId = categoryList.get(position).getId();
                mPresenter.getCumulativeSalesDetails(Message.obtain(ShippingStatisticsActivity.this, "msg"),
                        allianceBusinessId, categoryId, startTime, endTime);
                categoryPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the date-range popup and the embedded time picker. Turning the wheels only updates
     * start_time or end_time; the range is checked and applied when the popup closes.
     */
    private void initPeriod() {

        View statusView = getLayoutInflater().inflate(R.layout.popupwindow_period, null);
        periodPopupWindow = new PopupWindow(statusView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        periodPopupWindow.setTouchable(true);
        periodPopupWindow.setOutsideTouchable(true);
        periodPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        periodPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // Every dismissal, including a tap outside, runs the checks below. Closing before
                // picking a start date shows the start-not-selected toast and keeps the old
                // filter.
                shipping_statistics_time_check.setChecked(false);

                if (start_time != null && !start_time.equals("")) {
                    if (end_time != null && !end_time.equals("")) {
                        // Picking the same day for start and end is accepted as a one-day range.
                        if (Long.parseLong(TimeUtil.getTime(start_time, "yyyy-MM-dd")) <= Long.parseLong(TimeUtil.getTime(end_time, "yyyy-MM-dd"))) {
                            // Only a range that passes the checks becomes the applied filter;
                            // startTime and endTime keep their old values otherwise.
                            startTime = start_time;
                            endTime = end_time;
                            // Moves the wheels back to the chosen start date, matching the start
                            // tab. A parse failure is only printed, and the query below still
                            // runs.
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                calendar.setTime(sdf.parse(start_time));
                                if (pvPeriod != null) {
                                    pvPeriod.setDate(calendar);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            mPresenter.getCumulativeSalesDetails(Message.obtain(ShippingStatisticsActivity.this, "msg"),
                                    allianceBusinessId, categoryId, startTime, endTime);
                        } else {
                            ArtUtils.makeText(ShippingStatisticsActivity.this, "结束时间不能早于开始时间");
                        }
                    } else {
                        ArtUtils.makeText(ShippingStatisticsActivity.this, "结束时间未选择");
                    }
                } else {
                    ArtUtils.makeText(ShippingStatisticsActivity.this, "开始时间未选择");
                }
            }
        });
        LinearLayout popupwindow_period_ll = (LinearLayout) statusView.findViewById(R.id.popupwindow_period_ll);
        // The select callback is empty, because dates are taken from onTimeSelectChanged as the
        // wheels move.
        pvPeriod = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_period_options2, new CustomListener() {

            @Override
            public void customLayout(View v) {


                // The custom layout adds two tabs, start and end, over one shared set of wheels.
                // The active tab is marked with 15 text size against 14.
                final RadioGroup rg_time = v.findViewById(R.id.rg_time);
                final RadioButton rb_start = v.findViewById(R.id.rb_start);
                final RadioButton rb_finish = v.findViewById(R.id.rb_finish);

                // Checked before the listener is attached, so selectTimeType keeps its initial "1"
                // and the start tab is active on open.
                rb_start.setChecked(true);
                rb_start.setTextSize(15);

                rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_start:
                                selectTimeType = "1";
                                rb_start.setTextSize(15);
                                rb_finish.setTextSize(14);
                                // Switching tabs moves the wheels to the date already picked for
                                // that side. If none was picked, the wheels stay where they are.
                                if (start_time != null && !start_time.equals("")) {
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        calendar.setTime(sdf.parse(start_time));
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(calendar);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                break;

                            case R.id.rb_finish:
                                selectTimeType = "2";
                                rb_start.setTextSize(14);
                                rb_finish.setTextSize(15);
                                if (end_time != null && !end_time.equals("")) {
                                    try {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(new Date());
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        calendar.setTime(sdf.parse(end_time));
                                        if (pvPeriod != null) {
                                            pvPeriod.setDate(calendar);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                break;
                        }
                    }
                });
            }

        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // For example, with the end tab active (selectTimeType "2"), turning a wheel
                // rewrites only end_time and leaves start_time as it was.
                switch (selectTimeType) {
                    case "1":
                        start_time = dateFormat.format(date);
                        break;
                    case "2":
                        end_time = dateFormat.format(date);
                        break;
                }

            }
        })
                .setDecorView(popupwindow_period_ll)
                .setContentTextSize(16)
                .setTitleSize(12)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setDividerColor(0xffe6e6e6)
                .build();

        // Called once at build time, so the picker already sits in the popup's layout before the
        // first open.
        pvPeriod.show(false);

    }

    /**
     * Sets the window alpha. A value of exactly 1 clears FLAG_DIM_BEHIND and any other value adds
     * it. Both dismiss listeners pass 1f.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Used by the category popup. Unchecking both boxes keeps the checkbox state matching the
     * now-closed popups.
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            shipping_statistics_category_check.setChecked(false);
            shipping_statistics_time_check.setChecked(false);
        }
    }
}
