/*
 * Shows a supplier's accumulated earnings: a count and total, plus an earnings list that can be
 * filtered by a start and end date. initData asks the presenter for both, passing the "id" intent
 * extra, and handleMessage receives the results by message code. A custom date picker opens inside
 * ll_shipment_time over the dim activity_bg overlay. Each confirmed date is stored as the start or
 * end bound, chosen by a tab flag, and the list is fetched again. The picker must be built in
 * initData before any click can call show or returnData.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.SupplierPresenter;
import com.evvatec.mvpart.meiyidian.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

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

public class TotalProfitActivity extends BaseActivity<SupplierPresenter> implements IView {

    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_supplier_today_count)
    TextView tv_supplier_today_count;
    @BindView(R.id.tv_supplier_today_profit)
    TextView tv_supplier_today_profit;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.ll_shipment_time)
    LinearLayout ll_shipment_time;
    @BindView(R.id.activity_bg)
    LinearLayout activity_bg;
    /**
     * Built once by initTimePicker and reused for every open and close of the date dialog.
     */
    private TimePickerView pvTime;

    /**
     * The one list instance the adapter is given; handleMessage refills it in place rather than
     * replacing it.
     */
    private List<SupplierEarningsBean> list = new ArrayList<>();
    private BaseQuickAdapter<SupplierEarningsBean,BaseViewHolder> adapter;
    /**
     * Chooses which bound the next picked date fills: 0 fills startTime, 1 fills endTime. The
     * start and end tabs in the picker layout switch it.
     */
    private int startOrEnd = 0;
    /**
     * Both bounds stay empty strings until a date is picked, and are passed to the presenter
     * exactly as stored.
     */
    private String startTime = "";
    private String endTime = "";
    private EarningCountBean earningCountBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_today_profit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_right_im.setImageResource(R.mipmap.icon_rl);
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("累计收益");
        // The count request and the list request are separate; their replies come back through
        // handleMessage with codes 0 and 1.
        mPresenter.earningCount(Message.obtain(this,"msg"),getIntent().getStringExtra("id"),"0");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        initTimePicker();
        // The first list load goes out with both bounds empty, because no date has been picked
        // yet.
        supplierEarningsList();
    }

    private void supplierEarningsList() {
        mPresenter.supplierEarningsList(Message.obtain(this,"msg"),getIntent().getStringExtra("id"),"0",startTime,endTime);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The code in message.what decides which cast of message.obj is used, so each code must
        // arrive with the matching object type.
        switch (message.what){
            case 0:
                earningCountBean = (EarningCountBean) message.obj;
                tv_supplier_today_profit.setText("￥"+earningCountBean.getTotal());
                // TextUtils.isEmpty is true for null as well as "", so a missing count shows "0"
                // instead of an empty field.
                if(TextUtils.isEmpty(earningCountBean.getTotalCount())){
                    tv_supplier_today_count.setText("0");
                }else {
                    tv_supplier_today_count.setText(earningCountBean.getTotalCount());
                }

                break;
            case 1:
                // Clears the list and refills it so the adapter's list reference stays valid; if
                // mlist is null, addAll throws.
                list.clear();
                List<SupplierEarningsBean> mlist = (List<SupplierEarningsBean>) message.obj;
                list.addAll(mlist);
                setData();
                break;
                default :
                    break;
        }
    }

    @Override
    @Nullable
    public SupplierPresenter obtainPresenter() {
        return new SupplierPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
    @OnClick({R.id.title_back_img,R.id.title_center_text,R.id.title_right_im,R.id.activity_bg})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_center_text:
                break;
            case R.id.title_right_im:
                // The picker is placed in ll_shipment_time by setDecorView, so the overlay is
                // shown by hand here.
                pvTime.show(view,false);
                activity_bg.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_bg:
                // Tapping the overlay commits: returnData passes the wheel's current date to
                // onTimeSelect, which reloads the list, and then the dialog closes.
                pvTime.returnData();
                pvTime.dismiss();
                activity_bg.setVisibility(View.GONE);
                break;
                default:
                    break;
        }

    }
    /**
     * Builds a new adapter on every reply, over the same shared list, and attaches it in place of
     * the previous one.
     */
    private void setData() {
        adapter = new BaseQuickAdapter<SupplierEarningsBean, BaseViewHolder>(R.layout.item_today_profit,list) {
            @Override
            protected void convert(BaseViewHolder helper, SupplierEarningsBean item) {
                int position = helper.getAdapterPosition();
                CircleImageView iv_cover = helper.getView(R.id.iv_cover);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_money = helper.getView(R.id.tv_money);
                tv_name.setText(item.getExplain());
                tv_time.setText(item.getCreateTime());
                tv_money.setText("+"+item.getMoney());
                // The image loads only when the avatar URL is non-empty; otherwise iv_cover is
                // cleared.
                if(!TextUtils.isEmpty(item.getAvatar())){
                    GlideUtils.loadImage(TotalProfitActivity.this,item.getAvatar(),iv_cover);
                }else {
                    iv_cover.setImageDrawable(null);
                }
            }
        };
        recycleView.setAdapter(adapter);
    }
    /**
     * The wheels show only year, month and day, within a fixed range, in a custom layout whose
     * buttons handle confirm, cancel and switching between bounds.
     */
    private void initTimePicker() {

        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013,0,23);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the range runs from 23 January 2013 to 28 December 2040.
        endDate.set(2040,11,28);

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Each confirmed date fills only the current bound, so picking a start and then an
                // end takes two confirms and sends two list requests.
                if(startOrEnd == 0){
                    startTime = getTime(date);
                }else {
                    endTime = getTime(date);
                }
                supplierEarningsList();
                Log.e("testtest","startTime ="+startTime+"  endTime ="+endTime);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView tv_start_time = (TextView) v.findViewById(R.id.tv_start_time);
                        final View tv_start_line = v.findViewById(R.id.tv_start_line);
                        TextView tv_end_time = (TextView) v.findViewById(R.id.tv_end_time);
                        final View tv_end_line = v.findViewById(R.id.tv_end_line);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm does the same as tapping the overlay: deliver the
                                // selected date, then close the dialog and hide the overlay.
                                pvTime.returnData();
                                pvTime.dismiss();
                                activity_bg.setVisibility(View.GONE);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel clears both bounds and moves the tabs back to start, but
                                // sends no request, so the list on screen stays until the next
                                // selection.
                                startTime = "";
                                endTime = "";
                                startOrEnd = 0;
                                tv_start_line.setVisibility(View.VISIBLE);
                                tv_end_line.setVisibility(View.GONE);
                                tv_start_time.setTextColor(getResources().getColor(R.color.black));
                                tv_end_time.setTextColor(getResources().getColor(R.color.grey));
                                pvTime.dismiss();
                                activity_bg.setVisibility(View.GONE);
                            }
                        });
                        tv_start_time.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Switching tabs only changes which bound the next confirm fills
                                // and which underline and text colour show; it stores no date.
                                startOrEnd = 0;
                                tv_start_line.setVisibility(View.VISIBLE);
                                tv_end_line.setVisibility(View.GONE);
                                tv_start_time.setTextColor(getResources().getColor(R.color.black));
                                tv_end_time.setTextColor(getResources().getColor(R.color.grey));

                            }
                        });
                        tv_end_time.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startOrEnd = 1;
                                tv_start_line.setVisibility(View.GONE);
                                tv_end_line.setVisibility(View.VISIBLE);
                                tv_start_time.setTextColor(getResources().getColor(R.color.grey));
                                tv_end_time.setTextColor(getResources().getColor(R.color.black));
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","","","")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(ll_shipment_time)
                .setOutSideColor(Color.YELLOW)
                .setOutSideCancelable(false)
                .build();
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉

    }
    /**
     * Formats the date with a 24-hour clock, so a picked date becomes a 19-character string of
     * date, a space, and time.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

}
