/*
 * Shows a franchisee the details of one order and lets them act on it. initData reads orderId and
 * modeDistribution from the intent and asks the presenter for the order. The answer comes back
 * through handleMessage: message 0 stores the OrderDetailsData in orderBean, and setOrderData
 * fills the views, picking the visible sections from the order status and the delivery mode.
 * Clicks either open other screens using orderBean or call the presenter to ship, verify or
 * redeem. Messages 1 and 2 then trigger another getByOrder reload. For unpaid orders a Handler
 * countdown ticks once per second and closes the screen at zero; setOrderData and onDestroy cancel
 * it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.app.utils.TimeUtil;
import com.evvatec.mvpart.meiyidian.chat_tx.ChatActivity;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeOrderProductDetailsPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ViewReviewsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.meiyidian.tools.SystemManager;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * Acts as the MVP view, receiving presenter results in handleMessage, and as the single click
 * listener for every view registered in initListener, which onClick tells apart by view id.
 */
public class FranchiseeOrderProductDetailsActivity extends BaseActivity<FranchiseeOrderProductDetailsPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.franchisee_order_product_details_status_iv)
    ImageView franchisee_order_product_details_status_iv;
    @BindView(R.id.franchisee_order_product_details_status_tv)
    TextView franchisee_order_product_details_status_tv;
    @BindView(R.id.franchisee_order_product_details_time_tv)
    TextView franchisee_order_product_details_time_tv;
    @BindView(R.id.franchisee_order_product_details_user_name_tv)
    TextView franchisee_order_product_details_user_name_tv;
    @BindView(R.id.franchisee_order_product_details_user_phone_tv)
    TextView franchisee_order_product_details_user_phone_tv;
    @BindView(R.id.franchisee_order_product_details_user_address_tv)
    TextView franchisee_order_product_details_user_address_tv;
    @BindView(R.id.franchisee_order_product_details_address_rl)
    RelativeLayout franchisee_order_product_details_address_rl;
    @BindView(R.id.franchisee_order_product_details_delivery_method_tv)
    TextView franchisee_order_product_details_delivery_method_tv;
    @BindView(R.id.franchisee_order_product_details_name_tv)
    TextView franchisee_order_product_details_name_tv;
    @BindView(R.id.franchisee_order_product_details_store_name_tv)
    TextView franchisee_order_product_details_store_name_tv;
    @BindView(R.id.franchisee_order_product_details_store_address_tv)
    TextView franchisee_order_product_details_store_address_tv;
    @BindView(R.id.franchisee_order_product_details_store_rl)
    RelativeLayout franchisee_order_product_details_store_rl;
    @BindView(R.id.franchisee_order_product_details_rv)
    RecyclerView franchisee_order_product_details_rv;
    @BindView(R.id.franchisee_order_product_details_price_tv)
    TextView franchisee_order_product_details_price_tv;
    @BindView(R.id.franchisee_order_product_details_shipping_tv)
    TextView franchisee_order_product_details_shipping_tv;
    @BindView(R.id.franchisee_order_product_details_coupon_tv)
    TextView franchisee_order_product_details_coupon_tv;
    @BindView(R.id.franchisee_order_product_details_real_pay_tv)
    TextView franchisee_order_product_details_real_pay_tv;
    @BindView(R.id.franchisee_order_product_details_order_number_tv)
    TextView franchisee_order_product_details_order_number_tv;
    @BindView(R.id.franchisee_order_product_details_create_time_tv)
    TextView franchisee_order_product_details_create_time_tv;
    @BindView(R.id.franchisee_order_product_details_pay_time_tv)
    TextView franchisee_order_product_details_pay_time_tv;
    @BindView(R.id.franchisee_order_product_details_ship_time_tv)
    TextView franchisee_order_product_details_ship_time_tv;
    @BindView(R.id.franchisee_order_product_details_receipt_time_tv)
    TextView franchisee_order_product_details_receipt_time_tv;
    @BindView(R.id.franchisee_order_product_details_evaluation_time_tv)
    TextView franchisee_order_product_details_evaluation_time_tv;
    @BindView(R.id.franchisee_order_product_details_operating_ll)
    LinearLayout franchisee_order_product_details_operating_ll;
    @BindView(R.id.franchisee_order_product_details_pay_time_ll)
    LinearLayout franchisee_order_product_details_pay_time_ll;
    @BindView(R.id.franchisee_order_product_details_ship_time_ll)
    LinearLayout franchisee_order_product_details_ship_time_ll;
    @BindView(R.id.franchisee_order_product_details_receipt_time_ll)
    LinearLayout franchisee_order_product_details_receipt_time_ll;
    @BindView(R.id.franchisee_order_product_details_evaluation_time_ll)
    LinearLayout franchisee_order_product_details_evaluation_time_ll;
    @BindView(R.id.franchisee_order_product_details_confirm_delivery_tv)
    TextView franchisee_order_product_details_confirm_delivery_tv;
    @BindView(R.id.franchisee_order_product_details_contact_seller_rl)
    RelativeLayout franchisee_order_product_details_contact_seller_rl;
    @BindView(R.id.franchisee_order_product_details_call_phone_rl)
    RelativeLayout franchisee_order_product_details_call_phone_rl;
    @BindView(R.id.franchisee_order_product_details_scan_code_tv)
    TextView franchisee_order_product_details_scan_code_tv;
    @BindView(R.id.franchisee_order_product_details_view_reviews_tv)
    TextView franchisee_order_product_details_view_reviews_tv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout returned here supplies every view bound by the BindView fields above, so each
        // id used there must exist in it.
        return R.layout.activity_franchisee_order_product_details;
    }

    /**
     * Wraps mData directly, so setOrderData refreshes the list by changing this same list instance
     * and notifying the adapter rather than by replacing the adapter.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    private List<OrderDetailsBean> mData = new ArrayList<>();
    /**
     * Overwritten in initData from the intent extras and then reused for every reload, the ship
     * call and the reviews screen.
     */
    private String orderId = "";
    /**
     * The delivery mode code: "0", "1" or "2" select the sections shown in setOrderData, and the
     * value is also sent with every getByOrder request.
     */
    private String modeDistribution = "";
    /**
     * Holds the last scanned QR content so the confirm dialog can redeem it after verifyOrder has
     * answered.
     */
    private String orderNumber = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        modeDistribution = getIntent().getStringExtra("modeDistribution");

        title_center_text.setText("订单详情");
        title_back_img.setVisibility(View.VISIBLE);

        // The adapter must exist before getByOrder is called, because the reply reaches
        // setOrderData, which calls notifyDataSetChanged on it.
        ArtUtils.configRecyclerView(franchisee_order_product_details_rv, new LinearLayoutManager(this));
        orderDetailsAdapter = new OrderDetailsAdapter(mData, this);
        franchisee_order_product_details_rv.setAdapter(orderDetailsAdapter);

        // Asynchronous: nothing is shown until the presenter sends message 0 back to handleMessage
        // with the order data.
        mPresenter.getByOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId, modeDistribution);

        initListener();
    }

    /**
     * Every registered view routes to onClick below, so any new clickable view needs both a line
     * here and a case there.
     */
    private void initListener() {
        title_back_img.setOnClickListener(this);
        franchisee_order_product_details_scan_code_tv.setOnClickListener(this);
        franchisee_order_product_details_view_reviews_tv.setOnClickListener(this);
        franchisee_order_product_details_store_rl.setOnClickListener(this);
        franchisee_order_product_details_call_phone_rl.setOnClickListener(this);
        franchisee_order_product_details_contact_seller_rl.setOnClickListener(this);
        franchisee_order_product_details_confirm_delivery_tv.setOnClickListener(this);
    }

    /**
     * Stays null until the first message 0 arrives; onClick and onActivityResult read it and so
     * rely on that first load having completed.
     */
    private OrderDetailsData orderBean;

    /**
     * Rebuilds the whole screen from orderBean. It runs on every reload, so each status branch
     * sets visibility explicitly for the sections it cares about rather than relying on earlier
     * state.
     */
    private void setOrderData() {

        // Stops any countdown from an earlier load first, so an order that has moved past status
        // "0" no longer ticks or closes the screen.
        handler.removeCallbacks(runnable);
        switch (orderBean.getStatus()) {
            // Status "0" is an unpaid order: it hides every operation and later-stage time row and
            // starts the payment countdown when an order time is present.
            case "0":
                franchisee_order_product_details_status_tv.setText("待付款");
                if (orderBean.getOrderTime() != null && !orderBean.getOrderTime().equals("")) {
                    String now = TimeUtil.getTime();
                    String orderTime = TimeUtil.getTime(orderBean.getOrderTime(), "yyyy-MM-dd HH:mm:ss");
                    // restart the countdown so a reload does not stack timers or shorten it twice
                    handler.removeCallbacks(runnable);
                    // Remaining seconds = one day + order time - now. For example, an order time
                    // of 1000 and a current time of 4600 give 86400 + 1000 - 4600 = 82800. Both
                    // parsed strings must use the same unit that the runnable counts down once per
                    // second.
                    recLen = 24 * 60 * 60;
                    recLen += Integer.parseInt(orderTime);
                    recLen -= Integer.parseInt(now);

                    // The first tick comes one second later, so the time text keeps its previous
                    // content until then.
                    handler.postDelayed(runnable, 1000);
                }
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_dfk_details);
                franchisee_order_product_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_product_details_pay_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);
                break;
            // Statuses "1" and "2" render identically: paid and awaiting shipment, with the
            // confirm-delivery button as the only visible action.
            case "1":
            case "2":
                franchisee_order_product_details_status_tv.setText("待发货");
                franchisee_order_product_details_time_tv.setText("客户已付款，请尽快备货");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_dfh);
                franchisee_order_product_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_product_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_confirm_delivery_tv.setVisibility(View.VISIBLE);
                franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);
                break;
            // Status "3" shows the scan button so the order's code can be verified, and hides
            // confirm-delivery.
            case "3":
                franchisee_order_product_details_status_tv.setText("待收货");
                franchisee_order_product_details_time_tv.setText("请尽快送达");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_dsh);
                franchisee_order_product_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.VISIBLE);
                franchisee_order_product_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);
                franchisee_order_product_details_confirm_delivery_tv.setVisibility(View.GONE);
                // Self pickup (mode "0") has no shipping step, so the ship time row stays hidden
                // for it.
                if (modeDistribution.equals("0")) {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                } else {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.VISIBLE);
                }
                break;
            // Statuses "4" and "5" both show a completed trade. Only "5" shows the evaluation time
            // and the view-reviews button, and the ship and receipt rows again depend on the
            // delivery mode.
            case "4":
                franchisee_order_product_details_status_tv.setText("交易成功");
                franchisee_order_product_details_time_tv.setText("订单已签收，待买家评价 ~");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_dpj);
                franchisee_order_product_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_product_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);
                if (modeDistribution.equals("0")) {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                    franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                } else {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.VISIBLE);
                    franchisee_order_product_details_receipt_time_ll.setVisibility(View.VISIBLE);
                }
                break;
            case "5":
                franchisee_order_product_details_status_tv.setText("交易成功");
                franchisee_order_product_details_time_tv.setText("交易成功，订单已评价");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.icon_yfk);
                franchisee_order_product_details_operating_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_product_details_pay_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_confirm_delivery_tv.setVisibility(View.GONE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.VISIBLE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.VISIBLE);
                if (modeDistribution.equals("0")) {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                    franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                } else {
                    franchisee_order_product_details_ship_time_ll.setVisibility(View.VISIBLE);
                    franchisee_order_product_details_receipt_time_ll.setVisibility(View.VISIBLE);
                }
                break;
            // Status "6" is a cancelled order. This branch does not change confirm_delivery_tv
            // itself and hides the operation row instead. An unknown status leaves every view as
            // the previous load or the layout set it.
            case "6":
                franchisee_order_product_details_status_tv.setText("已取消");
                franchisee_order_product_details_time_tv.setText("订单已取消");
                franchisee_order_product_details_status_iv.setImageResource(R.mipmap.ionc_yqx);
                franchisee_order_product_details_operating_ll.setVisibility(View.GONE);
                franchisee_order_product_details_pay_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_ship_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_receipt_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_evaluation_time_ll.setVisibility(View.GONE);
                franchisee_order_product_details_scan_code_tv.setVisibility(View.GONE);
                franchisee_order_product_details_view_reviews_tv.setVisibility(View.GONE);
                break;
        }

        // Mode "0" shows only the store block, "1" shows the store and the customer address, and
        // "2" shows only the address. Any other value leaves both blocks unchanged.
        switch (modeDistribution) {
            case "0":
                franchisee_order_product_details_delivery_method_tv.setText("店铺自提");
                franchisee_order_product_details_store_rl.setVisibility(View.VISIBLE);
                franchisee_order_product_details_address_rl.setVisibility(View.GONE);
                franchisee_order_product_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
                franchisee_order_product_details_name_tv.setText(orderBean.getAllianceBusinessName());
                franchisee_order_product_details_store_address_tv.setText(orderBean.getStoreSite());
                break;
            case "1":
                franchisee_order_product_details_delivery_method_tv.setText("店铺配送");
                franchisee_order_product_details_store_rl.setVisibility(View.VISIBLE);
                franchisee_order_product_details_address_rl.setVisibility(View.VISIBLE);
                franchisee_order_product_details_store_name_tv.setText(orderBean.getAllianceBusinessName());
                franchisee_order_product_details_name_tv.setText(orderBean.getAllianceBusinessName());
                franchisee_order_product_details_store_address_tv.setText(orderBean.getStoreSite());
                franchisee_order_product_details_user_name_tv.setText(orderBean.getConsignee());
                franchisee_order_product_details_user_phone_tv.setText(orderBean.getPhone());
                // The address is the site and the site explanation joined with no separator.
                franchisee_order_product_details_user_address_tv.setText(orderBean.getSite() + orderBean.getSiteExplain());
                break;
            case "2":
                franchisee_order_product_details_delivery_method_tv.setText("平台配送");
                franchisee_order_product_details_store_rl.setVisibility(View.GONE);
                franchisee_order_product_details_address_rl.setVisibility(View.VISIBLE);
                franchisee_order_product_details_user_name_tv.setText(orderBean.getConsignee());
                franchisee_order_product_details_user_phone_tv.setText(orderBean.getPhone());
                franchisee_order_product_details_user_address_tv.setText(orderBean.getSite() + orderBean.getSiteExplain());
                // When the platform delivers, the name row shows a fixed text instead of a store
                // name.
                franchisee_order_product_details_name_tv.setText("示例商城");
                break;
        }

        // Clearing and refilling the shared list keeps the adapter's reference valid;
        // notifyDataSetChanged then redraws all rows.
        mData.clear();
        mData.addAll(orderBean.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();

        // Amounts are shown with a currency sign and the coupon as a negative; the real-pay value
        // is shown as delivered.
        franchisee_order_product_details_price_tv.setText("￥" + orderBean.getOrderTotalprice());
        franchisee_order_product_details_shipping_tv.setText("￥" + orderBean.getFreight());
        franchisee_order_product_details_coupon_tv.setText("-￥" + orderBean.getCouponMoney());
        franchisee_order_product_details_real_pay_tv.setText(orderBean.getRealityMoney());
        franchisee_order_product_details_order_number_tv.setText(orderBean.getOrderNumber());
        franchisee_order_product_details_create_time_tv.setText(orderBean.getOrderTime());
        franchisee_order_product_details_pay_time_tv.setText(orderBean.getPaymentTime());
        franchisee_order_product_details_ship_time_tv.setText(orderBean.getDeliveryTime());
        franchisee_order_product_details_receipt_time_tv.setText(orderBean.getReceiptTime());
        franchisee_order_product_details_evaluation_time_tv.setText(orderBean.getEvaluateTime());
    }

    @Nullable
    @Override
    public FranchiseeOrderProductDetailsPresenter obtainPresenter() {
        return new FranchiseeOrderProductDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar helper.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Seconds left in the payment window, recomputed in setOrderData and decremented by runnable.
     */
    private int recLen = 24 * 60 * 60;     // payment window in seconds
    /**
     * Created during field initialisation, so it posts to the thread that built the activity,
     * which is the main thread; this makes the runnable's view updates legal.
     */
    Handler handler = new Handler();

    /**
     * Separate from handler so onDestroy can drop a pending close message without touching the
     * countdown. Any message it receives shows a timeout toast and finishes the activity.
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArtUtils.makeText(FranchiseeOrderProductDetailsActivity.this, "订单已超时");
            finish();
        }
    };

    /**
     * One countdown tick: it decrements first, then shows the value clamped at zero, then
     * reschedules itself only while time remains. For example, recLen 2 becomes 1, is shown and
     * reposted; the next tick gives 0, is shown, is not reposted and sends the close message. If
     * setOrderData computed 0 or less, the first tick shows zero and neither reposts nor closes,
     * because only an exact 0 sends the message.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (!isFinishing())
                franchisee_order_product_details_time_tv.setText("待付款剩余时间: " + TimeUtil.formatTimeS(Math.max(recLen, 0)));
            if (recLen > 0) {
                handler.postDelayed(this, 1000);
            }
            if (recLen == 0) {
                finishHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Dispatches presenter replies by the what code: 0 brings data, 1 and 2 reload after an
     * action, 3 carries a scan verification, and 500 carries text to show. Other codes are
     * ignored.
     */
    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The cast relies on the presenter putting an OrderDetailsData in obj for code 0.
                orderBean = (OrderDetailsData) message.obj;
                setOrderData();
                break;
            case 1:
                // Broadcasts the tagged event so subscribers of that tag elsewhere can refresh
                // their order lists, then reloads this order to show its new status.
                EventBus.getDefault().post("UpDataFranchiseeOrder", "UpDataFranchiseeOrder");
                mPresenter.getByOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId, modeDistribution);
                break;
            case 2:
                // After a successful redemption the order is reloaded so the status and time rows
                // reflect it.
                ArtUtils.makeText(this, "扫码验券成功");
                mPresenter.getByOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId, modeDistribution);
                break;
            case 3:
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                // Only type "0" results are handled as service codes; verify "1" asks for
                // confirmation through the dialog, "2" and "3" only show a toast, and any other
                // verify value does nothing.
                if (verifyOrderBean.getType().equals("0")) {
                    switch (verifyOrderBean.getVerify()) {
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
                } else {
                    // Any other type tells the user to scan the product's QR code instead.
                    ArtUtils.makeText(this, "请扫描商品二维码");
                }
                break;
            case 500:
                // Code 500 carries the message text in obj, shown as a toast.
                String msg = (String) message.obj;
                ArtUtils.makeText(this, msg);
                break;
        }
    }

    /**
     * Cases that read orderBean assume the order has already loaded; the ship and scan cases use
     * only orderId or start the scanner.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.franchisee_order_product_details_confirm_delivery_tv:
                // The outcome comes back through handleMessage; code 1 there posts the update
                // event and reloads.
                mPresenter.yesShipments(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderId);
                break;
            case R.id.franchisee_order_product_details_contact_seller_rl:
                // Opens a one-to-one chat with the customer's IM id from the loaded order.
                ChatActivity.startC2CChat(this, orderBean.getUserImId());
                break;
            case R.id.franchisee_order_product_details_call_phone_rl:
                SystemManager.callPhone(this, orderBean.getPhone());
                break;
            case R.id.franchisee_order_product_details_scan_code_tv:
                intent = new Intent(this, CaptureActivity.class);
                // Request code 258 is what onActivityResult checks before reading the scan result.
                startActivityForResult(intent, 258);
                break;
            case R.id.franchisee_order_product_details_view_reviews_tv:
                startActivity(new Intent(this, ViewReviewsActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.franchisee_order_product_details_store_rl:
                startActivity(new Intent(this, StoreDetailsActivity.class).putExtra("storeId", orderBean.getAllianceBusinessId()));
                break;
        }
    }

    /**
     * Reloads when the user returns from another screen, such as chat, reviews or store details,
     * so the shown status stays current.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getByOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orderId, modeDistribution);
    }

    @Override
    protected void onDestroy() {
        // Both removals are needed so neither a pending tick nor a queued close message runs
        // against a destroyed activity.
        handler.removeCallbacks(runnable);
        finishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Handles only the scanner's result. A cancelled scan is ignored, missing data shows a
     * parse-failure toast, and a missing bundle or empty content quietly stops.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 258) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Kept in the field because the confirmation dialog later redeems this same
                // content with ewmCoupons.
                orderNumber = bundle.getString("codedContent");
                if (orderNumber != null && !orderNumber.equals("")) {
                    // Verification is checked against the order's store id; its result arrives as
                    // code 3 in handleMessage.
                    mPresenter.verifyOrder(me.jessyan.art.mvp.Message.obtain(this, "msg"), orderNumber, orderBean.getAllianceBusinessId());
                }
            } else {
                ArtUtils.makeText(this, "解析二维码失败");
            }
        }
    }

    /**
     * Shows a cancelable confirmation dialog. Only the OK button redeems the code stored in
     * orderNumber; cancel or back just closes it.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_product_scan, null);
        mDialog.setView(view);
        mDialog.setCancelable(true);
        Button button_cancel = (Button) view.findViewById(R.id.dialog_product_scan_cancel_btn);
        Button button_ok = (Button) view.findViewById(R.id.dialog_product_scan_ok_btn);
        final AlertDialog dialog = mDialog.create();
        dialog.show();
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The redemption result comes back through handleMessage, and the dialog closes
                // right away without waiting for it.
                mPresenter.ewmCoupons(me.jessyan.art.mvp.Message.obtain(FranchiseeOrderProductDetailsActivity.this, "msg"), orderNumber);
                dialog.dismiss();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
