/*
 * Shows one product order's details and gives the user the actions allowed by the order's current
 * status. initData reads the order id and delivery mode from the intent, then asks the presenter
 * for the order and the service phone, and the presenter answers through handleMessage. A reply
 * with what 0 stores the order and runs setOrderData, which first sets the status banner and
 * buttons, then the delivery section, then fills the item list and the money and time fields.
 * Button clicks open other screens or dialogs, or call the presenter, and several replies re-fetch
 * the order so the page redraws. A one-second countdown runs only for unpaid orders and closes the
 * screen when it reaches zero.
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
import com.evvatec.mvpart.meiyidian.mvp.model.entity.GetComplainBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ProductOrderDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.OrderDetailsAdapter;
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
 * The activity is also the click listener for every bound control; onClick picks the action by
 * view id.
 */
public class ProductOrderDetailsActivity extends BaseActivity<ProductOrderDetailsPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.product_order_details_status_iv)
    ImageView product_order_details_status_iv;
    @BindView(R.id.product_order_details_status_tv)
    TextView product_order_details_status_tv;
    @BindView(R.id.product_order_details_time_tv)
    TextView product_order_details_time_tv;
    @BindView(R.id.product_order_details_delivery_method_tv)
    TextView product_order_details_delivery_method_tv;
    @BindView(R.id.product_order_details_store_rl)
    RelativeLayout product_order_details_store_rl;
    @BindView(R.id.product_order_details_store_name_tv)
    TextView product_order_details_store_name_tv;
    @BindView(R.id.product_order_details_store_address_tv)
    TextView product_order_details_store_address_tv;
    @BindView(R.id.product_order_details_address_rl)
    RelativeLayout product_order_details_address_rl;
    @BindView(R.id.product_order_details_user_name_tv)
    TextView product_order_details_user_name_tv;
    @BindView(R.id.product_order_details_user_phone_tv)
    TextView product_order_details_user_phone_tv;
    @BindView(R.id.product_order_details_user_address_tv)
    TextView product_order_details_user_address_tv;
    @BindView(R.id.product_order_details_name_tv)
    TextView product_order_details_name_tv;
    @BindView(R.id.product_order_details_price_tv)
    TextView product_order_details_price_tv;
    @BindView(R.id.product_order_details_shipping_ll)
    RelativeLayout product_order_details_shipping_ll;
    @BindView(R.id.product_order_details_shipping_tv)
    TextView product_order_details_shipping_tv;
    @BindView(R.id.product_order_details_operating_ll)
    LinearLayout product_order_details_operating_ll;
    @BindView(R.id.product_order_details_cancel_order_tv)
    TextView product_order_details_cancel_order_tv;
    @BindView(R.id.product_order_details_pay_tv)
    TextView product_order_details_pay_tv;
    @BindView(R.id.product_order_details_scan_code_tv)
    TextView product_order_details_scan_code_tv;
    @BindView(R.id.product_order_details_confirm_receipt_tv)
    TextView product_order_details_confirm_receipt_tv;
    @BindView(R.id.product_order_details_view_logistics_tv)
    TextView product_order_details_view_logistics_tv;
    @BindView(R.id.product_order_details_evaluation_tv)
    TextView product_order_details_evaluation_tv;
    @BindView(R.id.product_order_details_view_reviews_tv)
    TextView product_order_details_view_reviews_tv;
    @BindView(R.id.product_order_details_buy_again_tv)
    TextView product_order_details_buy_again_tv;
    @BindView(R.id.product_order_details_rv)
    RecyclerView product_order_details_rv;
    @BindView(R.id.product_order_details_coupon_tv)
    TextView product_order_details_coupon_tv;
    @BindView(R.id.product_order_details_real_pay_tv)
    TextView product_order_details_real_pay_tv;
    @BindView(R.id.product_order_details_order_number_tv)
    TextView product_order_details_order_number_tv;
    @BindView(R.id.product_order_details_create_time_tv)
    TextView product_order_details_create_time_tv;
    @BindView(R.id.product_order_details_pay_time_tv)
    TextView product_order_details_pay_time_tv;
    @BindView(R.id.product_order_details_ship_time_tv)
    TextView product_order_details_ship_time_tv;
    @BindView(R.id.product_order_details_receipt_time_tv)
    TextView product_order_details_receipt_time_tv;
    @BindView(R.id.product_order_details_evaluation_time_tv)
    TextView product_order_details_evaluation_time_tv;
    @BindView(R.id.product_order_details_cancel_time_tv)
    TextView product_order_details_cancel_time_tv;
    @BindView(R.id.product_order_details_cancel_time_ll)
    LinearLayout product_order_details_cancel_time_ll;
    @BindView(R.id.product_order_details_contact_seller_rl)
    RelativeLayout product_order_details_contact_seller_rl;
    @BindView(R.id.product_order_details_create_time_ll)
    LinearLayout product_order_details_create_time_ll;
    @BindView(R.id.product_order_details_pay_time_ll)
    LinearLayout product_order_details_pay_time_ll;
    @BindView(R.id.product_order_details_ship_time_ll)
    LinearLayout product_order_details_ship_time_ll;
    @BindView(R.id.product_order_details_receipt_time_ll)
    LinearLayout product_order_details_receipt_time_ll;
    @BindView(R.id.product_order_details_evaluation_time_ll)
    LinearLayout product_order_details_evaluation_time_ll;
    @BindView(R.id.product_order_details_finish_time_ll)
    LinearLayout product_order_details_finish_time_ll;
    @BindView(R.id.product_order_details_finish_time_tv)
    TextView product_order_details_finish_time_tv;
    @BindView(R.id.product_order_details_complaint_tv)
    TextView product_order_details_complaint_tv;
    @BindView(R.id.product_order_details_qr_code_ll)
    LinearLayout product_order_details_qr_code_ll;
    @BindView(R.id.product_order_details_qr_code_iv)
    ImageView product_order_details_qr_code_iv;
    @BindView(R.id.product_order_details_reminders_tv)
    TextView product_order_details_reminders_tv;
    @BindView(R.id.product_order_details_call_phone_rl)
    RelativeLayout product_order_details_call_phone_rl;

    /**
     * The adapter holds this same list, so it is only ever cleared and refilled in place, never
     * replaced.
     */
    private List<OrderDetailsBean> mData = new ArrayList<>();

    private OrderDetailsAdapter orderDetailsAdapter;

    /**
     * Stays null until the first fetch returns with what 0; click cases that skip the null check
     * assume that reply has already arrived.
     */
    private OrderDetailsData orderBean;
    private String orderId = "";
    /**
     * Delivery mode from the intent: "0" is store pickup, "1" is store delivery and "2" is
     * platform delivery. It must be non-null, because setOrderData switches on it and calls equals
     * on it.
     */
    private String modeDistribution = "";
    /**
     * Seconds left to pay. It starts at one day (86400) and setOrderData recomputes it from the
     * order time.
     */
    private int recLen = 86400;
    private LocationClient mLocationClient;
    private ProductOrderDetailsLocationListener productOrderDetailsLocationListener;

    /**
     * Filled by the location listener as decimal strings and passed to the store screen. They stay
     * empty if no fix arrives before that click.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Arrives with what 7; only the call action for platform delivery reads it.
     */
    private ServiceMessageBean serviceMessageBean;

    /**
     * Posts the countdown runnable. Created on the UI thread, so each tick runs there and may
     * touch views.
     */
    Handler handler = new Handler();

    /**
     * Gets one empty message when the countdown hits exactly zero, shows a timeout toast and
     * closes the screen.
     */
    Handler finishHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(ProductOrderDetailsActivity.this, "订单已超时");
            finish();
        }
    };

    /**
     * One countdown tick, which re-posts itself every 1000 ms while time remains, so only one
     * chain should be posted at a time.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before displaying. With recLen at 82800, the first tick shows 82799
            // seconds formatted by TimeUtil.
            recLen--;
            if (!isFinishing()) {
                product_order_details_time_tv.setText("待付款剩余时间: " + TimeUtil.formatTimeS(Math.max(recLen, 0)));
            }

            // No re-post once the count reaches zero or below, so the chain ends by itself.
            if (recLen > 0) {
                handler.postDelayed(this, 1000);
            }
            // Only an exact zero triggers the close. A value that starts at zero or below becomes
            // negative on the first tick, shows zero through Math.max, and stops without closing.
            if (recLen == 0) {
                finishHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Tells the base activity which layout to inflate before views are bound and initData runs.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_order_details;
    }

    /**
     * Runs once after the views are bound. The order fields stay empty until the presenter
     * answers.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras come from the caller and are sent back with every order fetch in this class.
        orderId = getIntent().getStringExtra("orderId");
        modeDistribution = getIntent().getStringExtra("modeDistribution");
        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);
        //通过ArtUtils配置RecyclerView
        ArtUtils.configRecyclerView(product_order_details_rv, new LinearLayoutManager(this));
        //构造数据源
        orderDetailsAdapter = new OrderDetailsAdapter(mData, this);
        // The adapter is attached before any data exists and shows nothing until setOrderData
        // fills mData.
        product_order_details_rv.setAdapter(orderDetailsAdapter);

        // Each request carries a Message aimed at this view, so the presenter's reply comes back
        // through handleMessage, with what 0 carrying the order.
        mPresenter.getByOrder(Message.obtain(this, "msg"),
                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                orderId, modeDistribution
        );

        // The reply with what 7 stores the service phone, which the call action needs when the
        // delivery mode is "2".
        mPresenter.getServicePhone(Message.obtain(this, "msg"));

        // Location starts early so coordinates may be ready by the time the user taps the store
        // row.
        initLocation();

        initListener();
    }

    /**
     * Every control routes to onClick. The buy-again, complaint and similar buttons are hidden or
     * shown later by setOrderData.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        product_order_details_cancel_order_tv.setOnClickListener(this);
        product_order_details_pay_tv.setOnClickListener(this);
        product_order_details_view_logistics_tv.setOnClickListener(this);
        product_order_details_scan_code_tv.setOnClickListener(this);
        product_order_details_confirm_receipt_tv.setOnClickListener(this);
        product_order_details_evaluation_tv.setOnClickListener(this);
        product_order_details_view_reviews_tv.setOnClickListener(this);
        product_order_details_buy_again_tv.setOnClickListener(this);
        product_order_details_complaint_tv.setOnClickListener(this);
        product_order_details_qr_code_iv.setOnClickListener(this);
        product_order_details_store_rl.setOnClickListener(this);
        product_order_details_reminders_tv.setOnClickListener(this);
        product_order_details_call_phone_rl.setOnClickListener(this);
        product_order_details_contact_seller_rl.setOnClickListener(this);
    }

    /**
     * Redraws the whole page from orderBean and may run many times, because each refresh reply
     * calls it. That is why every status case sets each view's visibility explicitly instead of
     * relying on its earlier state.
     */
    private void setOrderData() {

        // Status codes "0" to "6" each have a layout. Any other value leaves the banner and
        // buttons as they were and still fills the rest of the page.
        switch (orderBean.getStatus()) {
            case "0":
                //待付款
                product_order_details_status_tv.setText("待付款");
                // With no order time there is no countdown and the time line keeps its earlier
                // text.
                if (orderBean.getOrderTime() != null && !orderBean.getOrderTime().equals("")) {
                    String now = TimeUtil.getTime();

                    String orderTime = TimeUtil.getTime(orderBean.getOrderTime(), "yyyy-MM-dd HH:mm:ss");
                    //剩余时间从完整的付款时限重新计算，避免刷新时重复计时
                    handler.removeCallbacks(runnable);
                    // Remaining seconds are one day plus the order time minus now, both parsed as
                    // integers. An order placed 3600 seconds ago gives 86400 + (T − 3600) − T =
                    // 82800.
                    recLen = 86400 + Integer.parseInt(orderTime) - Integer.parseInt(now);
                   // The first tick comes one second later, so for that second the time line shows
                   // whatever text it had before.
                   handler.postDelayed(runnable, 1000);
                }
                product_order_details_status_iv.setImageResource(R.mipmap.icon_dfk_details);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.VISIBLE);
                product_order_details_pay_tv.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_complaint_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                product_order_details_buy_again_tv.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.GONE);
                product_order_details_ship_time_ll.setVisibility(View.GONE);
                product_order_details_receipt_time_ll.setVisibility(View.GONE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_qr_code_ll.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);

                break;
            // Codes "1" and "2" share one layout: awaiting shipment, with reminder, complaint,
            // buy-again and the pickup code shown.
            case "1":
            case "2":
                // Any countdown left over from an earlier "0" render is stopped here and in each
                // later status case, so an order paid during this visit no longer times out.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                //待发货
                product_order_details_status_tv.setText("待发货");
                product_order_details_time_tv.setText("您的订单已确认，正在备货中");
                product_order_details_status_iv.setImageResource(R.mipmap.icon_dfh);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_qr_code_ll.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_complaint_tv.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                product_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                product_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                product_order_details_reminders_tv.setVisibility(View.VISIBLE);
                product_order_details_ship_time_ll.setVisibility(View.GONE);
                product_order_details_receipt_time_ll.setVisibility(View.GONE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);

                break;
            case "3":
                //待收货
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                product_order_details_status_tv.setText("待收货");
                // Only store delivery ("1") shows the estimated arrival time; the other modes get
                // a generic in-transit line.
                if (modeDistribution.equals("1")) {
                    product_order_details_time_tv.setText("您的订单正在配送中预计" +
                            orderBean.getEstimatedArrivalTime() + "到达～");
                } else {
                    product_order_details_time_tv.setText("您的订单正在配送中~");
                }
                product_order_details_status_iv.setImageResource(R.mipmap.icon_dsh);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_qr_code_ll.setVisibility(View.VISIBLE);
                product_order_details_complaint_tv.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                product_order_details_scan_code_tv.setVisibility(View.VISIBLE);
                product_order_details_view_logistics_tv.setVisibility(View.VISIBLE);
                product_order_details_confirm_receipt_tv.setVisibility(View.VISIBLE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                product_order_details_buy_again_tv.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                product_order_details_receipt_time_ll.setVisibility(View.GONE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                // Pickup orders ("0") hide the ship time, the status time line and the freight
                // row, because nothing is shipped.
                if (!modeDistribution.equals("0")) {
                    product_order_details_ship_time_ll.setVisibility(View.VISIBLE);
                    product_order_details_time_tv.setVisibility(View.VISIBLE);
                    product_order_details_shipping_ll.setVisibility(View.VISIBLE);
                } else {
                    product_order_details_ship_time_ll.setVisibility(View.GONE);
                    product_order_details_time_tv.setVisibility(View.GONE);
                    product_order_details_shipping_ll.setVisibility(View.GONE);
                }

                break;
            // Code "4" is signed for and not yet reviewed, so the evaluation button is shown.
            case "4":
                //交易成功
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                product_order_details_status_tv.setText("交易成功");
                product_order_details_time_tv.setText("订单已签收，赏个评价吧~");
                product_order_details_time_tv.setVisibility(View.VISIBLE);
                product_order_details_status_iv.setImageResource(R.mipmap.icon_dpj);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_qr_code_ll.setVisibility(View.VISIBLE);
                product_order_details_complaint_tv.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.VISIBLE);
                product_order_details_buy_again_tv.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                // The freight row and ship time appear for every delivery mode except pickup, as
                // in the in-transit case.
                if (!modeDistribution.equals("0")) {
                    product_order_details_ship_time_ll.setVisibility(View.VISIBLE);
                    product_order_details_shipping_ll.setVisibility(View.VISIBLE);
                } else {
                    product_order_details_ship_time_ll.setVisibility(View.GONE);
                    product_order_details_shipping_ll.setVisibility(View.GONE);
                }

                break;
            // Code "5" keeps the same headline as "4" but shows view-reviews, buy-again and the
            // evaluation time in place of the evaluation button.
            case "5":
                //已完成
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                product_order_details_status_tv.setText("交易成功");
                product_order_details_time_tv.setText("交易成功，订单已评价");
                product_order_details_time_tv.setVisibility(View.VISIBLE);
                product_order_details_status_iv.setImageResource(R.mipmap.icon_ywc);
                product_order_details_complaint_tv.setVisibility(View.GONE);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_qr_code_ll.setVisibility(View.VISIBLE);
                product_order_details_create_time_ll.setVisibility(View.VISIBLE);
                product_order_details_receipt_time_ll.setVisibility(View.VISIBLE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_cancel_time_ll.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.VISIBLE);
                product_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                product_order_details_evaluation_time_ll.setVisibility(View.VISIBLE);
                product_order_details_view_reviews_tv.setVisibility(View.VISIBLE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                if (!modeDistribution.equals("0")) {
                    product_order_details_ship_time_ll.setVisibility(View.VISIBLE);
                    product_order_details_shipping_ll.setVisibility(View.VISIBLE);
                } else {
                    product_order_details_ship_time_ll.setVisibility(View.GONE);
                    product_order_details_shipping_ll.setVisibility(View.GONE);
                }

                break;
            // A cancelled order hides every time row except the cancel time, and buy-again is its
            // only action.
            case "6":
                //已取消
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                product_order_details_status_tv.setText("已取消");
                product_order_details_time_tv.setText("订单已取消");
                product_order_details_status_iv.setImageResource(R.mipmap.ionc_yqx);
                product_order_details_operating_ll.setVisibility(View.VISIBLE);
                product_order_details_complaint_tv.setVisibility(View.GONE);
                product_order_details_pay_time_ll.setVisibility(View.GONE);
                product_order_details_ship_time_ll.setVisibility(View.GONE);
                product_order_details_receipt_time_ll.setVisibility(View.GONE);
                product_order_details_evaluation_time_ll.setVisibility(View.GONE);
                product_order_details_qr_code_ll.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_cancel_order_tv.setVisibility(View.GONE);
                product_order_details_pay_tv.setVisibility(View.GONE);
                product_order_details_view_logistics_tv.setVisibility(View.GONE);
                product_order_details_scan_code_tv.setVisibility(View.GONE);
                product_order_details_reminders_tv.setVisibility(View.GONE);
                product_order_details_confirm_receipt_tv.setVisibility(View.GONE);
                product_order_details_evaluation_tv.setVisibility(View.GONE);
                product_order_details_view_reviews_tv.setVisibility(View.GONE);
                product_order_details_create_time_ll.setVisibility(View.GONE);
                product_order_details_finish_time_ll.setVisibility(View.GONE);
                product_order_details_buy_again_tv.setVisibility(View.VISIBLE);
                product_order_details_cancel_time_ll.setVisibility(View.VISIBLE);
                // Only the freight row depends on the delivery mode here; the ship time row stays
                // hidden in every mode.
                if (!modeDistribution.equals("0")) {
                    product_order_details_shipping_ll.setVisibility(View.VISIBLE);
                } else {
                    product_order_details_shipping_ll.setVisibility(View.GONE);
                }

                break;
        }

        // Runs after the status switch and fills the store or address sections for each mode. Any
        // mode other than "0", "1" or "2" leaves both sections as they were.
        switch (modeDistribution) {
            // Pickup shows only the store block. The store address is the site joined directly to
            // its explanation text, with no separator.
            case "0":
                //自提
                product_order_details_delivery_method_tv.setText("店铺自提");
                product_order_details_store_rl.setVisibility(View.VISIBLE);
                product_order_details_address_rl.setVisibility(View.GONE);
                product_order_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
                product_order_details_name_tv.setText(orderBean.getAllianceBusinessName());
                product_order_details_store_address_tv.setText(orderBean.getStoreSite() + orderBean.getSiteExplain());
                break;
            // Store delivery shows both the store and the customer address blocks.
            case "1":
                //店铺配送
                product_order_details_delivery_method_tv.setText("店铺配送");
                product_order_details_store_rl.setVisibility(View.VISIBLE);
                product_order_details_address_rl.setVisibility(View.VISIBLE);
                product_order_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
                product_order_details_name_tv.setText(orderBean.getAllianceBusinessName());
                product_order_details_store_address_tv.setText(orderBean.getStoreSite() + orderBean.getSiteExplain());
                product_order_details_user_name_tv.setText(orderBean.getConsignee());
                product_order_details_user_phone_tv.setText(orderBean.getPhone());
                product_order_details_user_address_tv.setText(orderBean.getSite());
                break;
            // Platform delivery hides the store block and shows a fixed platform name in place of
            // the store name.
            case "2":
                //平台配送
                product_order_details_delivery_method_tv.setText("平台配送");
                product_order_details_store_rl.setVisibility(View.GONE);
                product_order_details_address_rl.setVisibility(View.VISIBLE);
                product_order_details_user_name_tv.setText(orderBean.getConsignee());
                product_order_details_user_phone_tv.setText(orderBean.getPhone());
                product_order_details_user_address_tv.setText(orderBean.getSite());
                product_order_details_name_tv.setText("美益点");
                break;
        }

        // The list is refilled in place, so the adapter sees the new items when notified.
        mData.clear();
        mData.addAll(orderBean.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();

        // Money values go in as the order returns them, with only a currency sign added. The
        // real-pay field gets no prefix.
        product_order_details_price_tv.setText("￥" + orderBean.getOrderTotalprice());
        product_order_details_shipping_tv.setText("￥" + orderBean.getFreight());
        product_order_details_coupon_tv.setText("-￥" + orderBean.getCouponMoney());
        product_order_details_real_pay_tv.setText(orderBean.getRealityMoney());
        product_order_details_order_number_tv.setText(orderBean.getOrderNumber());
        product_order_details_create_time_tv.setText(orderBean.getOrderTime());
        product_order_details_pay_time_tv.setText(orderBean.getPaymentTime());
        product_order_details_ship_time_tv.setText(orderBean.getDeliveryTime());
        product_order_details_receipt_time_tv.setText(orderBean.getReceiptTime());
        product_order_details_evaluation_time_tv.setText(orderBean.getEvaluateTime());
        product_order_details_cancel_time_tv.setText(orderBean.getCancelTime());
        product_order_details_finish_time_tv.setText(orderBean.getAccomplishTime());

        // A complain flag of "0" means no complaint yet. Any other value turns the button into
        // "view complaint", and onClick makes the same split.
        if (orderBean.getIfComplain().equals("0")) {
            product_order_details_complaint_tv.setText("投诉");
        } else {
            product_order_details_complaint_tv.setText("查看投诉");
        }
    }

    /**
     * Sets up a high-accuracy GPS fix with address data in Baidu lat/lng coordinates. The listener
     * stores only latitude and longitude.
     */
    private void initLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(this);

        //配置定位
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setIsNeedAddress(true);//设置需要地址信息
        // A scan span of 0 sets no repeating interval on the client.
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        productOrderDetailsLocationListener = new ProductOrderDetailsActivity.ProductOrderDetailsLocationListener();
        mLocationClient.registerLocationListener(productOrderDetailsLocationListener);
        // Started once here and stopped in onDestroy, which also unregisters the listener.
        mLocationClient.start();
    }

    /**
     * Inner listener that writes into the activity's latitude and longitude fields.
     */
    public class ProductOrderDetailsLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // A null location returns early, so the fields keep their previous values and stay
            // empty if no fix ever arrives.
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }
    }

    /**
     * The base activity calls this to get the presenter that all mPresenter calls in this class
     * use.
     */
    @Nullable
    @Override
    public ProductOrderDetailsPresenter obtainPresenter() {
        return new ProductOrderDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Loading indicators are no-ops on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter messages are shown as a snackbar. The null check throws before anything is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Single entry point for presenter replies, dispatched on message.what. A what value not
     * listed here is ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // A fresh order: store it and redraw the page, which also restarts or stops the
            // countdown.
            case 0:
                orderBean = (OrderDetailsData) message.obj;
                setOrderData();
                break;
            // Tells other screens by event bus that orders changed, then re-fetches this order so
            // the status and buttons update.
            case 1:
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                mPresenter.getByOrder(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        orderId,
                        modeDistribution
                );
                break;
            // Each buy-again item sends its own reply, so an order with three items shows this
            // toast three times.
            case 2:
                ArtUtils.makeText(this, "已加入购物车");
                EventBus.getDefault().post("InitShoppingCart", "InitShoppingCart");
                break;
            // After a complaint, the re-fetch returns the new complain flag, so the button
            // switches to "view complaint".
            case 3:
                ArtUtils.makeText(this, "投诉成功，等待平台处理");
                mPresenter.getByOrder(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        orderId,
                        modeDistribution
                );
                break;
            // A reminder only shows a toast; the order is not re-fetched.
            case 4:
                ArtUtils.makeText(this, "催单成功，等待商家发货");
                break;
            // Does the same as case 1: event-bus notice and re-fetch.
            case 5:
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                mPresenter.getByOrder(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        orderId,
                        modeDistribution
                );
                break;
            // The complaint requested from the complaint button comes back here and opens the
            // read-only dialog.
            case 6:
                GetComplainBean getComplainBean = (GetComplainBean) message.obj;
                showComplainDetailsDialog(getComplainBean);
                break;
            // Stored for later use by the call action; nothing is shown.
            case 7:
                serviceMessageBean = (ServiceMessageBean) message.obj;
                break;
        }
    }

    /**
     * Several cases read orderBean without a null check, so they depend on the order having
     * loaded. Those buttons only become visible after setOrderData has run.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.product_order_details_cancel_order_tv:
                //取消订单
                showCancelDialog();
                break;
            // The payment screen gets the real amount as both price and discount price, along with
            // the sign, the order id and the order time taken from the loaded order.
            case R.id.product_order_details_pay_tv:
                //立即支付
                startActivity(new Intent(this, OrderPaymentActivity.class)
                        .putExtra("productType", "0")
                        .putExtra("from", "orderDetails")
                        .putExtra("price", orderBean.getRealityMoney())
                        .putExtra("discountPrice", orderBean.getRealityMoney())
                        .putExtra("sign", orderBean.getSign())
                        .putExtra("modeDistribution", orderBean.getModeDistribution())
                        .putExtra("orderId", orderBean.getId())
                        .putExtra("orderTime", orderBean.getOrderTime())
                        .putExtra("type", "1")
                );
                break;
            // Waybill number and carrier fields go to the logistics screen as the order returns
            // them.
            case R.id.product_order_details_view_logistics_tv:
                //查看物流
                startActivity(new Intent(this, ViewLogisticsActivity.class)
                        .putExtra("waybillNumber", orderBean.getWaybillNumber())
                        .putExtra("logisticsCompanyPinYin", orderBean.getLogisticsCompanyPinYin())
                        .putExtra("logisticsCompany", orderBean.getLogisticsCompany())
                );
                break;
            // No break here, so the scan button falls through and opens the same pickup QR dialog
            // as tapping the code image.
            case R.id.product_order_details_scan_code_tv:
                //扫码取货
            case R.id.product_order_details_qr_code_iv:
                //取货码
                showQrCodeDialog();
                break;
            // Opens a confirm dialog; the presenter is only called after the user taps OK.
            case R.id.product_order_details_confirm_receipt_tv:
                //确认收货
                showConfirmDialog();
                break;
            // The whole order object goes as an extra, so OrderDetailsData must be Parcelable or
            // Serializable for putExtra to accept it.
            case R.id.product_order_details_evaluation_tv:
                //评价
                startActivity(new Intent(this, ProductEvaluationActivity.class)
                        .putExtra("orderDetailsData", orderBean)
                        .putExtra("type", "0")
                );
                break;
            // Passes the id from the intent rather than the one inside the loaded order.
            case R.id.product_order_details_view_reviews_tv:
                //查看评价
                startActivity(new Intent(this, ViewReviewsActivity.class)
                        .putExtra("orderId", orderId)
                );
                break;
            // Adds each line item to the cart with its own request, and each success triggers a
            // what 2 reply.
            case R.id.product_order_details_buy_again_tv:
                //再次购买
                for (int i = 0; i < orderBean.getOrderDetails().size(); i++) {
                    // Each call sends the SKU, count and product id of one order line for the
                    // logged-in user.
                    mPresenter.add(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            orderBean.getOrderDetails().get(i).getSkuId(),
                            orderBean.getOrderDetails().get(i).getCount(),
                            orderBean.getOrderDetails().get(i).getProductId());
                }
                break;
            // The complain flag picks between writing a new complaint and fetching the existing
            // one, which arrives as what 6.
            case R.id.product_order_details_complaint_tv:
                //投诉
                if (orderBean.getIfComplain().equals("0")) {
                    //我要投诉
                    showComplaintDialog();
                } else {
                    //查看投诉
                    mPresenter.getComplain(Message.obtain(this, "msg"),
                            orderId
                    );
                }
                break;
            // Leaves without doing anything until the order has loaded. The coordinates may still
            // be empty strings.
            case R.id.product_order_details_store_rl:
                //店铺详情
                if (orderBean == null) break;
                startActivity(new Intent(this, StoreDetailsActivity.class)
                        .putExtra("storeId", orderBean.getAllianceBusinessId())
                        .putExtra("latitude", latitude)
                        .putExtra("longitude", longitude)
                );
                break;
            // Sends a shipping reminder for this order; the what 4 reply only shows a toast.
            case R.id.product_order_details_reminders_tv:
                //催单
                mPresenter.reminder(Message.obtain(this, "msg"),
                        orderId);
                break;
            // Platform delivery ("2") calls the service phone from the what 7 reply; the other
            // modes call the store phone from the order. If the needed data has not arrived, the
            // tap does nothing.
            case R.id.product_order_details_call_phone_rl:
                //拨打电话
                if (modeDistribution.equals("2")) {
                    if (serviceMessageBean != null) {
                        SystemManager.callPhone(this, serviceMessageBean.getServicePhone());
                    }
                } else if (orderBean != null) {
                    SystemManager.callPhone(this, orderBean.getStorePhone());
                }
                break;
            // Opens a one-to-one chat with the shop's IM account once the order has loaded.
            case R.id.product_order_details_contact_seller_rl:
                if (orderBean != null) ChatActivity.startC2CChat(this, orderBean.getShopImId());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the pickup code as a QR image in a dialog that closes on outside touch or back.
     */
    private void showQrCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_qr_code, null);
        builder.setView(view);
        builder.setCancelable(true);

        ImageView qr_code = view.findViewById(R.id.dialog_qr_code_iv);

        // Encodes the order number into a 480 × 480 bitmap with no logo (the null argument).
        Bitmap mBitmap = CodeCreator.createQRCode(orderBean.getOrderNumber(), 480, 480, null);
        qr_code.setImageBitmap(mBitmap);

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 确认收货
     */
    private void showConfirmDialog() {
        // Reuses the hotline dialog layout as a generic confirm box by overriding its title, text
        // and OK label.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView title = view.findViewById(R.id.consumer_title_tv);
        TextView message = view.findViewById(R.id.consumer_hotline_tv);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        TextView sure = view.findViewById(R.id.determine_tv);
        title.setText("提示");
        message.setText("确定要收货？");
        sure.setText("确定");
        // The dialog is created before the listeners are set so the click handlers can capture it
        // and close it.
        final AlertDialog dialog = builder.create();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirms receipt of this order. The view updates only when a presenter reply
                // that re-fetches the order arrives.
                mPresenter.affirmOrder(Message.obtain(ProductOrderDetailsActivity.this, "msg"),
                        orderId
                );
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 取消订单
     */
    private void showCancelDialog() {
        // Same reused confirm layout as the receipt dialog, but for cancelling the order.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView title = view.findViewById(R.id.consumer_title_tv);
        TextView message = view.findViewById(R.id.consumer_hotline_tv);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        TextView sure = view.findViewById(R.id.determine_tv);
        title.setText("提示");
        message.setText("确定取消？");
        sure.setText("确定");
        final AlertDialog dialog = builder.create();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests cancellation and closes the dialog at once, without waiting for the
                // reply.
                mPresenter.cancelOrder(Message.obtain(ProductOrderDetailsActivity.this, "msg"),
                        orderId);
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 我要投诉
     */
    private void showComplaintDialog() {
        // Collects the complaint text, and the presenter is called only when the text is not
        // empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complaint, null);
        builder.setView(view);
        builder.setCancelable(true);
        EditText edt = view.findViewById(R.id.dialog_complaint_edt);
        Button cancel = view.findViewById(R.id.dialog_complaint_cancel_tv);
        Button sure = view.findViewById(R.id.dialog_complaint_sure_tv);
        final AlertDialog dialog = builder.create();
        // Shown before the listeners are attached, which still works because clicks arrive only
        // after this method returns.
        dialog.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed text, so input made only of spaces counts as empty.
                String complaint = edt.getText().toString().trim();
                // Empty text shows a prompt and leaves the dialog open for another try.
                if (complaint == null || complaint.equals("")) {
                    ArtUtils.makeText(ProductOrderDetailsActivity.this, "请填写投诉原因");
                    return;
                }
                // Sends the text and order id with a fixed "0" argument. A success comes back as
                // what 3, which re-fetches the order.
                mPresenter.addComplaint(Message.obtain(ProductOrderDetailsActivity.this, "msg"),
                        complaint,
                        orderId,
                        "0");
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 查看投诉
     */
    private void showComplainDetailsDialog(GetComplainBean getComplainBean) {
        // Read-only view of an existing complaint with a close icon; it can also be dismissed by
        // back or outside touch.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complain, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView user = view.findViewById(R.id.dialog_complain_user_tv);
        TextView platform = view.findViewById(R.id.dialog_complain_platform_tv);
        ImageView cancel = view.findViewById(R.id.dialog_complain_close_iv);
        // Shows the user's stated cause and, beside it, the platform's rejection reason.
        user.setText(getComplainBean.getComplaintCause());
        platform.setText(getComplainBean.getReasonRejection());
        final AlertDialog dialog = builder.create();
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Stops every scheduled callback so no tick or timeout runs against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        // Removes any pending tick first, then clears a timeout message that may already be
        // queued.
        handler.removeCallbacks(runnable);
        finishHandler.removeCallbacksAndMessages(null);
        // The client is only null if initData never ran.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(productOrderDetailsLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Re-fetches the order whenever the user returns from another screen, such as payment,
     * evaluation or logistics, so a status changed there is shown.
     */
    @Override
    protected void onRestart() {
        // The super call comes first as the lifecycle needs, and the reply redraws the page
        // through the what 0 case.
        super.onRestart();
        //订单详情重新获取一遍
        mPresenter.getByOrder(Message.obtain(this, "msg"),
                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                orderId,
                modeDistribution
        );
    }
}
