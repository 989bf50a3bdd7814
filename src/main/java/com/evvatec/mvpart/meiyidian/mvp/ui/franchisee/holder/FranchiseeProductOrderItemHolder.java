/*
 * Displays one purchase order in a list row. The constructor wires a nested list of the order's
 * line items once; setData refills that list, totals item quantities, fills in the name and paid
 * amount, re-attaches click handlers for the current order, and picks the status label and action
 * buttons from the order's status code. Confirming delivery goes through the presenter with this
 * holder as the message's view, and handleMessage reacts to the reply with a refresh event and a
 * toast. Scanning is only announced as an event, while viewing reviews and tapping a line item
 * open other screens with the order id.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeOrderProductDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ViewReviewsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.OrderDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class FranchiseeProductOrderItemHolder extends BaseHolder<OrderBean> implements IView {
    @BindView(R.id.item_franchisee_product_order_num_tv)
    TextView item_franchisee_product_order_num_tv;
    @BindView(R.id.item_franchisee_product_order_price_tv)
    TextView item_franchisee_product_order_price_tv;
    @BindView(R.id.item_franchisee_product_order_name_tv)
    TextView item_franchisee_product_order_name_tv;
    @BindView(R.id.item_franchisee_product_order_status_tv)
    TextView item_franchisee_product_order_status_tv;
    @BindView(R.id.item_franchisee_product_order_status_iv)
    ImageView item_franchisee_product_order_status_iv;
    @BindView(R.id.item_franchisee_product_order_rv)
    RecyclerView item_franchisee_product_order_rv;
    @BindView(R.id.item_franchisee_product_order_operating_ll)
    LinearLayout item_franchisee_product_order_operating_ll;

    @BindView(R.id.item_franchisee_product_order_scan_code_tv)
    TextView item_franchisee_product_order_scan_code_tv;
    @BindView(R.id.item_franchisee_product_order_confirm_delivery_tv)
    TextView item_franchisee_product_order_confirm_delivery_tv;
    @BindView(R.id.item_franchisee_product_order_view_reviews_tv)
    TextView item_franchisee_product_order_view_reviews_tv;

    /**
     * The adapter and mList are created once per holder; mList is the adapter's backing list, so
     * it is refilled in place rather than replaced.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    private List<OrderDetailsBean> mList = new ArrayList<>();
    private Context mContext;
    private FranchiseeProductOrderPresenter mPresenter;

    public FranchiseeProductOrderItemHolder(View itemView, Context context, FranchiseeProductOrderPresenter presenter) {
        super(itemView);
        this.mContext = context;
        this.mPresenter = presenter;
        // Uses the bound RecyclerView field right after super returns, so the view fields must
        // already be set by then.
        ArtUtils.configRecyclerView(item_franchisee_product_order_rv, new LinearLayoutManager(mContext));
        orderDetailsAdapter = new OrderDetailsAdapter(mList, mContext);
        item_franchisee_product_order_rv.setAdapter(orderDetailsAdapter);
    }

    @Override
    public void setData(OrderBean mData, int position) {
        // A null or empty business name falls back to the fixed placeholder text in the else
        // branch.
        if (mData.getAllianceBusinessName() != null && !mData.getAllianceBusinessName().equals("")) {
            item_franchisee_product_order_name_tv.setText(mData.getAllianceBusinessName());
        } else {
            item_franchisee_product_order_name_tv.setText("示例商家");
        }
        // Sums each line item's count string: counts "2" and "3" give 5, and the row reads 共5件商品
        // followed by the paid label. No line items give 0, and a count that is not a decimal
        // integer makes parseInt throw NumberFormatException.
        int num = 0;
        for (int i = 0; i < mData.getOrderDetails().size(); i++) {
            num += Integer.parseInt(mData.getOrderDetails().get(i).getCount());
        }
        item_franchisee_product_order_num_tv.setText("共" + num + "件商品" + "  实付:");
        item_franchisee_product_order_price_tv.setText(mData.getRealityMoney());
        // Clearing before adding keeps the previous order's line items from staying in a recycled
        // row.
        mList.clear();
        mList.addAll(mData.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();
        // Listeners are set again on every bind, so each one captures the order currently shown
        // rather than one bound earlier. Posting the ScanCodePro tag leaves the actual scan to
        // whatever subscribes to it.
        item_franchisee_product_order_scan_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //核销(采购订单)
                EventBus.getDefault().post("ScanCodePro", "ScanCodePro");
            }
        });
        //确定发货
        item_franchisee_product_order_confirm_delivery_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Message is obtained with this holder as its view, so the presenter's reply
                // reaches handleMessage below; the order id selects which order is shipped.
                mPresenter.yesShipments(Message.obtain(FranchiseeProductOrderItemHolder.this, "msg"), mData.getId());
            }
        });
        item_franchisee_product_order_view_reviews_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reviews screen for this order, passing its id under the orderId key.
                mContext.startActivity(new Intent(mContext, ViewReviewsActivity.class).putExtra("orderId", mData.getId()));
            }
        });
        orderDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Any line item tap opens the same order details screen, passing the order id and
                // its distribution mode; the tapped item itself is not used.
                mContext.startActivity(new Intent(mContext, FranchiseeOrderProductDetailsActivity.class).putExtra("orderId", mData.getId()).putExtra("modeDistribution", mData.getModeDistribution()));
            }
        });
        // a recycled holder may still have the status text hidden from a finished order
        item_franchisee_product_order_status_tv.setVisibility(View.VISIBLE);
        // Status is a string code. A null status makes the switch throw NullPointerException, and
        // a code outside 0 to 6 leaves every view as the previous bind left it. Each case sets the
        // operating row, and only the cases that show that row choose which of its three buttons
        // appear.
        switch (mData.getStatus()) {
            case "0":
                item_franchisee_product_order_status_tv.setText("待付款");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
                break;
            // Codes 1 and 2 share the awaiting-shipment label and offer only confirm delivery.
            case "1":
            case "2":
                item_franchisee_product_order_status_tv.setText("待发货");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.VISIBLE);
                //核销(采购订单)
                item_franchisee_product_order_scan_code_tv.setVisibility(View.GONE);
                //查看评价(采购订单)
                item_franchisee_product_order_view_reviews_tv.setVisibility(View.GONE);
                //确认发货(采购订单)
                item_franchisee_product_order_confirm_delivery_tv.setVisibility(View.VISIBLE);
                break;
            // Awaiting receipt offers only the scan action.
            case "3":
                item_franchisee_product_order_status_tv.setText("待收货");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.VISIBLE);
                //核销(采购订单)
                item_franchisee_product_order_scan_code_tv.setVisibility(View.VISIBLE);
                //查看评价(采购订单)
                item_franchisee_product_order_view_reviews_tv.setVisibility(View.GONE);
                //确认发货(采购订单)
                item_franchisee_product_order_confirm_delivery_tv.setVisibility(View.GONE);
                break;
            case "4":
                item_franchisee_product_order_status_tv.setText("待评价");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
                break;
            // Completed orders show the status image instead of text, with view reviews as the
            // only action.
            case "5":
                item_franchisee_product_order_status_iv.setVisibility(View.VISIBLE);
                item_franchisee_product_order_status_tv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.VISIBLE);
                //核销(采购订单)
                item_franchisee_product_order_scan_code_tv.setVisibility(View.GONE);
                //查看评价(采购订单)
                item_franchisee_product_order_view_reviews_tv.setVisibility(View.VISIBLE);
                //确认发货(采购订单)
                item_franchisee_product_order_confirm_delivery_tv.setVisibility(View.GONE);
                break;
            // Cancelled uses the grey color and hides all actions.
            case "6":
                item_franchisee_product_order_status_tv.setText("已取消");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The loading and message callbacks are empty; only handleMessage acts on presenter results.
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

    @Override
    public void handleMessage(@NonNull Message message) {
        // what 0 is ignored. what 1 marks a successful shipment: it posts UpDataFranchiseeOrder so
        // a subscriber can reload the list, then shows a success toast.
        switch (message.what) {
            case 0:
                break;
            case 1:
                EventBus.getDefault().post("UpDataFranchiseeOrder", "UpDataFranchiseeOrder");
                ArtUtils.makeText(mContext, "发货成功");
                break;
        }
    }
}
