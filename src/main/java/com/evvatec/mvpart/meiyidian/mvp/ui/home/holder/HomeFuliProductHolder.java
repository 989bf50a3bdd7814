/*
 * Fills a product card from a ProductBean with the name, a yen-prefixed price and a cover image
 * loaded by Glide. The same placeholder drawable is used while the image loads and when the load
 * fails.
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

public class HomeFuliProductHolder extends BaseHolder<ProductBean> {
    @BindView(R.id.fuli_product_name)
    TextView fuliProductName;
    @BindView(R.id.fuli_product_price)
    TextView fuliProductPrice;
    @BindView(R.id.fuli_product_icon)
    RoundAngleImageView fuliProductIcon;
    /**
     * Given by the creator of the holder and used only as the Glide context in setData.
     */
    private Context mContext;

    public HomeFuliProductHolder(View itemView,Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(ProductBean data, int position) {

        fuliProductName.setText(data.getName());
        // The price string is prefixed without being reformatted: "19.9" becomes "¥19.9".
        fuliProductPrice.setText("¥"+data.getPrice());

        // Because error is set to the placeholder drawable, a failed load shows that drawable
        // instead of leaving the image from the item this view showed before.
        Glide.with(mContext).load(data.getCoverImg())
                .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei))
                .into(fuliProductIcon);
    }
}
