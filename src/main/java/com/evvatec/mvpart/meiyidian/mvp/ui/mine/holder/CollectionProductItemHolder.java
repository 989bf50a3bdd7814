/*
 * Fills one collected-product row from a CollectBean. When the bean is in edit mode, a check mark
 * is shown and its icon reflects the selection flag. The cover image is loaded with Glide using a
 * placeholder, and the name, price, VIP price, comment count and grade are written into text
 * views. Taps on the check mark report the bound position to an OnSelectItemListener, which can be
 * passed to the constructor or swapped later through the setter.
 * CollectionProductItemHolder_ViewBinding assigns the view fields and later clears them.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.meiyidian.R;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class CollectionProductItemHolder extends BaseHolder<CollectBean> {

    @BindView(R.id.item_collection_product_check)
    ImageView item_collection_product_check;
    @BindView(R.id.item_collection_product_iv)
    RoundAngleImageView item_collection_product_iv;
    @BindView(R.id.item_collection_product_name_tv)
    TextView item_collection_product_name_tv;
    @BindView(R.id.item_collection_product_price_tv)
    TextView item_collection_product_price_tv;
    @BindView(R.id.item_collection_product_vip_price_tv)
    TextView item_collection_product_vip_price_tv;
    @BindView(R.id.item_collection_product_evaluation_tv)
    TextView item_collection_product_evaluation_tv;
    @BindView(R.id.item_collection_product_score_tv)
    TextView item_collection_product_score_tv;
    /**
     * Used only as the Glide.with argument, so image requests are tied to this context's
     * lifecycle.
     */
    private Context mContext;

    /**
     * May be null. Taps on the check mark are then ignored.
     */
    private OnSelectItemListener mListener;

    public CollectionProductItemHolder(View itemView, Context context,OnSelectItemListener listener) {
        super(itemView);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void setData(CollectBean data, int position) {
        // The edit flag decides visibility and the select flag picks the icon. Outside edit mode
        // the icon is left as it was and only hidden.
        if (data.isEdit()){
            item_collection_product_check.setVisibility(View.VISIBLE);
            if (data.isSelect()){
                item_collection_product_check.setImageResource(R.mipmap.icon_gou);
            }else {
                item_collection_product_check.setImageResource(R.mipmap.icon_yuan);
            }
        }else {
            item_collection_product_check.setVisibility(View.GONE);
        }
        // The placeholder shows until the cover image arrives, and also when it fails to load.
        Glide.with(mContext)
                .load(data.getCoverImg())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_zhanwei)
                )
                .into(item_collection_product_iv);
        item_collection_product_name_tv.setText(data.getName());
        item_collection_product_price_tv.setText(data.getPrice());
        item_collection_product_vip_price_tv.setText(data.getVipPrice());
        // The count is joined to a fixed suffix as text, so a count of 12 displays as "12条评价".
        item_collection_product_evaluation_tv.setText(data.getNumberComments()+"条评价");
        item_collection_product_score_tv.setText(data.getGrade());
        // A new listener is attached on every bind and captures that bind's position. It is
        // attached even when the check mark is hidden.
        item_collection_product_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set later through
                // setOnSelectItemListener also applies to rows that are already bound.
                if (mListener!=null){
                    mListener.selectItem(position);
                }
            }
        });
    }
    public void setOnSelectItemListener(OnSelectItemListener listener){
        this.mListener = listener;
    }

    /**
     * Receives the position passed to the most recent setData call on the tapped holder.
     */
    public interface OnSelectItemListener{
        void selectItem(int position);
    }

}
