/*
 * Binds one order to a list row: shop name, total item count, amount paid, the order's line items
 * in a nested list, and a status label with the action buttons that status allows. Each action
 * opens another screen, shows a confirmation or QR code dialog, or sends a request through the
 * shared ProductOrderPresenter with this holder as the reply target. Replies arrive in
 * handleMessage, which uses message.what to show a toast, post an EventBus event or open the
 * evaluation screen. Because holders are recycled, setData re-registers every listener and each
 * status branch sets the visibility of the status views and the action area again.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductEvaluationActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.OrderPaymentActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class ProductOrderItemHolder extends BaseHolder<OrderBean> implements IView {

    @BindView(R.id.item_product_order_name_tv)
    TextView item_product_order_name_tv;

    //当状态不为 5 时显示
    @BindView(R.id.item_product_order_status_tv)
    TextView item_product_order_status_tv;
    //状态为 5时显示 已完成
    @BindView(R.id.item_product_order_status_iv)
    ImageView item_product_order_status_iv;

    /**
     * Nested list of the order's line items; it is driven by orderDetailsAdapter over mList, and
     * tapping any line item opens the order details screen.
     */
    @BindView(R.id.item_product_order_rv)
    RecyclerView item_product_order_rv;

    //除已取消外显示此
    @BindView(R.id.item_product_order_operating_ll)
    LinearLayout item_product_order_operating_ll;
    //待付款：显示此，其他隐藏
    @BindView(R.id.item_product_order_cancel_order_tv)
    TextView item_product_order_cancel_order_tv;
    /**
     * Shown together with the cancel button only for status "0"; it opens the payment screen for
     * this order.
     */
    @BindView(R.id.item_product_order_pay_tv)
    TextView item_product_order_pay_tv;
    //待收货：显示此，其他隐藏
    @BindView(R.id.item_product_order_scan_code_tv)
    TextView item_product_order_scan_code_tv;
    //待收货：显示此，其他隐藏
    @BindView(R.id.item_product_order_confirm_receipt_tv)
    TextView item_product_order_confirm_receipt_tv;
    //待评价：显示此，其他隐藏
    @BindView(R.id.item_product_order_evaluation_tv)
    TextView item_product_order_evaluation_tv;
    //已完成、待发货 ：显示此，其他隐藏
    @BindView(R.id.item_product_order_buy_again_tv)
    TextView item_product_order_buy_again_tv;
    //共*件商品 实付:*
    @BindView(R.id.item_product_order_num_tv)
    TextView item_product_order_num_tv;
    /**
     * Receives realityMoney exactly as the bean holds it, with no formatting or currency sign
     * added.
     */
    @BindView(R.id.item_product_order_price_tv)
    TextView item_product_order_price_tv;

    /**
     * Used to start activities, build dialogs, show toasts and resolve colors for this row.
     */
    private Context mContext;
    /**
     * The same list object handed to the adapter in the constructor; setData refills it in place
     * rather than reassigning the field.
     */
    private List<OrderDetailsBean> mList = new ArrayList<>();
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Shared presenter; every request passes Message.obtain(this, ...) so that the reply can be
     * routed back to this holder.
     */
    private ProductOrderPresenter mPresenter;

    /**
     * The RecyclerView field must already be bound when super returns, because it is configured
     * and given its adapter immediately afterwards.
     */
    public ProductOrderItemHolder(View itemView, Context context, ProductOrderPresenter presenter) {
        super(itemView);
        mContext = context;
        mPresenter = presenter;
        ArtUtils.configRecyclerView(item_product_order_rv, new LinearLayoutManager(mContext));
        orderDetailsAdapter = new OrderDetailsAdapter(mList, mContext);
        item_product_order_rv.setAdapter(orderDetailsAdapter);
    }

    /**
     * Expects mData.getOrderDetails() to be non-null and every count to be a decimal integer
     * string; a non-numeric count makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void setData(final OrderBean mData, int position) {

        // A null or empty shop name falls back to a fixed placeholder name.
        if (mData.getAllianceBusinessName() == null || mData.getAllianceBusinessName().equals("")) {
            item_product_order_name_tv.setText("示例商店");
        } else {
            item_product_order_name_tv.setText(mData.getAllianceBusinessName());
        }

        // Sums the parsed counts of all line items, so counts "2" and "3" give 5 and the text
        // "共5件商品  实付:".
        int num = 0;
        for (int i = 0; i < mData.getOrderDetails().size(); i++) {
            num = num + Integer.parseInt(mData.getOrderDetails().get(i).getCount());
        }
        item_product_order_num_tv.setText("共" + num + "件商品  实付:");

        item_product_order_price_tv.setText(mData.getRealityMoney());

        // Clears before adding so a recycled row never shows the previous order's lines, then
        // notifies the adapter to redraw.
        mList.clear();
        mList.addAll(mData.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();

        // Every listener is replaced on each bind so that the closures capture the current mData
        // rather than an order bound earlier to this recycled holder.
        item_product_order_cancel_order_tv.setOnClickListener(new View.OnClickListener() {//取消订单
            @Override
            public void onClick(View view) {
                showCancelDialog(mData.getId());
            }
        });

        item_product_order_scan_code_tv.setOnClickListener(new View.OnClickListener() {//扫码
            @Override
            public void onClick(View view) {
                showQrCodeDialog(mData.getOrderNumber());
            }
        });

        item_product_order_evaluation_tv.setOnClickListener(new View.OnClickListener() { //评价
            @Override
            public void onClick(View view) {
                // Sends the logged-in user's id, the order id and modeDistribution; a reply with
                // what 5 then opens the evaluation screen.
                mPresenter.getByOrder(Message.obtain(ProductOrderItemHolder.this, "msgg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.getId(), mData.getModeDistribution());
            }
        });

        item_product_order_pay_tv.setOnClickListener(new View.OnClickListener() {//去付款
            @Override
            public void onClick(View view) {
                // realityMoney is passed as both price and discountPrice, with productType "0",
                // from "orderList" and type "1".
                mContext.startActivity(new Intent(mContext, OrderPaymentActivity.class)
                        .putExtra("productType", "0").putExtra("from", "orderList")
                        .putExtra("price", mData.getRealityMoney()).putExtra("discountPrice", mData.getRealityMoney())
                        .putExtra("sign", mData.getSign()).putExtra("modeDistribution", mData.getModeDistribution())
                        .putExtra("orderId", mData.getId()).putExtra("orderTime", mData.getOrderTime())
                        .putExtra("type","1"));
            }
        });

        item_product_order_buy_again_tv.setOnClickListener(new View.OnClickListener() {//再次购买
            @Override
            public void onClick(View view) {
                // Issues one presenter.add call per line item with its sku id, count and product
                // id, so an order with three lines makes three calls.
                for (int i = 0; i < mData.getOrderDetails().size(); i++) {
                    mPresenter.add(Message.obtain(ProductOrderItemHolder.this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.getOrderDetails().get(i).getSkuId(),
                            mData.getOrderDetails().get(i).getCount(), mData.getOrderDetails().get(i).getProductId());
                }
            }
        });

        item_product_order_confirm_receipt_tv.setOnClickListener(new View.OnClickListener() {//确认收货
            @Override
            public void onClick(View view) {
                showConfirmDialog(mData.getId());
            }
        });

        // Set on the shared adapter on every bind, so taps on any line item open details for the
        // order currently bound.
        orderDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {//详情
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                mContext.startActivity(new Intent(mContext, ProductOrderDetailsActivity.class)
                        .putExtra("orderId", mData.getId()).putExtra("modeDistribution", mData.getModeDistribution()));
            }
        });

        // Status is compared as a string; each listed branch sets the status label or image and
        // chooses which buttons inside the action area are visible.
        switch (mData.getStatus()) {
            case "0"://待付款
                item_product_order_status_tv.setVisibility(View.VISIBLE);//状态
                item_product_order_status_tv.setText("待付款");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);//取消订单和去付款
                item_product_order_cancel_order_tv.setVisibility(View.VISIBLE);
                item_product_order_pay_tv.setVisibility(View.VISIBLE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_confirm_receipt_tv.setVisibility(View.GONE);
                item_product_order_evaluation_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
            // Statuses "1" and "2" share this branch and show the same label and button.
            case "1"://待发货
            case "2":
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("待发货");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);//再次购买
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_confirm_receipt_tv.setVisibility(View.GONE);
                item_product_order_evaluation_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.VISIBLE);
                break;
            case "3"://待收货
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("待收货");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);//扫码和确认收货
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.VISIBLE);
                item_product_order_confirm_receipt_tv.setVisibility(View.VISIBLE);
                item_product_order_evaluation_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
            case "4"://待评价
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("待评价");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);//评价
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_confirm_receipt_tv.setVisibility(View.GONE);
                item_product_order_evaluation_tv.setVisibility(View.VISIBLE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
            // Shows the finished image instead of the text label, so the label's text and color
            // are not updated for this status.
            case "5"://已完成,再次购买
                item_product_order_status_iv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);//再次购买
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_confirm_receipt_tv.setVisibility(View.GONE);
                item_product_order_evaluation_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.VISIBLE);
                break;
            // Hides the whole action container, so the individual buttons keep whatever visibility
            // an earlier bind gave them but none can be seen.
            case "6"://已取消
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("已取消");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * The loading and message callbacks of IView are left empty; this holder only reacts through
     * handleMessage.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Handles what codes 1, 2, 3 and 5; any other code does nothing.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1://取消订单
                ArtUtils.makeText(mContext, "订单已取消");
                // Posts under the tag "UpDataOrder" so that subscribers to that tag can reload the
                // order list.
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                break;
            case 2://再次购买
                // No toast here, only an event under the tag "AddShoppingCart".
                EventBus.getDefault().post("AddShoppingCart", "AddShoppingCart");
                break;
            case 3://确认收货
                ArtUtils.makeText(mContext, "订单已确认");
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                break;
            case 5://评价
                // Assumes message.obj holds an OrderDetailsData; any other type throws
                // ClassCastException.
                OrderDetailsData orderBean = (OrderDetailsData) message.obj;
                mContext.startActivity(new Intent(mContext, ProductEvaluationActivity.class)
                        .putExtra("orderDetailsData", orderBean).putExtra("type","0"));
                break;

        }
    }

    /**
     * Reuses the generic two-button dialog layout, retitled as a cancel prompt.
     */
    private void showCancelDialog(final String orderId) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView title = view.findViewById(R.id.consumer_title_tv);
        TextView message = view.findViewById(R.id.consumer_hotline_tv);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        TextView sure = view.findViewById(R.id.determine_tv);
        title.setText("提示");
        message.setText("确定取消？");
        sure.setText("确定");
        // The dialog is created before the button listeners are attached, because both listeners
        // need the final instance to close it.
        final AlertDialog dialog = builder.create();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the cancel request, then closes the dialog at once without waiting for the
                // reply; the result arrives later as what 1.
                mPresenter.cancelOrder(Message.obtain(ProductOrderItemHolder.this, "msg"), orderId);//取消订单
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
     * Same dialog layout and flow as showCancelDialog, but confirming sends an affirmOrder
     * request, whose reply is handled as what 3.
     */
    private void showConfirmDialog(final String orderId) {
        //收货
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView title = view.findViewById(R.id.consumer_title_tv);
        TextView message = view.findViewById(R.id.consumer_hotline_tv);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        TextView sure = view.findViewById(R.id.determine_tv);
        title.setText("提示");
        message.setText("确定要收货？");
        sure.setText("确定");
        final AlertDialog dialog = builder.create();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.affirmOrder(Message.obtain(ProductOrderItemHolder.this, "msg"), orderId);//确认收货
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
     * Shows the order number as a QR code in a dialog that has no buttons and is closed only by
     * the back key or an outside tap, since it is cancelable.
     */
    private void showQrCodeDialog(String orderNumber) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_qr_code, null);
        builder.setView(view);
        builder.setCancelable(true);

        ImageView qr_code = view.findViewById(R.id.dialog_qr_code_iv);
        // Encodes orderNumber into a 480 by 480 pixel bitmap.
        Bitmap mBitmap = CodeCreator.createQRCode(orderNumber, 480, 480, null);
        qr_code.setImageBitmap(mBitmap);
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

}
