/*
 * Fills one collected-store row from a CollectBean. The check mark follows the same edit and
 * select flags as the product row, and the cover image loads through Glide with a placeholder. The
 * address is built from two bean fields, and the distance is shown in metres below 1000 and in
 * kilometres from 1000 up. Taps on the check mark pass the bound position to an
 * OnSelectItemListener that may be null and can be replaced through the setter.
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
import com.evvatec.mvpart.meiyidian.app.utils.StringUtils;
import com.evvatec.mvpart.meiyidian.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.meiyidian.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class CollectionShopItemHolder extends BaseHolder<CollectBean> {
    @BindView(R.id.item_collection_shop_check)
    ImageView item_collection_shop_check;
    @BindView(R.id.item_collection_shop_iv)
    RoundAngleImageView item_collection_shop_iv;
    @BindView(R.id.item_collection_shop_name_tv)
    TextView item_collection_shop_name_tv;
    @BindView(R.id.item_collection_shop_address_tv)
    TextView item_collection_shop_address_tv;
    @BindView(R.id.item_collection_shop_distance_tv)
    TextView item_collection_shop_distance_tv;

    private Context mContext;
    /**
     * May be null. Check-mark taps are then ignored.
     */
    private OnSelectItemListener mListener;
    public CollectionShopItemHolder(View itemView, Context context, OnSelectItemListener listener) {
        super(itemView);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void setData(CollectBean data, int position) {
        // The icon is only updated while in edit mode. Otherwise the view is just hidden.
        if (data.isEdit()){
            item_collection_shop_check.setVisibility(View.VISIBLE);
            if (data.isSelect()){
                item_collection_shop_check.setImageResource(R.mipmap.icon_gou);
            }else {
                item_collection_shop_check.setImageResource(R.mipmap.icon_yuan);
            }
        }else {
            item_collection_shop_check.setVisibility(View.GONE);
        }
        Glide.with(mContext)
                .load(data.getCoverImg())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_zhanwei)
                )
                .into(item_collection_shop_iv);
        item_collection_shop_name_tv.setText(data.getName());
        // The store site and the site explanation are joined directly, with no separator.
        item_collection_shop_address_tv.setText(data.getStoreSite()+data.getSiteExplain());
        // The distance arrives as a string and is parsed each time. A non-numeric value throws.
        // For example, "850" stays in metres and shows "距离" plus the formatted 850 plus "m", while
        // "2500" is divided to 2.5 and shows with "km".
        if (Double.parseDouble(data.getDistance())<1000){
            item_collection_shop_distance_tv.setText("距离"+ StringUtils.floadFormatStrOnePoint(data.getDistance())+"m");
        }else {
            // The formatter receives a double here but the raw string in the metre branch.
            item_collection_shop_distance_tv.setText("距离"+StringUtils.floadFormatStrOnePoint(Double.parseDouble(data.getDistance())/1000)+"km");
        }

        // Rebound on every setData, so the callback always gets this bind's position.
        item_collection_shop_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.selectItem(position);
                }
            }
        });
    }
    public void setOnSelectItemListener(OnSelectItemListener listener){
        this.mListener = listener;
    }

    public interface OnSelectItemListener{
        void selectItem(int position);
    }
}
