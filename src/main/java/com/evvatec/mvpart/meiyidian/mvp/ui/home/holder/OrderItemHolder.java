/*
 * Fills one row from a MessagesBean: a rounded cover image loaded through Glide, plus three text
 * fields. The Context saved at construction is used for each Glide load.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class OrderItemHolder extends BaseHolder<MessagesBean> {
    @BindView(R.id.item_order_iv)
    RoundAngleImageView item_order_iv;
    @BindView(R.id.item_order_status_tv)
    TextView item_order_status_tv;
    @BindView(R.id.item_order_time_tv)
    TextView item_order_time_tv;
    @BindView(R.id.item_order_number_tv)
    TextView item_order_number_tv;
    private Context mContext;


    public OrderItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(MessagesBean data, int position) {

        // centerCrop fills the rounded view. The same drawable covers both the loading state and a
        // failed load.
        Glide.with(mContext)
                .load(data.getCover())
                .apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.img_zhanwei)
               .error(R.mipmap.img_zhanwei)
                )
                .into(item_order_iv);
        // Title goes to the status view, publish time to the time view and content to the number
        // view. Keep this mapping when renaming fields or layout ids.
        item_order_status_tv.setText(data.getTitle());
        item_order_time_tv.setText(data.getPublishTime());
        item_order_number_tv.setText(data.getContent());

    }
}
