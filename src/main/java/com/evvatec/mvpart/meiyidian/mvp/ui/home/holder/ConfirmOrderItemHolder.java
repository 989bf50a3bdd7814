/*
 * Shows one ShoppingCartBean on an order confirmation row. It loads an image through Glide using
 * the context given to the constructor, and fills the name, price and a quantity with a
 * multiplication-sign prefix. A specification line is shown only when the bean has a non-empty
 * value.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class ConfirmOrderItemHolder extends BaseHolder<ShoppingCartBean> {
    @BindView(R.id.item_confirm_order_iv)
    RoundAngleImageView item_confirm_order_iv;
    @BindView(R.id.item_confirm_order_name_tv)
    TextView item_confirm_order_name_tv;
    @BindView(R.id.item_confirm_specification_ll)
    LinearLayout item_confirm_specification_ll;
    @BindView(R.id.item_confirm_order_specification_tv)
    TextView item_confirm_order_specification_tv;
    @BindView(R.id.item_confirm_order_price_tv)
    TextView item_confirm_order_price_tv;
    @BindView(R.id.item_confirm_order_number_tv)
    TextView item_confirm_order_number_tv;
    /**
     * Supplied by whoever creates the holder; setData uses it only for Glide.with.
     */
    private Context mContext;

    public ConfirmOrderItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(ShoppingCartBean data, int position) {
        // centerCrop fills the rounded image view, and the placeholder shows while the image
        // loads. No error drawable is set here, unlike the other image-loading holders in this
        // package.
        Glide.with(mContext).load(data.getImage())
                .apply(new RequestOptions().centerCrop()
                .placeholder(
                        R.mipmap.img_zhanwei))
                .into(item_confirm_order_iv);
        // Both null and empty hide the specification row: a value of "" gives GONE, while a value
        // such as "Red" gives VISIBLE. The explicit VISIBLE matters because a reused row may have
        // been hidden by an earlier item.
        if (data.getValue() == null || data.getValue().equals("")){
            item_confirm_specification_ll.setVisibility(View.GONE);
        }else {
            item_confirm_specification_ll.setVisibility(View.VISIBLE);
        }
        item_confirm_order_name_tv.setText(data.getName());
        item_confirm_order_specification_tv.setText(data.getValue());
        item_confirm_order_price_tv.setText(data.getPrice());
        // A number of 2 is shown as "×2".
        item_confirm_order_number_tv.setText("×"+data.getNumber());
    }
}
