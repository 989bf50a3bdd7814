/*
 * Binds one order record into a list row: the business name, the summed item count, the paid
 * amount, a nested list of its order lines and a set of action buttons chosen by the status
 * string. Each bind replaces the adapter and every click listener, so handlers always capture the
 * record now shown. The cancel and buy-again actions call the presenter with a Message whose
 * target is this holder, so replies come back to handleMessage, which shows a toast and posts
 * EventBus events for other screens. Pay, scan-code and line taps only open screens or dialogs.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.meiyidian.mvp.ui.vip.activity.OrderPaymentActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * Implements IView only so it can be a Message target for the presenter; the loading and
 * showMessage callbacks do nothing.
 */
public class ServiceOrderItemHolder extends BaseHolder<OrderBean> implements IView {
    @BindView(R.id.item_product_order_name_tv)
    TextView item_product_order_name_tv;
    @BindView(R.id.item_product_order_status_tv)
    TextView item_product_order_status_tv;
    @BindView(R.id.item_product_order_status_iv)
    ImageView item_product_order_status_iv;
    @BindView(R.id.item_product_order_rv)
    RecyclerView item_product_order_rv;
    @BindView(R.id.item_product_order_operating_ll)
    LinearLayout item_product_order_operating_ll;
    @BindView(R.id.item_product_order_cancel_order_tv)
    TextView item_product_order_cancel_order_tv;
    @BindView(R.id.item_product_order_pay_tv)
    TextView item_product_order_pay_tv;
    @BindView(R.id.item_product_order_scan_code_tv)
    TextView item_product_order_scan_code_tv;
    @BindView(R.id.item_product_order_confirm_receipt_tv)
    TextView item_product_order_confirm_receipt_tv;
    @BindView(R.id.item_product_order_evaluation_tv)
    TextView item_product_order_evaluation_tv;
    @BindView(R.id.item_product_order_buy_again_tv)
    TextView item_product_order_buy_again_tv;
    @BindView(R.id.item_product_order_num_tv)
    TextView item_product_order_num_tv;
    @BindView(R.id.item_product_order_price_tv)
    TextView item_product_order_price_tv;


