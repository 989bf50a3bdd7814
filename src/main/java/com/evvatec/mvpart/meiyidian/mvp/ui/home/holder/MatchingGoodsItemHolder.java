/*
 * Fills a goods row from a ProductBean. It loads the cover image through Glide with centre crop
 * and one drawable for both placeholder and error. It also shows the name, price, VIP price,
 * comment count, grade and sales volume, the last two with fixed text around them. The @BindView
 * fields must be bound before setData runs.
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

public class MatchingGoodsItemHolder extends BaseHolder<ProductBean> {
    @BindView(R.id.item_matching_goods_iv)
    RoundAngleImageView item_matching_goods_iv;
    @BindView(R.id.item_matching_goods_name_tv)
    TextView item_matching_goods_name_tv;
    @BindView(R.id.item_matching_goods_price_tv)
    TextView item_matching_goods_price_tv;
    @BindView(R.id.item_matching_goods_vip_price_tv)
    TextView item_matching_goods_vip_price_tv;
    @BindView(R.id.item_matching_goods_evaluation_tv)
    TextView item_matching_goods_evaluation_tv;
    @BindView(R.id.item_matching_goods_score_tv)
    TextView item_matching_goods_score_tv;
    /**
     * This field is bound to the item_classified_goods_sales_volume_tv id, the same id that
     * ClassifiedGoodsItemHolder uses. The layout for this row must therefore define a view with
     * that id.
     */
    @BindView(R.id.item_classified_goods_sales_volume_tv)
    TextView item_classified_goods_sales_volume_tv;
    /**
     * Given by the creator of the holder and used only for Glide.with.
     */
    private Context mContext;

    public MatchingGoodsItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(ProductBean data, int position) {
        Glide.with(mContext).load(data.getCoverImg())
                .apply(new RequestOptions().centerCrop()
                .placeholder(R.mipmap.img_zhanwei)
                .error(R.mipmap.img_zhanwei)
                )
                .into(item_matching_goods_iv);
        item_matching_goods_name_tv.setText(data.getName());
        // Price, VIP price and grade are shown exactly as the bean returns them; this holder adds
        // no currency symbol or formatting.
        item_matching_goods_price_tv.setText(data.getPrice());
        item_matching_goods_vip_price_tv.setText(data.getVipPrice());
        // The comment count is placed before a fixed suffix and the sales volume after a fixed
        // prefix. A count of 12 therefore starts the text with "12".
        item_matching_goods_evaluation_tv.setText(data.getNumberComments()+"条评价");
        item_matching_goods_score_tv.setText(data.getGrade());
        item_classified_goods_sales_volume_tv.setText("月销:"+data.getSalesVolume());
    }

}
