/*
 * Fills a row from one CumulativeSalesBean: Glide loads the cover image into a rounded image view,
 * and four TextViews show the name, cumulative figure, member share and category. The Context from
 * the constructor is the one Glide uses for loading. Every field is set on each bind, so a reused
 * row shows only the current item.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.agent.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CumulativeSalesBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class ShippingStatisticsItemHolder extends BaseHolder<CumulativeSalesBean> {

    @BindView(R.id.item_shipping_statistics_iv)
    RoundAngleImageView item_shipping_statistics_iv;
    @BindView(R.id.item_shipping_statistics_name_tv)
    TextView item_shipping_statistics_name_tv;
    @BindView(R.id.item_shipping_statistics_number_tv)
    TextView item_shipping_statistics_number_tv;
    @BindView(R.id.item_shipping_statistics_vip_number_tv)
    TextView item_shipping_statistics_vip_number_tv;
    @BindView(R.id.item_shipping_statistics_category_tv)
    TextView item_shipping_statistics_category_tv;

    /**
     * Context that Glide.with uses for the cover image request.
     */
    private Context mContext;

    public ShippingStatisticsItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(CumulativeSalesBean data, int position) {
        // The image is center-cropped to fill the view; img_zhanwei shows while loading and also
        // replaces it if the load fails.
        Glide.with(mContext).load(data.getCoverImg())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei))
                .into(item_shipping_statistics_iv);
        item_shipping_statistics_name_tv.setText(data.getName());
        item_shipping_statistics_number_tv.setText(data.getCumulative());
        // For a cumulative number of 5 this shows "其中5是赠送给会员".
        item_shipping_statistics_vip_number_tv.setText("其中" + data.getCumulativeNumber() + "是赠送给会员");
        // The category is shown after the fixed prefix "分类：".
        item_shipping_statistics_category_tv.setText("分类：" + data.getCategory());
    }
}
