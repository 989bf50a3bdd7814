/*
 * Fills one recommended product row: a center-cropped cover image loaded through Glide, the
 * product name, and regular and VIP prices. The prices are taken from the product's price list by
 * type code.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.DataBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class RecommendedProductItemHolder extends BaseHolder<DataBean.Recommend> {
    @BindView(R.id.item_recommended_product_iv)
    RoundAngleImageView item_recommended_product_iv;
    @BindView(R.id.item_recommended_product_name_tv)
    TextView item_recommended_product_name_tv;
    @BindView(R.id.item_recommended_product_price_tv)
    TextView item_recommended_product_price_tv;
    @BindView(R.id.item_recommended_product_vip_price_tv)
    TextView item_recommended_product_vip_price_tv;
    private Context mContext;


    public RecommendedProductItemHolder (View itemView,Context context) {
        super(itemView);
        mContext=context;
    }

    @Override
    public void setData(DataBean.Recommend data, int position) {
        // No placeholder or error drawable is set, so the image slot shows whatever Glide leaves
        // in it while loading or after a failure.
        Glide.with(mContext).load(data.getCoverImg()).apply(new RequestOptions().centerCrop()).into(item_recommended_product_iv);
        item_recommended_product_name_tv.setText(data.getName());
        //商品价格的显示
        item_recommended_product_price_tv.setText("");
        item_recommended_product_vip_price_tv.setText("");
        // Both price views were blanked just above, so a recycled row shows no old price when this
        // list is null or lacks a type.
        if (data.getProductPrices()!=null){
            for (int i = 0; i < data.getProductPrices().size(); i++) {
                // Type "1" fills the VIP price and "0" the regular price; other types are skipped.
                // A later entry of the same type overwrites an earlier one, and a null type throws
                // NullPointerException here.
                if (data.getProductPrices().get(i).getType().equals("1")){
                    item_recommended_product_vip_price_tv.setText( StringUtils.floadFormatStrTwoPoint(data.getProductPrices().get(i).getPrice()));
                }else if (data.getProductPrices().get(i).getType().equals("0")){
                    item_recommended_product_price_tv.setText(StringUtils.floadFormatStrTwoPoint(data.getProductPrices().get(i).getPrice()));
                }
            }
        }
    }
}
