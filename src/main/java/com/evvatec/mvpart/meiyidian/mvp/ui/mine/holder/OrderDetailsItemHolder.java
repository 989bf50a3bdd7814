/*
 * Fills one product line of an order detail list from an OrderDetailsBean. It shows the image
 * through Glide with a placeholder, the name, the specification value, the price and a count after
 * a multiplication sign. The specification row is hidden when there is no value.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class OrderDetailsItemHolder extends BaseHolder<OrderDetailsBean> {

    @BindView(R.id.item_confirm_order_iv)
    RoundAngleImageView item_confirm_order_iv;
    @BindView(R.id.item_confirm_order_name_tv)
    TextView item_confirm_order_name_tv;
    @BindView(R.id.item_confirm_order_specification_tv)
    TextView item_confirm_order_specification_tv;
    @BindView(R.id.item_confirm_order_price_tv)
    TextView item_confirm_order_price_tv;
    @BindView(R.id.item_confirm_order_number_tv)
    TextView item_confirm_order_number_tv;
    @BindView(R.id.item_confirm_specification_ll)
    LinearLayout item_confirm_specification_ll;

    private Context mContext;

    public OrderDetailsItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(OrderDetailsBean data, int position) {

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei);
        Glide.with(mContext).load(data.getImage()).apply(options).into(item_confirm_order_iv);
        item_confirm_order_name_tv.setText(data.getProductName());
        // The value is set even when empty; the container below decides whether it is seen.
        item_confirm_order_specification_tv.setText(data.getValue());
        item_confirm_order_price_tv.setText(data.getPrice());
        // A count of 3 shows as "×3".
        item_confirm_order_number_tv.setText("×" + data.getCount());
        // Null and empty both hide the row. The explicit VISIBLE branch matters because a recycled
        // view may have been hidden for an earlier item.
        if (data.getValue() == null || data.getValue().equals("")){
            item_confirm_specification_ll.setVisibility(View.GONE);
        } else {
            item_confirm_specification_ll.setVisibility(View.VISIBLE);
        }
    }
}
