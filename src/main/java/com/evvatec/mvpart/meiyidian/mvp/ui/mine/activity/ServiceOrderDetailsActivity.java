/*
 * Shows one service order for the logged-in user and lets them act on it. initData fetches the
 * order by the orderId intent extra; handleMessage case 0 stores the received OrderBean in
 * orderBean and calls setOrderData, which picks the status label, action buttons and time rows,
 * then fills line items, consumption records and service counts. The other handleMessage cases
 * react to completed actions, mostly by fetching the order again so the screen can be redrawn from
 * fresh data. For an unpaid order, a Handler-driven countdown in recLen ticks once a second and
 * closes the screen when it reaches zero. A single location request fills latitude and longitude
 * for the store page, and onDestroy stops the countdown, any queued finish message and the
 * location client.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ConsumptionsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ServiceOrderDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.ServiceExpensesRecordAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.OrderPaymentActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * The activity is its own click listener: initListener registers it on the action views, and
 * onClick dispatches on the clicked view's id.
 */
public class ServiceOrderDetailsActivity extends BaseActivity<ServiceOrderDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.service_order_details_rv)
    RecyclerView service_order_details_rv;
    @BindView(R.id.service_order_details_expenses_record_rv)
    RecyclerView service_order_details_expenses_record_rv;
    @BindView(R.id.service_order_details_check_more_tv)
    TextView service_order_details_check_more_tv;
    @BindView(R.id.service_order_details_name_tv)
    TextView service_order_details_name_tv;
    @BindView(R.id.service_order_details_price_tv)
    TextView service_order_details_price_tv;
    @BindView(R.id.service_order_details_coupon_tv)
    TextView service_order_details_coupon_tv;
    @BindView(R.id.service_order_details_reality_money_tv)
    TextView service_order_details_reality_money_tv;
    @BindView(R.id.service_order_details_store_name_tv)
    TextView service_order_details_store_name_tv;
    @BindView(R.id.service_order_details_store_address_tv)
    TextView service_order_details_store_address_tv;
    @BindView(R.id.service_order_details_all_num_tv)
    TextView service_order_details_all_num_tv;
    @BindView(R.id.service_order_details_used_tv)
    TextView service_order_details_used_tv;
    @BindView(R.id.service_order_details_last_num_tv)
    TextView service_order_details_last_num_tv;
    @BindView(R.id.service_order_details_status_tv)
    TextView service_order_details_status_tv;
    @BindView(R.id.service_order_details_status_iv)
    ImageView service_order_details_status_iv;
    /**
     * Despite its name, this field is bound to the tips view; it holds the live countdown text for
     * status 0 and a fixed status sentence for the other statuses.
     */
    @BindView(R.id.service_order_details_tips_tv)
    TextView service_order_details_time_tv;
    @BindView(R.id.service_order_details_qr_code_iv)
    ImageView service_order_details_qr_code_iv;
    @BindView(R.id.service_order_details_cancel_order_tv)
    TextView service_order_details_cancel_order_tv;
    @BindView(R.id.service_order_details_pay_tv)
    TextView service_order_details_pay_tv;
    @BindView(R.id.service_order_details_complaint_tv)
    TextView service_order_details_complaint_tv;
    @BindView(R.id.service_order_details_evaluation_tv)
    TextView service_order_details_evaluation_tv;
    @BindView(R.id.service_order_details_scan_code_tv)
    TextView service_order_details_scan_code_tv;
    @BindView(R.id.service_order_details_confirm_receipt_tv)
    TextView service_order_details_confirm_receipt_tv;
    @BindView(R.id.service_order_details_buy_again_tv)
    TextView service_order_details_buy_again_tv;
    @BindView(R.id.service_order_details_view_reviews_tv)
    TextView service_order_details_view_reviews_tv;
    @BindView(R.id.service_order_details_operating_ll)
    LinearLayout service_order_details_operating_ll;
    @BindView(R.id.service_order_details_consumption_ll)
    LinearLayout service_order_details_consumption_ll;
    @BindView(R.id.service_order_details_order_num_tv)
    TextView service_order_details_order_num_tv;
    @BindView(R.id.service_order_details_order_time_tv)
    TextView service_order_details_order_time_tv;
    @BindView(R.id.service_order_details_store_ll)
    LinearLayout service_order_details_store_ll;
    @BindView(R.id.service_order_details_pay_time_tv)
    TextView service_order_details_pay_time_tv;
    @BindView(R.id.service_order_details_evaluate_time_tv)
    TextView service_order_details_evaluation_time_tv;
    @BindView(R.id.service_order_details_finish_time_tv)
    TextView service_order_details_finish_time_tv;
    @BindView(R.id.service_order_details_cancel_time_tv)
    TextView service_order_details_cancel_time_tv;
    @BindView(R.id.service_order_details_order_time_ll)
    LinearLayout service_order_details_order_time_ll;
    @BindView(R.id.service_order_details_pay_time_ll)
    LinearLayout service_order_details_pay_time_ll;
    /**
     * Every branch of setOrderData hides this row, so the evaluate time written into its text view
     * is not visible after a render.
     */
    @BindView(R.id.service_order_details_evaluate_time_ll)
    LinearLayout service_order_details_evaluate_time_ll;
    @BindView(R.id.service_order_details_finish_time_ll)
    LinearLayout service_order_details_finish_time_ll;
    @BindView(R.id.service_order_details_cancel_time_ll)
    LinearLayout service_order_details_cancel_time_ll;
    @BindView(R.id.service_order_details_class_phone_rl)
    RelativeLayout service_order_details_class_phone_rl;
    @BindView(R.id.service_order_details_contact_seller_rl)
    RelativeLayout service_order_details_contact_seller_rl;
    @BindView(R.id.service_order_details_coupon_rl)
    RelativeLayout service_order_details_coupon_rl;

    /**
     * Line items shown by orderDetailsAdapter; setOrderData clears and refills this same list,
     * then notifies the adapter.
     */
    private List<OrderDetailsBean> mData = new ArrayList<>();
    /**
     * Consumption records currently displayed: at most two until the check-more link is tapped,
     * then all of them.
     */
    private List<ConsumptionsBean> mRecords = new ArrayList<>();

    private OrderDetailsAdapter orderDetailsAdapter;
    private ServiceExpensesRecordAdapter serviceExpensesRecordAdapter;

    /**
     * The order from the last handleMessage case 0; null until then, which is why most click
     * branches return early when it is null.
     */
    private OrderBean orderBean;

    /**
     * Replaced by the intent extra in initData and used for every fetch, cancel, confirm,
     * complaint and review request; if the extra is absent it becomes null.
     */
    private String orderId = "";
    private String modeDistribution = "";

    /**
     * Seconds left before an unpaid order times out. The default is one day, 60 × 60 × 24 = 86400.
     * setOrderData recomputes it for status 0, and runnable decrements it once per tick.
     */
    private int recLen = 60 * 60 * 24;

    private LocationClient mLocationClient;
    private ServiceOrderDetailsLocationListener serviceOrderDetailsLocationListener;
    /**
     * Filled by the location listener as decimal strings; both stay empty until a fix arrives and
     * are read only when opening the store page.
     */
    private String latitude = "";
    private String longitude = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id for this screen instead of inflating it here.
        return R.layout.activity_service_order_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // orderId must be read before the fetch at the end of this method, which sends it with the
        // user id.
        orderId = getIntent().getStringExtra("orderId");
        modeDistribution = getIntent().getStringExtra("modeDistribution");
        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);
        // Each list gets its own vertical LinearLayoutManager; the adapters are built over the
        // field lists, so later refills only need notifyDataSetChanged.
        ArtUtils.configRecyclerView(service_order_details_rv, new LinearLayoutManager(this));
        ArtUtils.configRecyclerView(service_order_details_expenses_record_rv, new LinearLayoutManager(this));
        serviceExpensesRecordAdapter = new ServiceExpensesRecordAdapter(mRecords);
        service_order_details_expenses_record_rv.setAdapter(serviceExpensesRecordAdapter);
        orderDetailsAdapter = new OrderDetailsAdapter(mData, this);
        service_order_details_rv.setAdapter(orderDetailsAdapter);

        // Starts the order fetch for the logged-in user's id. Location setup and click wiring
        // follow at once and do not wait for the order, so clicks before it is rendered meet a
        // null orderBean.
        mPresenter.getServeOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
        initLocation();
        initListener();
    }

    /**
     * Only the views listed here reach onClick; a new action button needs a line here and a
     * matching case there.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        service_order_details_view_reviews_tv.setOnClickListener(this);
        service_order_details_evaluation_tv.setOnClickListener(this);
        service_order_details_cancel_order_tv.setOnClickListener(this);
        service_order_details_pay_tv.setOnClickListener(this);
        service_order_details_scan_code_tv.setOnClickListener(this);
        service_order_details_confirm_receipt_tv.setOnClickListener(this);
        service_order_details_evaluation_tv.setOnClickListener(this);
        service_order_details_view_reviews_tv.setOnClickListener(this);
        service_order_details_buy_again_tv.setOnClickListener(this);
        service_order_details_complaint_tv.setOnClickListener(this);
        service_order_details_qr_code_iv.setOnClickListener(this);
        service_order_details_store_ll.setOnClickListener(this);
        service_order_details_check_more_tv.setOnClickListener(this);
        service_order_details_class_phone_rl.setOnClickListener(this);
        service_order_details_contact_seller_rl.setOnClickListener(this);
    }

    /**
     * Renders orderBean in two phases: the status switch sets the status text, icon and visibility
     * of buttons and time rows, then the common part fills texts, lists and counts. getStatus,
     * getEvaluationType and getIfComplain must be non-null, because switching on or calling equals
     * on a null String throws NullPointerException.
     */
    private void setOrderData() {
        // Cases cover the statuses 0 through 6; any other value matches none, leaving the status
        // text and every visibility as they were before this call.
        switch (orderBean.getStatus()) {
            case "0":
                service_order_details_status_tv.setText("待付款");
                // The countdown starts only when an order time is present; without one, the tips
                // view keeps its earlier text and recLen keeps its value.
                if (orderBean.getOrderTime() != null && !orderBean.getOrderTime().equals("")) {
                    String now = TimeUtil.getTime();
                    String orderTime = TimeUtil.getTime(orderBean.getOrderTime(), "yyyy-MM-dd HH:mm:ss");
                    // One day minus the time already elapsed since ordering; the result is in
                    // seconds only when both TimeUtil values are in seconds. Example: orderTime
                    // 1000 and now 4600 give 86400 + 1000 − 4600 = 82800, which is 23 hours left.
                    // parseInt throws NumberFormatException if either value is not an integer
                    // string.
                    recLen = 60 * 60 * 24 + Integer.parseInt(orderTime) - Integer.parseInt(now);
                    // Removing a pending tick before posting keeps a single countdown chain when
                    // the order is rendered again, for instance after onRestart; two chains would
                    // each decrement recLen, so it would fall by two every second.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000);
                }

                service_order_details_status_iv.setImageResource(R.mipmap.icon_dfk_details);
                // An unpaid order offers only cancel and pay. Scan, complaint, confirm,
                // evaluation, reviews, buy again, the consumption section and every later time row
                // are hidden.
                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.VISIBLE);
                service_order_details_pay_tv.setVisibility(View.VISIBLE);

                service_order_details_order_time_ll.setVisibility(View.VISIBLE);
                service_order_details_scan_code_tv.setVisibility(View.GONE);
                service_order_details_complaint_tv.setVisibility(View.GONE);
                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_evaluation_tv.setVisibility(View.GONE);
                service_order_details_view_reviews_tv.setVisibility(View.GONE);
                service_order_details_buy_again_tv.setVisibility(View.GONE);
                service_order_details_pay_time_ll.setVisibility(View.GONE);
                service_order_details_consumption_ll.setVisibility(View.GONE);
                service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                service_order_details_cancel_time_ll.setVisibility(View.GONE);
                service_order_details_finish_time_ll.setVisibility(View.GONE);
                break;
            // Statuses 4 and 3 share this branch. Compared with 1 and 2, it shows the scan-code
            // button and hides buy again; the status text differs as well.
            case "4":
            case "3":
                // Each non-zero branch cancels any pending tick, so an order paid while the screen
                // was open stops counting once it is rendered again.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                service_order_details_status_tv.setText("消费中");
                service_order_details_time_tv.setText("您的订单已付款，快去线下享受服务吧！");
                service_order_details_status_iv.setImageResource(R.mipmap.icon_yfk);
                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.GONE);
                service_order_details_pay_tv.setVisibility(View.GONE);
                service_order_details_scan_code_tv.setVisibility(View.VISIBLE);
                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_buy_again_tv.setVisibility(View.GONE);
                service_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                service_order_details_complaint_tv.setVisibility(View.VISIBLE);
                service_order_details_consumption_ll.setVisibility(View.VISIBLE);
                service_order_details_order_time_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_time_ll.setVisibility(View.GONE);
                service_order_details_finish_time_ll.setVisibility(View.GONE);
                // An evaluationType of 1 swaps the evaluate button for the view-reviews button;
                // the evaluate-time row stays hidden in both arms.
                if (orderBean.getEvaluationType().equals("1")) {
                    service_order_details_evaluation_tv.setVisibility(View.GONE);
                    service_order_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                } else {
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                    service_order_details_evaluation_tv.setVisibility(View.VISIBLE);
                    service_order_details_view_reviews_tv.setVisibility(View.GONE);
                }
                break;
            // Statuses 1 and 2 share this branch. It shows buy again and complaint but no
            // scan-code button.
            case "1":
            case "2":
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                service_order_details_status_tv.setText("已付款");
                service_order_details_time_tv.setText("您的订单已付款，快去线下享受服务吧！");
                service_order_details_status_iv.setImageResource(R.mipmap.icon_yfk);
                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.GONE);
                service_order_details_pay_tv.setVisibility(View.GONE);
                service_order_details_scan_code_tv.setVisibility(View.GONE);
                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                service_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                service_order_details_complaint_tv.setVisibility(View.VISIBLE);
                service_order_details_consumption_ll.setVisibility(View.VISIBLE);
                service_order_details_order_time_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_time_ll.setVisibility(View.GONE);
                service_order_details_finish_time_ll.setVisibility(View.GONE);
                if (orderBean.getEvaluationType().equals("1")) {
                    service_order_details_evaluation_tv.setVisibility(View.GONE);
                    service_order_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                } else {
                    service_order_details_evaluation_tv.setVisibility(View.VISIBLE);
                    service_order_details_view_reviews_tv.setVisibility(View.GONE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                }
                break;
            // Status 5 is the only branch that shows the finish-time row; buy again and complaint
            // stay available.
            case "5":
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                service_order_details_status_tv.setText("交易成功");
                service_order_details_time_tv.setText("订单已经交易成功");
                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_status_iv.setImageResource(R.mipmap.icon_jycg);
                service_order_details_cancel_order_tv.setVisibility(View.GONE);
                service_order_details_pay_tv.setVisibility(View.GONE);
                service_order_details_scan_code_tv.setVisibility(View.GONE);
                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_cancel_time_ll.setVisibility(View.GONE);
                service_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                service_order_details_complaint_tv.setVisibility(View.VISIBLE);
                service_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                service_order_details_consumption_ll.setVisibility(View.VISIBLE);
                service_order_details_order_time_ll.setVisibility(View.VISIBLE);
                service_order_details_finish_time_ll.setVisibility(View.VISIBLE);

                if (orderBean.getEvaluationType().equals("1")) {
                    service_order_details_evaluation_tv.setVisibility(View.GONE);
                    service_order_details_view_reviews_tv.setVisibility(View.VISIBLE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                } else {
                    service_order_details_evaluation_tv.setVisibility(View.VISIBLE);
                    service_order_details_view_reviews_tv.setVisibility(View.GONE);
                    service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                }
                break;
            // Status 6 is the only branch that shows the cancel-time row and the only one that
            // hides the order-time row. Buy again is its single visible action.
            case "6":
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                service_order_details_status_tv.setText("已取消");
                service_order_details_time_tv.setText("订单已取消");
                service_order_details_status_iv.setImageResource(R.mipmap.ionc_yqx);
                service_order_details_pay_time_ll.setVisibility(View.GONE);
                service_order_details_consumption_ll.setVisibility(View.GONE);
                service_order_details_complaint_tv.setVisibility(View.GONE);
                service_order_details_operating_ll.setVisibility(View.VISIBLE);
                service_order_details_cancel_order_tv.setVisibility(View.GONE);
                service_order_details_pay_tv.setVisibility(View.GONE);

                service_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                service_order_details_evaluation_tv.setVisibility(View.GONE);
                service_order_details_view_reviews_tv.setVisibility(View.GONE);
                service_order_details_scan_code_tv.setVisibility(View.GONE);

                service_order_details_order_time_ll.setVisibility(View.GONE);
                service_order_details_finish_time_ll.setVisibility(View.GONE);
                service_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                service_order_details_cancel_time_ll.setVisibility(View.VISIBLE);
                service_order_details_evaluate_time_ll.setVisibility(View.GONE);
                break;
        }
        // Line items are replaced, not appended, so repeated renders do not duplicate rows;
        // getOrderDetails must be non-null for addAll.
        mData.clear();
        mData.addAll(orderBean.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();

        // The same business name fills both the store-name and the product-name texts.
        service_order_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
        service_order_details_name_tv.setText(orderBean.getAllianceBusinessName());
        // Store site and its explanation are joined with no separator between them.
        service_order_details_store_address_tv.setText(orderBean.getStoreSite() + orderBean.getSiteExplain());
        // Total price gets a currency sign and the coupon a minus and currency sign; the actual
        // amount is shown as the bean returns it.
        service_order_details_price_tv.setText("￥" + orderBean.getOrderTotalprice());
        service_order_details_coupon_tv.setText("-￥" + orderBean.getCouponMoney());
        service_order_details_reality_money_tv.setText(orderBean.getRealityMoney());

        service_order_details_order_num_tv.setText(orderBean.getOrderNumber());
        service_order_details_order_time_tv.setText(orderBean.getOrderTime());
        service_order_details_pay_time_tv.setText(orderBean.getPaymentTime());
        service_order_details_evaluation_time_tv.setText(orderBean.getEvaluateTime());
        service_order_details_cancel_time_tv.setText(orderBean.getCancelTime());
        service_order_details_finish_time_tv.setText(orderBean.getAccomplishTime());

        mRecords.clear();
        // A null list leaves mRecords empty and hides the link. Example: five records show the
        // first two with the check-more link, and tapping it shows all five; two or fewer are
        // shown in full with no link.
        if (orderBean.getServeConsumptions() == null) {
            service_order_details_check_more_tv.setVisibility(View.GONE);
        } else if (orderBean.getServeConsumptions().size() <= 2) {
            service_order_details_check_more_tv.setVisibility(View.GONE);
            mRecords.addAll(orderBean.getServeConsumptions());
        } else {
            // only the first two records are shown until "check more" is clicked
            service_order_details_check_more_tv.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                mRecords.add(orderBean.getServeConsumptions().get(i));
            }
        }
        // Notified after every branch, including the null case, so a previously shown list is
        // emptied on screen too.
        serviceExpensesRecordAdapter.notifyDataSetChanged();
        // Sums consumptionNumber over every record, not just the displayed ones. Example: records
        // of 3 and 2 give 5 used. parseInt throws NumberFormatException if any entry is not an
        // integer string, and a null list gives 0.
        int serviceNum = 0;
        for (int i = 0; orderBean.getServeConsumptions() != null && i < orderBean.getServeConsumptions().size(); i++) {
            serviceNum = serviceNum + Integer.parseInt(orderBean.getServeConsumptions().get(i).getConsumptionNumber());
        }
        // The three count texts are set only when getServers() is non-empty. Otherwise they keep
        // what they showed before.
        if (orderBean.getServers() != null && !orderBean.getServers().equals("")) {
            // Continuing the example, getServers of 10 gives 10 − 5 = 5 remaining. No lower bound
            // is applied, so more consumption than servers gives a negative remainder.
            int lastNum = Integer.parseInt(orderBean.getServers()) - serviceNum;
            service_order_details_all_num_tv.setText(orderBean.getServers() + "次");
            service_order_details_last_num_tv.setText(lastNum + "次");
            service_order_details_used_tv.setText(serviceNum + "次");
        }
        // onClick tests the same ifComplain value: 0 opens the complaint form, anything else
        // fetches the existing complaint to show it.
        if (orderBean.getIfComplain().equals("0")) {
            service_order_details_complaint_tv.setText("投诉");
        } else {
            service_order_details_complaint_tv.setText("查看投诉");
        }
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper; the ticks of
     * runnable run there and update views directly.
     */
    Handler handler = new Handler();
    /**
     * Any message sent here shows the timeout toast and closes the screen; runnable sends one when
     * recLen reaches 0, and onDestroy removes queued ones.
     */
    Handler finishHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(ServiceOrderDetailsActivity.this, "订单已超时");
            finish();
        }

    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before displaying, so the first text shows one second less than the
            // computed value. The text is not updated once the activity is finishing.
            recLen--;
            if (!ServiceOrderDetailsActivity.this.isFinishing()) {
                service_order_details_time_tv.setText("待付款剩余时间: " + TimeUtil.formatTimeS(recLen));
            }
            // Example: from 2, one tick leaves 1 and reposts; the next leaves 0, posts nothing and
            // messages finishHandler. A value of 0 or less at the first tick goes negative, meets
            // neither test, and the chain ends without the finish message.
            if (recLen > 0) {
                handler.postDelayed(this, 1000);
            }
            if (recLen == 0) {
                finishHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * 初始化定位信息
     */
    private void initLocation() {
        // 定位初始化
        mLocationClient = new LocationClient(this);

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        // GPS is enabled with high-accuracy mode and address lookup, though the listener keeps
        // only the coordinates.
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度,默认值gcj02
        option.setIsNeedAddress(true);
        // A scan span of 0 requests a single fix rather than periodic updates.
        option.setScanSpan(0);
        mLocationClient.setLocOption(option); // 设置locationClientOption

        //注册LocationListener监听器
        serviceOrderDetailsLocationListener = new ServiceOrderDetailsLocationListener();
        // The listener is kept in a field so onDestroy can unregister the same instance.
        mLocationClient.registerLocationListener(serviceOrderDetailsLocationListener);  //注册监听函数
        //开始定位
        mLocationClient.start();
    }

    @Nullable
    @Override
    public ServiceOrderDetailsPresenter obtainPresenter() {
        // Builds the presenter from the application component obtained through this context.
        return new ServiceOrderDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the precondition check; otherwise the text appears as a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Dispatches on message.what. Case 0 renders; cases 1, 3 and 5 fetch the order again so
        // the screen can be redrawn; cases 1 and 5 also post UpDataOrder on the default EventBus.
        // Any other value is ignored.
        switch (message.what) {
            case 0:
                // The cast assumes obj holds an OrderBean whenever what is 0.
                orderBean = (OrderBean) message.obj;
                setOrderData();
                break;
            case 1:
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                mPresenter.getServeOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
                break;
            case 2:
                // Confirms the cart add, then posts InitShoppingCart as both event and tag on the
                // default EventBus.
                ArtUtils.makeText(this, "已加入购物车");

                EventBus.getDefault().post("InitShoppingCart", "InitShoppingCart");
                break;
            case 3:
                ArtUtils.makeText(this, "投诉成功，等待平台处理");
                mPresenter.getServeOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
                break;
            case 4:
                // Only a toast; the order is not fetched again here.
                ArtUtils.makeText(this, "催单成功，等待商家发货");

                break;
            case 5:
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                mPresenter.getServeOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
                break;
            case 6:
                // The cast assumes obj holds a GetComplainBean whenever what is 6.
                GetComplainBean getComplainBean = (GetComplainBean) message.obj;
                showComplainDetailsDialog(getComplainBean);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Most branches that read orderBean return early while it is null, which is the case until
        // the first order is rendered.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.service_order_details_cancel_order_tv:
                showCancelDialog();
                break;
            case R.id.service_order_details_check_more_tv:
                // Swaps the two-record preview for every record and hides the link; the next
                // render of the order restores the preview.
                if (orderBean == null) break;
                mRecords.clear();
                service_order_details_check_more_tv.setVisibility(View.GONE);
                mRecords.addAll(orderBean.getServeConsumptions());
                serviceExpensesRecordAdapter.notifyDataSetChanged();
                break;
            case R.id.service_order_details_pay_tv:
                if (orderBean == null) break;
                // The actual amount goes in as both price and discountPrice, and the order's own
                // id, sign, mode and order time are carried along; the other extras are fixed
                // strings.
                startActivity(new Intent(this, OrderPaymentActivity.class)
                        .putExtra("productType", "1")
                        .putExtra("from","orderDetailsS")
                        .putExtra("price", orderBean.getRealityMoney())
                        .putExtra("discountPrice", orderBean.getRealityMoney())
                        .putExtra("sign", orderBean.getSign())
                        .putExtra("modeDistribution", orderBean.getModeDistribution())
                        .putExtra("orderId", orderBean.getId())
                        .putExtra("orderTime",orderBean.getOrderTime())
                        .putExtra("type", "1"));
                break;
            case R.id.service_order_details_evaluation_tv:
                // orderBean itself is passed as an extra, which putExtra accepts only as a
                // Serializable or Parcelable object.
                startActivity(new Intent(this, ProductEvaluationActivity.class)
                        .putExtra("orderBean", orderBean)
                        .putExtra("type", "1"));
                break;
            case R.id.service_order_details_view_reviews_tv:
                startActivity(new Intent(this, ViewReviewsActivity.class)
                        .putExtra("orderId", orderId));
                break;
            case R.id.service_order_details_scan_code_tv:
                // The scan-code button and the QR image open the same dialog.
                showQrCodeDialog();
                break;
            case R.id.service_order_details_qr_code_iv:
                showQrCodeDialog();
                break;
            case R.id.service_order_details_confirm_receipt_tv:
                showConfirmDialog();
                break;
            case R.id.service_order_details_buy_again_tv:
                if (orderBean == null) break;
                // Issues one add call per order line with that line's sku id, count and product
                // id; a three-line order sends three separate calls.
                for (int i = 0; i < orderBean.getOrderDetails().size(); i++) {
                    mPresenter.add(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            orderBean.getOrderDetails().get(i).getSkuId(),
                            orderBean.getOrderDetails().get(i).getCount(),
                            orderBean.getOrderDetails().get(i).getProductId());
                }
                break;
            case R.id.service_order_details_complaint_tv:
                if (orderBean == null) break;

                // An ifComplain of 0 opens the form for a new complaint; any other value requests
                // the existing complaint, which handleMessage case 6 displays.
                if (orderBean.getIfComplain().equals("0")) {
                    showComplaintDialog();
                } else {
                    mPresenter.getComplain(Message.obtain(this, "msg"), orderId);
                }
                break;
            case R.id.service_order_details_store_ll:
                if (orderBean == null) break;
                // latitude and longitude are still empty strings if no location fix has arrived
                // yet.
                startActivity(new Intent(this, StoreDetailsActivity.class)
                        .putExtra("storeId", orderBean.getAllianceBusinessId())
                        .putExtra("latitude", latitude)
                        .putExtra("longitude", longitude)
                );
                break;
            case R.id.service_order_details_class_phone_rl:
                // Dials the store's phone number; the next branch opens a one-to-one chat with the
                // shop's IM id. Both do nothing while orderBean is null.
                if (orderBean != null) SystemManager.callPhone(this,orderBean.getStorePhone());
                break;
            case R.id.service_order_details_contact_seller_rl:
                if (orderBean != null) ChatActivity.startC2CChat(this, orderBean.getShopImId());
                break;
        }
    }

    /**
     * Encodes the order number, not the order id, into a 480 × 480 QR bitmap and shows it in a
     * cancelable dialog.
     */
    private void showQrCodeDialog() {
        if (orderBean == null) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qr_code, null);
        builder.setView(view);
        builder.setCancelable(true);
        final ImageView qr_code = view.findViewById(R.id.dialog_qr_code_iv);

        Bitmap mBitmap = CodeCreator.createQRCode(orderBean.getOrderNumber(),480, 480, null);
        qr_code.setImageBitmap(mBitmap);
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A cancelable dialog with a text field; cancel just dismisses it.
     */
    private void showComplaintDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complaint, null);
        builder.setView(view);
        builder.setCancelable(true);
        final EditText edt = view.findViewById(R.id.dialog_complaint_edt);
        final Button cancel = view.findViewById(R.id.dialog_complaint_cancel_tv);
        final Button sure = view.findViewById(R.id.dialog_complaint_sure_tv);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so whitespace alone counts as empty.
                String complaint = edt.getText().toString().trim();
                // On empty input the prompt toast appears and the dialog stays open for
                // correction.
                if (complaint == null || complaint.equals("")) {
                    ArtUtils.makeText(ServiceOrderDetailsActivity.this, "请填写投诉原因");
                    return;
                }
                // Sends the reason with orderId and the fixed type 1, then closes the dialog; the
                // outcome is handled later through handleMessage.
                mPresenter.addComplaint(Message.obtain(ServiceOrderDetailsActivity.this, "msg"), complaint, orderId, "1");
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

    /**
     * Reuses the dialog_consumer_hotline layout as a yes/no prompt by overriding its title,
     * message and confirm label. Confirming sends affirmOrder for orderId and closes the dialog;
     * cancel only closes it.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        builder.setCancelable(true);
        final TextView title = view.findViewById(R.id.consumer_title_tv);
        final TextView message = view.findViewById(R.id.consumer_hotline_tv);
        final TextView cancel = view.findViewById(R.id.cancel_tv);
        final TextView sure = view.findViewById(R.id.determine_tv);
        title.setText("提示");
        message.setText("确定要收货？");
        sure.setText("确定");
        final AlertDialog dialog = builder.create();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.affirmOrder(Message.obtain(ServiceOrderDetailsActivity.this, "msg"), orderId);
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Same prompt layout as showConfirmDialog with a different message; confirming sends
     * cancelOrder for orderId, and the dialog closes either way.
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        builder.setCancelable(true);
        final TextView title = view.findViewById(R.id.consumer_title_tv);
        final TextView message = view.findViewById(R.id.consumer_hotline_tv);
        final TextView cancel = view.findViewById(R.id.cancel_tv);
        final TextView sure = view.findViewById(R.id.determine_tv);
        title.setText("提示");
        message.setText("确定取消？");
        sure.setText("确定");
        final AlertDialog dialog = builder.create();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelOrder(Message.obtain(ServiceOrderDetailsActivity.this, "msg"), orderId);
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Shows the stored complaint cause and the platform's rejection reason in a cancelable dialog
     * that also closes from its close icon.
     */
    private void showComplainDetailsDialog(GetComplainBean getComplainBean) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complain, null);
        builder.setView(view);
        builder.setCancelable(true);
        final TextView user = view.findViewById(R.id.dialog_complain_user_tv);
        final TextView platform = view.findViewById(R.id.dialog_complain_platform_tv);
        final ImageView cancel = view.findViewById(R.id.dialog_complain_close_iv);
        user.setText(getComplainBean.getComplaintCause());
        platform.setText(getComplainBean.getReasonRejection());
        final android.support.v7.app.AlertDialog dialog = builder.create();

        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 实现定位回调
     */
    public class ServiceOrderDetailsLocationListener extends BDAbstractLocationListener {

        /**
         * Stores the coordinates as decimal strings through string concatenation; a null result
         * keeps the previous values, which start empty.
         */
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //此处的BDLocation为定位结果信息类，这里只取经纬度
            if (location == null) {
                return;
            }
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the order again whenever the user returns to this screen, for example from
        // payment or evaluation, so status and buttons show what changed there.
        mPresenter.getServeOrder(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId);
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown and dropping queued finish messages keeps neither from touching a
        // destroyed screen; the location listener is unregistered and the client stopped only when
        // one was created.
        handler.removeCallbacks(runnable);
        finishHandler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(serviceOrderDetailsLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
