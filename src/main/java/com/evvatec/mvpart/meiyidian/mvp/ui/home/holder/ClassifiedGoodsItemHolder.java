/*
 * Shows one product as a list row. setData uses the constructor's Context to load the
 * center-cropped cover image with Glide. It fills the name, monthly sales, comment count, grade,
 * VIP price and price the same way as the grid cell holder, but with its own view ids.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class ClassifiedGoodsItemHolder extends BaseHolder<ProductBean> {


    @BindView(R.id.item_classified_goods_iv)
    RoundAngleImageView item_classified_goods_iv;
    @BindView(R.id.item_classified_goods_name_tv)
    TextView item_classified_goods_name_tv;
    @BindView(R.id.item_classified_goods_sales_volume_tv)
    TextView item_classified_goods_sales_volume_tv;
    @BindView(R.id.item_classified_goods_number_comments_tv)
    TextView item_classified_goods_number_comments_tv;
    @BindView(R.id.item_classified_goods_grade_tv)
    TextView item_classified_goods_grade_tv;
    @BindView(R.id.item_classified_goods_vip_price_tv)
    TextView item_classified_goods_vip_price_tv;
    @BindView(R.id.item_classified_goods_price_tv)
    TextView item_classified_goods_price_tv;


    private Context mContext;

    public ClassifiedGoodsItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }


    @Override
    public void setData(ProductBean data, int position) {


        // centerCrop fills the rounded image view, cropping any overflow.
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop()).into(item_classified_goods_iv);
        item_classified_goods_name_tv.setText(data.getName());
        // Sales get the "月销:" prefix and comments the "条评价" suffix, e.g. 35 sales and 6 comments
        // show "月销:35" and "6条评价".
        item_classified_goods_sales_volume_tv.setText("月销:" + data.getSalesVolume());
        item_classified_goods_number_comments_tv.setText(data.getNumberComments() + "条评价");
        // Grade and prices go to setText as the getters return them, without formatting.
        item_classified_goods_grade_tv.setText(data.getGrade());
        item_classified_goods_vip_price_tv.setText(data.getVipPrice());
        item_classified_goods_price_tv.setText(data.getPrice());


    }


}
