/*
 * Renders one membership purchase record: an image loaded through Glide, the name, the validity
 * range, the purchase time, the price and an optional coupon discount line. It also sets up an
 * order button whose text, color, background and target screen all depend on getGiveType. The
 * context passed at construction serves Glide, the color lookups and the startActivity calls. The
 * coupon line is decided twice, and the later check sets its final state.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipOrderBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class MemberPurchaseRecordItemHolder extends BaseHolder<VipOrderBean> {

    @BindView(R.id.item_member_purchase_record_img_iv)
    RoundAngleImageView item_member_purchase_record_img_iv;
    @BindView(R.id.item_member_purchase_record_name_tv)
    TextView item_member_purchase_record_name_tv;
    @BindView(R.id.item_member_purchase_record_time_tv)
    TextView item_member_purchase_record_time_tv;
    @BindView(R.id.item_member_purchase_record_buy_time_tv)
    TextView item_member_purchase_record_buy_time_tv;
    @BindView(R.id.item_member_purchase_record_order_tv)
    TextView item_member_purchase_record_order_tv;
    @BindView(R.id.item_member_purchase_record_price_tv)
    TextView item_member_purchase_record_price_tv;
    @BindView(R.id.item_member_purchase_record_coupon_tv)
    TextView item_member_purchase_record_coupon_tv;

    /**
     * Kept for the holder's lifetime; Glide.with(mContext) ties each image request to this
     * context.
     */
    private Context mContext;

    public MemberPurchaseRecordItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(final VipOrderBean data, int position) {

        // The same mipmap is shown while the image loads and when loading fails.
        Glide.with(mContext).load(data.getImage())
                .apply(new RequestOptions().error(R.mipmap.img_zhanwei)
                        .placeholder(R.mipmap.img_zhanwei)).into(item_member_purchase_record_img_iv);
        item_member_purchase_record_name_tv.setText(data.getVipName());
        item_member_purchase_record_time_tv.setText("有效期：" + data.getUxvCreateTime() + "-" + data.getPastdueTime());
        item_member_purchase_record_buy_time_tv.setText("购买时间：" + data.getCreateTime());
        item_member_purchase_record_price_tv.setText(data.getPrice());
        // A null or empty coupon amount hides the line here, but the check further down overrides
        // this visibility.
        if (data.getCouponMoney() != null && !data.getCouponMoney().equals("")) {
            item_member_purchase_record_coupon_tv.setVisibility(View.VISIBLE);
            item_member_purchase_record_coupon_tv.setText("(用券抵扣" + data.getCouponMoney() + "元)");
        } else {
            item_member_purchase_record_coupon_tv.setVisibility(View.GONE);
        }

        // Any value other than exactly "0", including an empty string, takes the service-order
        // branch. getGiveType must be non-null.
        if (data.getGiveType().equals("0")) {
            item_member_purchase_record_order_tv.setText("查看商品订单");
            item_member_purchase_record_order_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_786bb0));
            item_member_purchase_record_order_tv.setBackgroundResource(R.drawable.view_product_order_bg_shape);
        } else {
            item_member_purchase_record_order_tv.setText("查看服务订单");
            item_member_purchase_record_order_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
            item_member_purchase_record_order_tv.setBackgroundResource(R.drawable.view_service_order_bg_shape);
        }


        // The click reads getGiveType again from the final data captured at bind time, so the
        // button opens the same order type its label names.
        item_member_purchase_record_order_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getGiveType().equals("0")){
                    mContext.startActivity(new Intent(mContext, ProductOrderActivity.class));
                }else{
                    mContext.startActivity(new Intent(mContext, ServiceOrderActivity.class));
                }
            }
        });

        // This check sets the final visibility. "0" or "0.00" parse to zero and hide the line,
        // while "5" shows it with 5 in the text. Non-numeric text makes Double.parseDouble throw
        // NumberFormatException. The null and empty tests short-circuit first, so those values
        // never reach the parse.
        if (data.getCouponMoney() == null || data.getCouponMoney().equals("")
                || Double.parseDouble(data.getCouponMoney()) == 0) {
            item_member_purchase_record_coupon_tv.setVisibility(View.GONE);
        } else {
            item_member_purchase_record_coupon_tv.setVisibility(View.VISIBLE);
            item_member_purchase_record_coupon_tv.setText("(用券抵扣" + data.getCouponMoney() + "元)");
        }
    }
}
