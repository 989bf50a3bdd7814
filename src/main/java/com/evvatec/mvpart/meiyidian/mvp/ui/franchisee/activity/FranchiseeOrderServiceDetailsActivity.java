/*
 * Shows one service-package order to a franchisee and lets them check off used service sessions by
 * scanning a customer's code. initData loads the order through the presenter, and results come
 * back in handleMessage as numbered messages: 0 carries the OrderBean that setOrderData draws. A
 * scan flows from onClick to the scanner, then to onActivityResult (which keeps the scanned text
 * in orderNumber) and verifyOrder, then to message 2 and the count dialog, then to ewmCoupons and
 * message 1, which reloads the order. orderBean is null until the first message 0 arrives, and the
 * countdown runnable plus two handlers are stopped in onDestroy.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ConsumptionsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeOrderServiceDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ViewReviewsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.ServiceExpensesRecordAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 加盟人服务订单详情
 */
public class FranchiseeOrderServiceDetailsActivity extends BaseActivity<FranchiseeOrderServiceDetailsPresenter> implements IView, View.OnClickListener{

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.franchisee_order_service_details_status_iv)
    ImageView franchisee_order_service_details_status_iv;

    @BindView(R.id.franchisee_order_service_details_status_tv)
    TextView franchisee_order_service_details_status_tv;

    @BindView(R.id.franchisee_order_service_details_tips_tv)
    TextView franchisee_order_service_details_time_tv;

    @BindView(R.id.franchisee_order_service_details_store_name_tv)
    TextView franchisee_order_service_details_store_name_tv;

    @BindView(R.id.franchisee_order_service_details_store_ll)
    LinearLayout franchisee_order_service_details_store_ll;

    @BindView(R.id.franchisee_order_service_details_store_address_tv)
    TextView franchisee_order_service_details_store_address_tv;

    @BindView(R.id.franchisee_order_service_details_name_tv)
    TextView franchisee_order_service_details_name_tv;

    @BindView(R.id.franchisee_order_service_details_price_tv)
    TextView franchisee_order_service_details_price_tv;

    @BindView(R.id.franchisee_order_service_details_coupon_tv)
    TextView franchisee_order_service_details_coupon_tv;

    @BindView(R.id.franchisee_order_service_details_coupon_rl)
    RelativeLayout franchisee_order_service_details_coupon_rl;

    @BindView(R.id.franchisee_order_service_details_reality_money_tv)
    TextView franchisee_order_service_details_reality_money_tv;

    @BindView(R.id.franchisee_order_service_details_order_num_tv)
    TextView franchisee_order_service_details_order_num_tv;

    @BindView(R.id.franchisee_order_service_details_order_time_tv)
    TextView franchisee_order_service_details_order_time_tv;

    @BindView(R.id.franchisee_order_service_details_pay_time_tv)
    TextView franchisee_order_service_details_pay_time_tv;

    @BindView(R.id.franchisee_order_service_details_evaluate_time_ll)
    LinearLayout franchisee_order_service_details_evaluate_time_ll;

    @BindView(R.id.franchisee_order_service_details_evaluate_time_tv)
    TextView franchisee_order_service_details_evaluation_time_tv;

    @BindView(R.id.franchisee_order_service_details_ok_time_ll)
    LinearLayout franchisee_order_service_details_ok_time_ll;

    @BindView(R.id.franchisee_order_service_details_ok_time_tv)
    TextView franchisee_order_service_details_ok_time_tv;

    @BindView(R.id.franchisee_order_service_details_operating_ll)
    LinearLayout franchisee_order_service_details_operating_ll;

    @BindView(R.id.franchisee_order_service_details_used_tv)
    TextView franchisee_order_service_details_used_tv;

    @BindView(R.id.franchisee_order_service_details_last_num_tv)
    TextView franchisee_order_service_details_last_num_tv;

    @BindView(R.id.franchisee_order_service_details_all_num_tv)
    TextView franchisee_order_service_details_all_num_tv;

    @BindView(R.id.franchisee_order_service_details_rv)
    RecyclerView franchisee_order_service_details_rv;

    @BindView(R.id.franchisee_order_service_details_expenses_record_rv)
    RecyclerView franchisee_order_service_details_expenses_record_rv;

    @BindView(R.id.franchisee_order_service_details_check_more_tv)
    TextView franchisee_order_service_details_check_more_tv;

    @BindView(R.id.franchisee_order_service_details_consumption_ll)
    LinearLayout franchisee_order_service_details_consumption_ll;

    @BindView(R.id.franchisee_order_service_details_class_phone_rl)
    RelativeLayout franchisee_order_service_details_class_phone_rl;

    @BindView(R.id.franchisee_order_service_details_contact_seller_rl)
    RelativeLayout franchisee_order_service_details_contact_seller_rl;

    @BindView(R.id.franchisee_order_service_details_scan_code_tv)
    TextView franchisee_order_service_details_scan_code_tv;

    @BindView(R.id.franchisee_order_service_details_pay_time_ll)
    LinearLayout franchisee_order_service_details_pay_time_ll;

    @BindView(R.id.franchisee_order_service_details_view_reviews_tv)
    TextView franchisee_order_service_details_view_reviews_tv;

    /**
     * Order line items; the same list instance is given to orderDetailsAdapter, so it is cleared
     * and refilled in place and then the adapter is notified, never replaced.
     */
    private List<OrderDetailsBean> mData = new ArrayList<>();
    /**
     * Consumption records currently shown; shared with serviceExpensesRecordAdapter the same way
     * as mData, holding either the first two records or all of them.
     */
    private List<ConsumptionsBean> mRecords = new ArrayList<>();
    private OrderDetailsAdapter orderDetailsAdapter;
    private ServiceExpensesRecordAdapter serviceExpensesRecordAdapter;
    /**
     * Set only by message 0 in handleMessage; the store, phone, chat and check-more clicks and
     * onActivityResult read it, so they rely on a load having completed first.
     */
    private OrderBean orderBean;
    private String orderId = "";//订单id
    private String modeDistribution = "";//订单类型
    /**
     * Holds the scanned code from onActivityResult; it is read again later by the dialog's confirm
     * button for ewmCoupons, so it must stay unchanged between the scan and the confirm.
     */
    private String orderNumber = "";//订单号码
    /**
     * Starts at 86400 seconds but is overwritten in setOrderData from the order time before the
     * countdown is posted.
     */
    private int recLen = 24*60*60;//待付款总时间（秒）,这里是24小时
    /**
     * Created in a field initializer on the thread that builds the activity, so posted ticks run
     * on that thread and may touch views directly.
     */
    Handler handler = new Handler();
    //倒计时结束后提示超时并关闭页面
    Handler  finishHandler = new Handler(){
        // Message content is ignored; any message shows the timeout toast and closes the screen,
        // and onDestroy clears pending ones so none fires after teardown.
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(FranchiseeOrderServiceDetailsActivity.this, "订单已超时");
            finish();
        }
    };
    //定义一个runnable方法,每隔一秒去执行它
    Runnable runnable=new Runnable() {

        @Override
        public void run() {
            // Each tick first decrements and then displays, so the first display, one second after
            // posting, already shows one second less than the computed value.
            recLen = recLen-1;
            // Skips the view update once finish has been requested, but the scheduling checks
            // below still run.
            if(!isFinishing()){
                franchisee_order_service_details_time_tv.setText(  "待付款剩余时间: " +TimeUtil.formatTimeS(Math.max(recLen, 0)));
            }
            // Re-posts itself while time remains; a count that reaches zero or goes below stops
            // the chain.
            if(recLen > 0){
                handler.postDelayed(this, 1000);//剩余时间大于0,就每隔一秒执行一次runnable
            }
            // Only a tick that lands exactly on zero sends the finish message; for example recLen
            // 1 becomes 0 and triggers it, while a start value of 0 or less becomes negative and
            // shows 00 without closing.
            if(recLen == 0){
                finishHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Supplies the layout id; the view fields above are bound from this layout before initData
     * runs.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_franchisee_order_service_details;
    }

    /**
     * Reads the order id from the launching intent, wires both lists to their adapters, then
     * requests the order; the adapters must exist before the reply reaches setOrderData, which
     * only notifies them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The launching intent must put "orderId"; a missing extra yields null, which is then sent
        // to the presenter as is.
        orderId = this.getIntent().getStringExtra("orderId");
        modeDistribution = this.getIntent().getStringExtra("modeDistribution");

        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);
        //商品 rv
        ArtUtils.configRecyclerView(franchisee_order_service_details_rv, new LinearLayoutManager(this));
        //消费记录 rv
        ArtUtils.configRecyclerView(franchisee_order_service_details_expenses_record_rv,new LinearLayoutManager(this));
        // Adapters are built once over the field lists; later refreshes mutate those lists rather
        // than creating new adapters.
        serviceExpensesRecordAdapter = new ServiceExpensesRecordAdapter(mRecords);
        franchisee_order_service_details_expenses_record_rv.setAdapter(serviceExpensesRecordAdapter);

        orderDetailsAdapter = new OrderDetailsAdapter(mData,this);
        franchisee_order_service_details_rv.setAdapter(orderDetailsAdapter);

        // Asynchronous request for this user's order; the result returns as message 0, or 500 with
        // an error text.
        mPresenter.getServeOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),orderId);

        initListener();
    }

    /**
     * Routes every clickable area to onClick, which tells them apart by view id.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_order_service_details_view_reviews_tv.setOnClickListener(this);
        franchisee_order_service_details_scan_code_tv.setOnClickListener(this);
        franchisee_order_service_details_view_reviews_tv.setOnClickListener(this);
        franchisee_order_service_details_store_ll.setOnClickListener(this);
        franchisee_order_service_details_check_more_tv.setOnClickListener(this);
        franchisee_order_service_details_class_phone_rl.setOnClickListener(this);
        franchisee_order_service_details_contact_seller_rl.setOnClickListener(this);
    }

    /**
     * Draws the whole screen from orderBean: status header and which sections are visible per
     * status code, then line items, prices, times, consumption records and the session counters.
     */
    private void setOrderData() {

        // Stops any countdown already running so that a reload (onRestart or after a scan) does
        // not start a second tick chain that would count down twice per second.
        handler.removeCallbacks(runnable);
        // Status codes are compared as strings; a code outside "0" to "6" leaves the visibility of
        // sections as it was before and still fills the data below.
        switch (orderBean.getStatus()){
            //待付款
            case "0":
                franchisee_order_service_details_status_tv.setText("待付款");
                //开始倒计时
                if (orderBean.getOrderTime() != null && !orderBean.getOrderTime().equals("")){
                    // Both times are turned into numbers so they can be subtracted; adding
                    // 24*60*60 to the order time treats both as whole seconds.
                    String now = TimeUtil.getTime();
                    String orderTime = TimeUtil.getTime(orderBean.getOrderTime(),"yyyy-MM-dd HH:mm:ss");

                    // Remaining payment time equals order time plus one day minus now; for example
                    // an order placed 3600 seconds ago gives 86400 minus 3600, which is 82800
                    // seconds left.
                    recLen = Integer.parseInt(orderTime)+24*60*60 - Integer.parseInt(now);
                    // The first tick is delayed one second; until it runs, the tip text keeps
                    // whatever it showed before.
                    handler.postDelayed(runnable, 1000);//每隔1s执行
                }
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_dfk_details);


                franchisee_order_service_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                franchisee_order_service_details_pay_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.GONE);
                franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);
                break;
            //已付款
            case "1":
            // Codes "1" and "2" share the paid layout: the operation area, scan button and
            // consumption list are shown and the completion time is hidden.
            case "2":
                franchisee_order_service_details_status_tv.setText("已付款");
                franchisee_order_service_details_time_tv.setText("客户正在消费中");
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_yfk);

                franchisee_order_service_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.VISIBLE);
                franchisee_order_service_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);

                // Evaluation type "0" hides the view-reviews button; any other value shows it, and
                // the evaluation time row stays hidden either way.
                if (orderBean.getEvaluationType().equals("0")){
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }else {
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }
                break;
            //待收货
            case "3":
                franchisee_order_service_details_status_tv.setText("待收货");
                franchisee_order_service_details_time_tv.setText("您的订单正在配送中预计16：30分到达~");
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_dsh);

                franchisee_order_service_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.VISIBLE);
                franchisee_order_service_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.GONE);
                franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);
                break;
            //消费中
            case "4":
                franchisee_order_service_details_status_tv.setText("消费中");
                franchisee_order_service_details_time_tv.setText("客户正在消费中");
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_yfk);

                franchisee_order_service_details_scan_code_tv.setVisibility(View.VISIBLE);
                franchisee_order_service_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);

                if (orderBean.getEvaluationType().equals("0")){
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }else {
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }
                break;
            //交易成功
            case "5":
                franchisee_order_service_details_status_tv.setText("交易成功");
                franchisee_order_service_details_time_tv.setText("订单已经交易成功");
                franchisee_order_service_details_status_iv.setImageResource(R.mipmap.icon_ywc);

                franchisee_order_service_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_service_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.VISIBLE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.VISIBLE);
                if (orderBean.getEvaluationType().equals("0")){
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }else {
                    franchisee_order_service_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                }
                break;
            //取消
            case "6":
                franchisee_order_service_details_status_tv.setText("已取消");
                franchisee_order_service_details_time_tv.setText("订单已取消");
                franchisee_order_service_details_status_iv.setImageResource( R.mipmap.ionc_yqx);

                franchisee_order_service_details_pay_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_consumption_ll.setVisibility(View.GONE);
                franchisee_order_service_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_service_details_view_reviews_tv.setVisibility(View.GONE);
                franchisee_order_service_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_service_details_evaluate_time_ll.setVisibility(View.GONE);
                franchisee_order_service_details_ok_time_ll.setVisibility(View.GONE);

                break;
        }

        // Line items are replaced wholesale on every load, so reloading does not duplicate rows.
        mData.clear();
        mData.addAll(orderBean.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();

        // The same business name fills both the store name and the name fields.
        franchisee_order_service_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
        franchisee_order_service_details_name_tv.setText( orderBean.getAllianceBusinessName());
        franchisee_order_service_details_store_address_tv.setText( orderBean.getStoreSite());
        franchisee_order_service_details_price_tv.setText("¥"+orderBean.getOrderTotalprice());
        franchisee_order_service_details_coupon_tv.setText("-¥"+orderBean.getCouponMoney());
        franchisee_order_service_details_reality_money_tv.setText( orderBean.getRealityMoney());
        franchisee_order_service_details_order_num_tv.setText( orderBean.getOrderNumber());
        franchisee_order_service_details_order_time_tv.setText( orderBean.getOrderTime());
        franchisee_order_service_details_pay_time_tv.setText( orderBean.getPaymentTime());
        franchisee_order_service_details_evaluation_time_tv.setText( orderBean.getEvaluateTime());
        franchisee_order_service_details_ok_time_tv.setText( orderBean.getAccomplishTime());

        // A null or short record list shows all records and hides "check more"; a longer list
        // shows only the first two, e.g. five records show two plus the button.
        mRecords.clear();
        if (orderBean.getServeConsumptions() == null || orderBean.getServeConsumptions().size() <= 2){
            franchisee_order_service_details_check_more_tv.setVisibility(View.GONE);
            if (orderBean.getServeConsumptions() != null){
                mRecords.addAll(orderBean.getServeConsumptions());
            }
        }else {
            franchisee_order_service_details_check_more_tv.setVisibility(View.VISIBLE);
            // Copies exactly two records here; the rest are added only when "check more" is
            // tapped.
            for (int i = 0 ; i < 2 ; i++){
                mRecords.add(orderBean.getServeConsumptions().get(i));
            }
        }
        serviceExpensesRecordAdapter.notifyDataSetChanged();

        // Sums consumptionNumber across all records, not just the visible two; for example records
        // of 1, 2 and 3 give 6 used sessions.
        int serviceNum = 0;
        //消费次数
        for (int i = 0 ; orderBean.getServeConsumptions() != null && i < orderBean.getServeConsumptions().size() ; i++){
            // Each consumptionNumber must be an integer string, since parseInt throws on anything
            // else.
            serviceNum = serviceNum+Integer.parseInt(orderBean.getServeConsumptions().get(i).getConsumptionNumber());
        }

        // The counters are only written when the order's number field is non-empty; otherwise the
        // three count fields keep their earlier text.
        if (orderBean.getNumber() != null && !orderBean.getNumber().equals("")){
            // Remaining sessions equal getServers parsed as an integer minus the used sum; with
            // servers "10" and 6 used, the screen shows 10, 4 and 6.
            int lastNum = Integer.parseInt(orderBean.getServers())-serviceNum;

            franchisee_order_service_details_all_num_tv.setText(orderBean.getServers()+"次");
            franchisee_order_service_details_last_num_tv.setText(lastNum+"次");
            franchisee_order_service_details_used_tv.setText(serviceNum+"次");
        }


    }

    @Nullable
    @Override
    public FranchiseeOrderServiceDetailsPresenter obtainPresenter() {
        // Builds the presenter from the app component taken from this context; the base class
        // calls this to set mPresenter.
        return new FranchiseeOrderServiceDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty, so no progress indicator is shown while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shown as a snackbar, unlike handleMessage, which uses toasts.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Dispatches presenter results by code: 0 brings the order, 1 means session redemption
     * succeeded, 2 brings a scan verification result, and 500 carries an error string.
     */
    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The cast assumes the presenter put an OrderBean in obj for code 0.
                orderBean = (OrderBean) message.obj;
                setOrderData();
                break;
            // After redemption the order is fetched again, so the used and remaining counts and
            // the records come from the server rather than being changed locally.
            case 1:
                ArtUtils.makeText(this, "扫码验券成功");
                mPresenter.getServeOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),orderId);
                break;
            // For code 500, obj is expected to hold the message text to show.
            case 500:
                String msg = (String) message.obj;
                ArtUtils.makeText(this, msg);
                break;
            // Type "1" marks a service-package code; any other type is rejected with a hint to
            // scan the package code.
            case 2:
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;

                if (verifyOrderBean.getType().equals("1")){
                    String verify = verifyOrderBean.getVerify();
                    // Verify "1" opens the session-count dialog, "2" and "3" show a failure toast,
                    // and any other value does nothing.
                    switch (verify){
                        case "1":
                            setServiceScanDialog(verifyOrderBean);
                            break;
                        case "2":
                            ArtUtils.makeText(this, "验证失败");
                            break;
                        case "3":
                            ArtUtils.makeText(this, "服务次数已用完");
                            break;
                    }
                }else {
                    ArtUtils.makeText(this, "请扫描服务套餐二维码");
                }
                break;
        }
    }


    /**
     * Handles all listeners set in initListener; the store, check-more, phone and chat branches
     * read orderBean, so they need a loaded order.
     */
    @Override
    public void onClick(View v) {
        Intent i = null;
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            //扫码验卷
            case R.id.franchisee_order_service_details_scan_code_tv:
                // Opens the scanner; the request code 0x102 must match the check in
                // onActivityResult for the result to be handled.
                i= new Intent(this, CaptureActivity.class);
                startActivityForResult(i, 0x102);
                break;
                //查看评价
            case R.id.franchisee_order_service_details_view_reviews_tv:
                startActivity(new Intent(this, ViewReviewsActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.franchisee_order_service_details_store_ll:
                // The store screen is opened with the order's business id, not orderId.
                startActivity(new Intent(this, StoreDetailsActivity.class).putExtra("storeId",orderBean.getAllianceBusinessId()));
                break;
            case R.id.franchisee_order_service_details_check_more_tv:
                // Expands the list to every record and hides the button; a later reload goes back
                // to showing two.
                mRecords.clear();
                franchisee_order_service_details_check_more_tv.setVisibility(View.GONE);
                mRecords.addAll(orderBean.getServeConsumptions());
                serviceExpensesRecordAdapter.notifyDataSetChanged();
                break;
                //拨打电话
            case R.id.franchisee_order_service_details_class_phone_rl:
                // Phone number and chat id both come from the loaded order.
                SystemManager.callPhone(this, orderBean.getPhone());
                break;
            //联系卖家
            case R.id.franchisee_order_service_details_contact_seller_rl:
                ChatActivity.startC2CChat(this, orderBean.getUserImId());
                break;
        }
    }

    /**
     * Each time the screen comes back after being stopped, such as returning from the reviews,
     * store or scanner screens, the order is fetched again and setOrderData resets the countdown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getServeOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),orderId);
    }

    /**
     * Removes pending ticks and finish messages before teardown so neither touches views or calls
     * finish on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        // Passing null removes every pending callback and message on this handler.
        finishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Accepts only results for request 0x102 with RESULT_OK; a cancelled scan is ignored silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == 0x102 && resultCode == RESULT_OK) {
            if (data != null) {

                // A result without extras ends here with no message, unlike a null intent, which
                // shows the parse-failure toast.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }

                //返回的二维码
                orderNumber = bundle.getString("codedContent");

                // An empty or missing code is dropped silently; otherwise it is verified against
                // this order's business, and the reply arrives as message 2.
                if (orderNumber != null && !orderNumber.equals("")){
                    mPresenter.verifyOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"),orderNumber,orderBean.getAllianceBusinessId());
                }

            } else {
                // Reached when the scanner returned OK but with no intent.
                ArtUtils.makeText(this, "解析二维码失败");
            }


        }
    }

    /**
     * Shows the verified totals and asks how many sessions to use; confirming sends that count
     * with the scanned orderNumber, and success comes back as message 1.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_service_scan, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView msg = (TextView) view.findViewById(R.id.dialog_service_scan_msg_tv);
        final EditText edt = (EditText) view.findViewById(R.id.dialog_service_scan_times_edt);
        Button cancel = (Button) view.findViewById(R.id.dialog_service_scan_cancel_btn);
        Button sure = (Button) view.findViewById(R.id.dialog_service_scan_ok_btn);
        // Totals come from the verification reply rather than from orderBean, so they describe the
        // scanned package.
        msg.setText("总共"+verifyOrderBean.getTotalNumber()+"次，已使用"+verifyOrderBean.getUseNumber()+"次，剩余"+verifyOrderBean.getResidueNumber()+"次");

        // The dialog must be created before the listeners below, since both close this instance.
        final AlertDialog dialog = builder.create();
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is sent as trimmed text and is not parsed as a number here; any
                // non-empty entry is passed on.
                String complaint = edt.getText().toString().trim();
                if (complaint == null || complaint.equals("")){
                    ArtUtils.makeText(FranchiseeOrderServiceDetailsActivity.this, "请填写服务次数");
                    return;
                }
                // Uses the scanned orderNumber field, so a later scan that replaces it before
                // confirming would change the code being redeemed.
                mPresenter.ewmCoupons(me.jessyan.art.mvp.Message.obtain(FranchiseeOrderServiceDetailsActivity.this, "msg"), orderNumber,complaint);
                // The dialog closes right after the request is sent, before its result is known;
                // failure shows up as a message 500 toast.
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

}
