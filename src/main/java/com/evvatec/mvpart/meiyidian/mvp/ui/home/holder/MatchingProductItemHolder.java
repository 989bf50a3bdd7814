/*
 * Fills a list item with one matched product: the cover image goes into a rounded image view and
 * the VIP price into a text view. The two view fields must already be bound by
 * MatchingProductItemHolder_ViewBinding before setData runs.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductData;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

/**产品信息
 * ================================================
 */
public class MatchingProductItemHolder extends BaseHolder<ProductData.Data.MatchProduct> {

    @BindView(R.id.item_matching_product_iv)
    RoundAngleImageView item_matching_product_iv;
    @BindView(R.id.item_matching_product_vip_price)
    TextView item_matching_product_vip_price;

    private Context mContext;
    public MatchingProductItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(ProductData.Data.MatchProduct data, int position) {

        // Glide is tied to the context given at construction. centerCrop scales the cover to fill
        // the rounded view and crops whatever overflows.
        Glide.with(mContext)
                .load(data.getCoverImg())
                .apply(new RequestOptions()
                        .centerCrop())
                .into(item_matching_product_iv);

        item_matching_product_vip_price.setText(data.getVipPrice());

    }
}
