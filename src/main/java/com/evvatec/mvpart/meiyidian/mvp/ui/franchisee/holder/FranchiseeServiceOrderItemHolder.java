/*
 * Displays one service order in a list row, with the same layout ids as the purchase order row but
 * a different status mapping. Each setData fills in the name, quantity total and paid amount, then
 * sets up the nested line-item list with a new adapter over the order's own detail list. It then
 * attaches a scan event click and a line-item click that opens the service order details, and
 * chooses the status label and action visibility from the status code. The presenter is stored at
 * construction, and the IView callbacks do no work.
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
import com.evvatec.mvpart.meiyidian.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.meiyidian.mvp.ui.franchisee.activity.FranchiseeOrderServiceDetailsActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.adapter.OrderDetailsAdapter;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class FranchiseeServiceOrderItemHolder extends BaseHolder<OrderBean> implements IView {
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
	@BindView(R.id.item_franchisee_product_order_num_tv)
	TextView item_franchisee_product_order_num_tv;
	@BindView(R.id.item_franchisee_product_order_price_tv)
	TextView item_franchisee_product_order_price_tv;

	/**
	 * Replaced on every setData, so the adapter is given the current order's detail list on each
	 * bind.
	 */
	private OrderDetailsAdapter orderDetailsAdapter;
	private Context mContext;
	private FranchiseeServiceOrderPresenter mPresenter;

	public FranchiseeServiceOrderItemHolder(View itemView, Context context, FranchiseeServiceOrderPresenter presenter) {
		super(itemView);
		this.mContext = context;
		this.mPresenter = presenter;
	}

	@Override
	public void setData(OrderBean mData, int position) {
		// Unlike the purchase holder, there is no placeholder: the business name is shown as
		// returned, and a null name shows as empty text.
		item_franchisee_product_order_name_tv.setText(mData.getAllianceBusinessName());
		// Uses the same quantity sum as purchase orders: counts "1" and "4" give 5, and a
		// non-numeric count throws NumberFormatException.
		int num = 0;
		for (int i = 0; i < mData.getOrderDetails().size(); i++) {
			num += Integer.parseInt(mData.getOrderDetails().get(i).getCount());
		}
		item_franchisee_product_order_num_tv.setText("共" + num + "件商品" + "  实付:");
		item_franchisee_product_order_price_tv.setText(mData.getRealityMoney());

		// The layout manager and adapter are set again on each bind, so a recycled row drops the
		// previous order's line items without clearing any shared list.
		ArtUtils.configRecyclerView(item_franchisee_product_order_rv, new LinearLayoutManager(mContext));
		orderDetailsAdapter = new OrderDetailsAdapter(mData.getOrderDetails(), mContext);
		item_franchisee_product_order_rv.setAdapter(orderDetailsAdapter);
		//消费中(服务订单)
		item_franchisee_product_order_scan_code_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post("ScanCodeSer", "ScanCodeSer");
			}
		});
		orderDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int viewType, Object data, int position) {
				// Opens service order details with only the order id; which line item was tapped
				// does not matter.
				mContext.startActivity(new Intent(mContext, FranchiseeOrderServiceDetailsActivity.class).putExtra("orderId", mData.getId()));
			}
		});
		// a recycled holder may still have the status text hidden from a finished order
		item_franchisee_product_order_status_tv.setVisibility(View.VISIBLE);
		// Codes 0 to 3 all show the awaiting-payment label with no actions, and 6 is cancelled in
		// grey. A null status throws NullPointerException, and any other code leaves the views
		// from the previous bind.
		switch (mData.getStatus()) {
			case "0":
			case "1":
			case "2":
			case "3":
				item_franchisee_product_order_status_tv.setText("待付款");
				item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
				item_franchisee_product_order_status_iv.setVisibility(View.GONE);
				item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
				item_franchisee_product_order_scan_code_tv.setVisibility(View.GONE);
				break;
			// Only this case shows the operating row, so it is also the only one that sets all
			// three buttons, leaving the scan action as the single visible one.
			case "4":
				item_franchisee_product_order_status_tv.setText("消费中");
				item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
				item_franchisee_product_order_status_iv.setVisibility(View.GONE);
				item_franchisee_product_order_operating_ll.setVisibility(View.VISIBLE);
				//消费中（服务订单）,完成（服务订单）
				item_franchisee_product_order_scan_code_tv.setVisibility(View.VISIBLE);

				//发货(采购订单)
				item_franchisee_product_order_confirm_delivery_tv.setVisibility(View.GONE);
				//查看评价(采购订单)
				item_franchisee_product_order_view_reviews_tv.setVisibility(View.GONE);
				break;
			case "5":
				item_franchisee_product_order_status_iv.setVisibility(View.VISIBLE);
				item_franchisee_product_order_status_tv.setVisibility(View.GONE);
				item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
				//完成（服务订单）
				item_franchisee_product_order_scan_code_tv.setVisibility(View.GONE);
				break;
			case "6":
				item_franchisee_product_order_status_tv.setText("已取消");
				item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
				item_franchisee_product_order_status_iv.setVisibility(View.GONE);
				item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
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
		switch (message.what) {
			case 0:
				break;
			case 1:
				break;
		}
	}
}
