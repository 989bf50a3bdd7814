/*
 * Fills one product row inside an expanded combination: cover image, name, optional specification,
 * price and count. Glide loads the image asynchronously into the rounded image view, showing the
 * same placeholder while loading and on failure. The specification container is hidden when the
 * product has no value text, so rows with and without a specification differ in height.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class CombinationProductItemHolder extends BaseHolder<VipCombinationBean.VipProductBean> {

    private Context mContext;

    @BindView(R.id.item_combination_product_iv)
    RoundAngleImageView item_combination_product_iv;
    @BindView(R.id.item_combination_product_name_tv)
    TextView item_combination_product_name_tv;
    @BindView(R.id.item_combination_product_specification_ll)
    LinearLayout item_combination_product_specification_ll;
    @BindView(R.id.item_combination_product_specification_tv)
    TextView item_combination_product_specification_tv;
    @BindView(R.id.item_combination_product_price_tv)
    TextView item_combination_product_price_tv;
    @BindView(R.id.item_combination_product_num_tv)
    TextView item_combination_product_num_tv;

    public CombinationProductItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(VipCombinationBean.VipProductBean data, int position) {

        // Glide is bound to mContext, so the load's lifecycle follows that context rather than the
        // row view.
        Glide.with(mContext).load(data.getCoverImg())
                .apply(new RequestOptions().error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei))
                .into(item_combination_product_iv);

        item_combination_product_name_tv.setText(data.getProductNme());

        // A null or empty value hides the whole specification container, not only its text. The
        // else branch must set VISIBLE again because a recycled holder may have been hidden by an
        // earlier row.
        if (data.getValue() == null || data.getValue().equals("")){
            item_combination_product_specification_ll.setVisibility(View.GONE);
        }else {
            item_combination_product_specification_ll.setVisibility(View.VISIBLE);
            item_combination_product_specification_tv.setText(data.getValue());
        }

        item_combination_product_price_tv.setText(data.getPrice());
        // The count gets an x prefix, so a count of 3 shows as x3.
        item_combination_product_num_tv.setText("x"+data.getProductCount());
    }
}