    /**
     * Context given at construction; used for layouts, intents, colors, toasts and dialogs, so it
     * must be able to start activities and show dialogs.
     */
    private Context mContext;
    /**
     * Receives the cancel and add requests this row issues.
     */
    private ServiceOrderPresenter mPresenter;
    /**
     * Rebuilt in every setData call, so it always holds the current record's order lines rather
     * than those of a recycled row.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    public ServiceOrderItemHolder(View itemView, Context context, ServiceOrderPresenter presenter) {
        super(itemView);
        mContext=context;
        mPresenter=presenter;
    }

    @Override
    public void setData(final OrderBean mData,  int position) {

        item_product_order_name_tv.setText(mData.getAllianceBusinessName());

        // Sums the line counts: lines with counts "2" and "3" give 5, shown as "共5件商品  实付:"; an
        // empty line list shows 0.
        int num =0;
        for(int i=0;i<mData.getOrderDetails().size();i++){
            num +=Integer.parseInt(mData.getOrderDetails().get(i).getCount());
        }
        item_product_order_num_tv.setText("共"+num+"件商品  实付:");
        // The amount is shown exactly as the server string, with no formatting.
        item_product_order_price_tv.setText(mData.getRealityMoney());

        // A new layout manager is installed on each bind, replacing the one left by the row's
        // previous record.
        ArtUtils.configRecyclerView(item_product_order_rv,new LinearLayoutManager(mContext));
        orderDetailsAdapter =new OrderDetailsAdapter(mData.getOrderDetails(),mContext);
        item_product_order_rv.setAdapter(orderDetailsAdapter);


        // Listeners are reassigned on every bind because the row view is reused; this replaces
        // handlers that captured the previous record.
        item_product_order_cancel_order_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog(mData.getId());
            }
        });

        item_product_order_pay_tv.setOnClickListener(new View.OnClickListener() {//立即付款
            @Override
            public void onClick(View v) {
                // Both price and discountPrice receive the same realityMoney value; the remaining
                // extras pass the order's own fields through.
                mContext.startActivity(new Intent(mContext, OrderPaymentActivity.class)
                        .putExtra("productType", "1")
                        .putExtra("from", "orderListS")
                        .putExtra("price",mData.getRealityMoney())
                        .putExtra("discountPrice",mData.getRealityMoney())
                        .putExtra("sign",mData.getSign())
                        .putExtra("modeDistribution",mData.getModeDistribution())
                        .putExtra("orderId",mData.getId())
                        .putExtra("orderTime",mData.getOrderTime())
                        .putExtra("type","1"));
            }
        });

        item_product_order_buy_again_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends one add request per order line, so an order with three lines makes three
                // presenter calls and may produce three replies.
                for(int i=0;i<mData.getOrderDetails().size();i++) {
                    mPresenter.add(Message.obtain(ServiceOrderItemHolder.this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            mData.getOrderDetails().get(i).getSkuId(),
                            mData.getOrderDetails().get(i).getCount(),
                            mData.getOrderDetails().get(i).getProductId());
                }

            }
        });

        item_product_order_scan_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQrCodeDialog(mData.getOrderNumber());
            }
        });

        // Tapping any line opens the details of the whole order; the tapped line's data and
        // position are ignored.
        orderDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                mContext.startActivity(new Intent(mContext,ServiceOrderDetailsActivity.class).putExtra("orderId",mData.getId()));
            }
        });


        // Status "0" to "3" shows the status text with cancel and pay, "4" shows scan-code, "5"
        // swaps the text for the status image and shows buy-again, and "6" hides the whole action
        // row. Any other value matches no case, so a recycled row keeps the visibility set by its
        // previous record.
        switch (mData.getStatus()){
            case "0":
            case "1":
            case "2":
            case "3":
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("待付款");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.VISIBLE);
                item_product_order_pay_tv.setVisibility(View.VISIBLE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
            case "5":
                // No status text is set here; only the image marks this state.
                item_product_order_status_iv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.VISIBLE);
                break;
            case "6":
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("已取消");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                item_product_order_status_iv.setVisibility(View.GONE);
                // Hiding the container is enough; the child buttons keep their earlier visibility
                // but cannot be seen.
                item_product_order_operating_ll.setVisibility(View.GONE);
                break;
            case "4":
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("消费中");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.VISIBLE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
        }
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
        // what 1 is the reply to a cancel and what 2 the reply to an add; other values are
        // ignored.
        switch (message.what) {
            case 1:
                ArtUtils.makeText(mContext,"订单已取消");
                // The tag "UpDataOrder" routes the event to subscribers registered under it, so
                // order lists elsewhere can reload.
                EventBus.getDefault().post("UpDataOrder","UpDataOrder");
                break;
            case 2:
                // Posted once for each reply, so a buy-again on several lines can post several
                // events.
                EventBus.getDefault().post("AddShoppingCart","AddShoppingCart");
                break;

        }
    }

    /**
     * Reuses another dialog layout and overwrites its title, message and confirm texts; cancel
     * closes it without sending a request.
     */
    private void showCancelDialog(final String orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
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
        final AlertDialog dialog = builder.create();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes; its result arrives later through
                // handleMessage and does not depend on the dialog.
                mPresenter.cancelOrder(Message.obtain(ServiceOrderItemHolder.this, "msg"),orderId);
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
     * Shows the order number as a QR code in a dialog with no buttons; because it is cancelable,
     * the back key closes it.
     */
    private void showQrCodeDialog(String orderNumber){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_qr_code, null);
        builder.setView(view);
        builder.setCancelable(true);

        ImageView qr_code = view.findViewById(R.id.dialog_qr_code_iv);
        // Encodes the order number into a 480 by 480 bitmap; the last argument is passed as null.
        Bitmap mBitmap = CodeCreator.createQRCode(orderNumber,480,480,null);
        qr_code.setImageBitmap(mBitmap);

        final AlertDialog dialog = builder.create();

        dialog.show();
    }


}
