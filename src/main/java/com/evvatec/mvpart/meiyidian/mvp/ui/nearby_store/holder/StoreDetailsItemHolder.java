/*
 * Fills a store-details row with one ProductBean's cover image, loaded by Glide into a
 * rounded-corner image view. The image field is assigned by StoreDetailsItemHolder_ViewBinding
 * before setData is called.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.nearby_store.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class StoreDetailsItemHolder extends BaseHolder<ProductBean> {

    @BindView(R.id.item_store_details_iv)
    RoundAngleImageView item_store_details_iv;

    private Context mContext;

    public StoreDetailsItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(ProductBean productBean, int position) {
        // Only the cover image is bound. The img_zhanwei drawable shows while Glide loads it, and
        // position is not used.
        Glide.with(mContext)
                .load(productBean.getCoverImg())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_zhanwei)
                        .placeholder(R.mipmap.img_zhanwei))
                .into(item_store_details_iv);

    }
}
