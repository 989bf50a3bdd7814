/*
 * Shows one product in a grid cell. setData loads the cover image with Glide, center-cropped, and
 * writes the name, monthly sales, comment count, grade, VIP price and price into the bound views.
 * The constructor's Context is only used for Glide.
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

public class ClassifiedGoodsGridItemHolder extends BaseHolder<ProductBean> {


    @BindView(R.id.item_classified_goods_grid_iv)
    RoundAngleImageView item_classified_goods_grid_iv;

    @BindView(R.id.item_classified_goods_grid_name_tv)
    TextView item_classified_goods_grid_name_tv;
    @BindView(R.id.item_classified_goods_grid_vip_price_tv)
    TextView item_classified_goods_grid_vip_price_tv;
    @BindView(R.id.item_classified_goods_grid_price_tv)
    TextView item_classified_goods_grid_price_tv;
    @BindView(R.id.item_classified_goods_grid_sales_tv)
    TextView item_classified_goods_grid_sales_tv;
    @BindView(R.id.item_classified_goods_grid_evaluation_tv)
    TextView item_classified_goods_grid_evaluation_tv;
    @BindView(R.id.item_classified_goods_grid_score_tv)
    TextView item_classified_goods_grid_score_tv;


    private Context mContext;

    public ClassifiedGoodsGridItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }


    @Override
    public void setData(ProductBean data, int position) {


        // centerCrop scales the image to fill the rounded view and cuts off whatever overflows.
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop()).into(item_classified_goods_grid_iv);
        item_classified_goods_grid_name_tv.setText(data.getName());
        // Sales get the "月销:" prefix and the comment count the "条评价" suffix, e.g. 120 sales and 8
        // comments show "月销:120" and "8条评价".
        item_classified_goods_grid_sales_tv.setText("月销:" + data.getSalesVolume());
        item_classified_goods_grid_evaluation_tv.setText(data.getNumberComments() + "条评价");
        // Grade and both prices go to setText exactly as the getters return them, with no
        // formatting.
        item_classified_goods_grid_score_tv.setText(data.getGrade());
        item_classified_goods_grid_vip_price_tv.setText(data.getVipPrice());
        item_classified_goods_grid_price_tv.setText(data.getPrice());


    }


}
